/*
 * Holds the root RelativeLayout and one TextView of a user guide layout. bind casts the root,
 * looks up the single child, and throws naming its id if it is absent.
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

public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView userGuideIGet;

  private ActivityUserGuideBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootView, @NonNull TextView userGuideIGet) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.userGuideIGet = userGuideIGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; id then holds its resource id.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before the child
      // lookup runs.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.user_guide_i_get;
      TextView userGuideIGet = ViewBindings.findChildViewById(rootView, id);
      if (userGuideIGet == null) {
        break missingId;
      }

      // The cast root is passed twice, so getRoot and the rootView field return the same view.
      return new ActivityUserGuideBinding(rootView_, rootView_, userGuideIGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
