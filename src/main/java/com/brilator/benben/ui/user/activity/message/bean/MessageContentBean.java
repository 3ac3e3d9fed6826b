/*
 * One message, holding its id, title, content, from, create_time, thumb and read flag. It is
 * Serializable, so it can be passed between screens as an extra. All fields are plain values with
 * simple accessors.
 */
package com.brilator.benben.ui.user.activity.message.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageContentBean implements Serializable {
    private int id;
    private String title;
    private String content;
    private String from;
    private String create_time;
    private String thumb;
    /**
     * 1 已读
     */
    private int is_read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
