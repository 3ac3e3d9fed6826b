/*
 * Robolectric tests for the user main screen's home tab and its 八卦 web tab, run against a fresh
 * stub server. Login happens per test, so the user is a guest unless a test logs in. home builds
 * and shows the activity, waits until both the reviews list and the recommended masters list have
 * rows, and returns the root view that find and row search by text. Starts are checked through
 * clickOpens or TestEnv.nextStarted, and several tests advance the clock between taps because the
 * app drops a repeated start within 500 ms.
 */
package com.brilator.benben.ui.user.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.dialog.CouponDialog;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.MaritalEmotionActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.advisory.AdvisoryActivity;
import com.brilator.benben.ui.user.activity.matching.MatchingStartActivity;
import com.brilator.benben.ui.user.activity.qigong.QiGongMasterActivity;
import com.brilator.benben.ui.user.activity.search.SearchActivity;
import com.brilator.benben.ui.user.activity.shaidandetails.ShaidanDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home tab, its coupon, the links from its ads, and the 八卦 tab. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeJobsTest {

    private StubServer server;
    /**
     * Set by home and by tests that build the activity directly; the ad test reads its shared
     * preferences.
     */
    private UserMainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    /** Logs user 1 in the app's way, with a token the server issued. */
    private void login() {
        TestEnv.login(server, "1");
    }

    private View home() {
        // visible() attaches the window, so views are laid out and clicks and dialogs behave as
        // they do on screen.
        main = Robolectric.buildActivity(UserMainActivity.class).setup().visible().get();
        // Starting from the refresh layout's root view makes the searches cover the whole window,
        // including the fragment's views.
        View root = main.findViewById(R.id.srl_refreshe).getRootView();
        RecyclerView reviews = root.findViewById(R.id.rlv_master_usershidan);
        // The two lists fill from separate requests, so the wait covers both before any test reads
        // them.
        TestEnv.waitFor(() -> reviews.getAdapter().getItemCount() > 0
                && ((RecyclerView) root.findViewById(R.id.rlv_master_recommendedlist)).getAdapter().getItemCount() > 0);
        TestEnv.idle();
        return root;
    }

    /** The row (cl_item) of a list holding the text. */
    private static View row(View list, String text) {
        // find returns the first TextView with exactly that text in depth-first order; the loop
        // then climbs parents to the cl_item row layout, and throws a NullPointerException if the
        // text is absent.
        View v = find(list, text);
        while (v.getId() != R.id.cl_item) v = (View) v.getParent();
        return v;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private String clickOpens(View view) {
        view.performClick();
        TestEnv.idle();
        Intent next = TestEnv.nextStarted();
        // Null when nothing was started, so a caller's class-name comparison simply fails.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeShowsPartsPagesReviewsAndOpensItsCards() {
        View root = home();
        // The top carousel counter starts at 1 of 3 ads.
        assertEquals("1/3", ((TextView) root.findViewById(R.id.tv_index)).getText().toString());
        List<String> texts = TestEnv.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("情感婚恋", "预览963", "10.0分", "大师很耐心，建议很实用。")));
        RecyclerView reviews = root.findViewById(R.id.rlv_master_usershidan);
        assertEquals(10, reviews.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.srl_refreshe)).autoLoadMore();
        // The first page of reviews holds 10 items; loading more adds 3 to reach 13.
        TestEnv.waitFor(() -> reviews.getAdapter().getItemCount() == 13);

        assertEquals(SearchActivity.class.getName(), clickOpens(root.findViewById(R.id.rl_search)));
        assertEquals(AdvisoryActivity.class.getName(), clickOpens(root.findViewById(R.id.cl_advisory)));
        assertEquals(MatchingStartActivity.class.getName(), clickOpens(root.findViewById(R.id.cl_recommend_grandmaster)));
        assertEquals(QiGongMasterActivity.class.getName(), clickOpens(root.findViewById(R.id.cl_recommend_lucky)));
        root.findViewById(R.id.tv_master_seemore).performClick();
        Intent all = TestEnv.nextStarted();
        // See more opens the master list with id -1.
        assertEquals(-1, all.getIntExtra("id", 0));

        // The category grid is the first child of the pager inside fl_view.
        GridView grid = (GridView) ((ViewPager) ((android.view.ViewGroup) root.findViewById(R.id.fl_view)).getChildAt(0)).getChildAt(0);
        TestEnv.advance(600); // the screen drops a second start of the same screen within 500 ms
        grid.performItemClick(null, 0, 0);
        Intent cate = TestEnv.nextStarted();
        assertEquals(MaritalEmotionActivity.class.getName(), cate.getComponent().getClassName());
        assertEquals("情感婚恋", cate.getStringExtra("keyword"));
        // The first grid cell passes its category name as keyword and id 1.
        assertEquals(1, cate.getIntExtra("id", 0));

        row(reviews, "大师很耐心，建议很实用。").performClick();
        Intent review = TestEnv.nextStarted();
        assertEquals(ShaidanDetailsActivity.class.getName(), review.getComponent().getClassName());
        // The review opens its detail screen with aid 13.
        assertEquals(13, review.getIntExtra("aid", 0));

        // a guest tapping a master gets the login prompt and nothing opens
        row(root.findViewById(R.id.rlv_master_recommendedlist), "预览963").performClick();
        assertEquals("您还没有登录，是否去登录", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(TestEnv.nextStarted());
    }

    @Test
    public void homeServerFailureLeavesEmptyPartsHidden() {
        // Stopping the server makes the home requests fail; advancing 3000 ms lets those failures
        // complete before anything is checked.
        server.stop();
        main = Robolectric.buildActivity(UserMainActivity.class).setup().visible().get();
        TestEnv.advance(3000);
        View root = main.findViewById(R.id.srl_refreshe).getRootView();
        // Sections whose data never arrived stay GONE, and the recommended list holds no items.
        assertEquals(View.GONE, root.findViewById(R.id.fl_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.cl_master_topview).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_master_shaidan).getVisibility());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.rlv_master_recommendedlist)).getAdapter().getItemCount());
    }

    private static CouponDialog shownCoupon() {
        // Returns the first still-showing coupon dialog among those shown since the last reset, or
        // null.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CouponDialog && d.isShowing()) return (CouponDialog) d;
        return null;
    }

    private Dialog couponDialog() {
        // Resetting first means shownCoupon sees only the dialog from this home build, not one
        // left over from an earlier build.
        ShadowDialog.reset();
        home();
        TestEnv.waitFor(() -> shownCoupon() != null);
        return shownCoupon();
    }

    @Test
    public void homeCouponIsOfferedOnceAndClaimedOnce() {
        login();
        // Counts the user's coupons beforehand so the checks hold whatever the seed contains.
        int had = server.where("user_coupons", "user_id", "1").size();
        Dialog first = couponDialog();
        assertTrue(TestEnv.texts(first.getWindow().getDecorView()).containsAll(List.of("新人礼券", "20.00")));
        // A second home build while the coupon is still unclaimed offers it again, leaving two
        // dialogs for the same coupon.
        Dialog second = couponDialog();
        first.findViewById(R.id.iv_use).performClick();
        TestEnv.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(had + 1, server.where("user_coupons", "user_id", "1").size());
        // Claiming from the second dialog after the first succeeded gets the already-claimed toast
        // and adds no row.
        second.findViewById(R.id.iv_use).performClick();
        TestEnv.waitFor(() -> "已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(had + 1, server.where("user_coupons", "user_id", "1").size());

        ShadowDialog.reset();
        home();
        // Third home build: the wait counts the third call to that endpoint, one per build, and
        // the next 500 ms gives a dialog time to appear; none does once the coupon is claimed.
        TestEnv.waitFor(() -> server.calls.stream().filter("v1/5d81ea9110809"::equals).count() == 3);
        TestEnv.advance(500);
        assertNull(shownCoupon());
        com.tencent.qcloud.tim.uikit.TUIKit.logout(new com.tencent.qcloud.tim.uikit.base.IUIKitCallBack() { // the home screen logged into IM
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** Taps the home ad at index (the carousel starts on the first). */
    private void tapAd(View root, int index) {
        ViewPager pager = root.findViewById(R.id.vp);
        // The new position counts on from the current item, so index is relative to the ad now
        // showing; without a smooth scroll the pager jumps straight there.
        pager.setCurrentItem(pager.getCurrentItem() + index, false);
        TestEnv.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                TestEnv.idle();
                return;
            }
        }
        throw new AssertionError("no ad " + index);
    }

    @Test
    public void adLinksOpenTheirScreensGatedOrNot() {
        // Three href forms: a master link, a user link, and a {base} placeholder that the app
        // replaces with the server's base URL, as the web assertion shows.
        String[] hrefs = {"a/master?id=7", "user?id=5", "{base}page/activity"};
        int n = 0;
        // Assigns the hrefs in order to the banners with typeid 1.
        for (com.google.gson.JsonElement e : server.where("banners", "typeid", "1")) {
            e.getAsJsonObject().addProperty("href", hrefs[n++]);
        }
        View root = home();
        // For a guest, the master link shows the login prompt and stores its href under
        // advertisement in the app_cache_util preferences, starting nothing.
        tapAd(root, 0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，是否去登录", Shadows.shadowOf(prompt).getMessage().toString());
        assertEquals("a/master?id=7", main.getSharedPreferences("app_cache_util", Context.MODE_PRIVATE).getString("advertisement", null));
        assertNull(TestEnv.nextStarted());
        prompt.dismiss();

        // Each call moves one page on from the current one, so the taps walk the ads in order: the
        // user link with user_id 5, then the {base} page, then round again to the master link,
        // which opens with Master_id 7 once logged in.
        tapAd(root, 1);
        Intent invite = TestEnv.nextStarted();
        assertEquals("com.brilator.benben.ui.divination.activity.my.InviteFriendsActivity", invite.getComponent().getClassName());
        assertEquals("5", invite.getStringExtra("user_id"));

        // Waits past the 500 ms repeat-start guard before the next tap.
        TestEnv.advance(600);
        tapAd(root, 1);
        Intent web = TestEnv.nextStarted();
        assertEquals(server.baseUrl() + "page/activity", web.getStringExtra("url"));

        // Logging in between taps changes the master ad's outcome from the prompt to opening the
        // master.
        login();
        TestEnv.advance(600);
        tapAd(root, 1);
        Intent master = TestEnv.nextStarted();
        assertEquals(7, master.getIntExtra("Master_id", 0));
    }

    @Test
    public void eightTrigramsTabLoadsItsPageSecurely() {
        // Saves a phone number, which the trigram page URL then carries as mob.
        new com.brilator.benben.common.utils.CacheUtil().savePhoneDevice("13800000001");
        main = Robolectric.buildActivity(UserMainActivity.class).setup().visible().get();
        main.findViewById(R.id.tv_tab_trigrams).performClick();
        TestEnv.idle();
        WebView web = (WebView) ((android.view.ViewGroup) main.findViewById(R.id.web_view)).getChildAt(0);
        assertEquals("https://app.example/applogin.php?mob=13800000001", Shadows.shadowOf(web).getLastLoadedUrl());
        // The web view's user agent gets a suffix appended.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" zydx"));
        // Masking both window flags makes the checks ignore other flags; the tab sets both on
        // entry, home clears them, and returning sets them again.
        int both = WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(both, main.getWindow().getAttributes().flags & both);
        main.findViewById(R.id.tv_tab_home).performClick();
        TestEnv.idle();
        assertEquals(0, main.getWindow().getAttributes().flags & both);
        main.findViewById(R.id.tv_tab_trigrams).performClick();
        TestEnv.idle();
        assertEquals(both, main.getWindow().getAttributes().flags & both);
    }
}
