/*
 * Checks binding a WeChat or Alipay withdrawal account against a stub server, with user 1 logged
 * in. The account list screen loads both binding states with two calls to one endpoint. Tapping a
 * row opens the bind form, which shows the phone number and requests an SMS code. The stub records
 * that code under the phone plus ":5", and the test types it back in. Submitting checks the code
 * first, then the name. WeChat also needs a QR image, which is picked through a gallery result and
 * uploaded before submit. A successful bind stores a withdraw_accounts record and finishes the
 * form.
 */
package com.brilator.benben.ui.user.activity.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.wallet.UserWalletActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Binding a withdrawal account from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class BindJobsTest {

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
    }

    /**
     * Waits until some screen has been started, checks that it is the expected class, and launches
     * it from its intent.
     */
    private <T extends Activity> T open(Class<T> cls) {
        TestEnv.waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = TestEnv.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return TestEnv.launch(intent);
    }

    /**
     * Clicks, then runs the main looper so the click's work happens before the caller goes on.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        TestEnv.idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void bindWeChatAccountWithCodeQrAndName() throws Exception {
        UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        click(wallet, R.id.right_title);
        // The controller is kept so that pausing and resuming the account list later makes it
        // reload the binding states.
        org.robolectric.android.controller.ActivityController<BindPayActivity> rows =
                Robolectric.buildActivity(BindPayActivity.class, TestEnv.nextStarted()).setup();
        BindPayActivity accounts = rows.get();
        // Both state requests must have been made before any state text is read.
        TestEnv.waitFor(() -> server.calls.stream().filter("v1/5d7b9bd1c7d7c"::equals).count() == 2);
        assertTrue(TestEnv.texts(accounts.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("绑定账户", "微信", "支付宝")));
        assertEquals("未绑定", text(accounts, R.id.tv_wechat_state));

        click(accounts, R.id.ll_wechat);
        BindActivity bind = open(BindActivity.class);
        // The form fills in the logged-in user's phone only after its own request returns.
        TestEnv.waitFor(() -> "13800000001".equals(text(bind, R.id.tv_phone)));
        click(bind, R.id.tv_get_code);
        TestEnv.waitFor(() -> server.smsCodes.containsKey("13800000001:5"));
        click(bind, R.id.btn_submit);
        // With both fields empty, the code is reported missing first, which shows the code check
        // comes before the name check.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.edt_code)).setText(server.smsCodes.get("13800000001:5"));
        click(bind, R.id.btn_submit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        click(bind, R.id.iv_qrcode);
        Intent gallery = TestEnv.nextStarted();
        File qr = File.createTempFile("qrcode", ".png");
        // The picked file only has to exist and hold some bytes to be uploaded.
        Files.write(qr.toPath(), new byte[] {1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(qr.getPath());
        // Feeds the picker result back as if the gallery had returned this one image, which starts
        // the upload.
        Shadows.shadowOf(bind).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        TestEnv.waitFor(() -> server.calls.contains("v1/5d5fa8984f0c2"));
        // The upload reply has to be handled before submit so that the QR path goes out with the
        // form.
        TestEnv.settle();
        ((EditText) bind.findViewById(R.id.edt_name)).setText("张三");
        click(bind, R.id.btn_submit);
        TestEnv.waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = server.find("withdraw_accounts", "account_type", "1");
        assertEquals("张三", account.get("true_name").getAsString());
        // The stored qrcode must be the path the upload returned, under uploads/.
        assertTrue(account.get("qrcode").getAsString().contains("uploads/"));

        // Pausing and resuming triggers the reload, after which only WeChat shows as bound, with
        // the name.
        rows.pause().resume();
        TestEnv.waitFor(() -> "已绑定 张三".equals(text(accounts, R.id.tv_wechat_state)));
        assertEquals("未绑定", text(accounts, R.id.tv_alipay_state));
    }

    @Test
    public void bindAlipaySendsTheTypedCode() {
        java.util.concurrent.atomic.AtomicReference<String> sentCode = new java.util.concurrent.atomic.AtomicReference<>();
        // Keeps the default handler so the wrapper below can record the code parameter and then
        // delegate, leaving the bind behaviour unchanged.
        StubServer.Endpoint bindAccount = server.endpoint("v1/5d7b7d4007529");
        server.on("v1/5d7b7d4007529", c -> { sentCode.set(c.p("code")); return bindAccount.handle(c); });
        // This time the account list is opened directly rather than from the wallet.
        BindPayActivity accounts = Robolectric.buildActivity(BindPayActivity.class).setup().get();
        TestEnv.waitFor(() -> server.calls.stream().filter("v1/5d7b9bd1c7d7c"::equals).count() == 2);
        click(accounts, R.id.ll_alipay);
        BindActivity bind = open(BindActivity.class);
        TestEnv.waitFor(() -> "13800000001".equals(text(bind, R.id.tv_phone)));
        click(bind, R.id.tv_get_code);
        TestEnv.waitFor(() -> server.smsCodes.containsKey("13800000001:5"));
        String code = server.smsCodes.get("13800000001:5");
        ((EditText) bind.findViewById(R.id.edt_code)).setText(code);
        ((EditText) bind.findViewById(R.id.edt_name)).setText("李四");
        click(bind, R.id.btn_submit);
        TestEnv.waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The code the server received must be the one typed, not some other value.
        assertEquals(code, sentCode.get());
        assertEquals("李四", server.find("withdraw_accounts", "account_type", "2").get("true_name").getAsString());
    }
}
