/*
 * Plain data holder for one master's profile, account balances and daily statistics. Each private
 * field is read and written only through its own getter and setter, with no validation or
 * conversion, so unset String fields stay null and unset int fields stay 0.
 */
package com.brilator.benben.ui.divination.bean;

public class DivinationBean {
    private String avatar;  //头像
    private String nickname;    //昵称
    private String level;   //等级
    private int score;  //评分
    private String intro;   //介绍
    private int click;  //点击量
    /**
     * Kept as a String while click is an int, so a caller that needs a number has to parse it and
     * handle null or non-numeric text itself.
     */
    private String fans;    //粉丝数
    /**
     * Numeric id that defaults to 0 when never set, which this class alone cannot tell apart from
     * a real id of 0.
     */
    private int master_id;
    /**
     * Held as text in whatever format it was stored; no date parsing happens here.
     */
    private String create_time; //入驻时间
    private int exp_year;   //从业年限
    /**
     * Money amounts are Strings, so they keep the exact text they were given rather than passing
     * through a floating-point type; any arithmetic needs an explicit conversion.
     */
    private String user_money;  //余额
    private String user_virtual_money;// 	金币
    private int live_record; //直播记录
    private int live_video; //录像记录
    /**
     * The four today_ figures are Strings even when they hold counts, unlike live_record and
     * live_video, which are ints.
     */
    private String today_order_count;   //今日订单
    private String today_order_money;   //今日收益
    private String today_distribution_users;    //今日邀请
    private String today_distribution_money;    //分销收益
    private String picture; //用户头像
    private String video; //用户视频

    /**
     * Getters return the stored reference directly and setters store the argument as given, so
     * null is accepted and kept.
     */
    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getExp_year() {
        return exp_year;
    }

    public void setExp_year(int exp_year) {
        this.exp_year = exp_year;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getLive_record() {
        return live_record;
    }

    public void setLive_record(int live_record) {
        this.live_record = live_record;
    }

    public int getLive_video() {
        return live_video;
    }

    public void setLive_video(int live_video) {
        this.live_video = live_video;
    }

    public String getToday_order_count() {
        return today_order_count;
    }

    public void setToday_order_count(String today_order_count) {
        this.today_order_count = today_order_count;
    }

    public String getToday_order_money() {
        return today_order_money;
    }

    public void setToday_order_money(String today_order_money) {
        this.today_order_money = today_order_money;
    }

    public String getToday_distribution_users() {
        return today_distribution_users;
    }

    public void setToday_distribution_users(String today_distribution_users) {
        this.today_distribution_users = today_distribution_users;
    }

    public String getToday_distribution_money() {
        return today_distribution_money;
    }

    public void setToday_distribution_money(String today_distribution_money) {
        this.today_distribution_money = today_distribution_money;
    }

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public void setUser_virtual_money(String user_virtual_money) {
        this.user_virtual_money = user_virtual_money;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
