/*
 * Builds the authority at run time from the package name, so callers never hard-code it.
 */
package com.example.home.inspection.helper;

import android.content.Context;

/**
 * 清单里 FileProvider 的 authority：包名 + ".fileprovider"。
 */
public class FileProviderAuthority {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
