/*
 * Serializable record of one notice's full details. It holds text fields, an image URL, a category
 * id, counters for clicks, likes, collections and comments, and integer fields named is_like and
 * is_collection.
 */
package com.brilator.benben.ui.user.activity.message.bean;

import java.io.Serializable;

public class NoticeDetailBean implements Serializable {
    public int id;
    public int aid;
    public String img_url;
    public String title;
    public String name;
    public String synopsis;
    public String body;
    public int category_id;
    public int click_count;
    public int like_num;
    public int collection_num;
    public int sort;
    public int is_recommend;
    public String add_time;
    public String update_time;
    public int status;
    public int comment_num;
    public int is_collection;
    public int fabulous;
    public int is_like;

}
