/*
 * Drives the register screen, reached from the login screen, under Robolectric against the stub
 * server. It checks one full sign-up and the refusals that come before it. setUp builds a fresh
 * login screen for each test. register() taps its register link and launches whatever that tap
 * started. The success test reads the SMS code the stub server stored for the phone, then checks
 * the stored user row, which screens closed, the saved account token and the push alias. The
 * failure test also follows both protocol links.
 */
package com.brilator.benben.ui.common.activity.register;

import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.click;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.count;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.text;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.type;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.example.framwork.base.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** Registering, and calling customer service from the register screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    /**
     * Path the stub server records for register requests. A count of 1 after three taps shows that
     * the two taps refused on the device sent nothing.
     */
    private static final String REGISTER = "v1/5cad9f63e4f94";
    private StubServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // Kept as a field because the success test asserts that this login screen finishes too.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private RegisterActivity register() {
        click(login.findViewById(R.id.tv_register_account));
        // The tap only records an intent, and TestEnv.launch turns the next recorded intent into a
        // running register screen.
        return TestEnv.launch(TestEnv.nextStarted());
    }

    @Test
    public void registerLogsTheNewUserIn() {
        RegisterActivity register = register();
        TextView call = register.findViewById(R.id.tv_call);
        // The text is compared only once the line is visible.
        TestEnv.waitFor(() -> call.getVisibility() == View.VISIBLE);
        assertEquals("海外用户注册联系客服：400-800-1234", call.getText().toString());

        type(register, R.id.edt_phone, "13900000009");
        click(register.findViewById(R.id.tv_code));
        // The code button turns disabled after the code request. Waiting for that means the stub
        // server holds the code that the next line reads from server.smsCodes.
        TestEnv.waitFor(() -> !register.findViewById(R.id.tv_code).isEnabled());
        type(register, R.id.edt_code, server.smsCodes.get("13900000009:1"));
        type(register, R.id.edt_pwd, "abc123");
        // Its owner becomes the new user's inviter, which is checked as id 1 below.
        type(register, R.id.edt_Invitation_code, "BB0001");
        ((CheckBox) register.findViewById(R.id.cb_treaty)).setChecked(true);
        click(register.findViewById(R.id.tv_login));
        waitForToast("注册成功");

        JsonObject user = server.find("users", "mobile", "13900000009");
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals(1, user.get("inviter").getAsInt());
        // Success closes both the login and register screens and starts the user main screen.
        assertTrue(login.isFinishing());
        assertTrue(register.isFinishing());
        assertEquals(UserMainActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
        // The new user's token becomes the current account and the push alias becomes the user's
        // id, so no separate login is needed.
        assertEquals(user.get("user_token").getAsString(), AccountManger.getInstance().getUserInfo().user_token);
        assertEquals(user.get("id").getAsString(), JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void treatyTakenPhoneAndProtocolLinks() {
        RegisterActivity register = register();
        // The server's duplicate-phone refusal below shows that this number is already stored.
        type(register, R.id.edt_phone, "13800000001");
        type(register, R.id.edt_code, "123456");
        type(register, R.id.edt_pwd, "abc123");
        // The treaty box is still unchecked, so the tap is refused on the device with the
        // agreement toast.
        click(register.findViewById(R.id.tv_login));
        assertEquals("请阅读并同意，《注册协议》《隐私政策》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.cb_treaty)).setChecked(true);
        // Letters only, so it breaks the digits-and-letters 6 to 12 rule and is refused without a
        // request.
        type(register, R.id.edt_pwd, "abcdefg");
        click(register.findViewById(R.id.tv_login));
        assertEquals("请输入数字和字母6~12位密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_pwd, "abc123");
        click(register.findViewById(R.id.tv_login));
        // Only this third tap reaches the server, and the server refuses it. The screen stays open
        // and no account is saved.
        waitForToast("该手机号已注册");
        assertEquals(1, count(server, REGISTER));
        assertFalse(register.isFinishing());
        assertNull(AccountManger.getInstance().getUserInfo());

        click(register.findViewById(R.id.tv_registration_protocol));
        Intent page = TestEnv.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("注册协议", page.getStringExtra("title"));
        // Each link starts the web page screen with a title and url extra.
        assertEquals("http://api.app.example/operation/page/publicity", page.getStringExtra("url"));
        TestEnv.advance(600);
        click(register.findViewById(R.id.tv_rivacy_protocol));
        // The privacy link starts the same kind of page with its own title.
        assertEquals("隐私协议", TestEnv.nextStarted().getStringExtra("title"));
        assertEquals("去登录", text(register, R.id.tv_goto_login));
    }
}
