/*
 * Drives the settings screens under Robolectric against the stub server, with user "1" logged in
 * before SettingActivity is built in setUp. Each test clicks, types and reads toasts or dialogs,
 * then follows the screen a click starts by taking the next started intent and launching it.
 * Screens must therefore be opened in the order a user reaches them. After a flow, the test checks
 * what the server stored through the user JsonObject that TestEnv.login returned.
 */
package com.brilator.benben.ui.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.example.framwork.base.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: phone, password, devices, cache, update, agreements, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Number of the logged-in user. SMS codes sent to it are found in server.smsCodes under this
     * number plus a colon suffix.
     */
    private static final String MOBILE = "13800000001";
    private StubServer server;
    /**
     * Record returned by TestEnv.login. The tests read mobile and password from it after a flow,
     * and devicesListed adds to its devices array before opening a screen, so it reflects what the
     * server holds.
     */
    private JsonObject user;
    private SettingActivity setting;

    /**
     * Logs in before the activity is built, so the settings screen is created with the account
     * already in place.
     */
    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        user = TestEnv.login(server, "1");
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Clicks a view and launches the screen it starts. */
    private <T extends Activity> T open(Activity from, int id) {
        // The 600 ms clock advance comes before every screen-opening click here and in
        // agreementsAndAbout, so clicks made in quick succession are spaced out in test time.
        TestEnv.advance(600);
        from.findViewById(id).performClick();
        // Takes the intent the click produced and launches it. The result is whatever screen was
        // started, cast to T without a check.
        Intent intent = TestEnv.nextStarted();
        return TestEnv.launch(intent);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click runs posted work, so toasts and view changes are visible to the
        // next assertion.
        TestEnv.idle();
    }

    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void waitToast(String text) {
        // Polls because these toasts follow a server reply. The plain toast() checks follow local
        // validation, which has already happened when click returns.
        TestEnv.waitFor(() -> text.equals(toast()));
    }

    private void confirmDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requires the latest dialog to show the expected message, then presses the right-hand
        // button; the idle that follows lets the confirmed action run.
        assertTrue(TestEnv.texts(dialog.getWindow().getDecorView()).contains(message));
        dialog.findViewById(R.id.fw_tv_dialog_right).performClick();
        TestEnv.idle();
    }

    @Test
    public void changePhoneWithOldAndNewCodes() {
        ModifyPhoneActivity step1 = open(setting, R.id.sctv_change_binding_mobile);
        // Waits until the screen's first request has reached the server before any interaction.
        TestEnv.waitFor(() -> server.calls.contains("v1/5f69ee219127f"));
        click(step1, R.id.btn_next);
        assertEquals("请先获取验证码", toast());
        click(step1, R.id.tv_phone_code);
        TestEnv.waitFor(() -> server.smsCodes.containsKey(MOBILE + ":2"));
        // Types a code guaranteed to differ from the real one: if the server sent "000000", it
        // types "111111", and otherwise "000000".
        type(step1, R.id.et_text, "000000".equals(server.smsCodes.get(MOBILE + ":2")) ? "111111" : "000000");
        click(step1, R.id.btn_next);
        waitToast("验证码错误");
        assertFalse(step1.isFinishing());
        type(step1, R.id.et_text, server.smsCodes.get(MOBILE + ":2"));
        click(step1, R.id.btn_next);
        TestEnv.waitFor(step1::isFinishing);

        ConfirmModifyPhoneActivity step2 = TestEnv.launch(TestEnv.nextStarted());
        click(step2, R.id.btn_complete);
        // The new number is validated before the code, so an empty form reports the phone first.
        assertEquals("请输入新的手机号", toast());
        type(step2, R.id.edt_phone, "13900000009");
        click(step2, R.id.btn_complete);
        assertEquals("请输入验证码", toast());
        click(step2, R.id.tv_get_code);
        // The new number's code is stored under the ":1" suffix, not the ":2" used for the current
        // number.
        TestEnv.waitFor(() -> server.smsCodes.containsKey("13900000009:1"));
        type(step2, R.id.edt_code, server.smsCodes.get("13900000009:1"));
        click(step2, R.id.btn_complete);
        waitToast("修改成功");
        assertTrue(step2.isFinishing());
        assertEquals("13900000009", user.get("mobile").getAsString());
    }

    @Test
    public void changePasswordWithOldPassword() {
        ChangePwdActivity choose = open(setting, R.id.cstv_change_password);
        ModifyPasswordActivity modify = open(choose, R.id.tv_change_by_old);
        assertEquals(View.VISIBLE, modify.findViewById(R.id.ll_old_pwd).getVisibility());
        // Each row is old, new, confirm and expected toast. Filling the fields one more at a time
        // shows the first empty field, then the mismatch, being reported.
        String[][] checks = {{"", "", "", "请输入原密码"}, {"x", "", "", "请输入新密码"}, {"x", "new123", "", "请输入确认密码"},
                {"x", "new123", "new124", "两次密码输入不一致"}};
        for (String[] c : checks) {
            type(modify, R.id.edt_modify_old_password, c[0]);
            type(modify, R.id.edt_modify_new_password, c[1]);
            type(modify, R.id.edt_modify_password, c[2]);
            click(modify, R.id.tv_modify_password_submit);
            assertEquals(c[3], toast());
        }
        // After the loop the fields hold "x", "new123", "new124"; fixing the confirmation leaves
        // only the old password "x" wrong, which the server rejects, while "abc123" is accepted.
        type(modify, R.id.edt_modify_password, "new123");
        click(modify, R.id.tv_modify_password_submit);
        waitToast("原密码错误");
        type(modify, R.id.edt_modify_old_password, "abc123");
        click(modify, R.id.tv_modify_password_submit);
        waitToast("修改成功");
        assertTrue(modify.isFinishing());
        assertEquals("new123", user.get("password").getAsString());
    }

    @Test
    public void changePasswordWithSmsCode() {
        ChangePwdActivity choose = open(setting, R.id.cstv_change_password);
        ChangePwdVerificationCodeActivity verify = open(choose, R.id.tv_change_by_code);
        TestEnv.waitFor(() -> server.calls.contains("v1/5f69ee219127f"));
        click(verify, R.id.tv_get_code);
        TestEnv.waitFor(() -> server.smsCodes.containsKey(MOBILE + ":2"));
        type(verify, R.id.edt_code, server.smsCodes.get(MOBILE + ":2"));
        click(verify, R.id.btn_next);
        TestEnv.waitFor(verify::isFinishing);
        Intent next = TestEnv.nextStarted();
        // The verified number travels to the next screen as the "phone" extra. A screen opened
        // this way hides the old-password row, so only the new password is needed.
        assertEquals(MOBILE, next.getStringExtra("phone"));
        ModifyPasswordActivity modify = TestEnv.launch(next);
        assertEquals(View.GONE, modify.findViewById(R.id.ll_old_pwd).getVisibility());
        type(modify, R.id.edt_modify_new_password, "new456");
        type(modify, R.id.edt_modify_password, "new456");
        click(modify, R.id.tv_modify_password_submit);
        waitToast("修改成功");
        assertEquals("new456", user.get("password").getAsString());
    }

    @Test
    public void devicesListed() {
        JsonObject device = new JsonObject();
        device.addProperty("uuid", "u1");
        device.addProperty("name", "Pixel 8");
        device.addProperty("create_time", "2026-03-01 10:00");
        // Added to the user's devices before the screen opens, so the list request already returns
        // it.
        user.getAsJsonArray("devices").add(device);
        DeviceActicity devices = open(setting, R.id.tv_equipment);
        TestEnv.waitFor(() -> TestEnv.texts(devices.findViewById(R.id.rlv_list)).contains("Pixel 8"));
        assertTrue(TestEnv.texts(devices.findViewById(R.id.rlv_list)).contains("2026-03-01 10:00"));
    }

    @Test
    public void clearCacheEmptiesIt() throws Exception {
        // Writes 4096 bytes into the cache directory, then rebuilds the activity, so the size
        // label is computed with the file present and cannot read 0KB.
        try (FileOutputStream out = new FileOutputStream(new File(setting.getCacheDir(), "img.bin"))) {
            out.write(new byte[4096]);
        }
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_clear_cache);
        assertNotEquals("0KB", size.getText().toString());
        click(setting, R.id.tv_clear_cache);
        confirmDialog("确定清除本地缓存？");
        assertEquals("清除成功", toast());
        assertEquals("0KB", size.getText().toString());
        // Clearing must empty the directory itself, not only reset the label.
        assertEquals(0, setting.getCacheDir().list().length);
    }

    @Test
    public void updateCheckOpensNewerApkOrSaysUpToDate() {
        assertEquals("1.0.8", ((TextView) setting.findViewById(R.id.tv_version_update)).getText().toString());
        click(setting, R.id.tv_version_update);
        // While the server's apk_ver matches the shown 1.0.8, the check only toasts. Raising it to
        // 1.0.9 makes the next check start a VIEW intent for the download page.
        waitToast("已是最新版本～");
        server.data.getAsJsonObject("app_version").addProperty("apk_ver", "1.0.9");
        click(setting, R.id.tv_version_update);
        // The newer-version path starts an activity after the server reply, so the test waits for
        // it rather than idling once.
        TestEnv.waitFor(() -> org.robolectric.Shadows.shadowOf(setting).peekNextStartedActivity() != null);
        Intent view = TestEnv.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "page/download", view.getDataString());
    }

    @Test
    public void agreementsAndAbout() {
        TestEnv.advance(600);
        click(setting, R.id.sctv_privacy_agreement);
        Intent privacy = TestEnv.nextStarted();
        // Both agreements open WebViewActivity and are told apart only by the title extra.
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        TestEnv.advance(600);
        click(setting, R.id.tv_user_agreement);
        assertEquals("用户协议", TestEnv.nextStarted().getStringExtra("title"));
        AboutActivity about = open(setting, R.id.sctv_about_us);
        // The version line and site text arrive asynchronously; the site text begins with the app
        // name on its own line.
        TestEnv.waitFor(() -> TestEnv.texts(about.getWindow().getDecorView()).contains("当前版本 1.0.8"));
        TestEnv.waitFor(() -> String.valueOf(((TextView) about.findViewById(R.id.tv_site)).getText()).contains("京ICP备00000000号"));
        assertTrue(((TextView) about.findViewById(R.id.tv_site)).getText().toString().startsWith("奔奔\n"));
    }

    @Test
    public void cancelAccountLogsOutForGood() {
        CancelAccountActivity cancel = open(setting, R.id.tv_cancel_account);
        TextView content = cancel.findViewById(R.id.tv_content);
        // Waits for the explanatory text to load before the cancel button is pressed.
        TestEnv.waitFor(() -> content.getText().toString().startsWith("注销账号后"));
        click(cancel, R.id.btn_cancel_account);
        confirmDialog("确定注销当前账号？");
        waitToast("注销成功");
        // A confirmed cancellation starts LoginActivity, clears the local account, and deletes
        // user "1" from the server's users table.
        assertEquals(LoginActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
        assertNull(AccountManger.getInstance().getUserInfo());
        assertNull(server.find("users", "id", "1"));
    }
}
