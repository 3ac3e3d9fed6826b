/*
 * Draws five stars: each is painted grey first, then painted orange again through a clip as wide
 * as its lit share, so a score can light part of a star. setSelectedNumber sets whole stars for
 * display only. setListener turns on input, and onTouchEvent then maps the touch x to a half-star
 * value and reports each change. onMeasure sizes stars from an exact height, or else 14dp; at draw
 * time starSize fits them to both height and width.
 */
package com.brilator.benben.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars. Lists show a score with setSelectedNumber; once a listener is set the user
 * can pick a score by tapping or dragging, in half-star steps.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_SELECTED = Color.parseColor("#FFB527");
    private static final int COLOR_NORMAL = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mDefaultStarSize;
    private final int mSpacing;

    /**
     * Lit stars, in half steps.
     */
    private float mSelected = 0;
    private OnStarChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Star side used when the height is not exact; the density turns dp into pixels.
        mDefaultStarSize = (int) (14 * density);
        mSpacing = (int) (4 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Lights the first stars whole stars (clamped to 0..5).
     */
    public void setSelectedNumber(int stars) {
        // For example, 7 lights 5 stars and -2 lights none. The listener is not called from here.
        mSelected = Math.max(0, Math.min(STAR_COUNT, stars));
        invalidate();
    }

    /**
     * Makes the bar take input; the listener hears every change.
     */
    public void setListener(OnStarChangeListener listener) {
        this.mListener = listener;
        // Clickable only while a listener is set, matching onTouchEvent, which leaves touches to
        // View when there is no listener.
        setClickable(listener != null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = mDefaultStarSize;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // The exact height minus vertical padding sets the star side. The wanted width is five
            // stars plus four gaps, e.g. 14dp stars and 4dp gaps give 86dp plus padding.
            starSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        }
        int width = getPaddingLeft() + getPaddingRight() + starSize * STAR_COUNT + mSpacing * (STAR_COUNT - 1);
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int starSize() {
        int byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The star side must fit both the content height and a fifth of the width left after the
        // four gaps. For example, 200px wide with no padding and 8px gaps gives (200-32)/5 = 33. A
        // negative result becomes 0.
        int byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mSpacing * (STAR_COUNT - 1)) / STAR_COUNT;
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = starSize();
        // Nothing is drawn before layout, or when padding leaves no room for a star.
        if (size <= 0) {
            return;
        }
        int top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (size + mSpacing);
            buildStar(left, top, size);
            mPaint.setColor(COLOR_NORMAL);
            canvas.drawPath(mStarPath, mPaint);
            // Share of star i to light. With mSelected 2.5, stars 0 and 1 get 1, star 2 gets 0.5
            // (its left half is clipped in), and stars 3 and 4 get 0 or less and stay grey.
            float lit = Math.min(1f, mSelected - i);
            if (lit > 0) {
                // save and restore keep this star's clip from cutting off the stars drawn after
                // it.
                canvas.save();
                canvas.clipRect(left, top, left + size * lit, top + size);
                mPaint.setColor(COLOR_SELECTED);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Five-pointed star inside the square at (left, top) of side size.
     */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees. Even points are
            // outer tips; odd points are inner corners at 0.4 of the outer radius.
            double angle = Math.toRadians(-90 + i * 36);
            float r = (i % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the bar only displays a score.
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int size = starSize();
                if (size <= 0) {
                    return true;
                }
                float x = event.getX() - getPaddingLeft();
                // Each star takes one slot of size + spacing. For example, with size 40, spacing 8
                // and x 100, index = 2 and inStar = 4, so value = 2.5. A touch left of the padding
                // truncates to index 0.
                int index = (int) (x / (size + mSpacing));
                float inStar = x - index * (size + mSpacing);
                // Left half of a star gives a half star, right half the whole star; at least half
                // a star is always chosen.
                float value = index + (inStar < size / 2f ? 0.5f : 1f);
                // Touches past the last star are capped at 5.
                value = Math.max(0.5f, Math.min(STAR_COUNT, value));
                // Dragging within the same half star sets no new value, so the listener hears only
                // real changes.
                if (value != mSelected) {
                    mSelected = value;
                    invalidate();
                    // fraction is tenths of the last star. For 2.5 it is (2.5 - 2) * 10 = 5; for a
                    // whole count it is 0.
                    mListener.OnStarChanged(mSelected, (int) ((mSelected - (int) mSelected) * 10));
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The click is reported once, when the finger lifts, so click handling and
                    // accessibility still see one.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * starCount: chosen stars (0.5 steps); fraction: tenths of the last, partly lit star.
     */
    public interface OnStarChangeListener {
        void OnStarChanged(float starCount, int fraction);
    }
}
