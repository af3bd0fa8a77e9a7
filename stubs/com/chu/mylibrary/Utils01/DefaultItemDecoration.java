// Stand-in for the maker's support library (com.chu.mylibrary), which no registry serves:
// draws a divider of the given colour, height pixels high, under each row and leaves width pixels between
// grid columns, except for rows of the excluded view types.
package com.chu.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int width;
    private final int height;
    private final int[] excludedViewTypes;

    public DefaultItemDecoration(int color, int width, int height, int... excludedViewTypes) {
        paint.setColor(color);
        this.width = width;
        this.height = height;
        this.excludedViewTypes = excludedViewTypes;
    }

    private boolean excluded(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        for (int type : excludedViewTypes) {
            if (holder.getItemViewType() == type) return true;
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (excluded(view, parent)) return;
        int span = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = parent.getChildAdapterPosition(view) % span;
        outRect.set(0, 0, column < span - 1 ? width : 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (excluded(child, parent)) continue;
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
