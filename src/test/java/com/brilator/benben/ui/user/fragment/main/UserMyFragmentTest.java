/*
 * Robolectric tests of the 我的 tab in UserMainActivity, run against the StubServer that TestEnv
 * hands out. Each test opens the tab through meTab, then checks the header name, the unread badge
 * and which activity each entry starts. next() reads the started activities one at a time from
 * TestEnv's queue. A logged-in user sees a badge of 3 and reaches each entry's own screen. A guest
 * sends no request to the checked path and is sent to login from every entry except settings.
 * After a second server-side login for the same user, the tab shows the other-device dialog and
 * clears the stored user info.
 */
package com.brilator.benben.ui.user.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.brilator.benben.ui.divination.activity.my.InviteFriendsActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.me.GreatJoinActivity;
import com.brilator.benben.ui.user.activity.me.ServiceCenterActivity;
import com.brilator.benben.ui.user.activity.me.SettingActivity;
import com.brilator.benben.ui.user.activity.persondetail.PersonDetailActivity;
import com.brilator.benben.ui.user.activity.userextension.MyUserExtensionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The 我的 tab: header, unread badge and the entries of the me area. */
@RunWith(RobolectricTestRunner.class)
public class UserMyFragmentTest {

    /**
     * ENTRIES and SCREENS are parallel arrays: clicking the view at index i must start the
     * activity at index i, so both keep the same order and length. The guest test relies on
     * tv_my_setting staying last.
     */
    private static final int[] ENTRIES = {R.id.ll_my_person, R.id.tv_my_extension, R.id.tv_my_great_join, R.id.tv_my_invite,
            R.id.tv_my_service, R.id.tv_my_setting};
    private static final Class<?>[] SCREENS = {PersonDetailActivity.class, MyUserExtensionActivity.class, GreatJoinActivity.class,
            InviteFriendsActivity.class, ServiceCenterActivity.class, SettingActivity.class};

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server from TestEnv, so logins and recorded calls do not carry
        // over between tests.
        server = TestEnv.server();
    }

    private Activity meTab() {
        // setup() takes the activity through create, start and resume. The tab click and
        // TestEnv.idle() then run before the caller reads any view.
        Activity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.idle();
        return main;
    }

    private String next() {
        Intent intent = TestEnv.nextStarted();
        // Gives null when no further start is queued, so a missing start fails the assertEquals
        // instead of throwing here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void userSeesHeaderBadgeAndOpensEachEntry() {
        // The login comes before meTab, so the activity is built already knowing the user.
        TestEnv.login(server, "1");
        Activity main = meTab();
        TextView badge = main.findViewById(R.id.tv_message_num);
        // The badge is filled in from a server reply, so the test polls until it turns visible
        // instead of checking straight away.
        TestEnv.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        while (TestEnv.nextStarted() != null) ;
        // The loop before this one drains every start made so far, so each next() here sees only
        // the start caused by its own click; for example, index 3 clicks tv_my_invite and must
        // start InviteFriendsActivity.
        for (int i = 0; i < ENTRIES.length; i++) {
            main.findViewById(ENTRIES[i]).performClick();
            assertEquals(SCREENS[i].getName(), next());
        }
    }

    @Test
    public void guestSeesNoBadgeAndEntriesOpenLogin() {
        // No login has taken place, so the tab is built for a guest.
        Activity main = meTab();
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_message_num).getVisibility());
        assertFalse(server.calls.contains("v1/5ff58503a5ab7"));
        while (TestEnv.nextStarted() != null) ;
        // Stops one short of the end so that tv_my_setting, the last entry, is left for the
        // separate check below. TestEnv.advance(600) moves time on by 600 between clicks.
        for (int i = 0; i < ENTRIES.length - 1; i++) {
            main.findViewById(ENTRIES[i]).performClick();
            assertEquals(LoginActivity.class.getName(), next());
            TestEnv.advance(600);
        }
        // Settings is the one entry a guest can open without being sent to login.
        main.findViewById(R.id.tv_my_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next());
    }

    @Test
    public void badgeRequestAnswering202LogsOut() {
        TestEnv.login(server, "1");
        // A second login for user 1 is recorded on the server after the client's own login.
        server.login(server.find("users", "id", "1"));
        meTab();
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的账号已在其它设备登录"));
        // Besides the dialog, the stored account is cleared, so the user counts as logged out.
        assertNull(AccountManger.getInstance().getUserInfo());
    }
}
