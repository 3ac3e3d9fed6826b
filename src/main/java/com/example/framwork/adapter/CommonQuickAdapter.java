package com.example.framwork.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A one-layout list adapter.
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Replaces the rows with data; null leaves the list empty.
     */
    public void addNewData(List<T> data) {
        setList(data);
    }
}
