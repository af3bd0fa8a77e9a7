/*
 * RecyclerView adapter for Chu_Recyle01 rows, each showing a getT1 title, an optional second text,
 * optional leading and trailing images loaded with Glide, and a checkbox. Setters store display
 * options (keyword highlight, remembered checked positions, row height, title colours) and call
 * notifyDataSetChanged so that onBindViewHolder applies them again. Row taps go to
 * onChu_Recyle01Listner and trailing-image taps go to OnChu_Recyle01ImgListner. A long press sets
 * islong, which suppresses row clicks until a setData call passing islong false clears it.
 */
package com.raltenia.ycmydata.Tools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.raltenia.ycmydata.R;

import java.util.List;

public class Chu_Recyle_Adapter01 extends RecyclerView.Adapter<Chu_Recyle_Adapter01.MyViewHolder> {
    /**
     * Kept by reference; setData swaps it, and getItemCount reads its size.
     */
    private List<Chu_Recyle01> itemlists;
    private OnChu_Recyle01ImgListner onChuRecyle01ImgListner;
    private Context context;
    private int drawable;
    private onChu_Recyle01Listner onChu_Recyle01Listner;
    /**
     * islong true stops row clicks, is_add shows or hides the leading image, and is_tick is handed
     * to the holder on each bind.
     */
    private boolean islong = false, is_add = true,is_tick;
    private String keyword;
    private List<Integer> positions;
    /**
     * Height in dp; null or 0 keeps the layout's own height.
     */
    private Integer linsize;//自定义LIN1高度
    private ColorStateList textcolor;


    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> itemlists, boolean is_add, int drawable) {
        this.is_add = is_add;
        this.itemlists = itemlists;
        this.context = context;
        this.drawable = drawable;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chu_recyle01, parent, false);
        return new MyViewHolder(itemView);
    }

    public interface OnChu_Recyle01ImgListner {
        void click(int p);
    }

    //设置记住状态
    public void set_remember(List<Integer> positions) {
        // Checked states are restored from positions on every bind: holders are not recycled, so a
        // row bound again starts unchecked.
        this.positions = positions;
        notifyDataSetChanged();

    }

    //设置手动设置linerlayout高度
    public void set_linsize(Integer size) {
        linsize = size;
        notifyDataSetChanged();
    }

    //设置标题文字颜色：按下时为 pressed，平时为 normal，与背景的按下状态同步
    public void textcolor(int pressed, int normal) {
        // The first matching state set wins, so the pressed entry must come before the empty
        // default. Example: textcolor(WHITE, BLACK) gives white while pressed and black otherwise.
        textcolor = new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressed, normal});
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.setTextViewContent(itemlists.get(position), drawable, islong,is_tick,keyword,is_add);
        if (textcolor != null) {
            holder.mChuRecyle01T1.setTextColor(textcolor);
        }
        // A non-recyclable holder is not put back in the pool for another position, so listeners
        // and visibility set here stay with this row.
        holder.setIsRecyclable(false);//禁止复用
        //如果有手动设置的高度就以手动为主
        if(linsize!=null&&linsize!=0){
            // Example: linsize 50 on a screen with density 2.0 gives 100 px; the cast drops any
            // fraction.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (linsize * context.getResources().getDisplayMetrics().density));
            holder.mChuRecyle01Lin1.setLayoutParams(params);
        }
        if(is_add){
            holder.mChuRecyle01Img1.setVisibility(View.VISIBLE);
            //Img1 等于 0 表示没有图标，不加载
            if (!itemlists.get(position).getImg1().equals(0)) {
                Glide.with(context).load(itemlists.get(position).getImg1()).into(holder.mChuRecyle01Img1);
            }
        }else {
            holder.mChuRecyle01Img1.setVisibility(View.GONE);
        }

        //实现记忆功能
        if (positions != null) {
            if (positions.contains(position)) {
                holder.mChuRecyle01Check01.setChecked(true);
            } else {
                holder.mChuRecyle01Check01.setChecked(false);
            }
        }
        //如果Img2等于0就不显示了，因为设置Img2==0，则没有这个按钮
        if (itemlists.get(position).getImg2().equals(0)) {
            holder.mChuRecyle01Img2.setVisibility(View.GONE);
            Log.d("测试", "测试在此duim1");
        } else {
            Glide.with(context).load(itemlists.get(position).getImg2()).into(holder.mChuRecyle01Img2);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Set before notifying so that the rebind and later clicks see it; only the
                // setData overload that takes islong resets it.
                islong = true;
                notifyDataSetChanged();
                if (onChu_Recyle01Listner != null) {
                    onChu_Recyle01Listner.longclick();
                }

                // Returning false leaves the long press unconsumed, so the view's click may still
                // fire on release; it is ignored only if islong is still true at that moment.
                return false;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!islong) {
                    if (onChu_Recyle01Listner != null) {
                        // position is captured at bind time and stays current because every data
                        // change in this adapter calls notifyDataSetChanged.
                        onChu_Recyle01Listner.click(position);
                    }
                }
            }
        });
        holder.mChuRecyle01Check01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onChu_Recyle01Listner != null) {
                    onChu_Recyle01Listner.checkclick(isChecked, position);
                }
            }
        });
        holder.mChuRecyle01Img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChuRecyle01ImgListner != null) {
                    onChuRecyle01ImgListner.click(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemlists.size();
    }


    public interface onChu_Recyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean b, int position);
    }

    public void setImgClick(OnChu_Recyle01ImgListner listner) {
        onChuRecyle01ImgListner = listner;
    }


    public void setClick(onChu_Recyle01Listner listner) {
        onChu_Recyle01Listner = listner;
    }

    /**
     * keyword, islong and positions keep their current values.
     */
    public void setData(List<Chu_Recyle01> list, boolean is_tick) {
        this.is_tick=is_tick;
        itemlists = list;
        notifyDataSetChanged();
    }
    //文字高亮,keyword就是你要搜索的内容
    public void setData(List<Chu_Recyle01> list, String keyword) {
        this.keyword =keyword;
        itemlists = list;
        notifyDataSetChanged();
    }

    /**
     * The boxed islong is unboxed on assignment, so passing null throws.
     */
    public void setData(List<Chu_Recyle01> list, Boolean islong, boolean is_tick) {
        this.islong = islong;
        this.is_tick=is_tick;
        itemlists = list;
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private CheckBox mChuRecyle01Check01;
        private ImageView mChuRecyle01Img1;
        private TextView mChuRecyle01T1;
        private TextView mChuRecyle01T2;
        private ImageView mChuRecyle01Img2;
        private LinearLayout mChuRecyle01Lin1;

        public MyViewHolder(View itemView) {
            super(itemView);
            mChuRecyle01Check01 = itemView.findViewById(R.id.chu_recyle01_check_01);
            mChuRecyle01Img1 = itemView.findViewById(R.id.chu_recyle01_img1);
            mChuRecyle01T1 = itemView.findViewById(R.id.chu_recyle01_t1);
            mChuRecyle01T2 = itemView.findViewById(R.id.chu_recyle01_t2);
            mChuRecyle01Img2 = itemView.findViewById(R.id.chu_recyle01_img2);
            mChuRecyle01Lin1 = itemView.findViewById(R.id.chu_recyle01_lin1);

        }

        /**
         * Of these arguments, only chu_recyle, drawable and keyword affect the views.
         */
        public void setTextViewContent(Chu_Recyle01 chu_recyle, int drawable, boolean islong,boolean is_tick,String keyword,boolean is_add) {
            String s = chu_recyle.getT1();
            if(TextUtils.isEmpty(keyword)){
                //默认是显示全部文字，不设置high
                mChuRecyle01T1.setText(s);
            }else{
                //设置high
                s = s.replace(keyword, "<font color='#FF0000'>" + keyword + "</font>");
                mChuRecyle01T1.setText(Html.fromHtml(s));
            }


            //如果是空的自动隐藏
            if (chu_recyle.getT2().equals("")||chu_recyle.getT2().isEmpty()) {
                mChuRecyle01T2.setVisibility(View.GONE);
            } else {
                mChuRecyle01T2.setText(chu_recyle.getT2());
            }
            // The same drawable serves as the row background and as the trailing image's
            // background.
            mChuRecyle01Lin1.setBackgroundResource(drawable);
            mChuRecyle01Img2.setBackgroundResource(drawable);
        }
    }

}
