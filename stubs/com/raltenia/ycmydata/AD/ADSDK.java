// Stand-in for the app's ad service (AD/ADSDK), which is not rebuilt: it shows no ad and says so at once.
// nowCheckVersion names the store build ("HW..." for Huawei, "HO..." for Honor; empty here); HOST is this machine.
package com.raltenia.ycmydata.AD;

import android.app.Activity;

public class ADSDK {
    public static String nowCheckVersion = "";
    public static boolean mIsGDT;
    public static String HOST = "http://localhost";
    public static String appFlag = "ycmydata";
    private static final ADSDK instance = new ADSDK();

    public interface OnADFinishListener {
        void result(boolean yes);
    }

    public static ADSDK getInstance() {
        return instance;
    }

    public void showAD(Activity activity, boolean isReward, OnADFinishListener listener) {
        listener.result(false);
    }
}
