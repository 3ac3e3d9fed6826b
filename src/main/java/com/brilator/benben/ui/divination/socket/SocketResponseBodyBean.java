/*
 * Holds one live-room socket message as a flat set of String fields, each stored and returned
 * unchanged. Nothing is parsed or validated: numbers, flags and times arrive as text, and any
 * field never set stays null, so callers null-check and parse before use.
 */
package com.brilator.benben.ui.divination.socket;

/**
 * 直播间 socket 消息体
 */
public class SocketResponseBodyBean {
    /**
     * The accessors keep the leading and trailing underscores of _method_ as they are, giving
     * get_method_ and set_method_.
     */
    private String _method_;
    private String action;
    /**
     * ct is a plain String; any structure inside it is left for the caller to decode.
     */
    private String ct;
    private String msgtype;
    private String uid;
    private String uname;
    /**
     * The to-prefixed fields (touid, toname, toroomnum, touavatar, touname) are independent of
     * uid, uname, roomnum and uavatar; setting one never touches its counterpart.
     */
    private String touid;
    private String toname;
    private String status;
    private String roomnum;
    private String level;
    /**
     * heart, mute, status, pktype and pktime are likewise text; compare them as Strings or parse
     * them, and treat null as absent.
     */
    private String heart;
    /**
     * uhead and uavatar are two separate fields, and so are toname and touname; the bean copies
     * nothing between them, so readers must check each one.
     */
    private String uhead;
    private String playurl;
    private String type;
    private String toroomnum;
    private String pktype;
    private String uavatar;
    private String mute;
    private String touavatar;
    private String touname;
    private String pktime;
    /**
     * number is a String as well; a missing value is null rather than 0, so check it before
     * calling Integer.parseInt.
     */
    private String number;

    public String get_method_() {
        return _method_;
    }

    public void set_method_(String _method_) {
        this._method_ = _method_;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public String getUhead() {
        return uhead;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToroomnum() {
        return toroomnum;
    }

    public void setToroomnum(String toroomnum) {
        this.toroomnum = toroomnum;
    }

    public String getPktype() {
        return pktype;
    }

    public void setPktype(String pktype) {
        this.pktype = pktype;
    }

    public String getUavatar() {
        return uavatar;
    }

    public void setUavatar(String uavatar) {
        this.uavatar = uavatar;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public String getTouavatar() {
        return touavatar;
    }

    public void setTouavatar(String touavatar) {
        this.touavatar = touavatar;
    }

    public String getTouname() {
        return touname;
    }

    public void setTouname(String touname) {
        this.touname = touname;
    }

    public String getPktime() {
        return pktime;
    }

    public void setPktime(String pktime) {
        this.pktime = pktime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
