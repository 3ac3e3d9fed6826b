/*
 * Checks the my-courses screen for user "1". A purchased course in the stub data is listed with
 * its count of lessons learned and opens the course detail screen with the course id. With the
 * purchase removed, the empty view shows.
 */
package com.brilator.benben.ui.user.activity.mycurricum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.university.CourseDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My courses with the lessons learned (the guest prompt is in CourseTabJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class MyCurriculumJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
    }

    private MyCurriculumActivity open() {
        // Launches the screen directly, without going through the course tab.
        return TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), MyCurriculumActivity.class));
    }

    @Test
    public void boughtCourseShowsLessonsLearnedAndOpens() {
        JsonObject learned = new JsonObject();
        learned.addProperty("user_id", 1);
        learned.addProperty("lesson_id", 2);
        // Marking lesson 2 learned for user 1 makes the counter read one of three lessons.
        server.list("learned").add(learned);
        MyCurriculumActivity activity = open();
        assertEquals("我的课程", ((TextView) activity.findViewById(R.id.center_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rlv_list);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Waits on the adapter count, then idles so the row view is bound before its texts are
        // read.
        TestEnv.idle();
        assertEquals(List.of("八字基础精讲课", "主讲人：李明阳", "已学1/3", "八字基础的系统课程，由浅入深。"),
                TestEnv.texts(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        Intent detail = TestEnv.nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        // The detail screen gets the course id as a String and tabtype 1.
        assertEquals(1, detail.getIntExtra("tabtype", 0));
    }

    @Test
    public void noBoughtCourseShowsNoData() {
        // With this purchase removed the list comes back empty, yet the request is still sent.
        server.list("purchases").remove(0);
        MyCurriculumActivity activity = open();
        TestEnv.waitFor(() -> activity.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertTrue(server.calls.contains("v2/609f9c8d41141"));
    }
}
