/*
 * Robolectric tests for the form that applies to become a master. They check the order of its
 * validation toasts, the skill and city pickers, the image uploads and the stored application, and
 * how a reopened application shows its review status. open() launches the form and waits for both
 * of its startup requests. The pickImage helper spaces out picker opens and waits for the upload
 * before going on. Each image pick needs the previous one to have finished.
 */
package com.brilator.benben.ui.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The master application, its checks, and the reopened application's status. */
@RunWith(RobolectricTestRunner.class)
public class GreatJoinActivityTest {

    private StubServer server;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        user = TestEnv.login(server, "1");
    }

    private GreatJoinActivity open() {
        GreatJoinActivity join = TestEnv.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GreatJoinActivity.class));
        // Both startup requests must have been made before the form is used; the reopened-status
        // test clears the call log between opens so this wait stays meaningful.
        TestEnv.waitFor(() -> server.calls.contains("v2/608a7f5400689") && server.calls.contains("v2/608a5cdc0a73c"));
        TestEnv.advance(500);
        return join;
    }

    /**
     * Submits and expects the first failed check to be the message given, so a chain of calls
     * follows the check order.
     */
    private void submitSays(Activity join, String message) {
        join.findViewById(R.id.right_title).performClick();
        TestEnv.idle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Picks a file of that size for the image view clicked. */
    private void pickImage(GreatJoinActivity join, int id, int size) throws Exception {
        // The upload count before the pick, used to notice the new upload.
        int uploads = server.list("uploads").size();
        Thread.sleep(850); // the picker ignores a second open within 800 ms
        // Also moves the scheduler on, past the same guard on the clock it reads.
        TestEnv.advance(1000);
        join.findViewById(id).performClick();
        TestEnv.idle();
        Intent pick = TestEnv.nextStarted();
        TestEnv.pickImage(join, pick, size);
        // Files under 1024 bytes are not waited for; the helper expects no upload for them, as
        // with the 500-byte pick refused as damaged.
        if (size >= 1024) TestEnv.waitFor(() -> server.list("uploads").size() > uploads);
        TestEnv.settle(); // the reply reaches the app after the server stored the file
        TestEnv.idle();
        TestEnv.advance(500);
    }

    @Test
    public void applicationIsCheckedAndSubmitted() throws Exception {
        GreatJoinActivity join = open();
        // Each missing field is reported in turn: name first, then after name, phone and zodiac
        // the skills.
        submitSays(join, "请输入姓名");
        type(join, R.id.et_name, "王大师");
        type(join, R.id.et_phone, "13800000001");
        type(join, R.id.et_chinese_zodiac, "虎");
        submitSays(join, "请选择擅长技能");

        join.findViewById(R.id.tv_skill).performClick();
        TestEnv.idle();
        Intent skillsIntent = TestEnv.nextStarted();
        GoodSkillsActivity skills = TestEnv.launch(skillsIntent);
        RecyclerView list = skills.findViewById(R.id.rv_skill);
        // The skill screen lists 8 skills; the first and third are picked.
        assertEquals(8, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        skills.findViewById(R.id.right_title).performClick();
        TestEnv.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(skills).getResultCode());
        // The two launched activities are not linked, so the skill screen's result is handed to
        // the form by hand.
        shadowOf(join).receiveResult(skillsIntent, Activity.RESULT_OK, shadowOf(skills).getResultIntent());
        assertEquals("恋爱复合,事业发展", ((TextView) join.findViewById(R.id.tv_skill)).getText().toString());

        submitSays(join, "请选择所在城市");
        join.findViewById(R.id.tv_city).performClick();
        TestEnv.idle();
        // Confirming the city picker keeps its default selection, stored as 北京市 and 东城区.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        type(join, R.id.et_wx, "wang");
        type(join, R.id.et_idCard, "110101199001011234");
        type(join, R.id.et_specialty, "八字");
        submitSays(join, "请上传头像");
        pickImage(join, R.id.llyt_header, 500);
        assertEquals("所选图片已损坏", ShadowToast.getTextOfLatestToast());
        // The damaged image was refused, so the avatar check still fails.
        submitSays(join, "请上传头像");
        pickImage(join, R.id.llyt_header, 2048);
        // After the avatar come the ID card front, the back and the hand-held photo, in that
        // order.
        submitSays(join, "请上传身份证正面照片");
        pickImage(join, R.id.iv_idcard_a, 2048);
        submitSays(join, "请上传身份证背面照片");
        pickImage(join, R.id.iv_idcard_b, 2048);
        submitSays(join, "请上传手持身份证照片");
        pickImage(join, R.id.iv_idcard_hand, 2048);

        join.findViewById(R.id.right_title).performClick();
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(join.isFinishing());
        JsonObject app = server.find("applications", "user_id", "1");
        assertEquals(0, app.get("status").getAsInt());
        // Skills one and three are stored as category ids "3,5".
        assertEquals("3,5", app.get("cids").getAsString());
        assertEquals("王大师", app.get("nickname").getAsString());
        assertEquals("北京市", app.get("province").getAsString());
        assertEquals("东城区", app.get("area").getAsString());
        assertEquals("6", app.get("avatar").getAsString());
    }

    @Test
    public void failedUploadAndMissingSkillsAreSaid() throws Exception {
        // Every upload fails, so a pick ends in the retry toast.
        server.on("v1/5d5fa8984f0c2", c -> {
            throw new StubServer.Fail(0, "上传失败");
        });
        // An empty categories array leaves the skill screen with no data.
        server.data.add("categories", new JsonArray());
        GreatJoinActivity join = open();
        Thread.sleep(850); // the picker ignores an open within 800 ms of the last
        join.findViewById(R.id.iv_idcard_a).performClick();
        TestEnv.idle();
        Intent pick = TestEnv.nextStarted();
        TestEnv.pickImage(join, pick, 2048);
        TestEnv.waitFor(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        join.findViewById(R.id.tv_skill).performClick();
        TestEnv.waitFor(() -> "暂无技能数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pictureKeepsItsSlotWhenAnotherIsTappedBeforeTheReply() throws Exception {
        // A copy of user 2's application is given to user 1 with status 2, so the form opens it
        // filled in and can submit again.
        JsonObject app = server.find("applications", "user_id", "2").deepCopy();
        app.addProperty("user_id", 1);
        app.addProperty("status", 2);
        server.list("applications").add(app);
        GreatJoinActivity join = open();
        // The front photo's stored value before the pick, expected to stay unchanged.
        String front = app.get("idcard_front").getAsString();
        int uploads = server.list("uploads").size();
        Thread.sleep(850); // the picker ignores an open within 800 ms of the last
        join.findViewById(R.id.iv_idcard_a).performClick();
        TestEnv.pickImage(join, TestEnv.nextStarted(), 2048);
        TestEnv.resetClicks();
        // The back slot is tapped while the front image is still uploading; resetClicks keeps the
        // tap from being ignored.
        join.findViewById(R.id.iv_idcard_b).performClick();
        // Exactly one upload is made for the single pick.
        TestEnv.waitFor(() -> server.list("uploads").size() == uploads + 1);
        TestEnv.settle();
        String id = server.list("uploads").get(uploads).getAsJsonObject().get("id").getAsString();
        TestEnv.resetClicks();
        join.findViewById(R.id.right_title).performClick();
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.find("applications", "user_id", "1");
        // The new upload's id is stored as idcard_reverse, the slot tapped last, and idcard_front
        // keeps its earlier value.
        assertEquals(id, stored.get("idcard_reverse").getAsString());
        assertEquals(front, stored.get("idcard_front").getAsString());
    }

    @Test
    public void reopenedApplicationShowsItsStatus() {
        JsonObject app = server.find("applications", "user_id", "2").deepCopy();
        app.addProperty("user_id", 1);
        server.list("applications").add(app);
        // The tip shown for statuses 0, 1 and 2, in index order.
        String[] tips = {"资料正在审核,请您耐心等待", "恭喜您，您已成功入驻", "您的审核已被拒绝:资料不全"};
        for (int status = 0; status <= 2; status++) {
            // The same stored object is changed on each pass, so every open() reads the new
            // status.
            app.addProperty("status", status);
            app.addProperty("reason", "资料不全");
            GreatJoinActivity join = open();
            TextView tip = join.findViewById(R.id.tv_tips);
            String expected = tips[status];
            TestEnv.waitFor(() -> expected.equals(tip.getText().toString()));
            assertEquals("李明阳", ((TextView) join.findViewById(R.id.et_name)).getText().toString());
            // Submitting is offered only for status 2.
            assertEquals(status == 2 ? View.VISIBLE : View.GONE, join.findViewById(R.id.right_title).getVisibility());
            // Without clearing, open() would find the previous pass's calls and stop waiting too
            // early.
            server.calls.clear();
        }
    }
}
