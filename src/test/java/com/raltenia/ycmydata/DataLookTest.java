/*
 * Drives Data_Look end to end. Records are added through the main screen and opened by tapping a
 * list row, and the started Intent is then replayed into a Data_Look built by Robolectric, since
 * Robolectric does not launch it. One test checks that items and rows give the chart's totals, are
 * still there after reopening, and are stored as row strings. The other checks that steps in the
 * wrong order or with empty fields are refused with toasts.
 */
package com.raltenia.ycmydata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.raltenia.ycmydata.Customview.AAchart.AAChartModel;
import com.raltenia.ycmydata.Customview.AAchart.AAChartView;
import com.raltenia.ycmydata.Enity.Data01;
import com.raltenia.ycmydata.Page.MyView_Page.Data_Look;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class DataLookTest extends AppTestBase {
    private Activity openRecord(int position) {
        click(row(activity.findViewById(R.id.my_view_custom), position));
        // The intent recorded by the tap carries the "data_id" extra that Data_Look needs.
        return Robolectric.buildActivity(Data_Look.class, started()).setup().get();
    }

    private static void addItem(Activity look, String name) {
        click(look.findViewById(R.id.data_look_additems));
        ((EditText) dialog().findViewById(R.id.add_items_edit)).setText(name);
        click(dialog().findViewById(R.id.add_items_ok));
    }

    /** Types the numbers into the row dialog, the last field first, so the first still has focus at sure. */
    private static Dialog addRow(Activity look, String... numbers) {
        click(look.findViewById(R.id.data_look_additem));
        Dialog dialog = dialog();
        LinearLayout rows = dialog.findViewById(R.id.add_item__lin01);
        for (int i = numbers.length - 1; i >= 0; i--) {
            // The number fields sit at the even child positions of the dialog's list, each as the
            // second child of its row.
            EditText field = (EditText) ((LinearLayout) rows.getChildAt(2 * i)).getChildAt(1);
            field.requestFocus();
            field.setText(numbers[i]);
        }
        click(dialog.findViewById(R.id.add_item__sure));
        return dialog;
    }

    private static void assertChart(Activity look, String[] categories, Object... totals) {
        // Reads the model that Handle02 last set on the chart view.
        AAChartModel model = ((AAChartView) look.findViewById(R.id.data_look_chart)).aaChartModel;
        assertArrayEquals(categories, model.categories);
        assertArrayEquals(totals, model.series[0].data);
    }

    @Test
    public void itemsAndRowsDrawTheTotalsAndAreKept() {
        start();
        addRecord("账本");
        addRecord("日记");
        Activity look = openRecord(0);
        assertEquals("账本", SettingsTest.titleBar(look, R.id.data_look_titlebar, 1).getText().toString());
        addItem(look, "收入");
        addItem(look, "支出");
        addRow(look, "12", "5");
        addRow(look, "3", "4");
        String[] items = {"收入", "支出"};
        // Column totals: 12 + 3 = 15 and 5 + 4 = 9.
        assertChart(look, items, 15.0f, 9.0f);
        click(SettingsTest.titleBar(look, R.id.data_look_titlebar, 0));
        assertTrue(look.isFinishing());
        // The reopened screen reads the record back from the database, so equal totals show the
        // rows were saved.
        assertChart(openRecord(0), items, 15.0f, 9.0f);
        Data01 stored = MyDataApplication.getInstance().queryAll(Data01.class).get(0);
        // Each row is kept as one string, with ", " between its numbers.
        assertEquals(Arrays.asList("[12, 5]", "[3, 4]"), stored.getData02());
        // The second record has no items, so the chart has no categories and no totals.
        assertChart(openRecord(1), new String[0]);
    }

    @Test
    public void stepsInTheWrongOrderOrWithGapsAreRefused() {
        start();
        addRecord("账本");
        Activity look = openRecord(0);
        click(look.findViewById(R.id.data_look_additem));
        assertEquals("请先添加数据项", toast());
        // A blank name is refused with a toast and the dialog stays open, hence the cancel tap
        // below.
        addItem(look, " ");
        assertEquals("没有数据项", toast());
        click(dialog().findViewById(R.id.add_items_cancle));
        assertEquals("取消", toast());
        addItem(look, "收入");
        addItem(look, "支出");
        // Only the first of the two fields is filled, so sure is refused and the dialog stays
        // showing.
        Dialog gap = addRow(look, "12");
        assertEquals("还有数据没填写！", toast());
        assertTrue(gap.isShowing());
        click(gap.findViewById(R.id.add_item__cancle));
        addRow(look, "12", "5");
        // Now that a row exists, adding items is refused.
        click(look.findViewById(R.id.data_look_additems));
        assertEquals("已有数据，不能再添加数据项", toast());
        // Only the complete row counts toward the totals.
        assertChart(look, new String[]{"收入", "支出"}, 12.0f, 5.0f);
    }
}
