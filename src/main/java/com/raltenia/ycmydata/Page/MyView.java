/*
 * A fragment that lists stored Data01 records as rows. For each row the user can open it, edit it,
 * delete it or set a calendar reminder; new records can be added with a chosen picture, and after
 * a long press several rows can be deleted at once. Records come from MyDataApplication.queryAll
 * into data01List, and init_data maps them in the same order into chu_recyle01s for
 * Recyle_Data_Adapter, so one adapter position indexes both lists. Each change writes through
 * MyDataApplication, then reloads data01List and reruns init_data before the adapter gets new
 * rows. Checked rows are kept as record ids in idlists, and the path field carries the icon chosen
 * in a dialog until it is confirmed.
 */
package com.raltenia.ycmydata.Page;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chu.mylibrary.CustomView.MyTexttview01;
import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.chu.mylibrary.tools.FileUtils;
import com.raltenia.ycmydata.AD.ADSDK;
import com.raltenia.ycmydata.Enity.Data01;
import com.raltenia.ycmydata.MyDataApplication;
import com.raltenia.ycmydata.Page.MyView_Page.Data_Look;
import com.raltenia.ycmydata.R;
import com.raltenia.ycmydata.Tools.Pop_tools;
import com.raltenia.ycmydata.Tools.Recyle_Data_Adapter;
import com.raltenia.ycmydata.Utils.CalendarReminderUtils;
import com.raltenia.ycmydata.Utils.LayoutDialogUtil;
import com.raltenia.ycmydata.greenDao.Data01Dao;
import com.youyi.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yypermissionlibrary.core.Acp;
import com.youyi.yypermissionlibrary.core.AcpListener;
import com.youyi.yypermissionlibrary.core.AcpOptions;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class MyView extends Fragment implements View.OnClickListener, TitleBarView.onItemClickListener {
    private TitleBarView mMyViewTitlebar;
    private Button mMyViewAdd;
    private RecyclerView mMyViewCustom;
    private CheckBox mMyViewAll;
    private Button mMyViewDelete;
    private Recyle_Data_Adapter mAdapter;
    /**
     * Set to true by a long press on a row, when the list enters selection mode.
     */
    public  boolean symbol;
    /**
     * Rows shown by the adapter, one per entry of data01List and in the same order, so a row
     * position can be used directly as an index into data01List.
     */
    private List<Chu_Recyle01> chu_recyle01s = new ArrayList<>();
    /**
     * Holds the app-file path of the icon picked in the add or edit dialog, or the record's
     * current icon while editing; it starts empty.
     */
    private String path = "";
    private boolean sIsScrolling;
    private MyTexttview01 mMyviewTips;
    /**
     * Every Data01 record, replaced by a fresh queryAll after each insert, edit or delete;
     * chu_recyle01s must be rebuilt from it each time to keep the indexes aligned.
     */
    private List<Data01> data01List = new ArrayList<>();
    /**
     * Ids of the checked rows; because it is a set, checking the same row twice leaves one entry.
     */
    private Set<Long> idlists = new HashSet<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, and init later finds its children through the
        // activity rather than through this returned view.
        return inflater.inflate(R.layout.my_view, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init looks up its views through getActivity().findViewById, so it has to run here, after
        // the fragment's view is part of the activity's layout.
        init();
    }

    private void init() {
        mMyViewTitlebar = getActivity().findViewById(R.id.my_view_titlebar);
        mMyViewAdd = getActivity().findViewById(R.id.my_view_add);
        mMyViewCustom = getActivity().findViewById(R.id.my_view_custom);
        mMyViewAll = getActivity().findViewById(R.id.my_view_all);
        mMyViewDelete = getActivity().findViewById(R.id.my_view_delete);
        mMyViewAdd.setOnClickListener(this);

        mMyViewAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!mMyViewAll.isChecked()) {
                    mMyViewAll.setText("全选");
                    idlists.clear();
                    mAdapter.setData(chu_recyle01s, false);
                } else {
                    // Select-all replaces the set with the id of every loaded record; unchecking
                    // clears it, so both paths leave idlists matching the check state pushed to
                    // the adapter.
                    idlists = data01List.stream().map(s -> s.getId()).collect(Collectors.toSet());
                    mAdapter.setData(chu_recyle01s, true);
                    mMyViewAll.setText("取消全选");
                }
            }
        });
        mMyViewDelete.setOnClickListener(this);
        // One span per row, which makes the grid behave as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mMyViewCustom.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.lightgary), 10, 25, 99);
        mMyViewCustom.addItemDecoration(itemDecoration);
        // The records must be loaded and mapped before the adapter is built, since the adapter is
        // created with chu_recyle01s as it stands at that moment.
        data01List = MyDataApplication.getInstance().queryAll(Data01.class);
        init_data();
        mAdapter = new Recyle_Data_Adapter(getActivity(), chu_recyle01s);
        mMyViewCustom.setAdapter(mAdapter);

        mAdapter.setClick(new Recyle_Data_Adapter.onChu_Recyle01Listner() {
            @Override
            public void click(int pos, View view) {
                more_op(view, pos);
            }

            @Override
            public void click01(int pos) {
                Intent intent = new Intent(getActivity(), Data_Look.class);
                if (!(getActivity() instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The record id goes to the detail screen under the key "data_id"; pos is valid in
                // data01List because rows and records share indexes.
                intent.putExtra("data_id", data01List.get(pos).getId());
                getActivity().startActivity(intent);
            }

            @Override
            public void checkclick(boolean y, int pos) {

                // A row's check state arrives here one row at a time, so idlists is updated per
                // row rather than rebuilt.
                if (y) {
                    Log.d("测试", "测试在此kkkqk" + pos);
                    idlists.add(data01List.get(pos).getId());
                } else {
                    Log.d("测试", "测试在此kkkk" + pos);
                    idlists.remove(data01List.get(pos).getId());
                }
            }

            @Override
            public void longclick() {
                // Entering selection mode shows the select-all and delete controls and starts with
                // select-all unchecked.
                symbol = true;
                mMyViewAll.setVisibility(View.VISIBLE);
                mMyViewDelete.setVisibility(View.VISIBLE);
                mMyViewAll.setChecked(false);
            }
        });
        mMyviewTips = getActivity().findViewById(R.id.myview_tips);
        // The tip stays visible until the "tips02" flag has been stored as true, which happens
        // only when the user taps the text containing the acknowledge label.
        if (!MyDataApplication.getInstance().getBooleanData("tips02")) {
            mMyviewTips.setVisibility(View.VISIBLE);
        }
        mMyviewTips.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String texts) {
                if (texts.contains("知道了")) {
                    mMyviewTips.setVisibility(View.GONE);
                    MyDataApplication.getInstance().setBooleanData("tips02", true);

                }
            }

            @Override
            public void newTextClick02(String texts) {

            }
        });
        mMyViewTitlebar.setOnItemClickListener(this);

    }

    private void init_data() {
        // Each row takes the record's icon path, title and time plus a fixed overflow drawable;
        // the list is a new object each call, replacing the previous one.
        chu_recyle01s = data01List.stream().map(data -> new Chu_Recyle01(data.getIconpath()
                , R.drawable.more_three, data.getTitle(), data.getTime())).collect(Collectors.toList());
    }

    private void more_op(View view, int pos) {
        // The switch below matches on the menu item's title, so each case label must stay
        // identical to the matching string in this array.
        Pop_tools.showPopupMenu(getActivity(), view, new String[]{"数据查看", "修改项目", "删除", "添加日历提醒"}, Gravity.RIGHT, new Pop_tools.OnMenuListener() {
            @Override
            public void result(boolean b, MenuItem v) {
                String title = v.getTitle().toString();
                switch (title) {
                    case "数据查看":
                        Intent intent = new Intent(getActivity(), Data_Look.class);
                        if (!(getActivity() instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent.putExtra("data_id", data01List.get(pos).getId());
                        getActivity().startActivity(intent);
                        break;
                    case "修改项目":
                        add_itemop(data01List.get(pos));
                        break;
                    case "删除":
                        Chu_Loading.setBaccolor(true, Color.GRAY);
                        Chu_Loading.getInstance(getActivity()).show();
                        // The record is read from data01List at pos before the list is reloaded,
                        // so pos still refers to the row that was tapped.
                        chu_recyle01s.remove(pos);
                        mAdapter.setData(chu_recyle01s, "");
                        try {
                            // A failure to delete the record's attached file is printed and
                            // ignored, so the record itself is still deleted.
                            FileUtils.delete_File(data01List.get(pos).getData04());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MyDataApplication.getInstance().deleteData(data01List.get(pos));
                        // After the delete, the records are requeried and the rows are rebuilt so
                        // that indexes line up again for later taps.
                        data01List = MyDataApplication.getInstance().queryAll(Data01.class);
                        init_data();
                        Chu_Loading.getInstance(getActivity()).dismiss();
                        ToastUtil.success("删除成功");
                        break;
                    case "添加日历提醒":
                        // The reminder dialog opens at once only if both calendar permissions are
                        // already held; otherwise both are requested, and the dialog opens from
                        // the grant callback.
                        if (YYPerUtils.checkHasPermission(Manifest.permission.READ_CALENDAR)
                                && YYPerUtils.checkHasPermission(Manifest.permission.WRITE_CALENDAR)) {
                            chooseclock(data01List.get(pos));
                        } else {
                            Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(
                                    Manifest.permission.READ_CALENDAR,
                                    Manifest.permission.WRITE_CALENDAR)
                                    .build(), new AcpListener() {
                                @Override
                                public void onGranted() {
                                    chooseclock(data01List.get(pos));
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtil.warning("无法正常使用该功能");
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds a reminder from the picked date and time and adds it as a calendar event titled with
     * the record's title.
     */
    private void chooseclock(Data01 data01) {
        Dialog dialog = LayoutDialogUtil.createDialog(getActivity(), R.layout.clock_choose);
        DatePicker mChooseDate = dialog.findViewById(R.id.choose_date);
        TimePicker mChooseTime = dialog.findViewById(R.id.choose_time);
        Button mChooseSure = dialog.findViewById(R.id.choose_sure);
        mChooseSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int year = mChooseDate.getYear();
                // DatePicker months are zero-based, so an index of 2 becomes "3" in the string
                // built below.
                int month = mChooseDate.getMonth();
                int day = mChooseDate.getDayOfMonth();
                int hour = mChooseTime.getCurrentHour();
                int minute = mChooseTime.getCurrentMinute();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Fields are joined without zero padding, so an hour of 9 and a minute of 7 give
                // "9:7"; SimpleDateFormat parsing reads such numbers without needing two digits.
                String s = year + "-" + (month + 1) + "-" + day + " " + hour + ":" + minute;
                // If parsing fails, date keeps this value, the moment the button was pressed, and
                // the event is added at that time.
                Date date = new Date();
                try {
                    date = simpleDateFormat.parse(s);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long mTime = date.getTime();
                Log.d("测试", "测试ss在此" + s);
                Log.d("测试", "测试ss在此" + System.currentTimeMillis());
                CalendarReminderUtils.addCalendarEvent(getActivity(),
                        data01.getTitle(), "", mTime, 10);
                dialog.dismiss();

            }
        });
    }

    /**
     * Edit dialog for an existing record: it prefills the title and icon, lets the user pick a new
     * picture, and on confirm saves the title and icon back to the same record.
     */
    private void add_itemop(Data01 data01) {
        Dialog dialog = LayoutDialogUtil.createDialog(getActivity(), R.layout.add_item);
        ImageView mAddItemIcon = dialog.findViewById(R.id.add_item_icon);
        EditText mAddItemTitle = dialog.findViewById(R.id.add_item_title);
        TextView comp_item_title = dialog.findViewById(R.id.add_item_title01);
        Button mAddItemSure = dialog.findViewById(R.id.add_item_sure);
        comp_item_title.setText("修改项目");
        mAddItemTitle.setText(data01.getTitle());
        // Starting path at the stored icon lets the confirm step tell whether a new picture was
        // picked by comparing the two paths.
        path = data01.getIconpath();
        mAddItemIcon.setImageBitmap(BitmapFactory.decodeFile(data01.getIconpath()));
        mAddItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YYImgSDK.getInstance(getActivity()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                    @Override
                    public void result(boolean yes, String path, List<ImageBean> data) {
                        if (yes && data.size() == 1) {
                            try {
                                // Choosing another picture deletes one picked earlier in this
                                // dialog; the stored icon goes only when the edit is confirmed.
                                if (!MyView.this.path.equals(data01.getIconpath())) {
                                    FileUtils.delete_File(MyView.this.path);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The new picture is copied into app storage under a name made from
                            // the current milliseconds; the copy's path overwrites the callback
                            // parameter and is then stored in the field.
                            path = MyDataApplication.getInstance().saveBitmapToAppFile(BitmapFactory.decodeFile(data.get(0).getImagePath()),
                                    "tempimg", System.currentTimeMillis() + "");
                            MyView.this.path = path;
                            mAddItemIcon.setImageBitmap(BitmapFactory.decodeFile(MyView.this.path));
                        }
                    }
                });
            }

        });
        mAddItemTitle.requestFocus();
        mAddItemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the icon still shows the placeholder drawable its constant state equals the
                // placeholder's, which means no picture has been set.
                if (mAddItemIcon.getDrawable().getCurrent().getConstantState()
                        == getResources().getDrawable(R.drawable.icon_icon).getConstantState()) {
                    ToastUtil.info("图片还没选！");
                } else if ((mAddItemTitle.getText().toString().replace(" ", "")).equals("")) {
                    ToastUtil.warning("标题不能为空！");
                } else {
                    data01.setTitle(mAddItemTitle.getText().toString());
                    // Only when a different picture was chosen is the old stored icon file deleted
                    // and the record pointed at the new copy; otherwise the file is left alone.
                    if (!path.equals(data01.getIconpath())) {
                        try {
                            FileUtils.delete_File(data01.getIconpath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        data01.setIconpath(path);
                    }
                    // The edited record keeps its id and goes through insertData; the list is then
                    // reloaded, rebuilt and pushed to the adapter.
                    MyDataApplication.getInstance().insertData(data01);
                    data01List = MyDataApplication.getInstance().queryAll(Data01.class);
                    init_data();
                    mAdapter.setData(chu_recyle01s, "");
                    dialog.dismiss();
                    ToastUtil.success("修改成功");
                }

            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_view_add:
                additemtips();
                break;
            case R.id.my_view_delete:
                delete_op();
                break;
        }
    }

    private void delete_op() {
        // With nothing checked, only a warning is shown and the loading indicator is dismissed.
        if (idlists.size() == 0) {
            ToastUtil.warning("没有选择删除条目");
            Chu_Loading.getInstance(getActivity()).dismiss();
        } else {
            YYSDK.getInstance().showSure(getActivity(), "删除数据", "是否删除这些勾选的数据？数据删除后不可恢复，请谨慎删除！"
                    , "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Chu_Loading.getInstance(getActivity()).show();
                            // Attached-file paths of the checked records are collected from
                            // data01List before the records are deleted, and records without such
                            // a path are skipped.
                            List<String> list_str = data01List.stream().filter(s -> idlists.contains(s.getId()) && s.getData04() != null).map(s -> s.getData04()).collect(Collectors.toList());
                            for (String str : list_str) {
                                try {
                                    FileUtils.delete_File(str);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // All checked records are removed in one delete whose condition is
                            // that the Id is in idlists.
                            MyDataApplication.getInstance().deleteItem(Data01.class, Data01Dao.Properties.Id.in(idlists));
                            data01List = MyDataApplication.getInstance().queryAll(Data01.class);
                            init_data();
                            // After the delete the selection is cleared and selection mode ends:
                            // the controls are hidden and select-all is unchecked.
                            idlists.clear();
                            mAdapter.setData(chu_recyle01s, false, false);
                            mMyViewAll.setVisibility(View.GONE);
                            mMyViewDelete.setVisibility(View.GONE);
                            mMyViewAll.setChecked(false);
                            // The loading indicator and success toast are dismissed 268 ms later
                            // on the main thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Chu_Loading.getInstance(getActivity()).dismiss();
                                    ToastUtil.success("删除成功");
                                }
                            }, 268);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
        }

    }

    /**
     * Add dialog for a new record: a picture and a non-blank title are both required, and the
     * picture comes through choosepic, which sets the path field.
     */
    private void add_itemop() {
        Dialog dialog = LayoutDialogUtil.createDialog(getActivity(), R.layout.add_item);
        ImageView mAddItemIcon = dialog.findViewById(R.id.add_item_icon);
        EditText mAddItemTitle = dialog.findViewById(R.id.add_item_title);
        Button mAddItemSure = dialog.findViewById(R.id.add_item_sure);
        mAddItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosepic(mAddItemIcon);
            }

        });
        mAddItemTitle.requestFocus();
        mAddItemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAddItemIcon.getDrawable().getCurrent().getConstantState()
                        == getResources().getDrawable(R.drawable.icon_icon).getConstantState()) {
                    ToastUtil.info("图片还没选！");
                } else if ((mAddItemTitle.getText().toString().replace(" ", "")).equals("")) {
                    ToastUtil.warning("标题不能为空！");
                } else {
                    Chu_Loading.getInstance(getActivity()).show();
                    // save_op inserts the record and reloads data01List, so init_data afterward
                    // maps the list that now includes it.
                    save_op(path, mAddItemTitle.getText().toString());
                    init_data();
                    // Adding a record also leaves selection mode and clears any checked ids.
                    mAdapter.setData(chu_recyle01s, false, false);
                    mMyViewAll.setVisibility(View.GONE);
                    mMyViewAll.setChecked(false);
                    mMyViewDelete.setVisibility(View.GONE);
                    idlists.clear();
                    dialog.dismiss();
                    Chu_Loading.getInstance(getActivity()).dismiss();
                }

            }
        });

    }

    /**
     * Builds a new record with the current time, the given title and icon path, and fixed type and
     * author values, then inserts it and reloads data01List; it does not rebuild the rows.
     */
    private void save_op(String path, String title) {
        Data01 data01 = new Data01();
        Date nowDate = new Date();
        data01.setTime(TimeUtils.getCurrentTimeByDate(nowDate));
        data01.setTitle(title);
        data01.setType("个人");
        data01.setAuthor("自己");
        data01.setIconpath(path);
        MyDataApplication.getInstance().insertData(data01);
        data01List = MyDataApplication.getInstance().queryAll(Data01.class);
    }

    /**
     * Checks storage access before opening the add dialog. The check is a direct
     * READ_EXTERNAL_STORAGE check when nowCheckVersion starts with "HW" or "HO", and
     * YYPerUtils.hasSD() otherwise.
     */
    private void additemtips() {
        if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("HO")) {
            if (!YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // A prompt explains the request first; only after confirming are both storage
                // permissions requested, and the dialog opens only if they are granted.
                YYSDK.getInstance().showSure(getActivity(), "是否允许我们获取存储权限", "为了正常使用添加数目中的添加项目图片功能，我们需要获取存储权限",
                        "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        add_itemop();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtil.warning("好吧");
                                    }
                                });
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
            } else {
                add_itemop();
            }
        } else {
            if (YYPerUtils.hasSD()) {
                add_itemop();
            } else {
                // 是否允许我们获取存储权限
                YYSDK.getInstance().showSure(getActivity(), "是否允许我们获取存储权限", "为了正常使用添加数目中的添加项目图片功能，我们需要获取存储权限",
                        "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        add_itemop();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtil.warning("好吧");
                                    }
                                });
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
            }
        }
    }

    /**
     * Picks one image, saves a copy into app storage named after the current milliseconds, stores
     * that copy's path in the path field and loads it into the given ImageView.
     */
    public void choosepic(ImageView image) {
        YYImgSDK.getInstance(getActivity()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean yes, String path, List<ImageBean> data) {
                if (yes) {
                    Log.d("测试", "测试在此1");
                    // Only a single-image result is used; any other count leaves the path field
                    // and the image as they were.
                    if (data.size() == 1) {
                        path = MyDataApplication.getInstance().saveBitmapToAppFile(BitmapFactory.decodeFile(data.get(0).getImagePath()),
                                "tempimg", System.currentTimeMillis() + "");
                        MyView.this.path = path;
                        Glide.with(getActivity()).load(path).into(image);
                    }
                }
            }
        });

    }

    /**
     * Leaves selection mode: the adapter gets the current rows unchecked, both controls are
     * hidden, select-all is unchecked and every checked id is dropped.
     */
    public void bac_op() {

        mAdapter.setData(chu_recyle01s, false, false);
        mMyViewAll.setVisibility(View.GONE);
        mMyViewDelete.setVisibility(View.GONE);
        mMyViewAll.setChecked(false);
        idlists.clear();
    }

    @Override
    public void onBackClick(View view) {

    }

    @Override
    public void onMenuClick(View view) {
        // The thanks toast is shown after the ad finishes, whatever value yes has.
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean yes) {
                ToastUtil.info("感谢支持！");
            }
        });
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar menu icon is hidden when ADSDK.mIsGDT is set or nowCheckVersion starts
        // with "HW", and shown in every other case; this is checked again on each resume.
        if (ADSDK.mIsGDT) {
            mMyViewTitlebar.showIvMenu(false);
        } else {
            Log.d("测试", "测试在此" + ADSDK.nowCheckVersion);
            if (ADSDK.nowCheckVersion.startsWith("HW")) {
                mMyViewTitlebar.showIvMenu(false);
            } else {
                mMyViewTitlebar.showIvMenu(true);
            }
        }
    }
}
