// Stand-in for the maker's support library (com.chu.mylibrary), which no registry serves:
// a TextView that reports its text to the listener when it is tapped.
package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTexttview01 extends TextView {
    public interface OnclickColorTextListner {
        void newTextClick(String texts);

        void newTextClick02(String texts);
    }

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNewclick(OnclickColorTextListner listner) {
        setOnClickListener(v -> listner.newTextClick(getText().toString()));
    }
}
