/*
 * Binds the layout ResourceIds2.galvavikDialogCharmLevelUp to a LibxLinearLayout root and six
 * child views: two XTextViews, an XImageView, a CharmImageView and two LibxTextViews. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every id and either returns a
 * fully filled binding or throws. The binding only holds references; it adds no listeners and
 * keeps no other state.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.badge.CharmImageView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogCharmLevelUpBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XTextView btnAction;

  @NonNull
  public final XTextView btnCancel;

  @NonNull
  public final XImageView ivBg;

  @NonNull
  public final CharmImageView ivLevel;

  @NonNull
  public final LibxTextView tvDesc;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null value for
   * every argument.
   */
  private GalvavikDialogCharmLevelUpBinding(@NonNull LibxLinearLayout rootView,
      @NonNull XTextView btnAction, @NonNull XTextView btnCancel, @NonNull XImageView ivBg,
      @NonNull CharmImageView ivLevel, @NonNull LibxTextView tvDesc,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.ivBg = ivBg;
    this.ivLevel = ivLevel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogCharmLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogCharmLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the inflated view
    // itself rather than parent. bind needs exactly that view, because it casts it to
    // LibxLinearLayout.
    View root = inflater.inflate(ResourceIds2.galvavikDialogCharmLevelUp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogCharmLevelUpBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a shared exit: any failed check breaks to the code after it, and
    // the block can only finish through the return.
    missingId: {
      id = ResourceIds.btnAction;
      XTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ResourceIds.btnCancel;
      XTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ResourceIds.ivBg;
      XImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ResourceIds.ivLevel;
      CharmImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = ResourceIds.tvDesc;
      LibxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikDialogCharmLevelUpBinding((LibxLinearLayout) rootView, btnAction, btnCancel,
          ivBg, ivLevel, tvDesc, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
