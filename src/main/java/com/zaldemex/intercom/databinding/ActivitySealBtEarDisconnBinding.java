/*
 * Gives direct references to the name label and the disconnect button of the
 * activity_seal_bt_ear_disconn layout, whose root is a LinearLayout. Both inflate overloads end in
 * bind, which looks up each required child by id. If any child is absent, bind throws, so a
 * returned binding never holds a null view.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ActivitySealBtEarDisconnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btEarName;

  @NonNull
  public final FrameLayout disConnBtn;

  private ActivitySealBtEarDisconnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btEarName, @NonNull FrameLayout disConnBtn) {
    this.rootView = rootView;
    this.btEarName = btEarName;
    this.disConnBtn = disConnBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealBtEarDisconnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealBtEarDisconnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false inflates against the parent's layout params without attaching, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_seal_bt_ear_disconn, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent; the one-argument overload passes
      // null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealBtEarDisconnBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block while id still holds the missing view's id.
    // For example, if dis_conn_btn is absent, id equals R.id.dis_conn_btn and the message names
    // that resource.
    missingId: {
      id = R.id.bt_ear_name;
      TextView btEarName = ViewBindings.findChildViewById(rootView, id);
      if (btEarName == null) {
        break missingId;
      }

      id = R.id.dis_conn_btn;
      FrameLayout disConnBtn = ViewBindings.findChildViewById(rootView, id);
      if (disConnBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySealBtEarDisconnBinding((LinearLayout) rootView, btEarName, disConnBtn);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
