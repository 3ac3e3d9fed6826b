/*
 * Holds the permissions that are requested together before a live broadcast starts.
 */
package com.brilator.benben.common;

import android.Manifest;

public class FusionType {
    /**
     * 开播所需权限：相机、录音
     */
    public static final String[] PERMISSION_CAMERA_AUDIO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
}
