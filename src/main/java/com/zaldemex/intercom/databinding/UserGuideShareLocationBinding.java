/*
 * Gives typed access to the location-share text and map icon in the user_guide_share_location
 * layout, whose root is a RelativeLayout. Inflation creates the tree and hands it to bind, which
 * finds both views by id and either builds the holder or throws naming the first one missing.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class UserGuideShareLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationShareText;

  @NonNull
  public final ImageView mapIconLocationShareIv;

  private UserGuideShareLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationShareText, @NonNull ImageView mapIconLocationShareIv) {
    this.rootView = rootView;
    this.locationShareText = locationShareText;
    this.mapIconLocationShareIv = mapIconLocationShareIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuideShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuideShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back; attaching by hand requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_guide_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuideShareLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The text is searched first, so if both views are missing the message names
    // location_share_text.
    missingId: {
      id = R.id.location_share_text;
      TextView locationShareText = ViewBindings.findChildViewById(rootView, id);
      if (locationShareText == null) {
        break missingId;
      }

      id = R.id.map_icon_location_share_iv;
      ImageView mapIconLocationShareIv = ViewBindings.findChildViewById(rootView, id);
      if (mapIconLocationShareIv == null) {
        break missingId;
      }

      // The root is cast, not found by id; a root of another type fails with ClassCastException.
      return new UserGuideShareLocationBinding((RelativeLayout) rootView, locationShareText,
          mapIconLocationShareIv);
    }
    // id still holds the value of the failed lookup, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
