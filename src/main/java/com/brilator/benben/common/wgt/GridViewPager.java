package com.brilator.benben.common.wgt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of category grids (pages of GridViewAdapter). The host sets each cell's picture through
 * an ImageSetListener.
 */
public class GridViewPager extends ViewPager {

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the picture of the item at position (index in the whole list) into iv.
     */
    public interface ImageSetListener {
        void setImage(ImageView iv, int position);
    }
}
