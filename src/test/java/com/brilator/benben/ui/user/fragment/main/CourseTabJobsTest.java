/*
 * Robolectric tests for the course tab of the user main screen, each fed by a fresh stub server.
 * openCourseTab builds the main activity, switches to the course tab, stores that fragment's root
 * view in tab and waits for the expected row count. list, row and the assertions all read through
 * tab, so openCourseTab must run first. Login is done per test, which lets one test cover the
 * guest path where rows, the banner and the menu raise the login prompt.
 */
package com.brilator.benben.ui.user.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.mycurricum.MyCurriculumActivity;
import com.brilator.benben.ui.user.activity.search.SearchActivity;
import com.brilator.benben.ui.user.activity.university.CourseDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The course tab (with the entries to course search and my courses on it). */
@RunWith(RobolectricTestRunner.class)
public class CourseTabJobsTest {

    private StubServer server;
    private ActivityController<UserMainActivity> controller;
    /**
     * Root view of the course fragment, set by openCourseTab; list() dereferences it and throws if
     * it is still null.
     */
    private View tab;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    @After
    public void tearDown() {
        TUIKit.logout(null);
    }

    private void login() {
        TestEnv.login(server, "1");
    }

    /** Opens the course tab from the main screen and waits for its first page of rows. */
    private RecyclerView openCourseTab(int rows) {
        controller = Robolectric.buildActivity(UserMainActivity.class).setup();
        UserMainActivity main = controller.get();
        main.findViewById(R.id.tv_tab_curriculum).performClick();
        TestEnv.idle();
        // Scans only the activity's top-level fragments; if the course fragment is not among them,
        // tab stays null and the wait below throws from list().
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCurriculumFragment) tab = f.getView();
        }
        // Waits for an exact count: 10 is one full first page in these tests and 0 means an empty
        // category, so any other count times out.
        TestEnv.waitFor(() -> list() != null && list().getAdapter().getItemCount() == rows);
        return list();
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.rlv_list);
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list scrolls first and idles to let the layout pass run.
        list.scrollToPosition(position);
        TestEnv.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String promptMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog was shown or it is already closed, so a prompt can be told
        // apart from no prompt.
        return dialog != null && dialog.isShowing() ? org.robolectric.Shadows.shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void firstCategoryListsItsCoursesPagesAndOpensCourses() {
        login();
        RecyclerView list = openCourseTab(10);
        assertEquals(List.of("命理入门", "风水进阶"), TestEnv.texts(tab.findViewById(R.id.rlv_tip)));
        List<String> first = TestEnv.texts(row(list, 0));
        // A row's texts combine title, teacher, learner count and lesson count; first.toString()
        // is the failure message, so a failure shows the actual texts.
        assertTrue(first.toString(), first.containsAll(List.of("八字基础精讲课", "主讲人：李明阳", "108人学习", "3节课")));
        assertFalse("bought: no price", first.contains("109.0"));
        assertTrue(TestEnv.texts(row(list, 1)).contains("免费"));
        // A paid course shows the currency sign and the price as separate texts.
        assertTrue(TestEnv.texts(row(list, 2)).containsAll(List.of("¥", "129.0")));

        ((SmartRefreshLayout) tab.findViewById(R.id.srl_refreshe)).autoLoadMore();
        // Loading more adds the one course beyond the first page of 10, giving 11.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 11);

        row(list, 2).performClick();
        Intent detail = TestEnv.nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The course id travels as a string extra, and tabtype is 1.
        assertEquals("3", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("tabtype", 0));

        // back from the detail: page 1 is read again
        JsonObject course = server.list("courses").get(0).getAsJsonObject().deepCopy();
        course.addProperty("id", 13);
        course.addProperty("title", "新开课程");
        server.list("courses").add(course);
        // pause then resume simulates returning from the detail screen. Page 1 is reloaded, so the
        // count drops back to 10 even though a course was added and load-more had reached 11.
        controller.pause().resume();
        TestEnv.advance(600); // past the double-launch guard
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 10);

        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_banner).getVisibility());
        ((ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        detail = TestEnv.nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));

        tab.findViewById(R.id.iv_menu).performClick();
        TestEnv.idle(); // lets butterknife take the next click
        assertEquals(MyCurriculumActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
        tab.findViewById(R.id.et_search).performClick();
        TestEnv.idle();
        Intent search = TestEnv.nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Search opened from the course tab passes type 2.
        assertEquals(2, search.getIntExtra("type", 0));
    }

    @Test
    public void guestMeetsTheLoginPromptOnRowsBannerAndMyCourses() {
        // No login here, so each tap below meets the guest prompt.
        RecyclerView list = openCourseTab(10);
        row(list, 0).performClick();
        assertEquals("您还没有登录，是否去登录", promptMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("您还没有登录，是否去登录", promptMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tab.findViewById(R.id.iv_menu).performClick();
        TestEnv.idle();
        assertEquals("您还没有登录，是否去登录", promptMessage());
        assertNull(TestEnv.nextStarted());
    }

    @Test
    public void noAdsHideTheBannerAndAnEmptyCategoryShowsNoData() {
        // An empty banners array leads the tab to hide its banner block.
        server.data.add("banners", new com.google.gson.JsonArray());
        // Moving every course to category 2 leaves the first category empty, so the tab loads 0
        // rows and shows the no-data layout.
        for (JsonElement c : server.list("courses")) c.getAsJsonObject().addProperty("cid", 2);
        openCourseTab(0);
        TestEnv.waitFor(() -> tab.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_banner).getVisibility());
    }
}
