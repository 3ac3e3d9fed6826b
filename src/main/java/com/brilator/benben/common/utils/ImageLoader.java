package com.brilator.benben.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The app's one image loader, on Glide.
 */
public class ImageLoader {

    private static ImageLoader mLoader;

    private ImageLoader() {
    }

    public static ImageLoader getLoader() {
        if (mLoader == null) {
            synchronized (ImageLoader.class) {
                if (mLoader == null) {
                    mLoader = new ImageLoader();
                }
            }
        }
        return mLoader;
    }

    /**
     * Plain image.
     */
    public void GlideUrlImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Avatar. No cross-fade, so round image views (which draw their own bitmap) show it too.
     */
    public void GlideAvataUrlImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * Image cropped to the view with rounded corners of radius px.
     */
    public void displayRound(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Picture of a grid cell or advertisement, cropped to fill the view.
     */
    public void loadAd(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
