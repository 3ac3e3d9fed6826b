/*
 * Holds one consult category: its id, its name, a selection flag and its sub-categories. Each
 * child holds just an id and a name, so the tree is two levels deep.
 */
package com.brilator.benben.ui.user.activity.advisory.bean;

import java.util.List;

/**
 * 咨询分类
 */
public class MasterCortBean {
    private int aid;
    private String name;
    /**
     * Defaults to false until setSelect is called.
     */
    private boolean select;
    /**
     * 子分类
     */
    private List<ChildBean> child;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * Static, so a child can be created without a parent category instance.
     */
    public static class ChildBean {
        private int aid;
        private String name;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
