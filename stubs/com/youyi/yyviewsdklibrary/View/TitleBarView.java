// Stand-in for the vendor's view SDK (com.youyi.yyviewsdklibrary), which no registry serves:
// a bar with back, title (android:text) and menu, each reported to the listener when tapped.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    public interface onItemClickListener {
        void onTitleClick(View v);

        void onBackClick(View v);

        void onMenuClick(View v);
    }

    private final TextView back;
    private final TextView title;
    private final TextView menu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        back = item("返回", 0);
        title = item(a.getText(0), 1);
        menu = item("更多", 0);
        a.recycle();
        title.setGravity(Gravity.CENTER);
    }

    private TextView item(CharSequence text, int weight) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTextColor(Color.WHITE);
        v.setPadding(24, 24, 24, 24);
        addView(v, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return v;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        back.setOnClickListener(listener::onBackClick);
        title.setOnClickListener(listener::onTitleClick);
        menu.setOnClickListener(listener::onMenuClick);
    }

    public void showIvMenu(boolean show) {
        menu.setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
