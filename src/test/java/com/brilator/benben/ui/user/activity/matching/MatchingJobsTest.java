/*
 * Test of master matching: it opens the matching start screen, picks two category chips on the
 * match screen, and checks the match record stored on the server and the filtered master list
 * shown next. The screen change after matching is delayed, so the test advances the clock in steps
 * until the next intent appears.
 */
package com.brilator.benben.ui.user.activity.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.MaritalEmotionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Match masters by chosen sub-categories. */
@RunWith(RobolectricTestRunner.class)
public class MatchingJobsTest {

    /** The chip of that name in the list. */
    private static View chip(RecyclerView chips, String name) {
        // Scans only the attached child views and matches any text inside each chip; throws if no
        // chip holds the name.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (TestEnv.texts(chips.getChildAt(i)).contains(name)) return chips.getChildAt(i);
        }
        throw new AssertionError("no chip " + name);
    }

    @Test
    public void matchListsOnlyMastersOfChosenCategories() throws Exception {
        StubServer server = TestEnv.server();
        TestEnv.login(server, "1");

        MatchingStartActivity start = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), MatchingStartActivity.class));
        assertTrue(TestEnv.texts(start.getWindow().getDecorView()).contains("大师匹配"));
        start.findViewById(R.id.tv_start).performClick();
        // The start button launches the match screen, taken from the started-intent queue.
        MatchingMasterActivity match = TestEnv.launch(TestEnv.nextStarted());
        RecyclerView chips = match.findViewById(R.id.rlv_cates);
        // Waits until all 8 category chips are bound.
        TestEnv.waitFor(() -> chips.getChildCount() == 8);
        chip(chips, "恋爱复合").performClick();
        chip(chips, "事业发展").performClick();
        match.findViewById(R.id.tv_match).performClick();
        TestEnv.waitFor(() -> server.list("matches").size() > 0);
        // The picks are stored as their category ids in click order: 恋爱复合 is 3 and 事业发展 is 5, so
        // "3,5".
        assertEquals("3,5", server.list("matches").get(0).getAsJsonObject().get("cids").getAsString());

        Intent next = null;
        // Moves the scheduler on 50 ms per step, for at most 5 s of real time, until the delayed
        // start of the master list appears.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
            TestEnv.advance(50);
            next = TestEnv.nextStarted();
        }
        assertEquals(MaritalEmotionActivity.class.getName(), next.getComponent().getClassName());
        // The list screen is told it was opened from matching.
        assertEquals(1, next.getIntExtra("isMatching", 0));
        MaritalEmotionActivity masters = TestEnv.launch(next);
        RecyclerView list = masters.findViewById(R.id.rlv_list);
        TestEnv.waitFor(() -> list.getChildCount() > 0);
        // masters of 恋爱复合 (3) or 事业发展 (5): 6 of the 12
        assertEquals(6, list.getAdapter().getItemCount());
        // Checks the name in the first row.
        assertEquals("李明阳", TestEnv.texts(list.getChildAt(0).findViewById(R.id.tv_master_name)).get(0));
        // Takes any further started intent off the queue.
        TestEnv.nextStarted();
    }
}
