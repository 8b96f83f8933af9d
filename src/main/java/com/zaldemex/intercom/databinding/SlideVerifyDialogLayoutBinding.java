/*
 * Binds slide_verify_dialog_layout, whose LinearLayout root also serves as container and holds a
 * WebView. inflate creates the root, and bind resolves the WebView, returning an instance only
 * when it exists.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class SlideVerifyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * The only child bind looks up, so web_view is the only id the missing-view message can name.
   */
  @NonNull
  public final WebView webView;

  private SlideVerifyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideVerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_verify_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideVerifyDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      // container and getRoot() are the same object. A root that is not a LinearLayout throws
      // ClassCastException at the cast above, before this lookup runs.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new SlideVerifyDialogLayoutBinding((LinearLayout) rootView, container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
