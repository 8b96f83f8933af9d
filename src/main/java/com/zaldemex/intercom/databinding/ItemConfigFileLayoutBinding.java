/*
 * Wraps one inflated config-file item layout so callers can reach its arrow icon and three text
 * views through typed fields instead of repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind resolves each child by id, stops at the first one it cannot
 * find and throws an exception naming it. Otherwise it returns an instance that holds the root and
 * the four children in final fields.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ItemConfigFileLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemConfigFileLayoutBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull TextView tvDetail, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are ignored, and the returned view is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is never asked to attach, because attaching would make it return the parent instead
    // of the item root. The parent only supplies layout params here, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_config_file_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigFileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id variable still names the
    // first child that was not found.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast needs the root to be a QMUIConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemConfigFileLayoutBinding((QMUIConstraintLayout) rootView, ivArrow, tvDetail,
          tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
