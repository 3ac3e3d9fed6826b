/*
 * One Robolectric test opens ShaidanDetailsActivity for a review, given its aid and order number,
 * and waits until the nine-grid shows both images. It then checks the shown texts, that tapping an
 * image starts EnlargePhotoActivity at that index with every image URL, and that the master card
 * starts a screen carrying the master id.
 */
package com.brilator.benben.ui.user.activity.shaidandetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.config.Constants;
import com.brilator.benben.common.wgt.NineGridTestLayout;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.EnlargePhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A review's detail, its images full-screen and its master card. */
@RunWith(RobolectricTestRunner.class)
public class ShaidanDetailsJobsTest {

    @Test
    public void reviewDetailShowsScoreOpensPhotosAndMaster() throws Exception {
        StubServer server = TestEnv.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShaidanDetailsActivity.class);
        intent.putExtra("aid", 1);
        intent.putExtra("order_sn", "C2026010001");
        ShaidanDetailsActivity detail = TestEnv.launch(intent);
        NineGridTestLayout grid = detail.findViewById(R.id.ngv_view);
        // Two grid children appear only once the detail reply is bound, so the text checks below
        // do not run against an empty layout.
        TestEnv.waitFor(() -> grid.getChildCount() == 2);
        List<String> texts = TestEnv.texts(detail.getWindow().getDecorView());
        // The shown texts are passed as the failure message, so a failing run prints everything
        // that was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("详情", "小红", "第1条评价：大师分析得很细致，很有帮助。", "李明阳", "8.0分", "恋爱复合")));

        grid.getChildAt(1).performClick();
        Intent photos = TestEnv.nextStarted();
        assertEquals(EnlargePhotoActivity.class.getName(), photos.getComponent().getClassName());
        // The second image was tapped, so the index is 1, and the URL list holds both images in
        // grid order, built from the server base URL.
        assertEquals(1, photos.getIntExtra(Constants.EXTRA_ENLARGE_INDEX, 0));
        assertEquals(List.of(server.baseUrl() + "img/shaidan1_1.png", server.baseUrl() + "img/shaidan1_2.png"),
                photos.getStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO));
        EnlargePhotoActivity enlarge = TestEnv.launch(photos);
        // The photo pager opens on the tapped index instead of the first page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) enlarge.findViewById(R.id.preview_pager)).getCurrentItem());

        // The clock moves forward before the next tap, just as the other tests do to get past the
        // double-launch guard.
        TestEnv.advance(600);
        detail.findViewById(R.id.cl_master_item).performClick();
        TestEnv.idle(); // lets butterknife's debounced clicks through again
        assertEquals(2, TestEnv.nextStarted().getIntExtra("Master_id", 0));
    }
}
