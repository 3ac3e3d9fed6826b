/*
 * Serializable record for one notice in a list. NoticeListAdapter shows its create_time, title,
 * body and img_url, reports its id on a long press and passes the whole bean on a click. The
 * remaining fields carry counters, category and status values.
 */
package com.brilator.benben.ui.user.activity.message.bean;

import java.io.Serializable;

public class NoticeMessageBean implements Serializable {
    public int id;
    public int like;
    public int comment;
    public int article_comment_num;
    public int collect;
    public int user_like_num;
    public int is_like;
    public String title;
    public String name;
    public String synopsis;
    public String img_url;
    public String body;
    public int category_id;
    public int click_count;
    public String cat_img;
    public int is_recommend;
    public int sort;
    public String add_time;
    public String update_time;
    public String create_time;
    public int status;
    public int fabulous;

}
