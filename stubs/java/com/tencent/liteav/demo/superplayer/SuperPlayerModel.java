// Stand-in for Tencent LiteAV demo SuperPlayer (com.tencent.liteav.demo.superplayer.SuperPlayerModel): what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url;
    public String title;
}
