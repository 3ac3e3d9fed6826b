/*
 * Binds each AddressListBean to an item_address row: it fills in the label, name, phone and a
 * space-joined address, and shows a checked or unchecked box beside tv_default based on the
 * is_default flag.
 */
package com.brilator.benben.ui.user.activity.address.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.app.AppApplication;
import com.brilator.benben.ui.user.activity.address.bean.AddressListBean;

public class AddressAdapter extends CommonQuickAdapter<AddressListBean> {

    /**
     * Registering these three ids makes the base quick adapter report taps on them through its
     * item-child click listener, so owners can tell default, edit and delete apart by view id.
     */
    public AddressAdapter() {
        super(R.layout.item_address);
        addChildClickViewIds(R.id.tv_default);
        addChildClickViewIds(R.id.tv_edit);
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        helper.setText(R.id.tv_type,item.getLabel_name()+"");
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_phone,item.getMobile());
        // Parts are joined with single spaces; for example, "P", "C", "D" and "No. 5" give "P C D
        // No. 5".
        helper.setText(R.id.tv_address,item.getProvince()+" "+item.getCity()+
                            " "+item.getDistrict()+" "+item.getAddress());

        TextView textView =helper.findView(R.id.tv_default);
        //是否默认： 1：是
        if("1".equals(item.getIs_default())){
            setAlertLeftIcon(textView,AppApplication.getContext().getResources().getDrawable(R.mipmap.icon_address_checkbox_checked));
        }else{
            setAlertLeftIcon(textView,AppApplication.getContext().getResources().getDrawable(R.mipmap.icon_address_checkbox_normal));
        }
    }

    /**
     * 设置drawable Image img
     */
    public void setAlertLeftIcon(TextView textView ,Drawable leftDrawable) {
        // setCompoundDrawables draws within the drawable's current bounds, so they are set to its
        // minimum size first; otherwise the icon keeps empty bounds and does not appear.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        textView.setCompoundDrawables(leftDrawable,null,null,null);
    }
}
