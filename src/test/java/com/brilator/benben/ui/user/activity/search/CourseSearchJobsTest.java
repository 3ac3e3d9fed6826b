/*
 * Robolectric tests for the course search flow: SearchActivity opened for courses, keywords sent
 * through the keyboard's search action, the stored course search history, and the
 * SearchResultActivity that a search starts. Each test opens the search screen with openSearch,
 * types with imeSearch, and reads the history back through SpSaveListUtils under the course keys.
 * It then launches the captured result intent to check paging, row taps and blank input. A stub
 * server is taken before every test, and only the first test logs in, so the second one acts as a
 * guest.
 */
package com.brilator.benben.ui.user.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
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
import com.brilator.benben.ui.user.activity.university.CourseDetailsActivity;
import com.brilator.benben.ui.user.constshare.Constant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Searching courses from the course tab's search box. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchJobsTest {

    /**
     * Stub backend from TestEnv, replaced before each test; login and all requests made by the
     * screens go to it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    /** SearchActivity as the course tab opens it (type 2), once its hot courses are in. */
    private SearchActivity openSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", 2);
        SearchActivity search = TestEnv.launch(intent);
        RecyclerView hot = search.findViewById(R.id.rlv_search_find);
        // Blocks until all four hot-course rows are bound, so the hint and the row taps used
        // afterwards come from loaded data rather than an empty list.
        TestEnv.waitFor(() -> hot.getAdapter().getItemCount() == 4);
        return search;
    }

    /** Presses the keyboard's search key in the box with the text. */
    private static void imeSearch(EditText box, String text) {
        box.requestFocus();
        // Robolectric's activity keeps its own focus record
        Shadows.shadowOf((android.app.Activity) box.getContext()).setCurrentFocus(box);
        box.setText(text);
        // Calls the editor action directly, which reaches the screen's editor listener as the
        // keyboard key would; idle then runs the posted work before any assertion.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.idle();
    }

    private static List<String> history() {
        // Course searches keep their history under their own preference name and tag, separate
        // from the master search keys used in SearchJobsTest.
        return new SpSaveListUtils(RuntimeEnvironment.getApplication(), Constant.COURSE_SEARCH_HISTORY_LIST).getDataList(Constant.COURSE_SEARCH_TAG);
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView only holds view holders for laid-out positions, so the row is scrolled into
        // view first; otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        TestEnv.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void keywordListsMatchingCoursesKeepsHistoryAndOpensRowsOfLaterPages() {
        TestEnv.login(server, "1");

        SearchActivity search = openSearch();
        assertEquals("热门课程", ((TextView) search.findViewById(R.id.tv_popular)).getText().toString());
        EditText box = search.findViewById(R.id.edit_search);
        imeSearch(box, "精讲");
        // The same keyword is searched twice, and the history check below expects a single entry,
        // so repeated keywords must not be stored twice.
        imeSearch(box, "精讲");
        assertEquals(List.of("精讲"), history());
        Intent result = TestEnv.nextStarted();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("精讲", result.getStringExtra("keyword"));
        assertEquals(2, result.getIntExtra("type", 0));

        SearchResultActivity found = TestEnv.launch(result);
        RecyclerView list = found.findViewById(R.id.rlv_list);
        // The first page holds ten rows; autoLoadMore asks for the next one, and the wait for 12
        // means the second page adds two.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) found.findViewById(R.id.srl_refreshe)).autoLoadMore();
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Position 11 is the last row and comes from the second page, so the tap below proves that
        // rows loaded later still open their own course, here id "12" passed as a string extra.
        assertTrue(TestEnv.texts(row(list, 11)).contains("办公风水精讲课"));
        row(list, 11).performClick();
        Intent detail = TestEnv.nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("id"));

    }

    @Test
    public void blankSearchesTagsAndGuestTaps() {
        SearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.edit_search);
        assertEquals("八字基础精讲课", box.getHint().toString());
        // A lone space counts as blank, and the search then falls back to the box's hint as the
        // keyword.
        imeSearch(box, " ");
        assertEquals("八字基础精讲课", TestEnv.nextStarted().getStringExtra("keyword"));
        RecyclerView hot = search.findViewById(R.id.rlv_search_find);
        TestEnv.advance(600); // past the double-launch guard
        // Tapping a hot row searches by that row's title and appends it after the hint keyword, so
        // the history keeps insertion order.
        row(hot, 1).performClick();
        Intent tag = TestEnv.nextStarted();
        assertEquals("紫微斗数精讲课", tag.getStringExtra("keyword"));
        assertEquals(List.of("八字基础精讲课", "紫微斗数精讲课"), history());

        SearchResultActivity found = TestEnv.launch(tag);
        RecyclerView list = found.findViewById(R.id.rlv_list);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Whitespace-only input on the result screen shows a toast instead of searching again.
        imeSearch(found.findViewById(R.id.edit_search), "  ");
        assertEquals("输入昵称和手机号搜索", ShadowToast.getTextOfLatestToast());
        // No one is logged in here, so a result tap brings up the login prompt instead of starting
        // the detail screen.
        row(list, 0).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录，是否去登录", Shadows.shadowOf(prompt).getMessage().toString());
    }
}
