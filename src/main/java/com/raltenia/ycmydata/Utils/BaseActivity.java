package com.raltenia.ycmydata.Utils;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.raltenia.ycmydata.MyDataApplication;

/**
 * 描述：界面基类，可放 Fragment；打开的界面记在 MyDataApplication 里，exit() 时一并关闭
 */
public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyDataApplication.getInstance().activities.add(this);
    }

    @Override
    protected void onDestroy() {
        MyDataApplication.getInstance().activities.remove(this);
        super.onDestroy();
    }
}
