/*
 * Process-wide singleton that is set in onCreate and reached through getInstance or getContext,
 * which return null until onCreate has run. At start it records the display size, opens one
 * greenDAO session on "ycmydata.db" that lives as long as the process, and initialises the toast
 * and permission libraries. The data helpers all forward to that single session. Boolean flags
 * live in one private preferences file, "ycmydata". BaseActivity fills and empties the activities
 * list so that exit can finish whatever screens are still open.
 */
package com.raltenia.ycmydata;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.raltenia.ycmydata.greenDao.DaoMaster;
import com.raltenia.ycmydata.greenDao.DaoSession;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.greendao.query.WhereCondition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：应用入口：数据库（greenDAO）、标记（SharedPreferences）、剪贴板、图片保存、屏幕尺寸和退出
 */
public class MyDataApplication extends Application {
    private static MyDataApplication instance;
    /**
     * Read once in onCreate, so these keep the orientation the process started in.
     */
    public static int mWidth;
    public static int mHeight;
    /** The open screens, so that exit() can close them all. */
    public final List<Activity> activities = new ArrayList<>();
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        // DevOpenHelper drops and recreates every table when the schema version rises, so stored
        // records do not survive an upgrade.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "ycmydata.db").getWritableDb()).newSession();
        ToastUtil.init(this);
        YYPerUtils.init(this);
    }

    public static MyDataApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public void CopyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The app name is used as the clip's label; only the text is meant to be pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
    }

    public <T> List<T> queryAll(Class<T> entityClass) {
        return daoSession.loadAll(entityClass);
    }

    /** Inserts the entity, or replaces the stored one with the same id. */
    public void insertData(Object entity) {
        // Data01Dao writes the new row id back into the entity, so saving the same object again
        // replaces its row instead of adding a second one.
        daoSession.insertOrReplace(entity);
    }

    public void deleteData(Object entity) {
        daoSession.delete(entity);
    }

    public <T> void deleteItem(Class<T> entityClass, WhereCondition condition) {
        // Deletes the matching rows with one SQL statement. Entities already loaded into the
        // session stay attached, so copies held in memory are not cleared by this call.
        daoSession.queryBuilder(entityClass).where(condition).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public boolean getBooleanData(String key) {
        // A key that was never set reads as false.
        return getSharedPreferences("ycmydata", MODE_PRIVATE).getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        // apply updates the in-memory value at once, so getBooleanData sees it immediately, while
        // the disk write happens in the background.
        getSharedPreferences("ycmydata", MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * Saves the bitmap as folder/name.png in the app's own files and returns that file's path, or null
     * when it cannot be written.
     */
    public String saveBitmapToAppFile(Bitmap bitmap, String folder, String name) {
        File dir = new File(getFilesDir(), folder);
        // The result is ignored: false when the folder already exists is fine, and a real failure
        // surfaces as an IOException when the stream opens.
        dir.mkdirs();
        // The same folder and name overwrite the earlier picture.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Closes every open screen of the app. */
    public void exit() {
        // Iterates over a copy, because BaseActivity.onDestroy removes entries from activities.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
