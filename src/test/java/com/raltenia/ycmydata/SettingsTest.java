/*
 * Checks the settings tab and the screens it opens: tab switching, the six settings rows with
 * their images and colours, the feedback mail, the market update links, the policy and agreement
 * web pages, the two list dialogs, exit and the standalone Set_main screen. Rows are reached
 * through the shared row helper on the set_items RecyclerView. titleBar, which RecordsTest also
 * uses, picks a title-bar child by position. Intents read back with started() are used to build
 * real activities when the opened page itself must be checked.
 */
package com.raltenia.ycmydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycmydata.Page.Set_Page.Set_main;
import com.raltenia.ycmydata.Tools.Chu_Recyle_Adapter01;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class SettingsTest extends AppTestBase {
    private View settingsRow(int position) {
        return row(activity.findViewById(R.id.set_items), position);
    }

    /**
     * Tests start on the records tab, so the settings tab is opened by tapping it.
     */
    private void openSettings() {
        start();
        click(R.id.main_tab_set);
    }

    /** Part 0 is back, 1 the title, 2 the menu. */
    static TextView titleBar(Activity activity, int id, int part) {
        // Assumes the title bar is a ViewGroup whose children are TextViews in the given order.
        // Reordering the layout breaks every caller.
        return (TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(part);
    }

    private static String dialogTitle() {
        // Works only when the latest dialog is an AlertDialog.
        return shadowOf((android.app.AlertDialog) dialog()).getTitle().toString();
    }

    /**
     * isShown checks every ancestor's visibility, so it tells which tab's page is really on
     * screen.
     */
    @Test
    public void startOpensTheRecordsTabAndTheTabsSwitch() {
        start();
        assertTrue(activity.findViewById(R.id.my_view_add).isShown());
        assertFalse(activity.findViewById(R.id.set_b1).isShown());
        click(R.id.main_tab_set);
        assertTrue(activity.findViewById(R.id.set_b1).isShown());
        assertFalse(activity.findViewById(R.id.my_view_add).isShown());
        click(R.id.main_tab_data);
        assertTrue(activity.findViewById(R.id.my_view_add).isShown());
    }

    @Test
    public void settingsListShowsSixRowsAndRowAndArrowDoTheSame() {
        openSettings();
        String[] titles = {"问题反馈", "检测更新", "隐私政策", "服务协议", "个人信息收集清单", "第三方信息共享清单"};
        // Rows 3 and 5 are the last rows with each image kind. The test waits on them before
        // checking drawables in the loop.
        waitForImage(settingsRow(3).findViewById(R.id.chu_recyle01_img1));
        waitForImage(settingsRow(5).findViewById(R.id.chu_recyle01_img2));
        for (int i = 0; i < titles.length; i++) {
            View row = settingsRow(i);
            TextView title = row.findViewById(R.id.chu_recyle01_t1);
            assertEquals(titles[i], title.getText().toString());
            // Only rows 0 to 3 have a leading image, and every row has an arrow. Each row also has
            // a pressed-state background and black text that turns white when pressed.
            assertEquals(i < 4, ((ImageView) row.findViewById(R.id.chu_recyle01_img1)).getDrawable() != null);
            assertTrue(((ImageView) row.findViewById(R.id.chu_recyle01_img2)).getDrawable() != null);
            assertTrue(row.findViewById(R.id.chu_recyle01_lin1).getBackground() instanceof StateListDrawable);
            assertEquals(Color.BLACK, title.getCurrentTextColor());
            assertEquals(Color.WHITE, title.getTextColors().getColorForState(new int[]{android.R.attr.state_pressed}, 0));
        }
        // Nothing may be logged under the ResourceLoader tag while the rows render.
        assertTrue(ShadowLog.getLogsForTag("ResourceLoader").isEmpty());
        // Tapping row 3 and tapping its arrow must launch the same url extra.
        click(settingsRow(3));
        String byRow = started().getStringExtra("url");
        click(settingsRow(3).findViewById(R.id.chu_recyle01_img2));
        assertEquals(byRow, started().getStringExtra("url"));
        RecyclerView list = activity.findViewById(R.id.set_items);
        ((Chu_Recyle_Adapter01) list.getAdapter()).set_remember(Arrays.asList(2));
        idle();
        settingsRow(0).performLongClick();
        idle();
        assertTrue(((CheckBox) settingsRow(2).findViewById(R.id.chu_recyle01_check_01)).isChecked());
    }

    @Test
    public void feedbackCopiesTheAddressAndWritesAMail() {
        openSettings();
        click(settingsRow(0));
        assertEquals("联系我们", dialogTitle());
        // The negative button launches nothing.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(started());
        click(settingsRow(0));
        // The positive button builds a SENDTO mail. Its subject ends with the device brand, and
        // its body holds the model, the Android release and a problem-description heading. The
        // address is also copied to the clipboard, followed by a toast.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("《ycmydata》" + Build.BRAND, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(Build.MODEL) && body.contains("Android" + Build.VERSION.RELEASE) && body.contains("【问题描述】"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱地址复制成功！", toast());
    }

    @Test
    public void checkForUpdateOpensTheMarketOrSaysItFailed() {
        openSettings();
        click(settingsRow(1));
        // By default the market intent opens the details page for the package id.
        assertEquals("market://details?id=com.raltenia.ycmydata", started().getDataString());
        // With the manufacturer set to Xiaomi, a search by app name is used instead.
        ShadowBuild.setManufacturer("Xiaomi");
        click(settingsRow(1));
        assertEquals("market://search?q=ycmydata", started().getDataString());
        // Once Robolectric checks that some activity can handle the intent, none is found, so the
        // failure toast shows.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(settingsRow(1));
        assertEquals("搜索失败", toast());
    }

    @Test
    public void privacyPolicyAndServiceAgreementOpenInTheWebView() {
        openSettings();
        String[][] pages = {{"《隐私政策》", "private.html"}, {"《服务协议》", "server.html"}};
        for (int i = 0; i < pages.length; i++) {
            // Rows 2 and 3 launch WebViewActivity. The launched intent builds the activity, which
            // must show the page title and load the matching html file under the local base url.
            // Its back part then finishes it.
            click(settingsRow(2 + i));
            Activity web = Robolectric.buildActivity(WebViewActivity.class, started()).setup().get();
            assertEquals(pages[i][0], titleBar(web, R.id.web_view_titlebar, 1).getText().toString());
            assertEquals("http://localhost/ycmydata/" + pages[i][1],
                    shadowOf((WebView) web.findViewById(R.id.web_view_web)).getLastLoadedUrl());
            click(titleBar(web, R.id.web_view_titlebar, 0));
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void sdkListsOpenWithTheirTitles() {
        openSettings();
        // Rows 4 and 5 open dialogs titled with their row text.
        click(settingsRow(4));
        assertEquals("个人信息收集清单", dialogTitle());
        click(settingsRow(5));
        assertEquals("第三方信息共享清单", dialogTitle());
    }

    @Test
    public void exitClosesEveryScreen() {
        openSettings();
        // Set_main is built first so the exit button can be seen finishing both activities, not
        // only the current one.
        Activity other = Robolectric.buildActivity(Set_main.class).setup().get();
        click(R.id.set_b1);
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void setMainBackClosesIt() {
        // Set_main also runs on its own. It shows its own title, and its back part finishes it.
        Activity setMain = Robolectric.buildActivity(Set_main.class).setup().get();
        assertEquals("设置", titleBar(setMain, R.id.set_turntable_titlebar, 1).getText().toString());
        click(titleBar(setMain, R.id.set_turntable_titlebar, 0));
        assertTrue(setMain.isFinishing());
    }
}
