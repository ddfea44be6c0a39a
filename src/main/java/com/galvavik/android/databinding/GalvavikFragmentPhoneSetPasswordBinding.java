/*
 * Binds the galvavik_fragment_phone_set_password layout to seven typed views under a
 * ConstraintLayout root. inflate creates the tree without attaching it, optionally adds it to the
 * parent, and hands the root to bind. bind looks up all seven ids and constructs the object only
 * if none is missing. Several ids, such as id_password_et and iv_pwd_eye, are the same ResourceIds
 * constants used by GalvavikFragmentPhoneInputPasswordBinding. Each lookup searches only under the
 * given root, so the two layouts can reuse them.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.LibxEditText;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import libx.android.design.core.multiple.MultiStatusImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentPhoneSetPasswordBinding implements ViewBinding {
  /**
   * Private and final. getRoot is the only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final LibxEditText idPasswordEt;

  /**
   * Looked up third, between id_password_et and id_summary_title_tv, which sets its place in the
   * failure order.
   */
  @NonNull
  public final LibxTextView idSummaryTipsTv;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  @NonNull
  public final LinearLayout idVerificationPwdLl;

  @NonNull
  public final MultiStatusImageView ivPwdEye;

  @NonNull
  public final LibxTextView tvErrorTips;

  private GalvavikFragmentPhoneSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull LibxEditText idPasswordEt,
      @NonNull LibxTextView idSummaryTipsTv, @NonNull LibxTextView idSummaryTitleTv,
      @NonNull LinearLayout idVerificationPwdLl, @NonNull MultiStatusImageView ivPwdEye,
      @NonNull LibxTextView tvErrorTips) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idPasswordEt = idPasswordEt;
    this.idSummaryTipsTv = idSummaryTipsTv;
    this.idSummaryTitleTv = idSummaryTitleTv;
    this.idVerificationPwdLl = idVerificationPwdLl;
    this.ivPwdEye = ivPwdEye;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentPhoneSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentPhoneSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. Adding the view is a separate
    // step, done only when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_phone_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentPhoneSetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before every lookup so that the code after the labeled block can name
      // whichever one failed.
      id = ResourceIds.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.id_password_et;
      LibxEditText idPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (idPasswordEt == null) {
        break missingId;
      }

      // If id_summary_tips_tv is absent but id_next_step_msiv and id_password_et are present, the
      // loop of checks stops here and the message names id_summary_tips_tv.
      id = ResourceIds.id_summary_tips_tv;
      LibxTextView idSummaryTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTipsTv == null) {
        break missingId;
      }

      id = ResourceIds.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      id = ResourceIds.id_verification_pwd_ll;
      LinearLayout idVerificationPwdLl = ViewBindings.findChildViewById(rootView, id);
      if (idVerificationPwdLl == null) {
        break missingId;
      }

      id = ResourceIds.iv_pwd_eye;
      MultiStatusImageView ivPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdEye == null) {
        break missingId;
      }

      id = ResourceIds.tv_error_tips;
      LibxTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root cast is the last step that can still fail, with
      // ClassCastException if the root is not a ConstraintLayout.
      return new GalvavikFragmentPhoneSetPasswordBinding((ConstraintLayout) rootView, idNextStepMsiv,
          idPasswordEt, idSummaryTipsTv, idSummaryTitleTv, idVerificationPwdLl, ivPwdEye,
          tvErrorTips);
    }
    // getResourceName resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
