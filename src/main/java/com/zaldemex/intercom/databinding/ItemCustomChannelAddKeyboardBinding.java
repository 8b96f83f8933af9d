/*
 * Binds a layout whose root is itself a single TextView, a key of the custom-channel keyboard, so
 * there are no children to look up. bind only checks for null and casts the root.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldemex.intercom.R;

public final class ItemCustomChannelAddKeyboardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCustomChannelAddKeyboardBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomChannelAddKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomChannelAddKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_channel_add_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomChannelAddKeyboardBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this explicit check turns one into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails here with ClassCastException.
    return new ItemCustomChannelAddKeyboardBinding((TextView) rootView);
  }
}
