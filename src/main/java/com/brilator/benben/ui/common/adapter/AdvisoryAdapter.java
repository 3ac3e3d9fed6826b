/*
 * Binds each ChildBean to app_item_advisory by writing its name into tv_name; the base adapter
 * handles the list itself.
 */
package com.brilator.benben.ui.common.adapter;

import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.advisory.bean.MasterCortBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * Right-hand list of the consult screen: the sub-categories of the chosen category.
 */
public class AdvisoryAdapter extends CommonQuickAdapter<MasterCortBean.ChildBean> {

    public AdvisoryAdapter() {
        // One row layout serves every item and is passed to the base class.
        super(R.layout.app_item_advisory);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterCortBean.ChildBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
