package com.example.framwork.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open activities. QuickActivity adds each activity in onCreate and removes it in
 * onDestroy.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Exits the app: every screen is closed. Unless isBackground, the process ends too.
     */
    public void AppExit(Context context, boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
