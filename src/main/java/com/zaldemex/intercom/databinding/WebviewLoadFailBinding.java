/*
 * Gives typed access to the reload text view of the webview_load_fail layout, whose root is a
 * LinearLayout. Inflation creates the tree and passes it to bind, which finds webview_reload_btn
 * by id and either returns the holder or throws with that id's resource name.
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

public final class WebviewLoadFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView webviewReloadBtn;

  private WebviewLoadFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView webviewReloadBtn) {
    this.rootView = rootView;
    this.webviewReloadBtn = webviewReloadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLoadFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLoadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; addView afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.webview_load_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLoadFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one id is checked, so any failure here reports R.id.webview_reload_btn.
    missingId: {
      id = R.id.webview_reload_btn;
      TextView webviewReloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (webviewReloadBtn == null) {
        break missingId;
      }

      // The root is cast, not found by id; a root that is not a LinearLayout throws
      // ClassCastException.
      return new WebviewLoadFailBinding((LinearLayout) rootView, webviewReloadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
