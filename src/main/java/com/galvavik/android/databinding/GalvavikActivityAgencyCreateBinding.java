/*
 * Turns the agency-create layout into typed references for its ConstraintLayout root and
 * twenty-two child views of several widget types. inflate builds the tree from
 * ResourceIds2.galvavik_activity_agency_create and passes the root to bind. bind looks up the
 * children by ResourceIds ID in a fixed order, stops at the first one absent and reports its name.
 * The root is kept twice: privately in rootView_ for getRoot, and publicly in the field named
 * rootView. Both hold the same object, and neither comes from an ID lookup.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.LibxEditText;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Every public field is final and non-null once constructed, because bind creates an instance only
 * after every lookup has returned a view.
 */
public final class GalvavikActivityAgencyCreateBinding implements ViewBinding {
  /**
   * Backs getRoot. It receives the same object as the public rootView field, but through a
   * separate constructor argument.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LibxEditText etContactsInfo;

  @NonNull
  public final LibxEditText etIntro;

  @NonNull
  public final LibxEditText etName;

  @NonNull
  public final ConstraintLayout frameLayoutCreateProfileRoot;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LinearLayout idPhoneAreaCodeLl;

  @NonNull
  public final LibxTextView idPhoneAreaCodeTv;

  @NonNull
  public final LibxEditText idPhonePhoneNumEt;

  @NonNull
  public final LibxFrescoImageView ivCover;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final ConstraintLayout maskView;

  /**
   * Filled by casting the root passed to bind, not by looking up a child, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgencyContactsInfo;

  @NonNull
  public final LibxTextView tvCommit;

  @NonNull
  public final LibxTextView tvErrorContacts;

  @NonNull
  public final LibxTextView tvErrorIntro;

  @NonNull
  public final LibxTextView tvErrorName;

  @NonNull
  public final LibxTextView tvErrorNum;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  /**
   * bind passes the root in two positions: the first argument goes to the private rootView_, and
   * the fifteenth goes to the public rootView.
   */
  private GalvavikActivityAgencyCreateBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CardView cardView, @NonNull LibxEditText etContactsInfo,
      @NonNull LibxEditText etIntro, @NonNull LibxEditText etName,
      @NonNull ConstraintLayout frameLayoutCreateProfileRoot, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LinearLayout idPhoneAreaCodeLl, @NonNull LibxTextView idPhoneAreaCodeTv,
      @NonNull LibxEditText idPhonePhoneNumEt, @NonNull LibxFrescoImageView ivCover,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llInput,
      @NonNull ConstraintLayout maskView, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgencyContactsInfo, @NonNull LibxTextView tvCommit,
      @NonNull LibxTextView tvErrorContacts, @NonNull LibxTextView tvErrorIntro,
      @NonNull LibxTextView tvErrorName, @NonNull LibxTextView tvErrorNum, @NonNull TextView tvIntro,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvName) {
    this.rootView_ = rootView_;
    this.cardView = cardView;
    this.etContactsInfo = etContactsInfo;
    this.etIntro = etIntro;
    this.etName = etName;
    this.frameLayoutCreateProfileRoot = frameLayoutCreateProfileRoot;
    this.idFixedToolbar = idFixedToolbar;
    this.idPhoneAreaCodeLl = idPhoneAreaCodeLl;
    this.idPhoneAreaCodeTv = idPhoneAreaCodeTv;
    this.idPhonePhoneNumEt = idPhonePhoneNumEt;
    this.ivCover = ivCover;
    this.ivEdit = ivEdit;
    this.llInput = llInput;
    this.maskView = maskView;
    this.rootView = rootView;
    this.tvAgencyContactsInfo = tvAgencyContactsInfo;
    this.tvCommit = tvCommit;
    this.tvErrorContacts = tvErrorContacts;
    this.tvErrorIntro = tvErrorIntro;
    this.tvErrorName = tvErrorName;
    this.tvErrorNum = tvErrorNum;
    this.tvIntro = tvIntro;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikActivityAgencyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityAgencyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params for the root.
    // Attaching is done just below with addView, which means bind always gets the layout's own
    // root.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_agency_create, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, because addView is called on
      // parent without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityAgencyCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each failed lookup breaks out with id set to that lookup's ID. For example, if both et_intro
    // and tv_name are absent, the third lookup, et_intro, stops the sequence, and its name is the
    // one in the exception.
    missingId: {
      id = ResourceIds.card_view;
      // findChildViewById searches the children of the root and their descendants, not the root
      // itself, and returns null when the root is not a ViewGroup. In that case card_view, as the
      // first ID, is the one reported.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.et_contacts_info;
      // The generic result is cast to LibxEditText on assignment. A view of a different class
      // under et_contacts_info throws ClassCastException instead of being reported as missing.
      LibxEditText etContactsInfo = ViewBindings.findChildViewById(rootView, id);
      if (etContactsInfo == null) {
        break missingId;
      }

      id = ResourceIds.et_intro;
      LibxEditText etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }

      id = ResourceIds.et_name;
      LibxEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = ResourceIds.frame_layout_create_profile_root;
      // Like every other ID here, frame_layout_create_profile_root has to sit below the root,
      // because the lookup never matches the root view itself.
      ConstraintLayout frameLayoutCreateProfileRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCreateProfileRoot == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.id_phone_area_code_ll;
      LinearLayout idPhoneAreaCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneAreaCodeLl == null) {
        break missingId;
      }

      id = ResourceIds.id_phone_area_code_tv;
      LibxTextView idPhoneAreaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (idPhoneAreaCodeTv == null) {
        break missingId;
      }

      id = ResourceIds.id_phone_phone_num_et;
      LibxEditText idPhonePhoneNumEt = ViewBindings.findChildViewById(rootView, id);
      if (idPhonePhoneNumEt == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover;
      LibxFrescoImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = ResourceIds.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = ResourceIds.mask_view;
      ConstraintLayout maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The cast sits between the mask_view and tv_agency_contacts_info lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException only after the first thirteen
      // children have been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ResourceIds.tv_agency_contacts_info;
      TextView tvAgencyContactsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyContactsInfo == null) {
        break missingId;
      }

      id = ResourceIds.tv_commit;
      LibxTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = ResourceIds.tv_error_contacts;
      LibxTextView tvErrorContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContacts == null) {
        break missingId;
      }

      id = ResourceIds.tv_error_intro;
      LibxTextView tvErrorIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorIntro == null) {
        break missingId;
      }

      id = ResourceIds.tv_error_name;
      LibxTextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = ResourceIds.tv_error_num;
      LibxTextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = ResourceIds.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast in the first argument repeats the one stored in the local rootView_, so the
      // private and public root fields end up referring to one object.
      return new GalvavikActivityAgencyCreateBinding((ConstraintLayout) rootView, cardView,
          etContactsInfo, etIntro, etName, frameLayoutCreateProfileRoot, idFixedToolbar,
          idPhoneAreaCodeLl, idPhoneAreaCodeTv, idPhonePhoneNumEt, ivCover, ivEdit, llInput,
          maskView, rootView_, tvAgencyContactsInfo, tvCommit, tvErrorContacts, tvErrorIntro,
          tvErrorName, tvErrorNum, tvIntro, tvMobileNumber, tvName);
    }
    // Reached only through a break, so id names the lookup that failed. getResourceName turns it
    // into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a partly bound instance is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
