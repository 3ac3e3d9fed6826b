/*
 * Checks the coupon screen, whose pager holds three tab fragments, against a stub server with user
 * 1 logged in. The stub starts with one coupon on each tab. Each tab's list pages ten at a time
 * through the LIST endpoint, and load-more appends. An empty or failed reply keeps the rows
 * already shown and shows the empty view. Counting calls to LIST lets a test wait until a request
 * has been made, then settle so its reply is handled.
 */
package com.brilator.benben.ui.user.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.coupon.adapter.CouponAdapter;
import com.example.framwork.base.BaseFragmentAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My coupons by tab, with paging and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    /**
     * The list endpoint's key, used both to count requests and to replace its handler.
     */
    private static final String LIST = "v1/5cb5ad18a18fb";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
    }

    @After
    public void tearDown() {
        // Logs out of the chat kit and stops the stub server, so that no state carries into the
        // next test.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        server.stop();
    }

    /** The Me tab's 优惠券 row, tapped as the user does, opens the coupon screen. */
    private CouPonActivity openFromMeTab() {
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.idle();
        main.findViewById(R.id.tv_my_coupon).performClick();
        Intent next;
        // The tap can start other screens as well, so started intents are skipped until the coupon
        // screen's appears.
        do {
            next = TestEnv.nextStarted();
        } while (!next.getComponent().getClassName().equals(CouPonActivity.class.getName()));
        return TestEnv.launch(next);
    }

    private CouPonActivity open() {
        return TestEnv.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CouPonActivity.class));
    }

    /**
     * Reaches the list inside the fragment for the given tab through the pager's adapter.
     */
    private static RecyclerView page(CouPonActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        return ((BaseFragmentAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_content);
    }

    /**
     * Counts the adapter's data rather than the child views, so rows not laid out are counted too.
     */
    private static int rows(RecyclerView rv) {
        return ((CouponAdapter) rv.getAdapter()).getData().size();
    }

    /**
     * Adds a coupon for user 1 with the given status. Status 1 coupons appear on the first tab.
     */
    private void addCoupon(int id, int status) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("cid", 0);
        c.addProperty("user_id", 1);
        c.addProperty("status", status);
        c.addProperty("coupon_name", "券" + id);
        c.addProperty("money", "1");
        c.addProperty("min_order_money", "10");
        c.addProperty("end_time", "2030-01-01");
        server.list("user_coupons").add(c);
    }

    @Test
    public void tabsShowTheirCouponsAndOnlyUnusedOnesCanBeUsed() {
        CouPonActivity activity = openFromMeTab();
        assertEquals("我的优惠劵", ((TextView) activity.findViewById(R.id.center_title)).getText().toString());
        // The default stub data gives the first tab exactly one coupon.
        TestEnv.waitFor(() -> rows(page(activity, 0)) == 1);
        RecyclerView unused = page(activity, 0);
        List<String> texts = TestEnv.texts(unused);
        assertTrue(texts.toString(), texts.containsAll(List.of("10", "满100元可用", "满减券", "有效期至:2030-12-31", "去使用")));
        assertEquals(1, unused.getChildCount());
        // Only an unused coupon shows 去使用, and tapping it shows that text as a toast.
        unused.getChildAt(0).findViewById(R.id.tv_state).performClick();
        assertEquals("去使用", ShadowToast.getTextOfLatestToast());

        // Switching tabs must move the pager, recolour the tab label and move the indicator.
        activity.findViewById(R.id.ll_lesson).performClick();
        TestEnv.waitFor(() -> rows(page(activity, 1)) == 1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(Color.parseColor("#29BBAC"), ((TextView) activity.findViewById(R.id.tv_lesson)).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_lesson_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.v_synopsis_view).getVisibility());
        List<String> used = TestEnv.texts(page(activity, 1));
        assertTrue(used.toString(), used.contains("已用券") && !used.contains("去使用"));

        activity.findViewById(R.id.ll_assess).performClick();
        TestEnv.waitFor(() -> rows(page(activity, 2)) == 1);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_assess_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.v_lesson_view).getVisibility());
        List<String> expired = TestEnv.texts(page(activity, 2));
        assertTrue(expired.toString(), expired.contains("过期券") && !expired.contains("去使用"));
    }

    @Test
    public void loadMoreAppendsAndAnEmptyLastPageKeepsTheRows() {
        // Eleven added coupons plus the stub's own unused one make twelve: ten on the first page,
        // then two from load-more.
        for (int i = 0; i < 11; i++) addCoupon(100 + i, 1);
        CouPonActivity activity = open();
        RecyclerView rv = page(activity, 0);
        TestEnv.waitFor(() -> rows(rv) == 10);
        SmartRefreshLayout srl = (SmartRefreshLayout) rv.getParent();
        assertTrue(srl.autoLoadMore());
        TestEnv.waitFor(() -> rows(rv) == 12);
        // The call count is taken before the third load so the test can wait for that request. Its
        // empty reply must leave all twelve rows.
        int calls = count();
        assertTrue(srl.autoLoadMore());
        TestEnv.waitFor(() -> count() == calls + 1);
        settle();
        assertEquals(12, rows(rv));
    }

    @Test
    public void aRecreatedScreenListsItsChosenTabsCoupons() {
        ActivityController<CouPonActivity> controller = Robolectric.buildActivity(CouPonActivity.class).setup();
        // The expired tab is chosen before the screen is recreated.
        controller.get().findViewById(R.id.ll_assess).performClick();
        TestEnv.waitFor(() -> rows(page(controller.get(), 2)) == 1);
        controller.recreate();
        CouPonActivity again = controller.get();
        // After recreation, the pager must return to tab 2 and list that tab's coupons again.
        assertEquals(2, ((ViewPager) again.findViewById(R.id.vp_content)).getCurrentItem());
        TestEnv.waitFor(() -> rows(page(again, 2)) == 1);
        List<String> expired = TestEnv.texts(page(again, 2));
        assertTrue(expired.toString(), expired.contains("过期券") && !expired.contains("去使用"));
    }

    @Test
    public void aLoadMorePageWithoutDataKeepsTheRowsAndEndsLoading() {
        for (int i = 0; i < 11; i++) addCoupon(100 + i, 1);
        StubServer.Endpoint orig = server.endpoint(LIST);
        // Every page after the first gets an empty body, while the first page still uses the
        // default handler.
        server.on(LIST, c -> c.page() > 1 ? "" : orig.handle(c));
        RecyclerView rv = page(open(), 0);
        TestEnv.waitFor(() -> rows(rv) == 10);
        SmartRefreshLayout srl = (SmartRefreshLayout) rv.getParent();
        assertTrue(srl.autoLoadMore());
        // Two calls means the first refresh plus this one load-more.
        TestEnv.waitFor(() -> count() == 2);
        TestEnv.settle();
        assertEquals(10, rows(rv));
        // After the empty page, further load-more is refused while a refresh is still accepted.
        assertFalse(srl.autoLoadMore());
        assertTrue(srl.autoRefresh());
    }

    @Test
    public void failedRefreshLeavesTheEmptyView() {
        // Every list request fails with code 0.
        server.on(LIST, c -> {
            throw new StubServer.Fail(0, "服务器错误");
        });
        CouPonActivity activity = open();
        // A single failed call has to be handled before the empty list and the empty view are
        // checked.
        TestEnv.waitFor(() -> count() == 1);
        settle();
        RecyclerView rv = page(activity, 0);
        assertEquals(0, rows(rv));
        assertFalse(activity.isFinishing());
        assertTrue(TestEnv.texts(rv).toString(), TestEnv.texts(rv).contains("暂无数据"));
    }

    /**
     * Counts calls to LIST while holding the server object's lock.
     */
    private int count() {
        synchronized (server) {
            return (int) server.calls.stream().filter(LIST::equals).count();
        }
    }

    /** Lets the replies of the calls already made reach the main looper. */
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            TestEnv.idle();
        }
    }
}
