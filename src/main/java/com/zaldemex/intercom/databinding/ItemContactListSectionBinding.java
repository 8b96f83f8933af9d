/*
 * Binds a section row of the contact list, made of a LinearLayout root and a text view for the
 * section index. Both inflate overloads end in bind, and bind either finds that child or throws,
 * so every instance holds a non-null index view.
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

public final class ItemContactListSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSectionIndex;

  private ItemContactListSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSectionIndex) {
    this.rootView = rootView;
    this.tvSectionIndex = tvSectionIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_list_section, parent, false);
    if (attachToParent) {
      // When attachToParent is false, the returned root has no parent, and the caller decides
      // where it goes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_section_index;
      TextView tvSectionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionIndex == null) {
        break missingId;
      }

      // Returning inside the labeled block skips the error path below; control can only fall out
      // of the block through a break.
      return new ItemContactListSectionBinding((LinearLayout) rootView, tvSectionIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
