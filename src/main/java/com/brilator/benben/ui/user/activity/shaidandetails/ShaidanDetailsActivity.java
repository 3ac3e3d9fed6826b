/*
 * Shows the details of one review: the reviewer, the text, the photos, the reviewed person's
 * rating and the review's tags. The comment id and order number come from the launching Intent,
 * and initViewsAndEvents sends them to ShaiDanDetailsPresenter, which answers through
 * goMasterCommentDetailsSuccess or goMasterCommentDetailsError. The success callback fills the
 * views, builds the photo grid and tag list and stores Master_id. Tapping the card opens the
 * master's page using that id, so it holds -1 until a successful response arrives.
 */
package com.brilator.benben.ui.user.activity.shaidandetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.config.Constants;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.common.wgt.NineGridTestLayout;
import com.brilator.benben.model.FeedbackTypeBean;
import com.brilator.benben.ui.common.activity.EnlargePhotoActivity;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.wgt.FlowLayoutManager;
import com.brilator.benben.ui.user.activity.shaidandetails.bean.ShaiDanDetailsBean;
import com.brilator.benben.ui.user.activity.shaidandetails.presenter.ShaiDanDetailsPresenter;
import com.brilator.benben.ui.user.adapter.FeedbackTypeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view interface so this activity receives the detail response
 * directly.
 */
public class ShaidanDetailsActivity extends BaseActivity implements ShaiDanDetailsPresenter.ISMasterCommentDetailsView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.cl_master_item)
    ConstraintLayout clMasterItem;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.civ_master_user_avata)
    CircleImageView civMasterUserAvata;
    @BindView(R.id.tv_master_user_name)
    TextView tvMasterUserName;
    @BindView(R.id.tv_master_user_time)
    TextView tvMasterUserTime;
    @BindView(R.id.tv_master_user_price)
    TextView tvMasterUserPrice;
    @BindView(R.id.tv_master_user_content)
    TextView tvMasterUserContent;
    @BindView(R.id.ngv_view)
    NineGridTestLayout ngv_view;//图片列表
    @BindView(R.id.civ_master_rating_avata)
    CircleImageView civMasterRatingAvata;
    @BindView(R.id.civ_master_rating_name)
    TextView civMasterRatingName;
    @BindView(R.id.rbv_master_rating_star)
    RatingBar rbvMasterRatingStar;
    @BindView(R.id.rbv_master_rating_score)
    TextView rbvMasterRatingScore;
    @BindView(R.id.ll_master_rating_star)
    LinearLayout llMasterRatingStar;//分数
    @BindView(R.id.ll_master_rating_single)
    LinearLayout llMasterRatingSingle;//分数
    /**
     * Stays -1 when the Intent is null or has no "aid" extra.
     */
    private int aid=-1;//评论ID
    private int Master_id=-1;//大师ID
    /**
     * Starts as "", but getStringExtra returns null when the Intent lacks "order_sn", so it can be
     * null by the time it reaches the presenter.
     */
    private String order_sn="";//订单编号

    @Override
    protected void getIntentData(Intent intent) {
        if (intent!=null){
            aid=intent.getIntExtra("aid",-1);
            order_sn=intent.getStringExtra("order_sn");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        initTitle(getResources().getString(R.string.details));
        // Nested scrolling is turned off so the tag list scrolls with its parent instead of on its
        // own.
        rlvType.setNestedScrollingEnabled(false);
        // The presenter must exist before the request; its reply arrives later in one of the two
        // callbacks below.
        shaiDanDetailsPresenter=new ShaiDanDetailsPresenter(mActivity,this);
        shaiDanDetailsPresenter.goMasterCommentDetails(aid,order_sn);
    }

    @OnClick({R.id.rl_back, R.id.cl_master_item})
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.cl_master_item:
                // Master_id is only set in the success callback, so a tap before the data loads
                // routes with -1.
                Routes.goMasterDetails(mActivity,Master_id);
                break;
        }
    }

    private void initImgUrl(List<String> CovterImgs) {
        // The URLs are copied into an ArrayList because putStringArrayListExtra accepts only that
        // type; a null list would throw on size().
        final ArrayList<String> atlass = new ArrayList<>();
        for (int i = 0; i < CovterImgs.size(); i++) {
            atlass.add(CovterImgs.get(i));
        }
        ngv_view.setUrlList(CovterImgs);
        ngv_view.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
            @Override
            public void onLoadImgList(int index, List<String> ulrList) {
                // The grid supplies the tapped index, and the copied list, not ulrList, is sent to
                // the enlarge screen, so the index points into the same order that was set on the
                // grid.
                Intent it = new Intent(mActivity, EnlargePhotoActivity.class);
                it.putExtra(Constants.EXTRA_ENLARGE_INDEX, index);
                it.putStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO, atlass);
                // NEW_TASK lets the launch go through an Intent built with mActivity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            }
        });
    }

    private List<FeedbackTypeBean> mBean;
    private FeedbackTypeAdapter mTypeAdapter;

    /**
     * Splits the comma-separated names into one bean each, with its position as the id:
     * "fast,polite" gives ids "0" and "1". Without a comma the whole string becomes one bean with
     * id "0". String.split drops trailing empty pieces, so "a,b," yields two tags. Each call
     * replaces mBean and rebuilds the adapter.
     */
    private void initData(String types) {
        mBean = new ArrayList<>();
        if (types.contains(",")) {
            String[] cnames = types.split(",");
            for (int i = 0; i < cnames.length; i++) {
                mBean.add(new FeedbackTypeBean(cnames[i], i + ""));
            }
        } else {
            mBean.add(new FeedbackTypeBean(types, "0"));
        }
        initType();
    }

    private void initType() {
        // A new layout manager and adapter are made on every call, so a repeated response replaces
        // the tag list rather than adding to it.
        rlvType.setLayoutManager(new FlowLayoutManager());
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_master_assess_type_bgwhite, true);
        mTypeAdapter.addNewData(mBean);
        rlvType.setAdapter(mTypeAdapter);
        //item点击
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Every item is cleared before the tapped one is set, so at most one tag is
                // selected at a time.
                for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                    FeedbackTypeBean bean = mTypeAdapter.getItem(i);
                    bean.setSelect(false);
                }
                // This local mBean hides the field of the same name; only the tapped item is
                // changed here.
                FeedbackTypeBean mBean = (FeedbackTypeBean) adapter.getData().get(position);
                mBean.setSelect(true);
                // The whole list is redrawn because both the old and the new selection change.
                mTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    private ShaiDanDetailsPresenter shaiDanDetailsPresenter;

    @Override
    public void goMasterCommentDetailsSuccess(ShaiDanDetailsBean mBean) {
        // A null bean leaves every view with its layout defaults and Master_id at -1.
        if (mBean != null) {
            ImageLoader.getLoader().GlideAvataUrlImg(mActivity, mBean.getHead_img(), civMasterUserAvata);
            tvMasterUserName.setText(mBean.getUser_nickname());
            tvMasterUserTime.setText(mBean.getCreate_time());
            tvMasterUserPrice.setText(mBean.getCname());
            tvMasterUserContent.setText(mBean.getContent());
            //img
            initImgUrl(mBean.getAtlas());
            //item
            ImageLoader.getLoader().GlideAvataUrlImg(mActivity, mBean.getAvatar(), civMasterRatingAvata);
            civMasterRatingName.setText(mBean.getNickname());
            if (rbvMasterRatingStar != null) {
                // The score is halved into a star count, and the label shows the whole score. For
                // example, a score of 9 selects 4 stars and reads "9.0分".
                int vs= StringUtils.toInt(mBean.getScore()/2);
                rbvMasterRatingStar.setSelectedNumber(vs);
                rbvMasterRatingScore.setText(StringUtils.toInt(mBean.getScore())+".0分");
            }

            //标签
            initData(mBean.getCnames());
            // Set after the views are filled; from here on, tapping the card opens this master's
            // page.
            Master_id=mBean.getMaster_id();
        }
    }

    @Override
    public void goMasterCommentDetailsError(int CODE, BaseResponseBean mResonseobj, Exception e, String Method) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields through ShaidanDetailsActivity_ViewBinding, which
        // searches the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shaidan_details;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
}
