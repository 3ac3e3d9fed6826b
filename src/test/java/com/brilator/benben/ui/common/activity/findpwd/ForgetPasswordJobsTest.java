/*
 * Resets a password from the log-in screen's forgot link and then logs in with the new one. It
 * also checks that mismatched or empty passwords stop before any request. The last two tests cover
 * the re-login prompt shown when the stored token has been replaced by another log-in. Each test
 * opens a fresh LoginActivity in setUp and reaches ForgetPasswordActivity through forget(), which
 * launches the started intent by hand. The prompt tests log the phone's user in on the stub server
 * and store it in AccountManger, then replace the token before asking for a code.
 */
package com.brilator.benben.ui.common.activity.findpwd;

import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.click;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.count;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.text;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.type;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.userInfo;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.example.framwork.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushInterface;

/** Resetting the password, and the re-login prompt after a -202 reply. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordJobsTest {

    private static final String PHONE = "13800000001";
    private StubServer server;
    /**
     * Kept open under the forgot screen so the first test can log in on it after the reset
     * finishes.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private ForgetPasswordActivity forget() {
        click(login.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = TestEnv.launch(TestEnv.nextStarted());
        assertEquals("忘记密码", text(forget, R.id.center_title));
        return forget;
    }

    /**
     * Types the phone, code and both passwords, then submits; the phone is always PHONE.
     */
    private void fill(ForgetPasswordActivity forget, String code, String pass, String pass2) {
        type(forget, R.id.edt_forget_password_phone, PHONE);
        type(forget, R.id.edt_forget_password_code, code);
        type(forget, R.id.edt_forget_password_password, pass);
        type(forget, R.id.edt_forget_password_confirm_pwd, pass2);
        click(forget.findViewById(R.id.tv_forget_password_submit));
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
        ForgetPasswordActivity forget = forget();
        type(forget, R.id.edt_forget_password_phone, PHONE);
        // Requesting a code first makes the server hold one under PHONE + ":2", which the submit
        // then uses.
        click(forget.findViewById(R.id.tv_forget_password_code));
        TestEnv.waitFor(() -> !forget.findViewById(R.id.tv_forget_password_code).isEnabled());
        fill(forget, server.smsCodes.get(PHONE + ":2"), "new123", "new123");
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());
        // The stub keeps the password as it was sent, so the new one is visible in the user
        // record.
        assertEquals("new123", server.find("users", "mobile", PHONE).get("password").getAsString());

        // The original log-in screen, still open, accepts the new password.
        type(login, R.id.edt_phone, PHONE);
        type(login, R.id.edt_pwd, "new123");
        click(login.findViewById(R.id.tv_login));
        waitForToast("登录成功");
    }

    @Test
    public void mismatchedPasswordsSendNothing() {
        ForgetPasswordActivity forget = forget();
        // The code is never checked here because the form is refused locally: first for the
        // differing passwords, then, with an empty confirmation, with a toast asking for the
        // password.
        fill(forget, "123456", "abc123", "abc124");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(forget, "123456", "abc123", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No request ever reached the reset endpoint.
        assertEquals(0, count(server, "v1/5caeeba9866aa"));
    }

    @Test
    public void replacedTokenShowsReLoginPrompt() throws Exception {
        JsonObject user = server.find("users", "mobile", PHONE);
        // Logging the user in on the stub and storing the same user in AccountManger gives the app
        // a token the server accepts, until the log-in below replaces it.
        server.login(user);
        AccountManger.getInstance().setUserInfo(userInfo(user));
        ForgetPasswordActivity forget = forget();

        // The same user logs in on another device.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "v1/5c78dbfd977cf").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("mobile=" + PHONE + "&password=abc123&uuid=other").getBytes(StandardCharsets.UTF_8));
        }
        // A 200 status only shows the request was answered; the token the app stored is now stale.
        assertEquals(200, http.getResponseCode());

        type(forget, R.id.edt_forget_password_phone, PHONE);
        click(forget.findViewById(R.id.tv_forget_password_code));
        // The app's handling of the stale-token reply removes user_info, and waiting on that
        // ensures the prompt has been built.
        TestEnv.waitFor(() -> !SPUtils.getInstance().contains(RuntimeEnvironment.getApplication(), "user_info"));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // TestEnv.texts lists the dialog's texts in order: the message and its single button.
        assertEquals("[您的账号已在其它设备登录, 重新登录]", TestEnv.texts(popup.getWindow().getDecorView()).toString());
        // No toast is shown, the code button is enabled again and the push alias is cleared.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(forget.findViewById(R.id.tv_forget_password_code).isEnabled());
        assertNull(JPushInterface.getAlias(RuntimeEnvironment.getApplication()));

        // A full back press leaves the prompt up, so only its button dismisses it.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestEnv.idle();
        assertTrue(popup.isShowing());
        // Tapping 重新登录 closes the prompt, opens a new log-in screen and finishes the forgot
        // screen.
        clickText(popup.getWindow().getDecorView(), "重新登录");
        assertFalse(popup.isShowing());
        assertEquals(LoginActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void codeCanBeAskedAgainBehindReLoginPrompt() {
        JsonObject user = server.find("users", "mobile", PHONE);
        server.login(user);
        AccountManger.getInstance().setUserInfo(userInfo(user));
        ForgetPasswordActivity forget = forget();
        // A second stub log-in after the forgot screen opens replaces the token the app holds, so
        // the first code request gets the re-login reply and no code is stored.
        server.login(user);

        type(forget, R.id.edt_forget_password_phone, PHONE);
        click(forget.findViewById(R.id.tv_forget_password_code));
        TestEnv.waitFor(() -> !SPUtils.getInstance().contains(RuntimeEnvironment.getApplication(), "user_info"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.smsCodes.get(PHONE + ":2"));

        // Asking again behind the prompt is still allowed and this time succeeds, giving two
        // requests to the code endpoint.
        click(forget.findViewById(R.id.tv_forget_password_code));
        TestEnv.waitFor(() -> !forget.findViewById(R.id.tv_forget_password_code).isEnabled());
        assertEquals(2, count(server, "v1/5b5bdc44796e8"));
        assertTrue(server.smsCodes.containsKey(PHONE + ":2"));
    }

    /**
     * Finds the views whose text contains the given text and clicks the first; an
     * IndexOutOfBoundsException means none matched.
     */
    private static void clickText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }
}
