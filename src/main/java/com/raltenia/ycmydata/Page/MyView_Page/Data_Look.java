/*
 * Shows one record, looked up by the id in the "data_id" extra. The record's item names (data01)
 * become the bar chart's categories, and the totals come from parsing the row strings (data02) and
 * summing each column. Every edit replaces a list on the entity and goes through save, which
 * writes the whole entity back with insertOrReplace and then redraws. Handle02.init must run
 * before the first draw, because draw hands its result to Handle02.update.
 */
package com.raltenia.ycmydata.Page.MyView_Page;

import android.os.Bundle;
import android.view.View;

import com.raltenia.ycmydata.Enity.Data01;
import com.raltenia.ycmydata.Handle.Handle02;
import com.raltenia.ycmydata.Handle.HandleData;
import com.raltenia.ycmydata.Handle.Handle_Data_Look;
import com.raltenia.ycmydata.MyDataApplication;
import com.raltenia.ycmydata.R;
import com.raltenia.ycmydata.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：数据查看：记录的数据项（data01）、每行数据（data02，如 "[12, 5]"）和各数据项合计的柱状图。
 * 数据项须在添加数据行之前定好，每行才有与数据项一样多的数。
 */
public class Data_Look extends BaseActivity implements View.OnClickListener {
    private Data01 data01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_look);
        long id = getIntent().getLongExtra("data_id", -1);
        data01 = MyDataApplication.getInstance().queryAll(Data01.class).stream()
                .filter(d -> d.getId() == id).findFirst().get();
        TitleBarView titleBar = findViewById(R.id.data_look_titlebar);
        titleBar.setTitle(data01.getTitle());
        titleBar.showIvMenu(false);
        titleBar.setOnItemClickListener(this);
        findViewById(R.id.data_look_additems).setOnClickListener(this);
        findViewById(R.id.data_look_additem).setOnClickListener(this);
        Handle02.init(findViewById(R.id.data_look_chart));
        draw();
    }

    private String[] items() {
        // A null list becomes an empty array, so callers can simply test length.
        return data01.getData01() == null ? new String[0] : data01.getData01().toArray(new String[0]);
    }

    /**
     * Returns a new list rather than changing the stored one, and treats null as empty: add(null,
     * "收入") gives ["收入"].
     */
    private static List<String> add(List<String> list, String s) {
        List<String> res = list == null ? new ArrayList<>() : new ArrayList<>(list);
        res.add(s);
        return res;
    }

    private void draw() {
        String[] items = items();
        // For items ["收入", "支出"] and rows "[12, 5]" and "[3, 4]", the chart gets totals 15.0 and
        // 9.0 under those two names.
        Handle02.update(HandleData.sumColumns(HandleData.toRows(data01.getData02()), items), items);
    }

    private void save() {
        MyDataApplication.getInstance().insertData(data01);
        draw();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_look_additems:
                // Items are locked once any row exists, so every stored row keeps exactly as many
                // numbers as there are items.
                if (data01.getData02() != null && !data01.getData02().isEmpty()) {
                    ToastUtil.warning("已有数据，不能再添加数据项");
                    break;
                }
                Handle_Data_Look.additems(this, "", new Handle_Data_Look.AdditemsListner() {
                    @Override
                    public void ok(String s) {
                        data01.setData01(add(data01.getData01(), s));
                        save();
                    }

                    @Override
                    public void cancle(String s) {

                    }
                });
                break;
            case R.id.data_look_additem:
                // The row dialog builds one field per item, so at least one item is needed first.
                if (items().length == 0) {
                    ToastUtil.warning("请先添加数据项");
                    break;
                }
                Handle_Data_Look.additem(this, items(), s -> {
                    data01.setData02(add(data01.getData02(), s));
                    save();
                });
                break;
        }
    }
}
