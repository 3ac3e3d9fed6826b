/*
 * Robolectric test of the customer service screen. It checks the phone and hours from the server
 * and the list of two questions, then checks that a question opens its notice, the phone row dials
 * after a confirm dialog, and the online row opens the chat page in a web view.
 */
package com.brilator.benben.ui.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.message.NoticeDetailActivity;
import com.example.framwork.base.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Customer service: phone, hours, questions, call and online chat. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterActivityTest {

    @Test
    public void serviceShowsPhoneQuestionsAndOpensCallAndChat() throws Exception {
        StubServer server = TestEnv.server();
        JsonObject user = TestEnv.login(server, "1");
        ServiceCenterActivity center = TestEnv.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ServiceCenterActivity.class));
        RecyclerView questions = center.findViewById(R.id.rcv_custom_center);
        // The phone text and the question rows come from separate data, so the wait covers both.
        TestEnv.waitFor(() -> "400-800-1234".equals(((TextView) center.findViewById(R.id.tv_call)).getText().toString())
                && questions.getChildCount() == 2);
        assertEquals("周一至周日 9:00-21:00", ((TextView) center.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(TestEnv.texts(questions).contains("如何预约大师咨询？"));

        // The first question opens the notice detail with its id as a string extra, "102".
        questions.getChildAt(0).performClick();

        TestEnv.idle();
        Intent detailIntent = TestEnv.nextStarted();
        assertEquals("102", detailIntent.getStringExtra("NoticeId"));
        NoticeDetailActivity detail = TestEnv.launch(detailIntent);
        // The detail screen loads its own content, which holds this question text.
        TestEnv.waitFor(() -> TestEnv.texts(detail.getWindow().getDecorView()).contains("课程购买后如何观看？"));

        center.findViewById(R.id.rl_service_phone).performClick();

        TestEnv.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestEnv.texts(dialog.getWindow().getDecorView()).containsAll(java.util.List.of("拨打电话", "400-800-1234")));
        // The right button of the confirm dialog starts the dial intent.
        dialog.findViewById(R.id.fw_tv_dialog_right).performClick();
        TestEnv.idle();
        Intent dial = TestEnv.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is "tel:" followed by the phone number shown.
        assertEquals("tel:400-800-1234", dial.getDataString());

        center.findViewById(R.id.rl_service_online).performClick();

        TestEnv.idle();
        Intent chat = TestEnv.nextStarted();
        // Online service opens the shared WebViewActivity, titled 客服, on the server's chat page.
        assertEquals(WebViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("客服", chat.getStringExtra("title"));
        assertEquals(server.baseUrl() + "page/chat", chat.getStringExtra("url"));
        TestEnv.idle();
    }
}
