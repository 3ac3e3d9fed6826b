package com.brilator.benben.ui.user.bean.userhomebean;

import com.brilator.benben.ui.common.bean.BannerBean;

/**
 * 轮播图: thumb, href (跳转链接), name (标题) of BannerBean
 */
public class AdsBean extends BannerBean {
}
