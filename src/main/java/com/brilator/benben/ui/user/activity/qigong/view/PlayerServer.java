/*
 * Plays short sounds through a SoundPool that mixes up to four streams on the music stream.
 * Construction loads four raw clips under the keys 1, 10, 2 and 20, and reads the device's current
 * and maximum music volume. playSound turns the stored volume into a 0–1 ratio and remembers the
 * returned stream id. pause and stop act only on that most recent stream.
 */
package com.brilator.benben.ui.user.activity.qigong.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brilator.benben.R;

import java.util.HashMap;

public class PlayerServer {

    private Context context;
    /**
     * Id of the stream started by the latest playSound call. Earlier streams that are still
     * playing are not reached by pause or stop.
     */
    private int streamId = 0;
    /**
     * Replaced by the device's music volume during construction, so 10 is never seen by callers.
     */
    private int streamVolume = 10;
    private int maxStreamVolume;

    /**
     * Maps the caller's key (1, 10, 2 or 20) to the sample id that SoundPool.load returned.
     */
    private HashMap<Integer, Integer> soundPoolMap;
    private SoundPool soundPool;


    /**
     * 初始化加载音乐数据
     *
     * @param context
     */
    public PlayerServer(Context context) {
        super();
        this.context = context;
        initSounds();
    }

    private Context getContext() {
        return context;
    }


    /**
     * 获取音量
     *
     * @return
     */
    public int getStreamVolume() {
        return streamVolume;
    }

    /**
     * 在使用SoundPool方法前先要加载声音文件,并放进SoundPool的HashMap<Integer, Integer>中
     */
    @SuppressWarnings("deprecation")
    public void initSounds() {
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        // SoundPool loads samples asynchronously, so a play right after construction may find the
        // sample not yet ready.
        soundPoolMap = new HashMap<Integer, Integer>();
        // 把需要的声音文件load进SoundPool并以指定的key放入HashMap<Integer,Integer>中
        soundPoolMap.put(1, soundPool.load(getContext(), R.raw.music1, 1));
        soundPoolMap.put(10, soundPool.load(getContext(), R.raw.music10, 1));
        soundPoolMap.put(2, soundPool.load(getContext(), R.raw.music2, 1));
        soundPoolMap.put(20, soundPool.load(getContext(), R.raw.music20, 1));
        AudioManager mgr = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Example: with device volume 7 and maximum 15, later sounds play at 7/15, about 0.47.
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxStreamVolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    }

    public void pause() {
        soundPool.pause(streamId);
    }

    /**
     * 参数说明:soundID就是HashMap<Integer,Integer>中的key,对应指定播放的声音ID
     *
     * @param soundID
     */
    public void playSound(int soundID) {
        // The cast to float comes before the division; integer division would give 0 for any
        // volume below the maximum. Example: 5/15 gives 0.333.
        float volume = (float) streamVolume / maxStreamVolume;
        // Priority 1, loop 0 (play once) and rate 1f (normal speed). The returned id is 0 when the
        // play fails.
        streamId = soundPool.play(soundPoolMap.get(soundID), volume, volume, 1, 0, 1f);
    }

    public void release() {
        // After release the pool cannot be used again until initSounds builds a new one.
        soundPool.release();
    }


    /**
     * 设置音量大小
     *
     * @param streamVolume
     */
    public void setStreamVolume(int streamVolume) {
        // Affects only later playSound calls. It changes neither the device volume nor a stream
        // that is already playing.
        this.streamVolume = streamVolume;
    }

    public void stop() {

        soundPool.stop(streamId);
    }


}
