/*
 * Groups an integer aid, a name, a thumb string and a list of FeedbackTypeBean. These are exposed
 * both as public fields and through getters and setters. The constructor stores the list reference
 * as given, so later changes to that list show through this object.
 */
package com.brilator.benben.ui.user.bean;

import com.brilator.benben.model.FeedbackTypeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also writes the list and each element. That fails with
 * NotSerializableException unless they are serializable at runtime.
 */
public class UserMasterBean implements Serializable {
    public int aid;
    public String name;
    public String thumb;
    public List<FeedbackTypeBean> mBean;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<FeedbackTypeBean> getmBean() {
        return mBean;
    }

    public void setmBean(List<FeedbackTypeBean> mBean) {
        this.mBean = mBean;
    }

    public UserMasterBean(int aid, String name, String thumb, List<FeedbackTypeBean> mBean) {
        this.aid = aid;
        this.name = name;
        this.thumb = thumb;
        this.mBean = mBean;
    }

    /**
     * The list is printed through its own toString, so the output grows with every element.
     */
    @Override
    public String toString() {
        return "UserMasterBean{" +
                "aid=" + aid +
                ", name='" + name + '\'' +
                ", thumb='" + thumb + '\'' +
                ", mBean=" + mBean +
                '}';
    }
}
