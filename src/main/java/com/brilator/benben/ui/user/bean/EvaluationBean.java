package com.brilator.benben.ui.user.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评价
 */
public class EvaluationBean {
    /**
     * 1 匿名
     */
    private int is_anon;
    private String head_img;
    private String user_nickname;
    private String create_time;
    /**
     * 评分（10 分制）
     */
    private int score;
    private String content;
    /**
     * 图片
     */
    private ArrayList<String> atlas;

    public int getIs_anon() {
        return is_anon;
    }

    public void setIs_anon(int is_anon) {
        this.is_anon = is_anon;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getAtlas() {
        return atlas;
    }

    public void setAtlas(ArrayList<String> atlas) {
        this.atlas = atlas;
    }
}
