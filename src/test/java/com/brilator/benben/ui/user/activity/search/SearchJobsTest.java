/*
 * Robolectric tests for the master search flow: the search screen opened for masters, its history
 * under separate keys, the result screen's paging, blank input and empty state, and clearing the
 * history behind a confirm dialog. search() launches the search screen and waits for its eight hot
 * rows, while results() launches the result screen directly with a keyword. imeSearch fires the
 * search action and moves the clock forward. The blank-input test counts entries in server.calls
 * for the MASTERS path to show that no request is sent. A fresh stub server is taken before each
 * test, and no test logs in.
 */
package com.brilator.benben.ui.user.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.utils.SpSaveListUtils;
import com.brilator.benben.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Searching masters and clearing the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Path of the request that loads matching masters, as logged in server.calls; it is compared
     * by plain string equality.
     */
    private static final String MASTERS = "v2/608a564500bbe";
    private StubServer server;
    /**
     * Application context shared by the intents and the SpSaveListUtils history reader.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    private List<String> history() {
        // Master searches store their history under these keys; the course flow uses other ones.
        return new SpSaveListUtils(context, "search_history_list").getDataList("search_history_tag");
    }

    private SearchActivity search() {
        Intent intent = new Intent(context, SearchActivity.class).putExtra("type", 1);
        SearchActivity search = TestEnv.launch(intent);
        RecyclerView hot = search.findViewById(R.id.rlv_search_find);
        // The eight hot masters must be bound before the hint is read or a row is tapped.
        TestEnv.waitFor(() -> hot.getAdapter().getItemCount() == 8);
        return search;
    }

    private static void imeSearch(EditText edit, String text) {
        edit.setText(text);
        Shadows.shadowOf((android.app.Activity) edit.getContext()).setCurrentFocus(edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Moves the clock by the same 600 ms that the course test waits to get past the
        // double-launch guard, so searches run back to back are each acted on.
        TestEnv.advance(600);
    }

    private SearchResultActivity results(String keyword) {
        Intent intent = new Intent(context, SearchResultActivity.class).putExtra("keyword", keyword).putExtra("type", 1);
        return TestEnv.launch(intent);
    }

    private static RecyclerView rows(SearchResultActivity result) {
        return result.findViewById(R.id.rlv_list);
    }

    @Test
    public void searchStoresKeywordOnceAndListsMatchingMasters() {
        SearchActivity search = search();
        assertEquals("热门大师", ((TextView) search.findViewById(R.id.tv_popular)).getText().toString());
        EditText edit = search.findViewById(R.id.edit_search);
        assertEquals("张玄机", edit.getHint().toString());
        // A blank search uses the hint as the keyword and carries type 1 on to the result intent.
        imeSearch(edit, " ");
        Intent opened = TestEnv.nextStarted();
        assertEquals("张玄机", opened.getStringExtra("keyword"));
        assertEquals(1, opened.getIntExtra("type", 0));
        imeSearch(edit, "李");
        // The repeated keyword is stored once, and the list stays oldest first after the earlier
        // hint search.
        imeSearch(edit, "李");
        assertEquals(List.of("张玄机", "李"), history());
        RecyclerView hot = search.findViewById(R.id.rlv_search_find);
        // getChildAt counts laid-out children, so this is the second visible hot row; its name is
        // appended to the history.
        hot.getChildAt(1).performClick();
        assertEquals(List.of("张玄机", "李", "杨慧心"), history());

        Intent chip = TestEnv.nextStarted(); // the latest
        assertEquals("杨慧心", chip.getStringExtra("keyword"));
        // Reuses the first captured intent with only the keyword replaced, so its type extra is
        // kept.
        SearchResultActivity result = TestEnv.launch(opened.putExtra("keyword", "李"));
        TestEnv.waitFor(() -> rows(result).getAdapter().getItemCount() > 0);
        // Waiting for any row and then asserting exactly one catches an extra match that arrives
        // with the same reply.
        assertEquals(1, rows(result).getAdapter().getItemCount());
        assertTrue(TestEnv.texts(rows(result)).contains("李明阳"));

        while (TestEnv.nextStarted() != null) continue;
        // As a guest, tapping the item shows the login prompt and starts no screen.
        rows(result).getChildAt(0).findViewById(R.id.cl_item).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，是否去登录", Shadows.shadowOf(prompt).getMessage().toString());
        assertNull(TestEnv.nextStarted());
    }

    @Test
    public void newKeywordStartsAtPageOneBlankAsksNoMatchShowsEmpty() {
        SearchResultActivity result = results("1390000");
        // The first page is ten rows, and loading more brings the total to 12 before the keyword
        // changes.
        TestEnv.waitFor(() -> rows(result).getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) result.findViewById(R.id.srl_refreshe)).autoLoadMore();
        TestEnv.waitFor(() -> rows(result).getAdapter().getItemCount() == 12);

        EditText edit = result.findViewById(R.id.edit_search);
        imeSearch(edit, "李");
        // The count drops from 12 to 1, so a new keyword replaces the list and does not append to
        // the earlier pages.
        TestEnv.waitFor(() -> rows(result).getAdapter().getItemCount() == 1);

        // Number of master requests before the blank search, compared again after it.
        long asked = server.calls.stream().filter(MASTERS::equals).count();
        imeSearch(edit, "  ");
        assertEquals("输入昵称和手机号搜索", ShadowToast.getTextOfLatestToast());
        // Extra time lets any delayed request fire before the count is compared, so a late request
        // would still fail the test.
        TestEnv.advance(500);
        assertEquals(asked, server.calls.stream().filter(MASTERS::equals).count());

        imeSearch(edit, "不存在的人");
        // A keyword with no match empties the list and shows the no-data layout.
        TestEnv.waitFor(() -> rows(result).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, result.findViewById(R.id.llyt_no_data).getVisibility());
    }

    @Test
    public void clearHistoryEmptiesListOnlyWhenConfirmed() {
        // Seeds the history directly with a mutable list before the screen reads it.
        new SpSaveListUtils(context, "search_history_list").setDataList("search_history_tag", new java.util.ArrayList<>(List.of("李", "王")));
        SearchActivity search = search();
        RecyclerView chips = search.findViewById(R.id.rlv_search_history);
        assertEquals(2, chips.getAdapter().getItemCount());

        search.findViewById(R.id.iv_search_delete).performClick();
        TestEnv.idle(); // lets butterknife's debounced clicks through again
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling leaves both the chips and the stored list unchanged.
        dialog.findViewById(R.id.tv_history_cancel).performClick();
        assertEquals(2, chips.getAdapter().getItemCount());
        assertEquals(List.of("李", "王"), history());

        search.findViewById(R.id.iv_search_delete).performClick();
        TestEnv.idle();
        // Confirming empties the chips and removes the stored list entirely, so the reader then
        // returns null rather than an empty list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_history_sure).performClick();
        assertEquals(0, chips.getAdapter().getItemCount());
        assertNull(history());
    }
}
