/*
 * ImageView that can force its height from its width and darkens its drawable while pressed. The
 * ratio comes from the first attribute of the RatioImageView styleable when inflated through the
 * two-argument constructor, or from setRatio. A ratio of 0 leaves measuring entirely to ImageView.
 * Touch feedback tints on press, clears on release or cancel, and then still hands the event to
 * ImageView.
 */
package com.brilator.benben.common.wgt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.brilator.benben.R;

@SuppressLint("AppCompatCustomView")
public class RatioImageView extends ImageView {

    /**
     * Width divided by height; 0 means no forced height.
     */
    private float mRatio = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Reads index 0 of the styleable, defaulting to 0 when the attribute is absent.
        mRatio = array.getFloat(0, 0);
        array.recycle();
    }

    public RatioImageView(final Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads no attributes, so the ratio stays 0 until setRatio is called.
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        // Takes effect at the next measure pass; no layout is requested here.
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mRatio != 0) {
            // Example: a width of 300 with ratio 1.5 gives an EXACTLY height of 200; the width
            // spec goes on unchanged.
            height = (int) (width / mRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = getDrawable();
                if (null != drawable)
                    drawable.mutate().setColorFilter(0xffffffff - 0x00777777, PorterDuff.Mode.MULTIPLY);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                Drawable drawable = getDrawable();
                if (null != drawable)
                    drawable.mutate().clearColorFilter();
                break;
            }
        }
        // Passing the event on keeps ImageView's normal press and click handling working after the
        // tint change.
        return super.onTouchEvent(motionEvent);
    }
}
