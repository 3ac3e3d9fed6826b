/*
 * Tests that PermissionUtil, asked for the camera permission from a plain Activity, calls back
 * only when the permission is granted. ask() makes the request, answers the prompt the host
 * started for a result, and returns every value the callback received. A denial gives an empty
 * list and a grant gives [true].
 */
package com.example.framwork.utils.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A permission asked from a plain Activity: the answer comes back to the caller only when granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    private static List<Boolean> ask(Activity host, int answer) {
        List<Boolean> heard = new ArrayList<>();
        PermissionUtil.getInstance().requestPermission(host, heard::add, Manifest.permission.CAMERA);
        // The prompt is the intent the host started for a result; answering it with receiveResult
        // stands in for the user's choice.
        Intent prompt = shadowOf(host).getNextStartedActivityForResult().intent;
        // These are the extras the platform's permission prompt returns, with names and results in
        // matching order.
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {answer});
        shadowOf(host).receiveResult(prompt, Activity.RESULT_OK, result);
        return heard;
    }

    @Test
    public void plainActivityHearsAGrantAndNotADenial() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The second call asks again on the same host, now answering with a grant.
        assertEquals(List.of(), ask(host, PackageManager.PERMISSION_DENIED));
        assertEquals(List.of(true), ask(host, PackageManager.PERMISSION_GRANTED));
    }
}
