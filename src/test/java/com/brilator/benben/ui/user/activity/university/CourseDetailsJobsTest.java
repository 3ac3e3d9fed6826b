/*
 * Robolectric tests for CourseDetailsActivity and the trial-lesson screen CourseHourFreeActivity.
 * open() builds the detail screen through an ActivityController kept in a field, so tests can
 * pause or recreate it, and waits until the detail request is logged and the title has left its
 * placeholder. The tests cover in-place lesson playback for a bought course, free and unknown
 * courses, recreation, the reviews each recreation asks for, trial playback with a watermark,
 * review paging and the favourite toggle. Only tests that call login() run as a user; the rest run
 * as guests.
 */
package com.brilator.benben.ui.user.activity.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A course's detail, its free or trial lesson, its reviews and the favourite. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsJobsTest {

    private StubServer server;
    /**
     * Set by every open(), so pause and recreate always act on the screen opened most recently.
     */
    private ActivityController<CourseDetailsActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    private void login() {
        TestEnv.login(server, "1");
    }

    /** Opens a course's detail as its callers do (tabtype 1) and waits for its title. */
    private CourseDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tabtype", 1);
        controller = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup();
        CourseDetailsActivity activity = controller.get();
        // Both conditions are needed: the request must be logged and the title must have changed
        // from its placeholder, so the reply has really been bound.
        TestEnv.waitFor(() -> server.calls.contains("v2/609f95d4c71d7") && !"课程".equals(text(activity, R.id.tv_title)));
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestEnv.idle();
        // Scrolls first so the holder for the position exists before it is looked up.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String playing(SuperPlayerView player) throws Exception {
        // The player view does not expose its current URL, so the private model field is read
        // through reflection.
        java.lang.reflect.Field model = SuperPlayerView.class.getDeclaredField("mModel");
        model.setAccessible(true);
        // Returns null unless the state is PLAYING, so a paused or ended player never counts as
        // playing a URL.
        return player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING ? ((SuperPlayerModel) model.get(player)).url : null;
    }

    private static android.webkit.WebView webView(View view) {
        // Depth-first search that returns the first WebView found under the view, or null when
        // there is none.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void boughtCourseOpensOnLessonsAndPlaysThemInPlace() throws Exception {
        login();
        CourseDetailsActivity activity = open("1");
        assertEquals("八字基础精讲课", text(activity, R.id.tv_title));
        assertEquals("109.00", text(activity, R.id.tv_master_price));
        assertEquals("李明阳", text(activity, R.id.tv_master_name));
        assertEquals("LV2", text(activity, R.id.btn_master_grade));
        // A bought course opens on the lessons tab, and that tab's label carries the highlight
        // colour.
        assertEquals(Color.parseColor("#29BBAC"), ((TextView) activity.findViewById(R.id.tv_lesson)).getCurrentTextColor());
        RecyclerView lessons = activity.findViewById(R.id.rlv_type);
        assertEquals(View.VISIBLE, lessons.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.f_list2).getVisibility());
        assertEquals(3, lessons.getAdapter().getItemCount());
        // Row 0 is the first lesson and shows its title, its duration and the trial label.
        assertTrue(TestEnv.texts(row(lessons, 0)).containsAll(List.of("第1节 概述", "15:00", "试看")));

        // Tapping the second lesson plays it inside this screen instead of starting another one.
        row(lessons, 1).performClick();
        SuperPlayerView player = activity.findViewById(R.id.videoplayer);
        TestEnv.waitFor(() -> player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
        assertEquals(server.baseUrl() + "video/lesson2.mp4", playing(player));
        // Only the playing row's icon changes; row 0 keeps the normal play icon.
        assertEquals(R.mipmap.ic_ffo_play_icon, shadowOf(((ImageView) row(lessons, 1).findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_play_icon, shadowOf(((ImageView) row(lessons, 0).findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());
        // Playback records exactly one entry in the server's learned list.
        assertEquals(1, server.list("learned").size());

        // Pausing the activity shows the overlay play button; tapping it resumes the same URL and
        // hides the button again.
        controller.pause();
        TestEnv.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play_btn).getVisibility());
        activity.findViewById(R.id.iv_play_btn).performClick();
        TestEnv.idle();
        assertEquals(server.baseUrl() + "video/lesson2.mp4", playing(player));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_play_btn).getVisibility());

        // Fullscreen hides the surrounding layout and the title bar, and switching back to window
        // mode shows the layout again.
        player.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llyt_title).getVisibility());
        player.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_view).getVisibility());

        // The synopsis tab hides the lesson list and shows its own container, whose WebView gets
        // the course body through loadDataWithBaseURL.
        activity.findViewById(R.id.ll_synopsis).performClick();
        TestEnv.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.f_list2).getVisibility());
        assertEquals(View.GONE, lessons.getVisibility());
        android.webkit.WebView body = webView(activity.findViewById(R.id.f_list2));
        assertEquals("<p>八字基础精讲课：共三节课时，第一节可试看。</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void freeCourseShowsFreeAndUnknownCourseTellsSo() {
        CourseDetailsActivity free = open("2");
        assertEquals("免费", text(free, R.id.tv_master_price));
        // A free course shows the free label as its price and hides the price caption.
        assertEquals(View.GONE, free.findViewById(R.id.tv_price_view).getVisibility());

        // Copies the current intent and changes only the id, so a course the server does not know
        // gets the error toast and the title stays at its placeholder.
        Intent unknown = new Intent(free.getIntent()).putExtra("id", "99");
        CourseDetailsActivity shut = TestEnv.launch(unknown);
        TestEnv.waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("课程", text(shut, R.id.tv_title));
    }

    @Test
    public void detailIsShownAgainWhenTheScreenIsRecreated() {
        open("2");
        // Lets pending replies finish before recreating, so the check below is about the new
        // instance.
        TestEnv.settle();
        controller.recreate();
        CourseDetailsActivity again = controller.get();
        // The recreated screen fetches and shows the detail again rather than staying empty.
        TestEnv.waitFor(() -> "免费".equals(text(again, R.id.tv_master_price)));
    }

    @Test
    public void aRecreatedScreenAsksOnlyForItsCoursesReviews() {
        // Synchronized because the stub handler may add entries from a thread other than the
        // test's.
        List<String> asked = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        StubServer.Endpoint orig = server.endpoint("v2/60a21a8325220");
        // Wraps the reviews endpoint so that it records each request's course_id and then hands
        // over to the original handler, leaving the replies unchanged.
        server.on("v2/60a21a8325220", c -> {
            asked.add(c.p("course_id"));
            return orig.handle(c);
        });
        open("1");
        TestEnv.waitFor(() -> asked.size() == 1);
        controller.recreate();
        // One request on the first open, then two more after recreation, three in all.
        TestEnv.waitFor(() -> asked.size() == 3);
        TestEnv.settle();
        // Settling first means a stray fourth request would show up here, and every request must
        // name the same course.
        assertEquals(List.of("1", "1", "1"), asked);
    }

    @Test
    public void trialLessonPlaysWithWatermarkAndOtherLessonsStayShut() throws Exception {
        // The saved phone number is expected later inside the player as a watermark.
        new CacheUtil().savePhoneDevice("13800000001");
        CourseDetailsActivity activity = open("1");
        RecyclerView lessons = activity.findViewById(R.id.rlv_type);
        // As a guest, tapping a lesson that is not a trial starts nothing.
        row(lessons, 1).performClick();
        TestEnv.idle();
        assertNull(TestEnv.nextStarted());
        row(lessons, 0).performClick();
        // The trial lesson starts CourseHourFreeActivity with its id as a string and the state and
        // user_id extras.
        Intent trial = TestEnv.nextStarted();
        assertEquals(CourseHourFreeActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals("1", trial.getStringExtra("id"));
        assertEquals(1, trial.getIntExtra("state", -1));
        assertEquals(2, trial.getIntExtra("user_id", -1));

        CourseHourFreeActivity lesson = TestEnv.launch(trial);
        SuperPlayerView player = lesson.findViewById(R.id.super_video);
        TestEnv.waitFor(() -> player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING);
        assertEquals(server.baseUrl() + "video/lesson1.mp4", playing(player));
        assertTrue(TestEnv.texts(player).contains("13800000001"));
        assertEquals("试看", text(lesson, R.id.tv_free));
        assertEquals("第1节 概述", text(lesson, R.id.tv_title));
        assertEquals("主讲：李明阳", text(lesson, R.id.tv_master_name));
        // The shown view count must match the click count stored on the server for that lesson.
        assertEquals("浏览11", text(lesson, R.id.tv_seeNum));
        assertEquals(11, server.find("lessons", "id", "1").get("click").getAsInt());
        int flags = lesson.getWindow().getAttributes().flags;
        // The trial screen sets both FLAG_SECURE and FLAG_KEEP_SCREEN_ON on its window.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0 && (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Back is handled without finishing the activity.
        lesson.onBackPressed();
        assertFalse(lesson.isFinishing());

        // The same trial intent for lesson 2 is refused with a toast, and its player ends up in
        // END.
        Intent refused = new Intent(trial).putExtra("id", "2");
        CourseHourFreeActivity shut = TestEnv.launch(refused);
        TestEnv.waitFor(() -> "请先购买课程".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SuperPlayerDef.PlayerState.END, ((SuperPlayerView) shut.findViewById(R.id.super_video)).getPlayerState());
    }

    @Test
    public void reviewsCountAllAndPageTenAtATime() {
        for (int i = 0; i < 10; i++) {
            // Adds ten copies of the first review with ids 100 to 109, so the header count of 12
            // includes them.
            JsonObject review = server.list("course_reviews").get(0).getAsJsonObject().deepCopy();
            review.addProperty("id", 100 + i);
            server.list("course_reviews").add(review);
        }
        CourseDetailsActivity activity = open("1");
        activity.findViewById(R.id.ll_assess).performClick();
        TestEnv.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_toevaluate).getVisibility());
        TestEnv.waitFor(() -> "全部评价(12)".equals(text(activity, R.id.tv_num)));
        RecyclerView reviews = activity.findViewById(R.id.f_list3).findViewById(R.id.rlv_list);
        // Only the first ten reviews are bound; loading more brings the list to 12.
        assertEquals(10, reviews.getAdapter().getItemCount());
        List<String> newest = TestEnv.texts(row(reviews, 0));
        // Row 0 is expected to show the newest review's author, time, score and text.
        assertTrue(newest.toString(), newest.containsAll(List.of("小红", "2026-02-01 09:00", "10.0分", "讲得很清楚，收获很大。")));
        ((SmartRefreshLayout) activity.findViewById(R.id.f_list3).findViewById(R.id.srl_refreshe)).autoLoadMore();
        TestEnv.waitFor(() -> reviews.getAdapter().getItemCount() == 12);

        CourseDetailsActivity none = open("3");
        none.findViewById(R.id.ll_assess).performClick();
        // Course 3 has no reviews, so its review tab shows the no-data layout.
        TestEnv.waitFor(() -> none.findViewById(R.id.f_list3).findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void favouriteTogglesOnAndOff() {
        login();
        CourseDetailsActivity activity = open("3");
        // Course 3 starts without a favourite for this user.
        assertEquals("收藏", text(activity, R.id.tv_collects));
        activity.findViewById(R.id.ll_collections).performClick();
        TestEnv.waitFor(() -> "已收藏".equals(text(activity, R.id.tv_collects)));
        // Toggling on adds one star row for the course, and toggling off leaves the stars list
        // empty.
        assertEquals(1, server.where("stars", "course_id", "3").size());
        activity.findViewById(R.id.ll_collections).performClick();
        TestEnv.waitFor(() -> "收藏".equals(text(activity, R.id.tv_collects)));
        assertEquals(0, server.list("stars").size());
    }
}
