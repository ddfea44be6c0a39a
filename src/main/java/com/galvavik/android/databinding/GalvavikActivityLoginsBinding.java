/*
 * Binds the view tree of layout LayoutIds.galvavikActivityLogins to typed references so callers
 * avoid repeated id lookups. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up twelve required children by resource id and hands them, with the RelativeLayout root,
 * to the private constructor. Callers show getRoot() and reach children through the public final
 * fields. If any child is missing, binding stops at the first one and throws, so no half-filled
 * instance is ever returned.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class GalvavikActivityLoginsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the incoming view to RelativeLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibxTextView idAppProtocolTv;

  @NonNull
  public final LibxTextView idDebug;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final XFrameLayout llLoginFacebook;

  @NonNull
  public final XFrameLayout llLoginGoogle;

  @NonNull
  public final ConstraintLayout llLoginPhone;

  @NonNull
  public final PAGView pagAnimationView;

  @NonNull
  public final LibxTextView tvLoginByPhone;

  @NonNull
  public final LibxTextView tvSlogan;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check;
   * the constructor only stores them.
   */
  private GalvavikActivityLoginsBinding(@NonNull RelativeLayout rootView,
      @NonNull LibxTextView idAppProtocolTv, @NonNull LibxTextView idDebug, @NonNull ImageView ivEmail,
      @NonNull ImageView ivLogo, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull XFrameLayout llLoginFacebook, @NonNull XFrameLayout llLoginGoogle,
      @NonNull ConstraintLayout llLoginPhone, @NonNull PAGView pagAnimationView,
      @NonNull LibxTextView tvLoginByPhone, @NonNull LibxTextView tvSlogan) {
    this.rootView = rootView;
    this.idAppProtocolTv = idAppProtocolTv;
    this.idDebug = idDebug;
    this.ivEmail = ivEmail;
    this.ivLogo = ivLogo;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.llLoginFacebook = llLoginFacebook;
    this.llLoginGoogle = llLoginGoogle;
    this.llLoginPhone = llLoginPhone;
    this.pagAnimationView = pagAnimationView;
    this.tvLoginByPhone = tvLoginByPhone;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes therefore have no container to resolve
   * against until the caller attaches the view.
   */
  @NonNull
  public static GalvavikActivityLoginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params; attach is always
   * false there, and addView runs afterwards. When attachToParent is true, parent must be non-null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static GalvavikActivityLoginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavikActivityLogins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is set before each one. A null result breaks out of the
   * labelled block with id still holding that view's id. For example, if ivEmail is absent, the
   * first two lookups succeed, the third breaks, and the exception names the ivEmail resource.
   */
  @NonNull
  public static GalvavikActivityLoginsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.idAppProtocolTv;
      // findChildViewById is generic, so the cast happens at this assignment. A view with the
      // right id but the wrong class throws ClassCastException rather than producing null.
      LibxTextView idAppProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (idAppProtocolTv == null) {
        break missingId;
      }

      id = ResourceIds.idDebug;
      LibxTextView idDebug = ViewBindings.findChildViewById(rootView, id);
      if (idDebug == null) {
        break missingId;
      }

      id = ResourceIds.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = ResourceIds.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ResourceIds.lineLeft;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = ResourceIds.lineRight;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = ResourceIds.llLoginFacebook;
      XFrameLayout llLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFacebook == null) {
        break missingId;
      }

      id = ResourceIds.llLoginGoogle;
      XFrameLayout llLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llLoginGoogle == null) {
        break missingId;
      }

      id = ResourceIds.llLoginPhone;
      ConstraintLayout llLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = ResourceIds.pagAnimationView;
      PAGView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.tvLoginByPhone;
      LibxTextView tvLoginByPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPhone == null) {
        break missingId;
      }

      id = ResourceIds.tvSlogan;
      LibxTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which keeps the @NonNull promise
      // on every field.
      return new GalvavikActivityLoginsBinding((RelativeLayout) rootView, idAppProtocolTv, idDebug,
          ivEmail, ivLogo, lineLeft, lineRight, llLoginFacebook, llLoginGoogle, llLoginPhone,
          pagAnimationView, tvLoginByPhone, tvSlogan);
    }
    // Reached only through a break. getResourceName turns the int id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
