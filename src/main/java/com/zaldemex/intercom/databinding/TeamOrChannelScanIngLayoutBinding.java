/*
 * Gives typed access to the two text views of the team_or_channel_scan_ing_layout layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks each view up by id under
 * the root and either builds the holder or throws naming the first id it could not find; the
 * fields are set once and never change.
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

public final class TeamOrChannelScanIngLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTextIngDescribe;

  @NonNull
  public final TextView theModeOfCurrent;

  private TeamOrChannelScanIngLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTextIngDescribe, @NonNull TextView theModeOfCurrent) {
    this.rootView = rootView;
    this.bottomTextIngDescribe = bottomTextIngDescribe;
    this.theModeOfCurrent = theModeOfCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamOrChannelScanIngLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamOrChannelScanIngLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than the
    // parent, and the optional addView attaches it afterwards; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.team_or_channel_scan_ing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamOrChannelScanIngLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is overwritten before each search, so if
    // bottom_text_ing_describe is absent the message names it and the_mode_of_current is never
    // searched.
    missingId: {
      id = R.id.bottom_text_ing_describe;
      TextView bottomTextIngDescribe = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextIngDescribe == null) {
        break missingId;
      }

      id = R.id.the_mode_of_current;
      TextView theModeOfCurrent = ViewBindings.findChildViewById(rootView, id);
      if (theModeOfCurrent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new TeamOrChannelScanIngLayoutBinding((LinearLayout) rootView, bottomTextIngDescribe,
          theModeOfCurrent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
