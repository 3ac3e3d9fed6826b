/*
 * Checks the instant-consult screen by driving it through a stub server: the category lists, the
 * launch of the masters screen, and the banner link. The banner with typeid 4 gets its href set
 * before launch, so tapping it should start a screen whose user_id extra is "5". A tap on the
 * second left category replaces the right list with that category's children. A tap on a child
 * starts the masters screen with its keyword, its id and isMatching 0.
 */
package com.brilator.benben.ui.user.activity.advisory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.user.activity.MaritalEmotionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Instant consult's categories, their children and the banner. */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryJobsTest {

    @Test
    public void categoriesSwapChildrenOpenMastersAndBannerFollowsLink() throws Exception {
        StubServer server = TestEnv.server();
        server.find("banners", "typeid", "4").addProperty("href", "user?id=5");
        AdvisoryActivity advisory = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), AdvisoryActivity.class));
        RecyclerView left = advisory.findViewById(R.id.lv_tablayout);
        RecyclerView right = advisory.findViewById(R.id.rv_right);
        // The right list is read only after its adapter is set and it shows the two children of
        // the first category.
        TestEnv.waitFor(() -> right.getAdapter() != null && right.getChildCount() == 2);
        assertTrue(TestEnv.texts(advisory.getWindow().getDecorView()).containsAll(List.of("即时咨询", "情感婚恋", "恋爱复合", "婚姻家庭")));

        // Selecting the second category must swap the right list to exactly its two children, in
        // order.
        left.getChildAt(1).performClick();
        TestEnv.idle();
        assertEquals(List.of("事业发展", "财运投资"), TestEnv.texts(right));
        right.getChildAt(1).performClick();
        Intent masters = TestEnv.nextStarted();
        assertEquals(MaritalEmotionActivity.class.getName(), masters.getComponent().getClassName());
        assertEquals("财运投资", masters.getStringExtra("keyword"));
        // 6 is the id the stub data gives 财运投资, so this checks that the tapped child's own id is
        // passed on.
        assertEquals(6, masters.getIntExtra("id", 0));
        assertEquals(0, masters.getIntExtra("isMatching", -1));

        View banner = advisory.findViewById(R.id.banner);
        TestEnv.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        TestEnv.waitFor(() -> pages.getChildCount() > 0);
        // A pager can hold pages off screen, so only the child whose left edge equals the current
        // scroll offset is clicked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) pages.getChildAt(i).performClick();
        }
        assertEquals("5", TestEnv.nextStarted().getStringExtra("user_id"));
    }
}
