/*
 * Supplies rows for an AdapterView from a list of AdivsoryBean. Each row is drawn from
 * item_advisor_tablist, with the bean's name as its title.
 */
package com.brilator.benben.ui.user.activity.advisory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.advisory.model.AdivsoryBean;

import java.util.List;

public class AdvisorListAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as given, not copied. A null list counts as empty in getCount.
     */
    private List<AdivsoryBean> mAdivsoryBean;
    private LayoutInflater inflater;

    public AdvisorListAdapter(List<AdivsoryBean> adivsoryBean, Context context) {
        this.mAdivsoryBean = adivsoryBean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mAdivsoryBean == null ? 0 : mAdivsoryBean.size();
    }

    @Override
    public Object getItem(int position) {
        return mAdivsoryBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay attached to items when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_advisor_tablist, null);
        AdivsoryBean adivsoryBean = (AdivsoryBean) getItem(position);
        ConstraintLayout clView = convertView.findViewById(R.id.cl_view);
        ImageView ivTabBg = convertView.findViewById(R.id.iv_tab_bg);
        TextView tvTabTitle = convertView.findViewById(R.id.tv_tab_title);
        // Only the title text is filled from the bean.
        tvTabTitle.setText(adivsoryBean.getName());
        return convertView;
    }
}
