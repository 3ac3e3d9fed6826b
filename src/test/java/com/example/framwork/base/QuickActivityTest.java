/*
 * Tests QuickActivity's onCreate through HookActivity, which records each hook in calls as it
 * runs. HookActivity_ViewBinding is written by hand in the shape ButterKnife generates, so binding
 * and unbinding really run. The single test starts the activity with a type extra and checks the
 * hook order. It checks that the view was bound before initViewsAndEvents, and that the activity
 * is registered with EventBus and AppManager. It then finishes and destroys the activity to check
 * that the view is unbound and EventBus lets go of it.
 */
package com.example.framwork.base;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.framwork.R;
import com.example.framwork.baseapp.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.Unbinder;

/** QuickActivity's onCreate order, view binding, EventBus and AppManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickActivityTest {

    /**
     * calls keeps the hooks in the order onCreate runs them. boundBeforeInit keeps the value
     * tvLoading had inside initViewsAndEvents, so the binding order can still be checked after
     * setup.
     */
    public static class HookActivity extends QuickActivity {
        final List<String> calls = new ArrayList<>();
        TextView tvLoading;
        TextView boundBeforeInit;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, because the layout is requested from inside
            // that call.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getContentViewLayoutID() {
            calls.add("layout");
            // This layout holds fw_tv_loading, the view the binding below looks up.
            return R.layout.fw_loading_dialog;
        }

        @Override
        protected void setStatusBarView() {
            calls.add("statusBar");
            super.setStatusBarView();
        }

        @Override
        protected boolean isUseEventBus() {
            calls.add("eventBus");
            return true;
        }

        @Override
        protected void initPUserInfo() {
            calls.add("user");
        }

        @Override
        protected void getIntentData(Intent intent) {
            calls.add("intent:" + intent.getStringExtra("type"));
        }

        @Override
        protected void initViewsAndEvents() {
            calls.add("views");
            boundBeforeInit = tvLoading;
        }

        @Subscribe
        public void onEventMainThread(String tag) {
        }
    }

    /** What ButterKnife's processor writes for HookActivity's @BindView(R.id.fw_tv_loading). */
    public static class HookActivity_ViewBinding implements Unbinder {
        private HookActivity target;

        /**
         * ButterKnife finds a binder by the target's class name plus "_ViewBinding" and calls a
         * (target, View) constructor. Nesting this class beside HookActivity gives it exactly that
         * name.
         */
        public HookActivity_ViewBinding(HookActivity target, View source) {
            this.target = target;
            target.tvLoading = source.findViewById(R.id.fw_tv_loading);
        }

        @Override
        public void unbind() {
            // Clearing the field here is what the test later sees as tvLoading being null after
            // destroy.
            target.tvLoading = null;
            target = null;
        }
    }

    @Test
    public void onCreateRunsHooksInOrderAndBindsViews() {
        Intent intent = new Intent().putExtra("type", "2");
        ActivityController<HookActivity> controller = Robolectric.buildActivity(HookActivity.class, intent).setup();
        HookActivity activity = controller.get();
        assertEquals(Arrays.asList("layout", "statusBar", "eventBus", "user", "intent:2", "views"), activity.calls);
        assertNotNull(activity.boundBeforeInit);
        assertEquals(activity, activity.mActivity);
        // isUseEventBus returning true led onCreate to register the activity.
        assertTrue(EventBus.getDefault().isRegistered(activity));

        // The activity is finishing afterwards, which shows that onCreate added it to AppManager.
        AppManager.getAppManager().finishAllActivity();
        assertTrue(activity.isFinishing());
        // Destroying runs onDestroy, after which the binder has been unbound and EventBus no
        // longer holds the activity.
        controller.destroy();
        assertNull(activity.tvLoading);
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
