/*
 * Covers password and SMS log-in on LoginActivity, the local checks that stop a request, WeChat
 * log-in failing in this environment, the customer-service dial dialog, log-out clean-up and the
 * log-in prompt shown to guests. Tests act through the static helpers click, type, text,
 * waitForToast and count, which the other log-in screen tests import too. Success is judged by
 * assertLoggedIn, which checks the started main screen, the stored token and phone, the saved
 * device phone and the push alias. userInfo turns a stub server user into the UserInfo the app
 * stores, so tests can start logged in.
 */
package com.brilator.benben.ui.common.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.model.UserInfo;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.SplashActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.constshare.Constant;
import com.example.framwork.utils.SPUtils;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** Logging in, customer service, log-in and log-out effects, the log-in prompt. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Request paths as they appear in server.calls, used with count to check how many requests
     * reached each endpoint.
     */
    static final String LOGIN = "v1/5c78dbfd977cf";
    static final String CODE_LOGIN = "v1/5c78dca45ebc1";
    static final String SEND_CODE = "v1/5b5bdc44796e8";
    static final String WX_LOGIN = "v1/5d7660a421e69";
    /**
     * A user the stub server holds; the tests log in as this user with the password abc123.
     */
    static final String PHONE = "13800000001";

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        context = RuntimeEnvironment.getApplication();
    }

    /** Clicks the view, then lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        TestEnv.idle();
    }

    /**
     * Sets the text directly, without key events or focus changes.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The newest toast may come from an asynchronous reply, so this waits until it has the
     * expected text.
     */
    public static void waitForToast(String text) {
        TestEnv.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static int count(StubServer server, String id) {
        // Counts exact matches while holding the server's monitor, so the count stays consistent
        // only if the stub records calls under that same lock.
        synchronized (server) {
            int n = 0;
            for (String call : server.calls) if (call.equals(id)) n++;
            return n;
        }
    }

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Expects the main screen to be started and the log-in screen finishing, the server's token
     * and phone to be stored, the phone to be saved as the device phone and the push alias to be
     * set to the user's server id.
     */
    private void assertLoggedIn(String phone, Activity from) {
        assertEquals(UserMainActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
        assertTrue(from.isFinishing());
        JsonObject user = server.find("users", "mobile", phone);
        UserInfo stored = AccountManger.getInstance().getUserInfo();
        assertEquals(user.get("user_token").getAsString(), stored.user_token);
        assertEquals(phone, AccountManger.getInstance().getPhone());
        assertEquals(phone, new CacheUtil().getPhoneDevice());
        assertEquals(user.get("id").getAsString(), JPushInterface.getAlias(context));
    }

    @Test
    public void passwordLoginFromSplash() {
        // Status 1 and identity true route the splash to log-in; the saved device phone prefills
        // the phone field, and the screen starts in password mode with its toggle offering code
        // log-in.
        new CacheUtil().saveUserStatus(1);
        new CacheUtil().savePhoneDevice(PHONE);
        SPUtils.getInstance().put(context, Constant.IDENTITY, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestEnv.advance(3100);
        LoginActivity login = TestEnv.launch(TestEnv.awaitStarted());
        assertEquals("验证码登录", text(login, R.id.tv_pwd_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlyt_pwd).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rlyt_code).getVisibility());
        assertEquals(PHONE, text(login, R.id.edt_phone));

        type(login, R.id.edt_pwd, "abc123");
        click(login.findViewById(R.id.tv_login));
        waitForToast("登录成功");
        assertLoggedIn(PHONE, login);
    }

    @Test
    public void passwordChecksAndRefusal() {
        LoginActivity login = login();
        // Each row holds a phone, a password and the expected toast: empty phone, a number
        // rejected as a phone, empty password, five characters, and letters only; none of them
        // sends a request.
        String[][] cases = {
                {"", "abc123", "请输入手机号"},
                {"12345678901", "abc123", "请输入正确的手机号"},
                {PHONE, "", "请输入密码"},
                {PHONE, "abc12", "请输入数字和字母6~12位密码"},
                {PHONE, "abcdefgh", "请输入数字和字母6~12位密码"},
        };
        for (String[] c : cases) {
            type(login, R.id.edt_phone, c[0]);
            type(login, R.id.edt_pwd, c[1]);
            click(login.findViewById(R.id.tv_login));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The phone is still PHONE from the last row, so this well-formed but wrong password
        // reaches the server once and is refused.
        type(login, R.id.edt_pwd, "abc999");
        click(login.findViewById(R.id.tv_login));
        waitForToast("账号或密码错误");
        assertEquals(1, count(server, LOGIN));
        assertFalse(login.isFinishing());
        assertNull(AccountManger.getInstance().getUserInfo());
        assertNull(JPushInterface.getAlias(context));
        // A refused log-in stores no user, no alias and no device phone.
        assertEquals("", new CacheUtil().getPhoneDevice());
    }

    @Test
    public void smsLogin() {
        LoginActivity login = login();
        // Switches to code mode; the toggle now offers password log-in.
        click(login.findViewById(R.id.tv_pwd_login));
        assertEquals("密码登录", text(login, R.id.tv_pwd_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlyt_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rlyt_pwd).getVisibility());

        type(login, R.id.edt_phone, PHONE);
        click(login.findViewById(R.id.tv_login));
        // In code mode an empty code is refused locally.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.tv_code));
        TestEnv.waitFor(() -> !login.findViewById(R.id.tv_code).isEnabled());
        // The code for this phone under the :3 suffix that this screen's request uses.
        String code = server.smsCodes.get(PHONE + ":3");

        // Picks a six-digit code that differs from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        type(login, R.id.edt_code, "000000".equals(code) ? "111111" : "000000");
        click(login.findViewById(R.id.tv_login));
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.edt_code, code);
        click(login.findViewById(R.id.tv_login));
        waitForToast("登录成功");
        assertLoggedIn(PHONE, login);
    }

    @Test
    public void smsModeToggleAndCodeChecks() {
        LoginActivity login = login();
        // Two toggles return the screen to password mode.
        click(login.findViewById(R.id.tv_pwd_login));
        click(login.findViewById(R.id.tv_pwd_login));
        assertEquals("验证码登录", text(login, R.id.tv_pwd_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlyt_pwd).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rlyt_code).getVisibility());

        // The code button checks the phone locally: the empty phone and then 23800000001 are each
        // refused, the button stays enabled and no code is stored.
        click(login.findViewById(R.id.tv_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_phone, "23800000001");
        click(login.findViewById(R.id.tv_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.tv_code).isEnabled());
        assertTrue(server.smsCodes.isEmpty());
    }

    @Test
    public void weChatLoginFailsWithoutWeChat() {
        LoginActivity login = login();
        click(login.findViewById(R.id.iv_wx));
        // The failure arrives asynchronously as a toast starting with 失败：, and no request reaches
        // the WeChat log-in endpoint.
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败："));
        assertFalse(login.isFinishing());
        assertEquals(0, count(server, WX_LOGIN));
    }

    @Test
    public void customerServiceDials() {
        LoginActivity login = login();
        TextView call = login.findViewById(R.id.tv_call);
        // Waits until the number line is visible before reading it.
        TestEnv.waitFor(() -> call.getVisibility() == View.VISIBLE);
        assertEquals("客服电话：400-800-1234", call.getText().toString());
        click(call);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[拨打电话, 400-800-1234, 取消, 拨打]", TestEnv.texts(dialog.getWindow().getDecorView()).toString());
        // The right button, 拨打, starts a dial intent for the number rather than placing a call.
        click(dialog.findViewById(com.example.framwork.R.id.fw_tv_dialog_right));
        Intent dial = TestEnv.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void logOutClearsUserAliasAndIm() {
        JsonObject user = server.find("users", "mobile", PHONE);
        // The user is logged in on the stub, in AccountManger and then in the IM service, where
        // the test takes status 1 as logged in.
        server.login(user);
        AccountManger.getInstance().setPhone(PHONE);
        AccountManger.getInstance().setUserInfo(userInfo(user));
        AccountManger.getInstance().loginTim();
        TestEnv.waitFor(() -> TIMManager.getInstance().getLoginStatus() == 1);
        // Storing the user again with a new nickname pushes that nickname to the IM profile of
        // user 1.
        UserInfo renamed = userInfo(user);
        renamed.user_nickname = "小明明";
        AccountManger.getInstance().setUserInfo(renamed);
        TestEnv.idle();
        assertEquals("小明明", TIMFriendshipManager.getInstance().queryUserProfile("1").getNickName());

        // Clearing the user removes user_info and the alias and sets the IM status to 3, yet a new
        // log-in screen still prefills the phone.
        AccountManger.getInstance().clearUserInfo();
        assertFalse(SPUtils.getInstance().contains(context, "user_info"));
        assertNull(JPushInterface.getAlias(context));
        assertEquals(3, TIMManager.getInstance().getLoginStatus());
        LoginActivity login = login();
        assertEquals(PHONE, text(login, R.id.edt_phone));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void logInPromptForGuest() {
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        // An advertisement is stored before each prompt; cancelling and choosing to log in both
        // clear it.
        new CacheUtil().saveAdvertisement("master/1");
        assertFalse(AccountManger.getInstance().checkLogin(main));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = org.robolectric.Shadows.shadowOf(dialog);
        assertEquals("提示", shadow.getTitle().toString());
        assertEquals("您还没有登录，是否去登录", shadow.getMessage().toString());
        // The positive button is labelled 取消 and the negative one 登录, so the positive click below
        // cancels.
        assertEquals("取消", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("登录", dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertNull(TestEnv.nextStarted());
        assertEquals("", prefs().getString("advertisement", null));

        new CacheUtil().saveAdvertisement("master/1");
        assertFalse(AccountManger.getInstance().checkLogin(main));
        android.app.AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button, 登录, opens the log-in screen.
        click(second.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertFalse(second.isShowing());
        assertEquals(LoginActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
        assertEquals("", prefs().getString("advertisement", null));

        JsonObject user = server.find("users", "mobile", PHONE);
        server.login(user);
        AccountManger.getInstance().setUserInfo(userInfo(user));
        // Once logged in, checkLogin returns true and shows no new dialog, so the latest dialog is
        // still the second one.
        assertTrue(AccountManger.getInstance().checkLogin(main));
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The user as a log-in reply hands it to the app. */
    public static UserInfo userInfo(JsonObject user) {
        // Gson maps the stored user's fields by name; user_id is then filled from id.
        UserInfo info = new com.google.gson.Gson().fromJson(user, UserInfo.class);
        info.user_id = info.id;
        return info;
    }

    /**
     * The same preferences file the splash tests read the advertisement from.
     */
    private android.content.SharedPreferences prefs() {
        return context.getSharedPreferences("app_cache_util", Context.MODE_PRIVATE);
    }
}
