/*
 * Gives typed access to the single message text of the view_tips_loading layout, under a
 * RelativeLayout root. The inflate overloads create the tree and pass it to bind, which either
 * finds the text view and builds the holder or throws with that view's id name.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ViewTipsLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tipsLoadingMsg;

  private ViewTipsLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tipsLoadingMsg) {
    this.rootView = rootView;
    this.tipsLoadingMsg = tipsLoadingMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_tips_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipsLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one lookup, a break can only carry R.id.tips_loading_msg.
    missingId: {
      id = R.id.tips_loading_msg;
      TextView tipsLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tipsLoadingMsg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout.
      return new ViewTipsLoadingBinding((RelativeLayout) rootView, tipsLoadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
