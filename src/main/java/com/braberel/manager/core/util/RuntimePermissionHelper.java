/*
 * Answers, without prompting the user, whether coarse location has already been granted to the
 * app.
 */
package com.braberel.manager.core.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class RuntimePermissionHelper {
    private RuntimePermissionHelper() {
    }

    /** 蓝牙扫描需要定位权限 */
    public static boolean hasCoarseLocationPermission(Context context) {
        // Only an exact PERMISSION_GRANTED counts; a denied result gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
