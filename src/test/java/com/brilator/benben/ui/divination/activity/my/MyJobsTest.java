/*
 * Runs the master-side screens reached from the me tab against the StubServer fixtures, through
 * the same taps a master would make. setUp starts a fresh server for each test, and tearDown logs
 * out of IM before stopping it. fromMe is the shared entry: it opens the master's main screen,
 * switches to the me tab and launches whatever intent the tapped row started. Most checks read the
 * BaseQuickAdapter data behind a RecyclerView, or the latest toast or dialog. They then read the
 * server's stored lists, to confirm that a tap really changed the backing data and not only the
 * screen.
 */
package com.brilator.benben.ui.divination.activity.my;

import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.click;
import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.clickText;
import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.row;
import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.text;
import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.dialog.ShareDialog;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.divination.activity.DivinationJobsTest;
import com.brilator.benben.ui.divination.activity.DivinationMainActivity;
import com.brilator.benben.ui.divination.adapter.ChangeServicePriceAdapter;
import com.brilator.benben.ui.divination.bean.ServiceBean;
import com.brilator.benben.ui.user.activity.me.SettingActivity;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.brilator.benben.ui.user.activity.withdraw.WithdrawActivity;
import com.brilator.benben.ui.user.activity.wallet.bean.MyMoneyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The master's me tab: recordings, bids, bid and pay, fans, prices, promotion. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /**
     * Fresh for each test; tests read its call log and also edit its lists directly to seed data
     * before a screen loads.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    @After
    public void tearDown() {
        DivinationJobsTest.logoutIm();
        server.stop();
    }

    /** M on the master side, me tab shown, the row of that id clicked; the screen it opens. */
    private <T extends Activity> T fromMe(int id) {
        DivinationMainActivity main = DivinationJobsTest.masterMain(server);
        click(main.findViewById(R.id.tv_tab_my));
        click(main.findViewById(id));
        // The intent the tapped row fired is launched and cast to whatever type the caller
        // assigns, so a wrong id shows up as a ClassCastException at the call site.
        return TestEnv.launch(TestEnv.nextStarted());
    }

    private static int rows(RecyclerView list) {
        // Assumes the adapter is a non-null BaseQuickAdapter; counting its data rather than child
        // views also counts rows that are not yet laid out.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static View latestDialog() {
        // Returns the dialog's decor view so that text searches and clickText cover the whole
        // dialog layout; it throws a NullPointerException if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void recordingsShowDurationAndDeleteChosen() {
        MyRecordVideoActivity activity = fromMe(R.id.tv_lubo);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        TestEnv.waitFor(() -> list.getAdapter() != null && rows(list) == 3);
        assertEquals("八字基础答疑", rowText(list, 2, R.id.tv_name));
        assertEquals("视频时长 00:01:30", rowText(list, 2, R.id.tv_time));

        // Outside edit mode, tapping a row opens its detail and passes the recording id as a
        // String extra.
        click(row(list, 0));
        Intent det = TestEnv.nextStarted();
        assertEquals(RecordVideoDetActivity.class.getName(), det.getComponent().getClassName());
        assertEquals("3", det.getStringExtra("id"));

        // The right title toggles edit mode: it switches to the done label and shows both the
        // bottom bar and the select icon on each row.
        click(activity.findViewById(R.id.right_title));
        assertEquals("完成", text(activity, R.id.right_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_select).getVisibility());
        click(activity.findViewById(R.id.tv_delete));
        // Deleting with nothing selected only toasts and opens no confirmation dialog.
        assertEquals("请选择要删除的视频", ShadowToast.getTextOfLatestToast());

        // Check-all selects rows 0 to 2, then tapping row 2's icon deselects it, which leaves two
        // rows to delete. After confirming, only the former row 2 remains, now at position 0, and
        // the bottom bar hides as edit mode ends.
        click(activity.findViewById(R.id.iv_check_all));
        click(row(list, 2).findViewById(R.id.iv_select));
        click(activity.findViewById(R.id.tv_delete));
        assertTrue(TestEnv.texts(latestDialog()).contains("确定删除所选内容吗?"));
        clickText(latestDialog(), "确定");
        waitForToast("删除成功");
        TestEnv.waitFor(() -> rows(list) == 1);
        assertEquals("八字基础答疑", rowText(list, 0, R.id.tv_name));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bottom).getVisibility());
        // The server's store, not just the list, must have lost the deleted entries.
        assertEquals(2, server.list("recordings").size());
    }

    @Test
    public void bidsRankedAndDetailPlaysAndShares() {
        MyBiddingActivity activity = fromMe(R.id.tv_jingpai);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        TestEnv.waitFor(() -> list.getAdapter() != null && rows(list) == 3);
        // Rows are ranked by price from the highest down, and the ranking label counts from TOP1.
        String[] prices = {"30.00", "20.00", "10.00"};
        for (int i = 0; i < 3; i++) {
            assertEquals(prices[i], rowText(list, i, R.id.tv_price));
            assertEquals("TOP" + (i + 1), rowText(list, i, R.id.tv_ranking));
        }
        assertEquals("八字基础答疑", rowText(list, 0, R.id.tv_name));

        click(row(list, 0));
        Intent intent = TestEnv.nextStarted();
        // Row 0, the top bid, opens the detail for id "4"; the detail's price must match that
        // row's 30.00.
        assertEquals("4", intent.getStringExtra("id"));
        BiddingDetActivity det = TestEnv.launch(intent);
        TestEnv.waitFor(() -> "30.00".equals(text(det, R.id.tv_price)));
        assertEquals("八字基础答疑", text(det, R.id.tv_title));
        assertEquals("剩余时间：2030-12-31 20:00:00", text(det, R.id.tv_time));
        click(det.findViewById(R.id.iv_play_btn));
        SuperPlayerView player = det.findViewById(R.id.super_video);
        // Tapping play starts the player at once, so its state reads PLAYING with no further wait.
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());

        click(det.findViewById(R.id.iv_right));
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Opening share requests share info from the server before a ShareDialog is shown.
        assertTrue(server.calls.contains("v2/share_info"));

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), BiddingDetActivity.class);
        unknown.putExtra("id", "99");
        BiddingDetActivity none = TestEnv.launch(unknown);
        // The detail request already ran once for id 4. Waiting until it appears a second time in
        // the call log means the id 99 screen's request has been answered. After idling, the title
        // stays at the default heading.
        TestEnv.waitFor(() -> server.calls.lastIndexOf("v2/609cde1d8dda6") > server.calls.indexOf("v2/609cde1d8dda6"));
        TestEnv.idle();
        assertEquals("竞价详情", text(none, R.id.center_title));
    }

    @Test
    public void bidOnOwnRecordingAndPayWithBalance() {
        MyBiddingActivity bids = fromMe(R.id.tv_jingpai);
        RecyclerView bidList = bids.findViewById(R.id.rv_content);
        TestEnv.waitFor(() -> bidList.getAdapter() != null && rows(bidList) == 3);
        IWantBiddingActivity want = wantToBid(bids);
        RecyclerView list = want.findViewById(R.id.rv_content);
        click(want.findViewById(R.id.right_title));
        // With nothing picked, the right title only toasts and starts no screen.
        assertEquals("请先选择要竞拍的内容", ShadowToast.getTextOfLatestToast());
        assertNull(TestEnv.nextStarted());

        // Picking row 2 is what makes the price screen receive aid 1.
        click(row(list, 2));
        click(want.findViewById(R.id.right_title));
        Intent next = TestEnv.nextStarted();
        assertEquals(1, next.getIntExtra("aid", 0));
        BiddingPriceActivity price = TestEnv.launch(next);
        TestEnv.waitFor(() -> "1.00".equals(text(price, R.id.tv_price)));
        // The price starts at 1.00; the assertion expects a reduce tap at that value to leave it
        // unchanged, so a single add lands on 2.00.
        click(price.findViewById(R.id.tv_price_reduce));
        click(price.findViewById(R.id.tv_price_add));
        TestEnv.waitFor(() -> "2.00".equals(text(price, R.id.tv_price)));

        click(price.findViewById(R.id.tv_offer));
        Intent[] pay = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled, since a captured local must
        // be effectively final. Each nextStarted call yields the next started intent, so the
        // intent has to be kept on the poll that finds it.
        TestEnv.waitFor(() -> (pay[0] = TestEnv.nextStarted()) != null);
        assertEquals(PaymentActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("2.00", pay[0].getStringExtra("order_money"));
        // The amount travels as a String and the commodity type tags the payment as a bid, which
        // decides the result screen shown later.
        assertEquals(PayResultActivity.CommodityType.BIDDING, pay[0].getSerializableExtra("CommodityType"));
        PaymentActivity payment = TestEnv.launch(pay[0]);
        click(payment.findViewById(R.id.tv_balancepay));
        click(payment.findViewById(R.id.tv_payment));
        // Choosing balance pay and tapping pay shows a password dialog. Entering six digits alone,
        // with no further tap, is expected to submit the payment.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_password)).setText("123456");
        Intent[] result = new Intent[1];
        TestEnv.waitFor(() -> (result[0] = TestEnv.nextStarted()) != null);
        PayResultActivity done = TestEnv.launch(result[0]);
        assertTrue(TestEnv.texts(done.getWindow().getDecorView()).contains("竞价成功"));
        // A successful payment must also finish the price screen behind it.
        assertTrue(price.isFinishing());

        JsonObject bid = null;
        // Scans every stored bid for one from user 2 on record 1 at 2.00, the bid just placed; a
        // missing bid leaves it null.
        for (JsonElement e : server.list("bids")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("user_id").getAsInt() == 2 && b.get("record_id").getAsInt() == 1 && b.get("price").getAsString().equals("2.00")) bid = b;
        }
        assertTrue(bid != null);
        // The 2.00 bid is taken from user 2's fixture balance, leaving 98.00.
        assertEquals("98.00", server.find("wallets", "user_id", "2").get("user_money").getAsString());
        // The bids screen, still alive behind the others, must refresh to a fourth row.
        TestEnv.waitFor(() -> rows(bidList) == 4);
    }

    /** Opens 我要竞拍 from the bids screen and waits for its three recordings. */
    private IWantBiddingActivity wantToBid(MyBiddingActivity bids) {
        click(bids.findViewById(R.id.right_title));
        IWantBiddingActivity want = TestEnv.launch(TestEnv.nextStarted());
        RecyclerView list = want.findViewById(R.id.rv_content);
        TestEnv.waitFor(() -> list.getAdapter() != null && rows(list) == 3);
        return want;
    }

    /** Opens 修改服务价格 from the settings and returns its list of the master's two services. */
    private RecyclerView servicePrices() {
        SettingActivity setting = fromMe(R.id.iv_app_setting);
        click(setting.findViewById(R.id.sctv_change_service_price));
        ChangeServicePriceActivity activity = TestEnv.launch(TestEnv.nextStarted());
        RecyclerView list = activity.findViewById(R.id.rv_content);
        TestEnv.waitFor(() -> list.getAdapter() != null && rows(list) == 2);
        return list;
    }

    @Test
    public void offerTappedTwiceBeforeTheQuoteReturnsPlacesOneOrder() {
        MyBiddingActivity bids = fromMe(R.id.tv_jingpai);
        IWantBiddingActivity want = wantToBid(bids);
        RecyclerView list = want.findViewById(R.id.rv_content);
        click(row(list, 2));
        click(want.findViewById(R.id.right_title));
        BiddingPriceActivity price = TestEnv.launch(TestEnv.nextStarted());
        TestEnv.waitFor(() -> "1.00".equals(text(price, R.id.tv_price)));
        // Both taps run while the test holds the server object's monitor. If the server answers
        // under that same lock, the second tap lands before the first quote returns.
        synchronized (server) {
            click(price.findViewById(R.id.tv_offer));
            click(price.findViewById(R.id.tv_offer));
        }
        // Once the first order of this type exists, two settles give any duplicate time to appear.
        // Exactly one order and one PaymentActivity start must result, and no second intent.
        TestEnv.waitFor(() -> server.where("orders", "order_type", "18").size() > 0);
        TestEnv.settle();
        TestEnv.settle();
        assertEquals(1, server.where("orders", "order_type", "18").size());
        assertEquals(PaymentActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
        assertNull(TestEnv.nextStarted());
    }

    @Test
    public void fansListFollowers() {
        // The follow row is added to the server's list before the screen opens, so the first fetch
        // already includes it.
        JsonObject follow = new JsonObject();
        follow.addProperty("user_id", 1);
        follow.addProperty("master_id", 2);
        follow.addProperty("create_time", "2026-03-01 10:00");
        server.list("follows").add(follow);
        MyFansActivity activity = fromMe(R.id.ll_fans);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        TestEnv.waitFor(() -> list.getAdapter() != null && rows(list) == 1);
        assertEquals("小明", rowText(list, 0, R.id.tv_name));
        assertTrue(rowText(list, 0, R.id.tv_time).contains("2026-03-01"));
    }

    @Test
    public void servicePriceChangedOrEmpty() {
        RecyclerView list = servicePrices();
        EditText price = row(list, 1).findViewById(R.id.et_price);
        // Row 1's field starts with the stored price in two-decimal form.
        assertEquals("128.00", price.getText().toString());

        // An empty price submitted with the done action only toasts, and nothing is saved.
        price.setText("");
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestEnv.idle();
        assertEquals("请输入服务价格", ShadowToast.getTextOfLatestToast());

        price.setText("128");
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast("价格修改成功");
        // Searches for the service of master 2 with cid 5. The stored price reads "128.0", unlike
        // the two-decimal "128.00" that the row shows.
        JsonObject service = null;
        for (JsonElement e : server.list("services")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("master_id").getAsInt() == 2 && v.get("cid").getAsInt() == 5) service = v;
        }
        assertEquals("128.0", service.get("price").getAsString());
    }

    @Test
    public void reloadedRowsKeepEachServicesPrice() {
        RecyclerView list = servicePrices();
        // Reversing the adapter's own data and feeding it back swaps the two rows, so each
        // recycled row's EditText is rebound to the other service.
        ChangeServicePriceAdapter adapter = (ChangeServicePriceAdapter) list.getAdapter();
        List<ServiceBean> reversed = new ArrayList<>(adapter.getData());
        Collections.reverse(reversed);
        adapter.addNewData(reversed);
        TestEnv.settle();
        // Row 0 must now show the price of the service that was at row 1. Rebinding must not have
        // fired a single request to that endpoint, so the reload saved nothing.
        assertEquals("128.00", rowText(list, 0, R.id.et_price));
        assertEquals(0, server.calls.stream().filter("v2/609e2abd8d611"::equals).count());
    }

    @Test
    public void promotionFiguresAndWithdraw() {
        MyExtensionActivity activity = fromMe(R.id.ll_balance);
        assertEquals("李明阳", text(activity, R.id.tv_name));
        // The master starts with a 0.00 balance here, so withdrawal is refused with a toast and no
        // screen is started.
        TestEnv.waitFor(() -> "0.00".equals(text(activity, R.id.tv_money)));
        click(activity.findViewById(R.id.tv_withdrawal));
        assertEquals("金额不足，无法提现", ShadowToast.getTextOfLatestToast());
        assertNull(TestEnv.nextStarted());

        // This seeds a settled 50.00 credit for user 2, then launches a fresh screen. The balance
        // becomes 50.00, and the withdraw intent carries it as user_virtual_money in a
        // MyMoneyBean, while sales volume stays "0".
        JsonObject credit = new JsonObject();
        credit.addProperty("id", 9);
        credit.addProperty("user_id", 2);
        credit.addProperty("is_settlement", "1");
        credit.addProperty("remark", "邀请好友消费奖励");
        credit.addProperty("money", "50.00");
        credit.addProperty("from_user", 1);
        credit.addProperty("create_time", "2026-03-01 10:00");
        server.list("promotions").add(credit);
        MyExtensionActivity again = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), MyExtensionActivity.class));
        TestEnv.waitFor(() -> "50.00".equals(text(again, R.id.tv_money)));
        assertEquals("0", text(again, R.id.tv_salesVolume));
        click(again.findViewById(R.id.tv_withdrawal));
        Intent withdraw = TestEnv.nextStarted();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("50.00", ((MyMoneyBean) withdraw.getSerializableExtra("data")).getUser_virtual_money());
        click(again.findViewById(R.id.tv_tuandui));
        assertEquals(MyTeamActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
    }

    @Test
    public void inviteShowsMasterName() {
        InviteFriendsActivity invite = fromMe(R.id.tv_yaoqing);
        // The invite label holds only its prefix until the code loads, so the wait ends once any
        // code follows it.
        TestEnv.waitFor(() -> text(invite, R.id.tv_inviteCode).length() > "邀请码：".length());
        assertEquals("李明阳", text(invite, R.id.tv_name));
    }
}
