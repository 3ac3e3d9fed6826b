/*
 * Drives SplashActivity through first and later launches against the stub server, moving the clock
 * past its 3 s timer with TestEnv.advance(3100). On a first run, with user status -1, the timer
 * shows the terms dialog. Agreeing stores status 1 and opens the main screen, or the guide pager
 * when banners arrived in time, while cancel or back finishes the splash. On later runs, with
 * status 1, the splash routes by the identity flag and the stored user, logging in when user 1
 * lists this device's id. Clicking a guide banner stores its href as the advertisement preference,
 * read back through prefs.
 */
package com.brilator.benben.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.utils.CacheUtil;
import com.brilator.benben.common.utils.DeviceIdUtils;
import com.brilator.benben.dialog.UsertReatyDialog;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.brilator.benben.ui.divination.activity.DivinationMainActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.constshare.Constant;
import com.example.framwork.utils.SPUtils;
import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The first-run terms and guide, and the start-up routing with device log-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Path of the banner request as recorded in server.calls; tests wait for it or hold its reply.
     */
    private static final String BANNER = "v1/5c94aa1a043e7";
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        context = org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * Creates, starts and resumes a new splash.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Class name of the next started screen, waiting for it through awaitStarted.
     */
    private String nextScreen() {
        return TestEnv.awaitStarted().getComponent().getClassName();
    }

    /**
     * 3100 ms is just past the 3 s timer, so the terms dialog must be showing; it is returned for
     * clicking.
     */
    private Dialog termsAfterThreeSeconds() {
        TestEnv.advance(3100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunAgreeWithoutGuideRoutesOn() {
        launch();
        // No guide banners are seeded, so after the banner request agreeing goes straight to the
        // main screen.
        TestEnv.waitFor(() -> server.calls.contains(BANNER));
        termsAfterThreeSeconds().findViewById(R.id.tv_garee).performClick();
        assertEquals(1, new CacheUtil().getUserStatus());
        assertEquals(UserMainActivity.class.getName(), nextScreen());
    }

    @Test
    public void firstRunCancelOrBackQuits() {
        SplashActivity splash = launch();
        termsAfterThreeSeconds().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Cancelling leaves the status at -1, so the terms come back on the next launch.
        assertEquals(-1, new CacheUtil().getUserStatus());

        SplashActivity again = launch();
        Dialog dialog = termsAfterThreeSeconds();
        // A back key on the dialog finishes the splash just as cancel does.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void bannersArrivingAfterTheTimerLeaveOnAgree() throws Exception {
        serveGuideBanners();
        // Holds the banner reply until the timer has fired and the terms are up; releasing it and
        // settling delivers the banners late, and agreeing must still open the main screen rather
        // than the guide.
        CountDownLatch reply = TestEnv.hold(server, BANNER);
        launch();
        Dialog terms = termsAfterThreeSeconds();
        reply.countDown();
        TestEnv.settle();
        terms.findViewById(R.id.tv_garee).performClick();
        assertEquals(UserMainActivity.class.getName(), nextScreen());
    }

    @Test
    public void leavingBeforeTheTimerOpensNothing() {
        // The splash is finished and destroyed before the timer fires, so the 3100 ms advance must
        // show no terms dialog and start no screen.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().finish();
        splash.pause().stop().destroy();
        TestEnv.advance(3100);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UsertReatyDialog);
        assertNull(TestEnv.nextStarted());
    }

    /** Waits for the guide banners, then lets the 3 s timer build the pager. */
    private void serveGuideBanners() {
        // Three guide banners of typeid 5 share one image; their hrefs are a master link, an empty
        // one and a news link, and the last test clicks the first and the third.
        for (String href : new String[] {"master/1", "", "news/3"}) {
            JsonObject banner = new JsonObject();
            banner.addProperty("typeid", "5");
            banner.addProperty("imgUrl", "{base}img/guide.png");
            banner.addProperty("href", href);
            server.list("banners").add(banner);
        }
    }

    /**
     * Unlike the late-banner case, here the banner request is answered and settled before the
     * timer, so agreeing shows the guide instead of routing on; returns the splash holding it.
     */
    private SplashActivity guide() throws InterruptedException {
        SplashActivity splash = launch();
        TestEnv.waitFor(() -> server.calls.contains(BANNER));
        TestEnv.settle();
        termsAfterThreeSeconds().findViewById(R.id.tv_garee).performClick();
        return splash;
    }

    @Test
    public void guideShowsOneDotPerImageAndExperienceOnLastPage() throws Exception {
        serveGuideBanners();
        SplashActivity splash = guide();
        // Status stays -1 while the guide is up; only the experience button sets it to 1.
        assertEquals(-1, new CacheUtil().getUserStatus());
        LinearLayout dots = splash.findViewById(R.id.ll_points_container);
        // One dot per banner, so three.
        assertEquals(3, dots.getChildCount());
        View experience = splash.findViewById(R.id.btn_experience);
        assertEquals(View.GONE, experience.getVisibility());
        ViewPager pager = splash.findViewById(R.id.vp_lunbotu);
        // Moving two pages from the current item reaches the third image whatever item the pager
        // starts on; only that last page shows the experience button.
        pager.setCurrentItem(pager.getCurrentItem() + 2);
        assertEquals(View.VISIBLE, experience.getVisibility());
        experience.performClick();
        assertEquals(1, new CacheUtil().getUserStatus());
        assertEquals(UserMainActivity.class.getName(), nextScreen());
    }

    @Test
    public void guideBannerNamingMasterOpensLoginOthersTheMainScreen() throws Exception {
        serveGuideBanners();
        SplashActivity splash = guide();
        ViewPager pager = splash.findViewById(R.id.vp_lunbotu);
        // The first banner's href, master/1, is kept as the advertisement and leads to the log-in
        // screen, finishing the splash.
        clickPage(pager, 0);
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertEquals("master/1", prefs().getString("advertisement", null));
        assertTrue(splash.isFinishing());

        // Back to status -1 so the second launch shows the terms and the guide again.
        new CacheUtil().saveUserStatus(-1);
        SplashActivity second = guide();
        ViewPager pager2 = second.findViewById(R.id.vp_lunbotu);
        // The third banner's href, news/3, is stored the same way but opens the main screen.
        clickPage(pager2, 2);
        assertEquals(UserMainActivity.class.getName(), nextScreen());
        assertEquals("news/3", prefs().getString("advertisement", null));
    }

    /** Clicks the page of the pager showing the image at index. */
    private void clickPage(ViewPager pager, int index) {
        // Jumps without smooth scrolling and idles so layout places the pages; the child whose
        // left edge equals the pager's scrollX is the one on screen, and the method throws when no
        // child lines up.
        pager.setCurrentItem(pager.getCurrentItem() + index, false);
        TestEnv.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * The preferences file where the advertisement href is read back.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("app_cache_util", Context.MODE_PRIVATE);
    }

    @Test
    public void boundDeviceLogsInOnLaterLaunch() {
        // Status 1 skips the terms; adding this device's id to user 1's devices makes the launch
        // log in with user 1's token.
        new CacheUtil().saveUserStatus(1);
        JsonObject device = new JsonObject();
        device.addProperty("uuid", DeviceIdUtils.getDeviceId(context));
        device.addProperty("name", "phone");
        server.find("users", "id", "1").getAsJsonArray("devices").add(device);
        launch();
        TestEnv.advance(3100);
        assertEquals(UserMainActivity.class.getName(), nextScreen());
        assertTrue(AccountManger.getInstance().isLogin());
        assertEquals(server.find("users", "id", "1").get("user_token").getAsString(),
                AccountManger.getInstance().getUserInfo().user_token);
    }

    @Test
    public void unboundDeviceLandsAsGuest() {
        // Without this device in any user's list the splash still opens the main screen, but
        // nobody is logged in.
        new CacheUtil().saveUserStatus(1);
        launch();
        TestEnv.advance(3100);
        assertEquals(UserMainActivity.class.getName(), nextScreen());
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void identityFlagOpensMasterSideOrLogin() {
        new CacheUtil().saveUserStatus(1);
        // With the identity flag set and no stored user the splash routes to log-in; once an empty
        // UserInfo is stored under user_info, the same flag routes to the divination main screen.
        SPUtils.getInstance().put(context, Constant.IDENTITY, true);
        launch();
        TestEnv.advance(3100);
        assertEquals(LoginActivity.class.getName(), nextScreen());

        SPUtils.getInstance().saveObject(context, "user_info", new com.brilator.benben.model.UserInfo());
        launch();
        TestEnv.advance(3100);
        assertEquals(DivinationMainActivity.class.getName(), nextScreen());
    }
}
