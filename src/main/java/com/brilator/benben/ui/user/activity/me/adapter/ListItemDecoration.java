/*
 * Draws a divider after every row of a linear RecyclerView except the last. getItemOffsets
 * reserves a gap of the divider's intrinsic size below each row (vertical) or to its right
 * (horizontal). onDraw then paints the divider inside that gap. Both methods skip the last row and
 * do nothing when there is no drawable, so the space reserved and the space painted always agree.
 */
package com.brilator.benben.ui.user.activity.me.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a linear list (none after the last row). The divider is the
 * theme's list divider until setDrawable gives another.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once in the constructor to get the theme's default divider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Compared with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private final int mOrientation;
    /**
     * Can be null when the theme has no list divider. Then no space is reserved and nothing is
     * drawn.
     */
    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    /**
     * orientation: LinearLayoutManager.VERTICAL or HORIZONTAL.
     */
    public ListItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    /**
     * After a change the list needs a new layout pass, because the offsets depend on the
     * drawable's size.
     */
    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        // With an empty list last is -1, and no row matches it.
        int last = state.getItemCount() - 1;
        // The canvas state is saved before the loop and restored after it, so the divider bounds
        // set inside the loop do not leak into other drawing.
        c.save();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == last) {
                continue;
            }
            // The decorated bounds include the offset added in getItemOffsets, so the divider sits
            // at the bottom (or right) of the reserved gap.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the row's translation keeps the divider attached to a row that is
                // animating. For example, a decorated bottom of 200 and a divider height of 2 draw
                // from 198 to 200.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                int top = bottom - mDivider.getIntrinsicHeight();
                // The divider spans the list's width minus its horizontal padding, not just the
                // row's width.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                int left = right - mDivider.getIntrinsicWidth();
                // In horizontal mode the divider spans the list's height minus its vertical
                // padding.
                mDivider.setBounds(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last row and the no-drawable case get zero offsets, which matches the rows onDraw
        // skips.
        if (mDivider == null || parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
