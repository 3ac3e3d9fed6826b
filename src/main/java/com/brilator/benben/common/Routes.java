/*
 * Turns each navigation request into an explicit Intent for one target screen and starts it from
 * the caller's Context. Every public method is static: it picks the target Activity class,
 * attaches any arguments as extras under fixed string keys, and calls startActivity, except
 * goQiGongSetting, which starts for a result. Two private startActivity helpers cover the plain
 * launch and the launch with a prepared Bundle; many routes build their Intent inline instead,
 * with the same effect. The keys written here are a contract with the receiving activities, which
 * have to read the exact same names with the same value types.
 */
package com.brilator.benben.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.framwork.base.BaseGoto;
import com.brilator.benben.ui.common.activity.findpwd.ForgetPasswordActivity;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.brilator.benben.ui.common.activity.register.RegisterActivity;
import com.brilator.benben.ui.user.activity.EvaluateActivity;
import com.brilator.benben.ui.user.activity.MaritalEmotionActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.WebViewActicity;
import com.brilator.benben.ui.user.activity.address.AddAddressActivity;
import com.brilator.benben.ui.user.activity.address.AddressActivity;
import com.brilator.benben.ui.user.activity.advisory.AdvisoryActivity;
import com.brilator.benben.ui.user.activity.attention.MyAttentionActivity;
import com.brilator.benben.ui.user.activity.bind.BindActivity;
import com.brilator.benben.ui.user.activity.bind.BindPayActivity;
import com.brilator.benben.ui.user.activity.collect.CollectCourseActivity;
import com.brilator.benben.ui.user.activity.coupon.CouPonActivity;
import com.brilator.benben.ui.user.activity.feedback.FeedbackRecordActicity;
import com.brilator.benben.ui.user.activity.master.MasterDetailsActivity;
import com.brilator.benben.ui.user.activity.matching.MatchingMasterActivity;
import com.brilator.benben.ui.user.activity.matching.MatchingStartActivity;
import com.brilator.benben.ui.user.activity.me.AboutActivity;
import com.brilator.benben.ui.user.activity.me.ChangePwdActivity;
import com.brilator.benben.ui.user.activity.me.ChangePwdVerificationCodeActivity;
import com.brilator.benben.ui.user.activity.me.ConfirmModifyPhoneActivity;
import com.brilator.benben.ui.user.activity.me.DeviceActicity;
import com.brilator.benben.ui.user.activity.me.FeedbackActivity;
import com.brilator.benben.ui.user.activity.me.ModifyPasswordActivity;
import com.brilator.benben.ui.user.activity.me.ModifyPhoneActivity;
import com.brilator.benben.ui.user.activity.me.SettingActivity;
import com.brilator.benben.ui.user.activity.message.NoticeActivity;
import com.brilator.benben.ui.user.activity.mycurricum.MyCurriculumActivity;
import com.brilator.benben.ui.user.activity.password.PasswordUpActivity;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.brilator.benben.ui.user.activity.persondetail.PersonDetailActivity;
import com.brilator.benben.ui.user.activity.qigong.QiGongMasterActivity;
import com.brilator.benben.ui.user.activity.qigong.QiGongSettingActivity;
import com.brilator.benben.ui.user.activity.recharge.RechargeActivity;
import com.brilator.benben.ui.user.activity.search.SearchActivity;
import com.brilator.benben.ui.user.activity.search.SearchResultActivity;
import com.brilator.benben.ui.user.activity.shaidandetails.ShaidanDetailsActivity;
import com.brilator.benben.ui.user.activity.university.CourseDetailsActivity;
import com.brilator.benben.ui.user.activity.userextension.MyUserExtensionActivity;
import com.brilator.benben.ui.user.activity.userextension.UserPromotionRecordActivity;
import com.brilator.benben.ui.user.activity.wallet.UserWalletActivity;
import com.brilator.benben.ui.user.activity.wallet.UserWalltDetailActivity;
import com.brilator.benben.ui.user.activity.wallet.bean.MyMoneyBean;
import com.brilator.benben.ui.user.activity.withdraw.SubmitReviewActicity;
import com.brilator.benben.ui.user.activity.withdraw.WithdrawActivity;
import com.brilator.benben.ui.user.activity.withdraw.WithdrawDetailActivity;
import com.brilator.benben.ui.user.bean.CourseDetBean;

/**
 * Holds no state; each route is a static method, so callers write Routes.goX(context) without
 * creating an instance.
 */
public class Routes extends BaseGoto {
    public static void goLogin(Context context) {
        startActivity(context, LoginActivity.class);
    }

    public static void goRegister(Context context) {
        startActivity(context, RegisterActivity.class);
    }

    /**
     * Merges every entry of the given Bundle into the Intent's extras before launching; used by
     * routes that first collect several typed values in a Bundle.
     */
    private static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Plain launch with no extras and no intent flags, so the new screen joins the task of the
     * passed Context and finds no caller arguments.
     */
    private static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void goForgetPassword(Context context) {
        startActivity(context, ForgetPasswordActivity.class);
    }

    public static void goUserMain(Context context) {
        startActivity(context, UserMainActivity.class);
    }

    /**
     * Sends only the int extra "type"; the four-argument overload below is the one that also
     * carries a phone number and code.
     */
    public static void goModifyPassword(Context context, int type) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same target and "type" key as above, plus two string extras; a null phone or code is stored
     * as a null value under its key rather than left out.
     */
    public static void goModifyPassword(Context context, int type, String phone, String code) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * Example: goChangePwdVerificationCode(ctx, 2, t) lets the target read getIntExtra("type", -1)
     * as 2 and getStringExtra("title") as t, both delivered through the Bundle helper.
     */
    public static void goChangePwdVerificationCode(Context context, int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        startActivity(context, ChangePwdVerificationCodeActivity.class, bundle);
    }

    public static void goPasswordUp(Context context) {
        startActivity(context, PasswordUpActivity.class);
    }

    public static void goChangePwd(Context context) {
        startActivity(context, ChangePwdActivity.class);
    }

    /**
     * No-extras variant: PaymentActivity starts with none of the order keys and no CommodityType.
     */
    public static void goMembenrPaymet(Context context) {
        startActivity(context, PaymentActivity.class);
    }

    /**
     * The three order strings go straight onto the Intent, then putExtras merges the separate
     * Bundle's CommodityType entry alongside them, so the target sees all four extras in one set.
     */
    public static void goMembenrPaymet(Context context, String orderSn, String orderMoney, String cancelTime) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("order_money", orderMoney);
        intent.putExtra("cancel_time", cancelTime);
        Bundle bundle = new Bundle();
        // The enum constant travels as a Serializable, so the receiver reads it back with
        // getSerializableExtra("CommodityType") and a cast to PayResultActivity.CommodityType.
        bundle.putSerializable("CommodityType", PayResultActivity.CommodityType.Goods);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Delegates with group 0, so the feedback screen always receives a "group" extra from this
     * route instead of finding it absent.
     */
    public static void goFeedback(Context context) {
        goFeedback(context, 0);
    }

    public static void goFeedback(Context context, int group) {
        Bundle bundle = new Bundle();
        bundle.putInt("group", group);
        startActivity(context, FeedbackActivity.class, bundle);
    }

    public static void goAbout(Context context) {
        startActivity(context, AboutActivity.class);
    }

    public static void goString(Context context) {
        startActivity(context, SettingActivity.class);
    }

    public static void goMyCurriculum(Context context) {
        startActivity(context, MyCurriculumActivity.class);
    }

    /**
     * Takes an Activity but hands it on as a plain Context, so this is an ordinary launch with no
     * result expected.
     */
    public static void goNextUpdate(Activity activity) {
        startActivity(activity, ConfirmModifyPhoneActivity.class);
    }

    /**
     * Third PaymentActivity overload: an int "order_type" and a string "order_info", with neither
     * the "order_sn" keys nor a CommodityType, so which keys the target finds depends on the
     * overload used.
     */
    public static void goMembenrPaymet(Context context, int orderType, String orderInfo) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("order_info", orderInfo);
        context.startActivity(intent);
    }

    public static void foModifyPhone(Context context) {
        startActivity(context, ModifyPhoneActivity.class);
    }

    public static void goDevice(Context context) {
        startActivity(context, DeviceActicity.class);
    }

    /**
     * id travels as a String and tabtype as an int; reading either with the other type's getter
     * yields the default value instead of the sent one.
     */
    public static void goCourseDetails(Context context, String id, int tabtype) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tabtype", tabtype);
        context.startActivity(intent);
    }

    public static void goSearch(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens SearchResultActivity with the query text and the same int "type" key that goSearch
     * sends to SearchActivity.
     */
    public static void goSplashResult(Context context, String keyword , int type) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The CourseDetBean is serialized when the Intent is delivered, so the target works on its own
     * instance, not the caller's object.
     */
    public static void goEvaluate(Context context, CourseDetBean data) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The keys match the parameter names as written, including the snake_case "order_sn" also used
     * by one payment route.
     */
    public static void goShaidanDetails(Context context , int aid , String order_sn) {
        Intent intent = new Intent(context, ShaidanDetailsActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("order_sn", order_sn);
        context.startActivity(intent);
    }

    /**
     * isMatching is sent as an int, not a boolean, so the receiver reads it with getIntExtra.
     */
    public static void goMaritalEmotion(Context context,String keyword ,int id,int isMatching) {
        Intent intent = new Intent(context, MaritalEmotionActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("id", id);
        intent.putExtra("isMatching", isMatching);
        context.startActivity(intent);
    }

    /**
     * Same effect as the private two-argument helper, written inline; the routes from here through
     * goBinding build their Intents this way.
     */
    public static void goAdvisory(Context context) {
        context.startActivity(new Intent(context, AdvisoryActivity.class));
    }

    public static void goMatchingStart(Context context) {
        context.startActivity(new Intent(context, MatchingStartActivity.class));
    }

    public static void goMatchingMaster(Context context) {
        context.startActivity(new Intent(context, MatchingMasterActivity.class));
    }

    /**
     * The key is "Master_id" with a capital M; Bundle keys are case-sensitive, so the receiver has
     * to use exactly this spelling.
     */
    public static void goMasterDetails(Context context , int masterId) {
        Intent intent = new Intent(context, MasterDetailsActivity.class);
        intent.putExtra("Master_id",masterId);
        context.startActivity(intent);
    }

    public static void goQiGongMaster(Context context) {
        context.startActivity(new Intent(context, QiGongMasterActivity.class));
    }

    /**
     * Needs an Activity because startActivityForResult belongs to Activity; the result returns to
     * that activity's onActivityResult with requestCode 1, which is how the caller tells it apart
     * from other requests.
     */
    public static void goQiGongSetting(Activity context) {
        context.startActivityForResult(new Intent(context, QiGongSettingActivity.class) , 1);
    }

    public static void goPersonDetail(Context context) {
        context.startActivity(new Intent(context, PersonDetailActivity.class));
    }

    public static void goUserWallet(Context context) {
        context.startActivity(new Intent(context, UserWalletActivity.class));
    }

    /**
     * Two ints are sent, "type" and "mTypePage"; the second key keeps its m prefix, so readers
     * must use that exact string.
     */
    public static void goUserWalltDetail(Context context ,int type ,int mTypePage) {
        Intent intent = new Intent(context, UserWalltDetailActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("mTypePage",mTypePage);
        context.startActivity(intent);
    }

    public static void goUserPromotionRecord(Context context) {
        context.startActivity(new Intent(context, UserPromotionRecordActivity.class));
    }

    public static void goRecharge(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    /**
     * MyMoneyBean goes in whole under "data", the same key goEvaluate uses for a different bean
     * type, so each receiver casts to its own type.
     */
    public static void goWithdraw(Context context, MyMoneyBean bean) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void goWithdrawDetail(Context context) {
        context.startActivity(new Intent(context, WithdrawDetailActivity.class));
    }

    public static void goBindPay(Context context) {
        context.startActivity(new Intent(context, BindPayActivity.class));
    }

    /**
     * Only the int "type" is sent here; goBindPay above opens BindPayActivity with no extras at
     * all.
     */
    public static void goBinding(Context context , int type) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * 提交审核
     */
    public static void goSubmitReview(Context context) {
        context.startActivity(new Intent(context, SubmitReviewActicity.class));
    }

    /**
     * 我的关注
     */
    public static void goMyAttention(Context context) {
        context.startActivity(new Intent(context, MyAttentionActivity.class));
    }

    /**
     * 优惠券
     */
    public static void goCouPon(Context context) {
        context.startActivity(new Intent(context, CouPonActivity.class));
    }

    /**
     * 我的用户推广
     */
    public static void goMyUserExtension(Context context) {
        context.startActivity(new Intent(context, MyUserExtensionActivity.class));
    }

    /**
     * 收藏的课程
     */
    public static void goCollectCourse(Context context) {
        context.startActivity(new Intent(context, CollectCourseActivity.class));
    }

    /**
     * 地址管理
     */
    public static void goAddress(Context context) {
        context.startActivity(new Intent(context, AddressActivity.class));
    }

    /**
     * If address_id is null, putExtra stores a null value, so getStringExtra("address_id") returns
     * null on the other side; "type" is always present as an int.
     */
    public static void goAddAddress(Context context ,String address_id , int type) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("address_id",address_id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * 反馈记录
     */
    public static void goFeedbackRecord(Context context) {
        context.startActivity(new Intent(context, FeedbackRecordActicity.class));
    }

    /**
     * 网页链接
     */
    public static void goX5WebView(Context context, String url) {
        // The url is forwarded as given, with no check or encoding in this method.
        Intent intent = new Intent(context, WebViewActicity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Goes through the private helper like the first routes, which in effect matches the inline
     * launches above.
     */
    public static void goNotice(Context context) {
        startActivity(context, NoticeActivity.class);
    }
}
