/*
 * Robolectric test of a category's master list and its price sort toggle. The list opens for
 * keyword 事业发展 and category 5, waits for its three masters, then taps the price header twice and
 * expects ascending and then descending order.
 */
package com.brilator.benben.ui.user.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.ui.common.adapter.AFinalRecyclerViewAdapter;
import com.brilator.benben.ui.user.activity.search.bean.SearchResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The masters of a category, sorted by price both ways. */
@RunWith(RobolectricTestRunner.class)
public class MaritalEmotionJobsTest {

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        // Reads nicknames from the adapter's data rather than its views, so rows that are not laid
        // out still count.
        AFinalRecyclerViewAdapter<SearchResultBean.DataBean> rows = (AFinalRecyclerViewAdapter<SearchResultBean.DataBean>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) out.add(rows.getItem(i).getNickname());
        return out;
    }

    @Test
    public void categoryMastersSortByPriceAscThenDesc() throws Exception {
        // Only starts the stub server; nothing stored is read back, so the result is unused.
        TestEnv.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaritalEmotionActivity.class)
                .putExtra("keyword", "事业发展").putExtra("id", 5).putExtra("isMatching", 0);
        MaritalEmotionActivity masters = TestEnv.launch(intent);
        RecyclerView list = masters.findViewById(R.id.rlv_list);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The keyword extra is the first text in the window, the screen's title.
        assertEquals("事业发展", TestEnv.texts(masters.getWindow().getDecorView()).get(0));
        // The default order matches neither price order, so each tap's effect shows.
        assertEquals(List.of("李明阳", "张玄机", "赵德林"), names(list));

        // The first tap sorts by price ascending, the second flips it to descending; each waits
        // for the reload.
        masters.findViewById(R.id.tv_price).performClick();
        TestEnv.waitFor(() -> names(list).equals(List.of("赵德林", "李明阳", "张玄机")));
        masters.findViewById(R.id.tv_price).performClick();
        TestEnv.waitFor(() -> names(list).equals(List.of("张玄机", "李明阳", "赵德林")));
    }
}
