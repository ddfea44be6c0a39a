/*
 * Binds the galvavik_fragment_phone_input_password layout, which has a ConstraintLayout root, to
 * seven typed view references. The only way to construct an instance is bind, reached directly or
 * through either inflate method. bind searches each id once, in declaration order, and fails fast
 * with a NullPointerException naming the first id that has no matching view. After construction
 * the references are final, so the binding describes one tree for its whole life.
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

public final class GalvavikFragmentPhoneInputPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the type of each field decides the cast applied to the found
   * view. A view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final LibxEditText idPasswordEt;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  @NonNull
  public final LinearLayout idVerificationPwdLl;

  @NonNull
  public final MultiStatusImageView ivPwdEye;

  @NonNull
  public final LibxTextView tvErrorTips;

  @NonNull
  public final LibxTextView tvForgetPassword;

  /**
   * Parameter order matches the argument order in bind's return statement. Keep the two in step
   * when adding a view.
   */
  private GalvavikFragmentPhoneInputPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull LibxEditText idPasswordEt,
      @NonNull LibxTextView idSummaryTitleTv, @NonNull LinearLayout idVerificationPwdLl,
      @NonNull MultiStatusImageView ivPwdEye, @NonNull LibxTextView tvErrorTips,
      @NonNull LibxTextView tvForgetPassword) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idPasswordEt = idPasswordEt;
    this.idSummaryTitleTv = idSummaryTitleTv;
    this.idVerificationPwdLl = idVerificationPwdLl;
    this.ivPwdEye = ivPwdEye;
    this.tvErrorTips = tvErrorTips;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentPhoneInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentPhoneInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which is what bind
    // expects, rather than the parent.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_phone_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentPhoneInputPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked first, so if every view were missing the message would name id_next_step_msiv.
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

      // A view found under iv_pwd_eye that is not a MultiStatusImageView fails here with
      // ClassCastException, not with the missing-view message.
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

      // Last check. Reaching the return below means all seven lookups succeeded.
      id = ResourceIds.tv_forget_password;
      LibxTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // The root cast happens only after the seven child lookups, so a wrong root class surfaces
      // after the lookups rather than before them.
      return new GalvavikFragmentPhoneInputPasswordBinding((ConstraintLayout) rootView,
          idNextStepMsiv, idPasswordEt, idSummaryTitleTv, idVerificationPwdLl, ivPwdEye, tvErrorTips,
          tvForgetPassword);
    }
    // Throws rather than returning null, so callers never receive a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
