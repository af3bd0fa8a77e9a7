package com.raltenia.ycmydata.Page.Set_Page;

import android.os.Bundle;
import android.view.View;

import com.raltenia.ycmydata.R;
import com.raltenia.ycmydata.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Screen with only a title bar. Back closes it; title and menu taps do nothing.
 */
public class Set_main extends BaseActivity implements TitleBarView.onItemClickListener {
    private  boolean sw1=false,sw2=false;
    private TitleBarView mSetTurntableTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        init();
    }

    public void init() {
        //标题栏
        mSetTurntableTitlebar = findViewById(R.id.set_turntable_titlebar);
        mSetTurntableTitlebar.setOnItemClickListener(this);

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        // Back in the title bar just finishes this activity.
        finish();
    }

    @Override
    public void onMenuClick(View v) {

    }
    }
