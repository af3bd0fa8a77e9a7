/*
 * Static helpers behind the app's screens. They show a contact dialog that leads to a mail intent,
 * open a web page, app store, browser or activity, draw a View into a Bitmap and format stopwatch
 * times. The mail and bitmap helpers read shared state from MyDataApplication: its context,
 * clipboard helper and the screen size fields mWidth and mHeight.
 */
package com.raltenia.ycmydata.Handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.raltenia.ycmydata.MyDataApplication;
import com.raltenia.ycmydata.R;
import com.raltenia.ycmydata.Utils.PhoneUtil;
import com.raltenia.ycmydata.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * 描述：功能类
 */
public class HandleFunction01 {

    /**
     * 描述：联系我们弹窗
     *
     * @param context
     */
    public static void feedback(Context context) {
        // Only the confirm callback sends mail; the cancel callback does nothing.
        YYSDK.getInstance().showSure(context, "联系我们", "我们的邮箱：feedback@mail.example", "取消",
                "现在去发邮件", true, true, () -> {

                    sendMail(context);

                }, () -> {

                });
    }

    /**
     * The address is copied and the success toast shown before the intent starts, so if no mail
     * app handles it, both that toast and the warning toast appear. The body lists phone model and
     * Android version followed by R.string.qsn; the subject is the app name in 《》 followed by the
     * brand. NEW_TASK lets the call work with a non-Activity context.
     */
    private static void sendMail(final Context context) {
        try {
            MyDataApplication.getInstance().CopyToClipboard("feedback@mail.example");
            ToastUtil.success("邮箱地址复制成功！");
            Intent data = new Intent(Intent.ACTION_SENDTO);
            String content = "【手机品牌】" + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" + MyDataApplication.getContext().getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + PhoneUtil.getBrand());
            data.putExtra(Intent.EXTRA_TEXT, content);
            data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    /**
     * Wraps the resource text in 《》 for use in the mail subject.
     */
    private static String getString(int resId) {
        return "《" + MyDataApplication.getContext().getString(resId) + "》";
    }


    /**
     * @param context
     * @param title
     * @param url
     * @Title:跳转到WebView界面
     */
    public static void Jump_web(Context context, String title, String url) {
        // Passes the page under extras "title" and "url". Unlike Jump_Common it adds no
        // FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }


    /**
     * 去更新
     */
    public static void go_new(Context context) {
        // When the permission library's device check passes, searches the store by app name;
        // otherwise opens the store page for this package. In both branches a failure only shows a
        // toast.
        if (YYPerUtils.isXiaoMi()) {
            try {
                Uri uri = Uri.parse("market://search?q=" + context.getString(R.string.app_name));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        } else {
            try {
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }
    }

    /**
     * 描述：跳转到指定界面
     *
     * @param context
     * @param cl
     */
    public static <T> void Jump_Common(Context context, Class<T> cl) {
        Intent intent = new Intent(context, cl);
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Bitmap loadBitmapFromView(View view) {
        // Gives the view its size first; getWidth and getHeight then return the measured size. A
        // zero width or height makes createBitmap throw.
        HandleFunction01.layoutView(view);
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.TRANSPARENT); //这行代码的作用：用来清除之前绘制的内容
        view.layout(0, 0, w, h); //从坐标（0,0）位置开始layout
        view.draw(c);
        return bmp;
    }

    /**
     * 测量 和 布局View
     *
     * @param v
     */
    private static void layoutView(View v) {
        int screenWidth = MyDataApplication.mWidth;
        // Uses the screen size in MyDataApplication, so those fields must be set before this runs.
        v.layout(0, 0, screenWidth, MyDataApplication.mHeight); //先在（0,0）位置layout出来
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        // Width is forced to the screen width and height may grow up to 10000 pixels, so tall
        // content is measured at its full height rather than clipped to the screen.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST); //10000：指定了一个很大的高度
        v.measure(measuredWidth, measuredHeight); //宽度固定为屏幕宽度，高度最多10000
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight()); //前两个参数：左上角的位置，后两个参数：右下角位置
    }


    public static Bitmap convertBitmapTo(String file) {
        // BitmapFactory returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(file);
    }


    /**
     * 描述：跳转浏览器
     */
    public static void openUrlInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can open the URL, the method returns without any message.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 描述：转换时间格式，[0] 为 HH:mm:ss，[1] 为百分之一秒
     */
    public static StringBuilder[] getTimeFormat(long time) {
        StringBuilder[] format = {new StringBuilder(), new StringBuilder()};
        // Example for 3723456 ms: second = 3723, mil = 372345 % 100 = 45, sec = 3, min = 62 % 60 =
        // 2, hour = 1. This gives "01:02:03" and "45".
        long second = time / 1000;

        int mil = (int) (time / 10 % 100);
        int sec = (int) (second % 60);
        int min = (int) (second / 60) % 60;
        int hour = (int) (second / 3600);
        // Each part is padded to two digits; hours past 99 print all their digits.
        if (hour < 10) format[0].append('0').append(String.valueOf(hour));
        else format[0].append(String.valueOf(hour));
        format[0].append(':');
        if (min < 10) format[0].append('0').append(String.valueOf(min));
        else format[0].append(String.valueOf(min));
        format[0].append(':');
        if (sec < 10) format[0].append('0').append(String.valueOf(sec));
        else format[0].append(String.valueOf(sec));
        if (mil < 10) format[1].append('0').append(mil);
        else format[1].append(mil);
        return format;
    }


}
