package com.brilator.benben.ui.common.activity.base;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brilator.benben.R;
import com.brilator.benben.common.AccountManger;

/**
 * A main screen: a bottom tab bar over pages in fl_main_content. A page is created the first time
 * its tab is chosen and only hidden when another tab is.
 */
public abstract class MainTabActivity extends BaseActivity implements View.OnClickListener {
    private TextView[] tabViews;
    private Fragment[] fragments;
    private int currentTab = -1;

    /**
     * The page of a tab, or null for a tab that shows no page of fl_main_content.
     */
    protected abstract Fragment createFragment(int index);

    /**
     * Called when a tab is chosen, after its page is shown.
     */
    protected void onTabSelected(int index) {
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    /**
     * Binds the tab views, logs a stored user into IM and shows the first tab.
     */
    protected void initTabs(int... tabIds) {
        tabViews = new TextView[tabIds.length];
        fragments = new Fragment[tabIds.length];
        for (int i = 0; i < tabIds.length; i++) {
            tabViews[i] = findViewById(tabIds[i]);
            tabViews[i].setOnClickListener(this);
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

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            if (fragments[index] != null) {
                transaction.add(R.id.fl_main_content, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        onTabSelected(index);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
            tabViews[i].setTextColor(i == index ? Color.parseColor("#29BBAC") : Color.parseColor("#999999"));
        }
        currentTab = index;
    }
}
