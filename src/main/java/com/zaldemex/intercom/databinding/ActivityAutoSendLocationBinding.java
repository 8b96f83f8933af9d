/*
 * Binds the activity_auto_send_location layout, a LinearLayout root with a right_text TextView and
 * five option rows for 1, 3, 5, 10 and 15 minutes, each row made of a RelativeLayout, an ImageView
 * and a TextView. inflate creates the layout and passes its root to bind. bind looks up all
 * sixteen child views in a fixed order. It either returns a binding that holds them or throws,
 * naming the first id it could not find. The binding keeps no state beyond these final references.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ActivityAutoSendLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightText;

  /**
   * The option fields come in triples per interval (Iv, Rl, Tv) ordered 10, 15, 1, 3, 5, which is
   * the string order of their ids ("select_10" sorts before "select_1_" because digits sort before
   * the underscore), not numeric order.
   */
  @NonNull
  public final ImageView select10MinuteIv;

  @NonNull
  public final RelativeLayout select10MinuteRl;

  @NonNull
  public final TextView select10MinuteTv;

  @NonNull
  public final ImageView select15MinuteIv;

  @NonNull
  public final RelativeLayout select15MinuteRl;

  @NonNull
  public final TextView select15MinuteTv;

  @NonNull
  public final ImageView select1MinuteIv;

  @NonNull
  public final RelativeLayout select1MinuteRl;

  @NonNull
  public final TextView select1MinuteTv;

  @NonNull
  public final ImageView select3MinuteIv;

  @NonNull
  public final RelativeLayout select3MinuteRl;

  @NonNull
  public final TextView select3MinuteTv;

  @NonNull
  public final ImageView select5MinuteIv;

  @NonNull
  public final RelativeLayout select5MinuteRl;

  @NonNull
  public final TextView select5MinuteTv;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument;
   * parameters follow the field order.
   */
  private ActivityAutoSendLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rightText, @NonNull ImageView select10MinuteIv,
      @NonNull RelativeLayout select10MinuteRl, @NonNull TextView select10MinuteTv,
      @NonNull ImageView select15MinuteIv, @NonNull RelativeLayout select15MinuteRl,
      @NonNull TextView select15MinuteTv, @NonNull ImageView select1MinuteIv,
      @NonNull RelativeLayout select1MinuteRl, @NonNull TextView select1MinuteTv,
      @NonNull ImageView select3MinuteIv, @NonNull RelativeLayout select3MinuteRl,
      @NonNull TextView select3MinuteTv, @NonNull ImageView select5MinuteIv,
      @NonNull RelativeLayout select5MinuteRl, @NonNull TextView select5MinuteTv) {
    this.rootView = rootView;
    this.rightText = rightText;
    this.select10MinuteIv = select10MinuteIv;
    this.select10MinuteRl = select10MinuteRl;
    this.select10MinuteTv = select10MinuteTv;
    this.select15MinuteIv = select15MinuteIv;
    this.select15MinuteRl = select15MinuteRl;
    this.select15MinuteTv = select15MinuteTv;
    this.select1MinuteIv = select1MinuteIv;
    this.select1MinuteRl = select1MinuteRl;
    this.select1MinuteTv = select1MinuteTv;
    this.select3MinuteIv = select3MinuteIv;
    this.select3MinuteRl = select3MinuteRl;
    this.select3MinuteTv = select3MinuteTv;
    this.select5MinuteIv = select5MinuteIv;
    this.select5MinuteRl = select5MinuteRl;
    this.select5MinuteTv = select5MinuteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoSendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the root in XML are not applied
    // until a container that later adds the root supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoSendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params while attachment
    // stays under attachToParent; a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_auto_send_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoSendLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are missing only the earliest is reported:
    // with both select_3_minute_iv and select_5_minute_tv absent, the message names
    // select_3_minute_iv because its check comes first.
    missingId: {
      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Each id is stored before its lookup so that a break leaves id holding the view that
      // failed, which the code after the block turns into the message.
      id = R.id.select_10_minute_iv;
      ImageView select10MinuteIv = ViewBindings.findChildViewById(rootView, id);
      if (select10MinuteIv == null) {
        break missingId;
      }

      id = R.id.select_10_minute_rl;
      // findChildViewById's generic result is assigned to the declared type, so a view with this
      // id of another class would throw ClassCastException at the assignment rather than being
      // reported as missing.
      RelativeLayout select10MinuteRl = ViewBindings.findChildViewById(rootView, id);
      if (select10MinuteRl == null) {
        break missingId;
      }

      id = R.id.select_10_minute_tv;
      TextView select10MinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (select10MinuteTv == null) {
        break missingId;
      }

      id = R.id.select_15_minute_iv;
      ImageView select15MinuteIv = ViewBindings.findChildViewById(rootView, id);
      if (select15MinuteIv == null) {
        break missingId;
      }

      id = R.id.select_15_minute_rl;
      RelativeLayout select15MinuteRl = ViewBindings.findChildViewById(rootView, id);
      if (select15MinuteRl == null) {
        break missingId;
      }

      id = R.id.select_15_minute_tv;
      TextView select15MinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (select15MinuteTv == null) {
        break missingId;
      }

      id = R.id.select_1_minute_iv;
      ImageView select1MinuteIv = ViewBindings.findChildViewById(rootView, id);
      if (select1MinuteIv == null) {
        break missingId;
      }

      id = R.id.select_1_minute_rl;
      RelativeLayout select1MinuteRl = ViewBindings.findChildViewById(rootView, id);
      if (select1MinuteRl == null) {
        break missingId;
      }

      id = R.id.select_1_minute_tv;
      TextView select1MinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (select1MinuteTv == null) {
        break missingId;
      }

      id = R.id.select_3_minute_iv;
      ImageView select3MinuteIv = ViewBindings.findChildViewById(rootView, id);
      if (select3MinuteIv == null) {
        break missingId;
      }

      id = R.id.select_3_minute_rl;
      RelativeLayout select3MinuteRl = ViewBindings.findChildViewById(rootView, id);
      if (select3MinuteRl == null) {
        break missingId;
      }

      id = R.id.select_3_minute_tv;
      TextView select3MinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (select3MinuteTv == null) {
        break missingId;
      }

      id = R.id.select_5_minute_iv;
      ImageView select5MinuteIv = ViewBindings.findChildViewById(rootView, id);
      if (select5MinuteIv == null) {
        break missingId;
      }

      id = R.id.select_5_minute_rl;
      RelativeLayout select5MinuteRl = ViewBindings.findChildViewById(rootView, id);
      if (select5MinuteRl == null) {
        break missingId;
      }

      id = R.id.select_5_minute_tv;
      TextView select5MinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (select5MinuteTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds; a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityAutoSendLocationBinding((LinearLayout) rootView, rightText, select10MinuteIv,
          select10MinuteRl, select10MinuteTv, select15MinuteIv, select15MinuteRl,
          select15MinuteTv, select1MinuteIv, select1MinuteRl, select1MinuteTv, select3MinuteIv,
          select3MinuteRl, select3MinuteTv, select5MinuteIv, select5MinuteRl, select5MinuteTv);
    }
    // getResourceName gives package:type/entry text, so the message ends with, for example,
    // id/select_3_minute_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
