// Stand-in for Tencent LiteAV (com.tencent.liteav.beauty.TXBeautyManager): the beauty filter level of a pusher's picture.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private float mBeautyLevel;

    /**
     * 0 (off) to 9 (strongest).
     */
    public void setBeautyLevel(float level) {
        mBeautyLevel = level;
    }
}
