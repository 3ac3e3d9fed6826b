/*
 * Gives MainTabActivity the layout, the four tab view ids and one fragment per tab index.
 * createFragment returns a new home fragment for 0, CreateLiveFragment.getInstance() for 1, a new
 * messages fragment for 2, and a new me fragment for any other index.
 */
package com.brilator.benben.ui.divination.activity;

import androidx.fragment.app.Fragment;

import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.MainTabActivity;
import com.brilator.benben.ui.divination.fragment.CreateLiveFragment;
import com.brilator.benben.ui.divination.fragment.DivinationHomeFragment;
import com.brilator.benben.ui.divination.fragment.DivinationMessageFragment;
import com.brilator.benben.ui.divination.fragment.DivinationMyFragment;

/**
 * Master-side main screen: a bottom tab bar over the orders home, going live, messages and me
 * pages.
 */
public class DivinationMainActivity extends MainTabActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_divination_main;
    }

    @Override
    protected void initViewsAndEvents() {
        initTabs(R.id.tv_tab_home, R.id.tv_tab_live, R.id.tv_tab_message, R.id.tv_tab_my);
    }

    @Override
    protected Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new DivinationHomeFragment();
            case 1:
                // The live tab is obtained through getInstance, unlike the other tabs, which are
                // constructed directly.
                return CreateLiveFragment.getInstance();
            case 2:
                return new DivinationMessageFragment();
            // Any index other than 0 to 2 ends here, negative ones included.
            default:
                return new DivinationMyFragment();
        }
    }
}
