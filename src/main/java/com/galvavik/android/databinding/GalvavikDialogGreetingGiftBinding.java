/*
 * Binds the greeting gift dialog layout, a ConstraintLayout root with six children: four
 * XTextViews, an XImageView and a LibxRecyclerView. The inflate overloads create the view and hand
 * it to bind. bind finds the children in a fixed order and either returns a binding that holds all
 * of them or throws a NullPointerException that names the first missing ID.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.recyclerview.LibxRecyclerView;

public final class GalvavikDialogGreetingGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnChat;

  @NonNull
  public final XTextView btnLeave;

  @NonNull
  public final XImageView lineTop;

  @NonNull
  public final LibxRecyclerView recyclerView;

  @NonNull
  public final XTextView tvContent;

  @NonNull
  public final XTextView tvTitle;

  /**
   * Private, so a binding exists only after bind has found all six children.
   */
  private GalvavikDialogGreetingGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnChat, @NonNull XTextView btnLeave, @NonNull XImageView lineTop,
      @NonNull LibxRecyclerView recyclerView, @NonNull XTextView tvContent,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnLeave = btnLeave;
    this.lineTop = lineTop;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogGreetingGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogGreetingGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater can still derive layout params from parent, and
    // attaching is done explicitly below.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_greeting_gift, parent, false);
    // parent must be non-null when attachToParent is true. The view is attached before bind, so it
    // stays in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogGreetingGiftBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id still holding that lookup's ID.
    // For example, if line_top is absent, btn_chat and btn_leave are found and the message names
    // line_top.
    missingId: {
      id = ResourceIds.btn_chat;
      XTextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = ResourceIds.btn_leave;
      XTextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      XImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      LibxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      XTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new GalvavikDialogGreetingGiftBinding((ConstraintLayout) rootView, btnChat, btnLeave,
          lineTop, recyclerView, tvContent, tvTitle);
    }
    // Reached only via a break. The numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
