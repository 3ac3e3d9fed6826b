/*
 * Robolectric tests for the promotion summary in MyUserExtensionActivity, the records in
 * UserPromotionRecordActivity and the team in MyTeamActivity. Every test logs user 1 in during
 * setUp and may change the stub's fixtures before the screen opens. open() launches the summary
 * and waits until the team count reads 2, so the summary reply is bound. The records and team
 * screens are reached by clicking the summary and launching the intent it starts.
 */
package com.brilator.benben.ui.user.activity.userextension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.divination.activity.my.MyTeamActivity;
import com.example.framwork.base.BaseFragmentAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The promotion summary, its records and the team. */
@RunWith(RobolectricTestRunner.class)
public class MyUserExtensionActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        JsonObject user = TestEnv.login(server, "1");
    }

    private MyUserExtensionActivity open() {
        MyUserExtensionActivity ext = TestEnv.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyUserExtensionActivity.class));
        // The team count text is the signal that the summary reply has been bound.
        TestEnv.waitFor(() -> ((TextView) ext.findViewById(R.id.tv_people)).getText().toString().equals("2"));
        return ext;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsMoneyTeamSalesAndOpensWithdraw() {
        // Changes one user's total consumption in the fixtures before opening, so the sales figure
        // asserted below is computed from data this test sets.
        server.find("users", "id", "3").addProperty("total_consumption_money", "123328.00");
        MyUserExtensionActivity ext = open();
        assertEquals("32.80", text(ext, R.id.tv_money));
        assertEquals("12.35", text(ext, R.id.tv_salesVolume));
        assertEquals("8.00", text(ext, R.id.tv_promote));
        assertEquals("小明", text(ext, R.id.tv_name));
        // With money available, the withdraw entry starts some screen.
        ext.findViewById(R.id.tv_withdrawal).performClick();
        TestEnv.idle();
        assertTrue(TestEnv.nextStarted() != null);
    }

    @Test
    public void withdrawWithNothingIsRefused() {
        // Moves every promotion to another user, so user 1 earns nothing, the summary shows 0.00
        // and the withdraw tap gives the refusal toast.
        server.data.getAsJsonArray("promotions").forEach(e -> e.getAsJsonObject().addProperty("user_id", 9));
        MyUserExtensionActivity ext = open();
        assertEquals("0.00", text(ext, R.id.tv_money));
        ext.findViewById(R.id.tv_withdrawal).performClick();
        TestEnv.idle();
        assertEquals("金额不足，无法提现", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsPerSettlementState() {
        MyUserExtensionActivity ext = open();
        ext.findViewById(R.id.tv_jilu).performClick();
        TestEnv.idle();
        UserPromotionRecordActivity records = TestEnv.launch(TestEnv.nextStarted());
        // The records screen offers three tabs, one per settlement state.
        assertTrue(TestEnv.texts(records.getWindow().getDecorView()).containsAll(List.of("已结算", "未结算", "其他")));
        ViewPager pager = records.findViewById(R.id.vp_content);
        // Each page loads its own records, so the wait covers amounts from all three pages.
        TestEnv.waitFor(() -> TestEnv.texts(pager).contains("+30.00") && TestEnv.texts(pager).contains("-10.00")
                && TestEnv.texts(pager).contains("+8.00"));
        TextView settled = findText(pager, "+30.00");
        // Credited amounts are drawn in the red colour and debits in the dark one.
        assertEquals(records.getResources().getColor(R.color.color_F03B5D), settled.getCurrentTextColor());
        assertEquals(records.getResources().getColor(R.color.color_333333), findText(pager, "-10.00").getCurrentTextColor());
        assertTrue(TestEnv.texts(pager).containsAll(List.of("小红", "小刚", "邀请好友消费奖励")));
    }

    @Test
    public void recreatedRecordsListTheirChosenState() {
        open().findViewById(R.id.tv_jilu).performClick();
        TestEnv.idle();
        // Built through a controller so the screen can be recreated later.
        ActivityController<UserPromotionRecordActivity> controller = Robolectric.buildActivity(UserPromotionRecordActivity.class, TestEnv.nextStarted()).setup();
        // Selects the third tab, which the recreated pager must still show as item 2.
        controller.get().findViewById(R.id.ll_assess).performClick();
        TestEnv.settle();
        controller.recreate();
        ViewPager pager = controller.get().findViewById(R.id.vp_content);
        assertEquals(2, pager.getCurrentItem());
        // Reads the fragment at index 2 from the adapter; after recreation it lists only that
        // state's records, so the settled amount must be absent.
        android.view.View other = ((BaseFragmentAdapter) pager.getAdapter()).getItem(2).getView();
        TestEnv.waitFor(() -> TestEnv.texts(other).contains("-10.00"));
        assertFalse(TestEnv.texts(other).contains("+30.00"));
    }

    private static TextView findText(android.view.View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the argument
        // exactly, or null when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void teamListsInviteesAndSearches() {
        MyUserExtensionActivity ext = open();
        ext.findViewById(R.id.tv_tuandui).performClick();
        TestEnv.idle();
        MyTeamActivity team = TestEnv.launch(TestEnv.nextStarted());
        // The list has loaded once the later invitee's name appears.
        TestEnv.waitFor(() -> TestEnv.texts(team.getWindow().getDecorView()).contains("小刚"));
        List<String> texts = TestEnv.texts(team.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("我的团队", "小红", "消费金额：300.00", "消费金额：128.00")));
        EditText search = team.findViewById(R.id.edt_search);
        // Searching by one name filters the list, so the other invitee disappears and the searched
        // one stays.
        search.setText("小红");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.waitFor(() -> !TestEnv.texts(team.getWindow().getDecorView()).contains("小刚"));
        assertTrue(TestEnv.texts(team.getWindow().getDecorView()).contains("小红"));
    }
}
