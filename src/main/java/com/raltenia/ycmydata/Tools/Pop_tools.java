/*
 * Provides popup helpers of two kinds: popup menus anchored to a view, and centered dialogs that
 * collect text input. Each menu method first fills or checks its items. When there is nothing to
 * show, it calls result(false, null) and returns without showing the menu. Otherwise it shows the
 * menu, and a later tap reports result(true, item). The icon variant also turns on icon display
 * through reflection in setIconEnable. Each dialog method creates and shows a layout through
 * LayoutDialogUtil, then looks up its views by id. Cancel dismisses the dialog, while confirm
 * hands the typed text and the dialog itself to the listener.
 */
package com.raltenia.ycmydata.Tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.chu.mylibrary.R;
import com.raltenia.ycmydata.Utils.LayoutDialogUtil;

import java.lang.reflect.Method;
import java.util.List;

public class Pop_tools {
    /**
     * Inflates the pop_menu resource and appends one entry per string, then applies gravity before
     * show(). The empty check counts only the passed strings, so an empty array reports failure
     * even when the inflated resource has entries of its own.
     */
    public static void showPopupMenu(Context context, View view, String[] items, int gravity, OnMenuListener onMenuListener) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(context, view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.pop_menu, popupMenu.getMenu());
        for (String item : items) {
            popupMenu.getMenu().add(item);
        }
        if (items.length == 0) {
            onMenuListener.result(false, null);
            return;
        }
        popupMenu.setGravity(gravity);
        popupMenu.show();
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onMenuListener.result(true, item);
                return true;
            }
        });
        // menu关闭事件
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
    }

    /**
     * success false always comes with a null item and means no menu was shown. When success is
     * true, item is the tapped entry, and its title is the string that was passed in.
     */
    public interface OnMenuListener {
        void result(boolean success, MenuItem item);
    }

    /**
     * Every shown caller passes success as true and leaves dismissing the dialog to the receiver.
     */
    public interface OnInputListener {
        void result(boolean success, String input, Dialog dialog);
    }

    /**
     * 按列表显示menu，不加载menu布局
     */
    public static void showPopupMenu(Context context, View view, List<String> items, OnMenuListener onMenuListener) {
        // Unlike the array variant, no resource is inflated and no gravity is set. The empty check
        // also runs before any entry is added.
        PopupMenu popupMenu = new PopupMenu(context, view);

        if (items.size() == 0) {
            onMenuListener.result(false, null);
            return;
        }
        for (String item : items) {
            popupMenu.getMenu().add(item);
        }
        popupMenu.show();
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onMenuListener.result(true, item);
                return true;
            }
        });
        // menu关闭事件
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
    }

    /**
     * 带图标的menu，图标数量须与文字数量一致
     */
    public static void showPopupMenu(Context context, View view, List<String> items, int[] icon, OnMenuListener onMenuListener) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        // Items from the inflated pop_menu resource come before the added icon items, so icon[i]
        // matches items.get(i), not the i-th visible row.
        popupMenu.getMenuInflater().inflate(R.menu.pop_menu, popupMenu.getMenu());

        // Titles and icons are paired by index, so a count mismatch fails before anything is
        // added. For example, 3 titles with 2 icons gives result(false, null).
        if (icon.length != items.size()) {
            onMenuListener.result(false, null);
            return;
        }

        if (icon.length == 0) {
            onMenuListener.result(false, null);
            return;
        }
        for (int i = 0; i < icon.length; i++) {
            // icon[i] is used as a drawable resource id for the entry titled items.get(i).
            popupMenu.getMenu().add(items.get(i)).setIcon(icon[i]);
        }
        // Popup menus hide entry icons by default, so this must run before show() for the icons to
        // appear.
        setIconEnable(popupMenu.getMenu(), true);
        popupMenu.show();
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onMenuListener.result(true, item);
                return true;
            }
        });
        // menu关闭事件
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
    }

    /**
     * Looks up the hidden setOptionalIconsVisible(boolean) method of MenuBuilder and invokes it on
     * the given menu, which must be that class at runtime. Any failure, such as a missing class or
     * method or denied access, is caught and printed. The menu then still shows, just without
     * icons.
     */
    private static void setIconEnable(Menu popupMenu, boolean enable) {
        // 在源码中寻找setOptionalIconsVisible，MenuBuilder类
        // getClassName() com.android.internal.view.menu.MenuBuilder
        // setOptionalIconsVisible Boolean.TYPE
        // 反射动态获取
        try {
            Method declaredMethod = Class.forName("com.android.internal.view.menu.MenuBuilder").getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(popupMenu, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cancel and confirm labels and the input and container backgrounds are set in code on top
     * of the chu_edit layout. Cancel only dismisses, so the listener is reached only from confirm.
     */
    public static void showCenter(Context context, String chu_title, String chu_hint, int inputType, OnInputListener onInputListener) {
        Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.chu_edit);
        dialog.show();
        LinearLayout mChuEditLin01 = dialog.findViewById(R.id.chu_edit_lin01);
        TextView mEditTitle = dialog.findViewById(R.id.edit_title);
        EditText mEditContent = dialog.findViewById(R.id.edit_content);
        TextView mEditCancel = dialog.findViewById(R.id.edit_cancel);
        TextView mEditSure = dialog.findViewById(R.id.edit_sure);
        mEditTitle.setText(chu_title);
        mEditContent.setHint(chu_hint);
        mEditContent.setInputType(inputType);
        mEditCancel.setText("取消");
        mEditSure.setText("确定");
        //应该全部动态设置padding
        mEditContent.setBackgroundResource(com.raltenia.ycmydata.R.drawable.border03);
        // Sets horizontal padding of 5dp with no vertical padding, and a field height of 35dp. At
        // density 2.0 these become 10px and 70px.
        mEditContent.setPadding(dp(5,context), 0, dp(5,context), 0);
        mEditContent.setHeight(dp(35,context));
        mChuEditLin01.setBackgroundResource(com.raltenia.ycmydata.R.drawable.border02);
        mEditCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mEditSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = mEditContent.getText().toString();
                // The dialog stays open here, and the text may be an empty string.
                onInputListener.result(true, text, dialog);
            }
        });
    }
    /**
     * Scales by screen density and truncates toward zero. For example, 5dp at density 1.5 gives
     * 7.5, which becomes 7px.
     */
    private static int dp(int dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dp * scale);
    }
    /**
     * Uses the show_pop_center layout, and gravity applies to the title only. The titleol button
     * dismisses, and the titlerd button sends the typed text with the dialog still open.
     */
    public static void showCenter(Context context, String chu_title, String chu_hint, int inputType, int gravity, OnInputListener onInputListener) {
        Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.show_pop_center);
        dialog.show();
        TextView mShowpopCenterTitle = dialog.findViewById(R.id.show_pop_center_title);
        EditText mShowpopCenterInput = dialog.findViewById(R.id.show_pop_center_input);
        Button mShowpopCenterTitleol = dialog.findViewById(R.id.show_pop_center_titleol);
        Button mShowpopCenterTitlerd = dialog.findViewById(R.id.show_pop_center_titlerd);

        mShowpopCenterTitle.setText(chu_title);
        mShowpopCenterInput.setHint(chu_hint);
        mShowpopCenterInput.setInputType(inputType);
        mShowpopCenterTitle.setGravity(gravity);

        mShowpopCenterTitleol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mShowpopCenterTitlerd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = mShowpopCenterInput.getText().toString();
                onInputListener.result(true, text, dialog);
            }
        });
    }
}
