/*
 * Binds the header of a group list: a LinearLayout with two LinearLayout entries for creating and
 * for joining a group by code. bind requires both children and checks the create entry first. It
 * throws a NullPointerException naming the first id it cannot find. Inflation through either
 * overload always ends in bind.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ItemCreateGroupListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCreateGroupByCode;

  @NonNull
  public final LinearLayout llJoinGroupByCode;

  private ItemCreateGroupListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreateGroupByCode, @NonNull LinearLayout llJoinGroupByCode) {
    this.rootView = rootView;
    this.llCreateGroupByCode = llCreateGroupByCode;
    this.llJoinGroupByCode = llJoinGroupByCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_group_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null both when the root is not a ViewGroup and when the id is
      // absent, and either case breaks to the error path.
      id = R.id.ll_create_group_by_code;
      LinearLayout llCreateGroupByCode = ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroupByCode == null) {
        break missingId;
      }

      id = R.id.ll_join_group_by_code;
      LinearLayout llJoinGroupByCode = ViewBindings.findChildViewById(rootView, id);
      if (llJoinGroupByCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCreateGroupListHeaderBinding((LinearLayout) rootView, llCreateGroupByCode,
          llJoinGroupByCode);
    }
    // The resource name, not the raw int, goes into the message, so the missing id is readable in
    // a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
