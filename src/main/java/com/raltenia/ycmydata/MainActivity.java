/*
 * Hosts both tabs as fragments in one frame: the records view and the settings view are each
 * created once with the activity, and the radio group only toggles which of them is visible.
 * onBackPressed reads the records fragment's public symbol flag, so back is first spent on that
 * fragment before the screen closes.
 */
package com.raltenia.ycmydata;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.raltenia.ycmydata.Page.MyView;
import com.raltenia.ycmydata.Page.Set;
import com.raltenia.ycmydata.Utils.BaseActivity;

/**
 * 描述：启动页，两个标签：记录（MyView）和设置（Set）
 */
public class MainActivity extends BaseActivity {
    /**
     * Final and created with the activity, so the tab listener and onBackPressed always act on the
     * same instances that were added to the frame.
     */
    private final MyView myView = new MyView();
    private final Set set = new Set();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Adding both fragments in one transaction, with settings hidden, means later tab switches
        // only show and hide. Neither fragment is recreated, so each keeps its views and state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_frame, myView).add(R.id.main_frame, set).hide(set).commit();
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the data tab shows the settings fragment.
            boolean data = checkedId == R.id.main_tab_data;
            getSupportFragmentManager().beginTransaction()
                    .show(data ? myView : set).hide(data ? set : myView).commit();
        });
    }

    /**
     * Back first leaves the records tab's selection mode.
     */
    @Override
    public void onBackPressed() {
        if (myView.symbol) {
            myView.bac_op();
            // The flag is cleared here, after bac_op, so the next back press closes the screen
            // unless the fragment sets the flag again.
            myView.symbol = false;
        } else {
            super.onBackPressed();
        }
    }
}
