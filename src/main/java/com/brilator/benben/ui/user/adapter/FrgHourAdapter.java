/*
 * Lists a course's class hours with each one's name and duration, a trial label and a play icon.
 */
package com.brilator.benben.ui.user.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.bean.CourseDetBean;

public class FrgHourAdapter extends CommonQuickAdapter<CourseDetBean.ClassHourBean> {
    public FrgHourAdapter() {
        super(R.layout.item_hour_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetBean.ClassHourBean item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_time,item.getDuration());
        // Only a class hour whose sort value is 1 shows the trial label; every other value hides
        // it.
        if(item.getSort()==1){
            helper.setVisible(R.id.tv_try,true);
        }else {
            helper.setVisible(R.id.tv_try,false);
        }
        // The ishour flag chooses between the two play icons, and the icon is set on every bind so
        // recycled rows are always reset.
        if(item.isIshour()){
            helper.setImageDrawable(R.id.iv_play,getContext().getResources().getDrawable(R.mipmap.ic_ffo_play_icon));
        }else {
            helper.setImageDrawable(R.id.iv_play,getContext().getResources().getDrawable(R.mipmap.ic_play_icon));
        }
    }
}
