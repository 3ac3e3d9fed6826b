/*
 * Requests Android runtime permissions and calls back only when every requested permission is
 * granted. It first filters out the permissions already held; if none remain, the callback runs at
 * once. Otherwise a plain Activity gets a headless platform Fragment that asks for the permissions
 * and receives the result, and a ComponentActivity gets a one-off launcher from its activity
 * result registry. Neither path calls the callback after a refusal.
 */
package com.example.framwork.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限申请：权限全部获得后回调 OnPermissionCallback
 */
public class PermissionUtil {
    /**
     * Used only on the Fragment path; ResultFragment does not check it.
     */
    private static final int REQUEST_CODE = 0x1001;
    private static volatile PermissionUtil instance;
    /**
     * Makes each registry key unique, so concurrent requests do not replace each other's
     * registration.
     */
    private int mRequestSeq;

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        if (instance == null) {
            synchronized (PermissionUtil.class) {
                if (instance == null) {
                    instance = new PermissionUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 已有全部权限时直接回调；否则向用户申请，全部同意后回调，拒绝时不回调
     */
    public void requestPermission(Activity activity, OnPermissionCallback callback, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Also covers an empty permission list, which calls back immediately.
        if (denied.isEmpty()) {
            callback.onResult(true);
            return;
        }
        String[] request = denied.toArray(new String[0]);
        if (!(activity instanceof ComponentActivity)) {
            // 普通 Activity 只把结果分发给它的 Fragment：用一个无界面的 Fragment 申请并接收结果
            ResultFragment fragment = new ResultFragment();
            fragment.callback = callback;
            // commitNow attaches the fragment synchronously, because requestPermissions on the
            // next line needs a fragment that is already added.
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
            fragment.requestPermissions(request, REQUEST_CODE);
            return;
        }
        // 结果经 Activity 的 onRequestPermissionsResult 分发到这里
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering without a LifecycleOwner is not tied to the activity's lifecycle, so the
        // registration has to be removed explicitly once the result arrives.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionUtil#" + (mRequestSeq++),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Unregisters first, so the key is released even when the loop below returns
                    // early.
                    launcher[0].unregister();
                    for (String permission : request) {
                        // Checks only the permissions that were actually requested; a missing
                        // entry counts as refused.
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            return;
                        }
                    }
                    callback.onResult(true);
                });
        launcher[0].launch(request);
    }

    /**
     * 普通 Activity 的一次权限申请：收到结果后移除自己，全部同意才回调
     */
    public static class ResultFragment extends android.app.Fragment {
        private OnPermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Removes itself before examining the result. Allowing state loss lets the removal go
            // through even if the result arrives after the activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // An empty results array, which happens when the request is interrupted, gives no
            // callback.
            if (grantResults.length > 0 && callback != null) {
                callback.onResult(true);
            }
        }
    }

    public interface OnPermissionCallback {
        /**
         * @param granted 权限已全部获得
         */
        void onResult(boolean granted);
    }
}
