// Stand-in for Tencent LiteAV (com.tencent.rtmp.ui.TXCloudVideoView): the plain view a pusher previews into or a player renders into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Releases what was rendered into the view.
     */
    public void onDestroy() {
        removeAllViews();
    }
}
