/*
 * Draws a horizontal line along the bottom edge of each visible child except the last. Each line
 * runs from the list's left padding plus the inset to its right padding minus the inset. Header
 * and footer views count as children too.
 */
package com.zaldemex.intercom.dialog.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIResHelper;

/**
 * Thin separators between the rows of an ItemListBuilder list, inset by padding at both ends.
 */
public class BottomSheetListItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int padding;

    public BottomSheetListItemDecoration(Context context, int padding) {
        this.padding = padding;
        paint.setColor(QMUIResHelper.getAttrColor(context, R.attr.qmui_skin_support_bottom_sheet_separator_color));
        // Half the screen density in pixels, but at least 1: density 3 gives 1.5px, and density
        // 1.5 gives 1px.
        paint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density / 2));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float y = child.getBottom();
            c.drawLine(parent.getPaddingLeft() + padding, y, parent.getWidth() - parent.getPaddingRight() - padding, y, paint);
        }
    }
}
