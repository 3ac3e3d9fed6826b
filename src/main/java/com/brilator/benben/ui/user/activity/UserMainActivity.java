package com.brilator.benben.ui.user.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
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
 * pages. A page is created the first time its tab is chosen and only hidden when another tab is.
 */
public class UserMainActivity extends BaseActivity implements View.OnClickListener {
    private TextView[] tabViews;
    private Fragment[] fragments = new Fragment[5];
    private int currentTab = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_user_main;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        tabViews = new TextView[]{
                findViewById(R.id.tv_tab_home),
                findViewById(R.id.tv_tab_curriculum),
                findViewById(R.id.tv_tab_trigrams),
                findViewById(R.id.tv_tab_live),
                findViewById(R.id.tv_tab_my)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        // 即时通讯登录 for a stored user
        if (AccountManger.getInstance().isLogin()) {
            AccountManger.getInstance().loginTim();
        }
        selectTab(0);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == view) {
                selectTab(i);
                break;
            }
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return UserHomeFragment.getInstance();
            case 1:
                return UserCurriculumFragment.getInstance();
            case 2:
                return UserEightTrigramsFragment.getInstance();
            default:
                return new UserMyFragment();
        }
    }

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        showLive(index == 3);
        if (index == 3) {
            // the live tab is the row and pager of ll_live
        } else if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
            tabViews[i].setTextColor(i == index ? Color.parseColor("#29BBAC") : Color.parseColor("#999999"));
        }
        currentTab = index;
    }

    private HomeTipAdapter liveTipAdapter;

    /** The live tab: a row 直播/关注/回放 over a pager of their pages, built when first shown. */
    private void showLive(boolean shown) {
        findViewById(R.id.fl_main_content).setVisibility(shown ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_live).setVisibility(shown ? View.VISIBLE : View.GONE);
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
        liveTipAdapter.setOnClickListener(position -> {
            liveTipAdapter.setChosed(position);
            pager.setCurrentItem(position);
        });
        tip.setAdapter(liveTipAdapter);
        liveTipAdapter.setList(names);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                liveTipAdapter.setChosed(position);
            }
        });
        pager.setAdapter(pages);
    }
}
