/*
 * Gives typed access to the rich level-up layout's action button, background and level images,
 * content container, title and description. inflate builds the layout and hands its root to bind,
 * which finds the six children in order. bind throws on the first one missing and otherwise builds
 * the binding through the private constructor.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binds layout galvavik_dialog_rich_level_up. Every field is a required child, so a constructed
 * instance never holds a null view.
 */
public final class GalvavikDialogRichLevelUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnAction;

  @NonNull
  public final LibxFrescoImageView ivBackground;

  @NonNull
  public final LibxFrescoImageView ivLevel;

  @NonNull
  public final XConstraintLayout rootContent;

  @NonNull
  public final LibxTextView tvDesc;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogRichLevelUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnAction, @NonNull LibxFrescoImageView ivBackground,
      @NonNull LibxFrescoImageView ivLevel, @NonNull XConstraintLayout rootContent,
      @NonNull LibxTextView tvDesc, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivBackground = ivBackground;
    this.ivLevel = ivLevel;
    this.rootContent = rootContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRichLevelUpBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: a layout missing only ivLevel passes the btnAction and ivBackground lookups. id
    // then becomes R.id.ivLevel, the lookup returns null, the break lands on the throw and the
    // message names ivLevel. rootContent, tvDesc and tvTitle are never looked up.
    missingId: {
      id = R.id.btnAction;
      XTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      LibxFrescoImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      LibxFrescoImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.rootContent;
      XConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      LibxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the root passed to bind to be
      // a ConstraintLayout.
      return new GalvavikDialogRichLevelUpBinding((ConstraintLayout) rootView, btnAction,
          ivBackground, ivLevel, rootContent, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikDialogRichLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container,
    // and callers attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRichLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so this call always returns the layout root that
    // bind needs, never the parent.
    View root = inflater.inflate(R.layout.galvavik_dialog_rich_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
