// Stand-in for the vendor's picture SDK (com.youyi.imgsdklibrary), which no registry serves:
// lists the pictures in the device's Pictures folder and hands back the one the user taps.
package com.youyi.imgsdklibrary.PhotoSDK;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import com.youyi.imgsdklibrary.data.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class YYImgSDK {
    public interface OnPicListener {
        void result(boolean yes, String path, List<ImageBean> data);
    }

    private final Context context;

    private YYImgSDK(Context context) {
        this.context = context;
    }

    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK(context);
    }

    /** Lets the user pick one of the pictures (max is at least 1); cancel answers no. */
    public void chosePic(String title, boolean camera, int max, OnPicListener listener) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] found = dir.listFiles((d, name) -> name.matches("(?i).+\\.(png|jpe?g|webp|gif|bmp)"));
        File[] files = found == null ? new File[0] : found;
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        new AlertDialog.Builder(context).setTitle("选择图片")
                .setItems(names, (d, which) -> listener.result(true, files[which].getPath(),
                        Collections.singletonList(new ImageBean(files[which].getPath()))))
                .setNegativeButton("取消", (d, w) -> listener.result(false, null, new ArrayList<>()))
                .show();
    }
}
