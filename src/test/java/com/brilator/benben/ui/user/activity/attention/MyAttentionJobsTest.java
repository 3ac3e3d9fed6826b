/*
 * Checks the followed-masters list, opened from the 我的 tab, against a stub server holding follows
 * for user 1. The list shows ten rows a page; load-more appends the next page, and unfollowing
 * removes the row on the server and reloads. The very tall screen qualifier lets every row be laid
 * out, so getChildCount equals the number of loaded rows. Each test logs in first, so the follows
 * it adds belong to the signed-in user.
 */
package com.brilator.benben.ui.user.activity.attention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.ui.divination.activity.home.ConsultOrderActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.master.MasterDetailsActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The masters the user follows, paged, with unfollow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class MyAttentionJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
    }

    /** Taps a row of the 我的 tab and returns the screen it started. */
    private Intent fromMeTab(int row) {
        // Opens the main screen, switches to the 我的 tab, taps the given row and returns the intent
        // that the tap started.
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.idle();
        main.findViewById(row).performClick();
        return TestEnv.nextStarted();
    }

    private MyAttentionActivity open() {
        return TestEnv.launch(fromMeTab(R.id.tv_my_attention));
    }

    /**
     * Adds a follows record for user 1 straight into the stub data.
     */
    private void follow(int masterId) {
        JsonObject f = new JsonObject();
        f.addProperty("user_id", 1);
        f.addProperty("master_id", masterId);
        server.list("follows").add(f);
    }

    @Test
    public void listsPagesUnfollowsAndOpensMaster() {
        // This adds twelve follows: masters 112 down to 102, then master 2 last. The assertions
        // expect the newest first, so master 2's row leads and 102 comes next.
        for (int id = 12; id >= 1; id--) follow(id == 1 ? 2 : 100 + id);
        MyAttentionActivity a = open();
        RecyclerView list = a.findViewById(R.id.rlv_list);
        // The first page stops at ten of the twelve follows.
        TestEnv.waitFor(() -> list.getChildCount() == 10);
        List<String> first = TestEnv.texts(list.getChildAt(0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("LV2", "李明阳", "10.0分", "李明阳，从业4年，擅长命理咨询。", "恋爱复合", "事业发展")));
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refreshe)).autoLoadMore();
        // Load-more fetches the remaining two, for twelve rows.
        TestEnv.waitFor(() -> list.getChildCount() == 12);

        list.getChildAt(0).findViewById(R.id.tv_unsubscribe).performClick();
        // Unfollowing master 2 leaves eleven follows, and the list reloads to a first page of ten
        // that starts without 李明阳.
        TestEnv.waitFor(() -> list.getChildCount() == 10 && !TestEnv.texts(list.getChildAt(0)).contains("李明阳"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(11, server.list("follows").size());

        list.getChildAt(0).findViewById(R.id.cl_item).performClick();
        Intent master = TestEnv.nextStarted();
        assertEquals(MasterDetailsActivity.class.getName(), master.getComponent().getClassName());
        // After master 2 is gone, the first row is master 102, the next-newest follow.
        assertEquals(102, master.getIntExtra("Master_id", 0));
    }

    @Test
    public void unfollowsAfterAnEmptyNextPage() {
        // Exactly ten follows fill the first page, so the load-more request that follows returns
        // nothing.
        for (int id = 10; id >= 1; id--) follow(id == 1 ? 2 : 100 + id);
        MyAttentionActivity a = open();
        RecyclerView list = a.findViewById(R.id.rlv_list);
        TestEnv.waitFor(() -> list.getChildCount() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refreshe)).autoLoadMore();
        TestEnv.idle();
        TestEnv.settle();
        // The empty page must neither clear nor duplicate the rows already shown.
        assertEquals(10, list.getChildCount());

        list.getChildAt(0).findViewById(R.id.tv_unsubscribe).performClick();
        TestEnv.settle();
        // The unfollow removes one of ten records, and the list then shrinks to nine.
        assertEquals(9, server.list("follows").size());
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        TestEnv.waitFor(() -> list.getChildCount() == 9);
    }

    @Test
    public void noFollowsShowsNoData() {
        MyAttentionActivity a = open();
        // With no follows, the no-data view must show and the list must stay empty.
        TestEnv.waitFor(() -> a.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rlv_list)).getChildCount());

        TestEnv.idle();
        // The consult-order row on the same tab starts its screen without any extras.
        Intent orders = fromMeTab(R.id.tv_my_consult_order);
        assertEquals(ConsultOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(null, orders.getExtras());
    }
}
