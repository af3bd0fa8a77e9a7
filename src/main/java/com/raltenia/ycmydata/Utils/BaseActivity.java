/*
 * Base for every screen. Each screen registers itself in MyDataApplication.activities on creation
 * and leaves on destruction, so exit() finishes exactly the screens still alive. As a title bar
 * listener, its back button finishes the screen, while title and menu taps do nothing unless a
 * subclass overrides them.
 */
package com.raltenia.ycmydata.Utils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.raltenia.ycmydata.MyDataApplication;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 描述：界面基类，可放 Fragment；打开的界面记在 MyDataApplication 里，exit() 时一并关闭；
 * 作为标题栏的监听时，返回键关闭界面
 */
public class BaseActivity extends FragmentActivity implements TitleBarView.onItemClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyDataApplication.getInstance().activities.add(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so exit() no longer finds a screen that is being torn
        // down.
        MyDataApplication.getInstance().activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {

    }
}
