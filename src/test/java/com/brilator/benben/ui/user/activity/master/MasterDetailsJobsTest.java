/*
 * Robolectric tests that drive the master details screen against the stub server from TestEnv,
 * covering the profile, the choice of service, following, buying, reporting and sharing. Before
 * each test, setUp edits master 2's record so the profile shows fixed values. open() launches the
 * screen and waits for the details reply. Each test then clicks views and checks the text on
 * screen, the next started intent, or the server's collections and call log. The follow test
 * registers this instance on the default EventBus only for its own run.
 */
package com.brilator.benben.ui.user.activity.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.google.gson.JsonObject;

import android.content.pm.ActivityInfo;
import android.widget.EditText;

import com.brilator.benben.ui.user.activity.master.bean.MasterFollowBean;
import com.brilator.benben.ui.user.activity.pay.PayResultActivity;
import com.brilator.benben.ui.user.activity.pay.PaymentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A master's profile, follow, buy, report and share. */
@RunWith(RobolectricTestRunner.class)
public class MasterDetailsJobsTest {

    /**
     * Replaced in each setUp; tests read and change its collections directly, and the screen sees
     * those changes on later requests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // The record is edited in place, and the server serves these values: score 8 shows as
        // "8.0分", level 高级 as "高级命理师", exp_year 6 as "6年", and create_time as "(2021-05月 入驻）".
        JsonObject m = server.find("masters", "master_id", "2");
        m.addProperty("score", 8);
        m.addProperty("level", "高级");
        m.addProperty("exp_year", 6);
        m.addProperty("create_time", "2021-05-10 10:00:00");
    }

    private MasterDetailsActivity open(int masterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterDetailsActivity.class);
        // The extra key is "Master_id" with an int value, as the screen reads it.
        intent.putExtra("Master_id", masterId);
        MasterDetailsActivity a = TestEnv.launch(intent);
        // A non-empty name shows that the details reply has been bound; without this wait, the
        // assertions would race the request.
        TestEnv.waitFor(() -> ((TextView) a.findViewById(R.id.tv_master_name)).getText().length() > 0);
        return a;
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(MasterDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsDetailsServicesReviewsAndPicture() {
        TestEnv.login(server, "1");
        MasterDetailsActivity a = open(2);
        assertEquals("李明阳", text(a, R.id.tv_master_name));
        assertEquals("8.0分", text(a, R.id.rbv_master_score));
        assertEquals("高级命理师", text(a, R.id.tv_master_grade));
        assertEquals("6年", text(a, R.id.tv_time));
        assertEquals("(2021-05月 入驻）", text(a, R.id.tv_time_date));
        // The order count 23 and the fan count 111 come from the server's seed data for master 2;
        // the follow test counts up from 111.
        assertEquals("23", text(a, R.id.tv_order_num));
        assertEquals("111", text(a, R.id.tv_fensi_num));
        assertEquals("关注", text(a, R.id.tv_attention));
        RecyclerView services = a.findViewById(R.id.rlv_service);
        List<String> rows = TestEnv.texts(services);
        // The message is the full row list, so a failure shows every text; the two prices belong
        // to master 2's two services.
        assertTrue(rows.toString(), rows.contains("88.00/次") && rows.contains("128.00/次"));
        // The first service starts checked; clicking the second moves the check, so only one
        // service is picked at a time.
        assertTrue(((CheckBox) services.getChildAt(0).findViewById(R.id.cb_pick)).isChecked());
        services.getChildAt(1).findViewById(R.id.cl_item).performClick();
        // Lets the adapter rebind the rows before their check boxes are read.
        TestEnv.idle();
        assertTrue(((CheckBox) services.getChildAt(1).findViewById(R.id.cb_pick)).isChecked());
        assertTrue(!((CheckBox) services.getChildAt(0).findViewById(R.id.cb_pick)).isChecked());
        assertTrue(TestEnv.texts(a.findViewById(R.id.rlv_assess)).contains("大师很耐心，建议很实用。"));

        // With a picture set, tapping the header starts ImageActivity with the picture's url.
        a.findViewById(R.id.iv_connet_head).performClick();
        Intent image = TestEnv.nextStarted();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("url").endsWith("img/master1_picture.png"));
        assertTrue(TestEnv.<ImageActivity>launch(image).findViewById(R.id.iv_image).isShown());
    }

    @Test
    public void videoOnlyShowsPlayIconThatPlaysInLandscape() {
        // An empty picture and a video URL switch the header to play mode; later asserts check
        // only the URL's suffix.
        JsonObject media = server.find("masters", "master_id", "2");
        media.addProperty("picture", "");
        media.addProperty("video", "{base}videos/intro.mp4");
        MasterDetailsActivity a = open(2);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.iv_play_btn).getVisibility());
        a.findViewById(R.id.iv_connet_head).performClick();
        // Without a picture, tapping the header starts nothing.
        assertNull(TestEnv.nextStarted());
        TestEnv.idle();
        a.findViewById(R.id.iv_play_btn).performClick();
        Intent play = TestEnv.nextStarted();
        assertEquals(SuperPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("video_url").endsWith("videos/intro.mp4"));
        // The player gets the master's id, 2, as video_user_id.
        assertEquals(2, play.getIntExtra("video_user_id", 0));
        SuperPlayerActivity player = TestEnv.launch(play);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
    }

    /**
     * Set by onFollow; each toggle resets it to null first, so its wait sees only the new event.
     */
    private MasterFollowBean followEvent;

    /**
     * Receives events only while registered, around the follow clicks.
     */
    @Subscribe
    public void onFollow(MasterFollowBean event) {
        followEvent = event;
    }

    /**
     * Resource id of the left compound drawable; it tells the followed icon from the unfollowed
     * one.
     */
    private int iconOf(TextView view) {
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void followTogglesLabelIconFansAndPostsEvent() {
        TestEnv.login(server, "1");
        MasterDetailsActivity a = open(2);
        TextView attention = a.findViewById(R.id.tv_attention);
        assertEquals(R.mipmap.ic_attention_icon, iconOf(attention));
        // Registered after open(), so only events posted by the clicks count; the finally block
        // removes this instance from the shared bus even if an assert fails.
        EventBus.getDefault().register(this);
        try {
            attention.performClick();
            TestEnv.waitFor(() -> followEvent != null);
            assertEquals("已关注", attention.getText().toString());
            assertEquals(R.mipmap.ic_attention_to, iconOf(attention));
            assertEquals("2", followEvent.getMasterId());
            assertTrue(Boolean.valueOf(server.find("follows", "master_id", "2") != null));
            // Following raises master 2's fans from 111 to 112.
            assertEquals(112, server.find("masters", "master_id", "2").get("fans").getAsInt());

            followEvent = null;
            // Unfollowing goes through the ll_attention container, not the label, and toggles back
            // just the same.
            a.findViewById(R.id.ll_attention).performClick();
            TestEnv.waitFor(() -> followEvent != null);
            assertEquals("关注", attention.getText().toString());
            assertEquals(R.mipmap.ic_attention_icon, iconOf(attention));
            // The only follow row, the one made above, is gone, and fans return to 111.
            assertEquals(0, server.list("follows").size());
            assertEquals(111, server.find("masters", "master_id", "2").get("fans").getAsInt());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void buyCreatesUnpaidOrderAndOpensPayment() {
        TestEnv.login(server, "1");
        MasterDetailsActivity a = open(2);
        RecyclerView services = a.findViewById(R.id.rlv_service);
        // Picks the second service, the 128.00 one with cid 5.
        services.getChildAt(1).findViewById(R.id.cl_item).performClick();
        a.findViewById(R.id.tv_buy).performClick();
        // peekNextStartedActivity only looks at the queue; nextStarted below takes the intent.
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = TestEnv.nextStarted();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The order is found through the order_sn that the payment screen received.
        JsonObject order = server.find("orders", "order_sn", pay.getStringExtra("order_sn"));
        assertEquals(1, order.get("user_id").getAsInt());
        assertEquals(0, order.get("order_status").getAsInt());
        assertEquals("128.00", order.get("order_money").getAsString());
        assertEquals(2, order.get("master_id").getAsInt());
        assertEquals(5, order.get("cid").getAsInt());
        // The server sets cancel_time 900 after create_ts; the payment screen gets the same span
        // as "900000", which is 900 × 1000.
        assertEquals(order.get("create_ts").getAsLong() + 900, order.get("cancel_time").getAsLong());
        assertEquals("128.00", pay.getStringExtra("order_money"));
        assertEquals("900000", pay.getStringExtra("cancel_time"));
        assertEquals(PayResultActivity.CommodityType.Consult, pay.getSerializableExtra("CommodityType"));
    }

    @Test
    public void buyRefusedLoggedOutOwnMasterOrWithoutService() {
        // setUp does not log in, so buying asks the user to log in.
        MasterDetailsActivity a = open(2);
        a.findViewById(R.id.tv_buy).performClick();
        // orElse("") makes a missing text fail as an unequal value instead of throwing
        // NoSuchElementException.
        assertEquals("您还没有登录，是否去登录", TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .stream().filter(t -> t.contains("登录")).findFirst().orElse(""));
        a.finish();

        // User 2 is master 2, so this purchase is refused as buying from oneself.
        TestEnv.login(server, "2");
        MasterDetailsActivity own = open(2);
        own.findViewById(R.id.tv_buy).performClick();
        assertEquals("无法向自己购买咨询服务", ShadowToast.getTextOfLatestToast());

        // Removes master 103's service record, leaving nothing to buy.
        server.list("services").remove(server.find("services", "master_id", "103"));
        MasterDetailsActivity none = open(103);
        none.findViewById(R.id.tv_buy).performClick();
        TestEnv.idle();
        // A refused purchase sends no pay_order request and starts no screen.
        assertTrue(!server.calls.contains("v2/pay_order"));
        assertNull(TestEnv.nextStarted());
    }

    @Test
    public void reportSendsTheTextAndTheMaster() {
        TestEnv.login(server, "1");
        MasterDetailsActivity a = open(2);
        // The right icon opens a menu dialog holding the report and share entries.
        a.findViewById(R.id.iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        // After tv_report is clicked, the newest dialog is the report form.
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_content)).setText("虚假宣传");
        form.findViewById(R.id.tv_submit).performClick();
        // The form closes on submit, before the server replies.
        assertTrue(!form.isShowing());
        TestEnv.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = server.list("reports").get(0).getAsJsonObject();
        assertEquals("虚假宣传", report.get("comment").getAsString());
        assertEquals(1, report.get("user_id").getAsInt());
        assertEquals(2, report.get("master_id").getAsInt());
    }

    @Test
    public void shareFetchesCardThenWeChatAnswers() {
        TestEnv.login(server, "1");
        MasterDetailsActivity a = open(2);
        a.findViewById(R.id.iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        // The share dialog appears only after the share_info reply, so this waits for its WeChat
        // button.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx) != null);
        assertTrue(server.calls.contains("v2/share_info"));
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(TestEnv.texts(share.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("微信", "朋友圈")));
        share.findViewById(R.id.tv_wx).performClick();
        // No WeChat client is installed in the test environment, so the share ends in a toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
