package com.brilator.benben.ui.user.bean.userhomebean;

import com.brilator.benben.ui.user.bean.CurriculumHomeBean;

import java.util.List;

/**
 * 首页: ads and categories, plus the recommended masters.
 */
public class UserHomeBean extends CurriculumHomeBean {
    private List<MasterBean> masters;

    public List<MasterBean> getMasters() {
        return masters;
    }

    public void setMasters(List<MasterBean> masters) {
        this.masters = masters;
    }
}
