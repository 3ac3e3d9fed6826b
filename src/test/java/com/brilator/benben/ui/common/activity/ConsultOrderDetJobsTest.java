/*
 * Drives the consult order detail screen against the stub server for each order status and for
 * both sides of an order: user 1 as the ordering user, and user 2 for the master's view. Each test
 * opens the screen through open, which waits until the server's order number is shown and the
 * prefetched cancel reasons have arrived. Actions then go through the bottom buttons, the confirm
 * dialog or the reasons popup. Results are checked on the screen, in the stub server's stored
 * order, and in the EventBus events this class records while registered.
 */
package com.brilator.benben.ui.common.activity;

import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.events.ConsultCancelEvent;
import com.brilator.benben.events.ConsultCompleteEvent;
import com.brilator.benben.events.ConsultDeleteEvent;
import com.brilator.benben.events.PaySuccEvent;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.message.ChatActivity;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.brilator.benben.ui.user.constshare.Constant;
import com.example.framwork.utils.SPUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A consult order's detail, and paying, cancelling, completing, deleting, contacting from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ConsultOrderDetJobsTest {

    /**
     * Fresh for each test; its order records are live objects, so changing one found here alters
     * what the next request returns.
     */
    private StubServer server;
    private final List<Object> events = new ArrayList<>();

    /**
     * Subscribing to Object catches every event posted on the default bus, since EventBus by
     * default also delivers an event to subscribers of its supertypes.
     */
    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is process-wide; without unregistering, this finished test instance
        // would go on receiving and holding later tests' events.
        EventBus.getDefault().unregister(this);
    }

    private ConsultOrderDetActivity open(String sn, boolean isUser) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultOrderDetActivity.class);
        intent.putExtra("id", sn);
        intent.putExtra("isUser", isUser);
        ConsultOrderDetActivity a = TestEnv.launch(intent);
        // Waiting for the order number means the detail reply has been applied, not just that the
        // activity was created.
        TestEnv.waitFor(() -> text(a, R.id.tv_orderNo).equals(sn));
        TestEnv.settle(); // the cancel reasons it prefetches, so a cancel tap finds them
        return a;
    }

    private static String text(ConsultOrderDetActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(ConsultOrderDetActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Taps the right-hand button of the most recent dialog, which confirms the action.
     */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fw_tv_dialog_right).performClick();
    }

    @Test
    public void headersCardsAndAmountsByStatus() {
        // Each row holds an order number, its header text and its header image resource, one row
        // per status; all are strings so that one array can hold them.
        String[][] cases = {
                {"SN2026000001", "订单待付款", String.valueOf(R.mipmap.ic_order_det_fukuan)},
                {"SN2026000005", "订单已取消", String.valueOf(R.mipmap.ic_order_det_quxiao)},
                {"SN2026000002", "订单进行中", String.valueOf(R.mipmap.ic_order_det_jinxingzhong)},
                {"SN2026000003", "订单待评价", String.valueOf(R.mipmap.ic_order_det_pingjia)},
                {"SN2026000004", "订单已完成", String.valueOf(R.mipmap.ic_order_det_yiwancheng)}};
        for (String[] c : cases) {
            ConsultOrderDetActivity a = open(c[0], true);
            assertEquals(c[1], text(a, R.id.tv_statusStr));
            assertEquals(Integer.parseInt(c[2]), shadowOf(((ImageView) a.findViewById(R.id.tv_statusImg)).getDrawable()).getCreatedFromResId());
            // On the user's side the master's card shows and the user's card is hidden.
            assertTrue(shown(a, R.id.ll_master) && !shown(a, R.id.ll_user));
            assertEquals("李明阳", text(a, R.id.tv_master_name));
            a.finish();
        }
        ConsultOrderDetActivity unpaid = open("SN2026000001", true);
        // The countdown reads 00:1x, between ten and twenty minutes left; with the 900 000 ms
        // window the pay test checks, it shows about 00:14.
        assertTrue(text(unpaid, R.id.tv_statusTips).startsWith("剩余时间：00:1"));
        assertEquals("恋爱复合", text(unpaid, R.id.tv_projectName));
        assertEquals("¥88.00", text(unpaid, R.id.tv_orderMoney));
        // This order has no discount, shown as -¥0.00, and the payable amount carries no currency
        // sign.
        assertEquals("-¥0.00", text(unpaid, R.id.tv_discountMoney));
        assertEquals("88.00", text(unpaid, R.id.tv_payableMoney));
        assertFalse(shown(unpaid, R.id.ll_payMoney));
        assertEquals("联系大师", text(unpaid, R.id.tv_bottom_left_btn));
        String before = text(unpaid, R.id.tv_statusTips);
        // Waits over two seconds of real time, then idles the main looper so a tick that fell due
        // has run and the shown time must have changed.
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestEnv.idle();
        assertFalse(before.equals(text(unpaid, R.id.tv_statusTips)));

        ConsultOrderDetActivity paid = open("SN2026000002", true);
        assertTrue(shown(paid, R.id.ll_payMoney) && shown(paid, R.id.ll_payTime));
        assertEquals("¥88.00", text(paid, R.id.tv_payMoney));
        assertEquals("余额支付", text(paid, R.id.tv_payType));

        // Status 1 on the stored order plus the identity flag set to true gives the master-side
        // labels after reopening: no bottom bar and 联系用户 on the left button.
        server.find("orders", "order_sn", "SN2026000002").addProperty("order_status", 1);
        SPUtils.getInstance().put(RuntimeEnvironment.getApplication(), Constant.IDENTITY, true);
        ConsultOrderDetActivity other = open("SN2026000002", true);
        assertFalse(shown(other, R.id.ll_bottom));
        assertEquals("联系用户", text(other, R.id.tv_bottom_left_btn));
    }

    @Test
    public void unknownOrderSaysSo() {
        // No isUser extra is given; the server holds no SN404, so only the toast is awaited.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultOrderDetActivity.class);
        intent.putExtra("id", "SN404");
        TestEnv.launch(intent);
        TestEnv.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payOpensPaymentAndPaySuccessReloads() {
        ConsultOrderDetActivity a = open("SN2026000001", true);
        assertEquals("去付款", text(a, R.id.tv_bottom_right_btn));
        a.findViewById(R.id.tv_bottom_right_btn).performClick();
        // The screen is started within the click, so the intent is read at once without waiting.
        Intent pay = TestEnv.nextStarted();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("SN2026000001", pay.getStringExtra("order_sn"));
        assertEquals("88.00", pay.getStringExtra("order_money"));
        // cancel_time is the remaining payment time in milliseconds: at most 900 000 (15 minutes),
        // and within ten seconds of that right after opening.
        long left = Long.parseLong(pay.getStringExtra("cancel_time"));
        assertTrue(String.valueOf(left), left > 890_000 && left <= 900_000);
        assertEquals(PayResultActivity.CommodityType.Consult, pay.getSerializableExtra("CommodityType"));

        // The stored order is made paid before the event, so the reload the event causes reads
        // status 2 and shows 订单进行中.
        server.find("orders", "order_sn", "SN2026000001").addProperty("order_status", 2);
        EventBus.getDefault().post(new PaySuccEvent(PayResultActivity.CommodityType.Consult, "SN2026000001"));
        TestEnv.waitFor(() -> text(a, R.id.tv_statusStr).equals("订单进行中"));
    }

    @Test
    public void paySuccessWhileServerSaysUnpaidStaysUnpaid() {
        ConsultOrderDetActivity a = open("SN2026000001", true);
        EventBus.getDefault().post(new PaySuccEvent(PayResultActivity.CommodityType.Consult, "SN2026000001"));
        TestEnv.settle();
        TestEnv.settle();
        // Two calls to this endpoint: one from open and one caused by the event; the server still
        // says unpaid, so the screen stays as it was.
        assertEquals(2, count(server, "v2/609897f93a667"));
        assertEquals("订单待付款", text(a, R.id.tv_statusStr));
        assertTrue(text(a, R.id.tv_statusTips).startsWith("剩余时间：00:1"));
        assertEquals("去付款", text(a, R.id.tv_bottom_right_btn));
    }

    /**
     * The latest popup window of the whole application, which is how the reasons popup is reached.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void cancelByUserAndByMaster() {
        ConsultOrderDetActivity a = open("SN2026000001", true);
        // On the user's side an unpaid order's cancel is the second right button, since the right
        // button is 去付款.
        a.findViewById(R.id.tv_bottom_right_two_btn).performClick();
        TestEnv.waitFor(() -> popup() != null && popup().isShowing());
        RecyclerView reasons = popup().getContentView().findViewById(R.id.rv_content);
        reasons.getChildAt(0).performClick();
        // Moves the looper clock on 100 ms so any delayed work from the selection has run before
        // confirming.
        TestEnv.advance(100);
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> text(a, R.id.tv_statusStr).equals("订单已取消"));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.stream().anyMatch(e -> e instanceof ConsultCancelEvent));
        // The first reason in the user's list is stored on the order.
        assertEquals("不想咨询了", server.find("orders", "order_sn", "SN2026000001").get("reason").getAsString());

        JsonObject order = server.find("orders", "order_sn", "SN2026000001");
        // The live record is set back to status 0 after the user's cancel, so the master can
        // cancel the same order.
        order.addProperty("order_status", 0);
        TestEnv.login(server, "2");
        ConsultOrderDetActivity master = open("SN2026000001", false);
        assertEquals("小明", ((TextView) master.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("取消订单", text(master, R.id.tv_bottom_right_btn));
        master.findViewById(R.id.tv_bottom_right_btn).performClick();
        // The popup is matched by a master-only reason, so the user's earlier popup, still the
        // latest until the new one opens, is not taken for it.
        TestEnv.waitFor(() -> popup() != null && popup().isShowing()
                && TestEnv.texts(popup().getContentView()).contains("暂时无法提供服务"));
        RecyclerView masterReasons = popup().getContentView().findViewById(R.id.rv_content);
        masterReasons.getChildAt(0).performClick();
        TestEnv.advance(100);
        popup().getContentView().findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> text(master, R.id.tv_statusStr).equals("订单已取消"));
        // The master's cancel stores -1 as the order status.
        assertEquals(-1, order.get("order_status").getAsInt());
    }

    @Test
    public void completeAsksThenAwaitsReview() {
        ConsultOrderDetActivity a = open("SN2026000002", true);
        a.findViewById(R.id.tv_bottom_right_btn).performClick();
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定完成订单吗?"));
        confirm();
        TestEnv.waitFor(() -> text(a, R.id.tv_statusStr).equals("订单待评价"));
        assertEquals("订单完成成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.stream().anyMatch(e -> e instanceof ConsultCompleteEvent));
        assertEquals(3, server.find("orders", "order_sn", "SN2026000002").get("order_status").getAsInt());
    }

    @Test
    public void deleteHidesForUserOnlyAndCloses() {
        ConsultOrderDetActivity a = open("SN2026000004", true);
        a.findViewById(R.id.tv_bottom_right_btn).performClick();
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除订单吗?"));
        confirm();
        TestEnv.waitFor(a::isFinishing);
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.stream().anyMatch(e -> e instanceof ConsultDeleteEvent));
        JsonObject order = server.find("orders", "order_sn", "SN2026000004");
        // Only the user's hidden flag is set and the order stays for the master, so user 2 still
        // gets a delete button below.
        assertEquals(1, order.get("hidden_user").getAsInt());
        assertFalse(order.has("hidden_master"));

        TestEnv.login(server, "2");
        ConsultOrderDetActivity master = open("SN2026000004", false);
        assertEquals("删除订单", text(master, R.id.tv_bottom_right_two_btn));
    }

    @Test
    public void contactOpensTheOrdersChat() {
        ConsultOrderDetActivity a = open("SN2026000002", true);
        a.findViewById(R.id.tv_bottom_left_btn).performClick();
        Intent chat = TestEnv.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the order: type 2 and the peer id consult_ plus the order number,
        // with the other side's name as nickName.
        assertEquals(2, chat.getIntExtra("type", 0));
        assertEquals("consult_SN2026000002", chat.getStringExtra("userId"));
        assertEquals("李明阳", chat.getStringExtra("nickName"));

        TestEnv.login(server, "2");
        ConsultOrderDetActivity master = open("SN2026000002", false);
        master.findViewById(R.id.tv_bottom_left_btn).performClick();
        // From the master's side the chat carries the user's name.
        assertEquals("小明", TestEnv.nextStarted().getStringExtra("nickName"));
    }
}
