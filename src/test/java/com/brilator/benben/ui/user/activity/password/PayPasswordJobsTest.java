/*
 * Walks the pay-password flows that begin at the settings entry: setting one for the first time,
 * changing it with the old password, and resetting it after an SMS check. Every click that starts
 * a screen is followed by open(), which waits for the intent, asserts its class and launches it.
 * The screens are therefore visited strictly in order. Results are read from toasts, the prompt
 * label of PasswordUpActivity, and pay_password in user 1's wallet on the stub server.
 */
package com.brilator.benben.ui.user.activity.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.me.ChangePayPswdActivity;
import com.brilator.benben.ui.user.activity.me.ChangePwdVerificationCodeActivity;
import com.brilator.benben.ui.user.activity.me.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Setting, changing and resetting the pay password from Settings. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobsTest {

    private StubServer server;
    /**
     * Application whose shadow is peeked to see whether a screen has been started yet.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
    }

    private String stored() {
        return server.find("wallets", "user_id", "1").get("pay_password").getAsString();
    }

    private <T extends Activity> T open(Class<T> cls) {
        // The start can follow a server reply, so open() waits for it.
        TestEnv.waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = TestEnv.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return TestEnv.launch(intent);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        TestEnv.idle();
    }

    /** Settings › 修改支付密码, which first asks whether a pay password is set. */
    private void fromSettings() {
        // Builds a fresh settings screen for each visit. The screen opened depends on the stored
        // pay password: PasswordUpActivity when it is blank, ChangePayPswdActivity otherwise.
        click(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.cstv_change_pay_password);
    }

    private static String prompt(PasswordUpActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_connet)).getText().toString();
    }

    private static void type(PasswordUpActivity screen, String digits) {
        ((EditText) screen.findViewById(R.id.et_text)).setText(digits);
        // No submit button is pressed; typing the digits and idling is enough for the screen to
        // advance or respond.
        TestEnv.idle();
    }

    @Test
    public void setThenChangeWithWrongOldAndMismatch() {
        // Blanking the stored password makes the settings entry go straight to the setting screen.
        server.find("wallets", "user_id", "1").addProperty("pay_password", "");
        fromSettings();
        PasswordUpActivity set = open(PasswordUpActivity.class);
        assertTrue(TestEnv.texts(set.getWindow().getDecorView()).containsAll(Arrays.asList("设置支付密码", "请设置新支付密码")));
        type(set, "654321");
        assertEquals("请再次输入新支付密码", prompt(set));
        type(set, "654321");
        TestEnv.waitFor(set::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", stored());

        fromSettings();
        ChangePayPswdActivity choose = open(ChangePayPswdActivity.class);
        click(choose, R.id.tv_change_by_old);
        PasswordUpActivity change = open(PasswordUpActivity.class);
        assertEquals("请输入原支付密码", prompt(change));
        type(change, "111111");
        // A wrong old password toasts and clears the field, leaving the screen on the same step.
        TestEnv.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) change.findViewById(R.id.et_text)).getText().toString());
        type(change, "654321");
        TestEnv.waitFor(() -> "请设置新支付密码".equals(prompt(change)));
        type(change, "222222");
        type(change, "333333");
        // A mismatched confirmation returns the prompt to the first new-password step, so both
        // entries must be typed again.
        assertEquals("两次输入密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("请设置新支付密码", prompt(change));
        type(change, "222222");
        type(change, "222222");
        TestEnv.waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("222222", stored());
    }

    @Test
    public void forgottenPasswordResetByPhoneCode() {
        fromSettings();
        click(open(ChangePayPswdActivity.class), R.id.tv_change_by_code);
        ChangePwdVerificationCodeActivity verify = open(ChangePwdVerificationCodeActivity.class);
        TestEnv.waitFor(() -> "13800000001".equals(((TextView) verify.findViewById(R.id.tv_phone)).getText().toString()));
        click(verify, R.id.tv_get_code);
        // The reset code is stored under the ":2" suffix, the same suffix the login-password reset
        // uses.
        TestEnv.waitFor(() -> server.smsCodes.containsKey("13800000001:2"));
        ((EditText) verify.findViewById(R.id.edt_code)).setText(server.smsCodes.get("13800000001:2"));
        click(verify, R.id.btn_next);
        PasswordUpActivity reset = open(PasswordUpActivity.class);
        type(reset, "777777");
        type(reset, "777777");
        TestEnv.waitFor(reset::isFinishing);
        assertEquals("777777", stored());
        // By the time the reset finishes, the verification screen has finished as well.
        assertTrue(verify.isFinishing());
    }
}
