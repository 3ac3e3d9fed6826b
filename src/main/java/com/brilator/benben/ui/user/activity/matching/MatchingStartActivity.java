/*
 * Entry screen of the master-matching flow. Its only action is tv_start, which opens the
 * category-choice screen through Routes.
 */
package com.brilator.benben.ui.user.activity.matching;

import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

/**
 * 大师匹配: the entry of matching; tv_start opens the category choice.
 */
public class MatchingStartActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_matching_start;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("大师匹配");
        findViewById(R.id.tv_start).setOnClickListener(view -> Routes.goMatchingMaster(mActivity));
    }
}
