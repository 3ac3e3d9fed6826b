/*
 * Shows the consultation order list as five pages in a ViewPager, each a ConsultOrderListFragment
 * with its own status filter, under a RecyclerView tab strip and an optional search bar. Tab index
 * i, page index i and the i-th filter string ("all", "unpay", "2", "3", "4") line up, so the
 * handlers can use one index for all three. The search action, page swipes, tab clicks and the
 * clear button each read the trimmed search text and pass it, with isUser, to the fragment at
 * mPosition through upfragment. initViewsAndEvents builds the tabs before the fragments and the
 * adapter before the pager.
 */
package com.brilator.benben.ui.divination.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.framwork.base.BaseFragmentAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.divination.fragment.home.ConsultOrderListFragment;
import com.brilator.benben.ui.user.adapter.HomeTipAdapter;
import com.brilator.benben.ui.user.bean.HomeTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 咨询订单列表
 */
public class ConsultOrderActivity extends BaseActivity {

    @BindView(R.id.rlv_tip)
    RecyclerView rlvTip;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_search)
    ConstraintLayout llSearch;

    /**
     * Index of the page now shown. Only onPageSelected changes it, and the search, tab-click and
     * clear handlers read it to choose which fragment to refresh.
     */
    private int mPosition = 0;
    /**
     * Tab labels, filled once by rlvTipData in the same order as the five fragments.
     */
    private List<HomeTopBean> mTabNames = new ArrayList<>();
    private HomeTipAdapter mHomeTipAdapter;
    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * One fragment per tab. fragmentN sits at page index N-1 and is always refreshed with the
     * filter string it was created with.
     */
    private ConsultOrderListFragment fragment1;
    private ConsultOrderListFragment fragment2;
    private ConsultOrderListFragment fragment3;
    private ConsultOrderListFragment fragment4;
    private ConsultOrderListFragment fragment5;
    /**
     * Passed to every fragment on creation and on each refresh. It comes from the extras and
     * defaults to true when the key is absent.
     */
    private boolean isUser = true;//是否是用户

    private String keyword;//用户搜索的关键字
    /**
     * When true, the screen uses the "全部订单" title and shows the search bar. Otherwise the search
     * bar is GONE, but the handlers still read the field's empty text.
     */
    private boolean isSearch = false;

    @Override
    protected void getBundleData(Bundle extras) {
        isUser = extras.getBoolean("isUser", true);
        isSearch = extras.getBoolean("isSearch", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consult_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // The isSearch extra decides both the title and whether the search bar is visible.
        if (isSearch) {
            initTitle("全部订单");
            llSearch.setVisibility(View.VISIBLE);
        } else {
            initTitle("咨询订单");
            llSearch.setVisibility(View.GONE);
        }

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed text, so "  tea " is sent as "tea" and a field of only spaces sends
                    // "".
                    keyword = editSearch.getText().toString().trim();
                    if (mPosition == 0) {
                        fragment1.upfragment("all", isUser, keyword);
                    } else if (mPosition == 1) {
                        fragment2.upfragment("unpay", isUser, keyword);
                    } else if (mPosition == 2) {
                        fragment3.upfragment("2", isUser, keyword);
                    } else if (mPosition == 3) {
                        fragment4.upfragment("3", isUser, keyword);
                    } else if (mPosition == 4) {
                        fragment5.upfragment("4", isUser, keyword);
                    }
                    // Re-selects the current tab and page, so the tab strip and pager stay on the
                    // page that was just refreshed.
                    mHomeTipAdapter.setChosed(mPosition);
                    vpContent.setCurrentItem(mPosition);
                }
                // Returning false leaves the editor action unconsumed, so the default IME handling
                // still runs after the refresh.
                return false;
            }
        });

        // Tab data and adapter come first. The adapter's click listener refers to fragment1–5,
        // which are only assigned below, but it reads them only on a click.
        rlvTipData();
        rlvTipAdapter();

        // The keyword field still holds its initial null here, because only the handlers assign
        // it.
        fragment1 = ConsultOrderListFragment.getInstance("all", isUser, keyword);
        fragment2 = ConsultOrderListFragment.getInstance("unpay", isUser, keyword);
        fragment3 = ConsultOrderListFragment.getInstance("2", isUser, keyword);
        fragment4 = ConsultOrderListFragment.getInstance("3", isUser, keyword);
        fragment5 = ConsultOrderListFragment.getInstance("4", isUser, keyword);

        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        mFragmentAdapter.add(fragment1);
        mFragmentAdapter.add(fragment2);
        mFragmentAdapter.add(fragment3);
        mFragmentAdapter.add(fragment4);
        mFragmentAdapter.add(fragment5);

        vpContent.setAdapter(mFragmentAdapter);
        // With the limit equal to the page count (5), no page is ever beyond the limit, so all
        // five fragments stay alive and the held references keep pointing at attached fragments.
        vpContent.setOffscreenPageLimit(mFragmentAdapter.getCount());
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mPosition is set before the branch, so the refresh goes to the newly selected
                // page. For example, swiping from page 0 to 1 refreshes fragment2 with "unpay".
                mPosition = position;
                keyword = editSearch.getText().toString().trim();
                if (mPosition == 0) {
                    fragment1.upfragment("all", isUser, keyword);
                } else if (mPosition == 1) {
                    fragment2.upfragment("unpay", isUser, keyword);
                } else if (mPosition == 2) {
                    fragment3.upfragment("2", isUser, keyword);
                } else if (mPosition == 3) {
                    fragment4.upfragment("3", isUser, keyword);
                } else if (mPosition == 4) {
                    fragment5.upfragment("4", isUser, keyword);
                }
                mHomeTipAdapter.setChosed(position);
                // Scrolls the tab strip so the selected tab is on screen, e.g. after swiping to
                // the last page.
                rlvTip.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the five labels in page order with only the first marked selected, matching the
     * pager's start page 0. It must run only once, because a second call would add five more tabs.
     */
    private void rlvTipData() {
        mTabNames.add(new HomeTopBean("全部", true));
        mTabNames.add(new HomeTopBean("待付款", false));
        mTabNames.add(new HomeTopBean("进行中", false));
        mTabNames.add(new HomeTopBean("待评价", false));
        mTabNames.add(new HomeTopBean("已完成", false));
    }

    private void rlvTipAdapter() {
        mHomeTipAdapter = new HomeTipAdapter(mActivity, 1);
        mHomeTipAdapter.setOnClickListener(new HomeTipAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Refreshes the fragment at mPosition, which is still the page shown before the
                // click. setCurrentItem then fires onPageSelected for the clicked index whenever
                // it differs, and that refreshes the new page.
                keyword = editSearch.getText().toString().trim();
                if (mPosition == 0) {
                    fragment1.upfragment("all", isUser, keyword);
                } else if (mPosition == 1) {
                    fragment2.upfragment("unpay", isUser, keyword);
                } else if (mPosition == 2) {
                    fragment3.upfragment("2", isUser, keyword);
                } else if (mPosition == 3) {
                    fragment4.upfragment("3", isUser, keyword);
                } else if (mPosition == 4) {
                    fragment5.upfragment("4", isUser, keyword);
                }
                mHomeTipAdapter.setChosed(position);
                vpContent.setCurrentItem(position);
            }
        });
        rlvTip.setAdapter(mHomeTipAdapter);
        // The list is handed over after the adapter is attached to rlvTip.
        mHomeTipAdapter.setList(mTabNames);
    }

    @OnClick({R.id.iv_delete})
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the field makes keyword "", so the current page reloads with no search
                // text. The other pages only pick up the empty text when they are next selected.
                editSearch.setText("");
                keyword = editSearch.getText().toString().trim();
                if (mPosition == 0) {
                    fragment1.upfragment("all", isUser, keyword);
                } else if (mPosition == 1) {
                    fragment2.upfragment("unpay", isUser, keyword);
                } else if (mPosition == 2) {
                    fragment3.upfragment("2", isUser, keyword);
                } else if (mPosition == 3) {
                    fragment4.upfragment("3", isUser, keyword);
                } else if (mPosition == 4) {
                    fragment5.upfragment("4", isUser, keyword);
                }
                break;
        }
    }


}
