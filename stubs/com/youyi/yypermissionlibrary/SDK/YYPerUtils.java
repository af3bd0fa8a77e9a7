// Stand-in for the vendor's permission SDK (com.youyi.yypermissionlibrary), which no registry serves:
// the device's maker and the app's real permission state.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class YYPerUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static boolean isXiaoMi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean checkHasPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may read and write the shared storage. */
    public static boolean hasSD() {
        return checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                && checkHasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
