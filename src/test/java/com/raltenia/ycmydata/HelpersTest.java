/*
 * Checks helpers one by one under Robolectric. It covers HandleData's parsing and arithmetic,
 * HandleFunction01's time format, screen jumps, browser opening and bitmaps, Pop_tools' popup
 * menus and input dialogs, Handle02's bar model, and a Data01 round trip through greenDAO.
 * Listener lambdas write what their callback received into the shared result array, so assertions
 * can read it after the call returns.
 */
package com.raltenia.ycmydata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputType;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.raltenia.ycmydata.Customview.AAchart.AAChartModel;
import com.raltenia.ycmydata.Customview.AAchart.AAChartView;
import com.raltenia.ycmydata.Enity.Data01;
import com.raltenia.ycmydata.Handle.Handle02;
import com.raltenia.ycmydata.Handle.HandleData;
import com.raltenia.ycmydata.Handle.HandleFunction01;
import com.raltenia.ycmydata.Page.Set_Page.Set_main;
import com.raltenia.ycmydata.Tools.Pop_tools;
import com.raltenia.ycmydata.greenDao.DaoMaster;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HelpersTest extends AppTestBase {
    /**
     * Slot 0 holds the success flag, slot 1 the menu item or typed text, and slot 2 the dialog.
     * JUnit creates a new instance for each test, so the slots start as null.
     */
    private final Object[] result = new Object[3];

    @Test
    public void handleDataParsesRowsAndTransposes() {
        // getDateDaysAgo(1) gives yesterday's date in ISO form.
        assertEquals(LocalDate.now().minusDays(1).toString(), HandleData.getDateDaysAgo(1));
        // The brackets are removed and each value after a comma keeps its leading space: "[1, 2]"
        // gives "1" and " 2".
        assertEquals(Arrays.asList("1", " 2"), HandleData.toRow("[1, 2]"));
        List<List> rows = HandleData.toRows(Arrays.asList("[12, 5]", "[3, 4]"));
        assertEquals(Arrays.asList(Arrays.asList("12", " 5"), Arrays.asList("3", " 4")), rows);
        // A null list gives an empty list, not an exception.
        assertTrue(HandleData.toRows(null).isEmpty());
        // Column sums come back as float strings: 12 + 3 gives "15.0". The names array has one
        // entry per column.
        assertEquals(Arrays.asList("15.0", "9.0"), HandleData.sumColumns(rows, new String[]{"a", "b"}));
        // The outer list is split into its inner row strings, and the unbalanced "[" gives null.
        assertEquals(Arrays.asList("[1, 2]", "[3, 4]"), HandleData.splitRows("[[1, 2], [3, 4]]"));
        assertNull(HandleData.splitRows("["));
        // convert turns rows into integer columns: rows [12, 5] and [3, 4] give {12, 3} and {5,
        // 4}.
        assertArrayEquals(new Integer[][]{{12, 3}, {5, 4}}, HandleData.convert(rows));
    }

    @Test
    public void handleDataSumsAndShares() {
        List<String> values = Arrays.asList("1", "3");
        // Shares of the total: 1 and 3 out of 4 give 25 and 75.
        assertEquals(Arrays.asList(25f, 75f), HandleData.toPercents(values));
        assertEquals(Arrays.asList(1f, 3f), HandleData.toNumbers(values));
        // The names-array overloads give every name an equal share, 100 / 4 = 25, and a count of 1
        // each.
        assertEquals(Arrays.asList(25f, 25f, 25f, 25f), HandleData.toPercents(new String[]{"a", "b", "c", "d"}));
        assertEquals(Arrays.asList(1f, 1f), HandleData.toNumbers(new String[]{"a", "b"}));
        // sum parses the strings first, and sumFloats adds floats directly; both give 4.5 here.
        assertEquals(4.5, HandleData.sum(Arrays.asList("1.5", "3")), 0);
        assertEquals(4.5, HandleData.sumFloats(Arrays.asList(1.5f, 3f)), 0);
    }

    @Test
    public void timeFormatGivesClockAndHundredths() {
        // 3 723 456 ms gives 01:02:03, and the remaining 456 ms gives 45 hundredths.
        StringBuilder[] time = HandleFunction01.getTimeFormat(((3600 + 2 * 60 + 3) * 1000) + 456);
        assertEquals("01:02:03", time[0].toString());
        assertEquals("45", time[1].toString());
        // 70 ms is 7 hundredths, padded to "07".
        time = HandleFunction01.getTimeFormat(((12 * 3600 + 34 * 60 + 56) * 1000) + 70);
        assertEquals("12:34:56", time[0].toString());
        assertEquals("07", time[1].toString());
    }

    @Test
    public void jumpsOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Set_main.class).setup().get();
        // Jump_web starts WebViewActivity with the "title" and "url" extras that WebViewActivity
        // reads.
        HandleFunction01.Jump_web(activity, "标题", "http://localhost/a.html");
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("标题", web.getStringExtra("title"));
        assertEquals("http://localhost/a.html", web.getStringExtra("url"));
        HandleFunction01.Jump_Common(activity, Set_main.class);
        // Started from an activity, the intent has no NEW_TASK flag. Started from the application
        // context, the flag is added, as Android requires outside an activity.
        assertEquals(0, started().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        HandleFunction01.Jump_Common(MyDataApplication.getContext(), Set_main.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void openUrlInBrowserOnlyWhenAnAppCanShowIt() {
        Context context = Robolectric.buildActivity(Set_main.class).setup().get();
        // No installed app handles the view intent yet, so nothing is started.
        HandleFunction01.openUrlInBrowser(context, "http://localhost/");
        assertNull(started());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/"));
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, browser);
        HandleFunction01.openUrlInBrowser(context, "http://localhost/");
        assertEquals("http://localhost/", started().getDataString());
    }

    @Test
    public void bitmapsFromViewsAndFiles() throws Exception {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("一行字");
        // The view is captured at the stored screen width and at its measured height.
        Bitmap shot = HandleFunction01.loadBitmapFromView(view);
        assertEquals(MyDataApplication.mWidth, shot.getWidth());
        assertEquals(view.getMeasuredHeight(), shot.getHeight());
        File file = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Decodes the file at the given path; the 7 × 3 PNG keeps its size.
        Bitmap read = HandleFunction01.convertBitmapTo(file.getPath());
        assertEquals(7, read.getWidth());
        assertEquals(3, read.getHeight());
    }

    private Pop_tools.OnMenuListener menuListener() {
        return (success, item) -> {
            result[0] = success;
            result[1] = item;
        };
    }

    private void pick(int index) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's click listener directly with the chosen item instead of tapping the
        // popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    @Test
    public void popupMenusReportThePickedItemOrRefuse() {
        View anchor = start().findViewById(R.id.my_view_add);
        Pop_tools.showPopupMenu(activity, anchor, new String[]{"甲", "乙"}, Gravity.END, menuListener());
        pick(1);
        assertEquals(true, result[0]);
        assertEquals("乙", ((MenuItem) result[1]).getTitle().toString());
        // An empty item array reports failure at once, without a menu to pick from.
        Pop_tools.showPopupMenu(activity, anchor, new String[0], Gravity.END, menuListener());
        assertEquals(false, result[0]);
        Pop_tools.showPopupMenu(activity, anchor, Arrays.asList("丙", "丁"), menuListener());
        pick(0);
        assertEquals("丙", ((MenuItem) result[1]).getTitle().toString());
        Pop_tools.showPopupMenu(activity, anchor, new ArrayList<>(), menuListener());
        assertEquals(false, result[0]);
        // One icon for one item is accepted, and the picked item carries that icon.
        Pop_tools.showPopupMenu(activity, anchor, Arrays.asList("戊"), new int[]{R.drawable.common}, menuListener());
        pick(0);
        assertEquals(true, result[0]);
        assertNotNull(((MenuItem) result[1]).getIcon());
        // Two items with one icon are refused, and the listener gets false with a null item.
        Pop_tools.showPopupMenu(activity, anchor, Arrays.asList("戊", "己"), new int[]{R.drawable.common}, menuListener());
        assertEquals(false, result[0]);
        assertNull(result[1]);
    }

    @Test
    public void centreDialogsHandOnTheTypedText() {
        start();
        Pop_tools.OnInputListener listener = (success, text, dialog) -> {
            result[0] = success;
            result[1] = text;
            result[2] = dialog;
        };
        // The four-argument form uses the edit_* layout, while the form with a gravity below uses
        // the show_pop_center_* views.
        Pop_tools.showCenter(activity, "名称", "请输入", InputType.TYPE_CLASS_TEXT, listener);
        Dialog edit = dialog();
        assertEquals("名称", ((TextView) edit.findViewById(R.id.edit_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_content)).setText("一");
        click(edit.findViewById(R.id.edit_sure));
        // The listener gets success, the typed text and the dialog itself.
        assertArrayEquals(new Object[]{true, "一", edit}, result);
        Pop_tools.showCenter(activity, "数量", "请输入", InputType.TYPE_CLASS_NUMBER, Gravity.CENTER, listener);
        Dialog center = dialog();
        ((EditText) center.findViewById(R.id.show_pop_center_input)).setText("2");
        click(center.findViewById(R.id.show_pop_center_titlerd));
        assertArrayEquals(new Object[]{true, "2", center}, result);
        // The other title button closes the dialog.
        click(center.findViewById(R.id.show_pop_center_titleol));
        assertFalse(center.isShowing());
    }

    @Test
    public void handle02DrawsBarModels() {
        AAChartView chart = new AAChartView(RuntimeEnvironment.getApplication(), null);
        Handle02.init(chart);
        // update parses the strings to floats, "15.0" and "9" become 15 and 9, and the chart type
        // is "bar".
        Handle02.update(Arrays.asList("15.0", "9"), new String[]{"收入", "支出"});
        AAChartModel model = chart.aaChartModel;
        assertEquals("bar", model.chartType);
        assertArrayEquals(new String[]{"收入", "支出"}, model.categories);
        assertArrayEquals(new Object[]{15f, 9f}, model.series[0].data);
        // update_ takes floats directly and replaces the earlier categories and data.
        Handle02.update_(Collections.singletonList(2.5f), new String[]{"其他"});
        assertArrayEquals(new String[]{"其他"}, chart.aaChartModel.categories);
        assertArrayEquals(new Object[]{2.5f}, chart.aaChartModel.series[0].data);
    }

    @Test
    public void data01ListsAreStoredAndReadBack() {
        // The id starts null and insertData fills it with the new row id.
        Data01 record = new Data01(null, "账本", "自己", "/icon.png", "2026-12-18 10:00:00", "个人",
                Arrays.asList("收入", "支出"), Arrays.asList("[12, 5]", "[3, 4]"), null, null);
        MyDataApplication.getInstance().insertData(record);
        // A second DaoMaster on the same file gets a fresh session, so the entity really is read
        // from disk and not taken from the first session's identity scope.
        Data01 read = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "ycmydata.db")
                .getWritableDb()).newSession().loadAll(Data01.class).get(0);
        assertEquals(record.getId(), read.getId());
        assertEquals(Arrays.asList("收入", "支出"), read.getData01());
        assertEquals(Arrays.asList("[12, 5]", "[3, 4]"), read.getData02());
        // A null text column reads back as null.
        assertNull(read.getData03());
    }
}
