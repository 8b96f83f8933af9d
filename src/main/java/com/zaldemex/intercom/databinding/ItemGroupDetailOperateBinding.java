/*
 * Wraps the item_group_detail_operate layout so callers reach its root row, the operate image and
 * the name text through typed final fields instead of repeated lookups. Both inflate overloads
 * build the view tree and end in bind. bind also accepts a tree inflated elsewhere, checks that
 * each required child exists, and only then calls the private constructor, so a returned instance
 * never holds a null view.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemGroupDetailOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, because bind casts the root rather than
   * looking up a child by id.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final QMUIRadiusImageView ivOperate;

  @NonNull
  public final TextView tvName;

  private ItemGroupDetailOperateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull QMUIRadiusImageView ivOperate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivOperate = ivOperate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and it returns the
    // layout's own root rather than the parent, which bind needs; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_group_detail_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the layout's root is not a
      // LinearLayout.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.iv_operate;
      QMUIRadiusImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGroupDetailOperateBinding((LinearLayout) rootView, itemView, ivOperate,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
