/*
 * Serves a list of ready-made views as ViewPager pages, using each view itself as the page key.
 * instantiateItem attaches the view at the position and returns it, isViewFromObject matches by
 * identity, and destroyItem detaches the view again.
 */
package com.brilator.benben.ui.user.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter<T extends View> extends PagerAdapter {
    private List<T> mViewList;      // 界面列表

    public MyViewPagerAdapter(List<T> views){
        mViewList = views;
    }

    @Override
    public void destroyItem(ViewGroup viewPager, int position, Object obj) {
        viewPager.removeView(mViewList.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mViewList==null?0:mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewPager, int position) {             // 当前界面的index
        viewPager.addView(mViewList.get(position));
        return mViewList.get(position);             // 返回该界面视图
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }
}
