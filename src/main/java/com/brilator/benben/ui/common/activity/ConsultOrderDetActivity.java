/*
 * Shows one consultation order's details and runs the actions allowed for its status. The order id
 * and the isUser flag come from the launching bundle. initViewsAndEvents builds three presenters:
 * one loads the detail into getSucc, one fetches cancel reasons, and one sends delete, complete
 * and cancel requests. getSucc stores the bean and calls showData, which fills the header, both
 * parties' info, the amounts and the bottom buttons. onClick reads the same stored bean to pick
 * each button's action. A successful complete or cancel, or a matching pay or evaluate event,
 * reloads the detail, and showData runs again.
 */
package com.brilator.benben.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.calendar.base.TimeUtil1;
import com.brilator.benben.R;
import com.brilator.benben.app.AppApplication;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.common.interfaces.CommonBackLoading;
import com.brilator.benben.common.utils.ImageLoader;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.events.ConsultCancelEvent;
import com.brilator.benben.events.ConsultCompleteEvent;
import com.brilator.benben.events.ConsultDeleteEvent;
import com.brilator.benben.events.ConsultEvaluateSuccEvent;
import com.brilator.benben.events.PaySuccEvent;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.adapter.CancelOrderAdapter;
import com.brilator.benben.ui.common.bean.CancelBean;
import com.brilator.benben.ui.common.bean.ConsultOrderDetBean;
import com.brilator.benben.ui.common.presenter.ConsultOrderDetPresenter;
import com.brilator.benben.ui.divination.activity.home.SeeEvaluateActivity;
import com.brilator.benben.ui.divination.bean.EvaluateTagBean;
import com.brilator.benben.ui.user.activity.ConsultEvaluateActivity;
import com.brilator.benben.ui.user.activity.message.ChatActivity;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.brilator.benben.ui.user.adapter.ServiceTypeAdapter;
import com.brilator.benben.ui.user.constshare.Constant;
import com.brilator.benben.widget.MyNiceImageView;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives the detail request's result through its CommonBack callbacks, getSucc and getError.
 */
public class ConsultOrderDetActivity extends BaseActivity implements CommonBack<ConsultOrderDetBean> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_statusImg)
    ImageView tvStatusImg;
    @BindView(R.id.tv_statusStr)
    TextView tvStatusStr;
    @BindView(R.id.tv_statusTips)
    TextView tvStatusTips;
    @BindView(R.id.niv_avatar)
    MyNiceImageView nivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.niv_master_avatar)
    MyNiceImageView nivMasterAvatar;
    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.btn_master_grade)
    Button btnMasterGrade;
    @BindView(R.id.rbv_master_star)
    RatingBar rbvMasterStar;
    @BindView(R.id.tv_master_score)
    TextView tvMasterScore;
    @BindView(R.id.tv_master_content)
    TextView tvMasterContent;
    @BindView(R.id.ll_master)
    LinearLayout llMaster;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_orderMoney)
    TextView tvOrderMoney;
    @BindView(R.id.tv_discountMoney)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_payableMoney)
    TextView tvPayableMoney;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_bottom_left_btn)
    TextView tvBottomLeftBtn;
    @BindView(R.id.tv_bottom_right_two_btn)
    TextView tvBottomRightTwoBtn;
    @BindView(R.id.tv_bottom_right_btn)
    TextView tvBottomRightBtn;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.ll_payMoney)
    LinearLayout llPayMoney;
    @BindView(R.id.ll_payTime)
    LinearLayout llPayTime;
    @BindView(R.id.ll_payType)
    LinearLayout llPayType;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Loads the order detail, first in initViewsAndEvents and again on every reload after a status
     * change.
     */
    ConsultOrderDetPresenter mOrderDetPresenter;

    /**
     * Holds the order id. It is sent as order_sn to payment and evaluation, and incoming events
     * are matched against it.
     */
    String mId = "";
    /**
     * Defaults to true when the bundle lacks the flag. When true, this screen shows the master's
     * card and the user-side actions.
     */
    boolean isUser = true;
    /**
     * Stays null until the first reason fetch succeeds. Each bean stores its own selection flag,
     * and the popup's adapter shares this same list, so the list is both the data and the
     * selection state.
     */
    private List<CancelBean> mCancelBeans;
    /**
     * Built on first use in showCancelOrder and reused after that, so the reasons and listeners
     * set at that time stay in place.
     */
    private EasyPopup mCancelOrderDialog;
    /**
     * Set only by getSucc. onClick reads it for every bottom button, so the buttons rely on a
     * detail load having succeeded first.
     */
    private ConsultOrderDetBean mConsultOrderDetBean;
    private ConsultOrderDetPresenter mOrderPresenter;
    private ConsultOrderDetPresenter mReasonPresenter;
    private ServiceTypeAdapter mTypeAdapter;

    @Override
    protected void getBundleData(Bundle extras) {
        // Bundle.getString returns null when the key is missing, and that null replaces the empty
        // default.
        mId = extras.getString("id");
        isUser = extras.getBoolean("isUser", true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_det;
    }

    @Override
    protected View topView() {
        return titleBar;
    }

    @Override
    protected boolean titleBarTranslucent() {
        return true;
    }

    @Override
    protected boolean titleIsWhite() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("订单详情");

        // The left button's label comes from the stored identity preference, not from isUser. That
        // preference and isUser are read separately.
        if (SPUtils.getInstance().getBoolean(AppApplication.mContext, Constant.IDENTITY)) {//   大师端
            tvBottomLeftBtn.setText("联系用户");
        } else {//   用户端
            tvBottomLeftBtn.setText("联系大师");
        }

        // Its callback's isLoading value is the third argument passed to getCancelData. A true
        // value marks a fetch started by the user rather than the silent prefetch.
        mReasonPresenter = new ConsultOrderDetPresenter(this, new CommonBackLoading<List<CancelBean>>() {
            @Override
            public void getSucc(List<CancelBean> musicBeans, boolean isLoading, Object dialog) {
                // Once the popup exists, its adapter is bound to the old list, so a later fetch
                // leaves mCancelBeans alone and the adapter and the selection logic keep using the
                // same object.
                if (mCancelOrderDialog == null) {
                    mCancelBeans = musicBeans;
                }
                // Only a fetch started from showCancelOrder (isLoading true) reopens the popup.
                // The silent prefetch in showData just stores the list, and only until the popup
                // has been built on it.
                if (isLoading) {
                    showCancelOrder();
                }
            }

            @Override
            public void getError(int code, String msg, boolean isLoading, Object dialog) {

            }
        });
        // The detail fetch starts here, and its result arrives in this activity's getSucc or
        // getError.
        mOrderDetPresenter = new ConsultOrderDetPresenter(mActivity);
        mOrderDetPresenter.getDetData(mId, isUser, this);
        // A separate presenter handles the order changes: delete, complete and cancel.
        mOrderPresenter = new ConsultOrderDetPresenter(mActivity);

    }

    @Override
    public void getSucc(ConsultOrderDetBean consultOrderDetBean) {
        // Each successful load replaces the stored bean and redraws the whole screen from it.
        mConsultOrderDetBean = consultOrderDetBean;
        showData();
    }

    @Override
    public void getError(int code, String msg) {

    }

    private void showData() {
        // A null result leaves every view as it was.
        if (mConsultOrderDetBean != null) {
            //  个人信息
            if (isUser) {
                // A user sees the master's card and a master sees the user's card, so each side
                // sees the other party.
                llUser.setVisibility(View.GONE);
                llMaster.setVisibility(View.VISIBLE);
                ImageLoader.getLoader().GlideAvataUrlImg(mActivity, mConsultOrderDetBean.getAvatar(), nivMasterAvatar);
                tvMasterName.setText(mConsultOrderDetBean.getNickname());
                btnMasterGrade.setText(mConsultOrderDetBean.getLevel());
                // The stars are half the score and the label shows the whole score. For example,
                // a score of 7 gives 3 stars and the label "7.0分".
                int masterStar = StringUtils.toInt(mConsultOrderDetBean.getScore() / 2);
                rbvMasterStar.setSelectedNumber(masterStar);
                tvMasterScore.setText(StringUtils.toInt(mConsultOrderDetBean.getScore()) + ".0分");
                tvMasterContent.setText(mConsultOrderDetBean.getIntro());
                // Service names arrive as one comma-separated string. For example, "A,B" becomes
                // two tags named A and B.
                if (!TextUtils.isEmpty(mConsultOrderDetBean.getCnames())){
                    String[] split = mConsultOrderDetBean.getCnames().split(",");
                    List<EvaluateTagBean> mTypes = new ArrayList<>();
                    for (String s : split) {
                        EvaluateTagBean tagBean = new EvaluateTagBean();
                        tagBean.setName(s);
                        mTypes.add(tagBean);
                    }
                    // The adapter is created once and reused when the detail reloads.
                    if (mTypeAdapter==null) {
                        mTypeAdapter = new ServiceTypeAdapter();
                        rlvType.setAdapter(mTypeAdapter);
                    }
                    mTypeAdapter.addNewData(mTypes);
                }

            } else {
                llUser.setVisibility(View.VISIBLE);
                llMaster.setVisibility(View.GONE);
                ImageLoader.getLoader().GlideAvataUrlImg(mActivity, mConsultOrderDetBean.getHead_img(), nivAvatar);
                tvName.setText(mConsultOrderDetBean.getUser_nickname());
            }

            tvProjectName.setText(mConsultOrderDetBean.getCname());
            tvOrderMoney.setText("¥" + mConsultOrderDetBean.getOrder_money());
            tvDiscountMoney.setText("-¥" + mConsultOrderDetBean.getCoupon_money());
            // Unlike the other two amounts, the payable amount is shown without a currency prefix.
            tvPayableMoney.setText(mConsultOrderDetBean.getPayable_money());
            tvOrderNo.setText(mConsultOrderDetBean.getOrder_sn());
            tvCreateTime.setText(mConsultOrderDetBean.getCreate_time());

            // 0        待付款
            // -1       已取消
            // 2        进行中
            // 3        待评价
            // 4        已完成
            if (mConsultOrderDetBean.getPay_status() == 1) {
                llPayMoney.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                tvPayMoney.setText("¥" + mConsultOrderDetBean.getPayable_money());
                tvPayType.setText(mConsultOrderDetBean.getPay_type());
                tvPayTime.setText(mConsultOrderDetBean.getPay_time());
            } else {
                llPayMoney.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);
            }
            // The bottom bar is shown first, and only the default branch hides it. An order status
            // outside 0, -1, 2, 3 and 4 therefore shows no buttons.
            llBottom.setVisibility(View.VISIBLE);
            switch (mConsultOrderDetBean.getOrder_status()) {
                case 0:
                    tvStatusStr.setText("订单待付款");
                    tvStatusImg.setImageResource(R.mipmap.ic_order_det_fukuan);
                    // cancel_time is in seconds and is scaled to milliseconds to compare with the
                    // clock. Only a deadline still ahead shows the countdown and starts the timer.
                    if (mConsultOrderDetBean.getCancel_time() * 1000L > System.currentTimeMillis()) {
                        tvStatusTips.setText("剩余时间：" + TimeUtil1
                                .getGapTime(mConsultOrderDetBean.getCancel_time() * 1000L - System.currentTimeMillis()));
                        scheduleTimeout();
                    } else {
                        tvStatusTips.setText("");
                    }
                    // A user gets pay on the right button and cancel on the second button, while a
                    // master gets cancel on the right button. onClick follows the same mapping for
                    // status 0.
                    if (isUser) {
                        tvBottomRightBtn.setText("去付款");
                        tvBottomRightBtn.setTextColor(mActivity.getResources().getColor(R.color.white));
                        tvBottomRightBtn.setBackgroundResource(R.drawable.bg_29bbac_999);
                        tvBottomRightTwoBtn.setVisibility(View.VISIBLE);
                        tvBottomRightTwoBtn.setBackgroundResource(R.drawable.bg_f1f1f1_999);
                        tvBottomRightTwoBtn.setText("取消订单");
                    } else {
                        tvBottomRightBtn.setText("取消订单");
                        tvBottomRightBtn.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
                        tvBottomRightBtn.setBackgroundResource(R.drawable.bg_f1f1f1_999);
                        tvBottomRightTwoBtn.setVisibility(View.GONE);
                    }
                    tvBottomRightBtn.setVisibility(View.VISIBLE);
                    tvBottomLeftBtn.setVisibility(View.GONE);
                    // Prefetches the cancel reasons without opening the popup. The second argument
                    // is 1 for a user and 2 for a master.
                    mReasonPresenter.getCancelData(mId, isUser ? 1 : 2, false);
                    break;
                case -1:
                    tvStatusStr.setText("订单已取消");
                    tvStatusTips.setText("订单已取消，期待您的下次咨询");
                    tvStatusImg.setImageResource(R.mipmap.ic_order_det_quxiao);
                    tvBottomRightBtn.setText("删除订单");
                    tvBottomRightBtn.setVisibility(View.VISIBLE);
                    tvBottomRightBtn.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
                    tvBottomRightBtn.setBackgroundResource(R.drawable.bg_f1f1f1_999);
                    tvBottomRightTwoBtn.setVisibility(View.GONE);
                    tvBottomLeftBtn.setVisibility(View.GONE);
                    break;
                case 3:
                    tvStatusStr.setText("订单待评价");
                    tvStatusTips.setText("等待用户对您此次服务的评价");
                    tvStatusImg.setImageResource(R.mipmap.ic_order_det_pingjia);
                    // Only the user can rate the order, so a master at status 3 has just the
                    // contact button.
                    if (isUser) {
                        tvBottomRightBtn.setText("去评价");
                        tvBottomRightBtn.setTextColor(mActivity.getResources().getColor(R.color.white));
                        tvBottomRightBtn.setVisibility(View.VISIBLE);
                        tvBottomRightBtn.setBackgroundResource(R.drawable.bg_29bbac_999);
                    } else {
                        tvBottomRightBtn.setVisibility(View.GONE);
                    }
                    tvBottomRightTwoBtn.setVisibility(View.GONE);
                    tvBottomLeftBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvStatusStr.setText("订单进行中");
                    tvStatusTips.setText("您的订单正在进行中");
                    tvStatusImg.setImageResource(R.mipmap.ic_order_det_jinxingzhong);
                    tvBottomRightBtn.setText("确认完成");
                    tvBottomRightBtn.setVisibility(View.VISIBLE);
                    tvBottomRightBtn.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
                    tvBottomRightBtn.setBackgroundResource(R.drawable.bg_f1f1f1_999);
                    tvBottomRightTwoBtn.setVisibility(View.GONE);
                    tvBottomLeftBtn.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // A user deletes with the right button. A master views the evaluation with the
                    // right button and deletes with the second button, which matches the status 4
                    // branches in onClick.
                    if (isUser) {
                        tvBottomRightBtn.setText("删除订单");
                        tvBottomRightBtn.setVisibility(View.VISIBLE);
                        tvBottomRightBtn.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
                        tvBottomRightBtn.setBackgroundResource(R.drawable.bg_f1f1f1_999);
                        tvBottomRightTwoBtn.setVisibility(View.GONE);
                    } else {
                        tvBottomRightBtn.setText("查看评价");
                        tvBottomRightBtn.setVisibility(View.VISIBLE);
                        tvBottomRightBtn.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
                        tvBottomRightBtn.setBackgroundResource(R.drawable.bg_f1f1f1_999);
                        tvBottomRightTwoBtn.setText("删除订单");
                        tvBottomRightTwoBtn.setVisibility(View.VISIBLE);
                        tvBottomRightTwoBtn.setBackgroundResource(R.drawable.bg_f1f1f1_999);
                    }
                    tvStatusStr.setText("订单已完成");
                    tvStatusTips.setText("您的订单已完成");
                    tvStatusImg.setImageResource(R.mipmap.ic_order_det_yiwancheng);
                    tvBottomLeftBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    llBottom.setVisibility(View.GONE);
                    break;
            }

        }

    }

    /**
     * Serves as both the first delay and the repeat period of the countdown.
     */
    private static final long TIMEOUT_MILLS = 1000L; // ms
    /**
     * Created with the activity, it runs its tasks on one background thread until onDestroy
     * cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Set once, on the first scheduleTimeout call, and never cleared.
     */
    private boolean timeoutScheduled;
    /**
     * Runs on the timer thread, so the label update is posted to the UI thread. Each run
     * recomputes the time left from the clock instead of counting down a stored value.
     */
    private TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            // Skips the tick when the view or the bean is missing.
            if (tvStatusTips != null && mConsultOrderDetBean != null) {
                if (mConsultOrderDetBean.getCancel_time() * 1000L > System.currentTimeMillis()) {
                    runOnUiThread(() -> tvStatusTips.setText("剩余时间：" + TimeUtil1
                            .getGapTime(mConsultOrderDetBean.getCancel_time() * 1000L - System.currentTimeMillis())));

                } else {
                    // Stops the task once the deadline passes. The label keeps the last countdown
                    // text it showed.
                    cancel();
                }
            }
        }
    };

    /**
     * A TimerTask can be scheduled only once, and scheduling it again throws
     * IllegalStateException. The flag makes repeated showData calls for an unpaid order reuse the
     * task that is already running.
     */
    public void scheduleTimeout() {
        if (!timeoutScheduled) {
            timeoutScheduled = true;
            timer.schedule(timeoutTask, TIMEOUT_MILLS, TIMEOUT_MILLS);
        }
    }

    /**
     * Cancels only the task. The timer thread keeps running until onDestroy cancels the Timer
     * itself.
     */
    public void cancel() {
        timeoutTask.cancel();
    }

    /**
     * 支付
     */
    @Subscribe
    public void paySucc(PaySuccEvent e){
        // Only a consultation payment whose orderSn equals this order's id triggers a reload.
        // Events for other orders are ignored.
        if (e.commodityType == PayResultActivity.CommodityType.Consult && TextUtils.equals(e.orderSn,mId)){
            if (mOrderDetPresenter != null) {
                mOrderDetPresenter.getDetData(mId, isUser, this);
            }
        }
    }

    /**
     * 评价
     */
    @Subscribe
    public void evaluateSucc(ConsultEvaluateSuccEvent e){
        // Uses the same rule as paySucc: only this consultation order's evaluation reloads the
        // detail, so the status moves on from awaiting evaluation.
        if (e.commodityType == PayResultActivity.CommodityType.Consult && TextUtils.equals(e.orderSn,mId)){
            if (mOrderDetPresenter != null) {
                mOrderDetPresenter.getDetData(mId, isUser, this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the task first and then the timer's thread, before the base class tears down the
        // activity.
        cancel();
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tv_bottom_left_btn, R.id.tv_bottom_right_btn, R.id.tv_bottom_right_two_btn})
    public void onClick(View view) {
        // The bundle is prefilled with the order id for the views that need it, such as
        // SeeEvaluateActivity. The contact branch clears it first.
        Bundle b = new Bundle();
        b.putString("id", mId);
        switch (view.getId()) {
            case R.id.tv_bottom_left_btn: // 联系
                b.clear();
                // Both sides pass group_id as the chat id. Only the nickname differs, and it is
                // always the other party's.
                b.putInt("type", 2);
                if (isUser) {
                    b.putString("userId", mConsultOrderDetBean.getGroup_id());
                    b.putString("nickName", mConsultOrderDetBean.getNickname());
                } else {
                    b.putString("userId", mConsultOrderDetBean.getGroup_id());
                    b.putString("nickName", mConsultOrderDetBean.getUser_nickname());
                }
                openActivity(ChatActivity.class, b);
                break;
            case R.id.tv_bottom_right_btn:
                // Dispatches on the stored status, so each action matches the label showData gave
                // the button. For a master at status 3 this button is hidden, and its branch does
                // nothing.
                switch (mConsultOrderDetBean.getOrder_status()) {
                    case 0:
                        if (isUser) {
                            Bundle b2 = new Bundle();
                            Intent intent = new Intent(this, PaymentActivity.class);
                            intent.putExtra("order_sn", mId);
                            intent.putExtra("order_money", mConsultOrderDetBean.getPayable_money());
                            // Passes the time left as milliseconds computed at the tap. For
                            // example, a deadline 60 s ahead gives "60000".
                            intent.putExtra("cancel_time", String.valueOf(mConsultOrderDetBean.getCancel_time() * 1000L - System.currentTimeMillis()));
                            // The commodity type goes in as a Serializable extra next to the order
                            // fields.
                            b2.putSerializable("CommodityType", PayResultActivity.CommodityType.Consult);
                            intent.putExtras(b2);
                            startActivity(intent);
                        } else {
                            showCancelOrder();        //  取消订单
                        }
                        break;
                    case 2:
                        completeOrder(); //  完成订单
                        break;
                    case 3:
                        if (isUser) {
                            // 评价
                            Bundle b2 = new Bundle();
                            b2.putString("order_sn", mId);
                            openActivity(ConsultEvaluateActivity.class, b2);
                        }
                        break;
                    case 4:
                        if (isUser) {
                            deleteOrder();    // 删除订单
                        } else {
                            // b still holds only the order id here.
                            openActivity(SeeEvaluateActivity.class, b);
                        }
                        break;
                    case -1:
                        deleteOrder();    // 删除订单
                        break;

                }
                break;

            case R.id.tv_bottom_right_two_btn:
                // This button is visible only for a user at status 0 and a master at status 4, so
                // only those branches act.
                switch (mConsultOrderDetBean.getOrder_status()) {
                    case 0:
                        if (isUser) {
                            showCancelOrder();        //  取消订单
                        }
                        break;
                    case 4:
                        if (!isUser) {
                            deleteOrder();    // 删除订单
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Asks for confirmation first. Only a successful delete tells other screens through
        // EventBus, shows a toast and closes this screen, and an error leaves the screen open.
        showTwoDialog("提示", "确定删除订单吗?", "取消", "确定", new QuickActivity.IDialogListener() {

            @Override
            public void rightClick() {
                dismissQuickDialog();
                mOrderPresenter.deleteOrder(mId, isUser, new CommonBack<Object>() {
                    @Override
                    public void getSucc(Object o) {
                        //  发送状态改变消息
                        EventBus.getDefault().post(new ConsultDeleteEvent(PayResultActivity.CommodityType.Consult, mId));
                        toast("订单删除成功");
                        finish();
                    }

                    @Override
                    public void getError(int code, String msg) {

                    }
                });
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    /**
     * 完成订单
     */
    private void completeOrder() {
        // After confirmation and a successful request, sends ConsultCompleteEvent and reloads the
        // detail so showData redraws the buttons for the new status. An error changes nothing.
        showTwoDialog("提示", "确定完成订单吗?", "取消", "确定", new QuickActivity.IDialogListener() {

            @Override
            public void rightClick() {
                dismissQuickDialog();
                mOrderPresenter.completeOrder(mId, new CommonBack<Object>() {
                    @Override
                    public void getSucc(Object o) {
                        //  发送状态改变消息
                        EventBus.getDefault().post(new ConsultCompleteEvent(PayResultActivity.CommodityType.Consult, mId));
                        toast("订单完成成功");
                        //  返回调取数据接口
                        mOrderDetPresenter.getDetData(mId, isUser, ConsultOrderDetActivity.this);
                    }

                    @Override
                    public void getError(int code, String msg) {

                    }
                });
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    /**
     * 取消订单
     */
    private void showCancelOrder() {
        // Without reasons, this starts a loading fetch and returns. That fetch's callback calls
        // this method again once mCancelBeans is set.
        if (mCancelBeans == null) {
            mReasonPresenter.getCancelData(mId, isUser ? 1 : 2, true);
            return;
        }
        // Building the popup only once keeps the selections made in the list when the popup is
        // closed and opened again.
        if (mCancelOrderDialog == null) {

            //   初始化取消订单弹窗
            mCancelOrderDialog = EasyPopup.create()
                    .setContentView(this, R.layout.dialog_cancel_order)
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHeight(ConvertUtils.dp2px(355))
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.5f)
                    .setFocusAndOutsideEnable(true)
                    .apply();

            RecyclerView rvContent = mCancelOrderDialog.findViewById(R.id.rv_content);
            TextView tvConfirm = mCancelOrderDialog.findViewById(R.id.tv_confirm);
            TextView tvCancel = mCancelOrderDialog.findViewById(R.id.tv_cancel);

            CancelOrderAdapter adapter = new CancelOrderAdapter(mCancelBeans);
            rvContent.setAdapter(adapter);
            rvContent.setItemAnimator(null);

            // Works as a single-choice toggle. For example, with reasons A and B and A selected,
            // tapping B clears all flags, selects B and refreshes the list, while tapping A again
            // just clears it.
            adapter.setOnItemClickListener((adapter2, view, position) -> {
                if (mCancelBeans.get(position).isSelect()) {
                    mCancelBeans.get(position).setSelect(false);
                    adapter2.notifyItemChanged(position);
                } else {
                    for (CancelBean cancelBean : mCancelBeans) {
                        cancelBean.setSelect(false);
                    }
                    mCancelBeans.get(position).setSelect(true);
                    adapter2.notifyDataSetChanged();
                }
            });
            tvCancel.setOnClickListener(v -> mCancelOrderDialog.dismiss());
            // Takes the first selected reason. An empty result means nothing is selected, or the
            // selected reason's text is empty, and either case blocks the request.
            tvConfirm.setOnClickListener(v -> {
                //  获取原因
                String mReason = "";
                for (CancelBean mCancelBean : mCancelBeans) {
                    if (mCancelBean.isSelect()) {
                        mReason = mCancelBean.getReason();
                        break;
                    }
                }
                if (TextUtils.isEmpty(mReason)) {
                    toast("请选择取消原因");
                    return;
                }
                //  提交取消并关闭弹窗
                mOrderPresenter.cancelOrder(mId, mReason, new CommonBack<Object>() {
                    @Override
                    public void getSucc(Object o) {
                        //  发送状态改变消息
                        EventBus.getDefault().post(new ConsultCancelEvent(PayResultActivity.CommodityType.Consult, mId));
                        toast("订单取消成功");
                        //  返回调取数据接口
                        mOrderDetPresenter.getDetData(mId, isUser, ConsultOrderDetActivity.this);
                    }

                    @Override
                    public void getError(int code, String msg) {

                    }
                });
                // Closes the popup as soon as the request is sent, without waiting for its result.
                mCancelOrderDialog.dismiss();
            });
        }
        // Anchors the popup to the bottom of the root layout each time it is shown.
        mCancelOrderDialog.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 点击返回键的时候调用此方法
     */
    @Override
    public void onBackPressed() {
        // Back closes an open cancel popup first. Only when the popup is closed does back leave
        // the screen.
        if (mCancelOrderDialog != null && mCancelOrderDialog.isShowing()) {
            mCancelOrderDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 关闭页面前先关闭弹窗
     */
    @Override
    public void finish() {
        // While the popup is showing, finish only dismisses it, so another finish call is needed
        // to close the activity.
        if (mCancelOrderDialog != null && mCancelOrderDialog.isShowing()) {
            mCancelOrderDialog.dismiss();
        } else {
            super.finish();
        }
    }

}
