/*
 * Static shortcuts that load a URL into an ImageView with Glide, bound to the given context;
 * display leaves fitting to the view, displayfit centre-crops.
 */
package com.example.framwork.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载网络图片
 */
public class ImageLoaderUtils {

    /**
     * 按 ImageView 自身的 scaleType 显示
     */
    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 居中裁剪铺满 ImageView
     */
    public static void displayfit(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
