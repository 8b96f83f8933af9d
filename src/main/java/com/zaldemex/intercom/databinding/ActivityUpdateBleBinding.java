/*
 * Holds typed references to the fourteen views of the BLE update layout, including the app's
 * ProgressCircle widget, under a LinearLayout root. inflate builds the tree detached and hands it
 * to bind. bind checks each id in field order and either builds the holder through the private
 * constructor or throws naming the first missing id. Nothing is cached between calls, so each bind
 * call searches the tree afresh.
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
import com.zaldemex.intercom.ui.widget.view.ProgressCircle;

public final class ActivityUpdateBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightUpdateInfoIv;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarLeft;

  @NonNull
  public final RelativeLayout updateAnim;

  @NonNull
  public final TextView updateBleText;

  @NonNull
  public final TextView updateCancelClick;

  @NonNull
  public final ImageView updateDevIsNewsest;

  @NonNull
  public final LinearLayout updateFailureLayout;

  /**
   * Typed as the app's own ProgressCircle, so the layout must declare that class at this id, or
   * the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final ProgressCircle updateProgress;

  @NonNull
  public final TextView updateRestartClick;

  @NonNull
  public final TextView updateStartClick;

  @NonNull
  public final TextView updateState;

  @NonNull
  public final TextView updateSureClick;

  @NonNull
  public final TextView updateVersion;

  /**
   * Private so a holder can only come from bind, which has already rejected null for every
   * argument.
   */
  private ActivityUpdateBleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rightUpdateInfoIv, @NonNull LinearLayout titleBar,
      @NonNull ImageView titleBarLeft, @NonNull RelativeLayout updateAnim,
      @NonNull TextView updateBleText, @NonNull TextView updateCancelClick,
      @NonNull ImageView updateDevIsNewsest, @NonNull LinearLayout updateFailureLayout,
      @NonNull ProgressCircle updateProgress, @NonNull TextView updateRestartClick,
      @NonNull TextView updateStartClick, @NonNull TextView updateState,
      @NonNull TextView updateSureClick, @NonNull TextView updateVersion) {
    this.rootView = rootView;
    this.rightUpdateInfoIv = rightUpdateInfoIv;
    this.titleBar = titleBar;
    this.titleBarLeft = titleBarLeft;
    this.updateAnim = updateAnim;
    this.updateBleText = updateBleText;
    this.updateCancelClick = updateCancelClick;
    this.updateDevIsNewsest = updateDevIsNewsest;
    this.updateFailureLayout = updateFailureLayout;
    this.updateProgress = updateProgress;
    this.updateRestartClick = updateRestartClick;
    this.updateStartClick = updateStartClick;
    this.updateState = updateState;
    this.updateSureClick = updateSureClick;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the returned root
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's root, which bind casts to
    // LinearLayout; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_update_ble, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null, so attachToParent true needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.right_update_info_iv;
      // Each find returns null rather than throwing when the id is absent, and the check below
      // turns that into a jump out of the block.
      ImageView rightUpdateInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (rightUpdateInfoIv == null) {
        break missingId;
      }

      // title_bar and title_bar_left also appear in the channel-setting layout. Each binding
      // searches only its own root, so the shared ids do not clash.
      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_left;
      ImageView titleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeft == null) {
        break missingId;
      }

      id = R.id.update_anim;
      RelativeLayout updateAnim = ViewBindings.findChildViewById(rootView, id);
      if (updateAnim == null) {
        break missingId;
      }

      id = R.id.update_ble_text;
      TextView updateBleText = ViewBindings.findChildViewById(rootView, id);
      if (updateBleText == null) {
        break missingId;
      }

      id = R.id.update_cancel_click;
      TextView updateCancelClick = ViewBindings.findChildViewById(rootView, id);
      if (updateCancelClick == null) {
        break missingId;
      }

      id = R.id.update_dev_is_newsest;
      ImageView updateDevIsNewsest = ViewBindings.findChildViewById(rootView, id);
      if (updateDevIsNewsest == null) {
        break missingId;
      }

      id = R.id.update_failure_layout;
      LinearLayout updateFailureLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateFailureLayout == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressCircle updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_restart_click;
      TextView updateRestartClick = ViewBindings.findChildViewById(rootView, id);
      if (updateRestartClick == null) {
        break missingId;
      }

      id = R.id.update_start_click;
      TextView updateStartClick = ViewBindings.findChildViewById(rootView, id);
      if (updateStartClick == null) {
        break missingId;
      }

      id = R.id.update_state;
      TextView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      id = R.id.update_sure_click;
      TextView updateSureClick = ViewBindings.findChildViewById(rootView, id);
      if (updateSureClick == null) {
        break missingId;
      }

      id = R.id.update_version;
      TextView updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root cast throws
      // ClassCastException for any other root type.
      return new ActivityUpdateBleBinding((LinearLayout) rootView, rightUpdateInfoIv, titleBar,
          titleBarLeft, updateAnim, updateBleText, updateCancelClick, updateDevIsNewsest,
          updateFailureLayout, updateProgress, updateRestartClick, updateStartClick, updateState,
          updateSureClick, updateVersion);
    }
    // getResourceName gives the full name with package and type, for example
    // package:id/update_state when that TextView is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
