/*
 * One message category with its type, name and icon, its unread count and its latest messages. It
 * is Serializable, and its list elements are Serializable too, so the whole category can travel as
 * an extra.
 */
package com.brilator.benben.ui.user.activity.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息分类
 */
public class MessageListBean implements Serializable {
    private int msg_type;
    private String name;
    private String icon;
    /**
     * 未读数
     */
    private int new_msg_num;
    /**
     * 最新消息
     */
    private List<MessageContentBean> new_msg;

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getNew_msg_num() {
        return new_msg_num;
    }

    public void setNew_msg_num(int new_msg_num) {
        this.new_msg_num = new_msg_num;
    }

    public List<MessageContentBean> getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(List<MessageContentBean> new_msg) {
        this.new_msg = new_msg;
    }
}
