/*
 * Subclass of NineGridLayout that supplies the image loading, the sizing of a lone image and the
 * tap handling. Every image, lone or in the grid, is loaded by passing its url and view to
 * ImageLoader.getLoader().loadAd. For the lone image, displayOneImage picks a box from the view's
 * current width and height against parentWidth. A tap forwards the index and the whole url list to
 * the listener given to setOnImageLoaderListener, which must be set before any tap because
 * onClickImage calls it directly.
 */
package com.brilator.benben.common.wgt;

import android.content.Context;
import android.util.AttributeSet;

import com.brilator.benben.common.utils.ImageLoader;

import java.util.List;

public class NineGridTestLayout extends NineGridLayout {

    /**
     * Height-to-width limit: a view more than 3 times taller than wide gets the fixed tall box.
     */
    protected static final int MAX_W_H_RATIO = 3;

    public NineGridTestLayout(Context context) {
        super(context);
        mContext = context;
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    Context mContext;

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {
        ImageLoader.getLoader().loadAd(mContext,url, imageView);

        // These are the view's laid-out size, not the bitmap's, so before the first layout both
        // are 0 and the last branch's square fallback is taken.
        int[] wh = new int[]{imageView.getWidth(), imageView.getHeight()};
        int w;
        int h;
        // Example: parentWidth 900 gives w 450 and h 750.
        if (wh[1] > wh[0] * MAX_W_H_RATIO) {//h:w = 5:3
            w = parentWidth / 2;
            h = w * 5 / 3;
        } else if (wh[1] < wh[0]) {//h:w = 2:3
            w = parentWidth * 2 / 3;
            h = w * 2 / 3;
        } else {//newW:newH = w:h
            w = parentWidth / 2;
            // Keeps the view's own ratio: a 300x400 view with parentWidth 900 becomes 450x600; a
            // zero width falls back to a square instead of dividing by zero.
            h = wh[0] == 0 ? w : w * wh[1] / wh[0];
        }
        setOneImageLayoutParams(imageView, w, h);
        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        ImageLoader.getLoader().loadAd(mContext,url, imageView);
    }

    @Override
    protected void onClickImage(int i, String url, List<String> urlList) {
        imageLoaderListener.onLoadImgList(i,urlList);
    }

    public void setOnImageLoaderListener(ImageLoaderListener imageLoaderListener)
    {
        this.imageLoaderListener=imageLoaderListener;
    }

    ImageLoaderListener imageLoaderListener;

    public interface ImageLoaderListener{
        void onLoadImgList(int i,List<String> data);
    }

}
