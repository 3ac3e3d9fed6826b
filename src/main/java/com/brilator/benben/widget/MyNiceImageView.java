package com.brilator.benben.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Image view of avatars and thumbnails: corner radius, border and oval shape come from the
 * layout's riv_* attributes.
 */
public class MyNiceImageView extends RoundedImageView {

    public MyNiceImageView(Context context) {
        super(context);
    }

    public MyNiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNiceImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
