/*
 * Holds what is needed to join a live room: password flag, socket address and handle, is_fllow
 * flag, like count, host details, pull address and room number. Primitive fields default to 0 when
 * never set, which for pass means no password, while object fields stay null.
 */
package com.brilator.benben.ui.divination.bean;

import com.brilator.benben.ui.user.bean.CreateLiveBean;

/**
 * 进入直播间
 */
public class EnterRoomBean {
    /**
     * 房间密码，0 为无
     */
    private int pass;
    private String socket_url;
    /**
     * Reuses the nested handle type from CreateLiveBean in the user package instead of declaring
     * its own, so both beans share that type.
     */
    private CreateLiveBean.SocketHandleBean socket_handle;
    /**
     * 1 已关注
     */
    private int is_fllow;
    /**
     * 点赞数
     */
    private long light;
    private String nickname;
    private String avatar;
    /**
     * pull is null until set; check getPull() before calling getRtmp() on it to avoid a
     * NullPointerException.
     */
    private PullBean pull;
    /**
     * 主播 id
     */
    private int user_id;
    /**
     * 房间号
     */
    private String stream;

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public String getSocket_url() {
        return socket_url;
    }

    public void setSocket_url(String socket_url) {
        this.socket_url = socket_url;
    }

    public CreateLiveBean.SocketHandleBean getSocket_handle() {
        return socket_handle;
    }

    public void setSocket_handle(CreateLiveBean.SocketHandleBean socket_handle) {
        this.socket_handle = socket_handle;
    }

    public int getIs_fllow() {
        return is_fllow;
    }

    public void setIs_fllow(int is_fllow) {
        this.is_fllow = is_fllow;
    }

    /**
     * light is a long, so a like count above the int range still fits; it is 0 when never set.
     */
    public long getLight() {
        return light;
    }

    public void setLight(long light) {
        this.light = light;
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

    public PullBean getPull() {
        return pull;
    }

    public void setPull(PullBean pull) {
        this.pull = pull;
    }

    /**
     * user_id is an int here, unlike the String ids in the other beans, so 0 comes back when it
     * was never set.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public static class PullBean {
        /**
         * 播放地址
         */
        private String rtmp;

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }
    }
}
