/*
 * Lists devices by name and creation time. When a row's delete view is pressed, the adapter hands
 * that row's DeviceBean to the setOnclick callback given by the caller; the adapter itself changes
 * no data.
 */
package com.brilator.benben.ui.user.activity.me.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.me.bean.DeviceBean;

public class DeviceAdapter extends CommonQuickAdapter<DeviceBean> {
    private Context mContext;
    private setOnclick Onclick;

    public DeviceAdapter(Context mContext, setOnclick setOnclick) {
        super(R.layout.item_device);
        this.mContext = mContext;
        this.Onclick = setOnclick;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {

        helper.setText(R.id.tv_name, item.getName());

        helper.setText(R.id.tv_time, item.getCreate_time());
        // The listener is set on every bind, so a recycled row reports the item it currently shows
        // rather than one it held before.
        helper.findView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Onclick.setOnclick(item);

            }
        });

    }

    public interface setOnclick {
        void setOnclick(DeviceBean item);
    }
}
