package com.brilator.benben.ui.user.bean;

/**
 * 收藏课程的结果
 */
public class StarBean {
    /**
     * 1 已收藏，0 已取消
     */
    private int is_star;

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }
}
