/*
 * Binds galvavik_layout_video_recommand: inflate loads the layout unattached, optionally adds it
 * to a parent, and passes the root to bind. bind finds seven children in a fixed order, from
 * cl_card to tv_title, and wraps them with the ConstraintLayout root. The first missing child ends
 * bind with an exception naming it, and getRoot returns the view that was passed in.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

/**
 * Holds the seven views of galvavik_layout_video_recommand. bind returns it only when every one is
 * found, so the fields are never null.
 */
public final class GalvavikLayoutVideoRecommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clCard;

  @NonNull
  public final LibxConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PAGView pagImg;

  @NonNull
  public final LibxTextView tvButton;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Private, so instances come only from bind.
   */
  private GalvavikLayoutVideoRecommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clCard, @NonNull LibxConstraintLayout clContent,
      @NonNull ImageView ivClose, @NonNull PAGView pagImg, @NonNull LibxTextView tvButton,
      @NonNull LibxTextView tvContent, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.pagImg = pagImg;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutVideoRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and the inflater gives it no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutVideoRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes this return the layout root rather than parent; with attachToParent true,
    // addView below runs on parent, which must then be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_layout_video_recommand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutVideoRecommandBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names the failed lookup when control reaches the error
    // path.
    int id;
    // Each failed check breaks out to the exception below; the constructor call at the end runs
    // only if all seven checks pass.
    missingId: {
      id = ResourceIds.cl_card;
      // findChildViewById searches below rootView and returns null for an absent id; its result is
      // cast to the declared type, so a view of another class here throws ClassCastException.
      CardView clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = ResourceIds.cl_content;
      LibxConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.pag_img;
      PAGView pagImg = ViewBindings.findChildViewById(rootView, id);
      if (pagImg == null) {
        break missingId;
      }

      id = ResourceIds.tv_button;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds.
      return new GalvavikLayoutVideoRecommandBinding((ConstraintLayout) rootView, clCard, clContent,
          ivClose, pagImg, tvButton, tvContent, tvTitle);
    }
    // Example: if pag_img is missing, the first three lookups pass, id holds ResourceIds.pag_img,
    // and the NullPointerException message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
