/*
 * Binds a one-view layout whose root is an ImageView, the keyboard's delete key. With no children,
 * the binding is just a typed handle on the root, obtained through inflate or bind.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldemex.intercom.R;

public final class ItemCustomChannelAddKeyboardDelBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemCustomChannelAddKeyboardDelBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomChannelAddKeyboardDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomChannelAddKeyboardDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and binding are separate steps, so bind can also wrap a view inflated elsewhere,
    // as long as it is an ImageView.
    View root = inflater.inflate(R.layout.item_custom_channel_add_keyboard_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomChannelAddKeyboardDelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check: a root that is not an ImageView throws ClassCastException.
    return new ItemCustomChannelAddKeyboardDelBinding((ImageView) rootView);
  }
}
