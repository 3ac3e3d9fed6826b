/*
 * Shows the screen that confirms a finished payment and routes the user onward from it. The texts
 * depend on two inputs. One is the CommodityType read from the bundle. The other is the
 * paymentType int extra, which is one of PaymentActivity's BALANCE, WXPAY or ZFBPAY constants.
 * PaymentActivity.sevnPayResult fills the bundle with order_money and, depending on the type, id
 * or order_sn. initViewsAndEvents picks one layout variant per type and returns early, so only one
 * branch applies. onViewClicked later reads the same stored type and bundle to decide where to go.
 */
package com.brilator.benben.ui.user.activity.pay;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.utils.DateUtil;
import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.common.activity.ConsultOrderDetActivity;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.activity.my.IWantBiddingActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.university.CourseDetailsActivity;

import java.io.Serializable;

/**
 * Result screen reached after a payment; the two buttons lead either to the purchased item or back
 * to the main screen.
 */
public class PayResultActivity extends BaseActivity {


    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_look_member)
    TextView tvLookMember;
    @BindView(R.id.tv_payResult)
    TextView tvPayResult;
    @BindView(R.id.tv_goHome)
    TextView tvGoHome;
    /**
     * Kept so onViewClicked can read id or order_sn after setup; it stays null if no bundle was
     * delivered.
     */
    private Bundle mBundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_payment_result;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        mBundle = bundle;
        // A missing key yields null, which matches none of the typed branches and drops to the
        // generic layout at the end of initViewsAndEvents.
        mCommodityType = (CommodityType) bundle.getSerializable("CommodityType");
    }

    @Override
    protected void initViewsAndEvents() {

        if (mCommodityType == CommodityType.BIDDING) {
            initTitle("支付成功");
            tvPayResult.setText("竞价成功");
            tvLookMember.setText("查看排名");
            tvGoHome.setVisibility(View.VISIBLE);
            String str = "";
            // A missing extra defaults to 0, which equals PaymentActivity.BALANCE, so the balance
            // label is shown.
            int intExtra = getIntent().getIntExtra("paymentType", 0);

            // Any value other than the three constants leaves str empty, so the row shows only the
            // label prefix.
            switch (intExtra) {
                case PaymentActivity.BALANCE:
                    str = "余额";
                    break;
                case PaymentActivity.WXPAY:
                    str = "微信";
                    break;
                case PaymentActivity.ZFBPAY:
                    str = "支付宝";
                    break;
            }
            tvPaymentType.setText("支付方式：" + str);
            // Inserts order_money into an HTML font tag so the amount is drawn in the accent
            // colour. For example, "12.50" is shown as ¥12.50. The value is read from mBundle, so
            // this branch needs the bundle that PaymentActivity attaches.
            tvPaymentTime.setText(Html.fromHtml(String.format("支付金额：<font color=\"#F03B5D\">¥%s", mBundle.getString("order_money"))));

            // Returning here keeps the generic fallback below from overwriting the title and rows.
            return;
        } else if (mCommodityType == CommodityType.FreeCourse) {
            initTitle("支付成功");

            tvPayResult.setText("您已获得免费学习资格\n请前往学习");
            // A free course has no payment method or amount, so both rows are hidden rather than
            // left empty.
            tvPaymentType.setVisibility(View.GONE);
            tvPaymentTime.setVisibility(View.GONE);
            tvLookMember.setText("立即学习");
            tvGoHome.setVisibility(View.VISIBLE);
            return;
        } else if (mCommodityType == CommodityType.Course) {
            initTitle("支付成功");
            String str = "";
            tvPayResult.setText("订单支付成功");
            tvLookMember.setText("查看课程");
            tvGoHome.setVisibility(View.VISIBLE);
            int intExtra = getIntent().getIntExtra("paymentType", 0);

            switch (intExtra) {
                case PaymentActivity.BALANCE:
                    str = "余额";
                    break;
                case PaymentActivity.WXPAY:
                    str = "微信";
                    break;
                case PaymentActivity.ZFBPAY:
                    str = "支付宝";
                    break;
            }
            tvPaymentType.setText("支付方式：" + str);
            tvPaymentTime.setText(Html.fromHtml(String.format("支付金额：<font color=\"#F03B5D\">¥%s", mBundle.getString("order_money"))));
            return;
        } else if (mCommodityType == CommodityType.BIDDING || mCommodityType == CommodityType.Consult || mCommodityType == CommodityType.Goods) {
            initTitle("支付成功");
            String str = "";
            tvPayResult.setText("订单支付成功");
            tvLookMember.setText("查看订单");
            tvGoHome.setVisibility(View.VISIBLE);
            int intExtra = getIntent().getIntExtra("paymentType", 0);

            switch (intExtra) {
                case PaymentActivity.BALANCE:
                    str = "余额";
                    break;
                case PaymentActivity.WXPAY:
                    str = "微信";
                    break;
                case PaymentActivity.ZFBPAY:
                    str = "支付宝";
                    break;
            }
            tvPaymentType.setText("支付方式：" + str);
            tvPaymentTime.setText(Html.fromHtml(String.format("支付金额：<font color=\"#F03B5D\">¥%s", mBundle.getString("order_money"))));
            return;
        }

        // Fallback for VIP, or for a null type. It shows the current device time instead of an
        // amount, so it does not need mBundle.
        initTitle("支付结果");
        String str = "";
        int intExtra = getIntent().getIntExtra("paymentType", 0);


        switch (intExtra) {
            case PaymentActivity.BALANCE:
                str = "余额";
                break;
            case PaymentActivity.WXPAY:
                str = "微信";
                break;
            case PaymentActivity.ZFBPAY:
                str = "支付宝";
                break;
        }
        tvPaymentType.setText("支付方式：" + str);

        tvPaymentTime.setText("支付时间：" + DateUtil.getInstance().getCurDateStr());
    }


    /**
     * Set in getBundleData; the click handler branches on it.
     */
    private CommodityType mCommodityType;

    @OnClick({R.id.tv_look_member, R.id.tv_goHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_member:
                // Closes any open CourseDetailsActivity first, then opens course details again for
                // the bought id.
                if (mCommodityType == CommodityType.FreeCourse || mCommodityType == CommodityType.Course) {
                    if (mBundle != null) {
                        ActivityUtils.finishActivity(CourseDetailsActivity.class);
                        String id = mBundle.getString("id");
                        Routes.goCourseDetails(mActivity, id, 1);
                    }
                } else if (mCommodityType == CommodityType.Consult) {
                    Bundle bundle = new Bundle();
                    // The consult detail screen takes the order number under the key "id".
                    bundle.putString("id", mBundle.getString("order_sn"));
                    bundle.putBoolean("isUser", true);
                    openActivity(ConsultOrderDetActivity.class, bundle);

                } else if (mCommodityType == CommodityType.BIDDING) {
                    // For bidding, the bidding screen is closed and no new screen is opened; this
                    // screen then finishes below.
                    ActivityUtils.finishActivity(IWantBiddingActivity.class);
                } else if (mCommodityType == CommodityType.Goods) {
                    // Opens the order list in a web view, with the current user's token appended
                    // as a query parameter.
                    Routes.goX5WebView(mActivity, "https://shop.example/#/pages/order/order-list/all-order/index?token=" + AccountManger.getInstance().getUserInfo().user_token);
                }
                // Result 100 is the code PaymentActivity.onActivityResult checks for, together
                // with request code 200.
                setResult(100);
                finish();
                break;
            case R.id.tv_goHome:
                // Finishes every activity except UserMainActivity, this one included, without
                // setting a result.
                ActivityUtils.finishOtherActivities(UserMainActivity.class);
                break;
        }
    }

    /**
     * Travels between screens in a Bundle under the key "CommodityType". VIP has no dedicated
     * branch here and uses the generic layout.
     */
    public enum CommodityType implements Serializable {

        VIP,
        FreeCourse,
        Course,
        BIDDING,
        Goods,
        Consult
    }
}
