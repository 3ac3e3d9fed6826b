/*
 * Robolectric test of evaluating a finished consultation, from the order detail screen to the
 * stored review. setUp logs in as user 1 on the stub server and opens order SN2026000003 as its
 * user. It waits for the bottom button to read 去评价, taps it and launches the started screen, then
 * waits for that screen's tags and master name. The test drives the form's checks in order,
 * submits, and reads the result back from the stub store, the still-open detail and the master's
 * profile.
 */
package com.brilator.benben.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.view.RatingBar;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.ConsultOrderDetActivity;
import com.brilator.benben.ui.user.activity.master.MasterDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Evaluating a finished consultation from its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ConsultEvaluateJobsTest {

    private StubServer server;
    /**
     * Kept open under the evaluation screen so its status text can be checked after the submit.
     */
    private ConsultOrderDetActivity detail;
    private ConsultEvaluateActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultOrderDetActivity.class);
        intent.putExtra("id", "SN2026000003");
        intent.putExtra("isUser", true);
        detail = TestEnv.launch(intent);
        TextView right = detail.findViewById(R.id.tv_bottom_right_btn);
        // The detail fills in asynchronously, so the button label is only known once its data has
        // arrived.
        TestEnv.waitFor(() -> right.getText().toString().equals("去评价"));
        right.performClick();
        Intent evaluate = TestEnv.nextStarted();
        // The order number reaches the evaluation screen as the order_sn extra.
        assertEquals("SN2026000003", evaluate.getStringExtra("order_sn"));
        screen = TestEnv.launch(evaluate);
        // RecyclerView.getChildCount counts only attached rows. The very tall screen set in
        // @Config lets all five tags be laid out so tag(index) can reach each of them.
        TestEnv.waitFor(() -> tags().getChildCount() == 5 && text(R.id.tv_master_name).equals("李明阳"));
    }

    private RecyclerView tags() {
        return screen.findViewById(R.id.rv_tag);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Touches the user's rating bar on the given star. */
    private void stars(int count) {
        RatingBar bar = screen.findViewById(R.id.rbv_master_star_user);
        // One star's width is the content width split five ways. With a content width of 500 and
        // count 4, star is 100 and x is paddingLeft + 300 + 80, 80% of the way into the fourth
        // star.
        float star = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5f;
        float x = bar.getPaddingLeft() + star * (count - 1) + star * 0.8f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one timestamp and one point, so the bar reads a single tap, not a
        // drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private void tag(int index) {
        tags().getChildAt(index).performClick();
        TestEnv.advance(50);
    }

    private void submit() {
        screen.findViewById(R.id.tv_submit).performClick();
        // Runs the work queued by the click, so toasts and requests from this submit exist when it
        // returns.
        TestEnv.idle();
    }

    @Test
    public void checksInOrderThenStoresReviewAndFinishesOrder() {
        // Empty text is reported before a missing rating, so the text is filled first and the
        // rating left for the second check.
        submit();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_conent)).setText("分析透彻，很有帮助");
        submit();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        // Taps 0, 2, 3, 3, 4. Tag 3 is switched on and off again, leaving 0, 2 and 4 selected,
        // three in all.
        tag(0);
        tag(2);
        tag(3);
        tag(3);
        tag(4);
        // Cleared so the next assertion can only see a toast raised by the fourth selection.
        ShadowToast.reset();
        tag(1);
        assertEquals("最多选择三个", ShadowToast.getTextOfLatestToast());
        stars(4);
        assertTrue(server.calls.stream().noneMatch("v2/60963bff09e42"::equals));
        submit();

        // A successful save finishes the screen, so the success toast is read only after that.
        TestEnv.waitFor(screen::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.find("orders", "order_sn", "SN2026000003");
        // The order's status in the stub store becomes 4. Four stars are stored as a score of 8,
        // and the tags as the three selected labels joined by commas.
        assertEquals(4, order.get("order_status").getAsInt());
        JsonObject review = server.find("comments", "order_sn", "SN2026000003");
        assertEquals("分析透彻，很有帮助", review.get("content").getAsString());
        assertEquals(8, review.get("score").getAsInt());
        assertEquals("专业,准确,态度好", review.get("tags").getAsString());
        TextView status = detail.findViewById(R.id.tv_statusStr);
        // The detail screen beneath refreshes after the evaluation and shows the finished status.
        TestEnv.waitFor(() -> status.getText().toString().equals("订单已完成"));

        Intent profile = new Intent(RuntimeEnvironment.getApplication(), MasterDetailsActivity.class);
        profile.putExtra("Master_id", 2);
        MasterDetailsActivity master = TestEnv.launch(profile);
        View reviews = master.findViewById(R.id.rlv_assess);
        // Master 2's profile lists the new review among its assessments.
        TestEnv.waitFor(() -> TestEnv.texts(reviews).contains("分析透彻，很有帮助"));
    }
}
