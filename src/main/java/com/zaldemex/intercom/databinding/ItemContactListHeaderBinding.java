/*
 * Binds the contact-list header, whose two LinearLayout entries and one marker view must all be
 * present. The inflate overloads create the tree and defer to bind. bind finds the children in a
 * fixed order, my-groups, then new-friend, then the red point, and reports the first missing one
 * by resource name.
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

public final class ItemContactListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyGroups;

  @NonNull
  public final LinearLayout llNewFriend;

  /**
   * Typed as a plain View despite its tv prefix, so callers need a cast to use any TextView
   * methods on it.
   */
  @NonNull
  public final View tvApplyRedPoint;

  private ItemContactListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyGroups, @NonNull LinearLayout llNewFriend,
      @NonNull View tvApplyRedPoint) {
    this.rootView = rootView;
    this.llMyGroups = llMyGroups;
    this.llNewFriend = llNewFriend;
    this.tvApplyRedPoint = tvApplyRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Both inflate overloads reach these checks, so a layout missing any of the three ids fails at
    // inflation rather than at first use.
    missingId: {
      id = R.id.ll_my_groups;
      LinearLayout llMyGroups = ViewBindings.findChildViewById(rootView, id);
      if (llMyGroups == null) {
        break missingId;
      }

      id = R.id.ll_new_friend;
      LinearLayout llNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (llNewFriend == null) {
        break missingId;
      }

      id = R.id.tv_apply_red_point;
      // A View lookup accepts any widget under this id, whereas the LinearLayout lookups above
      // throw ClassCastException for a view of another type.
      View tvApplyRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRedPoint == null) {
        break missingId;
      }

      // The header root itself must be a LinearLayout for this cast to succeed.
      return new ItemContactListHeaderBinding((LinearLayout) rootView, llMyGroups, llNewFriend,
          tvApplyRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
