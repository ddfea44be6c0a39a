/*
 * Binds a small tips layout whose root is a LibxLinearLayout and which has one required text view.
 * The inflate overloads create the layout and pass it to bind, and bind either returns the binding
 * or throws when the text view's ID is not found among the root's descendants.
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
import com.galvavik.android.ResourceLayouts;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogTipsIntimacyBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final LibxTextView tvIntimacyRulesTips;

  /**
   * Private, so the only way to obtain an instance is through bind after its lookup succeeds.
   */
  private GalvavikDialogTipsIntimacyBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LibxTextView tvIntimacyRulesTips) {
    this.rootView = rootView;
    this.tvIntimacyRulesTips = tvIntimacyRulesTips;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogTipsIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogTipsIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout parameters. The manual addView below
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.galvavik_dialog_tips_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogTipsIntimacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // With only one required child, this is the only ID that can appear in the missing-view
      // message.
      id = ResourceIds.tv_intimacy_rules_tips;
      LibxTextView tvIntimacyRulesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyRulesTips == null) {
        break missingId;
      }

      // The root must be a LibxLinearLayout, or this cast throws ClassCastException.
      return new GalvavikDialogTipsIntimacyBinding((LibxLinearLayout) rootView, tvIntimacyRulesTips);
    }
    // Runs only after the break above, turning tv_intimacy_rules_tips into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
