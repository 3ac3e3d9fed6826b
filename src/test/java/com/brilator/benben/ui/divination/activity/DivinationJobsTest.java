/*
 * Runs the master side of the app under Robolectric against the stub server. It covers switching
 * roles from the user main screen and back, the master dashboard, searching orders, cancelling,
 * completing, reviewing and deleting orders from the list and detail screens, and the messages
 * tab. The public static helpers wrap taps, text reads, dialog answers, row lookup and the picker
 * result for use by other tests. masterMain logs in as account "2" and confirms the role switch.
 * Most tests check both the screen and the order rows the stub server stores. tearDown logs the IM
 * out and stops the server.
 */
package com.brilator.benben.ui.divination.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.ConsultOrderDetActivity;
import com.brilator.benben.ui.common.activity.SplashActivity;
import com.brilator.benben.ui.divination.activity.home.ConsultOrderActivity;
import com.brilator.benben.ui.divination.activity.home.SeeEvaluateActivity;
import com.brilator.benben.ui.divination.adapter.DivinationOrderAdapter;
import com.brilator.benben.ui.divination.bean.DivinationHomeOrderBean;
import com.brilator.benben.ui.divination.fragment.home.ConsultOrderListFragment;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.constshare.Constant;
import com.brilator.benben.ui.user.activity.message.NoticeActivity;
import com.example.framwork.utils.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The master log-in and both role switches, the dashboard, order search and handling an order. */
@RunWith(RobolectricTestRunner.class)
public class DivinationJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    @After
    public void tearDown() {
        logoutIm();
        server.stop();
    }

    /** Leaves the in-process IM (its user outlives the test). */
    public static void logoutIm() {
        // Both callbacks are empty, so the logout result is ignored and a failed logout does not
        // fail the teardown.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    // ---- shared by the master-side tests ----


    public static void click(View view) {
        view.performClick();
        // Every helper tap runs TestEnv.idle afterwards, so callers look at the screen only after
        // the work the tap posted.
        TestEnv.idle();
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // activity has no such id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest two-button dialog's right (true) or left button pressed, its texts before. */
    public static List<String> answer(boolean right) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The texts are gathered before the press because the press may dismiss the dialog.
        // Callers search this list for the prompt they expect.
        List<String> texts = TestEnv.texts(dialog.getWindow().getDecorView());
        click(dialog.findViewById(right ? R.id.fw_tv_dialog_right : R.id.fw_tv_dialog_left));
        return texts;
    }

    /** M logs in, opens the me tab and switches to the master side; the master main screen. */
    public static DivinationMainActivity masterMain(StubServer server) {
        // Account "2" is the one whose me tab shows the switch row; account "1" gets none (see
        // switchRowHiddenForUserAndCancelKeepsRole).
        TestEnv.login(server, "2");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        TestEnv.settle(); // the home tab's coupon offer shows first
        click(main.findViewById(R.id.tv_tab_my));
        click(main.findViewById(R.id.tv_switch));
        // The right button confirms. The dialog must have carried the switch-to-master prompt.
        assertTrue(answer(true).contains("是否切换成大师角色？"));
        Intent next = TestEnv.nextStarted();
        assertEquals(DivinationMainActivity.class.getName(), next.getComponent().getClassName());
        // The role flag is already stored as true in shared preferences when the master screen is
        // started.
        assertTrue(SPUtils.getInstance().getBoolean(RuntimeEnvironment.getApplication(), Constant.IDENTITY));
        return TestEnv.launch(next);
    }

    public static void waitForToast(String text) {
        TestEnv.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row's view at that position, scrolled into the list. */
    public static View row(RecyclerView list, int position) {
        // Scrolling posts work, so idle first. Measuring and laying out at a fixed 1080 by 4000
        // then makes the row's view holder exist. If the row is still not bound, the lookup
        // returns null and itemView throws NullPointerException.
        list.scrollToPosition(position);
        TestEnv.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the last view showing that text under root. */
    public static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The last match is taken when several views hold the text. With no match the size is 0,
        // the index is -1, and get throws IndexOutOfBoundsException.
        click(found.get(found.size() - 1));
    }

    /** Clicks open, then answers the gallery it opened with the file picked (the gallery's 800 ms guard reset first). */
    public static void pickFile(Activity activity, View open, File file) throws ReflectiveOperationException {
        // lastClickTime is a private static long in DoubleUtils. Setting it to 0 keeps an earlier
        // tap from making the picker ignore this one.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(open);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        while (gallery.requestCode == -1) gallery = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // The reply carries one LocalMedia with the file's absolute path, packed by
        // PictureSelector.putIntentResult and delivered as RESULT_OK.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        TestEnv.idle();
    }

    // ---- helpers of this class ----

    private static List<DivinationHomeOrderBean> orders(RecyclerView list) {
        // Reads the adapter's backing list rather than laid-out rows, so the size counts every
        // loaded order.
        return ((DivinationOrderAdapter) list.getAdapter()).getData();
    }

    private static String button(RecyclerView list, int position) {
        // tv_btnTwo is each row's action button, and its text depends on the order status.
        return ((TextView) row(list, position).findViewById(R.id.tv_btnTwo)).getText().toString();
    }

    private RecyclerView homeList(DivinationMainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_content);
        // Waits until the adapter exists and holds five orders. Tests that scan for a status index
        // into this full list.
        TestEnv.waitFor(() -> list.getAdapter() != null && orders(list).size() == 5);
        return list;
    }

    /**
     * Opens an order's detail directly as the master (isUser false).
     */
    private ConsultOrderDetActivity detail(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultOrderDetActivity.class);
        intent.putExtra("id", sn);
        intent.putExtra("isUser", false);
        ConsultOrderDetActivity det = TestEnv.launch(intent);
        // The order number showing means the detail has loaded.
        TestEnv.waitFor(() -> sn.equals(text(det, R.id.tv_orderNo)));
        return det;
    }

    private JsonObject order(String sn) {
        // The stub server's stored row, so tests can check saved state as well as screen text.
        return server.find("orders", "order_sn", sn);
    }

    // ---- tests ----

    @Test
    public void switchRowHiddenForUserAndCancelKeepsRole() {
        TestEnv.login(server, "1");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_my));
        assertEquals(View.GONE, main.findViewById(R.id.tv_switch).getVisibility());

        // Logging in as "2" in the same test replaces the account "1" session.
        TestEnv.login(server, "2");
        UserMainActivity mMain = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        TestEnv.settle(); // the home tab's coupon offer shows first
        click(mMain.findViewById(R.id.tv_tab_my));
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.tv_switch).getVisibility());
        click(mMain.findViewById(R.id.tv_switch));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The left button cancels. The dialog closes, nothing starts, and the role flag stays
        // false.
        answer(false);
        assertFalse(dialog.isShowing());
        assertNull(TestEnv.nextStarted());
        assertFalse(SPUtils.getInstance().getBoolean(RuntimeEnvironment.getApplication(), Constant.IDENTITY));
    }

    @Test
    public void dashboardShowsTodayFiguresAndOrders() {
        DivinationMainActivity main = masterMain(server);
        // The test waits on one figure and then reads the others directly.
        TestEnv.waitFor(() -> "2".equals(text(main, R.id.tv_order_num)));
        assertEquals("88.00", text(main, R.id.tv_order_price));
        assertEquals("0", text(main, R.id.tv_people_num));
        assertEquals("0.00", text(main, R.id.tv_money));
        assertEquals("李明阳", AccountManger.getInstance().getUserInfo().getNickname());

        RecyclerView list = homeList(main);
        assertEquals("小明", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        for (int i = 0; i < 5; i++) {
            int status = orders(list).get(i).getOrder_status();
            // Status 4 or -1 rows offer delete and all others offer details. For example, a status
            // -1 row must read the delete label. Only status 0 rows show a countdown.
            assertEquals("status " + status, status == 4 || status == -1 ? "删除订单" : "查看详情", button(list, i));
            TextView countDown = row(list, i).findViewById(R.id.tv_countDown);
            assertEquals(status == 0, countDown.getVisibility() == View.VISIBLE);
            if (status == 0) assertTrue(countDown.getText().toString().startsWith("剩余时间："));
        }

        click(main.findViewById(R.id.tv_more));
        Intent more = TestEnv.nextStarted();
        assertEquals(ConsultOrderActivity.class.getName(), more.getComponent().getClassName());
        // The default values are the opposite of the expected ones, so a missing extra fails the
        // check.
        assertFalse(more.getBooleanExtra("isUser", true));
        assertTrue(more.getBooleanExtra("isSearch", false));
    }

    @Test
    public void searchAllOrdersBySnAndTab() {
        TestEnv.login(server, "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultOrderActivity.class);
        intent.putExtra("isUser", false);
        intent.putExtra("isSearch", true);
        ConsultOrderActivity activity = TestEnv.launch(intent);
        assertTrue(TestEnv.texts(activity.getWindow().getDecorView()).contains("全部订单"));
        ViewPager pager = activity.findViewById(R.id.vp_content);
        List<RecyclerView> lists = new ArrayList<>();
        // Idle first so the pager's fragments have views. The lists are gathered in fragment
        // manager order: index 0 is the all-orders tab and index 1 is the tab checked below.
        TestEnv.idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConsultOrderListFragment) lists.add(f.getView().findViewById(R.id.rv_content));
        }
        TestEnv.waitFor(() -> orders(lists.get(0)).size() == 5);

        EditText search = activity.findViewById(R.id.edit_search);
        // The padded input still finds exactly one order, so the spaces around the serial do not
        // block the search.
        search.setText("  SN2026000003 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.waitFor(() -> orders(lists.get(0)).size() == 1);
        assertEquals("SN2026000003", orders(lists.get(0)).get(0).getOrder_sn());

        // The clear icon empties the box and brings back the full list of five.
        click(activity.findViewById(R.id.iv_delete));
        assertEquals("", search.getText().toString());
        TestEnv.waitFor(() -> orders(lists.get(0)).size() == 5);

        RecyclerView tabs = activity.findViewById(R.id.rlv_tip);
        // Tapping tab row 1 turns the pager to page 1, whose list holds a single order with status
        // 0.
        click(row(tabs, 1));
        assertEquals(1, pager.getCurrentItem());
        TestEnv.waitFor(() -> orders(lists.get(1)).size() == 1);
        assertEquals(0, orders(lists.get(1)).get(0).getOrder_status());
    }

    @Test
    public void cancelUnpaidOrderNeedsReason() {
        DivinationMainActivity main = masterMain(server);
        RecyclerView list = homeList(main);
        int unpaid = 0;
        while (orders(list).get(unpaid).getOrder_status() != 0) unpaid++;
        String sn = orders(list).get(unpaid).getOrder_sn();
        // For an unpaid order the row button starts the detail as the master, carrying the serial
        // as id.
        click(row(list, unpaid).findViewById(R.id.tv_btnTwo));
        Intent next = TestEnv.nextStarted();
        assertEquals(ConsultOrderDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sn, next.getStringExtra("id"));
        assertFalse(next.getBooleanExtra("isUser", true));

        ConsultOrderDetActivity det = TestEnv.launch(next);
        TestEnv.waitFor(() -> sn.equals(text(det, R.id.tv_orderNo)));
        assertEquals("小明", text(det, R.id.tv_name));
        // An unpaid order's detail shows only the cancel button on the right.
        assertEquals(View.GONE, det.findViewById(R.id.tv_bottom_left_btn).getVisibility());
        assertEquals("取消订单", text(det, R.id.tv_bottom_right_btn));
        click(det.findViewById(R.id.tv_bottom_right_btn));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Polls until the shadow application has recorded a popup, then reads it.
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Confirming with no reason chosen is refused on the device, and the stored status stays
        // 0.
        click(content.findViewById(R.id.tv_confirm));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order(sn).get("order_status").getAsInt());

        RecyclerView reasons = content.findViewById(R.id.rv_content);
        String reason = ((TextView) row(reasons, 0).findViewById(R.id.tv_reason)).getText().toString();
        // Choosing the first reason and confirming stores status -1 with that reason text, and the
        // detail then shows the cancelled label.
        click(row(reasons, 0));
        click(content.findViewById(R.id.tv_confirm));
        waitForToast("订单取消成功");
        assertEquals(-1, order(sn).get("order_status").getAsInt());
        assertEquals(reason, order(sn).get("reason").getAsString());
        TestEnv.waitFor(() -> "订单已取消".equals(text(det, R.id.tv_statusStr)));
    }

    @Test
    public void completeContactReviewAndDelete() {
        TestEnv.login(server, "2");
        ConsultOrderDetActivity det = detail("SN2026000002");
        // The left button starts the chat with type 2 and an id built from the serial, e.g.
        // SN2026000002 gives consult_SN2026000002.
        click(det.findViewById(R.id.tv_bottom_left_btn));
        Intent chat = TestEnv.nextStarted();
        assertEquals(2, chat.getIntExtra("type", 0));
        assertEquals("consult_SN2026000002", chat.getStringExtra("userId"));
        assertEquals("小明", chat.getStringExtra("nickName"));
        assertEquals("确认完成", text(det, R.id.tv_bottom_right_btn));
        click(det.findViewById(R.id.tv_bottom_right_btn));
        // Completing needs a confirmed dialog, and the stored status then becomes 3.
        assertTrue(answer(true).contains("确定完成订单吗?"));
        waitForToast("订单完成成功");
        assertEquals(3, order("SN2026000002").get("order_status").getAsInt());

        // A status-4 order offers the review page on its right button.
        ConsultOrderDetActivity done = detail("SN2026000004");
        assertEquals("查看评价", text(done, R.id.tv_bottom_right_btn));
        click(done.findViewById(R.id.tv_bottom_right_btn));
        Intent see = TestEnv.nextStarted();
        assertEquals(SeeEvaluateActivity.class.getName(), see.getComponent().getClassName());
        assertEquals("SN2026000004", see.getStringExtra("id"));
        // Deleting as the master sets hidden_master to 1 and leaves hidden_user unset. The detail
        // screen then closes.
        click(done.findViewById(R.id.tv_bottom_right_two_btn));
        assertTrue(answer(true).contains("确定删除订单吗?"));
        waitForToast("订单删除成功");
        assertTrue(done.isFinishing());
        JsonObject deleted = order("SN2026000004");
        assertEquals(1, deleted.get("hidden_master").getAsInt());
        assertFalse(deleted.has("hidden_user"));
    }

    @Test
    public void listDeleteReloadsHome() {
        DivinationMainActivity main = masterMain(server);
        RecyclerView list = homeList(main);
        int cancelled = 0;
        while (orders(list).get(cancelled).getOrder_status() != -1) cancelled++;
        String sn = orders(list).get(cancelled).getOrder_sn();
        click(row(list, cancelled).findViewById(R.id.tv_btnTwo));
        assertTrue(answer(true).contains("确定删除订单吗?"));
        waitForToast("订单删除成功");
        // The home list reloads from the server and drops to four rows.
        TestEnv.waitFor(() -> orders(list).size() == 4);
        assertEquals(1, order(sn).get("hidden_master").getAsInt());
    }

    @Test
    public void switchToUserAndBack() {
        DivinationMainActivity main = masterMain(server);
        click(main.findViewById(R.id.tv_tab_my));
        click(main.findViewById(R.id.tv_switch));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // From the master side the dialog asks to switch to the user role. Cancelling starts
        // nothing.
        assertTrue(answer(false).contains("是否切换成用户角色？"));
        assertFalse(dialog.isShowing());
        assertNull(TestEnv.nextStarted());

        click(main.findViewById(R.id.tv_switch));
        // Confirming starts the user main screen, stores the role flag as false and finishes the
        // master screen.
        answer(true);
        Intent next = TestEnv.nextStarted();
        assertEquals(UserMainActivity.class.getName(), next.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(SPUtils.getInstance().getBoolean(app, Constant.IDENTITY));
        assertTrue(main.isFinishing());

        // With saved user status 1, the splash screen is run past its delay by advancing 3100 ms.
        // A one-element array holds the polled intent because the lambda cannot assign a local
        // variable.
        new CacheUtil().saveUserStatus(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestEnv.advance(3100);
        Intent[] start = new Intent[1];
        TestEnv.waitFor(() -> (start[0] = TestEnv.nextStarted()) != null);
        assertEquals(UserMainActivity.class.getName(), start[0].getComponent().getClassName());
    }

    @Test
    public void messagesTabShowsNoticeAndConversation() {
        // User "1" logs into the in-process IM and sends a message to "2" before the master screen
        // exists, so the master's conversation list holds one conversation. The callbacks are
        // empty, and idle lets the sends finish.
        TIMManager.getInstance().login("1", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "2").sendMessage(new TIMMessage("你好"), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage message) {
            }
        });
        TestEnv.idle();

        DivinationMainActivity main = masterMain(server);
        click(main.findViewById(R.id.tv_tab_message));
        TestEnv.waitFor(() -> "直播功能上线".equals(text(main, R.id.tv_sys_content)));
        assertEquals("2026-02-01 08:00", text(main, R.id.tv_sys_time));
        // server.calls records each requested path, and opening the tab must have requested this
        // one.
        assertTrue(server.calls.contains("v1/60becd7f4ea9c"));
        RecyclerView conversations = ((ConversationLayout) main.findViewById(R.id.messageLayout)).getConversationList();
        TestEnv.waitFor(() -> conversations.getAdapter() != null && conversations.getAdapter().getItemCount() == 1);
        View conversation = row(conversations, 0);
        assertTrue(TestEnv.texts(conversation).contains("你好"));
        // Tapping the conversation starts the chat with the sender's id and type 1, unlike the
        // order chat's type 2.
        click(conversation);
        Intent chat = TestEnv.nextStarted();
        assertEquals("1", chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("type", 0));

        // The system notice row starts the notice list screen.
        click(main.findViewById(R.id.rl_sys_msg));
        assertEquals(NoticeActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
    }
}
