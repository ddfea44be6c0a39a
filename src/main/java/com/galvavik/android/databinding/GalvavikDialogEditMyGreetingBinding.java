/*
 * Turns the layout LayoutIds.galvavik_dialog_edit_my_greeting into a typed holder with seven
 * required children and a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind checks each child id in a fixed order and then calls the private constructor. The root is
 * kept both privately for getRoot and as the public rootView field; both hold the same object. The
 * first missing child stops binding with a NullPointerException carrying that id's resource name.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.LibxEditText;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogEditMyGreetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View blankView;

  @NonNull
  public final LibxEditText etInput;

  @NonNull
  public final ConstraintLayout idContentView;

  @NonNull
  public final ImageView lineTop;

  /**
   * Public alias of the root LinearLayout, set from the same cast as rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LibxTextView tvCommit;

  @NonNull
  public final LibxTextView tvInputNum;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Called only by bind once every lookup has returned a view, so no field is null afterwards.
   */
  private GalvavikDialogEditMyGreetingBinding(@NonNull LinearLayout rootLayout,
      @NonNull View blankView, @NonNull LibxEditText etInput,
      @NonNull ConstraintLayout idContentView, @NonNull ImageView lineTop,
      @NonNull LinearLayout rootView, @NonNull LibxTextView tvCommit,
      @NonNull LibxTextView tvInputNum, @NonNull LibxTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.blankView = blankView;
    this.etInput = etInput;
    this.idContentView = idContentView;
    this.lineTop = lineTop;
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.tvInputNum = tvInputNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalvavikDialogEditMyGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogEditMyGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and the
    // inflated root itself is returned.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_edit_my_greeting, parent, false);
    if (attachToParent) {
      // Manual attach; a true flag with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogEditMyGreetingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block plus the shared id variable let any failed lookup jump to one error path
    // that knows which id failed.
    missingId: {
      id = ResourceIds.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = ResourceIds.et_input;
      LibxEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = ResourceIds.id_content_view;
      ConstraintLayout idContentView = ViewBindings.findChildViewById(rootView, id);
      if (idContentView == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The cast leaves id as line_top, so a root that is not a LinearLayout raises
      // ClassCastException instead of a missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView again gives the same reference as rootView_, so rootLayout and rootView
      // are always the same view.
      return new GalvavikDialogEditMyGreetingBinding((LinearLayout) rootView, blankView, etInput,
          idContentView, lineTop, rootView_, tvCommit, tvInputNum, tvTitle);
    }
    // Only a break reaches this point, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
