/*
 * Places every item on each layout pass, moving right until the next item would cross the right
 * padding, then starting a new line below the tallest item of the current line. One scroll offset
 * shifts all children together. scrollVerticallyBy keeps that offset between 0 and the total
 * content height minus the view height.
 */
package com.brilator.benben.ui.common.wgt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to the next line when a line is full (tag chips).
 * Scrolls vertically when the lines are taller than the list; a wrap_content list takes the
 * height of its lines.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * How far the content is scrolled up, in pixels; 0 is the top.
     */
    private int mVerticalOffset = 0;
    /**
     * Height of all lines plus top and bottom padding. Each layout pass sets it, and scrolling
     * reads it.
     */
    private int mTotalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are detached and placed again on each pass, and every item is laid out, not
        // only the visible ones.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mVerticalOffset = 0;
            mTotalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // An item at the start of a line is never moved down, even if it is wider than the
            // line. With left 0 and right 300, an item at x 250 that is 80 wide gives 330 > 300,
            // so it starts the next line at x 0.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Subtracting the offset keeps the current scroll position across a relayout.
            layoutDecoratedWithMargins(child, x, y - mVerticalOffset, x + w, y + h - mVerticalOffset);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mTotalHeight = y + lineHeight + getPaddingBottom();
        // If the content got shorter, the children are moved down and the offset is clamped, so no
        // empty space shows below the last line.
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        if (mVerticalOffset > maxOffset) {
            offsetChildrenVertical(mVerticalOffset - maxOffset);
            mVerticalOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        int travel = dy;
        // With offset 100, max 150 and dy 80, travel is 50 and the offset becomes 150. With dy
        // -120, travel is -100. The return value is what was consumed, which tells RecyclerView an
        // edge was reached.
        if (mVerticalOffset + dy < 0) {
            travel = -mVerticalOffset;
        } else if (mVerticalOffset + dy > maxOffset) {
            travel = maxOffset - mVerticalOffset;
        }
        mVerticalOffset += travel;
        offsetChildrenVertical(-travel);
        return travel;
    }
}
