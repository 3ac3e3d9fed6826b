/*
 * Builds the live home screen: a tab strip over a ViewPager with one LiveListFragment per live
 * category fetched through CreateLivePresenter. The request is sent during view setup. Tabs and
 * pages appear only once getType delivers a non-empty list, with a fixed first tab and an empty
 * type id placed before the fetched categories. Tab and pager selection are kept in step both
 * ways.
 */
package com.brilator.benben.ui.user.fragment.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.framwork.base.BaseFragmentAdapter;
import com.brilator.benben.R;
import com.brilator.benben.presenter.live.CreateLivePresenter;
import com.brilator.benben.ui.common.bean.TypeBean;
import com.brilator.benben.ui.common.fragment.base.BaseFragment;
import com.brilator.benben.ui.user.adapter.HomeTipAdapter;
import com.brilator.benben.ui.user.bean.CreateLiveBean;
import com.brilator.benben.ui.user.bean.HomeTopBean;

import java.util.ArrayList;
import java.util.List;

public class UserLiveHomeFragment extends BaseFragment {


    @BindView(R.id.rlv_tip)
    RecyclerView rlvTip;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private CreateLivePresenter mCreateLivePresenter;


    private HomeTipAdapter mHomeTipAdapter;
    private List<HomeTopBean> mTabNames = new ArrayList<>();
    private BaseFragmentAdapter mFragmentAdapter;


    public static UserLiveHomeFragment getInstance() {
        return new UserLiveHomeFragment();
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mHomeTipAdapter is only built in getType; pages exist only after that, so it is
                // set by the time a page is selected.
                mHomeTipAdapter.setChosed(position);
                rlvTip.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mCreateLivePresenter = new CreateLivePresenter(mActivity, new CreateLivePresenter.ICreateLiveListener() {
            @Override
            public void createLiveSucc(CreateLiveBean createLiveBean) {

            }

            @Override
            public void getType(List<TypeBean> typeBeans, boolean isFragment) {
                // A null or empty category list leaves the pager without an adapter, so no tabs or
                // pages are shown.
                if (typeBeans != null && typeBeans.size() > 0) {
                    // A fresh adapter and a cleared tab list on each delivery keep tab i matched
                    // to page i if getType arrives more than once.
                    mFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager());
                    mTabNames.clear();
                    mTabNames.add(new HomeTopBean("推荐", true));
                    // The leading tab passes an empty type id; with two categories the pager holds
                    // three pages, at indices 0, 1 and 2.
                    mFragmentAdapter.add(LiveListFragment.getInstance(""));
                    for (TypeBean bean : typeBeans) {
                        mTabNames.add(new HomeTopBean(bean.getName(), false));
                        mFragmentAdapter.add(LiveListFragment.getInstance(bean.getAid()));
                    }
                    rlvTipAdapter();
                    vpContent.setAdapter(mFragmentAdapter);
                }
            }
        });
        // Starts the category request; the tabs are built when the result reaches getType above.
        mCreateLivePresenter.getType(true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_live_home;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    private void rlvTipAdapter() {
        mHomeTipAdapter = new HomeTipAdapter(mActivity, 1);
        mHomeTipAdapter.setOnClickListener(position -> {
            mHomeTipAdapter.setChosed(position);
            vpContent.setCurrentItem(position);
        });
        rlvTip.setAdapter(mHomeTipAdapter);
        mHomeTipAdapter.setList(mTabNames);
    }
}
