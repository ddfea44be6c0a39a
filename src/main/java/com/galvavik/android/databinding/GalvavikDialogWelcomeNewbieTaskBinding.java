/*
 * Binds the view tree of one dialog layout with a ConstraintLayout root holding an ImageView, a
 * MultiStatusLayout, a RecyclerView and a title LibxTextView. Either inflate method inflates the
 * layout and hands the root to bind. bind looks up the four children by id and constructs the
 * instance, or throws a NullPointerException naming the first missing id. The RecyclerView is
 * looked up under the id recyclerView, not recycler_view as in the two reward bindings, so the
 * layout must define that exact id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.multiple.MultiStatusLayout;

public final class GalvavikDialogWelcomeNewbieTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final MultiStatusLayout multiStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private GalvavikDialogWelcomeNewbieTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineTop, @NonNull MultiStatusLayout multiStatusLayout,
      @NonNull RecyclerView recyclerView, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.multiStatusLayout = multiStatusLayout;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogWelcomeNewbieTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogWelcomeNewbieTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that attaching goes through addView. The parent still provides layout
    // parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_welcome_newbie_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogWelcomeNewbieTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order sets which id is reported. For example, if multi_status_layout and tv_title
    // are both absent, the message names multi_status_layout.
    missingId: {
      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.multi_status_layout;
      MultiStatusLayout multiStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusLayout == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all four children are found; a root of another type throws
      // ClassCastException.
      return new GalvavikDialogWelcomeNewbieTaskBinding((ConstraintLayout) rootView, lineTop,
          multiStatusLayout, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
