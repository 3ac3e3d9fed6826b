package com.brilator.benben.ui.user.activity.university;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.dialog.ShareDialog;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.brilator.benben.ui.user.activity.pay.bean.PayOrderBean;
import com.brilator.benben.ui.user.activity.pay.presenter.PayPresenter;
import com.brilator.benben.ui.user.adapter.FrgHourAdapter;
import com.brilator.benben.ui.user.bean.CourseDetBean;
import com.brilator.benben.ui.user.bean.HourBean;
import com.brilator.benben.ui.user.bean.ShareBean;
import com.brilator.benben.ui.user.bean.StarBean;
import com.brilator.benben.ui.user.fragment.university.CourseEvaluationListFragment;
import com.brilator.benben.ui.user.presenter.CurriculumPresenter;
import com.brilator.benben.ui.user.presenter.SharePresenter;
import com.brilator.benben.widget.MyNiceImageView;
import com.brilator.benben.widget.ProgressX5WebView;
import com.brilator.benben.wxapi.WXHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程详情 ("id" course id, "tabtype" first tab: 1 简介, 2 课时, 3 评价): lecturer, price and three
 * tabs (the HTML introduction, the lessons, the reviews). A lesson opens the lesson player (the
 * first lesson as a trial, all of them once bought); the bottom bar collects the course and buys
 * it (a free course straight to its result page).
 */
public class CourseDetailsActivity extends BaseActivity implements CommonBack<CourseDetBean>, PayPresenter.IPayInfoView {
    /**
     * order_type of a course order.
     */
    public static final int ORDER_TYPE_COURSE = 2;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_synopsis)
    ConstraintLayout llSynopsis;
    @BindView(R.id.v_synopsis_view)
    View vSynopsisView;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.ll_lesson)
    ConstraintLayout llLesson;
    @BindView(R.id.v_lesson_view)
    View vLessonView;
    @BindView(R.id.tv_lesson)
    TextView tvLesson;
    @BindView(R.id.ll_assess)
    ConstraintLayout llAssess;
    @BindView(R.id.v_assess_view)
    View vAssessView;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.ll_btn_functions)
    LinearLayout llBtnFunctions;
    @BindView(R.id.tv_collects)
    TextView tvCollects;
    @BindView(R.id.tv_gopays)
    TextView tvGopays;
    @BindView(R.id.tv_price_view)
    TextView tvPriceView;
    @BindView(R.id.tv_master_price)
    TextView tvMasterPrice;
    @BindView(R.id.iv_toevaluate)
    ImageView ivToEvaluate;
    @BindView(R.id.videoplayer)
    SuperPlayerView mSuperPlayerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.niv_master_avata)
    MyNiceImageView nivMasterAvata;
    @BindView(R.id.btn_master_grade)
    Button btnMasterGrade;
    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.iv_play_btn)
    ImageView ivPlayBtn;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.forum_context)
    ProgressX5WebView mWebView;
    @BindView(R.id.f_list2)
    FrameLayout fList2;
    @BindView(R.id.f_list3)
    FrameLayout fList3;

    private String mId;
    private int tabtype = 1;
    private CourseDetBean mData;
    private CurriculumPresenter mPresenter;
    private PayPresenter mPayPresenter;
    private FrgHourAdapter mHourAdapter;
    private boolean evaluationAdded;
    private SharePresenter sharePresenter;
    private ShareBean shareBean;

    @Override
    protected void getIntentData(Intent intent) {
        mId = intent.getStringExtra("id");
        tabtype = intent.getIntExtra("tabtype", 1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_course_details;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle("课程详情");
        initRightImageTitle(R.mipmap.ic_share_black);
        mSuperPlayerView.setWindowShowTop(false);
        rlvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // 课时: the lesson list lives in the second tab's frame.
        RecyclerView rvLessons = new RecyclerView(this);
        rvLessons.setLayoutManager(new LinearLayoutManager(this));
        rvLessons.setNestedScrollingEnabled(false);
        mHourAdapter = new FrgHourAdapter();
        rvLessons.setAdapter(mHourAdapter);
        mHourAdapter.setOnItemClickListener((adapter, view, position) -> openLesson(mHourAdapter.getData().get(position)));
        fList2.addView(rvLessons, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        mPresenter = new CurriculumPresenter(this);
        mPayPresenter = new PayPresenter(this, this);
        selectTab(tabtype);
        mPresenter.getCourseDet(mId, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bought elsewhere (payment) or reviewed: the detail is read again.
        if (mData != null) {
            mPresenter.getCourseDet(mId, this);
        }
    }

    @Override
    public void getSucc(CourseDetBean bean) {
        if (bean == null) {
            return;
        }
        mData = bean;
        tvTitle.setText(bean.getTitle());
        ImageLoader.getLoader().GlideAvataUrlImg(this, bean.getAvatar(), nivMasterAvata);
        tvMasterName.setText(bean.getNickname());
        btnMasterGrade.setText(bean.getLevel());
        tvContent.setText(bean.getIntro());
        if (isFree()) {
            tvPriceView.setVisibility(View.GONE);
            tvMasterPrice.setText("免费");
        } else {
            tvPriceView.setVisibility(View.VISIBLE);
            tvMasterPrice.setText(bean.getShow_price());
        }
        tvGopays.setText(bean.getIs_user() == 1 ? "已购买" : (isFree() ? "免费领取" : "立即购买"));
        tvCollects.setText(bean.getIs_star() == 1 ? "已收藏" : "收藏");
        mWebView.loadDataWithBaseURL(null, bean.getBody() == null ? "" : bean.getBody(), "text/html", "utf-8", null);
        mHourAdapter.addNewData(bean.getLists());
        ivPlayBtn.setVisibility(firstPlayableLesson() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getError(int code, String msg) {

    }

    private boolean isFree() {
        return mData != null && StringUtils.toDouble(mData.getShow_price()) <= 0;
    }

    private boolean isBought() {
        return mData != null && (mData.getIs_user() == 1 || isFree());
    }

    /**
     * The lesson the top player plays: the first one once bought, otherwise the trial lesson.
     */
    private CourseDetBean.ClassHourBean firstPlayableLesson() {
        if (mData == null || mData.getLists() == null) {
            return null;
        }
        for (CourseDetBean.ClassHourBean hour : mData.getLists()) {
            if (isBought() || hour.getSort() == 1) {
                return hour;
            }
        }
        return null;
    }

    /**
     * A lesson plays in the lesson player: every lesson of a bought or free course (免费), the trial
     * lesson otherwise (试看).
     */
    private void openLesson(CourseDetBean.ClassHourBean hour) {
        if (!AccountManger.getInstance().checkLogin(mActivity)) {
            return;
        }
        if (!isBought() && hour.getSort() != 1) {
            toast("请先购买课程");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", hour.getId());
        bundle.putInt("state", isBought() ? 0 : 1);
        bundle.putInt("user_id", mData.getIs_user() == 1 ? StringUtils.toInt(AccountManger.getInstance().getUserId()) : 0);
        openActivity(CourseHourFreeActivity.class, bundle);
    }

    private void selectTab(int tab) {
        tvSynopsis.setSelected(tab == 1);
        tvLesson.setSelected(tab == 2);
        tvAssess.setSelected(tab == 3);
        vSynopsisView.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        vLessonView.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        vAssessView.setVisibility(tab == 3 ? View.VISIBLE : View.INVISIBLE);
        mWebView.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        fList2.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        fList3.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        if (tab == 3 && !evaluationAdded) {
            // 评价: the review list of this course.
            evaluationAdded = true;
            CourseEvaluationListFragment fragment = new CourseEvaluationListFragment(0, mId);
            Bundle args = new Bundle();
            args.putString("classId", mId);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.f_list3, fragment).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.iv_right, R.id.ll_synopsis, R.id.ll_lesson, R.id.ll_assess, R.id.iv_toevaluate,
            R.id.niv_master_avata, R.id.iv_play_btn, R.id.ll_buying_coursess, R.id.ll_collections})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_synopsis:
                selectTab(1);
                break;
            case R.id.ll_lesson:
                selectTab(2);
                break;
            case R.id.ll_assess:
                selectTab(3);
                break;
            case R.id.iv_right:
                share();
                break;
            case R.id.niv_master_avata:
                if (mData != null) {
                    Routes.goMasterDetails(mActivity, mData.getMaster_id());
                }
                break;
            case R.id.iv_play_btn:
                playFirstLesson();
                break;
            case R.id.iv_toevaluate:
                if (mData == null || !AccountManger.getInstance().checkLogin(mActivity)) {
                    return;
                }
                if (!isBought()) {
                    toast("购买课程后才能评价");
                    return;
                }
                Routes.goEvaluate(mActivity, mData);
                break;
            case R.id.ll_collections:
                if (mData == null || !AccountManger.getInstance().checkLogin(mActivity)) {
                    return;
                }
                mPresenter.courseStar(mId, new CommonBack<StarBean>() {
                    @Override
                    public void getSucc(StarBean bean) {
                        if (bean != null) {
                            mData.setIs_star(bean.getIs_star());
                            tvCollects.setText(bean.getIs_star() == 1 ? "已收藏" : "收藏");
                            toast(bean.getIs_star() == 1 ? "收藏成功" : "已取消收藏");
                        }
                    }

                    @Override
                    public void getError(int code, String msg) {

                    }
                });
                break;
            case R.id.ll_buying_coursess:
                buy();
                break;
            default:
                break;
        }
    }

    private void playFirstLesson() {
        CourseDetBean.ClassHourBean hour = firstPlayableLesson();
        if (hour == null || !AccountManger.getInstance().checkLogin(mActivity)) {
            return;
        }
        mPresenter.getCoursePlayInfo(hour.getId(), new CommonBack<HourBean>() {
            @Override
            public void getSucc(HourBean data) {
                if (data != null && !TextUtils.isEmpty(data.getVideo_id())) {
                    SuperPlayerModel model = new SuperPlayerModel();
                    model.url = data.getVideo_id();
                    model.title = data.getTitle();
                    ivPlayBtn.setVisibility(View.GONE);
                    mSuperPlayerView.playWithModel(model);
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    /**
     * 购买课程: creates the course order; a free one ends on its result page, a priced one goes to
     * payment.
     */
    private void buy() {
        if (mData == null || !AccountManger.getInstance().checkLogin(mActivity)) {
            return;
        }
        if (mData.getIs_user() == 1) {
            toast("您已购买该课程");
            return;
        }
        Map<String, Object> orderInfo = new HashMap<>();
        orderInfo.put("course_id", mId);
        Map<String, Object> params = new HashMap<>();
        params.put("order_type", ORDER_TYPE_COURSE);
        params.put("order_info", JSON.toJSONString(orderInfo));
        params.put("is_wholesale", 0);
        mPayPresenter.goPayOrder(params);
    }

    @Override
    public void goPaySuccess(PayOrderBean order) {
        if (order == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", mId);
        if (isFree()) {
            Intent intent = new Intent(this, PayResultActivity.class);
            bundle.putSerializable("CommodityType", PayResultActivity.CommodityType.FreeCourse);
            bundle.putString("order_money", order.getPayable_money());
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("order_sn", order.getOrder_sn());
        intent.putExtra("order_money", order.getPayable_money());
        intent.putExtra("cancel_time", String.valueOf(order.getOrder_timeout() * 1000));
        bundle.putSerializable("CommodityType", PayResultActivity.CommodityType.Course);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void goPayError(int code, BaseResponseBean bean, Exception e, String msg) {

    }

    private void share() {
        if (shareBean != null) {
            toShareDialog();
            return;
        }
        if (sharePresenter == null) {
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
        sharePresenter.getShare("course", StringUtils.toInt(mId));
    }

    private void toShareDialog() {
        if (shareBean == null) {
            return;
        }
        ShareDialog dialog = new ShareDialog(mActivity);
        dialog.setClickListener(new ShareDialog.ShareDialogListener() {
            @Override
            public void onWXistener() {
                WXHelper.shareInstance().sendWebMessage(CourseDetailsActivity.this, shareBean.getTitle(), shareBean.getContent(), shareBean.getIcon(), shareBean.getUrl(), 0);
            }

            @Override
            public void onWxCircleListener() {
                WXHelper.shareInstance().sendWebMessage(CourseDetailsActivity.this, shareBean.getTitle(), shareBean.getContent(), shareBean.getIcon(), shareBean.getUrl(), 1);
            }
        });
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSuperPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mSuperPlayerView != null) {
            mSuperPlayerView.release();
            mSuperPlayerView.resetPlayer();
        }
        super.onDestroy();
    }
}
