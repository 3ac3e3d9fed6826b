/*
 * Plays a breathing exercise through a bound MainService and mirrors its state on screen through a
 * Handler-driven refresh loop. On start the activity starts and binds the service, and once
 * connected it posts message 1. From then on UPDATE is both the state and the message code that
 * the next post uses. At 1 (playing), update reposts itself every 100 ms. At 2 (paused), flashTime
 * blinks the current time every 500 ms. At 3 (finished) or 0 (destroyed), the loop stops. A phone
 * listener pauses playback through the play button's own click handler. A partial wake lock is
 * held until onDestroy, which tears everything down.
 */
package com.brilator.benben.ui.user.activity.qigong;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.qigong.service.IPlayback;
import com.brilator.benben.ui.user.activity.qigong.service.MainService;

import java.util.List;

/**
 * Description:气功大师
 */

public  class QiGongMasterActivity extends BaseActivity {
    @BindView(R.id.ib_tnplay)
    ImageView ibtnPlay;//播放按钮
    @BindView(R.id.ib_setting)
    ImageView ibtnSetting;//设置按钮
    @BindView(R.id.sb_progress)
    SeekBar seekBar;//seekBar
    @BindView(R.id.pb_show)
    ProgressBar pbShow;//紫线
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_exhale)
    TextView tvExhale;
    @BindView(R.id.tv_inhale)
    TextView tvInhale;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Static, so it is shared by every instance; the first update that reads it shows or hides the
     * bar once, then clears it.
     */
    public static boolean isShowBar = true;//第一次进入显示播放条
    private IPlayback service;
    public PowerManager.WakeLock wl = null;//添加wake_lock权限
    /**
     * 1 means playing, 2 paused, 3 finished and 0 destroyed; it is also sent as the Handler
     * message code, so changing it changes which branch the next message takes.
     */
    public int UPDATE = 1;
    /**
     * Lets the first update that finds time 0 with the service stopped pass without resetting the
     * UI to the stopped state.
     */
    private boolean isFirst = true;//第一次进入UI
    /**
     * Alternates each paused tick between a blank label and the current time.
     */
    private boolean isFlash = true;//第一次更新UI
    /**
     * True while stopped or paused; the play click uses it to choose between play and pause, then
     * flips it.
     */
    private boolean isNotPlay = true;
    private PhoneListener phoneListener;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // Wraps the binder in the AIDL proxy, then posts message 1 to draw the first frame.
            service = IPlayback.Stub.asInterface(iBinder);
            handler.sendMessage(handler.obtainMessage(1));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_qigong_master;
    }

    @Override
    protected View topView() {
        return seekBar;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false);
        StatusBarUtils.setTransparentForWindow(mActivity);
        initTitle("气功大师");
        init();//初始化
        //服务未连接时启动并绑定服务，绑定失败则关闭页面
        if (service == null) {
            Intent intent = new Intent(this, MainService.class);
            startService(intent);
            if (!bindService(intent, connection, BIND_AUTO_CREATE)) finish();
        }
        loadListerener();//  功能页面事件处理
        //添加wake_lock权限
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off; it is released in
        // onDestroy.
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyPowerManager");
        if (!wl.isHeld()) wl.acquire();
    }


    /**
     * Duration from the service; 0 means nothing is loaded, which stops the paused blink and hides
     * the progress bar.
     */
    private int eTime = 1;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 runs update and then flashTime; message 2 runs flashTime only; any other
            // code returns, which ends the loop.
            switch (msg.what) {
                case 2:
                    break;
                case 1:
                    update();
                    break;
                default:
                    return;
            }
            flashTime();
        }
    };

    /**
     * 暂停/继续时刷新中间时间
     */

    private void flashTime() {
        // Only the paused state blinks. Each pass reposts message 2 after 500 ms, so the label
        // switches between empty and the current time twice a second.
        if (UPDATE == 2) {
            if (eTime != 0 && handler != null) {
                if (isFlash) {
                    tvCurrent.setText("");
                } else {
                    try {
                        int mctime = service.getTime();
                        tvCurrent.setText(StringUtils.timeToString(mctime / 10));
                    } catch (RemoteException ignored) {
                    }
                }
                isFlash = !isFlash;
                handler.sendMessageDelayed(handler.obtainMessage(UPDATE), 500);
            }
        }
    }


    /**
     * 没有数据隐藏seekbar
     */
    private void hideSeekBar() {
        if (tvCurrent != null) tvCurrent.setVisibility(View.INVISIBLE);
        if (tvTotal != null) tvTotal.setVisibility(View.INVISIBLE);
        if (seekBar != null) seekBar.setVisibility(View.INVISIBLE);
    }

    private void init() {
        if (pbShow != null)
            pbShow.setProgressDrawable(getResources().getDrawable(R.drawable.progress_vertical));
        if (seekBar != null) {
            // A range of 0 to 1000 fits the per-mille value computed in update. The bar is
            // disabled so the user cannot drag it.
            seekBar.setMax(1000);
            seekBar.setProgress(0);
            seekBar.setEnabled(false);//只读
        }

    }

    private void loadListerener() {
        playBackground();//按钮背景

        ibtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the service connects are ignored.
                if (service == null) return;
                try {
                    if (isNotPlay) {
                        //传入进度条的最大高度
                        service.setBvHeight(pbShow.getMax());
                        service.play();
                        UPDATE = 1;//开始刷新UI
                        v.setBackground(getResources().getDrawable(R.mipmap.ic_pause_qigong));
                        // With a zero duration there is no progress to show, so the bar is hidden.
                        if (service.getDuration() == 0) hideSeekBar();
                    } else {
                        service.pause();
                        UPDATE = 2;//暂停时刷新一次UI
                        v.setBackground(getResources().getDrawable(R.mipmap.ic_play_qigong));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Clears any pending message before posting the new state, so only one refresh
                // loop runs at a time.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessage(handler.obtainMessage(UPDATE));
                isNotPlay = !isNotPlay;
            }
        });
        ibtnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routes.goQiGongSetting(mActivity);
            }
        });
        // Returning false lets the click listener still fire; the activated state only drives the
        // pressed look.
        ibtnSetting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setActivated(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setActivated(false);
                }
                return false;
            }
        });
        //监听电话实现自动暂停
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Kept in a field so onDestroy can unregister the same listener.
        tm.listen(phoneListener = new PhoneListener(), PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 设置状态图标
     */
    private void playBackground() {
        if (ibtnPlay != null) {
            // Shows the pause icon while playing and the play icon otherwise.
            if (!(isNotPlay = isNotPlay)) {
                ibtnPlay.setBackground(getResources().getDrawable(R.mipmap.ic_pause_qigong));
            } else {
                ibtnPlay.setBackground(getResources().getDrawable(R.mipmap.ic_play_qigong));
            }
        }
    }

    /**
     * 显示
     */
    private void showSeekBar() {
        if (tvCurrent != null) tvCurrent.setVisibility(View.VISIBLE);
        if (tvTotal != null) tvTotal.setVisibility(View.VISIBLE);
        if (seekBar != null) {
            seekBar.setVisibility(View.VISIBLE);
        }
    }

    class PhoneListener extends PhoneStateListener {
        boolean Flag = false, IsPhonePause = false;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // When a call rings or is answered during playback, this simulates a play button
                // click, so it pauses through the same path and state changes as a user tap.
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Flag = true;
                    if (!isNotPlay) ibtnPlay.performClick();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                default:
                    break;
            }
            if (Flag) {
                Flag = false;
            }
        }
    }
    private void update() {
        try {
            if (pbShow != null) {
                // The bar height and colour come straight from the service each tick, so the
                // column tracks the breath smoothly.
                pbShow.setProgress((int) service.getDrawH());
                pbShow.setProgressDrawable(mActivity.getResources().getDrawable(service.getBColor()));
            }
            int time = service.getTime();
            // Labels and the seek bar only refresh on every tenth tick and on tick 1, even though
            // the loop runs every 100 ms.
            if (time % 10 == 0 || time == 1) {
                eTime = service.getDuration();
                // Time 0 while the service reports it is not playing counts as the end of
                // playback. Past the first pass, this resets the icon and sets UPDATE to 3, which
                // stops the loop.
                if (time == 0 && MainService.isNotPlay) {//播放完成
                    if (!isFirst) {
                        isNotPlay = true;
                        playBackground();
                        UPDATE = 3;
                    }
                    isFirst = false;
                }
                // time / 10 is measured against eTime, so a tick is a tenth of a duration unit.
                // With time 300 and eTime 60, the labels show 30 elapsed and 30 left, and the
                // progress is 300*100/60 = 500 of 1000.
                if (eTime != 0 && UPDATE == 1) {
                    if (tvCurrent != null) tvCurrent.setText(StringUtils.timeToString(time / 10));
                    if (tvTotal != null)
                        tvTotal.setText(StringUtils.timeToString(eTime - time / 10));
                    if (seekBar != null) seekBar.setProgress(time * 100 / eTime);
                }
                if (isShowBar) {
                    if (eTime != 0) showSeekBar();//有数据显示seekbar
                    else hideSeekBar();//没数据隐藏seekbar
                    isShowBar = false;
                }
                if (tvInhale != null)
                    tvInhale.setText(String.format("%.1f", (service.getInhale())));
                if (tvExhale != null)
                    tvExhale.setText(String.format("%.1f", (service.getExhale())));
                if (tvSpeed != null)
                    tvSpeed.setText(String.format("%.1f", service.getSpeed()) + "次/分钟");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Only the playing state reposts itself, every 100 ms; states 2, 3 and 0 leave the loop
        // here.
        if (UPDATE == 1)
            if (handler != null) handler.sendMessageDelayed(handler.obtainMessage(UPDATE), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any successful result reloads the view from the service. With data, it restarts the loop
        // with isFirst set so the first time-0 tick is not taken as finished; without data, it
        // hides the bar.
        if (resultCode == RESULT_OK) {
            try {
                if (service.getDuration() != 0) {
                    isFirst = true;
                    UPDATE = 1;
                    handler.sendMessage(handler.obtainMessage(1));
                    showSeekBar();
                } else hideSeekBar();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        // Set first, so any message still queued falls to the default branch and does not touch
        // views after destroy.
        UPDATE = 0;//打破刷新循环
        if (phoneListener != null)
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        // Resets the service's static flag and then unbinds and stops the service, so the next
        // entry starts a fresh service.
        MainService.isNotPlay = true;
        unbindService(connection);
        //当前播放页面退出后停止服务，再次进入重新建立
        stopService(new Intent(this, MainService.class));
        if (wl.isHeld()) wl.release();//wake_lock权限
        super.onDestroy();
    }

    public static boolean isServiceRunning(Context mContext, String className) {

        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are searched; an empty list returns false at once.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    protected boolean titleIsWhite() {
        return true;
    }

    @Override
    protected boolean titleBarTranslucent() {
        return true;
    }
}
