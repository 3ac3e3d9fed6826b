/*
 * Drives order payment end to end against a stub server, as user 1. Each test opens
 * PaymentActivity or a course's details screen through Robolectric and taps through a pay method.
 * It then checks both the Intent that was started and the server's wallet, order, ledger and
 * purchase rows. payment, payByBalance, click and started hold the shared steps, and started must
 * be called in the order the screens open, because it waits for and checks the next started
 * activity. tearDown resets the Alipay test result, which only the Alipay test sets.
 */
package com.brilator.benben.ui.user.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.ConsultOrderDetActivity;
import com.brilator.benben.ui.user.activity.me.ChangePwdVerificationCodeActivity;
import com.brilator.benben.ui.user.activity.password.PasswordUpActivity;
import com.brilator.benben.ui.user.activity.university.CourseDetailsActivity;
import com.brilator.benben.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Paying an order by balance, WeChat and Alipay, a free course had when ordered, and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Order number of the seeded consult order; the payment Intent, order() and the result checks
     * all key on it.
     */
    private static final String SN = "SN2026000001";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // Logs in as user 1, the owner of the wallet that wallet() reads, so balance payments are
        // charged against it.
        TestEnv.login(server, "1");
    }

    @After
    public void tearDown() {
        // Without a test result PayTask fails, as the first half of the Alipay test shows, so
        // resetting keeps a success set there from reaching other tests.
        PayTask.setTestResult(null);
    }

    /**
     * The row returned is the server's own, so edits through it, as in wallet().addProperty,
     * change what the app is charged against, and later reads see payments.
     */
    private JsonObject wallet() {
        return server.find("wallets", "user_id", "1");
    }

    private JsonObject order() {
        return server.find("orders", "order_sn", SN);
    }

    /** PaymentActivity as the master's page opens it for the seeded 88.00 consult order. */
    private PaymentActivity payment() {
        // Builds the Intent the way the master's page does; cancel_time counts in milliseconds,
        // since advancing the clock 901 000 ms turns the countdown to 已超时.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("order_sn", SN);
        intent.putExtra("order_money", "88.00");
        intent.putExtra("cancel_time", "900000");
        Bundle bundle = new Bundle();
        // CommodityType travels as a Serializable in a Bundle; Consult is what makes the result
        // screen offer 查看订单 and open the consult order detail.
        bundle.putSerializable("CommodityType", PayResultActivity.CommodityType.Consult);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** Balance, 立即支付, and the password typed into the dialog that opens. */
    private void payByBalance(PaymentActivity payment, String password) {
        click(payment, R.id.tv_balancepay);
        click(payment, R.id.tv_payment);
        // The password dialog opens only after the account has been checked (with no pay password
        // PasswordUpActivity opens instead), so it is polled for rather than read at once.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.brilator.benben.dialog.PasswordDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the amount taken from order_money, here ¥88.00.
        assertTrue(TestEnv.texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("请输入支付密码", "¥88.00")));
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        // Typing the six digits is enough to submit them: the dialog has already closed, with no
        // confirm tap.
        assertFalse(dialog.isShowing());
    }

    /** A tap, then the frame after it (the bound clicks ignore a second tap in the same frame). */
    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        TestEnv.idle();
    }

    private Intent started(Class<?> cls) {
        // Polls because the next screen starts only after the server's reply has been handled.
        TestEnv.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        Intent intent = TestEnv.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void balancePaysOrderAndShowsResult() {
        PaymentActivity payment = payment();
        // The price shown is order_money as passed; WeChat is the default method, which is why
        // balance payments tap tv_balancepay first.
        assertEquals("88.00", ((android.widget.TextView) payment.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(((android.widget.CheckBox) payment.findViewById(R.id.cb_wechat)).isChecked());
        payByBalance(payment, "123456");
        Intent result = started(PayResultActivity.class);
        assertTrue(payment.isFinishing());
        // The seeded balance of 500.00 minus the 88.00 order leaves 412.00.
        assertEquals("412.00", wallet().get("user_money").getAsString());
        assertEquals(2, order().get("order_status").getAsInt());
        assertEquals(1, order().get("pay_status").getAsInt());
        // The newest ledger row is this payment, recorded as a negative change of -88.00.
        JsonObject last = server.list("ledger").get(server.list("ledger").size() - 1).getAsJsonObject();
        assertEquals("-88.00", last.get("change_money").getAsString());

        // The result screen of a consult order, then 查看订单
        PayResultActivity screen = TestEnv.launch(result);
        java.util.List<String> texts = TestEnv.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("支付成功", "订单支付成功", "查看订单",
                "支付方式：余额", "支付金额：¥88.00")));
        // For a consult order the result screen's button opens ConsultOrderDetActivity with the
        // order number as id and isUser set, and finishes itself.
        screen.findViewById(R.id.tv_look_member).performClick();
        Intent det = started(ConsultOrderDetActivity.class);
        assertEquals(SN, det.getStringExtra("id"));
        assertTrue(det.getBooleanExtra("isUser", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordOpensPhoneCheckAndShortBalanceStays() {
        PaymentActivity payment = payment();
        payByBalance(payment, "111111");
        // A wrong password opens phone verification (type 2, titled 验证手机号) with a 支付密码错误 toast,
        // and charges nothing.
        Intent verify = started(ChangePwdVerificationCodeActivity.class);
        assertEquals("验证手机号", verify.getStringExtra("title"));
        assertEquals(2, verify.getIntExtra("type", 0));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("500.00", wallet().get("user_money").getAsString());

        // Drops the live balance to 50.00, below the 88.00 price, so the next correct-password
        // attempt must fail.
        wallet().addProperty("user_money", "50.00");
        payByBalance(payment, "123456");
        TestEnv.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // A short balance keeps the payment screen open and the order unpaid.
        assertFalse(payment.isFinishing());
        assertEquals(0, order().get("pay_status").getAsInt());
        // 901 000 ms is just past the 900 000 ms cancel_time, so the countdown label reads 已超时.
        TestEnv.advance(901_000);
        assertEquals("已超时", ((android.widget.TextView) payment.findViewById(R.id.tv_pay_time)).getText().toString());
    }

    @Test
    public void balanceWithoutPayPasswordOpensSetting() {
        // An empty pay_password sends the balance tap to PasswordUpActivity with isSet true
        // instead of the password dialog.
        wallet().addProperty("pay_password", "");
        PaymentActivity payment = payment();
        click(payment, R.id.tv_balancepay);
        click(payment, R.id.tv_payment);
        Intent set = started(PasswordUpActivity.class);
        assertTrue(set.getBooleanExtra("isSet", false));
    }

    @Test
    public void weChatCachesTheOrderAndItsAnswerShowsResult() {
        PaymentActivity payment = payment();
        // No method is tapped, so the default WeChat path runs and calls v2/pay_wx.
        click(payment, R.id.tv_payment);
        TestEnv.waitFor(() -> server.calls.contains("v2/pay_wx"));
        // WeChat's answer later arrives at a freshly built WXPayEntryActivity with no extras, yet
        // it still reaches this order's result screen; pay kind 1, the commodity type name and the
        // order number are what this test sees cached before that.
        TestEnv.waitFor(() -> new CacheUtil().getPayKind() == 1);
        assertEquals("Consult", new CacheUtil().getPayCommodityType());
        assertEquals(SN, new CacheUtil().getPayOrderSn());
        assertFalse(payment.isFinishing());
        // Until WeChat answers, the payment screen stays open and the server's order stays unpaid.
        assertEquals(0, order().get("pay_status").getAsInt());

        // errCode -2 only toasts 支付失败; errCode 0 starts PayResultActivity with paymentType WXPAY.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(payResp(-2));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(payResp(0));
        Intent result = started(PayResultActivity.class);
        assertEquals(PaymentActivity.WXPAY, result.getIntExtra("paymentType", -1));
        PayResultActivity screen = TestEnv.launch(result);
        assertTrue(TestEnv.texts(screen.getWindow().getDecorView()).contains("支付方式：微信"));
    }

    /**
     * Builds a WeChat pay response in which only errCode is set.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void alipayCancelledStaysUnpaidUntilTestSwitch() {
        PaymentActivity payment = payment();
        click(payment, R.id.tv_ali);
        click(payment, R.id.tv_payment);
        // With no test result set, PayTask reports failure: 支付失败 is toasted and the screen stays.
        TestEnv.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payment.isFinishing());
        assertEquals(0, order().get("pay_status").getAsInt());

        // resultStatus 9000 makes the next attempt succeed, opening the result screen with
        // paymentType ZFBPAY.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        click(payment, R.id.tv_payment);
        Intent result = started(PayResultActivity.class);
        assertEquals(PaymentActivity.ZFBPAY, result.getIntExtra("paymentType", -1));
        assertTrue(payment.isFinishing());
        assertTrue(TestEnv.texts(TestEnv.launch(result).getWindow().getDecorView()).contains("支付方式：支付宝"));
        // The server's order still reads unpaid, since the success here comes from PayTask alone.
        assertEquals(0, order().get("pay_status").getAsInt());
    }

    /** Course id's details screen, once its details have been asked for. */
    private CourseDetailsActivity course(String id) {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CourseDetailsActivity.class);
        open.putExtra("id", id);
        CourseDetailsActivity course = Robolectric.buildActivity(CourseDetailsActivity.class, open).setup().get();
        // The details screen is only returned once its details request has reached the server.
        TestEnv.waitFor(() -> server.calls.contains("v2/609f95d4c71d7"));
        return course;
    }

    @Test
    public void courseBoughtByBalanceLeadsBackToTheCourse() {
        CourseDetailsActivity course = course("3");
        // The buy tap is repeated, idling after each, until v2/pay_order is called, since an early
        // tap may not reach it.
        TestEnv.waitFor(() -> { course.findViewById(R.id.ll_buying_coursess).performClick(); TestEnv.idle();
            return server.calls.contains("v2/pay_order"); });
        Intent pay = started(PaymentActivity.class);
        // Course 3 costs 129.00; the same 900000 cancel_time and the course id are passed on to
        // PaymentActivity.
        assertEquals("129.00", pay.getStringExtra("order_money"));
        assertEquals("900000", pay.getStringExtra("cancel_time"));
        assertEquals("3", pay.getStringExtra("id"));
        JsonObject order = server.find("orders", "order_sn", pay.getStringExtra("order_sn"));
        // The order the tap created is on the server with order_type 2.
        assertEquals(2, order.get("order_type").getAsInt());

        PaymentActivity payment = TestEnv.launch(pay);
        click(payment, R.id.tv_balancepay);
        click(payment, R.id.tv_payment);
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.brilator.benben.dialog.PasswordDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_password)).setText("123456");
        PayResultActivity screen = TestEnv.launch(started(PayResultActivity.class));
        // 500.00 minus 129.00 leaves 371.00.
        assertEquals("371.00", wallet().get("user_money").getAsString());
        assertTrue(TestEnv.texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("订单支付成功", "查看课程")));
        // For a course order the same button reads 查看课程 and reopens the course with its id.
        screen.findViewById(R.id.tv_look_member).performClick();
        Intent again = started(CourseDetailsActivity.class);
        assertEquals("3", again.getStringExtra("id"));
        assertTrue(server.where("purchases", "course_id", "3").size() == 1);
    }

    @Test
    public void freeCourseIsHadWhenOrdered() {
        CourseDetailsActivity course = course("2");
        // Here a single tap follows settle, so the details reply is in before the course is
        // ordered.
        TestEnv.settle();
        click(course, R.id.ll_buying_coursess);
        // A free course skips PaymentActivity and opens the result screen straight away, with the
        // purchase already recorded.
        PayResultActivity screen = TestEnv.launch(started(PayResultActivity.class));
        assertTrue(TestEnv.texts(screen.getWindow().getDecorView()).contains("您已获得免费学习资格\n请前往学习"));
        assertEquals(1, server.where("purchases", "course_id", "2").size());

        screen.findViewById(R.id.tv_look_member).performClick();
        CourseDetailsActivity again = TestEnv.launch(started(CourseDetailsActivity.class));
        TestEnv.settle();
        click(again, R.id.ll_buying_coursess);
        // Once the course is had, a second buy tap only toasts 您已购买该课程, and v2/pay_order has still
        // been called just once.
        assertEquals("您已购买该课程", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.calls.stream().filter("v2/pay_order"::equals).count());
    }
}
