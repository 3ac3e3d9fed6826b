/*
 * Checks the ordinary user's profile screen. After logging in as user 1 it waits for the loaded
 * profile and uploads a new head image. It changes nickname, sex, birthday and address through
 * their dialogs, then submits. It compares the server's user row and the cached AccountManger user
 * with the edits. A second test opens the screen with no login.
 */
package com.brilator.benben.ui.user.activity.persondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.me.ModifyPhoneActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The profile, edited and submitted. */
@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view in the newest dialog, then lets the main looper run what the tap posted.
     */
    private void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        TestEnv.idle();
    }

    @Test
    public void editAndSubmitProfile() throws Exception {
        // The user row returned is the live server row, so the assertions after submit read the
        // saved values.
        JsonObject user = TestEnv.login(server, "1");
        PersonDetailActivity detail = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        TestEnv.waitFor(() -> "小明".equals(text(detail, R.id.edt_nick_name)));
        assertEquals("男", text(detail, R.id.tv_sex));
        assertEquals("13800000001", text(detail, R.id.tv_phone));
        assertEquals("北京市 北京市 东城区", text(detail, R.id.tv_address));

        Thread.sleep(850); // the picker ignores an open within 800 ms of the last
        detail.findViewById(R.id.llyt_header).performClick();
        TestEnv.idle();
        Intent pick = TestEnv.nextStarted();
        TestEnv.pickImage(detail, pick, 2048);
        // The newest upload row, read next, is the one this pick created; its path must become
        // head_img.
        TestEnv.waitFor(() -> server.list("uploads").size() > 5);
        TestEnv.settle(); // the reply reaches the app after the server stored the file
        TestEnv.idle();
        String uploadId = server.list("uploads").get(server.list("uploads").size() - 1).getAsJsonObject().get("id").getAsString();

        ((TextView) detail.findViewById(R.id.edt_nick_name)).setText("小红");
        detail.findViewById(R.id.llyt_sex).performClick();
        TestEnv.idle();
        clickInDialog(R.id.tv_woman);
        assertEquals("女", text(detail, R.id.tv_sex));
        detail.findViewById(R.id.llyt_birthday).performClick();
        TestEnv.idle();
        // Finishing the date dialog without scrolling keeps today's date, computed below in the
        // same yyyy-MM-dd form.
        clickInDialog(R.id.tv_finish);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(detail, R.id.tv_birthday));
        detail.findViewById(R.id.llyt_address).performClick();
        TestEnv.idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit)).performClick();
        TestEnv.idle();
        // Confirming the address picker without changes keeps the loaded address.
        assertEquals("北京市 北京市 东城区", text(detail, R.id.tv_address));

        detail.findViewById(R.id.tv_submit).performClick();
        TestEnv.idle();
        TestEnv.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        assertEquals("小红", user.get("user_nickname").getAsString());
        // Choosing 女 is stored as sex 2.
        assertEquals("2", user.get("sex").getAsString());
        assertEquals(server.find("uploads", "id", uploadId).get("path").getAsString(), user.get("head_img").getAsString());
        // The cached account is updated too, not just the server row.
        assertEquals("小红", AccountManger.getInstance().getUserInfo().getUser_nickname());

        TestEnv.advance(600);
        detail.findViewById(R.id.tv_phone).performClick();
        TestEnv.idle();
        assertEquals(ModifyPhoneActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
    }

    @Test
    public void guestIsAskedToLogIn() {
        PersonDetailActivity detail = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Without a login the screen only toasts 请先登录 and never requests the profile.
        assertFalse(server.calls.contains("v1/5c78c4772da97"));
    }
}
