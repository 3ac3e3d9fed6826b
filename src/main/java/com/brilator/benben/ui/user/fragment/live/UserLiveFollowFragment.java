/*
 * Hosts a two-page ViewPager of followed content, live and recorded, with a tab strip driven by
 * HomeTipAdapter. Tabs and pages are added in matching order, so tab i and page i name the same
 * child. Selection is synced both ways: swiping marks and scrolls to the tab, and tapping a tab
 * marks it and moves the pager.
 */
package com.brilator.benben.ui.user.fragment.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.framwork.base.BaseFragmentAdapter;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.user.adapter.HomeTipAdapter;
import com.brilator.benben.ui.user.bean.HomeTopBean;

import java.util.ArrayList;
import java.util.List;

public class UserLiveFollowFragment extends BaseFragment {

    @BindView(R.id.rlv_tip)
    RecyclerView rlvTip;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private HomeTipAdapter mHomeTipAdapter;
    /**
     * Tab labels in page order; must match the fragments in mFragmentAdapter in count and order.
     */
    private List<HomeTopBean> mTabNames = new ArrayList<>();
    private BaseFragmentAdapter mFragmentAdapter;


    public static UserLiveFollowFragment getInstance() {
        return new UserLiveFollowFragment();
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Registered before the tab adapter exists; onPageSelected relies on rlvTipAdapter having
        // set mHomeTipAdapter before any page is shown.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mHomeTipAdapter.setChosed(position);
                rlvTip.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        mTabNames.add(new HomeTopBean("直播", true));
        mFragmentAdapter.add(FollowLiveListFragment.getInstance());
        mTabNames.add(new HomeTopBean("录播", false));
        mFragmentAdapter.add(FollowVideoListFragment.getInstance());
        mTabNames.get(0).setChosed(true);
        // Runs after both tabs are added, so the strip receives the full list before the pager
        // gets its adapter.
        rlvTipAdapter();
        vpContent.setAdapter(mFragmentAdapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_live_follow;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    private void rlvTipAdapter() {
        mHomeTipAdapter = new HomeTipAdapter(mActivity, 1);
        mHomeTipAdapter.setMatch(true);
        // A tap marks the tab and moves the pager, which then fires onPageSelected for the same
        // position.
        mHomeTipAdapter.setOnClickListener(position -> {
            mHomeTipAdapter.setChosed(position);
            vpContent.setCurrentItem(position);
        });
        rlvTip.setAdapter(mHomeTipAdapter);
        mHomeTipAdapter.setList(mTabNames);
    }
}
