package com.brilator.benben.ui.user.bean.userhomebean;

import java.util.List;

/**
 * 首页数据
 */
public class UserHomeBean {
    /**
     * 轮播图
     */
    private List<AdsBean> ads;
    /**
     * 分类
     */
    private List<CatesBean> cates;
    /**
     * 推荐命理师
     */
    private List<MasterBean> masters;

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

    public List<MasterBean> getMasters() {
        return masters;
    }

    public void setMasters(List<MasterBean> masters) {
        this.masters = masters;
    }
}
