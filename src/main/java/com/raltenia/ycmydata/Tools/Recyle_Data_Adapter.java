/*
 * Binds a list of Chu_Recyle01 rows to views. Each row shows a title with the keyword highlighted,
 * optional time text, a main image loaded by Glide, an optional second image, and a checkbox used
 * in selection mode. Shared state drives every bind: islong switches selection mode on, positions
 * holds the ticked indexes, and symbol with is_tick holds a pending select-all or select-none. A
 * long press or setData(list, Boolean, boolean) enters selection mode. In that mode a tap toggles
 * the checkbox, whose change listener updates positions and calls checkclick. Outside it, taps go
 * to click01 and the more icon goes to click. Every setData variant replaces the list and redraws
 * all rows.
 */
package com.raltenia.ycmydata.Tools;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.raltenia.ycmydata.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Desc:封装好了单. 双选
 */
public class Recyle_Data_Adapter extends RecyclerView.Adapter<Recyle_Data_Adapter.MyViewHolder> {
    /**
     * Set to true by a long press. In the shown code, only setData(list, Boolean, boolean) sets it
     * again.
     */
    private boolean islong = false;
    /**
     * Stores indexes rather than items, so they refer to whatever list is current.
     */
    private Set<Integer> positions = new HashSet<>();
    private List<Chu_Recyle01> itemlists;
    private Context context;
    /**
     * false means the next full bind applies is_tick to every row; it turns back to true once the
     * last row is bound or a row is ticked by hand.
     */
    private boolean symbol = true;
    /**
     * The value forced onto every checkbox while symbol is false.
     */
    private boolean is_tick;

    public void setClick(onChu_Recyle01Listner onChu_Recyle01Listner) {
        this.onChu_Recyle01Listner = onChu_Recyle01Listner;
    }

    /**
     * Text marked red in titles. A null or empty keyword turns highlighting off.
     */
    private String keyword;
    private onChu_Recyle01Listner onChu_Recyle01Listner;

    /**
     * Keeps the caller's list reference and does not copy it.
     */
    public Recyle_Data_Adapter(Context context, List<Chu_Recyle01> itemlists) {
        this.itemlists = itemlists;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyle_data, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.setTextViewContent(itemlists.get(position), keyword);
        holder.mRecyleDataImg.setVisibility(View.VISIBLE);
        // Marks the holder as not recyclable, so it is not handed to another position.
        holder.setIsRecyclable(false);
        Glide.with(context).load(itemlists.get(position).getImg1()).into(holder.mRecyleDataImg);

        if (islong) {
            holder.mRecyleDataCheck01.setVisibility(View.VISIBLE);
            // When symbol is false, is_tick overrides positions until the last index is bound. For
            // example, with 5 rows after setData(list, true), rows 0 to 4 are checked, and binding
            // row 4 sets symbol back to true.
            if (symbol) {
                if (positions != null) {
                    if (positions.contains(position))
                        holder.mRecyleDataCheck01.setChecked(true);
                    else holder.mRecyleDataCheck01.setChecked(false);
                }
            } else {
                holder.mRecyleDataCheck01.setChecked(is_tick);
                if (position == itemlists.size() - 1)
                    symbol = true;
            }


        } else {
            holder.mRecyleDataCheck01.setVisibility(View.GONE);
        }
        // A second image equal to Integer 0 hides the more icon. Any other value is loaded into
        // it.
        if (itemlists.get(position).getImg2().equals(0)) {
            holder.mRecyleDataMore.setVisibility(View.GONE);
            Log.d("测试", "测试在此duim1");
        } else {

            Glide.with(context).load(itemlists.get(position).getImg2()).into(holder.mRecyleDataMore);
        }
        // Enters selection mode, clears all ticks and redraws so every checkbox appears. symbol is
        // reset only when a listener is set. Returning false leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                islong = true;
                positions.clear();
                notifyDataSetChanged();
                if (onChu_Recyle01Listner != null) {
                    symbol = true;
                    onChu_Recyle01Listner.longclick();
                }
                return false;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the checkbox here triggers its change listener below, which does the
                // bookkeeping.
                if (islong) {

                    if (holder.mRecyleDataCheck01.isChecked()) {
                        holder.mRecyleDataCheck01.setChecked(false);
                    } else {
                        holder.mRecyleDataCheck01.setChecked(true);
                    }

                } else {
                    onChu_Recyle01Listner.click01(position);
                }

            }
        });
        // positions is updated only when a listener is set. Setting symbol true means a manual
        // tick ends any pending forced select-all or select-none.
        holder.mRecyleDataCheck01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (onChu_Recyle01Listner != null) {
                    onChu_Recyle01Listner.checkclick(b, position);
                    symbol = true;
                    if (b) {
                        positions.add(position);
                    } else {
                        positions.remove(position);
                    }
                }
            }
        });
        holder.mRecyleDataMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more icon responds only outside selection mode.
                if (onChu_Recyle01Listner != null && !islong) {
                    onChu_Recyle01Listner.click(position, view);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemlists.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        //初始化自定义布局
        private CheckBox mRecyleDataCheck01;
        private ImageView mRecyleDataImg;
        private TextView mRecyleDataTitle;
        private TextView mRecyleDataTime;
        private ImageView mRecyleDataMore;


        public MyViewHolder(View inflate) {
            super(inflate);
            mRecyleDataCheck01 = inflate.findViewById(R.id.recyle_data_check01);
            mRecyleDataImg = inflate.findViewById(R.id.recyle_data_img);
            mRecyleDataTitle = inflate.findViewById(R.id.recyle_data_title);
            mRecyleDataTime = inflate.findViewById(R.id.recyle_data_time);
            mRecyleDataMore = inflate.findViewById(R.id.recyle_data_more);
        }

        /**
         * Replaces every occurrence of keyword in t1 with a red font tag and renders the result as
         * HTML. For example, t1 "abcab" with keyword "ab" shows both "ab" in red. Any other markup
         * in t1 is parsed as HTML too.
         */
        public void setTextViewContent(Chu_Recyle01 content, String keyword) {
            String t1 = content.getT1();
            if (TextUtils.isEmpty(keyword)) {
                mRecyleDataTitle.setText(t1);
            } else {
                String desMsg = t1.replace(keyword, "<font color='#FF0000'>" + keyword + "</font>");
                mRecyleDataTitle.setText(Html.fromHtml(desMsg));
            }
            // An empty t2 hides the time view. Nothing in this method makes it visible again.
            if (content.getT2().equals("") || content.getT2().isEmpty()) {
                mRecyleDataTime.setVisibility(View.GONE);
            } else {
                mRecyleDataTime.setText(content.getT2());
            }

        }
    }

    /**
     * 为了筛选用的
     */
    public void setData(List<Chu_Recyle01> newList1, String a) {
        // Sets the keyword for highlighting and swaps the list, leaving positions untouched.
        keyword = a;
        this.itemlists = newList1;
        notifyDataSetChanged();
    }

    /**
     * 仅单独更新
     */
    public void setData(List<Chu_Recyle01> newList1, Integer a) {
        // notifyDataSetChanged redraws every row, which already covers the single-item notice
        // before it.
        this.itemlists = newList1;
        notifyItemChanged(a);
        notifyDataSetChanged();
    }

    /**
     * click comes from the more icon with its view, click01 from a plain tap, longclick from a
     * long press, and checkclick from each checkbox change.
     */
    public interface onChu_Recyle01Listner {
        void click(int i, View view);

        void click01(int i);

        void longclick();

        void checkclick(boolean a, int i);

    }

    /**
     * 修改选中状态时候使用
     *
     * @param longb    是否是长按出来的选择
     */
    public void setData(List<Chu_Recyle01> newList1, Boolean longb, boolean is_tick) {
        // Leaves symbol unchanged, so when symbol is true the rows take their checks from
        // positions. positions becomes 0 to n-1 for true, or is cleared for false.
        this.islong = longb;
        this.is_tick = is_tick;

        if (is_tick) {
            for (int p = 0; p < newList1.size(); p++) {
                positions.add(p);
            }
        } else
            positions.clear();
        this.itemlists = newList1;

        notifyDataSetChanged();
    }

    /**
     * @param is_tick  ture-全选 flase-全部不选
     */
    public void setData(List<Chu_Recyle01> newList1, boolean is_tick) {
        this.is_tick = is_tick;
        // Setting symbol false makes the next full bind force is_tick on every row. positions is
        // updated as well, so binds after that agree.
        symbol = false;
        this.itemlists = newList1;
        if (is_tick) {
            for (int p = 0; p < itemlists.size(); p++) {
                positions.add(p);
            }
        } else
            positions.clear();
        notifyDataSetChanged();
    }


}
