/*
 * Course row with one plain getter and setter per field and no logic; counts and the purchase flag
 * are ints, while users is kept as a String.
 */
package com.brilator.benben.model;

/**
 * 课程列表项
 */
public class CourseListInfo {
    private int id;
    private String title;
    private String thumb;
    private String description;
    /**
     * 主讲人
     */
    private String nickname;
    /**
     * 学习人数
     */
    private String users;
    /**
     * 课时数
     */
    private int lists;
    /**
     * 已学课时
     */
    private int current;
    /**
     * 1 已购买
     */
    private int is_user;
    /**
     * 价格
     */
    private double show_price;
    /**
     * 批量取消收藏时的选中状态
     */
    private boolean select;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returned as received text; nothing here parses it as a number.
     */
    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    /**
     * lists is the lesson total and current the lessons learned, so progress reads as current of
     * lists, e.g. 3 of 12.
     */
    public int getLists() {
        return lists;
    }

    public void setLists(int lists) {
        this.lists = lists;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Only 1 is documented as bought; the int default is 0 before a value is set.
     */
    public int getIs_user() {
        return is_user;
    }

    public void setIs_user(int is_user) {
        this.is_user = is_user;
    }

    /**
     * Held as a double, so sums can pick up binary rounding; format the value before showing it.
     */
    public double getShow_price() {
        return show_price;
    }

    public void setShow_price(double show_price) {
        this.show_price = show_price;
    }

    /**
     * Defaults to false; setSelect toggles it for batch unfavouriting.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
