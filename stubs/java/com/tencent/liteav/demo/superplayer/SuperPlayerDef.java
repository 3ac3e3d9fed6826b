// Stand-in for Tencent LiteAV demo SuperPlayer (com.tencent.liteav.demo.superplayer.SuperPlayerDef): the player's modes and states.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }

    public enum PlayerState {
        PLAYING,
        PAUSE,
        /** nothing playing: not started, stopped or released */
        END
    }
}
