/*
 * Takes a review's pictures from the detail screen's nine-cell grid into the full-screen photo
 * pager and back out, and a master's head picture into the single-image screen, all against the
 * stub server. Each test seeds the server's data first and opens the screen through the app's
 * routes. It then takes the started intent with TestEnv.nextStarted and launches it by hand.
 * reviewGrid builds a review with n pictures, tapCell checks the intent a cell starts, and page
 * finds the pager fragment for a given address so the test can wait for its picture to load.
 */
package com.brilator.benben.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.Routes;
import com.brilator.benben.common.config.Constants;
import com.brilator.benben.common.wgt.NineGridTestLayout;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.master.ImageActivity;
import com.brilator.benben.ui.user.activity.master.MasterDetailsActivity;
import com.brilator.benben.ui.user.activity.shaidandetails.ShaidanDetailsActivity;
import com.brilator.benben.ui.user.fragment.university.EnlargePhotoFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A review's pictures in the grid, the full-screen pager, and a master's picture. */
@RunWith(RobolectricTestRunner.class)
public class EnlargePhotoJobsTest {

    /**
     * Shared stub server from TestEnv; tests add records to its lists before opening any screen
     * that requests them.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        // Resets TestEnv's click state before each test.
        TestEnv.resetClicks();
    }

    /** The review detail (as the home review row opens it) of a review with n pictures, its grid laid out. */
    private NineGridTestLayout reviewGrid(int n) {
        // Copies review 1 with Gson's deepCopy so the stored review is left unchanged, then gives
        // the copy aid 99 so it is a separate record.
        JsonObject review = server.find("comments", "aid", "1").deepCopy();
        review.addProperty("aid", 99);
        JsonArray atlas = new JsonArray();
        // Picture addresses use the {base} placeholder, and the first test expects them back with
        // it replaced by server.baseUrl(); for example, n = 2 gives review99_1.png and
        // review99_2.png under that base.
        for (int i = 1; i <= n; i++) atlas.add("{base}img/review99_" + i + ".png");
        review.add("atlas", atlas);
        server.list("comments").add(review);
        // A plain activity is enough to start the route from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Routes.goShaidanDetails(home, 99, "");
        // The route only starts an intent; launching it by hand gives the test the details screen.
        ShaidanDetailsActivity details = TestEnv.launch(TestEnv.nextStarted());
        NineGridTestLayout grid = details.findViewById(R.id.ngv_view);
        // Waits until all n cells exist and the first has a width, since tapping or measuring a
        // cell that is not laid out would fail.
        TestEnv.waitFor(() -> grid.getChildCount() == n && grid.getChildAt(0).getWidth() > 0);
        TestEnv.idle();
        return grid;
    }

    /**
     * Clicks cell i and asserts that the next started intent targets EnlargePhotoActivity,
     * returning it so callers can read its extras or launch it.
     */
    private Intent tapCell(NineGridTestLayout grid, int i) {
        grid.getChildAt(i).performClick();
        Intent next = TestEnv.nextStarted();
        assertEquals(EnlargePhotoActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private EnlargePhotoFragment page(FragmentActivity activity, String url) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matches on the PATH argument because the pager holds several page fragments; returns
            // null while the page for url has not been created yet.
            if (f instanceof EnlargePhotoFragment && url.equals(f.getArguments().getString(EnlargePhotoFragment.PATH))) {
                return (EnlargePhotoFragment) f;
            }
        }
        return null;
    }

    @Test
    public void reviewPicturesOpenFullScreenAtTheTappedOne() {
        NineGridTestLayout grid = reviewGrid(3);
        Intent open = tapCell(grid, 1);
        ArrayList<String> urls = open.getStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO);
        // The tapped cell's position (1, the second picture) is the start index; the -1 default
        // would mean the extra is missing.
        assertEquals(1, open.getIntExtra(Constants.EXTRA_ENLARGE_INDEX, -1));
        assertEquals(List.of(server.baseUrl() + "img/review99_1.png", server.baseUrl() + "img/review99_2.png",
                server.baseUrl() + "img/review99_3.png"), urls);

        EnlargePhotoActivity photos = TestEnv.launch(open);
        ViewPager pager = photos.findViewById(R.id.preview_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The page and its image view are looked up again on each check because the fragment and
        // its view may not exist yet.
        TestEnv.waitFor(() -> page(photos, urls.get(1)) != null
                && ((ImageView) page(photos, urls.get(1)).getView().findViewById(R.id.iv_image)).getDrawable() != null);
        ImageView image = page(photos, urls.get(1)).getView().findViewById(R.id.iv_image);
        // A down and an up at the same point 50 ms apart make one tap on the picture, and
        // advancing 500 ms lets delayed tap handling run before the activity is checked as
        // finishing with the toast_out exit animation.
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        TestEnv.advance(500);
        assertTrue(photos.isFinishing());
        assertEquals(R.anim.toast_out, shadowOf(photos).getPendingTransitionExitAnimationResourceId());

        // A second launch from the same intent checks the done button, since the first screen is
        // already finishing.
        EnlargePhotoActivity again = TestEnv.launch(open);
        TextView done = again.findViewById(R.id.tv_done);
        assertEquals("完成", done.getText().toString());
        done.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void onePictureIsOneSizedCell() {
        // With a single picture the lone cell must still be measured to a non-zero size, and
        // tapping it opens at index 0.
        NineGridTestLayout grid = reviewGrid(1);
        View cell = grid.getChildAt(0);
        assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
        assertEquals(0, tapCell(grid, 0).getIntExtra(Constants.EXTRA_ENLARGE_INDEX, -1));
    }

    @Test
    public void mastersPictureOpensInImageScreen() {
        // Set on master 2 before the screen loads; the image screen must receive it with {base}
        // replaced by the server address, and with an empty title.
        String picture = "{base}img/master1_picture.png";
        server.find("masters", "master_id", "2").addProperty("picture", picture);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Routes.goMasterDetails(home, 2);
        MasterDetailsActivity master = TestEnv.launch(TestEnv.nextStarted());
        View head = master.findViewById(R.id.iv_connet_head);
        // Waits until the head view is shown before clicking it.
        TestEnv.waitFor(() -> head.isShown());
        head.performClick();
        ImageActivity image = TestEnv.launch(TestEnv.nextStarted());
        assertEquals(picture.replace("{base}", server.baseUrl()), image.getIntent().getStringExtra("url"));
        assertEquals("", ((TextView) image.findViewById(R.id.center_title)).getText().toString());
        TestEnv.waitFor(() -> ((ImageView) image.findViewById(R.id.iv_image)).getDrawable() != null);
        // rl_back closes the image screen.
        image.findViewById(R.id.rl_back).performClick();
        assertTrue(image.isFinishing());
    }
}
