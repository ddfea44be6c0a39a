/*
 * Wraps the layout ResourceIds2.galvavik_activity_edit_my_greeting in a binding that holds its
 * ConstraintLayout root and four children looked up by id. The inflate overloads both end in bind,
 * which returns a binding only when all four views exist, so every field is non-null afterwards.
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

import com.base.widget.view.LibxEditText;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityEditMyGreetingBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot. This binding declares no public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxEditText etInput;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxTextView tvCommit;

  @NonNull
  public final LibxTextView tvInputNum;

  private GalvavikActivityEditMyGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxEditText etInput, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxTextView tvCommit, @NonNull LibxTextView tvInputNum) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.idFixedToolbar = idFixedToolbar;
    this.tvCommit = tvCommit;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityEditMyGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityEditMyGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved. Attaching happens
    // separately so that root is this layout's view, and addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_edit_my_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityEditMyGreetingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order et_input, id_fixed_toolbar, tv_commit, tv_input_num. When several
    // views are missing, the earliest in that order is the one reported.
    missingId: {
      id = ResourceIds.et_input;
      LibxEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.tv_commit;
      LibxTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = ResourceIds.tv_input_num;
      LibxTextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // message.
      return new GalvavikActivityEditMyGreetingBinding((ConstraintLayout) rootView, etInput,
          idFixedToolbar, tvCommit, tvInputNum);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
