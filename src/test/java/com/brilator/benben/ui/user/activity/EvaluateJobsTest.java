/*
 * Robolectric test of writing a course review, with its happy path and its refusals. Most helpers
 * stand in for taps: rate touches a star bar by geometry, pick answers the gallery the add cell
 * starts, and submit taps the send control. The first test goes from the course detail's review
 * tab into the evaluation screen, sends four stars, text and two photos, and checks the stub store
 * and the detail's review count. The second feeds the screen a course the server lacks and checks
 * each validation message in turn. It also checks that a launch with no course extra finishes at
 * once.
 */
package com.brilator.benben.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.university.CourseDetailsActivity;
import com.brilator.benben.ui.user.bean.CourseDetBean;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A course review with stars, text and photos, from the detail's 评价 tab. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // Every test runs as user 1 on a fresh stub server.
        TestEnv.login(server, "1");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Touches the right half of the star-th star. */
    private static void rate(View bar, int star) {
        int size = bar.getHeight();
        // Treats the bar as five square stars of its height with four equal gaps. With width 300
        // and height 40, spacing is (300 − 200) / 4 = 25, and star 4 gives x = 3 × 65 + 30 = 225.
        float spacing = (bar.getWidth() - 5f * size) / 4f;
        float x = (star - 1) * (size + spacing) + size * 0.75f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events use the same time and point, half-way down the bar, so they read as one
            // tap.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, size / 2f, 0));
        }
    }

    /** Picks the photos through the grid's add cell and the gallery's result (request 101). */
    private void pick(EvaluateActivity activity, int count) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.civ_evaluate_add_photos);
        // The add-photo cell is the grid's last adapter position. findViewHolderForAdapterPosition
        // returns it only once it is laid out.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        // The gallery is started for a result; its intent is answered below instead of running the
        // picker.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = folder.newFile("photo" + i + ".png");
            // A few bytes whose last byte is the index, so every photo file has different content.
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // Delivers the list as the gallery's OK result, the way the picker library packs it.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    private void submit(Activity activity) {
        // On this screen the send control has the id tv_payment. idle runs the work its click
        // queues.
        activity.findViewById(R.id.tv_payment).performClick();
        TestEnv.idle();
    }

    @Test
    public void reviewWithFourStarsAndTwoPhotosIsStoredAndCounted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("id", "1").putExtra("tabtype", 1);
        // Built directly and left open, so its review count can be read again after the review is
        // sent.
        CourseDetailsActivity detail = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        TestEnv.waitFor(() -> "八字基础精讲课".equals(text(detail, R.id.tv_title)));
        detail.findViewById(R.id.ll_assess).performClick();
        // Opening the review tab shows the count of the two reviews already stored for course 1.
        TestEnv.waitFor(() -> "全部评价(2)".equals(text(detail, R.id.tv_num)));
        detail.findViewById(R.id.iv_toevaluate).performClick();
        TestEnv.idle();

        // The 去评价 icon's click starts the evaluation screen, which gets the course's title, intro
        // and price.
        EvaluateActivity evaluate = TestEnv.launch(TestEnv.nextStarted());
        assertEquals("评价", text(evaluate, R.id.center_title));
        assertEquals("八字基础精讲课", text(evaluate, R.id.tv_name));
        assertEquals("八字基础的系统课程，由浅入深。", text(evaluate, R.id.tv_connet));
        assertEquals("109.00", text(evaluate, R.id.tv_price));
        rate(evaluate.findViewById(R.id.rbv_master_rating_star), 4);
        ((EditText) evaluate.findViewById(R.id.et_evaluate_cause)).setText("讲得细致");
        pick(evaluate, 2);
        submit(evaluate);

        // The success toast comes after the uploads and the save finish; only then is the screen
        // finishing.
        TestEnv.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(evaluate.isFinishing());
        // One request to this path per photo, so two photos give two.
        assertEquals(2, server.calls.stream().filter("v1/5d5fa8984f0c2"::equals).count());
        JsonObject review = server.find("course_reviews", "content", "讲得细致");
        // Four stars are stored as a score of 8. atlas holds one entry per photo, each a path
        // under uploads/.
        assertEquals(8, review.get("score").getAsInt());
        assertEquals(2, review.getAsJsonArray("atlas").size());
        assertTrue(review.getAsJsonArray("atlas").get(0).getAsString().contains("uploads/"));
        // The detail screen, still open, reloads and counts the new review: 2 becomes 3.
        TestEnv.waitFor(() -> "全部评价(3)".equals(text(detail, R.id.tv_num)));
    }

    @Test
    public void missingTextStarOrCourseKeepsTheScreenWithItsMessage() {
        // Course 99 is not in the stub data, so the save reaches the server and is refused with
        // 课程不存在.
        CourseDetBean course = new CourseDetBean();
        course.setId("99");
        course.setTitle("无此课程");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("data", course);
        EvaluateActivity evaluate = TestEnv.launch(intent);

        // The text is checked before the rating, so an empty form reports the missing text first.
        submit(evaluate);
        assertEquals("请描述大师服务的评价", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.et_evaluate_cause)).setText("很好");
        submit(evaluate);
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        rate(evaluate.findViewById(R.id.rbv_master_rating_star), 5);
        submit(evaluate);
        TestEnv.waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save leaves the screen open, and the store still holds only its two reviews.
        assertFalse(evaluate.isFinishing());
        assertEquals(2, server.list("course_reviews").size());

        // Without the data extra the screen has no course and finishes at once.
        EvaluateActivity empty = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class));
        assertTrue(empty.isFinishing());
    }
}
