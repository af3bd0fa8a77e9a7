package com.raltenia.ycmydata.Page.Set_Page;

import android.os.Bundle;

import com.raltenia.ycmydata.R;
import com.raltenia.ycmydata.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Screen with only a title bar, answered by BaseActivity: back closes it; title and menu taps do nothing.
 */
public class Set_main extends BaseActivity {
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
    }
