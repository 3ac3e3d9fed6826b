/*
 * Drives the consult-order screen against the stub server under Robolectric, logged in as user 1.
 * Each test launches the screen in setUp, then reads a tab's list through the pager's fragment and
 * acts on its rows. The helpers list, sns, row and tab all read the screen field, so a test that
 * builds or recreates the activity must reassign screen before calling them. The tests cover
 * filtering by tab and the link to the order detail, reloading after recreation, opening payment
 * and reloading on a pay-success event, and a cancel-reason popup whose choice reaches the clicked
 * order.
 */
package com.brilator.benben.ui.divination.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.events.PaySuccEvent;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.ConsultOrderDetActivity;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.example.framwork.base.BaseFragmentAdapter;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The user's consult orders by tab, with pay and cancel in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ConsultOrderJobsTest {

    /**
     * Stub backend; tests edit its stored lists directly to change what later replies contain.
     */
    private StubServer server;
    /**
     * Reassigned whenever a test builds or recreates the activity, because every helper below
     * looks up views through this field.
     */
    private ConsultOrderActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // Login comes before launch so the screen's first list request is made as user 1.
        TestEnv.login(server, "1");
        screen = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), ConsultOrderActivity.class));
    }

    private RecyclerView list(int tab) {
        // Reaches the list inside a tab's page: the adapter gives the fragment at that index and
        // its view holds rv_content. If that page's view has not been created yet, getView returns
        // null and this throws.
        ViewPager pager = screen.findViewById(R.id.vp_content);
        return ((BaseFragmentAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_content);
    }

    /** The order numbers the tab shows, once its reply arrived. */
    private List<String> sns(int tab) {
        List<String> out = new ArrayList<>();
        // The prefix is five characters long, so a text such as 订单编号：SN2026000002 yields
        // SN2026000002; status labels and button texts lack the prefix and are skipped.
        for (String t : TestEnv.texts(list(tab))) if (t.startsWith("订单编号：")) out.add(t.substring(5));
        return out;
    }

    private View row(int tab, String sn) {
        RecyclerView rv = list(tab);
        // Only attached children are searched, so a row scrolled out of view is not found; the
        // 3000dp-tall qualifier keeps all rows laid out. With no match, the AssertionError below
        // fails the test.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (TestEnv.texts(rv.getChildAt(i)).contains("订单编号：" + sn)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + sn);
    }

    private void tab(int index) {
        RecyclerView tips = screen.findViewById(R.id.rlv_tip);
        // Taps the tip at that index in the tab strip, then idles so the page switch and its
        // request start.
        tips.getChildAt(index).performClick();
        TestEnv.idle();
    }

    @Test
    public void tabsFilterTheUsersOrders() {
        assertEquals("咨询订单", ((TextView) screen.findViewById(R.id.center_title)).getText().toString());
        // Tab 0 shows all five of the user's orders, and SN2026000002 is listed before
        // SN2026000001.
        TestEnv.waitFor(() -> sns(0).size() == 5);
        assertEquals("SN2026000002", sns(0).get(0));
        // Each order's status picks its row content: the unpaid order shows its price, pay and
        // cancel buttons and a countdown, while the others show confirm, review or delete.
        List<String> first = TestEnv.texts(row(0, "SN2026000001"));
        assertTrue(first.toString(), first.containsAll(java.util.Arrays.asList("恋爱复合", "88.00", "李明阳", "待付款", "去付款", "取消订单")));
        assertTrue(first.toString(), first.stream().anyMatch(t -> t.startsWith("剩余时间：")));
        assertTrue(TestEnv.texts(row(0, "SN2026000002")).contains("确认完成"));
        assertTrue(TestEnv.texts(row(0, "SN2026000003")).contains("去评价"));
        assertTrue(TestEnv.texts(row(0, "SN2026000004")).contains("删除订单"));
        assertTrue(TestEnv.texts(row(0, "SN2026000005")).contains("删除订单"));

        // Tabs 1 to 4 each show exactly one order, and only[t - 1] is the expected one; for
        // example, tab 3 expects SN2026000003.
        String[] only = {"SN2026000001", "SN2026000002", "SN2026000003", "SN2026000004"};
        for (int t = 1; t <= 4; t++) {
            tab(t);
            // Copied into an effectively final local so the lambda can capture it.
            int tabIndex = t;
            TestEnv.waitFor(() -> sns(tabIndex).size() == 1);
            assertEquals(only[t - 1], sns(t).get(0));
        }

        // another user's order is not listed; a user without orders sees the no-data view
        server.list("orders").get(0).getAsJsonObject().addProperty("user_id", 3);
        tab(1);
        TestEnv.waitFor(() -> sns(1).isEmpty());
        // The list still has texts even though sns is empty, so what it shows carries no order
        // number.
        assertTrue(TestEnv.texts(list(1)).toString(), TestEnv.texts(list(1)).size() > 0);

        // Tab 0 has not been reloaded, so its row for SN2026000002 is still present. Tapping it
        // starts the detail screen with the order number as id and isUser set.
        row(0, "SN2026000002").performClick();
        Intent det = TestEnv.nextStarted();
        assertEquals(ConsultOrderDetActivity.class.getName(), det.getComponent().getClassName());
        assertEquals("SN2026000002", det.getStringExtra("id"));
        assertTrue(det.getBooleanExtra("isUser", false));
    }

    @Test
    public void aRecreatedScreenListsTheChosenTabsOrdersAgain() {
        // Builds a second activity from the same intent through a controller, so the test can
        // recreate it.
        ActivityController<ConsultOrderActivity> controller = Robolectric.buildActivity(ConsultOrderActivity.class, screen.getIntent()).setup();
        screen = controller.get();
        TestEnv.waitFor(() -> sns(0).size() == 5);
        // The returned latch holds back the reply to that endpoint until it is counted down, so
        // the tab 2 load is still pending when recreate runs.
        CountDownLatch reply = TestEnv.hold(server, "v2/60988f2969211");
        tab(2);
        controller.recreate();
        reply.countDown();
        screen = controller.get();
        // The recreated screen lists tab 2's single order again, so both the chosen tab and its
        // load survive recreation.
        TestEnv.waitFor(() -> sns(2).size() == 1);
        assertEquals("SN2026000002", sns(2).get(0));
    }

    @Test
    public void payOpensPaymentAndPaySuccessReloads() {
        TestEnv.waitFor(() -> sns(0).size() == 5);
        // tv_btnOne is the pay button of the unpaid row.
        row(0, "SN2026000001").findViewById(R.id.tv_btnOne).performClick();
        Intent pay = TestEnv.nextStarted();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("SN2026000001", pay.getStringExtra("order_sn"));
        assertEquals("88.00", pay.getStringExtra("order_money"));
        // The parsed value must lie above 890000 and at most 900000, which leaves 10000 of slack
        // for time that passes during the test.
        long left = Long.parseLong(pay.getStringExtra("cancel_time"));
        assertTrue(String.valueOf(left), left > 890_000 && left <= 900_000);
        assertEquals(PayResultActivity.CommodityType.Consult, pay.getSerializableExtra("CommodityType"));

        // The stored status is changed before the event is posted, so the reload that the event
        // triggers receives the new status.
        JsonObject order = server.find("orders", "order_sn", "SN2026000001");
        order.addProperty("order_status", 2);
        EventBus.getDefault().post(new PaySuccEvent(PayResultActivity.CommodityType.Consult, "SN2026000001"));
        TestEnv.waitFor(() -> TestEnv.texts(row(0, "SN2026000001")).contains("确认完成"));
    }

    private PopupWindow reasons() {
        // The application shadow's latest popup window, which here is the cancel-reason sheet; it
        // is null before any popup has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void cancelNeedsReasonAndEachCancelReachesItsOwnOrder() {
        // Appends a sixth order cloned from the unpaid one; it lands at index 5 and gets its own
        // id and number. The two rows then differ only in those fields, so each cancel must reach
        // the clicked order.
        server.list("orders").add(server.find("orders", "order_sn", "SN2026000001").deepCopy());
        JsonObject second = server.list("orders").get(5).getAsJsonObject();
        second.addProperty("id", 6);
        second.addProperty("order_sn", "SN2026000006");
        // Tab 0 is tapped again until six rows appear, because the first load may already have
        // been answered before the sixth order was added.
        TestEnv.waitFor(() -> {
            if (sns(0).size() == 6) return true;
            tab(0); // a refresh is refused while the first load's is still running
            return false;
        });

        // tv_btnTwo is the cancel button of the row.
        row(0, "SN2026000001").findViewById(R.id.tv_btnTwo).performClick();
        TestEnv.waitFor(() -> reasons() != null && reasons().isShowing());
        View popup = reasons().getContentView();
        RecyclerView rv = popup.findViewById(R.id.rv_content);
        assertEquals(java.util.Arrays.asList("不想咨询了", "信息填写错误", "大师回复太慢", "其他原因"), TestEnv.texts(rv));
        // Confirming with no reason chosen shows a prompt toast and leaves the sheet open.
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(reasons().isShowing());
        // Three taps on the second reason toggle its tick to visible, hidden, then visible again;
        // advance(100) lets each tap take effect before the check.
        for (int visible : new int[] {View.VISIBLE, View.INVISIBLE, View.VISIBLE}) {
            rv.getChildAt(1).performClick();
            TestEnv.advance(100);
            assertEquals(visible, rv.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
        }
        // The second reason is the one left ticked, and the server stores it together with status
        // -1.
        popup.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, server.find("orders", "order_sn", "SN2026000001").get("order_status").getAsInt());
        assertEquals("信息填写错误", server.find("orders", "order_sn", "SN2026000001").get("reason").getAsString());
        TestEnv.waitFor(() -> !TestEnv.texts(row(0, "SN2026000001")).contains("取消订单"));

        // The toast is reset so the wait below cannot be satisfied by the first cancel's toast.
        ShadowToast.reset();
        row(0, "SN2026000006").findViewById(R.id.tv_btnTwo).performClick();
        TestEnv.idle();
        // The same popup content view is used again, and confirming without a new selection still
        // cancels SN2026000006.
        popup.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, server.find("orders", "order_sn", "SN2026000006").get("order_status").getAsInt());
    }
}
