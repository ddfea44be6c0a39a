/*
 * Gives typed, non-null access to the views of ResourceIds2.galvavik_activity_family_create: its
 * ConstraintLayout root, stored in two fields, and fourteen children resolved by id. Callers
 * either inflate through one of two overloads, both of which end in bind, or call bind on a tree
 * that already exists. bind is the only caller of the private constructor, and the constructor
 * only stores references. The lookups in bind run in a fixed order and stop at the first missing
 * view, so a returned binding has every field set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class GalvavikActivityFamilyCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LibxEditText etIntro;

  @NonNull
  public final LibxEditText etName;

  @NonNull
  public final ConstraintLayout frameLayoutCreateProfileRoot;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxFrescoImageView ivCover;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView maskView;

  /**
   * The root again, under a public name. bind fills it from a cast of the root rather than from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvCommit;

  @NonNull
  public final LibxTextView tvErrorIntro;

  @NonNull
  public final LibxTextView tvErrorName;

  /**
   * tvIntro and tvName are typed as plain TextView, unlike the LibxTextView fields. Their XML
   * elements only need to be some TextView, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LibxTextView tvTips;

  /**
   * Stores what bind resolved. Parameter rootView fills rootView_ and rootView1 fills rootView,
   * and bind supplies the same root for both.
   */
  private GalvavikActivityFamilyCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LibxEditText etIntro, @NonNull LibxEditText etName,
      @NonNull ConstraintLayout frameLayoutCreateProfileRoot, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxFrescoImageView ivCover, @NonNull ImageView ivEdit,
      @NonNull ImageView maskView, @NonNull ConstraintLayout rootView1,
      @NonNull LibxTextView tvCommit, @NonNull LibxTextView tvErrorIntro,
      @NonNull LibxTextView tvErrorName, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull LibxTextView tvTips) {
    this.rootView_ = rootView;
    this.cardView = cardView;
    this.etIntro = etIntro;
    this.etName = etName;
    this.frameLayoutCreateProfileRoot = frameLayoutCreateProfileRoot;
    this.idFixedToolbar = idFixedToolbar;
    this.ivCover = ivCover;
    this.ivEdit = ivEdit;
    this.maskView = maskView;
    this.rootView = rootView1;
    this.tvCommit = tvCommit;
    this.tvErrorIntro = tvErrorIntro;
    this.tvErrorName = tvErrorName;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // while the parent still supplies the root's layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_family_create, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent. A
    // later bind failure then leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityFamilyCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report, with id left
    // holding the id that failed.
    missingId: {
      // The assignment casts the found view to CardView, so a view with this id but another class
      // throws ClassCastException rather than breaking out.
      id = ResourceIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // et_intro is checked before et_name. If both are missing, only et_intro is named in the
      // exception.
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
      ConstraintLayout frameLayoutCreateProfileRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCreateProfileRoot == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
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

      id = ResourceIds.mask_view;
      ImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException once the eight lookups above it have passed.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = ResourceIds.tv_commit;
      LibxTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      id = ResourceIds.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. rootView is cast again for
      // rootView_, matching rootView1.
      return new GalvavikActivityFamilyCreateBinding((ConstraintLayout) rootView, cardView, etIntro,
          etName, frameLayoutCreateProfileRoot, idFixedToolbar, ivCover, ivEdit, maskView,
          rootView1, tvCommit, tvErrorIntro, tvErrorName, tvIntro, tvName, tvTips);
    }
    // Converts the last id tried into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws a NullPointerException at bind time, so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
