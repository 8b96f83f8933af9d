/*
 * Binds the contact-list footer, a LinearLayout whose only required child is a text view for a
 * friend count. Inflation always goes through bind, which checks that one child and either returns
 * the binding or throws a NullPointerException naming the absent id.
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

public final class ItemContactListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFriendNumber;

  private ItemContactListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFriendNumber) {
    this.rootView = rootView;
    this.tvFriendNumber = tvFriendNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attaching here would make inflate return
    // the parent; addView below attaches the row when asked.
    View root = inflater.inflate(R.layout.item_contact_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListFooterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the id can only hold tv_friend_number when the error path runs.
    missingId: {
      id = R.id.tv_friend_number;
      TextView tvFriendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNumber == null) {
        break missingId;
      }

      return new ItemContactListFooterBinding((LinearLayout) rootView, tvFriendNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
