/*
 * Robolectric tests for the wallet screens, each reached the way a user reaches it, starting from
 * the me tab of UserMainActivity. setUp logs user 1 in; tearDown clears the payment task's test
 * result that the recharge test sets, so it cannot leak into later tests. wallet(rows) opens the
 * wallet and waits for its rows and its balance, started() waits for a started screen, open()
 * checks the screen's class and launches it, and addDebit appends a ledger row. The tests cover
 * ledger colours, the empty state, the detail tabs and their recreation, recharge orders with two
 * payment choices, withdrawal success and refusals, and the withdrawal records.
 */
package com.brilator.benben.ui.user.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.dialog.PasswordDialog;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.recharge.RechargeActivity;
import com.brilator.benben.ui.user.activity.withdraw.SubmitReviewActicity;
import com.brilator.benben.ui.user.activity.withdraw.WithdrawActivity;
import com.brilator.benben.ui.user.activity.withdraw.dialog.WithdrawalRulesDialog;
import com.brilator.benben.ui.user.activity.withdraw.WithdrawDetailActivity;
import com.example.framwork.base.BaseFragmentAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Wallet, its details, recharge, withdrawal and the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private StubServer server;
    /**
     * Application used for the resources and the shadow that records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
    }

    @After
    public void tearDown() {
        PayTask.setTestResult(null);
    }

    private JsonObject wallet() {
        // Read on every call, so assertions see balance changes made on the server during the
        // test.
        return server.find("wallets", "user_id", "1");
    }

    private Intent started() {
        // A start may only happen after an asynchronous reply, so this waits for one before
        // consuming it.
        TestEnv.waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return TestEnv.nextStarted();
    }

    private <T extends Activity> T open(Class<T> cls) {
        Intent intent = started();
        // Fails right away if the click opened a different screen than the one expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return TestEnv.launch(intent);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idle after each click so the work it posts has run before the next step.
        TestEnv.idle();
    }

    /** The wallet as the me tab's 我的余额 row opens it, once balance and first page are in. */
    private UserWalletActivity wallet(int rows) {
        // A fresh main screen each time, so every test takes the same path into the wallet.
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        click(main, R.id.tv_tab_my);
        click(main, R.id.tv_my_wallet);
        UserWalletActivity screen = open(UserWalletActivity.class);
        RecyclerView list = screen.findViewById(R.id.rlv_list);
        View empty = screen.findViewById(R.id.llyt_no_data);
        // Waits for the row count, the empty view when no rows are expected, and a balance text
        // equal to the server's value, so every later read sees loaded data.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == rows && (rows > 0 || empty.getVisibility() == View.VISIBLE)
                && wallet().get("user_money").getAsString().equals(((TextView) screen.findViewById(R.id.tv_wallet)).getText().toString()));
        // An explicit measure and layout gives the list real children for getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return screen;
    }

    private static void addDebit(StubServer server, String money) {
        JsonObject row = new JsonObject();
        // Asks the stub for the next ledger id, so added rows do not collide with fixture ids.
        row.addProperty("id", server.nextId("ledger"));
        row.addProperty("user_id", 1);
        row.addProperty("kind", "money");
        row.addProperty("remark", "咨询订单支付");
        // A negative amount makes this a debit row.
        row.addProperty("change_money", money);
        row.addProperty("create_time", "2026-03-01 10:00:00");
        server.list("ledger").add(row);
    }

    @Test
    public void walletShowsBalanceAndColouredRows() {
        addDebit(server, "-88.00");
        // One fixture row plus the added debit gives two rows.
        UserWalletActivity screen = wallet(2);
        assertEquals("500.00", ((TextView) screen.findViewById(R.id.tv_wallet)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rlv_list);
        // The added debit is listed first, above the fixture's credit row.
        TextView debit = list.getChildAt(0).findViewById(R.id.tv_money);
        TextView credit = list.getChildAt(1).findViewById(R.id.tv_money);
        assertEquals("-88.00", debit.getText().toString());
        // Debits use the dark colour and credits the red one, each with its sign shown.
        assertEquals(app.getResources().getColor(R.color.color_333333), debit.getCurrentTextColor());
        assertEquals("+100.00", credit.getText().toString());
        assertEquals(app.getResources().getColor(R.color.color_F03B5D), credit.getCurrentTextColor());
        assertTrue(TestEnv.texts(list.getChildAt(0)).containsAll(Arrays.asList("咨询订单支付", "2026-03-01 10:00:00")));
        assertEquals(View.GONE, screen.findViewById(R.id.llyt_no_data).getVisibility());
    }

    @Test
    public void noCoinsNoWithdrawalAndNoRowsShowsEmpty() {
        // No coins and no ledger rows: the list is empty and the empty layout is shown.
        wallet().addProperty("user_virtual_money", "0.00");
        server.list("ledger").remove(0);
        UserWalletActivity screen = wallet(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llyt_no_data).getVisibility());
        click(screen, R.id.tv_withdraw);
        // Withdrawing with nothing available shows a toast and starts no screen.
        assertEquals("可提现金额不足，无法提现", ShadowToast.getTextOfLatestToast());
        assertNull(TestEnv.nextStarted());
    }

    /** Rows of a list's adapter (its empty view not counted). */
    private static int rows(RecyclerView list) {
        // Casts to UserWalletAdapter, so only lists backed by that adapter can be passed here.
        return ((com.brilator.benben.ui.user.activity.wallet.adapter.UserWalletAdapter) list.getAdapter()).getData().size();
    }

    @Test
    public void detailsDebitTabListsDebitsOnly() {
        addDebit(server, "-88.00");
        // This click on the wallet screen opens the detail screen.
        click(wallet(2), R.id.tv_birthday);
        UserWalltDetailActivity details = open(UserWalltDetailActivity.class);
        assertTrue(TestEnv.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("余额明细", "全部", "收入", "支出")));
        // Selects the third tab, the debit one.
        click(details, R.id.ll_assess);
        List<Fragment> pages = details.getSupportFragmentManager().getFragments();
        // Takes the fragments in fragment-manager order, with index 1 as the income page and index
        // 2 as the debit page.
        RecyclerView debits = pages.get(2).getView().findViewById(R.id.rv_content);
        RecyclerView credits = pages.get(1).getView().findViewById(R.id.rv_content);
        // Each side holds exactly one row: the added debit and the fixture credit.
        TestEnv.waitFor(() -> rows(debits) == 1 && rows(credits) == 1);
        debits.measure(0, 0);
        debits.layout(0, 0, 1000, 2000);
        assertEquals("-88.00", ((TextView) debits.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) details.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void recreatedDetailsListTheirChosenTabsRows() {
        addDebit(server, "-88.00");
        click(wallet(2), R.id.tv_birthday);
        // Built through a controller so the detail screen can be recreated after a tab is chosen.
        ActivityController<UserWalltDetailActivity> controller = Robolectric.buildActivity(UserWalltDetailActivity.class, started()).setup();
        click(controller.get(), R.id.ll_assess);
        TestEnv.settle();
        controller.recreate();
        androidx.viewpager.widget.ViewPager pager = controller.get().findViewById(R.id.vp_content);
        assertEquals(2, pager.getCurrentItem());
        // After recreation the page comes from the pager's adapter, because the old fragment
        // references belong to the destroyed instance.
        RecyclerView debits = ((BaseFragmentAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rv_content);
        TestEnv.waitFor(() -> rows(debits) == 1);
        debits.measure(0, 0);
        debits.layout(0, 0, 1000, 2000);
        assertEquals("-88.00", ((TextView) debits.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void rechargeMakesUnpaidOrderAndKeepsBalance() {
        click(wallet(1), R.id.tv_recharge);
        RechargeActivity recharge = open(RechargeActivity.class);
        RecyclerView presets = recharge.findViewById(R.id.rlv_list);
        // Four preset amounts load, the first one shown as 50.
        TestEnv.waitFor(() -> presets.getAdapter().getItemCount() == 4);
        presets.measure(0, 0);
        presets.layout(0, 0, 1000, 2000);
        assertEquals("50元", ((TextView) presets.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        // Recharging with the default choice logs the v2/pay_wx request and stores pay kind 2 in
        // the cache.
        click(recharge, R.id.tv_ercharge);
        TestEnv.waitFor(() -> server.calls.contains("v2/pay_wx") && new CacheUtil().getPayKind() == 2);
        // The newest order is the last one in the list: an unpaid recharge order for 50.00, with
        // the screen left open.
        JsonObject order = server.list("orders").get(server.list("orders").size() - 1).getAsJsonObject();
        assertEquals(1, order.get("order_type").getAsInt());
        assertEquals("50.00", order.get("payable_money").getAsString());
        assertEquals(0, order.get("pay_status").getAsInt());
        assertFalse(recharge.isFinishing());

        ((EditText) recharge.findViewById(R.id.edt_money)).setText("30");
        recharge.findViewById(R.id.rb_ali).performClick();
        click(recharge, R.id.tv_ercharge);
        // With no test result set, the payment ends in the failure toast, the new order is for
        // 30.00 and the balance stays unchanged.
        TestEnv.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        order = server.list("orders").get(server.list("orders").size() - 1).getAsJsonObject();
        assertEquals("30.00", order.get("payable_money").getAsString());
        assertEquals("500.00", wallet().get("user_money").getAsString());

        // With this result map set, the next attempt takes the success path: the wallet is opened
        // and the recharge screen finishes.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        click(recharge, R.id.tv_ercharge);
        open(UserWalletActivity.class);
        assertTrue(recharge.isFinishing());
    }

    /** The withdrawal screen as the wallet's 提现 opens it, with an amount typed. */
    private WithdrawActivity withdraw(String amount) {
        click(wallet(1), R.id.tv_withdraw);
        WithdrawActivity screen = open(WithdrawActivity.class);
        // The hint shows the 200.00 available for withdrawal.
        assertEquals("200.00", ((EditText) screen.findViewById(R.id.edt_money)).getHint().toString());
        ((EditText) screen.findViewById(R.id.edt_money)).setText(amount);
        return screen;
    }

    private void password(String password) {
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void withdrawFiftyFilesRecord() {
        WithdrawActivity screen = withdraw("50");
        click(screen, R.id.tv_withdraw);
        // The password dialog shows the amount being withdrawn.
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("请输入提现支付密码", "¥50")));
        password("123456");
        // A successful withdrawal opens the review screen, shows a toast and finishes the withdraw
        // screen.
        assertTrue(TestEnv.texts(open(SubmitReviewActicity.class).getWindow().getDecorView()).contains("提交审核"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Withdrawable money goes from 200.00 to 150.00, and one pending record is filed for 50.00
        // with account type 1.
        assertEquals("150.00", wallet().get("user_virtual_money").getAsString());
        JsonObject record = server.list("withdrawals").get(0).getAsJsonObject();
        assertEquals(0, record.get("check_status").getAsInt());
        assertEquals("50.00", record.get("cash_fee").getAsString());
        assertEquals(1, record.get("account_type").getAsInt());
    }

    @Test
    public void withdrawRefusesEmptySmallAndWrongPassword() {
        WithdrawActivity screen = withdraw("");
        TestEnv.settle(); // the rules arrive with their own reply
        // The rules dialog shows the minimum amount rule.
        click(screen, R.id.tv_reat);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WithdrawalRulesDialog);
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("1、单笔提现金额不低于10.00元。"));
        ShadowDialog.getLatestDialog().dismiss();
        // Fills in the whole available amount.
        click(screen, R.id.tv_all);
        assertEquals("200.00", ((EditText) screen.findViewById(R.id.edt_money)).getText().toString());
        ((EditText) screen.findViewById(R.id.edt_money)).setText("");
        // An empty amount is refused with a toast.
        click(screen, R.id.tv_withdraw);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_money)).setText("5");
        // An amount of 5 is below the 10.00 minimum and is refused with a toast.
        click(screen, R.id.tv_withdraw);
        assertEquals("最低提现10.00", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_money)).setText("20");
        click(screen, R.id.tv_withdraw);
        // A wrong password gives an error toast, keeps the screen open, files no record and leaves
        // the balance as it was.
        password("111111");
        TestEnv.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(0, server.list("withdrawals").size());
        assertEquals("200.00", wallet().get("user_virtual_money").getAsString());
    }

    @Test
    public void recordsListWithdrawals() {
        // Seeds one pending withdrawal for user 1 before the records screen opens.
        JsonObject r = new JsonObject();
        r.addProperty("id", 1);
        r.addProperty("user_id", 1);
        r.addProperty("order_no", "TX1");
        r.addProperty("cash_fee", "50.00");
        r.addProperty("create_time", "2026-03-02 09:00:00");
        r.addProperty("check_status", 0);
        r.addProperty("account_type", 1);
        server.list("withdrawals").add(r);
        // The title bar's right item on the withdraw screen opens the records.
        click(withdraw(""), R.id.right_title);
        WithdrawDetailActivity records = open(WithdrawDetailActivity.class);
        RecyclerView list = records.findViewById(R.id.rlv_list);
        // The adapter may only be attached after the reply arrives, so it is checked for null
        // first.
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The record is shown as a negative amount with its time and the in-review status.
        assertTrue(TestEnv.texts(records.getWindow().getDecorView()).containsAll(Arrays.asList("提现明细", "-50.00", "2026-03-02 09:00:00", "审核中")));
    }
}
