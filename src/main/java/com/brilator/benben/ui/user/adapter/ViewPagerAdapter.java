/*
 * Serves a fixed list of ready-made views as ViewPager pages, using each view itself as its page
 * key.
 */
package com.brilator.benben.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> mViewList;

    public ViewPagerAdapter(List<View> list, Context mContext) {
        mViewList = list;
        this.mContext = mContext;
    }

    @Override
    public int getItemPosition(Object object) {
        // The default keeps every page at its position, so notifyDataSetChanged does not rebuild
        // pages already shown.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view is added to the container and returned as its key, which isViewFromObject
        // matches by identity.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as having no pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
