/*
 * Checks, under Robolectric against the stub server, that the master's detail screen for a
 * finished order offers 查看评价. The test then confirms that the button starts the review screen with
 * the order number, and that this screen loads the reviewer's name, review text and two tags.
 */
package com.brilator.benben.ui.divination.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.ConsultOrderDetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The master reads the review of a finished order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SeeEvaluateJobsTest {

    @Test
    public void masterOpensTheOrdersReview() throws Exception {
        StubServer server = TestEnv.server();
        TestEnv.login(server, "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultOrderDetActivity.class);
        intent.putExtra("id", "SN2026000004");
        // With isUser false the detail screen opens in the master's view, and its bottom-right
        // button text depends on the loaded order.
        intent.putExtra("isUser", false);
        ConsultOrderDetActivity detail = TestEnv.launch(intent);
        TextView right = detail.findViewById(R.id.tv_bottom_right_btn);
        // The test waits on the button text because it is only set after the detail reply arrives.
        TestEnv.waitFor(() -> right.getText().toString().equals("查看评价"));
        right.performClick();
        Intent see = TestEnv.nextStarted();
        assertEquals(SeeEvaluateActivity.class.getName(), see.getComponent().getClassName());
        assertEquals("SN2026000004", see.getStringExtra("id"));

        // The captured intent is launched as-is, so the review screen gets exactly the extras the
        // detail screen sent.
        SeeEvaluateActivity screen = TestEnv.launch(see);
        TextView name = screen.findViewById(R.id.tv_name);
        // The name and both tag rows come from the reply, so the wait covers both before any text
        // is read.
        TestEnv.waitFor(() -> name.getText().length() > 0 && ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rv_tag)).getChildCount() == 2);
        List<String> texts = TestEnv.texts(screen.getWindow().getDecorView());
        assertEquals("小明", name.getText().toString());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("查看评价", "大师很耐心，建议很实用。", "专业", "耐心")));
    }
}
