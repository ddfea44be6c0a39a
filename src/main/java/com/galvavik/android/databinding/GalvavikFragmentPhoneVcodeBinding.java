/*
 * Binds the galvavik_fragment_phone_vcode layout to fourteen typed views under a ConstraintLayout
 * root, the largest set in this group. inflate builds the tree and, when asked, adds it to the
 * parent, then passes the root to bind. bind searches the fourteen ids one after another and
 * constructs the object only after every search has found a view. A failure at any step skips the
 * rest and throws, so an instance either has all fourteen references set or does not exist.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.widget.ui.textview.JustFocusEditText;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentPhoneVcodeBinding implements ViewBinding {
  /**
   * The root is kept separately from the fourteen child references and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  /**
   * This field and idPhoneVerificationResend share the GradientTextView type. Their ids are
   * distinct constants, so each is found independently.
   */
  @NonNull
  public final GradientTextView idPhoneNumEdit;

  @NonNull
  public final GradientTextView idPhoneVerificationResend;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  /**
   * The lookup casts to JustFocusEditText. A view of another class under id_verification_code_et
   * throws ClassCastException in bind.
   */
  @NonNull
  public final JustFocusEditText idVerificationCodeEt;

  @NonNull
  public final RelativeLayout idVerificationCodeRl;

  @NonNull
  public final LibxTextView idVerificationCodeSentTv;

  @NonNull
  public final LinearLayout idVerificationCodesLl;

  @NonNull
  public final LinearLayout llTips;

  /**
   * tvCode1 through tvCode4 are four separate fields looked up one by one. There is no array, so
   * code that walks them must name each.
   */
  @NonNull
  public final LibxTextView tvCode1;

  @NonNull
  public final LibxTextView tvCode2;

  @NonNull
  public final LibxTextView tvCode3;

  @NonNull
  public final LibxTextView tvCode4;

  @NonNull
  public final LibxTextView tvErrorTips;

  /**
   * Takes fifteen arguments, the root plus fourteen views, in the same order bind passes them.
   * Several share a type, so swapping two LibxTextView arguments would compile and silently mix up
   * the fields.
   */
  private GalvavikFragmentPhoneVcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull GradientTextView idPhoneNumEdit,
      @NonNull GradientTextView idPhoneVerificationResend,
      @NonNull LibxTextView idSummaryTitleTv, @NonNull JustFocusEditText idVerificationCodeEt,
      @NonNull RelativeLayout idVerificationCodeRl,
      @NonNull LibxTextView idVerificationCodeSentTv,
      @NonNull LinearLayout idVerificationCodesLl, @NonNull LinearLayout llTips,
      @NonNull LibxTextView tvCode1, @NonNull LibxTextView tvCode2, @NonNull LibxTextView tvCode3,
      @NonNull LibxTextView tvCode4, @NonNull LibxTextView tvErrorTips) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idPhoneNumEdit = idPhoneNumEdit;
    this.idPhoneVerificationResend = idPhoneVerificationResend;
    this.idSummaryTitleTv = idSummaryTitleTv;
    this.idVerificationCodeEt = idVerificationCodeEt;
    this.idVerificationCodeRl = idVerificationCodeRl;
    this.idVerificationCodeSentTv = idVerificationCodeSentTv;
    this.idVerificationCodesLl = idVerificationCodesLl;
    this.llTips = llTips;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvErrorTips = tvErrorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was cast in bind.
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentPhoneVcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentPhoneVcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_phone_vcode, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentPhoneVcodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The first of fourteen checks, each following the same pattern: store the id, look it up,
      // leave the block on null.
      id = ResourceIds.id_next_step_msiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.id_phone_num_edit;
      GradientTextView idPhoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneNumEdit == null) {
        break missingId;
      }

      id = ResourceIds.id_phone_verification_resend;
      GradientTextView idPhoneVerificationResend = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneVerificationResend == null) {
        break missingId;
      }

      id = ResourceIds.id_summary_title_tv;
      LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      // Every lookup starts from the same rootView. Finding one view does not narrow where later
      // ones are searched.
      id = ResourceIds.id_verification_code_et;
      JustFocusEditText idVerificationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (idVerificationCodeEt == null) {
        break missingId;
      }

      id = ResourceIds.id_verification_code_rl;
      RelativeLayout idVerificationCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (idVerificationCodeRl == null) {
        break missingId;
      }

      id = ResourceIds.id_verification_code_sent_tv;
      LibxTextView idVerificationCodeSentTv = ViewBindings.findChildViewById(rootView, id);
      if (idVerificationCodeSentTv == null) {
        break missingId;
      }

      id = ResourceIds.id_verification_codes_ll;
      LinearLayout idVerificationCodesLl = ViewBindings.findChildViewById(rootView, id);
      if (idVerificationCodesLl == null) {
        break missingId;
      }

      id = ResourceIds.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // If tv_code1 is missing, the lookups for tv_code2 through tv_error_tips never run, and the
      // message names tv_code1 even if those are missing too.
      id = ResourceIds.tv_code1;
      LibxTextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_code2;
      LibxTextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_code3;
      LibxTextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = ResourceIds.tv_code4;
      LibxTextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      // Last lookup. Only when this returns non-null does control reach the constructor call.
      id = ResourceIds.tv_error_tips;
      LibxTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // The arguments follow the lookup order, which is the same as the constructor's parameter
      // order.
      return new GalvavikFragmentPhoneVcodeBinding((ConstraintLayout) rootView, idNextStepMsiv,
          idPhoneNumEdit, idPhoneVerificationResend, idSummaryTitleTv, idVerificationCodeEt,
          idVerificationCodeRl, idVerificationCodeSentTv, idVerificationCodesLl, llTips, tvCode1,
          tvCode2, tvCode3, tvCode4, tvErrorTips);
    }
    // Reached by any of the fourteen breaks. id still holds the value assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
