/*
 * Reads the record id from the extras, asks RecordVideoPresenter for the video, and fills the page
 * in getSucc: title, views, the master's avatar, name, level, intro and service tags. It then
 * starts the player when there is a URL. The play button shows on pause and hides when playback
 * begins, and tapping it plays the stored model again. The lifecycle methods pass resume, pause
 * and release on to SuperPlayerView but leave a floating window playing, and the full-screen
 * callbacks hide and restore the title bar.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.dialog.ShareDialog;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.bean.EvaluateTagBean;
import com.brilator.benben.ui.divination.bean.PastVideoBean;
import com.brilator.benben.ui.divination.presenter.RecordVideoPresenter;
import com.brilator.benben.ui.user.adapter.ServiceTypeAdapter;
import com.brilator.benben.ui.user.bean.ShareBean;
import com.brilator.benben.ui.user.presenter.SharePresenter;
import com.brilator.benben.widget.MyNiceImageView;
import com.brilator.benben.wxapi.WXHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 录播详情: plays a recorded live show ("id" = record id) with its title, views and the master's
 * card (tap: master details); the title's right icon shares it to WeChat.
 */
public class RecordVideoDetActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, CommonBack<PastVideoBean> {
    @BindView(R.id.niv_master_avatar)
    MyNiceImageView nivMasterAvatar;
    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.btn_master_grade)
    Button btnMasterGrade;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.tv_master_content)
    TextView tvMasterContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_seeNum)
    TextView tvSeeNum;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.super_video)
    SuperPlayerView mSuperPlayerView;
    @BindView(R.id.iv_play_btn)
    ImageView ivPlayBtn;

    /**
     * Record id from the extras. It is also parsed as an int to fetch share data.
     */
    private String mId;
    /**
     * Last loaded record. It stays null until getSucc, so taps on the master card before then do
     * nothing.
     */
    private PastVideoBean mData;
    /**
     * Model built from the record and reused by the play button. It stays null until data arrives.
     */
    private SuperPlayerModel mPlayerModel;
    private ServiceTypeAdapter mTypeAdapter;
    private SharePresenter sharePresenter;
    /**
     * Share data, kept after the first successful fetch.
     */
    private ShareBean shareBean;

    @Override
    protected void getBundleData(Bundle extras) {
        // Bundle.getString gives null when "id" is missing.
        mId = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_record_video_det;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // The title starts empty and getSucc replaces it with the video title.
        initTitle("");
        initRightImageTitle(R.mipmap.ic_share_black);
        // Keeps the display on while the video plays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rlvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSuperPlayerView.setWindowShowTop(false);
        mSuperPlayerView.setPlayerViewCallback(this);
        // The play button hides once playback begins and shows again on pause.
        mSuperPlayerView.setmPlayerPlayCallback(new SuperPlayerView.OnSuperPlayerPlayCallback() {
            @Override
            public void onPlayBegin(String playUrl) {
                super.onPlayBegin(playUrl);
                if (ivPlayBtn != null)
                    ivPlayBtn.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPause() {
                super.onPlayPause();
                if (ivPlayBtn != null)
                    ivPlayBtn.setVisibility(View.VISIBLE);
            }
        });
        // The result comes back to getSucc or getError of this activity.
        new RecordVideoPresenter(this).getLiveVideoInfo(mId, this);
    }

    @Override
    public void getSucc(PastVideoBean bean) {
        // A null result leaves the page as it was.
        if (bean == null) {
            return;
        }
        mData = bean;
        initTitle(mData.getTitle());
        tvTitle.setText(mData.getTitle());
        // The views label comes before the click count, so a count of 12 shows as "浏览12".
        tvSeeNum.setText("浏览" + mData.getClick());
        ImageLoader.getLoader().GlideAvataUrlImg(this, mData.getAvatar(), nivMasterAvatar);
        tvMasterName.setText(mData.getNickname());
        btnMasterGrade.setText(mData.getLevel());
        tvMasterContent.setText(mData.getIntro());
        if (!TextUtils.isEmpty(mData.getCnames())) {
            List<EvaluateTagBean> tags = new ArrayList<>();
            // cnames is comma-separated, so "a,b" becomes two tags named a and b. An empty value
            // skips this block and leaves any earlier tags in place.
            for (String s : mData.getCnames().split(",")) {
                EvaluateTagBean tag = new EvaluateTagBean();
                tag.setName(s);
                tags.add(tag);
            }
            // The adapter is created once and reused if getSucc runs again.
            if (mTypeAdapter == null) {
                mTypeAdapter = new ServiceTypeAdapter();
                rlvType.setAdapter(mTypeAdapter);
            }
            mTypeAdapter.addNewData(tags);
        }
        // The play button stays visible until the begin callback hides it.
        ivPlayBtn.setVisibility(View.VISIBLE);
        mPlayerModel = new SuperPlayerModel();
        mPlayerModel.url = mData.getUrl();
        mPlayerModel.title = mData.getTitle();
        // Playback starts only with a non-empty URL. The model is kept even without one.
        if (!TextUtils.isEmpty(mPlayerModel.url)) {
            mSuperPlayerView.playWithModel(mPlayerModel);
        }
    }

    /**
     * A failed load changes nothing on screen.
     */
    @Override
    public void getError(int code, String msg) {

    }

    @OnClick({R.id.iv_play_btn, R.id.iv_right, R.id.cl_master})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_btn:
                // Plays the model from getSucc again. Before data arrives, or without a URL, the
                // tap does nothing.
                if (mPlayerModel != null && !TextUtils.isEmpty(mPlayerModel.url))
                    mSuperPlayerView.playWithModel(mPlayerModel);
                break;
            case R.id.iv_right:
                // Share data is fetched on the first tap and kept.
                if (shareBean == null) {
                    if (sharePresenter == null) {
                        // The presenter is created once. Its success handler stores the share data
                        // and opens the dialog. A failure leaves shareBean null, so the next tap
                        // fetches again.
                        sharePresenter = new SharePresenter(this, new CommonBack<ShareBean>() {
                            @Override
                            public void getSucc(ShareBean bean) {
                                shareBean = bean;
                                toShareDialog();
                            }

                            @Override
                            public void getError(int code, String msg) {

                            }
                        });
                    }
                    // mId must be a decimal integer string here; Integer.parseInt throws
                    // NumberFormatException otherwise, including for null.
                    sharePresenter.getShare("video", Integer.parseInt(mId));
                } else {
                    toShareDialog();
                }
                break;
            case R.id.cl_master:
                if (mData != null) {
                    // Opens the master's page for the master id of the loaded record.
                    Routes.goMasterDetails(this, mData.getMaster_id());
                }
                break;
            default:
                break;
        }
    }

    private void toShareDialog() {
        // Does nothing while share data is still missing.
        if (shareBean == null) {
            return;
        }
        ShareDialog dialog = new ShareDialog(mActivity);
        dialog.setClickListener(new ShareDialog.ShareDialogListener() {
            @Override
            public void onWXistener() {
                // The two share buttons pass the same share data and differ only in the last
                // argument: 0 here, 1 for the circle button.
                WXHelper.shareInstance().sendWebMessage(RecordVideoDetActivity.this, shareBean.getTitle(), shareBean.getContent(), shareBean.getIcon(), shareBean.getUrl(), 0);
            }

            @Override
            public void onWxCircleListener() {
                WXHelper.shareInstance().sendWebMessage(RecordVideoDetActivity.this, shareBean.getTitle(), shareBean.getContent(), shareBean.getIcon(), shareBean.getUrl(), 1);
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player that was playing or paused is resumed; an idle player is left alone. A
        // player in floating mode is switched back into the page.
        if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                || mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            mSuperPlayerView.onResume();
            if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT)
                mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A floating window keeps playing when the activity pauses; the player is paused in any
        // other mode.
        if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSuperPlayerView != null) {
            // release runs in every mode, while resetPlayer is skipped in floating mode.
            mSuperPlayerView.release();
            if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT)
                mSuperPlayerView.resetPlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onStartFullScreenPlay() {
        // Full screen hides the page's title bar.
        if (llytTitle != null)
            llytTitle.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        if (llytTitle != null)
            llytTitle.setVisibility(View.VISIBLE);
        // Leaving full screen reapplies the light status bar and white color set in
        // initViewsAndEvents.
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
    }

    /**
     * The float-close, small-return and float-start callbacks need no action on this page.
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
}
