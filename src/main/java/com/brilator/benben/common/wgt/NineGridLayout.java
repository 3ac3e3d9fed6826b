/*
 * Lays out up to nine RatioImageView children in three equal square columns with 4dp gaps.
 * setUrlList keeps the first nine addresses, rebuilds the children and hands each one to the
 * subclass to load. A single picture is loaded after layout through displayOneImage, which may
 * resize it with setOneImageLayoutParams. onMeasure and onLayout share cellSize; a lone child
 * instead uses its own layout size, or one cell when it has none.
 */
package com.brilator.benben.common.wgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine pictures, three to a row. A single picture is first shown as one cell and
 * then sized by the subclass (displayOneImage / setOneImageLayoutParams); a tap reports the
 * picture's index and the whole list.
 */
public abstract class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final int mSpacing;
    private List<String> mUrlList = new ArrayList<>();

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urlList) {
        // A null list leaves no pictures, and a longer list is cut to its first nine addresses.
        mUrlList = new ArrayList<>();
        if (urlList != null) {
            for (String url : urlList) {
                if (mUrlList.size() >= MAX_COUNT) {
                    break;
                }
                mUrlList.add(url);
            }
        }
        // The old children are removed before the new ones are added, so each call shows only the
        // new list.
        removeAllViews();
        for (int i = 0; i < mUrlList.size(); i++) {
            final int index = i;
            final String url = mUrlList.get(i);
            final RatioImageView imageView = new RatioImageView(getContext());
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is the position in the trimmed list, which is also the list passed
                    // along.
                    onClickImage(index, url, mUrlList);
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (mUrlList.size() == 1) {
                // The subclass sizes the single picture from the cell it was laid out in, so it
                // runs once the cell has its size.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the view still has no size when the post runs, the picture is loaded
                        // like an ordinary grid cell.
                        if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                            displayOneImage(imageView, url, getWidth());
                        } else {
                            displayImage(imageView, url);
                        }
                    }
                });
            } else {
                displayImage(imageView, url);
            }
        }
        requestLayout();
    }

    /**
     * Size of the single picture, set by the subclass.
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        // Positive sizes replace WRAP_CONTENT, and onMeasure then uses them instead of one cell.
        imageView.setLayoutParams(new LayoutParams(width, height));
        requestLayout();
    }

    private int cellSize(int width) {
        // For example, width 318, no padding and 12px gaps give (318-24)/3 = 98.
        return (width - getPaddingLeft() - getPaddingRight() - mSpacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        // With no children or an unknown width, the height is only the padding.
        if (count > 0 && width > 0) {
            int cell = cellSize(width);
            if (count == 1) {
                View child = getChildAt(0);
                LayoutParams lp = child.getLayoutParams();
                // WRAP_CONTENT and other non-positive sizes fall back to a square of one cell.
                int w = lp.width > 0 ? lp.width : cell;
                int h = lp.height > 0 ? lp.height : cell;
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                height += child.getMeasuredHeight();
            } else {
                for (int i = 0; i < count; i++) {
                    getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
                }
                // Rows are rounded up. For example, 4 pictures make 2 rows, so the height is 2*98
                // + 12 = 208 plus padding.
                int rows = (count + COLUMNS - 1) / COLUMNS;
                height += rows * cell + (rows - 1) * mSpacing;
            }
        }
        // The width is taken from the spec whatever its mode; only the height is resolved against
        // its spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The single child sits at the top-left corner at its measured size.
        if (count == 1) {
            View child = getChildAt(0);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            return;
        }
        // r - l is this view's width, the same input onMeasure used, so the cells match their
        // measured size.
        int cell = cellSize(r - l);
        for (int i = 0; i < count; i++) {
            // For example, index 4 goes to row 1, column 1.
            int row = i / COLUMNS;
            int column = i % COLUMNS;
            int left = getPaddingLeft() + column * (cell + mSpacing);
            int top = getPaddingTop() + row * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * Shows the single picture and sizes it (setOneImageLayoutParams) from parentWidth.
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    /**
     * Loads a picture into a child that is laid out as a grid cell.
     */
    protected abstract void displayImage(RatioImageView imageView, String url);

    /**
     * Called when a picture is tapped, with its index, its address and the kept list.
     */
    protected abstract void onClickImage(int index, String url, List<String> urlList);
}
