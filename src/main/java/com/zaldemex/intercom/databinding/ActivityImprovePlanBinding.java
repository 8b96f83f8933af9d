/*
 * Binds the improve plan layout with view binding rather than data binding. bind looks up the text
 * view, the included toolbar and the web container by id, and throws as soon as one is absent. The
 * inflate overloads inflate without attaching and add the view themselves, so bind sees the new
 * root either way.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ActivityImprovePlanBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final TextView addOrExitUserImprove;

  @NonNull
  public final TitleBarLayoutBinding toolbar;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityImprovePlanBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull TextView addOrExitUserImprove, @NonNull TitleBarLayoutBinding toolbar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.addOrExitUserImprove = addOrExitUserImprove;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprovePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprovePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view the inflated root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_improve_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImprovePlanBinding bind(@NonNull View rootView) {
    // id holds the view that could not be found when the block is left early
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; for
    // example, if web_container is absent, the exception message names that resource.
    missingId: {
      id = R.id.add_or_exit_user_improve;
      TextView addOrExitUserImprove = ViewBindings.findChildViewById(rootView, id);
      if (addOrExitUserImprove == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id points at an included layout, so the found view is wrapped in its own
      // binding.
      TitleBarLayoutBinding binding_toolbar = TitleBarLayoutBinding.bind(toolbar);

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView must be a QMUIConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityImprovePlanBinding((QMUIConstraintLayout) rootView, addOrExitUserImprove,
          binding_toolbar, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
