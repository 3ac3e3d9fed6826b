package com.brilator.benben.ui.user.bean;

import com.brilator.benben.ui.user.bean.userhomebean.AdsBean;
import com.brilator.benben.ui.user.bean.userhomebean.CatesBean;

import java.util.List;

/**
 * 课程首页
 */
public class CurriculumHomeBean {
    /**
     * 轮播图
     */
    private List<AdsBean> ads;
    /**
     * 课程分类
     */
    private List<CatesBean> cates;

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public List<CatesBean> getCates() {
        return cates;
    }

    public void setCates(List<CatesBean> cates) {
        this.cates = cates;
    }
}
