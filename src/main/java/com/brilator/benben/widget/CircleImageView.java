/*
 * Adds nothing to the library's CircleImageView under the app's own package: each of the three
 * constructors passes its arguments straight to the matching library constructor.
 */
package com.brilator.benben.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view of the app (the library's CircleImageView).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
