/*
 * Checks the favourite-courses screen reached from the 我的 tab, with user 1 holding stars on
 * courses 3, 5 and 7. The list shows the latest star first, so row 0 is course 7. In normal mode a
 * row tap opens the course details. In edit mode a row tap toggles that row's check, and delete
 * removes the checked stars on the server. The check-all control followed by delete empties the
 * list and shows the no-data view.
 */
package com.brilator.benben.ui.user.activity.collect;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.university.CourseDetailsActivity;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Favourite courses from the me tab, opened and removed in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class CollectCourseJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
        for (int id : new int[]{3, 5, 7}) {
            JsonObject star = new JsonObject();
            star.addProperty("user_id", 1);
            star.addProperty("course_id", id);
            server.list("stars").add(star);
        }
    }

    @After
    public void tearDown() {
        // Logs out of the chat kit after each test.
        TUIKit.logout(null);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Scrolls the position into view and settles first, so that the view holder exists before it
     * is looked up.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestEnv.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void editModeRemovesTheChosenFavourites() {
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.idle();
        main.findViewById(R.id.tv_my_collect_course).performClick();
        TestEnv.idle();
        Intent opened = TestEnv.nextStarted();
        assertEquals(CollectCourseActivity.class.getName(), opened.getComponent().getClassName());

        CollectCourseActivity activity = TestEnv.launch(opened);
        assertEquals("课程收藏", text(activity.findViewById(R.id.center_title)));
        RecyclerView list = activity.findViewById(R.id.rv_collect_course);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("姓名学精讲课", TestEnv.texts(row(list, 0)).get(0));
        row(list, 0).performClick();
        Intent detail = TestEnv.nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 is course 7, the last star added, and its id is passed as a string extra.
        assertEquals("7", detail.getStringExtra("id"));

        View edit = activity.findViewById(R.id.right_title);
        assertEquals("编辑", text(edit));
        edit.performClick();
        TestEnv.idle();
        assertEquals("完成", text(edit));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_check_view).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_check).getVisibility());
        // Deleting with nothing checked only shows a toast and keeps every row.
        activity.findViewById(R.id.tv_del).performClick();
        TestEnv.idle();
        assertEquals("请选择需要删除的课程", ShadowToast.getTextOfLatestToast());

        // Row 0 (course 7) is checked, row 2 (course 3) is checked and then unchecked, and row 1
        // (course 5) is checked. The delete should therefore leave only course 3.
        row(list, 0).performClick();
        row(list, 2).performClick();
        row(list, 2).performClick();
        row(list, 1).performClick();
        activity.findViewById(R.id.tv_del).performClick();
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.list("stars").size());
        assertEquals(3, server.list("stars").get(0).getAsJsonObject().get("course_id").getAsInt());

        // The check-all control checks the one remaining row, so this delete empties the user's
        // stars.
        activity.findViewById(R.id.ll_check).performClick();
        TestEnv.idle();
        activity.findViewById(R.id.tv_del).performClick();
        TestEnv.waitFor(() -> activity.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, server.where("stars", "user_id", "1").size());
    }
}
