/*
 * Holds typed references to six buttons and the root ConstraintLayout of a test layout. inflate
 * creates the view tree detached and passes it to bind, which looks up each button by id and
 * throws naming the first one missing. The root is not looked up; it is cast and stored twice, as
 * rootView and as main.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ActivityTestDaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button add5pro;

  @NonNull
  public final Button delete;

  /**
   * The same object as rootView, not a separate child: bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button query;

  @NonNull
  public final Button queryByGid;

  @NonNull
  public final Button update;

  private ActivityTestDaoBinding(@NonNull ConstraintLayout rootView, @NonNull Button add,
      @NonNull Button add5pro, @NonNull Button delete, @NonNull ConstraintLayout main,
      @NonNull Button query, @NonNull Button queryByGid, @NonNull Button update) {
    this.rootView = rootView;
    this.add = add;
    this.add5pro = add5pro;
    this.delete = delete;
    this.main = main;
    this.query = query;
    this.queryByGid = queryByGid;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_test_dao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDaoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_5pro;
      Button add5pro = ViewBindings.findChildViewById(rootView, id);
      if (add5pro == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root serves as main directly, with no lookup, so this step adds nothing to the
      // missing-id check. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.query;
      Button query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.query_by_gid;
      Button queryByGid = ViewBindings.findChildViewById(rootView, id);
      if (queryByGid == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // rootView is cast again here, so both constructor arguments end up as the same instance.
      return new ActivityTestDaoBinding((ConstraintLayout) rootView, add, add5pro, delete, main,
          query, queryByGid, update);
    }
    // Reached only after a break, so id belongs to the first missing button, for example
    // R.id.delete when add and add_5pro were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
