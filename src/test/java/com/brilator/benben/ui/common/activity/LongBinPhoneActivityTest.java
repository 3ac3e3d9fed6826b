/*
 * Starts the phone-binding screen directly with a Bundle holding the WeChat profile map under
 * "wxmap". It then walks the screen through requesting a code, a submit refused for having no
 * code, and a successful bind. Afterwards it checks the user the stub server created from the
 * WeChat fields and phone, the account stored by AccountManger, the push alias and that the main
 * screen was started.
 */
package com.brilator.benben.ui.common.activity;

import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.click;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.text;
import static com.brilator.benben.ui.common.activity.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.jpush.android.api.JPushInterface;

/** Binding a phone after a WeChat log-in, started with LoginActivity.LoginError's extras. */
@RunWith(RobolectricTestRunner.class)
public class LongBinPhoneActivityTest {

    @Test
    public void bindPhoneCreatesWeChatUserAndLogsIn() throws Exception {
        StubServer server = TestEnv.server();
        // The WeChat profile fields the screen reads; the test later expects name as
        // user_nickname, unionid as wx_unionid and gender 男 as sex "1".
        HashMap<String, String> wx = new HashMap<>();
        wx.put("unionid", "wx-union-1");
        wx.put("openid", "wx-open-1");
        wx.put("name", "微信用户");
        wx.put("gender", "男");
        wx.put("country", "中国");
        wx.put("city", "杭州");
        wx.put("profile_image_url", "http://img.example/wx.png");
        Bundle bundle = new Bundle();
        bundle.putSerializable("wxmap", wx);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongBinPhoneActivity.class).putExtras(bundle);
        LongBinPhoneActivity bind = Robolectric.buildActivity(LongBinPhoneActivity.class, intent).setup().get();
        assertEquals("绑定手机号", text(bind, R.id.center_title));

        type(bind, R.id.edt_phone, "13900000010");
        click(bind.findViewById(R.id.tv_get_code));
        // The code button turning disabled shows that the code request went out, after which the
        // server holds a code for this phone.
        TestEnv.waitFor(() -> !bind.findViewById(R.id.tv_get_code).isEnabled());
        type(bind, R.id.edt_modify_password, "abc123");
        click(bind.findViewById(R.id.btn_complete));
        // Phone and password are filled but the code is empty, so submitting must stop locally
        // with this toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Reads the code the stub recorded for this phone under the :10 suffix that this screen's
        // code request uses.
        type(bind, R.id.edt_code, server.smsCodes.get("13900000010:10"));
        click(bind.findViewById(R.id.btn_complete));
        TestEnv.waitFor(bind::isFinishing);
        // Binding finishes this screen and opens the main screen.
        assertEquals(UserMainActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
        JsonObject user = server.find("users", "mobile", "13900000010");
        assertEquals("wx-union-1", user.get("wx_unionid").getAsString());
        assertEquals("1", user.get("sex").getAsString());
        assertEquals("微信用户", user.get("user_nickname").getAsString());
        assertEquals("13900000010", AccountManger.getInstance().getPhone());
        assertEquals(user.get("user_token").getAsString(), AccountManger.getInstance().getUserInfo().user_token);
        // The push alias is the new user's server id.
        assertEquals(user.get("id").getAsString(), JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
        // Only the earlier missing-code toast was shown; the successful bind adds none.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
