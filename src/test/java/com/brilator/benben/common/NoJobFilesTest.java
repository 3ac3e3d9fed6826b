/*
 * Runs each of several app classes once on a bare FragmentActivity host: an order presenter and a
 * framework base presenter against the stub server, a download dialog and a period-choice dialog,
 * the home function grid and three list adapters. Every test starts from the fresh stub server
 * that setUp gets, so server records and the logged-in user do not carry over between tests.
 * Server replies arrive off the main thread, so tests that call the server wait with
 * TestEnv.waitFor. Dialogs and adapters are driven directly by clicks and getView calls.
 */
package com.brilator.benben.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.dialog.DownloadDialog;
import com.brilator.benben.dialog.FollowerDiscipleDialog;
import com.brilator.benben.model.IndexFunctionItem;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.bean.ConsultOrderDetBean;
import com.brilator.benben.ui.common.presenter.OrderPresenter;
import com.brilator.benben.ui.user.activity.advisory.adapter.AdvisorListAdapter;
import com.brilator.benben.ui.user.activity.advisory.model.AdivsoryBean;
import com.brilator.benben.ui.user.activity.collect.adapter.CollectCourseAdapter;
import com.brilator.benben.ui.user.activity.collect.bean.GoodBean;
import com.brilator.benben.ui.user.adapter.MyViewPagerAdapter;
import com.brilator.benben.ui.user.adapter.UserHomeGirdFunctionAdapter;
import com.example.framwork.mvp.EntityType;
import com.example.framwork.mybase.BasePresenter;
import com.example.framwork.mybase.BaseView;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnRequestListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The files no job reaches, each run once: presenters, two dialogs, the function grid and three adapters. */
@RunWith(RobolectricTestRunner.class)
public class NoJobFilesTest {

    /**
     * Fresh for each test; it holds the seeded records and the list of called endpoints that the
     * count assertion reads.
     */
    private StubServer server;
    /**
     * An empty FragmentActivity already taken through setup; it only supplies a context, a
     * lifecycle, a clipboard and a content view.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void orderPresenterReadsAStoredOrder() {
        TestEnv.login(server, "1");
        // Holds the data of each success and the code of each error, so its size counts callbacks
        // of either kind and the waits below key on it.
        List<Object> got = new ArrayList<>();
        CommonBack<ConsultOrderDetBean> back = new CommonBack<ConsultOrderDetBean>() {
            @Override
            public void getSucc(ConsultOrderDetBean data) {
                got.add(data);
            }

            @Override
            public void getError(int code, String msg) {
                got.add(code);
            }
        };
        OrderPresenter presenter = new OrderPresenter(activity, ConsultOrderDetBean.class, EntityType.ENTITY);
        presenter.getOrderDetail("SN2026000001", "17", back);
        // The reply comes back on another thread, so the test idles the main looper until the
        // callback has run.
        TestEnv.waitFor(() -> got.size() == 1);
        assertEquals("SN2026000001", ((ConsultOrderDetBean) got.get(0)).getOrder_sn());
        assertEquals("88.00", ((ConsultOrderDetBean) got.get(0)).getOrder_money());
        // An order number the server does not hold ends in getError, and the assertion below pins
        // its code at 0.
        presenter.getOrderDetail("SN0", "17", back);
        TestEnv.waitFor(() -> got.size() == 2);
        assertEquals(0, got.get(1));
    }

    @Test
    public void mybasePresenterLoadsOnCreateByGetAndForm() {
        List<List<JSONObject>> got = new ArrayList<>();
        OnRequestListener<List<JSONObject>> listener = new OnRequestListener<List<JSONObject>>() {
            @Override
            public void onSuccess(List<JSONObject> data) {
                got.add(data);
            }

            @Override
            public void onFailed(int code, BaseResponseBean bean, Exception e, String msg) {
            }
        };
        BasePresenter<BaseView> presenter = new BasePresenter<BaseView>() {
            @Override
            public void onLoadData() {
                requestInfo.put("methodName", "v1/5c94aa1a043e7");
                requestInfo.put("typeid", 1);
                get(new TypeReference<List<JSONObject>>() {}, listener);
                // Both keys are put again before the form request, so the POST carries the same
                // method and type id whatever the GET left in requestInfo.
                requestInfo.put("methodName", "v1/5c94aa1a043e7");
                requestInfo.put("typeid", 1);
                postFrom(new TypeReference<List<JSONObject>>() {}, listener);
            }
        };
        presenter.setContext(activity);
        // The activity is already resumed, so adding the observer replays its lifecycle events at
        // once; nothing else in this test calls onLoadData.
        activity.getLifecycle().addObserver(presenter);
        TestEnv.waitFor(() -> got.size() == 2);
        // Exactly two logged calls to the endpoint means the GET and the POST each reached the
        // server once.
        assertEquals(2, server.calls.stream().filter("v1/5c94aa1a043e7"::equals).count());
        for (List<JSONObject> banners : got) {
            assertEquals(3, banners.size());
            assertEquals("名师推荐", banners.get(0).getString("name"));
        }
    }

    private String clip() {
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void downloadDialogCopiesCodeAndAddress() {
        DownloadDialog dialog = new DownloadDialog(activity, "BB0001", "https://dl.example/app");
        dialog.show();
        dialog.findViewById(R.id.tv_code).performClick();
        assertEquals("BB0001", clip());
        // No toast has been shown yet in this test, so null here shows the code copy is silent,
        // unlike the address copy below.
        assertNull(ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_copy).performClick();
        assertEquals("https://dl.example/app", clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Shown again to check that the back key also dismisses it, not only the cancel button.
        dialog.show();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void followerDiscipleDialogConfirmsTheChosenPeriod() {
        List<Integer> chosen = new ArrayList<>();
        FollowerDiscipleDialog dialog = new FollowerDiscipleDialog(activity, "30", "80", "300", chosen::add);
        dialog.show();
        assertEquals("30/月", ((TextView) dialog.findViewById(R.id.tv_month)).getText().toString());
        assertEquals("80/季", ((TextView) dialog.findViewById(R.id.tv_season)).getText().toString());
        assertEquals("300/年", ((TextView) dialog.findViewById(R.id.tv_year)).getText().toString());
        // Choosing the season row gives its price the highlight colour and turns the other two
        // grey.
        dialog.findViewById(R.id.ll_season).performClick();
        int on = activity.getResources().getColor(R.color.color_29BBAC);
        int off = activity.getResources().getColor(R.color.color_666666);
        assertEquals(on, ((TextView) dialog.findViewById(R.id.tv_season)).getCurrentTextColor());
        assertEquals(off, ((TextView) dialog.findViewById(R.id.tv_month)).getCurrentTextColor());
        assertEquals(off, ((TextView) dialog.findViewById(R.id.tv_year)).getCurrentTextColor());
        dialog.findViewById(R.id.tv_define).performClick();
        assertFalse(dialog.isShowing());

        // A second dialog confirmed without any choice, to see which period it reports by default.
        FollowerDiscipleDialog plain = new FollowerDiscipleDialog(activity, "30", "80", "300", chosen::add);
        plain.show();
        plain.findViewById(R.id.tv_define).performClick();
        // The first dialog reported 2 for the chosen season; the untouched one reported 1.
        assertEquals(List.of(2, 1), chosen);
        plain.show();
        plain.findViewById(R.id.iv_cancel).performClick();
        assertFalse(plain.isShowing());
    }

    @Test
    public void functionGridShowsTitlesAndOnlyGivenIcons() {
        // The second item passes 0 as its icon resource, the case where no icon is set.
        List<IndexFunctionItem> items = List.of(new IndexFunctionItem("直播", R.mipmap.icon_address_checkbox_checked),
                new IndexFunctionItem("课程", 0));
        GridView grid = new GridView(activity);
        UserHomeGirdFunctionAdapter adapter = new UserHomeGirdFunctionAdapter(activity, items, R.layout.item_master_datails_assess_service);
        grid.setAdapter(adapter);
        View first = adapter.getView(0, null, grid);
        View second = adapter.getView(1, null, grid);
        assertEquals(List.of("直播"), TestEnv.texts(first));
        int icon = R.mipmap.icon_address_checkbox_checked;
        assertEquals(icon, shadowOf(((ImageView) first.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(List.of("课程"), TestEnv.texts(second));
        // Only inequality is checked: with an icon of 0 the row does not show the first item's
        // icon, whatever drawable the layout itself leaves there.
        assertTrue(icon != shadowOf(((ImageView) second.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        // Passing the first row as convertView returns that same view rebound to the second item,
        // so a recycled row does not keep its old title.
        assertSame(first, adapter.getView(1, first, grid));
        assertEquals(List.of("课程"), TestEnv.texts(first));
    }

    @Test
    public void adaptersShowTheirRows() {
        AdivsoryBean bean = new AdivsoryBean();
        bean.setName("情感");
        AdvisorListAdapter tabs = new AdvisorListAdapter(List.of(bean), activity);
        assertEquals(1, tabs.getCount());
        assertEquals(List.of("情感"), TestEnv.texts(tabs.getView(0, null, new LinearLayout(activity))));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(activity);
        TextView a = new TextView(activity);
        a.setText("甲");
        TextView b = new TextView(activity);
        b.setText("乙");
        // The pager adapter is given ready-made views; the assertion below shows it adds those
        // very views as pages.
        pager.setAdapter(new MyViewPagerAdapter<>(List.of(a, b)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CollectCourseAdapter goods = new CollectCourseAdapter(activity);
        list.setAdapter(goods);
        // Fixed pixel heights give the RecyclerView room to lay out both rows; with no height it
        // would lay out none.
        root.addView(pager, new LinearLayout.LayoutParams(-1, 200));
        root.addView(list, new LinearLayout.LayoutParams(-1, 1000));
        activity.setContentView(root);
        GoodBean.DataBean editing = new GoodBean.DataBean();
        editing.setEdit(true);
        // Only the first row is in edit mode, so each row's check box follows its own edit flag.
        goods.refreshList(List.of(editing, new GoodBean.DataBean()));
        // Runs the pending layout so the pager and the list have attached their children before
        // the checks.
        TestEnv.idle();

        assertSame(a, pager.getChildAt(0));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, list.getChildCount());
        ImageView check = list.getChildAt(0).findViewById(R.id.iv_check);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_check).getVisibility());
        // A tap on the check box sets the bean's check flag and swaps in the checked icon.
        check.performClick();
        assertTrue(editing.isCheck());
        assertEquals(R.mipmap.icon_address_checkbox_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
    }
}
