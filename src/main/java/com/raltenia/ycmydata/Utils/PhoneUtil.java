/*
 * Returns the device model, Android release string and brand straight from android.os.Build,
 * unformatted.
 */
package com.raltenia.ycmydata.Utils;

import android.os.Build;

/**
 * 描述：手机信息
 */
public class PhoneUtil {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
