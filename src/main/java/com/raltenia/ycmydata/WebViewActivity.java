/*
 * Loads the address from the "url" extra into a WebView below a title bar titled with the "title"
 * extra. The title bar's back button finishes the screen through BaseActivity, and its menu icon
 * is hidden.
 */
package com.raltenia.ycmydata;

import android.os.Bundle;
import android.webkit.WebView;

import com.raltenia.ycmydata.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 描述：网页界面，extra "title" 为标题，"url" 为网址
 */
public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        TitleBarView titleBar = findViewById(R.id.web_view_titlebar);
        // A missing "title" extra passes null to the title bar.
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.showIvMenu(false);
        titleBar.setOnItemClickListener(this);
        ((WebView) findViewById(R.id.web_view_web)).loadUrl(getIntent().getStringExtra("url"));
    }
}
