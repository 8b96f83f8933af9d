/*
 * Binds the fragment_seal_preset layout with plain view binding. It inflates the layout, looks up
 * four required child views by id, and returns an object holding them together with the
 * NestedScrollView root. inflate always inflates with attachToParent false, adds the view to the
 * parent itself when asked, and then hands the root to bind. bind checks each view in turn and
 * stops at the first one missing, naming its resource id in the exception.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class FragmentSealPresetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView displayAll20PublicChannel;

  @NonNull
  public final LinearLayout llLongDistanceContainer;

  @NonNull
  public final RecyclerView rvPublic;

  @NonNull
  public final RecyclerView rvRemote;

  private FragmentSealPresetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView displayAll20PublicChannel,
      @NonNull LinearLayout llLongDistanceContainer, @NonNull RecyclerView rvPublic,
      @NonNull RecyclerView rvRemote) {
    this.rootView = rootView;
    this.displayAll20PublicChannel = displayAll20PublicChannel;
    this.llLongDistanceContainer = llLongDistanceContainer;
    this.rvPublic = rvPublic;
    this.rvRemote = rvRemote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSealPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSealPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seal_preset, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSealPresetBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, any missing view jumps past the return to the error code, with id
    // still holding the id that failed. For example, if rv_public is absent, id is R.id.rv_public
    // when the exception is built.
    missingId: {
      id = R.id.display_all_20_public_channel;
      TextView displayAll20PublicChannel = ViewBindings.findChildViewById(rootView, id);
      if (displayAll20PublicChannel == null) {
        break missingId;
      }

      id = R.id.ll_long_distance_container;
      LinearLayout llLongDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLongDistanceContainer == null) {
        break missingId;
      }

      id = R.id.rv_public;
      RecyclerView rvPublic = ViewBindings.findChildViewById(rootView, id);
      if (rvPublic == null) {
        break missingId;
      }

      id = R.id.rv_remote;
      RecyclerView rvRemote = ViewBindings.findChildViewById(rootView, id);
      if (rvRemote == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a NestedScrollView. Any other view type throws
      // ClassCastException here.
      return new FragmentSealPresetBinding((NestedScrollView) rootView, displayAll20PublicChannel,
          llLongDistanceContainer, rvPublic, rvRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
