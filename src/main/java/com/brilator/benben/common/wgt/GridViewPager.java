package com.brilator.benben.common.wgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.ui.user.adapter.GridViewAdapter;
import com.brilator.benben.ui.user.adapter.ViewPagerAdapter;
import com.brilator.benben.ui.user.bean.userhomebean.CatesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of category grids (pages of GridViewAdapter). The host sets each cell's picture through
 * an ImageSetListener.
 */
public class GridViewPager extends ViewPager {

    /**
     * Categories per grid page (4 columns, 2 rows).
     */
    private static final int PAGE_SIZE = 8;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One 4-column grid page per 8 categories; the pager is as high as the rows of its first page.
     */
    public void setData(List<CatesBean> cates, ImageSetListener listener, OnCateClickListener click) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        List<View> pages = new ArrayList<>();
        for (int i = 0; i * PAGE_SIZE < cates.size(); i++) {
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(4);
            GridViewAdapter adapter = new GridViewAdapter(getContext(), screenWidth, 0, cates, i, PAGE_SIZE, listener);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener((parent, view, position, id) -> click.onCateClick(adapter.getItem(position)));
            pages.add(gridView);
        }
        getLayoutParams().height = Math.min(2, (cates.size() + 3) / 4) * (screenWidth / 4);
        setAdapter(new ViewPagerAdapter(pages, getContext()));
    }

    /**
     * Loads the picture of the item at position (index in the whole list) into iv.
     */
    public interface ImageSetListener {
        void setImage(ImageView iv, int position);
    }

    public interface OnCateClickListener {
        void onCateClick(CatesBean cate);
    }
}
