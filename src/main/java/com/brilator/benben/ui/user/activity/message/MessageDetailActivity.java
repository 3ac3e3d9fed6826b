/*
 * Implements the three BaseActivity hooks with empty bodies, reading no intent data and returning
 * 0 as the layout id.
 */
package com.brilator.benben.ui.user.activity.message;

import android.content.Intent;

import com.brilator.benben.ui.common.activity.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity {
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {

    }
}
