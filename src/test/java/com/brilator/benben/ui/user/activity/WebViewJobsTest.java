/*
 * Robolectric test of the in-app shop page opened from a goods link and of what its page can ask
 * of the app. setUp stores a login made directly on the stub server, routes goods?id=7 through
 * PosterUtil from the main screen, launches the started page and finds its platform WebView.
 * Through that view's shadow, each test reads the loaded URL, the headers and the clients. Through
 * the bridge registered as android, the tests call the page's entry points: clipboard, login,
 * routing, sharing, paying, picking pictures and going back. Other tests check that outside sites
 * go to a browser without location access, and that Back first steps back inside the page.
 */
package com.brilator.benben.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.common.PosterUtil;
import com.brilator.benben.model.UserInfo;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.brilator.benben.ui.user.activity.master.MasterDetailsActivity;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;
import com.example.framwork.base.WebViewActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The in-app web page reached from a goods link, its JS bridge "android" and its Back key. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobsTest {

    private StubServer server;
    /**
     * The exact token the stub server issued, compared later with the page's request header.
     */
    private String token;
    private WebViewActicity page;
    /**
     * The platform WebView inside the page's container. It stays null if there is none, and every
     * test needs it.
     */
    private android.webkit.WebView web;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // Clears click state kept by TestEnv, so taps from an earlier test don't carry over.
        TestEnv.resetClicks();
        UserInfo info = new UserInfo();
        info.id = "1";
        info.user_id = "1";
        // The login is made on the stub server and put into AccountManger by hand, so the test
        // holds the token itself.
        token = server.login(server.find("users", "id", "1"));
        info.user_token = token;
        AccountManger.getInstance().setUserInfo(info);
        // the goods link the home ad carries; the page opens as PosterUtil routes it
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        // The link a home ad would carry, as the main screen would route it.
        PosterUtil.getInstance().goUrlPages(main, "goods?id=7", "商品");
        page = TestEnv.launch(TestEnv.nextStarted());
        TestEnv.idle();
        ViewGroup x5 = page.findViewById(R.id.forum_context);
        // Scans every child and keeps the last one that is a WebView.
        for (int i = 0; i < x5.getChildCount(); i++) {
            if (x5.getChildAt(i) instanceof android.webkit.WebView) web = (android.webkit.WebView) x5.getChildAt(i);
        }
    }

    private WebViewActicity.MyJavascriptInterface bridge() {
        // The object the page registered under the name android, cast to the page's interface
        // class.
        return (WebViewActicity.MyJavascriptInterface) shadowOf(web).getJavascriptInterface("android");
    }

    private String startedName() {
        Intent next = TestEnv.nextStarted();
        // Gives null when nothing was started, so a test can assert that no screen opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void goodsLinkOpensThePageWithTokenAndLocation() {
        ShadowWebView shadow = shadowOf(web);
        // The page loads the shop's base address with the link after a '#', sending the login
        // token as a header.
        assertEquals("https://h5shop.example/#goods?id=7", shadow.getLastLoadedUrl());
        assertEquals(token, shadow.getLastAdditionalHttpHeaders().get("token"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        assertTrue(bridge() != null);
        List<String> granted = new ArrayList<>();
        // The callback records what the page answers. The shop's own origin is allowed but not
        // remembered (retain false).
        shadow.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://h5shop.example",
                (origin, allow, retain) -> granted.add(origin + " " + allow + " " + retain));
        assertEquals(List.of("https://h5shop.example true false"), granted);
    }

    @Test
    public void bridgeCopiesLogsInRoutesSharesAndPays() {
        WebViewActicity.MyJavascriptInterface js = bridge();
        // The copy lands on the clipboard and raises a toast.
        js.getCopy("INV123");
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV123", cm.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        js.goLogin();
        assertEquals(LoginActivity.class.getName(), startedName());

        // A link in the app's own form opens the master screen with id 2. A full URL opens the
        // generic web screen with the title and URL as extras.
        js.goAdvert("大师", "master?id=2");
        Intent master = TestEnv.nextStarted();
        assertEquals(MasterDetailsActivity.class.getName(), master.getComponent().getClassName());
        assertEquals(2, master.getIntExtra("Master_id", 0));
        js.goAdvert("活动", "https://h5shop.example/event");
        Intent link = TestEnv.nextStarted();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("活动", link.getStringExtra("title"));
        assertEquals("https://h5shop.example/event", link.getStringExtra("url"));

        js.share("好物", "推荐给你", "https://h5shop.example/a.png", "https://h5shop.example/#goods?id=7");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Tapping tv_wx closes the share sheet and starts no screen.
        sheet.findViewById(R.id.tv_wx).performClick();
        TestEnv.idle();
        assertFalse(sheet.isShowing());
        assertNull(TestEnv.nextStarted());

        // The time limit is given in seconds and passed in milliseconds as a string: 900 becomes
        // "900000". The goods type is attached for the payment screens.
        js.payOrder("88.00", "G1001", 900);
        Intent pay = TestEnv.nextStarted();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("G1001", pay.getStringExtra("order_sn"));
        assertEquals("88.00", pay.getStringExtra("order_money"));
        assertEquals("900000", pay.getStringExtra("cancel_time"));
        assertEquals(PayResultActivity.CommodityType.Goods, pay.getSerializableExtra("CommodityType"));
        Activity payment = TestEnv.launch(pay);
        // The payment screen shows the amount it was handed.
        assertEquals("88.00", ((TextView) payment.findViewById(R.id.tv_price)).getText().toString());

        // back() from the page closes the whole screen.
        js.back();
        assertTrue(page.isFinishing());
    }

    private LocalMedia picture(String name, int bytes) throws IOException {
        // A file of the given size filled with zero bytes, written into the page's cache
        // directory.
        File file = new File(page.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        return media;
    }

    /** Plays the gallery's answer to the page's getImage(maxNum). */
    private void pick(int maxNum, LocalMedia... media) {
        bridge().getImage(maxNum);
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        // The picker is started for a result with request code 110, set for images only, several
        // at a time, capped at maxNum.
        assertEquals(110, gallery.requestCode);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        assertEquals(PictureMimeType.ofImage(), config.chooseMode);
        assertEquals(PictureConfig.MULTIPLE, config.selectionMode);
        assertEquals(maxNum, config.maxSelectNum);
        // Answers as the picker with RESULT_OK and the given media.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
    }

    @Test
    public void pickedPicturesUploadOneByOneAndGoToThePage() throws IOException {
        pick(2, picture("a.png", 2048), picture("b.png", 2048));
        // The page gets the pictures through a javascript:goImg( call, so the wait ends when that
        // URL is loaded.
        TestEnv.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:goImg("));
        // Each picture gets its own request to this path: two pictures, two calls.
        assertEquals(2, server.calls.stream().filter("v1/5d5fa8984f0c2"::equals).count());
        String json = shadowOf(web).getLastLoadedUrl();
        // Entries 5 and 6 are taken as the two records these picks add. The goImg JSON must name
        // each record's id and its full URL under the server's uploads/.
        for (JsonObject up : new JsonObject[]{server.list("uploads").get(5).getAsJsonObject(), server.list("uploads").get(6).getAsJsonObject()}) {
            assertTrue(json, json.contains("\"id\":\"" + up.get("id").getAsString() + "\""));
            assertTrue(json, json.contains(server.baseUrl() + "uploads/" + up.get("id").getAsString()));
        }
        // The stored upload is the same 2048 bytes the file held.
        assertEquals(2048, server.uploads.get(server.list("uploads").get(6).getAsJsonObject().get("id").getAsString()).length);
    }

    @Test
    public void damagedPictureStopsBeforeAnyUpload() throws IOException {
        // A 500-byte file of zeros is reported as damaged, while the 2048-byte files above go
        // through.
        pick(1, picture("bad.png", 500));
        TestEnv.idle();
        assertEquals("所选图片已损坏", ShadowToast.getTextOfLatestToast());
        // The failure comes before any request to that path.
        assertFalse(server.calls.contains("v1/5d5fa8984f0c2"));
    }

    @Test
    public void outsideSitesGetNeitherThePageNorTheLocation() {
        // A URL on another site is not loaded in the view, so the last URL is still the goods
        // page. It goes to an ACTION_VIEW intent instead.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/pay");
        assertEquals("https://h5shop.example/#goods?id=7", shadowOf(web).getLastLoadedUrl());
        Intent browser = TestEnv.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/pay", browser.getDataString());
        List<String> granted = new ArrayList<>();
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://elsewhere.example",
                (origin, allow, retain) -> granted.add(origin + " " + allow));
        assertEquals(List.of("https://elsewhere.example false"), granted);
    }

    @Test
    public void backKeyGoesBackInThePageFirst() {
        // A URL on the shop's own site is loaded in the same view.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://h5shop.example/#goods?id=8");
        assertEquals("https://h5shop.example/#goods?id=8", shadowOf(web).getLastLoadedUrl());
        // With history behind it, Back calls goBack once and keeps the page open. Without history,
        // Back finishes the page.
        shadowOf(web).setCanGoBack(true); // the engine's history now holds the first page
        pressBack();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        pressBack();
        assertTrue(page.isFinishing());
    }

    private void pressBack() {
        // The key goes through as DOWN then UP, then idle runs whatever the key queued.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestEnv.idle();
    }
}
