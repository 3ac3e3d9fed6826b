package com.brilator.benben.ui.user.activity.matching;

import com.brilator.benben.R;
import com.brilator.benben.common.Routes;
import com.brilator.benben.ui.common.activity.base.BaseActivity;

/**
 * 匹配完成: the masters matched to the chosen categories are listed by the master list with
 * isMatching 1 (the server's is_like filter).
 */
public class MatchingMasterActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_matching_master;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("匹配大师");
        findViewById(R.id.btn_see_masters).setOnClickListener(view -> {
            Routes.goMaritalEmotion(mActivity, "", -1, 1);
            finish();
        });
    }
}
