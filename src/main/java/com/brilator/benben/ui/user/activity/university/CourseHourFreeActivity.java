/*
 * Plays a course video labelled as free or as a trial, and fills in the teacher and course details
 * around the player. getBundleData reads the extras id, state and user_id. initViewsAndEvents then
 * sets up the window and player and asks CurriculumPresenter for the play info, and the answer
 * arrives in getSucc or getError through CommonBack. Player callbacks hide or show the title bar
 * and play button, while the lifecycle methods pause, resume and release the player. mData and
 * mPlayerModel stay null until a response succeeds.
 */
package com.brilator.benben.ui.user.activity.university;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.bean.EvaluateTagBean;
import com.brilator.benben.ui.user.adapter.ServiceTypeAdapter;
import com.brilator.benben.ui.user.bean.HourBean;
import com.brilator.benben.ui.user.presenter.CurriculumPresenter;
import com.brilator.benben.widget.MyNiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *  课程播放试看功能
 */
public class CourseHourFreeActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, CommonBack<HourBean> {
    @BindView(R.id.tv_seeNum)
    TextView tvSeeNum;
    @BindView(R.id.btn_master_grade)
    Button btnMasterGrade;
    private String TAG = CourseHourFreeActivity.class.getSimpleName();
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.iv_play_btn)
    ImageView ivPlayBtn;
    @BindView(R.id.super_video)
    SuperPlayerView mSuperPlayerView;
    private CurriculumPresenter mPresenter;
    private String mId;
    private SuperPlayerModel mPlayerModel;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.niv_master_avatar)
    MyNiceImageView nivMasterAvatar;
    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.tv_master_content)
    TextView tvMasterContent;
    private ServiceTypeAdapter mTypeAdapter;

    /**
     * Owner of the course. It is compared with the logged-in user's id to decide whether the
     * device identifier is drawn on the player, and it stays 0 when the extra is absent.
     */
    private int user_id = 0;
    /**
     * A value of 0 labels the video free and 1 labels it a trial. Any other value leaves the label
     * as the layout defines it.
     */
    private int state = 0;

    /**
     * Last successful response. The master-area click and the exit from full screen read it.
     */
    private HourBean mData;

    @Override
    protected void getBundleData(Bundle extras) {
        mId = extras.getString("id");
        state = extras.getInt("state");
        user_id = extras.getInt("user_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_course_hour_free;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle("");
        // FLAG_SECURE keeps this window's content out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Keeps the display awake while this screen is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (state == 0) {
            //免费
            tvFree.setText("免费");
        } else if (state == 1) {
            //试看
            tvFree.setText("试看");
        }

        // The player is configured before the request is made, so its callbacks are in place when
        // getSucc starts playback.
        initPlayView();
        mPresenter = new CurriculumPresenter(this);
        mPresenter.getCoursePlayInfo(mId,this);

    }


    private void initPlayView() {
        //窗口模式下不显示顶部栏
        mSuperPlayerView.setWindowShowTop(false);
        mSuperPlayerView.setPlayerViewCallback(this);
        //未登录或非本人课程时，播放器显示设备标识
        if (StringUtils.isEmpty(AccountManger.getInstance().getUserId())){
            CacheUtil cacheUtil = new CacheUtil();
            mSuperPlayerView.setPhone(cacheUtil.getPhoneDevice());
        } else {
            int userId = StringUtils.toInt(AccountManger.getInstance().getUserId());
            if (user_id != userId){
                CacheUtil cacheUtil = new CacheUtil();
                mSuperPlayerView.setPhone(cacheUtil.getPhoneDevice());
            }
        }
        mSuperPlayerView.setmPlayerPlayCallback(new SuperPlayerView.OnSuperPlayerPlayCallback() {
            @Override
            public void onPlayBegin(String playUrl) {
                super.onPlayBegin(playUrl);
                // The null checks keep these callbacks harmless if the bound button is not set.
                if (ivPlayBtn != null)
                    ivPlayBtn.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPause() {
                super.onPlayPause();
                if (ivPlayBtn != null)
                    ivPlayBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayStop() {
                super.onPlayStop();
            }

        });
    }


    @Override
    public void getSucc(HourBean hourBean) {
        if (hourBean != null) {
            mData = hourBean;
            // The play button is shown first, and onPlayBegin hides it again once playback
            // actually starts.
            ivPlayBtn.setVisibility(View.VISIBLE);
            mPlayerModel = new SuperPlayerModel();
            mPlayerModel.url = mData.getVideo_id();
            mPlayerModel.title = mData.getTitle();
            // Autoplay is skipped when the video id is empty. The button then stays visible, and
            // its handler applies the same check.
            if (mPlayerModel != null && !TextUtils.isEmpty(mPlayerModel.url)) {
                mSuperPlayerView.playWithModel(mPlayerModel);
            }
            initTitle(mData.getTitle());
            ImageLoader.getLoader().GlideAvataUrlImg(this ,mData.getAvatar(), nivMasterAvatar);
            //下方师父信息
            tvMasterName.setText("主讲：" + mData.getNickname() );
            //课程标题
            tvTitle.setText(mData.getTitle());
            //浏览人数
            tvSeeNum.setText("浏览" + mData.getClick());
            //分类标签
            if (!TextUtils.isEmpty(mData.getCnames())) {
                // Example: a cnames value of "a,b" becomes two tags named a and b. An empty cnames
                // skips the block and leaves any earlier tags in place.
                String[] array = mData.getCnames().split(",");
                List<EvaluateTagBean> evaluateTagBeanList = new ArrayList<>();
                for (String s : array) {
                    EvaluateTagBean evaluateTagBean = new EvaluateTagBean();
                    evaluateTagBean.setName(s);
                    evaluateTagBeanList.add(evaluateTagBean);
                }
                // The adapter is created and attached only on the first response with tags. Later
                // responses only pass their tags to addNewData.
                if (mTypeAdapter == null) {
                    mTypeAdapter = new ServiceTypeAdapter();
                    rlvType.setAdapter(mTypeAdapter);
                }
                mTypeAdapter.addNewData(evaluateTagBeanList);
            }
            tvMasterContent.setText(mData.getIntro());
            btnMasterGrade.setText(mData.getLevel());
        }
    }

    /**
     * On failure the server's message is shown and mData stays null, so tapping the master area
     * does nothing.
     */
    @Override
    public void getError(int id, String msg) {
        toast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player that was playing or paused is resumed, so a screen whose video never
        // started stays idle.
        if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                || mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            Log.i(TAG, "onResume state :" + mSuperPlayerView.getPlayerState());
            // 恢复播放
            mSuperPlayerView.onResume();
            // A player left in float mode is brought back into the inline window when the screen
            // returns.
            if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT)
                mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }

        // 从后台切换到前台，需要重新设置状态栏和虚拟导航按键
        if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View view = getWindow().getDecorView();
            if (view == null) return;

            // API levels 12 to 18 hide the navigation and status bars. Level 19 and above also add
            // IMMERSIVE_STICKY, so bars that are swiped in hide again by themselves. Level 11 and
            // below are left unchanged.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

            } else if (Build.VERSION.SDK_INT >= 19) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause state :" + mSuperPlayerView.getPlayerState());
        // In float mode playback continues while this screen is in the background.
        if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            //悬浮窗模式下不暂停
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {

        if (mSuperPlayerView != null) {
            // The player is released before the activity's own teardown. resetPlayer is skipped
            // when the player is floating.
            mSuperPlayerView.release();
            if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT)
                mSuperPlayerView.resetPlayer();

        }
        super.onDestroy();
    }

    @Override
    public void onStartFullScreenPlay() {
        // The title bar is hidden for full screen and shown again in onStopFullScreenPlay.
        if (llytTitle != null)
            llytTitle.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        if (llytTitle != null)
            llytTitle.setVisibility(View.VISIBLE);
        // Restores the same status bar style that initViewsAndEvents applies. The title is then
        // taken from mData, which is set by a successful response.
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle(mData.getTitle());

    }

    /**
     * The interface requires these player callbacks, but they take no action here.
     */
    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {
    }

    @Override
    public void onStartFloatWindowPlay() {

    }


    /**
     * 防止 back 键
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Both ids are handled here. cl_master only navigates once data has loaded.
     */
    @OnClick({R.id.iv_play_btn, R.id.cl_master})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_btn:
                //播放
                if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE)
                    mSuperPlayerView.onResume();
                else if (mPlayerModel != null && !TextUtils.isEmpty(mPlayerModel.url))
                    mSuperPlayerView.playWithModel(mPlayerModel);
                break;

            case R.id.cl_master:
                //师父详情
                if (mData != null) {
                    Routes.goMasterDetails(this, mData.getMaster_id());
                }
                break;
        }
    }

}
