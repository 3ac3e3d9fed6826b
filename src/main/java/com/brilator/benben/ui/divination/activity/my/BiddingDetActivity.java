/*
 * Shows one bidding item and plays its video. The item id comes from the launch bundle and goes to
 * BiddingDetPresenter, whose getSucc fills the title, price, remaining time and cover, and points
 * the player model at the item's first attached file. The play button starts the embedded player
 * with that model. Player callbacks hide the cover and button while playing, and full-screen
 * callbacks hide or restore the title row. The lifecycle overrides pause, resume and release the
 * player, but skip the pause and the reset when it is in float mode. The share icon fetches share
 * data once, caches it, and then opens a two-target share dialog.
 */
package com.brilator.benben.ui.divination.activity.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.dialog.ShareDialog;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.bean.BiddingDetBean;
import com.brilator.benben.ui.divination.presenter.BiddingDetPresenter;
import com.brilator.benben.ui.user.bean.ShareBean;
import com.brilator.benben.ui.user.presenter.SharePresenter;
import com.brilator.benben.wxapi.WXHelper;

public class BiddingDetActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, CommonBack<BiddingDetBean> {

    private String TAG = BiddingDetActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_priceTitle)
    TextView tvPriceTitle;
    @BindView(R.id.tv_priceSymbol)
    TextView tvPriceSymbol;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.super_video)
    SuperPlayerView mSuperPlayerView;
    @BindView(R.id.iv_play_btn)
    ImageView ivPlayBtn;

    private BiddingDetPresenter mPresenter;
    /**
     * Item id read from the bundle key "id". It is sent as text to the detail request and parsed
     * with Integer.parseInt for the share request, so a non-numeric value only fails when the
     * share icon is tapped.
     */
    private String mId;
    /**
     * Model used by the play button. It is set to a fixed url in initViewsAndEvents and replaced
     * in getSucc when the item has files.
     */
    private SuperPlayerModel mPlayerModel;
    /**
     * Last item loaded, null until getSucc runs. onStopFullScreenPlay reads it to restore the page
     * title.
     */
    private BiddingDetBean mDetBean;
    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        // Bundle.getString returns null when the "id" key is absent; that null then reaches the
        // detail request unchanged.
        mId = bundle.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bidding_det;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // Initial page title. getSucc replaces it with the item title once the detail arrives.
        initTitle("竞价详情");
        // Share icon shown in the base title bar; its clicks reach onClick through the iv_right
        // binding.
        initRightImageTitle(R.mipmap.ic_share_black);
        initPlayView();

        // Gives the play button a non-empty url before the detail response arrives; getSucc
        // overwrites this model when the item lists at least one file.
        mPlayerModel = new SuperPlayerModel();
        mPlayerModel.url = "http://200024424.vod.myqcloud.com/200024424_709ae516bdf811e6ad39991f76a4df69.f20.mp4";
        // The presenter reports back to this activity's getSucc and getError, since the activity
        // is passed as the CommonBack.
        mPresenter = new BiddingDetPresenter(this,this);
        mPresenter.getBiddingDet(mId);
    }

    private void initPlayView() {
        mSuperPlayerView.setWindowShowTop(false);
        mSuperPlayerView.setPlayerViewCallback(this);
        mSuperPlayerView.setmPlayerPlayCallback(new SuperPlayerView.OnSuperPlayerPlayCallback() {
            @Override
            public void onPlayBegin(String url) {
                super.onPlayBegin(url);
                // Views are null-checked because unbind clears these fields and the player may
                // call back afterwards.
                if (ivPlayBtn != null){
                    ivPlayBtn.setVisibility(View.GONE);
                }
                if (ivCover != null){
                    ivCover.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayPause() {
                // On pause only the play button comes back; the cover stays hidden, so the paused
                // frame remains visible.
                super.onPlayPause();
                if (ivPlayBtn != null){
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
    protected void onResume() {
        super.onResume();

        // The player is resumed only if it was playing or paused when the activity left. A player
        // that was floating is pulled back into its window.
        if(mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING||mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE){
            Log.i(TAG,"onResume state :" + mSuperPlayerView.getPlayerState());
            mSuperPlayerView.onResume();
            if(mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT){
                mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
        // Leaving and returning can restore the system bars, so full-screen mode re-applies the
        // hide flags on each resume.
        if(mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN){
            View decorView = getWindow().getDecorView();
            if(decorView == null){
                return ;
            }
            // On API 12 to 18 the navigation and status bars are hidden; API 19 and above also
            // adds immersive sticky, so the bars auto-hide again after a swipe. API 11 and below
            // gets no flags.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= 19) {
                int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView .setSystemUiVisibility(uiFlags);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG,"onPause state :" + mSuperPlayerView.getPlayerState());
        // A floating player is left running while the activity is paused; every other mode is
        // paused with it.
        if(mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT){
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Release always runs, but the reset is skipped in float mode, matching the float
        // exception in onPause.
        if(mSuperPlayerView!=null){
            mSuperPlayerView.release();
            if(mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT){
                mSuperPlayerView.resetPlayer();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onStartFullScreenPlay() {
        if (llytTitle != null){
            llytTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStopFullScreenPlay() {
        if (llytTitle != null){
            llytTitle.setVisibility(View.VISIBLE);
        }
        // Leaving full screen re-applies the light status bar and white color. The title is
        // restored from the loaded item, or the initial title stays if no item has arrived yet.
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        if (mDetBean != null){
            initTitle(mDetBean.getTitle());
        }
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @OnClick({R.id.iv_right,R.id.iv_play_btn})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_right:
                // The first tap creates the share presenter once and requests "video" share data
                // for the numeric id; the success callback caches the result and opens the dialog.
                // Later taps reuse the cache. A failed request caches nothing, so the next tap
                // asks again.
                if (shareBean==null){
                    if (sharePresenter == null){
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
                    sharePresenter.getShare("video", Integer.parseInt(mId));
                }else {
                    toShareDialog();
                }
                break;
            case R.id.iv_play_btn:
                // Tapping play does nothing if the model is null or its url is empty.
                if (mPlayerModel != null && !TextUtils.isEmpty(mPlayerModel.url)){
                    mSuperPlayerView.playWithModel(mPlayerModel);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(mSuperPlayerView!=null){
            // In full screen, back returns the player to window mode instead of leaving the
            // activity; a second back then exits.
            if(mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN)
                mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            else
                super.onBackPressed();
        }else{
            super.onBackPressed();
        }
    }

    private ShareBean shareBean;
    private SharePresenter sharePresenter;
    /**
     * Both dialog actions send the same cached title, content, icon and url, and differ only in
     * the last argument: 0 from onWXistener and 1 from onWxCircleListener.
     */
    private void toShareDialog(){
        ShareDialog dialog = new ShareDialog(mActivity);
        dialog.setClickListener(new ShareDialog.ShareDialogListener() {
            @Override
            public void onWXistener() {
                WXHelper.shareInstance().sendWebMessage(BiddingDetActivity.this,shareBean.getTitle(),shareBean.getContent(),shareBean.getIcon(),shareBean.getUrl(),0);
            }

            @Override
            public void onWxCircleListener() {
                WXHelper.shareInstance().sendWebMessage(BiddingDetActivity.this,shareBean.getTitle(),shareBean.getContent(),shareBean.getIcon(),shareBean.getUrl(),1);
            }
        });
        dialog.show();
    }

    @Override
    public void getSucc(BiddingDetBean detBean) {
        // A null response is ignored, leaving the views and mDetBean as they were.
        if (detBean != null){
            mDetBean = detBean;
            tvTitle.setText(mDetBean.getTitle());
            initTitle(mDetBean.getTitle());
            tvPrice.setText(mDetBean.getPrice());
            // The expiry value is shown as received, after the fixed "剩余时间：" prefix; no countdown
            // is computed here.
            tvTime.setText("剩余时间："+mDetBean.getExpire_time());

            ImageLoader.getLoader().GlideUrlImg(this,mDetBean.getThumb(),ivCover);
            ImageLoaderUtils.display(this,ivCover,mDetBean.getThumb());
            //播放视频
            if (mDetBean.getFiles() != null && mDetBean.getFiles().size() > 0){
                ivPlayBtn.setVisibility(View.VISIBLE);
                mPlayerModel = new SuperPlayerModel();
                mPlayerModel.url = mDetBean.getFiles().get(0).getUri();
                mPlayerModel.title = mDetBean.getTitle();
            }

        }
    }

    @Override
    public void getError(int type, String msg) {

    }
}
