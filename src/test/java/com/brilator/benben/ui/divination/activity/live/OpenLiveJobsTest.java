/*
 * Plays user 1 as a viewer entering anchors' rooms on the stub server and checks the watching
 * screen. enter builds the activity through a controller and stores both in fields, so rows, text
 * and popup read whichever room was entered last. watch adds a wait until the viewer's own entry
 * has come back over the socket and the viewer count is shown. The tests cover the entry view and
 * watermark, password-locked and ended rooms, chat, likes, follow, the viewer ranking, the share
 * sheet and the end summary.
 */
package com.brilator.benben.ui.divination.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.dialog.LivePasswordDialog;
import com.brilator.benben.stubserver.Live;
import com.brilator.benben.stubserver.StubServer;
import com.example.framwork.widget.calendar.base.TimeUtil1;
import com.google.gson.JsonObject;
import com.brilator.benben.ui.divination.socket.SocketIoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Watching a live room, its chat, likes, follow, viewers, share and end. */
@RunWith(RobolectricTestRunner.class)
public class OpenLiveJobsTest {

    private StubServer server;
    private OpenLiveActivity room;
    private ActivityController<OpenLiveActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
        // The phone number is the one the watermark spots show, and watchRoom reads it back.
        AccountManger.getInstance().setPhone("13800000001");
    }

    @After
    public void tearDown() {
        SocketIoUtils.getInstance().onDestory();
        // Idles after closing the socket singleton so its shutdown work runs before the next test.
        TestEnv.idle();
    }

    /** The room of anchor liveId as LiveListFragment opens it. */
    private OpenLiveActivity enter(String liveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenLiveActivity.class);
        intent.putExtra("liveId", liveId);
        // Only liveId is passed, as the live list would pass it; setup takes the activity through
        // create, start and resume.
        controller = Robolectric.buildActivity(OpenLiveActivity.class, intent).setup();
        room = controller.get();
        return room;
    }

    private List<String> rows() {
        return TestEnv.texts(room.findViewById(R.id.rlv_chat_info));
    }

    private String text(int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    /** Enters anchor 2's room and waits until the own entry has come back over the socket. */
    private JsonObject watch() {
        enter("2");
        // The viewer count must also differ from 0人观看, which shows the room reply has been applied
        // and not just the entry.
        TestEnv.waitFor(() -> rows().contains("进入直播间") && !text(R.id.tv_other_info).equals("0人观看"));
        return server.find("rooms", "stream", "2_live");
    }

    @Test
    public void watchRoom() {
        enter("2");
        List<TextView> marks = new ArrayList<>();
        // The five watermark spots: four corners and the middle.
        for (int id : new int[]{R.id.tv_phone_to_left, R.id.tv_phone_bo_left, R.id.tv_phone_middle, R.id.tv_phone_to_right, R.id.tv_phone_bo_right}) {
            marks.add(room.findViewById(id));
        }
        // The first spot shows the phone number set in setUp.
        assertEquals("13800000001", marks.get(0).getText().toString());
        TestEnv.waitFor(() -> text(R.id.tv_other_info).equals("1人观看"));
        assertEquals("李明阳", text(R.id.tv_user_nickname));
        assertEquals("+关注", text(R.id.tv_follow));
        assertEquals("5", text(R.id.tv_zan));
        assertTrue(TestEnv.texts(room.findViewById(R.id.video_view)).get(0).endsWith("/live/2_live"));
        assertEquals(List.of("小明", "进入直播间"), rows());
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.rlv_user_photo)).getAdapter().getItemCount());

        // After ten seconds, exactly one spot is visible and it still shows the number.
        TestEnv.advance(10_000);
        long shown = marks.stream().filter(v -> v.getVisibility() == View.VISIBLE).count();
        assertEquals(1, shown);
        assertEquals("13800000001", marks.stream().filter(v -> v.getVisibility() == View.VISIBLE).findFirst().get().getText().toString());

        JsonObject live = server.find("rooms", "stream", "2_live");
        assertEquals(1, live.getAsJsonArray("viewers").size());
        // Closing finishes the activity; after destroy the stub removes user 1 from viewers but
        // keeps that user in audience.
        room.findViewById(R.id.rlyt_close).performClick();
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
        TestEnv.waitFor(() -> live.getAsJsonArray("viewers").size() == 0);
        assertEquals(1, live.getAsJsonArray("audience").size());
    }

    @Test
    public void lockedRoomAsksItsPassword() {
        // Room 102 is locked, and a wrong password shows a toast and finishes the screen.
        enter("102");
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LivePasswordDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("1111");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("房间密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());

        enter("102");
        // Waits for a dialog other than the first one, since the latest dialog is otherwise still
        // the old one.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof LivePasswordDialog);
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.et_password)).setText("1234");
        second.findViewById(R.id.tv_confirm).performClick();
        assertFalse(room.isFinishing());
        assertEquals("王清风", text(R.id.tv_user_nickname));
        TestEnv.waitFor(() -> text(R.id.tv_other_info).equals("1人观看"));

        OpenLiveActivity open = room;
        // Closing the password dialog on a third entry finishes only that activity, not the room
        // opened before it.
        enter("102");
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != second && ShadowDialog.getLatestDialog() instanceof LivePasswordDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        assertTrue(room.isFinishing());
        assertFalse(open.isFinishing());
    }

    @Test
    public void roomNotLiveShowsEnded() {
        enter("103");
        // Anchor 103's room is not live, so the ended panel is shown in place of the video area.
        TestEnv.waitFor(() -> room.findViewById(R.id.cl_close).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, room.findViewById(R.id.flyt_live).getVisibility());
        assertEquals(List.of("直播已结束", "返回"), TestEnv.texts(room.findViewById(R.id.cl_close)));
    }

    @Test
    public void chat() {
        watch();
        room.findViewById(R.id.tv_input_content).performClick();
        TestEnv.idle();
        // The input dialog stays open after an empty send and closes after a successful one.
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText input = popup.findViewById(R.id.edt_input_content);
        View send = popup.findViewById(R.id.tv_send);
        send.performClick();
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());
        input.setText("大师好");
        send.performClick();
        TestEnv.idle();
        assertFalse(popup.isShowing());
        // The own message comes back as two rows, nickname then text, after the entry pair.
        TestEnv.waitFor(() -> rows().size() == 4);
        assertEquals(List.of("小明", "进入直播间", "小明", "大师好"), rows());
    }

    @Test
    public void likesLightTheRoom() {
        JsonObject live = watch();
        // Two likes, one on tv_zan and one on fl_clear, raise the count from 5 to 7 on screen and
        // in the stored room's light, yet the chat gains a single 点亮了 row.
        room.findViewById(R.id.tv_zan).performClick();
        TestEnv.waitFor(() -> text(R.id.tv_zan).equals("6")); // each echo comes back before the next like
        room.findViewById(R.id.fl_clear).performClick();
        TestEnv.waitFor(() -> text(R.id.tv_zan).equals("7"));
        assertEquals(7, live.get("light").getAsInt());
        assertEquals(List.of("小明", "进入直播间", "小明", "：点亮了"), rows());
    }

    @Test
    public void followTogglesTheAnchor() {
        watch();
        // Each tap toggles the follow; the stub stores one follow row for user 1 pointing at
        // master 2, then removes it.
        room.findViewById(R.id.tv_follow).performClick();
        TestEnv.waitFor(() -> text(R.id.tv_follow).equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.where("follows", "user_id", "1").size());
        assertEquals("2", server.where("follows", "user_id", "1").get(0).getAsJsonObject().get("master_id").getAsString());
        room.findViewById(R.id.tv_follow).performClick();
        TestEnv.waitFor(() -> text(R.id.tv_follow).equals("+关注"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.where("follows", "user_id", "1").size());
    }

    @Test
    public void followAndShareBeforeTheRoomArrivesDoNothing() {
        // These taps run while the test holds the server's monitor, before the anchor's name has
        // appeared.
        synchronized (server) {
            enter("2");
            room.findViewById(R.id.tv_follow).performClick();
            TestEnv.idle();
            room.findViewById(R.id.iv_caidan).performClick();
        }
        TestEnv.waitFor(() -> text(R.id.tv_user_nickname).equals("李明阳"));
        TestEnv.settle();
        // After the room has loaded, the early taps have stored no follow and fetched no share
        // info, while a later tap does follow.
        assertEquals(0, server.where("follows", "user_id", "1").size());
        assertFalse(server.calls.contains("v2/share_info"));
        room.findViewById(R.id.tv_follow).performClick();
        TestEnv.waitFor(() -> text(R.id.tv_follow).equals("已关注"));
        assertEquals(1, server.where("follows", "user_id", "1").size());
    }

    @Test
    public void viewersRanked() {
        // User 3 is added to the stored viewers before entry, so the room has two viewers once
        // user 1 joins.
        server.find("rooms", "stream", "2_live").getAsJsonArray("viewers").add(3);
        watch();
        TestEnv.waitFor(() -> text(R.id.tv_other_info).equals("2人观看"));
        RecyclerView strip = room.findViewById(R.id.rlv_user_photo);
        TestEnv.waitFor(() -> strip.getChildCount() == 2);
        strip.getChildAt(0).findViewById(R.id.civ_user_photo).performClick();
        TestEnv.idle();
        RecyclerView rows = (RecyclerView) popup(R.id.rv_content);
        TestEnv.waitFor(() -> rows.getChildCount() == 2);
        // The ranking sheet numbers its rows from 01., with user 3's nickname ahead of user 1's.
        assertEquals(List.of("01.", "小红"), TestEnv.texts(rows.getChildAt(0)).subList(0, 2));
        assertEquals(List.of("02.", "小明"), TestEnv.texts(rows.getChildAt(1)).subList(0, 2));
    }

    /** The shown view of that id in a sheet (a popup window over the room). */
    private View popup(int id) {
        View[] found = new View[1];
        // Checks every window root except the room's own decor view, so matches inside the room
        // layout are skipped; it keeps the last shown match and retries until one is found.
        TestEnv.waitFor(() -> {
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                View view = root.findViewById(id);
                if (view != null && view.isShown() && root != room.getWindow().getDecorView()) found[0] = view;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void shareSheetClearsComplainsAndOpensTheMaster() {
        watch();
        room.findViewById(R.id.iv_caidan).performClick();
        TestEnv.waitFor(() -> server.calls.contains("v2/share_info"));
        View clear = popup(R.id.tv_clear);
        // Clear in the sheet hides the room's overlay by setting its alpha to 0.
        clear.performClick();
        assertEquals(0f, room.findViewById(R.id.rl_ui).getAlpha(), 0f);
        room.findViewById(R.id.iv_caidan).performClick();
        popup(R.id.tv_wx).performClick();
        // tv_wx starts no activity here.
        assertNull(TestEnv.nextStarted());
        room.findViewById(R.id.iv_caidan).performClick();
        popup(R.id.tv_complaint).performClick();
        Intent complaint = TestEnv.nextStarted();
        // Only the simple class name is compared, with any package prefix stripped.
        assertEquals("FeedbackActivity", complaint.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(1, complaint.getIntExtra("group", -1));
        // Share info is fetched once, although the sheet was opened three times.
        assertEquals(1, server.calls.stream().filter("v2/share_info"::equals).count());

        room.findViewById(R.id.rl_user_info).performClick();
        Intent master = TestEnv.nextStarted();
        assertEquals("MasterDetailsActivity", master.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Tapping the anchor's info opens the master page with id 2 as an int extra.
        assertEquals(2, master.getIntExtra("Master_id", -1));
    }

    @Test
    public void roomEndsIntoItsSummary() {
        JsonObject live = watch();
        // start_time moves back 90; because duration is later multiplied by 1000 for display, that
        // is 90 seconds, so the stored duration is at least 90.
        live.addProperty("start_time", live.get("start_time").getAsLong() - 90);
        synchronized (server) {
            // Ends the room from the stub's side while holding the server's monitor.
            Live.endRoom(server, live);
        }
        TestEnv.waitFor(() -> room.isFinishing());
        Intent next = TestEnv.nextStarted();
        assertEquals("2", next.getStringExtra("user_id"));
        assertEquals("2_live", next.getStringExtra("stream"));
        Activity end = TestEnv.launch(next);
        TestEnv.waitFor(() -> ((TextView) end.findViewById(R.id.tv_audience)).getText().toString().equals("1"));
        long duration = live.get("duration").getAsLong();
        assertTrue(duration >= 90);
        // The end page's time equals the stub's duration run through the same helper; a duration
        // of 90 would be passed as 90000.
        assertEquals(TimeUtil1.getGapTime(duration * 1000), ((TextView) end.findViewById(R.id.tv_time)).getText().toString());
        end.findViewById(R.id.tv_finish).performClick();
        assertTrue(end.isFinishing());
    }

    @Test
    public void summaryOfARoomNotEndedShowsTheDefaultPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveEndActivity.class);
        intent.putExtra("user_id", "2");
        intent.putExtra("stream", "2_live");
        Activity end = TestEnv.launch(intent);
        // The summary for 2_live, a room that has not ended, hides ll_content.
        TestEnv.waitFor(() -> end.findViewById(R.id.ll_content).getVisibility() == View.INVISIBLE);
    }
}
