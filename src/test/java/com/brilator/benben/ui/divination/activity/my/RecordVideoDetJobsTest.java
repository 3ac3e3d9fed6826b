/*
 * Opens RecordVideoDetActivity by recording id, the way the list screens pass it, against
 * StubServer fixtures with user 1 logged in before each test. The tests check the loaded details
 * and the player URL, then the share and master taps. They also check poster-link routing and the
 * toast shown for an id the server does not know.
 */
package com.brilator.benben.ui.divination.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.PosterUtil;
import com.brilator.benben.dialog.ShareDialog;
import com.brilator.benben.stubserver.StubServer;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A recorded live show, as the followed and replay lists open it. */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoDetJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        TestEnv.login(server, "1");
    }

    /**
     * The id goes in as a String extra, matching what the recording lists pass.
     */
    private Activity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVideoDetActivity.class);
        intent.putExtra("id", id);
        return TestEnv.launch(intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void watchAndShareARecording() throws Exception {
        Activity video = open("2");
        TestEnv.waitFor(() -> text(video, R.id.tv_title).equals("婚恋运势分析"));
        assertEquals("浏览31", text(video, R.id.tv_seeNum));
        assertEquals("李明阳", text(video, R.id.tv_master_name));
        assertEquals("LV2", text(video, R.id.btn_master_grade));
        assertEquals("李明阳，从业4年，擅长命理咨询。", text(video, R.id.tv_master_content));
        // The type tags load after the title, so the test waits separately until both are shown.
        TestEnv.waitFor(() -> TestEnv.texts(video.findViewById(R.id.rlv_type)).size() == 2);
        // The player's URL is private to SuperPlayerView, so reflection reads its mModel field.
        // The URL must be the server base plus the recording's file path.
        java.lang.reflect.Field model = SuperPlayerView.class.getDeclaredField("mModel");
        model.setAccessible(true);
        String url = ((SuperPlayerModel) model.get(video.findViewById(R.id.super_video))).url;
        assertEquals(server.baseUrl() + "videos/record2.mp4", url);
        TestEnv.idle();
        // After idling, the play button is hidden, meaning playback started without a tap.
        assertEquals(View.GONE, video.findViewById(R.id.iv_play_btn).getVisibility());

        video.findViewById(R.id.iv_right).performClick();
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one share call goes out, to v2/share_info, when the share dialog opens.
        assertEquals(List.of("v2/share_info"), server.calls.stream().filter(c -> c.startsWith("v2/share")).toList());

        video.findViewById(R.id.cl_master).performClick();
        // The master card passes the master's id as an int extra, 2 for this recording, with -1
        // marking a missing extra.
        assertEquals(2, TestEnv.nextStarted().getIntExtra("Master_id", -1));
    }

    @Test
    public void posterVideoLinkOpensTheRecording() {
        Activity host = open("1");
        TestEnv.waitFor(() -> text(host, R.id.tv_title).equals("八字基础答疑"));
        // A poster link of the form video?id=N routes to this same activity with N as the String
        // id, even from inside an open recording.
        PosterUtil.getInstance().goUrlPages(host, "video?id=2", "");
        Intent next = TestEnv.nextStarted();
        assertEquals(RecordVideoDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void unknownRecordingIsToasted() {
        Activity video = open("99");
        // The toast appears only after the failed lookup returns, so the test polls for it.
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("录播不存在", ShadowToast.getTextOfLatestToast());
    }
}
