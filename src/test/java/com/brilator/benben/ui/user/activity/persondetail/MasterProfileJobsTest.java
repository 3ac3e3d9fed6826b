/*
 * Takes a master through the profile screen, reached from the divination main screen's my tab,
 * using helpers from DivinationJobsTest. Each pass opens PersonDetailActivity from the same
 * Intent, picks a file through iv_code's upload sheet, waits for the upload call, lets its reply
 * arrive and submits, then reads master 2's row on the server. The first test checks that a
 * picture and a video replace each other, and that choosing an already stored video again adds no
 * second video row. The second holds the picture upload's reply while the avatar is tapped.
 * tearDown logs out of IM and stops the server.
 */
package com.brilator.benben.ui.user.activity.persondetail;

import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.click;
import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.text;
import static com.brilator.benben.ui.divination.activity.DivinationJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.divination.activity.DivinationJobsTest;
import com.brilator.benben.ui.divination.activity.DivinationMainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/** The master edits the profile, with an intro picture, then a video, then the same video again. */
@RunWith(RobolectricTestRunner.class)
public class MasterProfileJobsTest {

    /**
     * The repeat-video pass waits for this call to have been made twice.
     */
    private static final String SIGN = "v1/5f432f5063d66";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    @After
    public void tearDown() {
        DivinationJobsTest.logoutIm();
        server.stop();
    }

    private int count(String id) {
        // Counts while holding the server's monitor, the same lock the calls list is read under
        // here.
        synchronized (server) {
            return Collections.frequency(server.calls, id);
        }
    }

    /** Lets the reply of a call the server has taken reach the screen. */
    private static void settle() throws InterruptedException {
        Thread.sleep(500); // the video upload goes on its own client, which TestEnv.settle does not see
        TestEnv.settle();
    }

    private PersonDetailActivity open(Intent intent) {
        PersonDetailActivity detail = TestEnv.launch(intent);
        // The screen is used only once the profile reply has filled in the nickname.
        TestEnv.waitFor(() -> "李明阳".equals(text(detail, R.id.edt_nick_name)));
        return detail;
    }

    /** iv_code, then the upload sheet's entry; the file picked in the gallery it opened. */
    private static void pick(PersonDetailActivity detail, String entry, File file) throws ReflectiveOperationException {
        click(detail.findViewById(R.id.iv_code));
        ArrayList<View> found = new ArrayList<>();
        // Finds the sheet entry by its text, 图片 or 视频, and uses the first match; with no match,
        // get(0) throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
        DivinationJobsTest.pickFile(detail, found.get(0), file);
    }

    private void submit(PersonDetailActivity detail) {
        click(detail.findViewById(R.id.tv_submit));
        waitForToast("修改成功");
        // A successful submit toasts 修改成功 and then finishes the screen, so each pass opens a new
        // one.
        TestEnv.waitFor(detail::isFinishing);
    }

    /**
     * Files with the same size and fill byte have identical contents; the third pass even reuses
     * the second pass's File object.
     */
    private static File file(String suffix, int bytes, byte fill) throws Exception {
        File file = File.createTempFile("intro", suffix);
        byte[] data = new byte[bytes];
        java.util.Arrays.fill(data, fill);
        Files.write(file.toPath(), data);
        return file;
    }

    private Intent profile() {
        // Goes to the my tab, then ll_person, and returns the Intent that started, so all three
        // passes open the same profile.
        DivinationMainActivity main = DivinationJobsTest.masterMain(server);
        click(main.findViewById(R.id.tv_tab_my));
        click(main.findViewById(R.id.ll_person));
        return TestEnv.nextStarted();
    }

    @Test
    public void pictureThenVideoThenSameVideo() throws Exception {
        Intent intent = profile();
        // isDivination marks the profile as a master's.
        assertTrue(intent.getBooleanExtra("isDivination", false));

        PersonDetailActivity detail = open(intent);
        assertEquals("李明阳，从业4年，擅长命理咨询。", text(detail, R.id.edt_content));
        ((EditText) detail.findViewById(R.id.edt_content)).setText("专注八字二十年。");
        pick(detail, "图片", file(".png", 4096, (byte) 1));
        // One picture upload, then its reply settles before submit, so the submit carries the
        // stored path.
        TestEnv.waitFor(() -> count("v1/5d5fa8984f0c2") == 1);
        settle();
        submit(detail);
        JsonObject m = server.find("masters", "master_id", "2");
        assertEquals("专注八字二十年。", m.get("intro").getAsString());
        assertTrue(m.get("picture").getAsString().contains("uploads/"));
        // Submitting a picture leaves the video empty; the submit also calls v1/5cb54af125f1c.
        assertEquals("", m.get("video").getAsString());
        assertTrue(server.calls.contains("v1/5cb54af125f1c"));

        File video = file(".mp4", 8192, (byte) 7);
        PersonDetailActivity second = open(intent);
        pick(second, "视频", video);
        TestEnv.waitFor(() -> server.list("videos").size() == 1);
        settle();
        submit(second);
        String stored = server.list("videos").get(0).getAsJsonObject().get("path").getAsString();
        // m was read before this pass and, being the live row, now holds the new video path, while
        // the picture has been cleared.
        assertEquals(stored, m.get("video").getAsString());
        assertEquals("", m.get("picture").getAsString());

        // Empties the video so the third submit has to set it again.
        m.addProperty("video", "");
        PersonDetailActivity third = open(intent);
        pick(third, "视频", video);
        // No new video row is expected, so this pass waits on the call count instead of the videos
        // list.
        TestEnv.waitFor(() -> count(SIGN) == 2);
        settle();
        submit(third);
        // The repeated file is not stored a second time: one row, and the same path is written
        // back.
        assertEquals(1, server.list("videos").size());
        assertEquals(stored, m.get("video").getAsString());
    }

    @Test
    public void pictureStaysThePictureWhenTheAvatarIsTappedBeforeItsUpload() throws Exception {
        PersonDetailActivity detail = open(profile());
        String avatar = server.find("masters", "master_id", "2").get("avatar").getAsString();
        // Holds the reply of the picture upload until countDown, so the avatar tap happens while
        // it is pending.
        CountDownLatch reply = TestEnv.hold(server, "v1/5d5fa8984f0c2");
        pick(detail, "图片", file(".png", 4096, (byte) 1));
        click(detail.findViewById(R.id.llyt_header));
        reply.countDown();
        settle();
        submit(detail);
        JsonObject m = server.find("masters", "master_id", "2");
        assertTrue(m.get("picture").getAsString().contains("uploads/"));
        // The held reply still goes to the picture, and the avatar stays as it was.
        assertEquals(avatar, m.get("avatar").getAsString());
    }
}
