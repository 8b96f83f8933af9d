/*
 * Gives typed access to the single LinearLayout child with id ll_add_member_to_group_by_code
 * inside the item_add_member_to_group_list_header layout. inflate creates the views and hands the
 * root to bind. bind returns a binding when that child exists and otherwise throws a
 * NullPointerException with its resource name.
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

public final class ItemAddMemberToGroupListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddMemberToGroupByCode;

  private ItemAddMemberToGroupListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddMemberToGroupByCode) {
    this.rootView = rootView;
    this.llAddMemberToGroupByCode = llAddMemberToGroupByCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMemberToGroupListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMemberToGroupListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a true attachToParent then adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_add_member_to_group_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMemberToGroupListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_add_member_to_group_by_code;
      LinearLayout llAddMemberToGroupByCode = ViewBindings.findChildViewById(rootView, id);
      if (llAddMemberToGroupByCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemAddMemberToGroupListHeaderBinding((LinearLayout) rootView,
          llAddMemberToGroupByCode);
    }
    // There is only one lookup, so id here can only be ll_add_member_to_group_by_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
