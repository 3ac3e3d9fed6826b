/*
 * Plays one video full screen from a URL passed in the launch extras, and shows a play button
 * whenever playback pauses. getBundleData reads the URL and an uploader user id.
 * initViewsAndEvents registers the player callbacks and starts playback only when the URL is
 * non-empty. When playback begins, the player's setPhone is given a device value from CacheUtil
 * unless the viewer is the uploader. onResume, onPause and onDestroy resume, pause or release the
 * player depending on its visibility and play mode.
 */
package com.brilator.benben.ui.user.activity.master;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

public class SuperPlayerActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback  {
    /**
     * Created only when a non-empty url is present; otherwise it stays null.
     */
    private SuperPlayerModel           mPlayerModel;
    @BindView(R.id.videoplayer)
    SuperPlayerView                    mSuperPlayerView;
    @BindView(R.id.iv_play_btn)
    ImageView ivPlayBtn;
    @BindView(R.id.iv_connet_video)
    ConstraintLayout ivConnetVideo;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private String url;
    private int mDataUserId;

    @Override
    protected void getBundleData(Bundle extras) {
        // getString yields null when "video_url" is absent.
        url=extras.getString("video_url");

        // getInt yields 0 when the key is absent. That makes the mDataUserId > 0 check in
        // onPlayBegin fail, so a logged-in viewer never gets setPhone.
        mDataUserId= extras.getInt("video_user_id");
    }

    @Override
    protected View topView() {
        return rlBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds SuperPlayerActivity_ViewBinding, which fills the @BindView
        // fields and wires rl_back to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("");
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity,false);
        // Runs before playWithModel so the view and play callbacks are registered before playback
        // starts.
        initPlayView();
        if(!StringUtils.isEmpty(url)){
            // Hidden up front because playback starts at once; onPlayPause shows it again.
            ivPlayBtn.setVisibility(View.GONE);
            mPlayerModel = new SuperPlayerModel();
            mPlayerModel.url=url;
            mPlayerModel.title="";
            mSuperPlayerView.playWithModel(mPlayerModel);
            mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
        }
    }

    private void initPlayView() {
        //不显示顶部栏内容
        mSuperPlayerView.setWindowShowTop(false);
        mSuperPlayerView.setPlayerViewCallback(this);
        mSuperPlayerView.setmPlayerPlayCallback(new SuperPlayerView.OnSuperPlayerPlayCallback(){
            @Override
            public void onPlayBegin(String phone) {
                super.onPlayBegin(phone);
                if(ivPlayBtn!=null){
                    ivPlayBtn.setVisibility(View.GONE);
                }
                // No user id means setPhone always runs. With a logged-in viewer it runs only for
                // a mismatched positive owner id: mDataUserId 5 with account "7" calls it, account
                // "5" does not, and mDataUserId 0 never does.
                if(StringUtils.isEmpty(AccountManger.getInstance().getUserId())){
                    mSuperPlayerView.setPhone(new CacheUtil().getPhoneDevice());
                }else {
                    if(mDataUserId>0){
                        // The account id is a String, so it is converted before being compared
                        // with the int from the extras.
                        int userId= StringUtils.toInt(AccountManger.getInstance().getUserId());
                        if(mDataUserId!=userId){
                            mSuperPlayerView.setPhone(new CacheUtil().getPhoneDevice());
                        }
                    }

                }
            }

            @Override
            public void onPlayPause() {
                super.onPlayPause();
                if(ivPlayBtn!=null){
                    ivPlayBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayStop() {
                super.onPlayStop();
            }
        });
    }

    @Override
    public void onStartFullScreenPlay() {
        mSuperPlayerView.setVisibility(View.VISIBLE);
        // Landscape is requested only when not already set, so an already-landscape screen gets no
        // repeat request.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_superplayer;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    /**
     * Invoked through the debounced listener that SuperPlayerActivity_ViewBinding puts on rl_back.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a visible player that was PLAYING or PAUSE is resumed, and a FLOAT player is moved
        // back to WINDOW mode.
        if (mSuperPlayerView.getVisibility() == View.VISIBLE) {
            if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING || mSuperPlayerView
                    .getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                mSuperPlayerView.onResume();
                if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                    mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
            }
            // In FULLSCREEN the system UI flags are reapplied on every resume. SDK 12–18 gets
            // HIDE_NAVIGATION and FULLSCREEN, and SDK 19+ also gets IMMERSIVE_STICKY, a flag added
            // in API 19. SDK 11 and lower gets no flags.
            if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                View decorView = getWindow().getDecorView();
                if (decorView == null) return;
                if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A FLOAT player is left running while the activity is paused.
        if (mSuperPlayerView.getVisibility() == View.VISIBLE && mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode
                .FLOAT) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy; resetPlayer is skipped when the player is
        // in FLOAT mode.
        if (mSuperPlayerView != null && mSuperPlayerView.getVisibility() == View.VISIBLE) {
            mSuperPlayerView.release();
            if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                mSuperPlayerView.resetPlayer();
            }
        }
        super.onDestroy();
    }
}
