/*
 * Runs a timed breathing exercise as a bound and started service. A background thread ticks every
 * 0.1 s. On each tick it raises drawH by ifq while inhaling and lowers it by efq while exhaling,
 * and at each end it flips the phase, the bar drawable and the sound. onStartCommand reloads the
 * "Setting" preferences; when any value changed, it resets the clock and starts a ramp that
 * lengthens inhale and exhale from their start values toward their later values. Clients drive
 * play, pause, stop and release and poll state through the IPlayback binder. Every rate is
 * bvHeight divided by a duration, so the bar moves only once bvHeight is set.
 */
package com.brilator.benben.ui.user.activity.qigong.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.brilator.benben.R;
import com.brilator.benben.ui.user.activity.qigong.QiGongMasterActivity;
import com.brilator.benben.ui.user.activity.qigong.view.PlayerServer;

public class MainService extends Service {
    private PlayerServer player;

    /**
     * Binder methods run on binder threads, and the getters return fields that TimeThread rewrites
     * on every tick.
     */
    private Binder binder = new IPlayback.Stub() {
        // Restarts ticking from the current rTime and drawH, so play after pause resumes the
        // session; no sound plays until the next phase flip.
        public void play() throws RemoteException {
            mPlay();
            isNotPlay = false;
        }

        public void pause() throws RemoteException {
            mPause();
        }

        // Unlike pause, this stops the player whatever musicSelect is, but it also leaves rTime
        // and drawH unchanged.
        public void stop() throws RemoteException {
            player.stop();
            isNotPlay = true;
            stopThread();
        }

        // 运动时间，单位：0.1秒
        public int getTime() throws RemoteException {
            return rTime;
        }

        @Override
        public float getSpeed() throws RemoteException {
            return speed;
        }

        @Override
        public float getInhale() throws RemoteException {
            return inhale;
        }

        @Override
        public float getExhale() throws RemoteException {
            return exhale;
        }

        @Override
        public boolean isInhale() throws RemoteException {
            return isInhale;
        }

        @Override
        public void release() throws RemoteException {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            stopThread();
        }

        @Override
        public float getDrawH() throws RemoteException {
            return drawH;
        }

        // Fills the rate lazily when it is still zero. For example, a bvHeight of 300 and an
        // inhale of 1.5 s give 300 / 15 = 20 per tick, so one inhale spans 15 ticks.
        @Override
        public float getIfq() throws RemoteException {
            if (ifq == 0) {
                ifq = (float) (bvHeight / (inhale * 10));
            }
            return ifq;
        }

        // With the same bvHeight of 300 and an exhale of 3 s, the rate is 300 / 30 = 10 per tick,
        // or 30 ticks per exhale.
        @Override
        public float getEfq() throws RemoteException {
            if (efq == 0) {
                efq = (float) (bvHeight / (exhale * 10));
            }
            return efq;
        }

        @Override
        public int getBColor() throws RemoteException {
            return bColor;
        }

        public int getDuration() throws RemoteException {
            return eTime;
        }

        // Returns the static flag that play, pause and stop set.
        public boolean isNotPlayer() throws RemoteException {
            return isNotPlay;
        };

        @Override
        public boolean isFlash() throws RemoteException {
            return isFlash;
        }

        @Override
        public void setBvHeight(float bvHeight) throws RemoteException {
            MainService.this.bvHeight = bvHeight;
        }

        @Override
        public float getInhaleL() throws RemoteException {
            return inhaleL;
        }

        @Override
        public float getExhaleL() throws RemoteException {
            return exhaleL;
        }

        @Override
        public float getInhaleF() throws RemoteException {
            return inhaleF;
        }

        @Override
        public float getExhaleF() throws RemoteException {
            return exhaleF;
        }

    };
    private TimeThread thread;

    private SharedPreferences setting;

    private float drawH = 1f; // 显示的迁移高度
    private float ifq = 0f;  // 吸气频率每0.1S
    private float efq = 0f;  // 吐气频率每0.1S
    private float bvHeight; // 脉搏总高度
    private int bColor = R.drawable.progress_vertical;     //脉搏的颜色
    private int eTime = 1;       // 练习时间，单位：秒
    private int exerciseTime = 1; // 单位：分钟
    private float speed; // 练功速度，单位:息/分钟
    /**
     * 6000 ticks of 0.1 s make a 600 s ramp.
     */
    private final int exgTime = 6000; // 变速过程的时长，单位：0.1秒

    private float inhaleF ;
    private float exhaleF ;
    private float inhale ;
    private float exhale ;
    private float inhaleL ;
    private float exhaleL ;
    /**
     * True while the ramp is still due; exchangeF clears it once rTime has passed exgTime.
     */
    private boolean isExchanger = true;
    private boolean isFlash = true;

    private boolean isInhale = true; // 是否吸气
    /**
     * Static, so its value is held by the class rather than by one service instance.
     */
    public static boolean isNotPlay = true; // 判断是否 是未播放状态

    // 音乐播放选择
    private int musicSelect = 1;

    private int rTime = 0; // 运动时间，单位：0.1秒

    /**
     * Loops until it is interrupted; an interrupt that arrives during sleep ends run through the
     * catch, and one that arrives inside update takes effect at the next sleep.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            try {
                // 每0.1s执行该函数
                while (true) {
                    Thread.sleep(100);
                    update();
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * A musicSelect of 0 means no sound, so there is no player to pause. When update calls this on
     * TimeThread, stopThread interrupts that same thread, and its next sleep ends the loop.
     */
    private void mPause() {
        // 不是停止声音
        if(musicSelect != 0) {
            player.pause();
        }
        isNotPlay = true;
        stopThread();
    }

    /**
     * Rates are filled only when they are still zero, which covers a bvHeight that was zero during
     * loadData. Any running thread is interrupted before a new one starts, so repeated play calls
     * keep a single ticker.
     */
    private void mPlay() {
        // 设置频率 10 除以一个总时间 转化为0.1s单位
        if (ifq == 0) {
            ifq = bvHeight / (inhale * 10);
        }
        if (efq == 0) {
            efq = bvHeight / (exhale * 10);
        }
        // 开启线程
        stopThread();
        startThread();
    }

    /**
     * Interpolates each duration linearly from start to later value over exgTime. With the
     * defaults 1.5 to 3.5 s and 3 to 6.5 s: rTime 0 gives 1.5 and 3, for a speed of 60 / 4.5 ≈
     * 13.3; rTime 3000 gives 2.5 and 4.75. Past exgTime, the durations are pinned to the later
     * values and the ramp ends.
     */
    private void exchangeF(int rTime) {
        if (rTime <= exgTime) {
            inhale = inhaleL - (inhaleL - inhaleF) * (exgTime - rTime) / exgTime;
            ifq = bvHeight / (inhale * 10);
            exhale = exhaleL - (exhaleL - exhaleF) * (exgTime - rTime) / exgTime;
            efq = bvHeight / (exhale * 10);
            speed = 60f / (inhale + exhale);
        } else {
            ifq = bvHeight / (inhaleL * 10);
            efq = bvHeight / (exhaleL * 10);
            speed = 60f / (inhaleL + exhaleL);
            inhale = inhaleL;
            exhale = exhaleL;
            isExchanger = false;
        }
    }

    /**
     * Runs once per tick; rTime counts ticks of 0.1 s.
     */
    private void update() {
        rTime++;
        if (isInhale) {	// 吸气过程
            drawH += ifq;
            // The 0.1 margin means the flip happens at the first step that reaches it, so drawH
            // can overshoot bvHeight by up to one ifq step.
            if (drawH >= (bvHeight - 0.1f)) {
                isInhale = false;
                bColor = R.drawable.progress_vertical_off; // 吐气时的线条颜色
                // 播放一次呼气音乐
                if(musicSelect != 0) {
                    if (player != null) {
                        player.stop();
                        // 10 表示播放呼气
                        player.playSound(musicSelect * 10);
                    }
                }
            }
        } else {	// 吐气过程
            drawH -= efq;
            if (drawH <= 0.1f) {
                isInhale = true;
                bColor = R.drawable.progress_vertical; // 吸气时的线条颜色
                // 播放一次吸气音乐
                if(musicSelect != 0) {
                    if (player != null) {
                        player.stop();
                        player.playSound(musicSelect);
                    }
                }
                // The ramp is re-evaluated only at the start of each inhale, so the rates change
                // once per breath. After exgTime + 1000 ticks (700 s), exchangeF is no longer
                // called.
                if (isExchanger && rTime < (exgTime + 1000)) {
                    exchangeF(rTime);
                }
            }
        }

        // 运动时间到则暂停
        if (eTime != 0 && rTime > eTime * 10) {
            // eTime is in seconds and rTime in tenths of a second. For 20 minutes, eTime is 1200
            // and the pause comes at tick 12001; an eTime of 0 never pauses.
            mPause();
            rTime = 0; // 当运动结束后，计时清零
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 本地数据
        setting = getSharedPreferences("Setting", MODE_PRIVATE);
        // 初始化音乐播放
        player = new PlayerServer(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 1.load data
        loadData();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each stored value is compared with its field, and only an actual change resets the session,
     * so a repeated start with the same settings keeps the elapsed time. The defaults are sound 1,
     * 20 minutes, inhale 1.5 to 3.5 s and exhale 3 to 6.5 s.
     */
    private void loadData() {
        // 1. 音频播放选择
        musicSelect = setting.getInt("musicSelect", 1);
        // 2. 练功时间
        int timeSelectT = setting.getInt("timeSelect", 20);
        boolean isTimeSelectChang = false;
        if (timeSelectT != exerciseTime) {
            exerciseTime = timeSelectT;
            isTimeSelectChang = true;
        }
        // 2. 练功速率
        float inhaledF = setting.getFloat("inhaleF", 1.5f);
        // Float equality decides whether anything changed; the inhale written here is overwritten
        // again by exchangeF below when a change was flagged.
        if (inhaledF != inhaleF) {
            inhaleF = inhaledF; // 吸气
            inhale = inhaleF; // 吸气
            isTimeSelectChang = true;
        }

        float exhaledF = setting.getFloat("exhaleF", 3f);
        if (exhaledF != exhaleF) {
            exhaleF = exhaledF; // 呼气
            exhale = exhaleF; // 呼气
            isTimeSelectChang = true;
        }

        // 变速频率
        // 3. 练功速率
        float inhalelL = setting.getFloat("inhaleL", 3.5f);
        if (inhalelL != inhaleL) {
            inhaleL = inhalelL; // 吸气
            isTimeSelectChang = true;
        }

        float exhalelL = setting.getFloat("exhaleL", 6.5f);
        if (exhalelL != exhaleL) {
            exhaleL = exhalelL; // 呼气
            isTimeSelectChang = true;
        }

        // 改变速率
        if (isTimeSelectChang) {
            // exchangeF(0) sets inhale and exhale to inhaleF and exhaleF and arms the ramp again
            // from the start.
            rTime = 0;
            eTime = exerciseTime * 60; // 以秒为单位
            QiGongMasterActivity.isShowBar = true;
            isExchanger = true;  // 变频
            exchangeF(rTime);
        }

        // 设置呼吸进度条
        ifq = bvHeight / (inhale * 10);
        // Recomputed on every start command with the current durations. If bvHeight is still zero
        // here, both rates are zero until mPlay or the getters fill them.
        efq = bvHeight / (exhale * 10);
        speed = 60f / (inhale + exhale); // 练功速度，单位:息/分钟

    }

    /**
     * Settings load only in onStartCommand, so a client that binds without starting reads the
     * field defaults.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // 2.bind
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        stopThread();
    }

    /**
     * Each call creates a new thread and replaces the reference to the old one.
     */
    public void startThread() {
        thread = new TimeThread();
        thread.start();
    }

    /**
     * Only interrupts; the interrupted thread then ends on its own at its next sleep.
     */
    public void stopThread() {
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
    }

}
