package com.brilator.benben.ui.user.bean.userhomebean;

import com.brilator.benben.ui.common.bean.BannerBean;

/**
 * 轮播图 (thumb, href, name)
 */
public class AdsBean extends BannerBean {
}
