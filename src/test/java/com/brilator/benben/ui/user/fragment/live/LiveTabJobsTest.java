/*
 * Robolectric tests drive the user main screen into its live tab and check what the stub server's
 * seeded data produces on each of the tab's three pages: rooms filtered by category tabs, rooms
 * and recordings of followed masters, and a ranked replay list. setUp gives each test a fresh stub
 * server and logs user 1 in before any screen is built. Each test then calls openLiveTab, which
 * creates the activity and stores it in the controller and main fields that fragment, rows and
 * started read. Tests add rows to the server's lists before opening the tab so the first requests
 * already see them, and tearDown logs out of the IM kit.
 */
package com.brilator.benben.ui.user.fragment.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.divination.activity.live.OpenLiveActivity;
import com.brilator.benben.ui.divination.activity.my.RecordVideoDetActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The live tab's rooms by category, followed rooms and recordings, and replays. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabJobsTest {

    private StubServer server;
    /**
     * Set by openLiveTab and replaced after recreate, so the helpers search the current activity
     * instance rather than a destroyed one.
     */
    private ActivityController<UserMainActivity> controller;
    private UserMainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
    }

    @After
    public void tearDown() {
        // Ends the IM kit session after every test; both callbacks are empty because the outcome
        // is not asserted.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** Opens the live tab's page at position (0 直播, 1 关注, 2 回放) from the main screen. */
    private void openLiveTab(int position) {
        // setup() runs create, start and resume, so the main screen can take the tab click
        // straight away.
        controller = Robolectric.buildActivity(UserMainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.tv_tab_live).performClick();
        // Idling the main looper lets the tab switch and its fragment transactions settle before
        // the tip row is read.
        TestEnv.idle();
        RecyclerView row = main.findViewById(R.id.rlv_live_tip);
        // Checking the three titles first ties the position argument to the expected page.
        assertEquals(List.of("直播", "关注", "回放"), TestEnv.texts(row));
        row.getChildAt(position).performClick();
        TestEnv.idle();
    }

    /**
     * Breadth-first walk of the fragment tree: each visited fragment's children are appended to
     * the list being iterated, so nested pages such as the list inside the live home page are
     * reached. A match must be both of the class and resumed, which skips pages that exist but are
     * off screen. It returns null when no such fragment exists yet.
     */
    private <T extends Fragment> T fragment(Class<T> cls) {
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (cls.isInstance(all.get(i)) && all.get(i).isResumed()) return cls.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The rows of the resumed list page of that class, once its first page has arrived. */
    private RecyclerView rows(Class<? extends Fragment> cls) {
        // The list fills from an asynchronous server response, so this polls until the fragment
        // exists and its quick adapter holds at least one item; fragment(cls) is looked up again
        // on each poll because the resumed page can change between polls.
        TestEnv.waitFor(() -> fragment(cls) != null && ((BaseQuickAdapter<?, ?>) ((RecyclerView) fragment(cls).getView().findViewById(R.id.rv_content)).getAdapter()).getData().size() > 0);
        RecyclerView list = fragment(cls).getView().findViewById(R.id.rv_content);
        // Idling after the data arrives lets the RecyclerView lay out its children, so
        // getChildCount reflects the rows.
        TestEnv.idle();
        return list;
    }

    /**
     * Clicks a row and reports the started screen as its simple class name plus one string extra,
     * for example "OpenLiveActivity 102", so one assertion covers both target and id. The regex
     * strips everything up to the last dot.
     */
    private String started(View row, String key) {
        row.performClick();
        Intent next = TestEnv.nextStarted();
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra(key);
    }

    @Test
    public void roomsByCategory() {
        // Adds a fourth category, aid 3, that no seeded room uses; its tab later shows the
        // empty-state text.
        JsonObject empty = new JsonObject();
        empty.addProperty("aid", 3);
        empty.addProperty("name", "易经");
        server.list("live_categories").add(empty);
        openLiveTab(0);
        TestEnv.waitFor(() -> fragment(UserLiveHomeFragment.class) != null
                && ((RecyclerView) fragment(UserLiveHomeFragment.class).getView().findViewById(R.id.rlv_tip)).getChildCount() > 0);
        RecyclerView tabs = fragment(UserLiveHomeFragment.class).getView().findViewById(R.id.rlv_tip);
        assertEquals(List.of("推荐", "命理", "风水", "易经"), TestEnv.texts(tabs));
        RecyclerView all = rows(LiveListFragment.class);
        // The first tab lists both seeded rooms; the first three texts of the top row are title,
        // host and a count of 0.
        assertEquals(2, all.getChildCount());
        assertEquals(List.of("八字入门直播", "李明阳", "0"), TestEnv.texts(all.getChildAt(0)).subList(0, 3));

        tabs.getChildAt(2).performClick();
        // Each category tab triggers another call to the room list endpoint. Waiting for the
        // second call ensures the list was reloaded, otherwise rows could return the first tab's
        // data.
        TestEnv.waitFor(() -> server.calls.stream().filter("v2/5fcb4bde8640a"::equals).count() >= 2);
        RecyclerView feng = rows(LiveListFragment.class);
        // rows returns as soon as any data is present, so the filtered content is awaited
        // separately.
        TestEnv.waitFor(() -> feng.getChildCount() == 1 && TestEnv.texts(feng).contains("风水私享课"));
        assertFalse(TestEnv.texts(feng).contains("八字入门直播"));
        assertEquals("OpenLiveActivity 102", started(feng.getChildAt(0), "liveId"));

        tabs.getChildAt(3).performClick();
        // The third call belongs to the empty category. rows cannot be used here because it waits
        // for a non-empty adapter, so the page's text is polled for the no-data message instead.
        TestEnv.waitFor(() -> server.calls.stream().filter("v2/5fcb4bde8640a"::equals).count() >= 3);
        TestEnv.waitFor(() -> fragment(LiveListFragment.class) != null
                && TestEnv.texts(fragment(LiveListFragment.class).getView()).contains("暂无数据"));
    }

    @Test
    public void aRecreatedMainScreenShowsTheLiveRoomsAgain() {
        openLiveTab(0);
        TestEnv.waitFor(() -> fragment(UserLiveHomeFragment.class) != null
                && ((RecyclerView) fragment(UserLiveHomeFragment.class).getView().findViewById(R.id.rlv_tip)).getChildCount() > 0);
        ((RecyclerView) fragment(UserLiveHomeFragment.class).getView().findViewById(R.id.rlv_tip)).getChildAt(2).performClick();
        // rows is re-evaluated on each poll until the list holds exactly the single filtered
        // room's texts.
        TestEnv.waitFor(() -> TestEnv.texts(rows(LiveListFragment.class)).equals(List.of("风水私享课", "王清风", "0")));
        // recreate destroys and rebuilds the activity through the same controller, so main must be
        // fetched again and the live tab clicked anew.
        controller.recreate();
        main = controller.get();
        main.findViewById(R.id.tv_tab_live).performClick();
        // After recreation the pager again shows rooms from both categories, as the unfiltered
        // list does.
        TestEnv.waitFor(() -> TestEnv.texts(main.findViewById(R.id.vp_live)).containsAll(List.of("八字入门直播", "风水私享课")));
    }

    @Test
    public void followedRoomsAndRecordings() {
        // Links the logged-in user 1 to master 102, so the followed page shows exactly the one
        // room checked below.
        JsonObject follow = new JsonObject();
        follow.addProperty("user_id", 1);
        follow.addProperty("master_id", 102);
        server.list("follows").add(follow);
        openLiveTab(1);
        RecyclerView live = rows(FollowLiveListFragment.class);
        assertEquals(1, live.getChildCount());
        assertTrue(TestEnv.texts(live).contains("风水私享课"));
        assertEquals("OpenLiveActivity 102", started(live.getChildAt(0), "liveId"));

        RecyclerView tabs = fragment(UserLiveFollowFragment.class).getView().findViewById(R.id.rlv_tip);
        // The follow page has its own inner tips; index 1 switches to recordings.
        assertEquals(List.of("直播", "录播"), TestEnv.texts(tabs));
        tabs.getChildAt(1).performClick();
        RecyclerView videos = rows(FollowVideoListFragment.class);
        assertEquals(1, videos.getChildCount());
        assertEquals(List.of("家居风水布局", "王清风", "20"), TestEnv.texts(videos.getChildAt(0)));
        // Recording rows open the video detail with an id extra, whereas rooms pass liveId.
        assertEquals("RecordVideoDetActivity 4", started(videos.getChildAt(0), "id"));
    }

    @Test
    public void replaysOfOwnBidsRanked() {
        // Seeds a 5.00 bid by user 1 on record 3. The page then shows four replays, the first
        // three headed TOP1 to TOP3 and the fourth starting with its title.
        JsonObject bid = new JsonObject();
        bid.addProperty("vid", 7);
        bid.addProperty("user_id", 1);
        bid.addProperty("record_id", 3);
        bid.addProperty("price", "5.00");
        server.list("bids").add(bid);
        openLiveTab(2);
        RecyclerView past = rows(UserLivePastFragment.class);
        // Waits for exactly four rows because rows returns once any data is present.
        TestEnv.waitFor(() -> past.getChildCount() == 4);
        assertEquals("流年运势解读", TestEnv.texts(past.getChildAt(3)).get(0));
        List<String> first = TestEnv.texts(past.getChildAt(0));
        assertEquals("TOP1", first.get(0));
        assertEquals("家居风水布局", first.get(1));
        assertEquals("TOP2", TestEnv.texts(past.getChildAt(1)).get(0));
        assertEquals("婚恋运势分析", TestEnv.texts(past.getChildAt(1)).get(1));
        assertEquals("TOP3", TestEnv.texts(past.getChildAt(2)).get(0));
        assertEquals("八字基础答疑", TestEnv.texts(past.getChildAt(2)).get(1));
        assertEquals("RecordVideoDetActivity 4", started(past.getChildAt(0), "id"));
    }
}
