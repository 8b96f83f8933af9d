/*
 * Inflates the config-file detail list row and gives callers typed references to its divider view
 * and five text views, so the row can be filled without looking views up by hand. Both inflate
 * overloads lead into bind, which resolves each view by id in a fixed order and either builds the
 * binding or stops at the first view it cannot find. The root must be a QMUIConstraintLayout,
 * because bind casts it to that type.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class LiteConfigFileDetailListItemBinding implements ViewBinding {
    private final QMUIConstraintLayout rootView;

    public final View line;

    public final TextView tvDetail1;

    public final TextView tvDetail2;

    public final TextView tvNumber;

    public final TextView tvTitle1;

    public final TextView tvTitle2;

    /**
     * Private, so every instance comes from bind, and every field it receives has already been
     * checked to be non-null.
     */
    private LiteConfigFileDetailListItemBinding(QMUIConstraintLayout rootView, View line, TextView tvDetail1,
            TextView tvDetail2, TextView tvNumber, TextView tvTitle1, TextView tvTitle2) {
        this.rootView = rootView;
        this.line = line;
        this.tvDetail1 = tvDetail1;
        this.tvDetail2 = tvDetail2;
        this.tvNumber = tvNumber;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    public static LiteConfigFileDetailListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiteConfigFileDetailListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent without adding the view, so bind always receives the row root itself. With the
        // one-argument overload, parent is null and attachToParent is false, so addView is never
        // reached.
        View root = inflater.inflate(R.layout.lite_config_file_detail_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LiteConfigFileDetailListItemBinding bind(View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Lookups stop at the first null. For example, if tv_detail2 is absent, id still holds
        // R.id.tv_detail2 when the block is left, so the exception names that view, and tv_number
        // and the later views are never tried.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_detail1;
            TextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail1 == null) {
                break missingId;
            }

            id = R.id.tv_detail2;
            TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail2 == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a view whose root is not a
            // QMUIConstraintLayout, even when all six ids are found.
            return new LiteConfigFileDetailListItemBinding((QMUIConstraintLayout) rootView, line,
                    tvDetail1, tvDetail2, tvNumber, tvTitle1, tvTitle2);
        }
        // getResourceName turns the numeric id back into its full resource name, so the message
        // reads as a layout name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
