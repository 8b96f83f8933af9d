/*
 * Holds direct references to the eight required child views of the fragment_user_auth_permission
 * layout, whose root must be a LinearLayout. The inflate overloads build the view tree and hand
 * its root to bind. bind looks up each child by id in a fixed order, then either returns a binding
 * holding them all or throws naming the first id not found. Callers then reach the views through
 * the public fields and the root through getRoot.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * Instances come only from bind, which passes a view to the private constructor only after
 * checking it is non-null, so every field is non-null once an object exists.
 */
public final class FragmentUserAuthPermissionBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final QMUIRoundButton btnExit;

  @NonNull
  public final AppCompatCheckBox cbAgreementUserPrivacy;

  @NonNull
  public final AppCompatCheckBox cbImprove;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llImprove;

  @NonNull
  public final QMUISpanTouchFixTextView tvJoinUserImprovePlan;

  @NonNull
  public final QMUISpanTouchFixTextView tvReadAndAgreeUserPrivacy;

  private FragmentUserAuthPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnAgree, @NonNull QMUIRoundButton btnExit,
      @NonNull AppCompatCheckBox cbAgreementUserPrivacy, @NonNull AppCompatCheckBox cbImprove,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llImprove,
      @NonNull QMUISpanTouchFixTextView tvJoinUserImprovePlan,
      @NonNull QMUISpanTouchFixTextView tvReadAndAgreeUserPrivacy) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.cbAgreementUserPrivacy = cbAgreementUserPrivacy;
    this.cbImprove = cbImprove;
    this.llAgreement = llAgreement;
    this.llImprove = llImprove;
    this.tvJoinUserImprovePlan = tvJoinUserImprovePlan;
    this.tvReadAndAgreeUserPrivacy = tvReadAndAgreeUserPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAuthPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters of the layout's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAuthPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, and attaching is then done by hand below. If attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_auth_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAuthPermissionBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    // For example, if btnAgree was found but btnExit is absent, id equals R.id.btnExit when the
    // message is built.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Lookups run in
    // field order, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.btnAgree;
      QMUIRoundButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnExit;
      QMUIRoundButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cbAgreementUserPrivacy;
      AppCompatCheckBox cbAgreementUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementUserPrivacy == null) {
        break missingId;
      }

      id = R.id.cbImprove;
      AppCompatCheckBox cbImprove = ViewBindings.findChildViewById(rootView, id);
      if (cbImprove == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_improve;
      LinearLayout llImprove = ViewBindings.findChildViewById(rootView, id);
      if (llImprove == null) {
        break missingId;
      }

      id = R.id.tvJoinUserImprovePlan;
      QMUISpanTouchFixTextView tvJoinUserImprovePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinUserImprovePlan == null) {
        break missingId;
      }

      id = R.id.tvReadAndAgreeUserPrivacy;
      QMUISpanTouchFixTextView tvReadAndAgreeUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAndAgreeUserPrivacy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentUserAuthPermissionBinding((LinearLayout) rootView, btnAgree, btnExit,
          cbAgreementUserPrivacy, cbImprove, llAgreement, llImprove, tvJoinUserImprovePlan,
          tvReadAndAgreeUserPrivacy);
    }
    // This is reached only when a required child is absent. The name has the form
    // "package:id/entry", for example "com.zaldemex.intercom:id/btnExit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
