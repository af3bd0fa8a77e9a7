/*
 * Drives the records tab through Robolectric. Each test starts the screen with the AppTestBase
 * helpers, adds records, and taps rows, popup menus and dialogs. It then checks both the stored
 * Data01 rows returned by queryAll and what the RecyclerView shows. The private helpers turn a
 * position into a row view, a row and a view id into its text, and a menu title into a tap on the
 * matching item of the latest popup. Some tests set ADSDK's static build flags, and they are reset
 * after every test so the next test sees the default build.
 */
package com.raltenia.ycmydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.ycmydata.AD.ADSDK;
import com.raltenia.ycmydata.Enity.Data01;
import com.raltenia.ycmydata.Page.MyView_Page.Data_Look;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class RecordsTest extends AppTestBase {
    /**
     * Runs after every test because the static ADSDK flags outlive the test instance. Left set,
     * they would change how the next test's screen is built, for example whether the title-bar
     * menu shows.
     */
    @After
    public void plainBuild() {
        ADSDK.nowCheckVersion = "";
        ADSDK.mIsGDT = false;
    }

    /**
     * Reads the stored Data01 rows from the application's store. Tests pair its order with list
     * positions, for example get(1) against row 1.
     */
    private static List<Data01> records() {
        return MyDataApplication.getInstance().queryAll(Data01.class);
    }

    /**
     * Resolves the row view at the given position of the records RecyclerView through the shared
     * row helper.
     */
    private View record(int position) {
        return row(activity.findViewById(R.id.my_view_custom), position);
    }

    /**
     * Casts the view with the given id inside the row to TextView, so the id must name a text view
     * in the row layout.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks an item of the latest popup menu, as a tap on it would. */
    private static void menu(String title) {
        // Takes the most recently shown popup, so the caller must have just opened one, as more()
        // does.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // Matches the exact visible title, so a renamed menu item makes the lookup fail.
            if (item.getTitle().toString().equals(title)) {
                // Invokes the item listener registered on the popup with the found item, as a tap
                // on it would.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                // Lets the work posted by the listener run before the test reads the screen.
                idle();
                return;
            }
        }
        // No item carried the title, so the test fails with the missing title as its message.
        throw new AssertionError(title);
    }

    /**
     * Scrolling and then idling lets the RecyclerView bind rows at the new position. This is how a
     * row is recycled and bound again.
     */
    private void scrollTo(int position) {
        ((RecyclerView) activity.findViewById(R.id.my_view_custom)).scrollToPosition(position);
        idle();
    }

    /**
     * Taps the row's more button and then picks the named popup item. For example, more(1, …) acts
     * on the second record.
     */
    private void more(int position, String title) {
        click(record(position).findViewById(R.id.recyle_data_more));
        menu(title);
    }

    /**
     * Records show in insert order with their title, stored time and both images. The tip hides on
     * tap and stays hidden after start() builds the screen again, while the records remain.
     */
    @Test
    public void listShowsStoredRecordsAndTheTipUntilItIsDismissed() {
        start();
        addRecord("跑步");
        addRecord("读书");
        assertEquals("跑步", text(record(0), R.id.recyle_data_title));
        assertEquals("读书", text(record(1), R.id.recyle_data_title));
        assertEquals(records().get(1).getTime(), text(record(1), R.id.recyle_data_time));
        // The pictures load off the main thread, so the test waits for each ImageView before
        // checking its drawable.
        waitForImage(record(1).findViewById(R.id.recyle_data_img));
        waitForImage(record(1).findViewById(R.id.recyle_data_more));
        assertNotNull(((ImageView) record(1).findViewById(R.id.recyle_data_img)).getDrawable());
        assertNotNull(((ImageView) record(1).findViewById(R.id.recyle_data_more)).getDrawable());
        View tips = activity.findViewById(R.id.myview_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        click(tips);
        assertEquals(View.GONE, tips.getVisibility());
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.myview_tips).getVisibility());
        assertEquals("读书", text(record(1), R.id.recyle_data_title));
    }

    @Test
    public void addNeedsAPictureAndATitle() {
        start();
        click(R.id.my_view_add);
        // The picture is checked before the title, so with neither set the picture toast comes
        // first.
        Dialog dialog = dialog();
        click(dialog.findViewById(R.id.add_item_sure));
        assertEquals("图片还没选！", toast());
        pickPicture(dialog, 1);
        ((EditText) dialog.findViewById(R.id.add_item_title)).setText("  ");
        click(dialog.findViewById(R.id.add_item_sure));
        assertEquals("标题不能为空！", toast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.add_item_title)).setText("喝水");
        click(dialog.findViewById(R.id.add_item_sure));
        assertFalse(dialog.isShowing());
        // The new record gets the fixed default type and author, a timestamp and a picture file
        // that exists on disk.
        Data01 added = records().get(0);
        assertEquals("喝水", added.getTitle());
        assertEquals("个人", added.getType());
        assertEquals("自己", added.getAuthor());
        // The pattern checks only the shape of the time, such as 2027-03-05 09:07:00, not its
        // value.
        assertTrue(added.getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(new File(added.getIconpath()).isFile());
        assertEquals("喝水", text(record(0), R.id.recyle_data_title));
    }

    @Test
    public void addAsksForStorageFirst() {
        // With both storage permissions denied, tapping add shows a permission dialog instead of
        // the add dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        click(R.id.my_view_add);
        assertEquals("是否允许我们获取存储权限", shadowOf((AlertDialog) dialog()).getTitle().toString());
        // The positive button ends in a toast while the permissions stay denied.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("好吧", toast());
        // With the HW1 version flag and only the read permission granted, the add dialog opens
        // directly. @After clears the flag again.
        ADSDK.nowCheckVersion = "HW1";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.my_view_add);
        assertNotNull(dialog().findViewById(R.id.add_item_sure));
    }

    @Test
    public void editChangesTitleAndPictureOfTheSameRecord() {
        start();
        addRecord("跑步");
        addRecord("读书");
        Data01 before = records().get(1);
        String oldIcon = before.getIconpath();
        // A cancelled edit must leave the stored picture path and its file alone, even after a new
        // picture was picked.
        more(1, "修改项目");
        pickPicture(dialog(), 1);
        dialog().cancel();
        assertEquals(oldIcon, records().get(1).getIconpath());
        assertTrue(new File(oldIcon).isFile());
        // The edit dialog reuses the add layout with a changed heading and the current title
        // filled in.
        more(1, "修改项目");
        Dialog dialog = dialog();
        assertEquals("修改项目", ((TextView) dialog.findViewById(R.id.add_item_title01)).getText().toString());
        assertEquals("读书", ((EditText) dialog.findViewById(R.id.add_item_title)).getText().toString());
        pickPicture(dialog, 1);
        ((EditText) dialog.findViewById(R.id.add_item_title)).setText("读报");
        click(dialog.findViewById(R.id.add_item_sure));
        assertEquals("修改成功", toast());
        Data01 after = records().get(1);
        // Saving the edit keeps the same id, replaces the title and picture path, deletes the old
        // picture file and leaves the other record untouched.
        assertEquals(before.getId(), after.getId());
        assertEquals("读报", after.getTitle());
        assertNotEquals(oldIcon, after.getIconpath());
        assertFalse(new File(oldIcon).exists());
        assertEquals("读报", text(record(1), R.id.recyle_data_title));
        assertEquals("跑步", records().get(0).getTitle());
    }

    @Test
    public void deleteRemovesTheRecordAndItsFile() throws Exception {
        start();
        addRecord("跑步");
        addRecord("读书");
        addRecord("写字");
        // A temporary file is written into data04 of the second record. The delete must remove
        // this file along with the record.
        File file = File.createTempFile("data04", ".png");
        Data01 second = records().get(1);
        second.setData04(file.getPath());
        MyDataApplication.getInstance().insertData(second);
        more(1, "删除");
        assertEquals("删除成功", toast());
        assertFalse(file.exists());
        // Three records minus one leaves two. The third record moves up to position 1.
        assertEquals(2, records().size());
        assertEquals("写字", text(record(1), R.id.recyle_data_title));
        // Tapping that row opens Data_Look, passing the record's id as the long extra data_id.
        click(record(1));
        Intent look = started();
        assertEquals(Data_Look.class.getName(), look.getComponent().getClassName());
        assertEquals((long) records().get(1).getId(), look.getLongExtra("data_id", 0));
    }

    @Test
    public void batchDeleteRemovesOnlyTheCheckedRecords() {
        start();
        addRecord("跑步");
        addRecord("读书");
        addRecord("写字");
        // A long press on any row enters selection mode, which shows the select-all box and the
        // row checkboxes.
        record(0).performLongClick();
        idle();
        CheckBox all = activity.findViewById(R.id.my_view_all);
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(View.VISIBLE, record(2).findViewById(R.id.recyle_data_check01).getVisibility());
        // Delete with nothing checked only toasts and removes nothing.
        click(R.id.my_view_delete);
        assertEquals("没有选择删除条目", toast());
        // In selection mode a row tap toggles its checkbox. Rows 0 and 2 are checked here, and the
        // confirmation's positive button deletes both. This leaves the middle record and ends
        // selection mode.
        click(record(0));
        click(record(2));
        click(R.id.my_view_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, records().size());
        assertEquals("读书", records().get(0).getTitle());
        assertEquals(View.GONE, all.getVisibility());
        assertEquals("读书", text(record(0), R.id.recyle_data_title));
    }

    @Test
    public void selectAllAndBackLeavesSelectionMode() {
        start();
        for (int i = 0; i < 5; i++) {
            addRecord("记录" + i);
        }
        record(1).performLongClick();
        idle();
        CheckBox all = activity.findViewById(R.id.my_view_all);
        // Once select-all is checked, its label switches to the cancel text and bound rows show
        // checked.
        click(all);
        assertEquals("取消全选", all.getText().toString());
        assertTrue(((CheckBox) record(1).findViewById(R.id.recyle_data_check01)).isChecked());
        // The second tap undoes select-all, then row 0 is checked by hand.
        click(all);
        click(record(0));
        // Scrolling to 3 and back binds row 0 again, and it must still show checked afterwards.
        scrollTo(3);
        scrollTo(0);
        assertTrue(((CheckBox) record(0).findViewById(R.id.recyle_data_check01)).isChecked());
        // Select-all is checked again before back. Back must end selection mode rather than close
        // the activity, and the later delete must leave all five records.
        click(all);
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, all.getVisibility());
        assertEquals(View.GONE, record(1).findViewById(R.id.recyle_data_check01).getVisibility());
        click(R.id.my_view_delete);
        assertEquals(5, records().size());
    }

    @Test
    public void calendarReminderAddsAnEventWithItsReminder() {
        start();
        addRecord("跑步");
        addRecord("读书");
        // Without calendar permissions the menu item only toasts.
        more(1, "添加日历提醒");
        assertEquals("无法正常使用该功能", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // A fake Calendars cursor with a single row whose _ID is 3. The event is expected to be
        // written to this calendar.
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Collections.singletonList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{3L}});
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        more(1, "添加日历提醒");
        Dialog dialog = dialog();
        ((DatePicker) dialog.findViewById(R.id.choose_date)).updateDate(2027, 2, 5);
        ((TimePicker) dialog.findViewById(R.id.choose_time)).setHour(9);
        ((TimePicker) dialog.findViewById(R.id.choose_time)).setMinute(7);
        click(dialog.findViewById(R.id.choose_sure));
        // Two inserts are expected, in order: first the event with its title, calendar id 3 and
        // start time, then a reminder row set to 10 minutes.
        ContentValues event = resolver.getInsertStatements().get(0).getContentValues();
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(2027, 2, 5, 9, 7);
        assertEquals("读书", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals(time.getTimeInMillis(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        ContentValues reminder = resolver.getInsertStatements().get(1).getContentValues();
        assertEquals(CalendarContract.Reminders.CONTENT_URI, resolver.getInsertStatements().get(1).getUri());
        assertEquals(10, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void titleBarMenuThanksAndHidesOnSomeBuilds() {
        start();
        // In the default build, the title bar's third child is visible, and tapping it thanks the
        // user.
        TextView menu = SettingsTest.titleBar(activity, R.id.my_view_titlebar, 2);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(menu);
        assertEquals("感谢支持！", toast());
        // Setting mIsGDT alone hides the menu. It is reset before HW1 is set, so each flag is
        // checked on its own.
        ADSDK.mIsGDT = true;
        start();
        assertNotEquals(View.VISIBLE, SettingsTest.titleBar(activity, R.id.my_view_titlebar, 2).getVisibility());
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "HW1";
        start();
        assertNotEquals(View.VISIBLE, SettingsTest.titleBar(activity, R.id.my_view_titlebar, 2).getVisibility());
    }
}
