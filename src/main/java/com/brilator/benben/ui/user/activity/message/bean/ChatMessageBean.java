/*
 * Serializable record of one message, holding its read flag and unread count, with every field
 * stored as a String.
 */
package com.brilator.benben.ui.user.activity.message.bean;

import java.io.Serializable;

public class ChatMessageBean implements Serializable {
    public String id;  //消息id
    public String title;//标题
    public String content;//内容
    public String msg_type;//消息类型（1系统消息）
    public String is_read;//阅读标志（0未读1已读）
    public String create_time;//创建时间
    public String new_msg_num;//未读消息数量
}
