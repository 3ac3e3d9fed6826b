/*
 * Binds a team member row: round avatar, nickname, mobile number, and a consumption-amount label
 * made by prefixing the total_consumption_money value. The items are the DataBean entries nested
 * in MyTeamBean.
 */
package com.brilator.benben.ui.divination.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.divination.bean.MyTeamBean;

public class MyTeamAdapter extends CommonQuickAdapter<MyTeamBean.DataBean> {
    public MyTeamAdapter() {
        super(R.layout.item_my_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean.DataBean item) {
        ImageLoader.getLoader().GlideAvataUrlImg(getContext(), item.getHead_img(),
                (ImageView) helper.getView(R.id.niv_avatar));
        // Each setText returns the same holder, which lets the three text updates chain.
        helper.setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_money, "消费金额：" + item.getTotal_consumption_money());
    }
}
