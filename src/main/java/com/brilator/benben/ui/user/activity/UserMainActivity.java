/*
 * Builds the user-side tab screen: createFragment supplies the page for a tab index, and
 * onTabSelected reacts to every selection. The live tab, index 3, has no fragment. Selecting it
 * instead hides the main content frame and shows the ll_live block. showLive builds that block
 * once, on its first display, as a row of labels kept in step with a three-page pager. The
 * liveTipAdapter field is the state that tells later calls the block already exists.
 */
package com.brilator.benben.ui.user.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.MainTabActivity;
import com.brilator.benben.ui.user.adapter.HomeTipAdapter;
import com.brilator.benben.ui.user.bean.HomeTopBean;
import com.brilator.benben.ui.user.fragment.live.UserLiveFollowFragment;
import com.brilator.benben.ui.user.fragment.live.UserLiveHomeFragment;
import com.brilator.benben.ui.user.fragment.live.UserLivePastFragment;
import com.brilator.benben.ui.user.fragment.main.UserCurriculumFragment;
import com.brilator.benben.ui.user.fragment.main.UserEightTrigramsFragment;
import com.brilator.benben.ui.user.fragment.main.UserHomeFragment;
import com.brilator.benben.ui.user.fragment.main.UserMyFragment;
import com.example.framwork.base.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * User-side main screen: a bottom tab bar over the home, course, eight-trigrams, live and me
 * pages.
 */
public class UserMainActivity extends MainTabActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_user_main;
    }

    @Override
    protected void initViewsAndEvents() {
        // The five ids are listed in the order that matches the pages createFragment returns for
        // indexes 0 to 4.
        initTabs(R.id.tv_tab_home, R.id.tv_tab_curriculum, R.id.tv_tab_trigrams, R.id.tv_tab_live, R.id.tv_tab_my);
    }

    @Override
    protected Fragment createFragment(int index) {
        // Indexes 0 to 2 reuse each fragment's getInstance result. Any index other than 0 to 3
        // falls to default and gets a new UserMyFragment on each call.
        switch (index) {
            case 0:
                return UserHomeFragment.getInstance();
            case 1:
                return UserCurriculumFragment.getInstance();
            case 2:
                return UserEightTrigramsFragment.getInstance();
            case 3:
                // the live tab is the row and pager of ll_live
                return null;
            default:
                return new UserMyFragment();
        }
    }

    @Override
    protected void onTabSelected(int index) {
        // Every selection passes through here, so leaving index 3 hides the live block and
        // restores the main content frame.
        showLive(index == 3);
    }

    /**
     * Null until the first call of showLive with shown true, and non-null after it; this is what
     * stops the live pages from being built twice.
     */
    private HomeTipAdapter liveTipAdapter;

    /** The live tab: a row 直播/关注/回放 over a pager of their pages, built when first shown. */
    private void showLive(boolean shown) {
        // The two containers are toggled as a pair, so exactly one of them is visible after each
        // call.
        findViewById(R.id.fl_main_content).setVisibility(shown ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_live).setVisibility(shown ? View.VISIBLE : View.GONE);
        // Returns right after the visibility swap when hiding or when already built; for example,
        // showing the live tab a second time only swaps visibility.
        if (!shown || liveTipAdapter != null) {
            return;
        }
        ViewPager pager = findViewById(R.id.vp_live);
        RecyclerView tip = findViewById(R.id.rlv_live_tip);
        BaseFragmentAdapter pages = new BaseFragmentAdapter(getSupportFragmentManager());
        pages.add(UserLiveHomeFragment.getInstance());
        pages.add(UserLiveFollowFragment.getInstance());
        pages.add(UserLivePastFragment.getInstance());
        List<HomeTopBean> names = new ArrayList<>();
        names.add(new HomeTopBean("直播", true));
        names.add(new HomeTopBean("关注", false));
        names.add(new HomeTopBean("回放", false));
        liveTipAdapter = new HomeTipAdapter(this, 1);
        // Tapping a label marks it chosen and moves the pager; the page listener below then
        // reports the same position again.
        liveTipAdapter.setOnClickListener(position -> {
            liveTipAdapter.setChosed(position);
            pager.setCurrentItem(position);
        });
        tip.setAdapter(liveTipAdapter);
        // The list starts with 直播 chosen, which matches the pager's first page.
        liveTipAdapter.setList(names);
        // Swiping keeps the label row in step with the page shown.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                liveTipAdapter.setChosed(position);
            }
        });
        pager.setAdapter(pages);
    }
}
