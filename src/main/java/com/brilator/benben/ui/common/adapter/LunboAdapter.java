/*
 * Feeds a ViewPager with one ImageView per page, loading each picture from a URL list through
 * ImageLoader. setData copies the caller's list and refreshes the pager. getCount reports a huge
 * page count, and instantiateItem maps each page position back to a list index with a modulo.
 * destroyItem removes the view that instantiateItem returned, because that same view is also the
 * page's key.
 */
package com.brilator.benben.ui.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.brilator.benben.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless picture carousel (first-launch guide): the pager position wraps around the real
 * pictures, and a tap reports the real picture index.
 */
public class LunboAdapter extends PagerAdapter {

    /**
     * Private copy of the URLs, so later changes to the caller's list do not show until setData is
     * called again.
     */
    private final List<String> mData = new ArrayList<>();
    private final setOnClick mOnClick;

    public LunboAdapter(setOnClick onClick) {
        this.mOnClick = onClick;
    }

    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Number of real pictures.
     */
    public int getDataRelasize() {
        return mData.size();
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages, so the pager never asks instantiateItem for a page, and the
        // modulo there never divides by zero.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 pictures, position 7 gives index 1. The listener below captures this index, not
        // the position.
        final int realIndex = position % mData.size();
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getLoader().GlideUrlImg(container.getContext(), mData.get(realIndex), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) {
                    mOnClick.setOnItemClick(realIndex);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface setOnClick {
        void setOnItemClick(int realIndex);
    }
}
