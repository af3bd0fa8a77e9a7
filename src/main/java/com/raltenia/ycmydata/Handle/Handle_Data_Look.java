/*
 * Builds two modal input dialogs and reports what the user entered through callbacks. additems
 * shows one text field, optionally prefilled, and passes its text to AdditemsListner.ok or cancle.
 * additem builds one labelled numeric row per hint label. Each row writes its text into the shared
 * static lists when its field loses focus, with "0" standing for an empty row. The confirm button
 * only succeeds once every slot holds something other than "0".
 */
package com.raltenia.ycmydata.Handle;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenia.ycmydata.R;
import com.raltenia.ycmydata.Utils.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Handle_Data_Look {
    /**
     * Callbacks for additems: ok receives the entered text and cancle receives a fixed string when
     * the cancel button is pressed.
     */
    public interface  AdditemsListner{
        void ok(String s);
       void cancle(String s);
    }
    public interface AdditemListner{
        void ok(String s);

    }
    /**
     * hint must not be null, since equals is called on it; an empty hint leaves the field blank.
     */
    public static void additems(Context context, String hint, AdditemsListner additemsListner){

        Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.add_items);
        Button mAddItemsCancle = dialog.findViewById(R.id.add_items_cancle);
        Button mAddItemsOk = dialog.findViewById(R.id.add_items_ok);
        EditText mAddItemsEdit = dialog.findViewById(R.id.add_items_edit);
        if (!hint.equals("")){
            mAddItemsEdit.setText(hint);
        }
        mAddItemsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mAddItemsEdit.getText().toString();
                // Only plain spaces are stripped for this check, so "  " is rejected, while the
                // text passed to ok keeps its spaces: " ab " arrives as " ab ".
                if(s.replace(" ","").equals("")){
                    ToastUtil.warning("没有数据项");
                }else {
                    additemsListner.ok(s);
                    dialog.dismiss();
                }

            }
        });
        mAddItemsCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("取消");
                additemsListner.cancle("取消");
                dialog.dismiss();
            }
        });
    }
    /**
     * One slot per row of the dialog most recently opened by additem; each slot holds that row's
     * text, or "0" while the row is empty.
     */
    private static List<String> lists = new ArrayList<>();
    public static void additem(Context context, String[] hint, AdditemListner additemListner){
        Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.add_item_);
         // A fresh empty list lets addview insert slots by index 0..n-1 for this dialog's rows.
         lists = new ArrayList<>();
        // Back and outside taps are ignored, so the dialog closes only through the sure or cancle
        // button.
        dialog.setCancelable(false);
        LinearLayout l = dialog.findViewById(R.id.add_item__lin01);
        Button sure = dialog.findViewById(R.id.add_item__sure);
        Button cancle = dialog.findViewById(R.id.add_item__cancle);
        for(int i=0;i<hint.length;i++){
            addview(l,context,hint[i],i);
        }
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus fires the focused row's listener, so a value typed there is
                // written to lists before the check below.
                View focused = dialog.getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }
                Log.d("测试", "测试在此" + lists.size() );
                // The size check requires one slot per hint, and the "0" check catches unfilled
                // rows; a row holding a literal 0 also counts as unfilled. Example: hints
                // {"A","B"} with 3 and 5 typed gives lists [3, 5], and ok receives "[3, 5]".
                if(lists.size()==hint.length&&!lists.contains("0")){
                    additemListner.ok(lists.toString());
                    lists.clear();
                    dialog.dismiss();
                }else {
                   ToastUtil.warning("还有数据没填写！");
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not called on cancel; lists keeps its values until the next
                // additem call replaces it.
                dialog.dismiss();
            }
        });


    }
    /**
     * Row i puts the label in the left half and the field in the right half (zero width, weight 1
     * of 2 each), then a 1-pixel divider below.
     */
    private static  void addview(LinearLayout l, Context context, String s, int i){
        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(2);
        LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        TextView t1 = new TextView(context);
        EditText e = new EditText(context);
        t1.setLayoutParams(myLayoutParams);
        e.setLayoutParams(myLayoutParams);
        // The field accepts digits only, so each slot holds a numeric string or "0".
        e.setInputType(InputType.TYPE_CLASS_NUMBER);
        t1.setText(s);
        t1.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        linearLayout.addView(t1);
        linearLayout.addView(e);
        TextView m = new TextView(context);
        m.setHeight(1);
        m.setBackgroundResource(R.color.ma);
        // Rows are added in order i = 0, 1, ..., so this appends; the slot stays "0" until the
        // field loses focus holding text.
        lists.add(i,"0");
        if(i==0){
            // Only the top row's field takes focus at first, so typing starts there.
            e.requestFocus();
        }
        e.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Values are captured only when focus leaves a field, which is why the sure
                // handler clears focus before checking.
                if(!hasFocus){

                    String  s  = e.getText().toString();
                    if(s.isEmpty()||s.equals("")){
                        lists.set(i,"0");

                    }else {
                        lists.set(i,s);
                    }
                    Log.d("测试", "测试在此hh" );
                }
            }
        });
        l.addView(linearLayout);
        l.addView(m);

    }
}
