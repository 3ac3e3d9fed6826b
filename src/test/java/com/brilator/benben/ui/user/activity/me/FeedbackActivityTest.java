/*
 * Robolectric tests for the feedback screen in its suggestion and complaint modes, and for the
 * feedback records list, run against the stub server. setUp logs in user 1 and builds a
 * SettingActivity, which serves as the entry point and as the Context for intents. The submit
 * tests pick images through TestEnv.pickImage, wait for each upload to reach the server, and then
 * check the stored feedback row. The records tests seed rows in the server's feedback list and
 * check the list's text, paging and retry.
 */
package com.brilator.benben.ui.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.feedback.FeedbackRecordActicity;
import com.brilator.benben.ui.user.activity.feedback.adapter.FeedbackRecordAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Feedback and complaint, and the feedback records. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private StubServer server;
    private SettingActivity setting;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        JsonObject user = TestEnv.login(server, "1");
        // setup() takes the activity through create, start and resume, so its views can be
        // clicked.
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Texts of every view under the window's decor view.
     */
    private List<String> texts(Activity a) {
        return TestEnv.texts(a.getWindow().getDecorView());
    }

    @Test
    public void feedbackWithImageIsSubmitted() throws Exception {
        // The feedback row in settings starts FeedbackActivity.
        setting.findViewById(R.id.sctv_feedback).performClick();
        TestEnv.idle();
        FeedbackActivity feedback = TestEnv.launch(TestEnv.nextStarted());
        // The type list loads from the server; 功能建议 is shown by default.
        TestEnv.waitFor(() -> texts(feedback).contains("功能建议"));
        assertTrue(texts(feedback).containsAll(List.of("我要反馈", "反馈记录")));
        feedback.findViewById(R.id.tv_submit).performClick();
        TestEnv.idle();
        // Submitting with no content is refused with a toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // The number of uploads so far, so the new upload is at this index.
        int uploads = server.list("uploads").size();
        RecyclerView images = feedback.findViewById(R.id.iv_select);
        Thread.sleep(850); // the picker ignores an open within 800 ms of the last
        // The last cell of the image grid is the one that adds an image.
        images.getChildAt(images.getChildCount() - 1).performClick();
        TestEnv.idle();
        Intent pick = TestEnv.nextStarted();
        TestEnv.pickImage(feedback, pick, 2048);
        TestEnv.waitFor(() -> server.list("uploads").size() > uploads);
        TestEnv.settle(); // the reply reaches the app after the server stored the file
        TestEnv.idle();
        // Lets the UI's delayed work run before the next step.
        TestEnv.advance(500);

        ((TextView) feedback.findViewById(R.id.edt_content)).setText("页面打不开");
        ((TextView) feedback.findViewById(R.id.edt_phone)).setText("13800000001");
        feedback.findViewById(R.id.tv_submit).performClick();
        TestEnv.idle();
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit closes the screen.
        assertTrue(feedback.isFinishing());
        JsonObject record = server.list("feedback").get(0).getAsJsonObject();
        // No type was chosen, so the record has the default, 功能建议.
        assertEquals("功能建议", record.get("type").getAsString());
        assertEquals("页面打不开", record.get("body").getAsString());
        assertEquals("13800000001", record.get("contact").getAsString());
        String id = server.list("uploads").get(uploads).getAsJsonObject().get("id").getAsString();
        // thumb is the full URL of the new upload: the base URL, then "uploads/", then its id.
        assertEquals(server.baseUrl() + "uploads/" + id, record.get("thumb").getAsString());
    }

    @Test
    public void eachPickedImageIsSentOnce() throws Exception {
        FeedbackActivity feedback = TestEnv.launch(new Intent(setting, FeedbackActivity.class));
        TestEnv.waitFor(() -> texts(feedback).contains("功能建议"));
        RecyclerView images = feedback.findViewById(R.id.iv_select);
        for (int bytes : new int[] {2048, 4096}) {
            // Used here in place of the 850 ms sleep of the first test, before each tap of the add
            // cell.
            TestEnv.resetClicks();
            images.getChildAt(images.getChildCount() - 1).performClick();
            TestEnv.idle();
            // Counts calls to the upload endpoint before the pick, so the wait below sees exactly
            // this pick's upload.
            long uploadCalls = server.calls.stream().filter("v1/5d5fa8984f0c2"::equals).count();
            TestEnv.pickImage(feedback, TestEnv.nextStarted(), bytes);
            TestEnv.waitFor(() -> server.calls.stream().filter("v1/5d5fa8984f0c2"::equals).count() > uploadCalls);
            TestEnv.settle();
            TestEnv.advance(1000);
        }

        ((TextView) feedback.findViewById(R.id.edt_content)).setText("图片看不清");
        feedback.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        String thumb = server.list("feedback").get(0).getAsJsonObject().get("thumb").getAsString();
        List<Integer> sizes = new java.util.ArrayList<>();
        // thumb is a comma-separated list of URLs, and each URL ends in an upload id; the id gives
        // the stored bytes. [2048, 4096] shows each image stored once and in pick order, since a
        // repeat would add a third size.
        for (String url : thumb.split(",")) sizes.add(server.uploads.get(url.substring(url.lastIndexOf('/') + 1)).length);
        assertEquals(List.of(2048, 4096), sizes);
    }

    @Test
    public void complaintShowsItsTitleAndTypes() {
        Intent intent = new Intent(setting, FeedbackActivity.class);
        // group 1 switches the screen to complaint mode, which has its own title and types.
        intent.putExtra("group", 1);
        FeedbackActivity complaint = TestEnv.launch(intent);
        TestEnv.waitFor(() -> texts(complaint).contains("服务投诉"));
        assertTrue(texts(complaint).containsAll(List.of("投诉", "投诉类型")));
        assertFalse(texts(complaint).contains("功能建议"));
    }

    @Test
    public void recordsShowBodyContactTypeTimeAndReply() {
        Intent intent = new Intent(setting, FeedbackRecordActicity.class);
        FeedbackRecordActicity empty = TestEnv.launch(intent);
        // Waits for the list request and then for the empty view, since user 1 has no records yet.
        TestEnv.waitFor(() -> server.calls.contains("v1/5cb97ad30ea88"));
        TestEnv.waitFor(() -> empty.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);

        JsonObject record = new JsonObject();
        record.addProperty("id", 1);
        record.addProperty("user_id", 1);
        record.addProperty("type", "其他");
        record.addProperty("body", "希望增加夜间模式");
        record.addProperty("contact", "13800000001");
        record.addProperty("thumb", "");
        record.addProperty("create_time", "2026-03-01 10:00");
        // A reply text with is_replay 1 is shown on the record.
        record.addProperty("replay", "已记录，谢谢");
        record.addProperty("is_replay", 1);
        server.list("feedback").add(record);
        FeedbackActivity feedback = TestEnv.launch(new Intent(setting, FeedbackActivity.class));
        // The right title opens the records list.
        feedback.findViewById(R.id.right_title).performClick();
        TestEnv.idle();
        FeedbackRecordActicity records = TestEnv.launch(TestEnv.nextStarted());
        TestEnv.waitFor(() -> texts(records).contains("希望增加夜间模式"));
        // Contact, type and time are shown with their label prefixes.
        assertTrue(texts(records).containsAll(List.of("联系方式：13800000001", "反馈类型：其他", "反馈时间：2026-03-01 10:00", "已记录，谢谢")));
    }

    @Test
    public void recordsLoadMoreAppendsAndRetriesAfterAFailure() {
        // Adds records 1 to 12 for user 1; a page holds 10, so a second page holds 2.
        for (int i = 1; i <= 12; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("id", i);
            record.addProperty("user_id", 1);
            record.addProperty("body", "反馈" + i);
            server.list("feedback").add(record);
        }
        FeedbackRecordActicity records = TestEnv.launch(new Intent(setting, FeedbackRecordActicity.class));
        FeedbackRecordAdapter rows = (FeedbackRecordAdapter) ((RecyclerView) records.findViewById(R.id.rlv_list)).getAdapter();
        TestEnv.waitFor(() -> rows.getItemCount() == 10);
        SmartRefreshLayout srl = records.findViewById(R.id.srl_refreshe);
        // Keeps the real handler so it can be restored after the failing load.
        StubServer.Endpoint list = server.endpoint("v1/5cb97ad30ea88");
        // Every list request now fails, so the load-more fails.
        server.on("v1/5cb97ad30ea88", c -> { throw new StubServer.Fail(0, "服务器繁忙"); });
        assertTrue(srl.autoLoadMore());
        TestEnv.idle();
        TestEnv.settle();

        // Restored, so this load-more retries the page that failed.
        server.on("v1/5cb97ad30ea88", list);
        assertTrue(srl.autoLoadMore());
        TestEnv.idle();
        TestEnv.settle();
        // Twelve rows, newest first: page 1 held 12 to 3 and the retry added 2 and 1. If the
        // failure had moved the page on, the retry would have asked for page 3, which is empty,
        // and the count would stay at 10.
        assertEquals(12, rows.getItemCount());
        assertEquals("反馈12", rows.getItem(0).getBody());
        assertEquals("反馈1", rows.getItem(11).getBody());
        assertEquals(View.GONE, records.findViewById(R.id.llyt_no_data).getVisibility());
    }
}
