/*
 * Exercises the master's side of live streaming against the stub server. It covers the 开播 tab's
 * create form with its field checks, cover upload and category picker, the anchor screen that form
 * opens, and ending a broadcast. startLive drives the form up to the anchor intent and leaves the
 * main activity in the main field, which later assertions on the emptied form read. Four tests
 * wait for the stored room's status to become 1 before acting. The last test joins as a viewer
 * through a separate socket.io client built from the enter reply, checking chat in both directions
 * and the close broadcast.
 */
package com.brilator.benben.ui.divination.activity.live;

import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.click;
import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.clickText;
import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.text;
import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.divination.activity.DivinationJobsTest;
import com.brilator.benben.ui.divination.activity.DivinationMainActivity;
import com.brilator.benben.ui.divination.activity.my.MyRecordVideoActivity;
import com.brilator.benben.ui.divination.fragment.CreateLiveFragment;
import androidx.fragment.app.Fragment;
import com.brilator.benben.ui.user.bean.CreateLiveBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brilator.benben.ui.divination.socket.SocketIoUtils;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Creating a live from the 开播 tab, broadcasting as anchor (with a viewer on the room socket), ending it. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        Application app = RuntimeEnvironment.getApplication();
        // Camera and microphone are granted up front so the permission checks in the live screens
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // The socket singleton and the IM session are closed before the server they talk to is
        // stopped.
        SocketIoUtils.getInstance().onDestory();
        DivinationJobsTest.logoutIm();
        server.stop();
    }

    /** The 开播 tab's page (the home tab's rows use some of the same ids). */
    private static View form(DivinationMainActivity main) {
        // Lookups are scoped to the CreateLiveFragment's view; if that fragment was never added,
        // the AssertionError below fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CreateLiveFragment) return f.getView();
        }
        throw new AssertionError("no 开播 page");
    }

    private static PopupWindow popup() {
        // The latest popup window shown in the app, or null before any has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits until the cover upload's reply has reached the page. */
    private void uploaded() throws InterruptedException {
        // The call only shows that the request arrived; settle is what lets the reply be handled
        // by the form.
        TestEnv.waitFor(() -> server.calls.contains("v1/5d5fa8984f0c2"));
        TestEnv.settle();
    }

    /** Picks a file of that many bytes as the cover through the gallery the fragment opened. */
    private static void pickCover(DivinationMainActivity main, int bytes) throws Exception {
        File file = File.createTempFile("cover", ".png");
        // The file holds that many zero bytes. In these tests 2048 passes the cover check, while
        // 100 is refused as a broken image.
        Files.write(file.toPath(), new byte[bytes]);
        DivinationJobsTest.pickFile(main, form(main).findViewById(R.id.iv_cover), file);
    }

    /**
     * Set by startLive and read afterwards in createStartsAnchorAndEmptiesForm to check that the
     * form was reset.
     */
    private DivinationMainActivity main;

    /** M fills the 开播 tab's form and creates the live; the anchor's screen it opens. */
    private OpenLiveActivity createLive(String title) throws Exception {
        return TestEnv.launch(startLive(title));
    }

    /** The same up to the start of the anchor's screen; its intent. */
    private Intent startLive(String title) throws Exception {
        main = DivinationJobsTest.masterMain(server);
        // The form is filled in the order its checks run: agreement, title, cover, then category.
        click(main.findViewById(R.id.tv_tab_live));
        click(form(main).findViewById(R.id.llyt_agree));
        ((EditText) form(main).findViewById(R.id.et_title)).setText(title);
        pickCover(main, 2048);
        uploaded();
        click(form(main).findViewById(R.id.tv_type));
        // The category picker is a dialog, and confirming it as opened selects 命理.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestEnv.texts(picker).contains("选择分类"));
        clickText(picker, "确定");
        assertEquals("命理", ((TextView) form(main).findViewById(R.id.tv_type)).getText().toString());
        click(form(main).findViewById(R.id.tv_create));
        waitForToast("开播成功");
        // Other intents may have been started first, so nextStarted is read repeatedly until one
        // targets OpenLiveActivity; the one-element array lets the lambda hand back the match.
        Intent[] next = new Intent[1];
        TestEnv.waitFor(() -> (next[0] = TestEnv.nextStarted()) != null && next[0].getComponent().getClassName().equals(OpenLiveActivity.class.getName()));
        return next[0];
    }

    @Test
    public void createFormChecksEachField() throws Exception {
        // With the categories removed from the stub, the picker reports that there is no data; the
        // categories are put back near the end of the test.
        JsonArray categories = server.data.remove("live_categories").getAsJsonArray();
        DivinationMainActivity main = DivinationJobsTest.masterMain(server);
        click(main.findViewById(R.id.tv_tab_live));
        // Waits for that request so the later checks run after the page's first load.
        TestEnv.waitFor(() -> server.calls.contains("v2/609b4b8231b50"));
        click(form(main).findViewById(R.id.right_title));
        // right_title starts the recorded-video list.
        assertEquals(MyRecordVideoActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
        click(form(main).findViewById(R.id.tv_type));
        waitForToast("暂无分类数据");

        // Each create attempt stops at the first unmet field, in the order agreement, title,
        // cover, category.
        click(form(main).findViewById(R.id.tv_create));
        assertEquals("请阅读并同意《直播隐私协议》", ShadowToast.getTextOfLatestToast());
        click(form(main).findViewById(R.id.llyt_agree));
        click(form(main).findViewById(R.id.tv_create));
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form(main).findViewById(R.id.et_title)).setText("今晚答疑");
        click(form(main).findViewById(R.id.tv_create));
        assertEquals("请添加直播封面", ShadowToast.getTextOfLatestToast());

        pickCover(main, 2048);
        uploaded();
        click(form(main).findViewById(R.id.tv_create));
        assertEquals("请选择直播分类", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts reached that endpoint on the stub.
        assertFalse(server.calls.contains("v2/5fc9faf641df6"));

        // Once the categories are back, the picker opens with its title, which ties the earlier
        // toast to the empty list.
        server.data.add("live_categories", categories);
        click(form(main).findViewById(R.id.tv_type));
        TestEnv.waitFor(() -> TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("选择分类"));
    }

    @Test
    public void brokenCoverIsNotUploaded() throws Exception {
        DivinationMainActivity main = DivinationJobsTest.masterMain(server);
        click(main.findViewById(R.id.tv_tab_live));
        // A 100-byte file is refused before upload: a toast appears, no delete icon is shown and
        // no upload call is made.
        pickCover(main, 100);
        assertEquals("所选图片已损坏", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, form(main).findViewById(R.id.iv_cover_delete).getVisibility());
        assertFalse(server.calls.contains("v1/5d5fa8984f0c2"));
    }

    @Test
    public void failedCoverUploadDropsTheEarlierCover() throws Exception {
        DivinationMainActivity main = DivinationJobsTest.masterMain(server);
        click(main.findViewById(R.id.tv_tab_live));
        click(form(main).findViewById(R.id.llyt_agree));
        ((EditText) form(main).findViewById(R.id.et_title)).setText("今晚答疑");
        pickCover(main, 2048);
        uploaded();
        // From here on, the upload endpoint answers with a failure.
        server.on("v1/5d5fa8984f0c2", c -> {
            throw new StubServer.Fail(0, "上传失败");
        });
        TestEnv.advance(1000); // the screen drops a second gallery opened within 500 ms
        // The failed second upload also drops the first cover, so create stops at the cover check
        // and no room is stored.
        pickCover(main, 2048);
        TestEnv.settle();
        click(form(main).findViewById(R.id.tv_type));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(form(main).findViewById(R.id.tv_create));
        TestEnv.settle();
        assertEquals("请添加直播封面", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("rooms", "title", "今晚答疑"));
        assertEquals(View.INVISIBLE, form(main).findViewById(R.id.iv_cover_delete).getVisibility());
    }

    @Test
    public void createStartsAnchorAndEmptiesForm() throws Exception {
        OpenLiveActivity live = createLive("今晚答疑");
        // A successful create stores category 1 and a cover on the room, passes the room's stream
        // in the intent, and resets the form.
        JsonObject room = server.find("rooms", "title", "今晚答疑");
        assertEquals("1", room.get("cid").getAsString());
        assertTrue(room.get("thumb").getAsString().length() > 0);
        CreateLiveBean bean = live.getIntent().getParcelableExtra("createLive");
        assertEquals(room.get("stream").getAsString(), bean.getStream());
        assertEquals("", ((TextView) form(main).findViewById(R.id.et_title)).getText().toString());
        assertEquals("", ((TextView) form(main).findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.INVISIBLE, form(main).findViewById(R.id.iv_cover_delete).getVisibility());
    }

    @Test
    public void anchorPushesGoesLiveAndUsesControls() throws Exception {
        OpenLiveActivity live = createLive("今晚答疑");
        JsonObject room = server.find("rooms", "title", "今晚答疑");
        // Waits until the stored room's status becomes 1 before checking the anchor's controls.
        TestEnv.waitFor(() -> room.get("status").getAsInt() == 1);
        // The anchor's own screen hides follow and shows the beauty toggle, and the like count and
        // timer start at zero.
        assertEquals(View.GONE, live.findViewById(R.id.tv_follow).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.iv_meiyan).getVisibility());
        assertEquals("0", text(live, R.id.tv_zan));
        assertEquals("00:00:00", text(live, R.id.tv_other_info));

        click(live.findViewById(R.id.tv_input_content));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sending an empty message is refused with a toast.
        clickText(input, "发送");
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());

        View ui = live.findViewById(R.id.rl_ui);
        // Each tap on fl_clear switches the overlay's alpha between 0 and 1.
        click(live.findViewById(R.id.fl_clear));
        assertEquals(0f, ui.getAlpha(), 0f);
        click(live.findViewById(R.id.fl_clear));
        assertEquals(1f, ui.getAlpha(), 0f);
        View beauty = live.findViewById(R.id.livepusher_bp_beauty_pannel);
        // Compared with the state before the tap, because only the change is checked.
        int before = beauty.getVisibility();
        click(live.findViewById(R.id.iv_meiyan));
        assertTrue(beauty.getVisibility() != before);

        click(live.findViewById(R.id.iv_caidan));
        TestEnv.waitFor(() -> popup() != null && popup().isShowing());
        // For the anchor, the menu popup hides complaint, and opening it fetches the share info.
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.tv_complaint).getVisibility());
        assertTrue(server.calls.contains("v2/share_info"));
    }

    @Test
    public void refusedStatusOrPushClosesAnchor() throws Exception {
        Intent intent = startLive("今晚答疑");
        // With the room removed before the anchor screen starts, the screen calls that endpoint
        // and then finishes.
        server.list("rooms").remove(server.find("rooms", "title", "今晚答疑"));
        OpenLiveActivity live = TestEnv.launch(intent);
        TestEnv.waitFor(live::isFinishing);
        assertTrue(server.calls.contains("v2/5fc9fd907ae13"));

        CreateLiveBean bean = intent.getParcelableExtra("createLive");
        // An empty RTMP address in the same intent's bean makes pushing fail; the screen shows a
        // toast ending in -1 and finishes.
        bean.getPush().setRtmp("");
        intent.putExtra("createLive", bean);
        OpenLiveActivity noPush = TestEnv.launch(intent);
        waitForToast("推流失败-1");
        assertTrue(noPush.isFinishing());
    }

    @Test
    public void closeEndsRoomAndShowsSummary() throws Exception {
        OpenLiveActivity live = createLive("今晚答疑");
        JsonObject room = server.find("rooms", "title", "今晚答疑");
        TestEnv.waitFor(() -> room.get("status").getAsInt() == 1);
        // A back key press asks for confirmation in a popup, and cancel closes only that popup.
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestEnv.idle();
        PopupWindow close = popup();
        assertTrue(close.isShowing());
        click(close.getContentView().findViewById(R.id.tv_cancel));
        assertFalse(close.isShowing());
        // The close button asks again, and tv_close ends the room and starts LiveEndActivity with
        // the room's stream.
        click(live.findViewById(R.id.rlyt_close));
        click(popup().getContentView().findViewById(R.id.tv_close));
        Intent[] end = new Intent[1];
        TestEnv.waitFor(() -> (end[0] = TestEnv.nextStarted()) != null && end[0].getComponent().getClassName().equals(LiveEndActivity.class.getName()));
        assertEquals(room.get("stream").getAsString(), end[0].getStringExtra("stream"));
        assertTrue(live.isFinishing());
        // The stub has set the room's status to 2 and stored a recording with the room's title.
        assertEquals(2, room.get("status").getAsInt());
        assertTrue(server.find("recordings", "title", "今晚答疑") != null);
        LiveEndActivity page = TestEnv.launch(end[0]);
        // tv_time shows two digits for each of three fields once the end reply loads; no viewer
        // joined, so the audience count is 0.
        TestEnv.waitFor(() -> text(page, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("0", text(page, R.id.tv_audience));
    }

    @Test
    public void stopOfUnknownRoomShowsDefaultEndPage() throws Exception {
        OpenLiveActivity live = createLive("今晚答疑");
        JsonObject room = server.find("rooms", "title", "今晚答疑");
        TestEnv.waitFor(() -> room.get("status").getAsInt() == 1);
        // With the room removed before closing, the end page has no data for it and hides
        // ll_content.
        server.list("rooms").remove(room);
        click(live.findViewById(R.id.rlyt_close));
        click(popup().getContentView().findViewById(R.id.tv_close));
        Intent[] end = new Intent[1];
        TestEnv.waitFor(() -> (end[0] = TestEnv.nextStarted()) != null && end[0].getComponent().getClassName().equals(LiveEndActivity.class.getName()));
        LiveEndActivity page = TestEnv.launch(end[0]);
        TestEnv.waitFor(() -> page.findViewById(R.id.ll_content).getVisibility() == View.INVISIBLE);
    }

    /** The stub's reply data to a GET of that endpoint with that query (as user U's app would ask). */
    private JsonObject get(String id, String query) throws Exception {
        // Sends a plain HTTP GET to the stub and returns the data member of the JSON reply; the
        // token in the query decides which user asks.
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + id + "?" + query).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void viewerSocketSeesEntryChatAndClose() throws Exception {
        OpenLiveActivity live = createLive("今晚答疑");
        JsonObject room = server.find("rooms", "title", "今晚答疑");
        TestEnv.waitFor(() -> room.get("status").getAsInt() == 1);
        // Reads the singleton's private socket by reflection so the test can wait until the
        // anchor's socket is connected before the viewer joins.
        java.lang.reflect.Field field = SocketIoUtils.class.getDeclaredField("mSocket");
        field.setAccessible(true);
        TestEnv.waitFor(() -> {
            try {
                return field.get(SocketIoUtils.getInstance()) != null && ((Socket) field.get(SocketIoUtils.getInstance())).connected();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        Thread.sleep(300);

        // U finds the room in the live list, enters it and logs into its socket
        String token = "token=" + server.login(server.find("users", "id", "1"));
        // The first page of the live list must include the new room's stream.
        assertTrue(get("v2/5fcb4bde8640a", token + "&page=1").toString().contains(room.get("stream").getAsString()));
        // The enter reply, requested with the anchor's user_id, provides the socket URL and the
        // handle that is sent on conn.
        JsonObject enter = get("v2/5fc9fe5fc517d", token + "&user_id=" + room.get("user_id").getAsString());
        IO.Options options = new IO.Options();
        // forceNew gives the viewer a connection of its own instead of sharing one with the app's
        // socket in the same JVM.
        options.forceNew = true;
        Socket viewer = IO.socket(enter.get("socket_url").getAsString(), options);
        List<String> heard = new CopyOnWriteArrayList<>();
        viewer.on("broadcasting", args -> heard.add(args[0].toString()));
        // The viewer joins the room by emitting the enter reply's handle once its socket connects.
        viewer.on(Socket.EVENT_CONNECT, args -> viewer.emit("conn", enter.get("socket_handle").toString()));
        viewer.connect();
        try {
            View chat = live.findViewById(R.id.rlv_chat_info);
            // The anchor's chat shows the viewer's entry, and the stored room lists user 1 as its
            // only viewer.
            TestEnv.waitFor(() -> TestEnv.texts(chat).contains("进入直播间"));
            assertEquals(List.of("小明", "进入直播间"), TestEnv.texts(chat));
            assertEquals("[1]", room.get("viewers").toString());

            click(live.findViewById(R.id.tv_input_content));
            View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) input.findViewById(R.id.edt_input_content)).setText("欢迎");
            clickText(input, "发送");
            TestEnv.waitFor(() -> TestEnv.texts(chat).contains("欢迎"));
            // The anchor's message appears under user 2's nickname and is also broadcast to the
            // viewer.
            String own = server.find("users", "id", "2").get("user_nickname").getAsString();
            assertEquals(List.of("小明", "进入直播间", own, "欢迎"), TestEnv.texts(chat));
            TestEnv.waitFor(() -> heard.stream().anyMatch(m -> m.contains("欢迎")));

            click(live.findViewById(R.id.rlyt_close));
            click(popup().getContentView().findViewById(R.id.tv_close));
            // Closing broadcasts 直播关闭 to the room before the anchor screen finishes.
            TestEnv.waitFor(() -> heard.stream().anyMatch(m -> m.contains("直播关闭")));
            TestEnv.waitFor(live::isFinishing);
            assertEquals(2, room.get("status").getAsInt());
            assertEquals("2", server.find("recordings", "title", "今晚答疑").get("master_id").getAsString());
        } finally {
            // Disconnects even when an assertion fails, so the viewer's socket does not outlive
            // the test.
            viewer.disconnect();
        }
    }
}
