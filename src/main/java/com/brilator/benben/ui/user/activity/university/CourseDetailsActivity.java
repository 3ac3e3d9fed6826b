/*
 * Shows one course. On start it loads the course by id through CurriculumPresenter. getSucc fills
 * the header, price, lecturer and lesson list, and puts the HTML body and the review list into two
 * fragment containers. tabLayout switches which of the three sections is visible. A lesson tap
 * goes to openLesson, which either plays the lesson in the embedded SuperPlayerView or opens
 * CourseHourFreeActivity. Buying posts an order through PayPresenter, and goPaySuccess opens the
 * result page or the payment page. mData, set in getSucc, is the state that the clicks, openLesson
 * and goPaySuccess read. The lifecycle methods pause, resume and release the player.
 */
package com.brilator.benben.ui.user.activity.university;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.example.framwork.utils.StringUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.alibaba.fastjson.JSON;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.brilator.benben.ui.user.activity.pay.bean.PayOrderBean;
import com.brilator.benben.ui.user.activity.pay.presenter.PayPresenter;
import com.brilator.benben.ui.user.adapter.FrgHourAdapter;
import com.brilator.benben.ui.user.bean.CourseDetBean;
import com.brilator.benben.ui.user.bean.HourBean;
import com.brilator.benben.ui.user.bean.StarBean;
import com.brilator.benben.ui.user.fragment.university.CourseDetailsFragment;
import com.brilator.benben.ui.user.fragment.university.CourseEvaluationListFragment;
import com.brilator.benben.ui.user.presenter.CurriculumPresenter;
import com.brilator.benben.widget.MyNiceImageView;
import com.brilator.benben.widget.ProgressX5WebView;

/**
 * 课程详情 ("id" course id, "tabtype" the first tab: 0 简介, 1 课时, 2 评价): lecturer, price and
 * three tabs (the HTML body, the lessons, the reviews). A bought course plays its lessons in the
 * top player; otherwise a free course or the trial lesson opens CourseHourFreeActivity.
 */
public class CourseDetailsActivity extends BaseActivity implements CommonBack<CourseDetBean>, SuperPlayerView.OnSuperPlayerViewCallback, PayPresenter.IPayInfoView {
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

    /**
     * The course id from the extras. It is used for the detail request, the review fragment,
     * starring, the order's course_id and the id passed on after ordering.
     */
    private String mId;
    /**
     * Starts at 1 and getBundleData also falls back to 1, so without a tabtype extra the lessons
     * tab opens first.
     */
    private int tabtype = 1;
    /**
     * Null until getSucc receives a non-null bean. The click cases check it. openLesson and
     * goPaySuccess read it unchecked; this holds because lessons are listed only after it is set
     * and buy places an order only when it is non-null.
     */
    private CourseDetBean mData;
    private CurriculumPresenter mPresenter;
    private PayPresenter mPayPresenter;
    private FrgHourAdapter mHourAdapter;
    /**
     * The model of the lesson last played in place; the play button replays it when the player is
     * not paused.
     */
    private SuperPlayerModel mPlayerModel;

    @Override
    protected void getBundleData(Bundle extras) {
        mId = extras.getString("id");
        tabtype = extras.getInt("tabtype", 1);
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
        ivRight.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        ivPlayBtn.setVisibility(View.GONE);

        mSuperPlayerView.setWindowShowTop(false);
        mSuperPlayerView.setPlayerViewCallback(this);
        // Keeps the overlay play button in step with the player: hidden when playback begins,
        // shown on pause.
        mSuperPlayerView.setmPlayerPlayCallback(new SuperPlayerView.OnSuperPlayerPlayCallback() {
            @Override
            public void onPlayBegin(String playUrl) {
                if (ivPlayBtn != null)
                    ivPlayBtn.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPause() {
                if (ivPlayBtn != null)
                    ivPlayBtn.setVisibility(View.VISIBLE);
            }
        });

        mHourAdapter = new FrgHourAdapter();
        rlvType.setAdapter(mHourAdapter);
        // Passes the tapped lesson object itself, which openLesson later compares by reference to
        // mark it as current.
        mHourAdapter.setOnItemClickListener((adapter, view, position) -> openLesson(mHourAdapter.getData().get(position)));

        mPresenter = new CurriculumPresenter(this);
        // Registered as IPayInfoView only, so this screen receives the order result but no
        // pay-method callbacks.
        mPayPresenter = new PayPresenter(this, this);
        // The tab is laid out before the request is sent, so the chosen section is already visible
        // while the course loads.
        tabLayout(tabtype);
        mPresenter.getCourseDet(mId, this);
    }

    @Override
    public void getSucc(CourseDetBean bean) {
        if (bean == null) {
            return;
        }
        mData = bean;
        tvTitle.setText(bean.getTitle());
        if (StringUtils.toDouble(bean.getShow_price()) <= 0) {
            tvPriceView.setVisibility(View.GONE);
            tvMasterPrice.setText("免费");
        } else {
            tvPriceView.setVisibility(View.VISIBLE);
            tvMasterPrice.setText(bean.getShow_price());
        }
        ImageLoader.getLoader().GlideAvataUrlImg(this, bean.getAvatar(), nivMasterAvata);
        btnMasterGrade.setText(bean.getLevel());
        tvMasterName.setText(bean.getNickname());
        tvContent.setText(bean.getIntro());
        // is_star 1 shows 已收藏; any other value shows 收藏.
        tvCollects.setText(bean.getIs_star() == 1 ? "已收藏" : "收藏");
        // The lessons go into the adapter, which openLesson reads by position.
        mHourAdapter.addNewData(bean.getClass_hour());
        // Each load replaces both containers' fragments. commitAllowingStateLoss lets the commit
        // run even after state has been saved, and that commit may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.f_list2, new CourseDetailsFragment(bean.getBody(), 0))
                .replace(R.id.f_list3, new CourseEvaluationListFragment(0, mId))
                .commitAllowingStateLoss();
    }

    /**
     * The request shows the server's message itself.
     */
    @Override
    public void getError(int code, String msg) {

    }

    /**
     * A bought course plays the lesson here; otherwise a free course or the trial lesson (sort 1)
     * opens the lesson player, and any other lesson does nothing.
     */
    private void openLesson(CourseDetBean.ClassHourBean hour) {
        // is_user 1 marks a bought course; every one of its lessons plays in place after its play
        // info is fetched.
        if (mData.getIs_user() == 1) {
            mPresenter.getCoursePlayInfo(hour.getId(), new CommonBack<HourBean>() {
                @Override
                public void getSucc(HourBean data) {
                    if (data == null) {
                        return;
                    }
                    // Runs only after play info arrives. It sets the flag on exactly the tapped
                    // lesson, matched by reference, clears it on all others, then redraws the
                    // list.
                    for (CourseDetBean.ClassHourBean item : mHourAdapter.getData()) {
                        item.setIshour(item == hour);
                    }
                    mHourAdapter.notifyDataSetChanged();
                    mPlayerModel = new SuperPlayerModel();
                    // The player is given the returned video_id as its url.
                    mPlayerModel.url = data.getVideo_id();
                    mPlayerModel.title = data.getTitle();
                    mSuperPlayerView.playWithModel(mPlayerModel);
                }

                @Override
                public void getError(int code, String msg) {
                    toast(msg);
                }
            });
        } else if (StringUtils.toDouble(mData.getShow_price()) <= 0 || hour.getSort() == 1) {
            // Reached when the course is not bought but is free, or when the lesson has sort 1.
            // state is 0 for a free course and 1 otherwise: price "0" gives 0, and price "30" with
            // sort 1 gives 1. Other lessons of a paid course skip this branch, so nothing opens.
            Bundle bundle = new Bundle();
            bundle.putString("id", hour.getId());
            bundle.putInt("state", StringUtils.toDouble(mData.getShow_price()) <= 0 ? 0 : 1);
            // Passes the lecturer's user id, not the master id.
            bundle.putInt("user_id", mData.getUser_id());
            openActivity(CourseHourFreeActivity.class, bundle);
        }
    }

    /**
     * 0 简介, 1 课时, 2 评价: the chosen tab is coloured and underlined, and only its content shows.
     */
    private void tabLayout(int type) {
        // The active tab gets #29BBAC text and its underline; the others get #333333 and none. A
        // type outside 0 to 2 leaves every section and the review button hidden.
        tvSynopsis.setTextColor(Color.parseColor(type == 0 ? "#29BBAC" : "#333333"));
        vSynopsisView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        tvLesson.setTextColor(Color.parseColor(type == 1 ? "#29BBAC" : "#333333"));
        vLessonView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tvAssess.setTextColor(Color.parseColor(type == 2 ? "#29BBAC" : "#333333"));
        vAssessView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        fList2.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        rlvType.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        fList3.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ivToEvaluate.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_right, R.id.ll_synopsis, R.id.ll_lesson, R.id.ll_assess, R.id.iv_toevaluate,
            R.id.niv_master_avata, R.id.iv_play_btn, R.id.ll_buying_coursess, R.id.ll_collections})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_synopsis:
                tabLayout(0);
                break;
            case R.id.ll_lesson:
                tabLayout(1);
                break;
            case R.id.ll_assess:
                tabLayout(2);
                break;
            case R.id.iv_toevaluate:
                if (mData != null) {
                    Routes.goEvaluate(mActivity, mData);
                }
                break;
            case R.id.niv_master_avata:
                if (mData != null) {
                    Routes.goMasterDetails(mActivity, mData.getMaster_id());
                }
                break;
            case R.id.iv_play_btn:
                // Paused playback resumes. Otherwise the last loaded lesson starts again from its
                // model. With no model or an empty url, the tap does nothing.
                if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE)
                    mSuperPlayerView.onResume();
                else if (mPlayerModel != null && !TextUtils.isEmpty(mPlayerModel.url))
                    mSuperPlayerView.playWithModel(mPlayerModel);
                break;
            case R.id.ll_collections:
                if (mData == null) {
                    // return instead of break has the same effect here, since nothing follows the
                    // switch.
                    return;
                }
                // The reply's is_star is written into mData and into the label, so the shown state
                // follows the server's answer rather than being flipped locally.
                mPresenter.courseStar(mId, new CommonBack<StarBean>() {
                    @Override
                    public void getSucc(StarBean bean) {
                        if (bean != null) {
                            mData.setIs_star(bean.getIs_star());
                            tvCollects.setText(bean.getIs_star() == 1 ? "已收藏" : "收藏");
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
                // iv_right: bound only.
                break;
        }
    }

    /**
     * 购买课程: creates the course order; a free one ends on its result page, a priced one goes to
     * payment.
     */
    private void buy() {
        // Nothing happens before the course has loaded or when the login check fails.
        if (mData == null || !AccountManger.getInstance().checkLogin(mActivity)) {
            return;
        }
        // A bought course is never ordered again; a toast shows instead.
        if (mData.getIs_user() == 1) {
            toast("您已购买该课程");
            return;
        }
        Map<String, Object> orderInfo = new HashMap<>();
        // order_info is sent as a JSON string of this map. For example, id "12" becomes
        // {"course_id":"12"}.
        orderInfo.put("course_id", mId);
        Map<String, Object> params = new HashMap<>();
        // order_type 2 marks a course order, and is_wholesale is always 0 from this screen.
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
        Intent intent;
        // Free or paid is decided from the loaded price, not from the order. A free course goes to
        // PayResultActivity as FreeCourse; a paid one goes to PaymentActivity as Course with the
        // order number.
        if (StringUtils.toDouble(mData.getShow_price()) <= 0) {
            intent = new Intent(this, PayResultActivity.class);
            bundle.putSerializable("CommodityType", PayResultActivity.CommodityType.FreeCourse);
            bundle.putString("order_money", order.getPayable_money());
        } else {
            intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("order_sn", order.getOrder_sn());
            intent.putExtra("order_money", order.getPayable_money());
            // order_timeout is multiplied by 1000 and sent as a string; for example, 900 becomes
            // "900000".
            intent.putExtra("cancel_time", String.valueOf(order.getOrder_timeout() * 1000));
            bundle.putSerializable("CommodityType", PayResultActivity.CommodityType.Course);
        }
        // Merges the bundle into the intent's extras. Both paths carry id and CommodityType, and
        // order_money ends up as an extra either way.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void goPayError(int code, BaseResponseBean bean, Exception e, String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player that was playing or paused is resumed. A floating window is switched back
        // to the in-page window when the screen returns.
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
        // A floating player keeps playing while this screen is paused; other modes pause.
        if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSuperPlayerView != null) {
            // The player is always released; resetPlayer then runs only when the mode is not
            // float.
            mSuperPlayerView.release();
            if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT)
                mSuperPlayerView.resetPlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onStartFullScreenPlay() {
        // Full screen hides the title bar and page content; onStopFullScreenPlay shows both again.
        llytTitle.setVisibility(View.GONE);
        llView.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        llytTitle.setVisibility(View.VISIBLE);
        llView.setVisibility(View.VISIBLE);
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
}
