/*
 * Shows a flat list of row models in a RecyclerView, with an optional header view first and an
 * optional footer view last. Each position maps to a row index by subtracting the header slot.
 * Rows are built in code by VH.create and refilled on every bind. setData, setTextColor and
 * setCheckedIndex all rebind everything through notifyDataSetChanged, and a click reports the
 * row's list index and model to one listener.
 */
package com.zaldemex.intercom.dialog.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an ItemListBuilder dialog, between an optional header and footer: icon, text (and
 * detail), red dot, and a check mark on the checked row when the list wants one.
 */
public class BottomSheetListAdapter extends RecyclerView.Adapter<BottomSheetListAdapter.VH> {

    /**
     * View types are chosen by position alone: a header takes position 0, then a footer takes the
     * last position, and every other position is a row.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_ITEM = 3;

    public interface OnItemClickListener {
        void onClick(VH itemHolder, int position, BottomSheetListItemModel model);
    }

    /**
     * When needRightMark is false, no row shows the check mark, whatever checkedIndex is.
     */
    private final boolean needRightMark;
    private final boolean gravityCenter;
    /**
     * -1 means no shared row background; a row whose model has its own background uses that
     * instead.
     */
    private final int itemBackgroundResource;
    private final Typeface itemTypeface;
    private int textColor = Color.BLACK;
    private View header;
    private View footer;
    /**
     * The adapter's own list: setData clears it and copies the elements in, so later edits to the
     * caller's list show only after setData runs again; a null list throws.
     */
    private final List<BottomSheetListItemModel> items = new ArrayList<>();
    private int checkedIndex = -1;
    private OnItemClickListener onItemClickListener;

    public BottomSheetListAdapter(boolean needRightMark, boolean gravityCenter, int itemBackgroundResource, Typeface itemTypeface) {
        this.needRightMark = needRightMark;
        this.gravityCenter = gravityCenter;
        this.itemBackgroundResource = itemBackgroundResource;
        this.itemTypeface = itemTypeface;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    public void setData(View header, View footer, List<BottomSheetListItemModel> items) {
        this.header = header;
        this.footer = footer;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Marks the row at this list index (not counting the header); -1 marks none.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0) {
            return TYPE_HEADER;
        }
        // With a header, a footer and no rows, the count is 2, so position 0 is the header and
        // position 1 the footer; the header is checked first, so it keeps position 0.
        if (footer != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Example: a header, 3 rows and a footer give 5 positions: 0 is the header, 1 to 3 are rows 0
     * to 2, and 4 is the footer.
     */
    @Override
    public int getItemCount() {
        return items.size() + headerCount() + (footer == null ? 0 : 1);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the views passed to setData and leave the VH fields null,
        // which is why onBindViewHolder returns early for them.
        if (viewType == TYPE_HEADER) {
            return new VH(header);
        }
        if (viewType == TYPE_FOOTER) {
            return new VH(footer);
        }
        return VH.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        // Rows start after the header slot, so position 1 is row 0 when a header exists.
        int index = position - headerCount();
        BottomSheetListItemModel model = items.get(index);
        holder.text.setText(model.text);
        holder.text.setTypeface(itemTypeface);
        // Every property is set on each bind, including the hidden and cleared cases, because a
        // recycled holder still carries the previous row's values; a model colour of 0 falls back
        // to the adapter's textColor.
        holder.text.setTextColor(model.textColor != 0 ? model.textColor : textColor);
        holder.text.setGravity(gravityCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
        holder.detail.setText(model.detailText);
        // Only null hides the detail line; an empty string keeps an empty second line visible.
        holder.detail.setVisibility(model.detailText == null ? View.GONE : View.VISIBLE);
        // A Drawable takes precedence over a resource id, and resource id 0 means no icon.
        if (model.image != null) {
            holder.icon.setImageDrawable(model.image);
            holder.icon.setVisibility(View.VISIBLE);
        } else if (model.imageRes != 0) {
            holder.icon.setImageResource(model.imageRes);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.redPoint.setVisibility(model.redPoint ? View.VISIBLE : View.GONE);
        holder.mark.setVisibility(needRightMark && index == checkedIndex ? View.VISIBLE : View.GONE);
        if (model.background != null) {
            holder.itemView.setBackground(model.background);
        } else if (itemBackgroundResource != -1) {
            holder.itemView.setBackgroundResource(itemBackgroundResource);
        } else {
            holder.itemView.setBackground(null);
        }
        // A disabled row is not enabled, so its click listener does not fire, and it is drawn at
        // half opacity.
        holder.itemView.setEnabled(!model.disabled);
        holder.itemView.setAlpha(model.disabled ? 0.5f : 1f);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because rows can
            // shift after binding. NO_POSITION (-1) or a header slot gives a value below 0 and is
            // ignored, and so does any value at or past the row count.
            int at = holder.getAdapterPosition() - headerCount();
            if (onItemClickListener != null && at >= 0 && at < items.size()) {
                onItemClickListener.onClick(holder, at, items.get(at));
            }
        });
    }

    public static class VH extends RecyclerView.ViewHolder {
        TextView text;
        TextView detail;
        ImageView icon;
        View redPoint;
        ImageView mark;

        VH(View itemView) {
            super(itemView);
        }

        /**
         * Builds a row in code: a 24dp icon, then a text column with weight 1 that takes the width
         * left after the fixed-size views, then an 8dp red dot and a 20dp check mark, all at least
         * 56dp high.
         */
        static VH create(Context context) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(UIUtils.dp2px(56));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VH vh = new VH(row);
            vh.icon = new ImageView(context);
            row.addView(vh.icon, new LinearLayout.LayoutParams(UIUtils.dp2px(24), UIUtils.dp2px(24)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            vh.text = new TextView(context);
            vh.text.setTextSize(16);
            vh.detail = new TextView(context);
            vh.detail.setTextSize(12);
            vh.detail.setTextColor(ContextCompat.getColor(context, R.color.lite_dialog_subtitle_color));
            texts.addView(vh.text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            texts.addView(vh.detail, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textParams.setMarginStart(UIUtils.dp2px(8));
            row.addView(texts, textParams);
            vh.redPoint = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            vh.redPoint.setBackground(dot);
            row.addView(vh.redPoint, new LinearLayout.LayoutParams(UIUtils.dp2px(8), UIUtils.dp2px(8)));
            vh.mark = new ImageView(context);
            vh.mark.setImageResource(R.drawable.check_select);
            row.addView(vh.mark, new LinearLayout.LayoutParams(UIUtils.dp2px(20), UIUtils.dp2px(20)));
            return vh;
        }
    }
}
