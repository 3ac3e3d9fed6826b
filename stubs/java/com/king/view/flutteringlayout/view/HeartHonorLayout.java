// Stand-in for FlutteringLayout (com.king.view.flutteringlayout.view.HeartHonorLayout): hearts that float up from the bottom and fade.
package com.king.view.flutteringlayout.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/** Each addHeart puts one heart at the bottom centre, floats it up with a sideways drift and removes it. */
public class HeartHonorLayout extends RelativeLayout {

    private static final long DURATION = 3000;
    private final Random mRandom = new Random();

    public HeartHonorLayout(Context context) {
        super(context);
    }

    public HeartHonorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A heart of {@code heartResId} filled with {@code color}, drawn over {@code heartBorderResId}. */
    public void addHeart(int color, int heartResId, int heartBorderResId) {
        ImageView heart = new ImageView(getContext());
        heart.setBackgroundResource(heartBorderResId);
        heart.setImageResource(heartResId);
        heart.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        float drift = (mRandom.nextFloat() - 0.5f) * getWidth() * 0.6f;
        heart.animate()
                .translationY(-getHeight() * 0.8f)
                .translationX(drift)
                .alpha(0f)
                .setDuration(DURATION)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
