/*
 * Carries the course detail reply that CourseDetailsActivity reads: title, price, HTML body,
 * lecturer fields, the bought and starred flags, and the lesson list. Both classes are
 * Serializable, so they can be put into a Bundle or an Intent. show_price is a string that the
 * screen converts to a number, where zero or less means free. is_user and is_star are ints where 1
 * means yes. The screen sets ishour itself to mark the lesson it plays.
 */
package com.brilator.benben.ui.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetBean implements Serializable {
    private String id;
    private String thumb;
    private String title;
    private String description;
    /**
     * 价格
     */
    private String show_price;
    /**
     * 课程简介（HTML）
     */
    private String body;
    /**
     * 主讲命理师
     */
    private int master_id;
    /**
     * 主讲命理师的用户 id
     */
    private int user_id;
    private String avatar;
    private String nickname;
    /**
     * Shown as the text of the lecturer's grade button.
     */
    private String level;
    /**
     * Shown as the lecturer text under the name.
     */
    private String intro;
    /**
     * 1 已购买
     */
    private int is_user;
    /**
     * 1 已收藏
     */
    private int is_star;
    /**
     * 课时
     */
    private List<ClassHourBean> class_hour;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    /**
     * Given to CourseDetailsFragment for the 简介 tab.
     */
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * The avatar tap passes this to open the master's page.
     */
    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * When 1, lessons play in place and buying is refused with a toast.
     */
    public int getIs_user() {
        return is_user;
    }

    public void setIs_user(int is_user) {
        this.is_user = is_user;
    }

    /**
     * Overwritten with the reply's value after each star toggle.
     */
    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    /**
     * Sent as user_id to the free lesson page.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Fills the lesson list adapter that openLesson reads by position.
     */
    public List<ClassHourBean> getClass_hour() {
        return class_hour;
    }

    public void setClass_hour(List<ClassHourBean> class_hour) {
        this.class_hour = class_hour;
    }

    /**
     * 课时
     */
    public static class ClassHourBean implements Serializable {
        /**
         * 课时 id（lists_id）
         */
        private String id;
        private String name;
        /**
         * 时长
         */
        private String duration;
        /**
         * 序号，1 为第一节
         */
        private int sort;
        /**
         * 是否为当前课时
         */
        private boolean ishour;

        /**
         * Sent to request the lesson's play info, or as id to the free lesson page.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * For a paid, unbought course, only the lesson with sort 1 still opens.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Set true for the lesson last played in place; setting it clears the flag on every other
         * lesson.
         */
        public boolean isIshour() {
            return ishour;
        }

        public void setIshour(boolean ishour) {
            this.ishour = ishour;
        }
    }
}
