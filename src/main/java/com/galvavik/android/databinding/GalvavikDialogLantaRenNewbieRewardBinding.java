/*
 * Binds the view tree of one dialog layout whose root is a LibxLinearLayout holding an action
 * XTextView, a RecyclerView and two LibxTextViews. Either inflate method inflates the layout and
 * passes the root to bind. bind finds the four children by id in order and builds the instance, or
 * throws a NullPointerException naming the first missing id. Fields and lookup order match the
 * wealth level-up binding, but a different layout is inflated.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogLantaRenNewbieRewardBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XTextView btnAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LibxTextView tvDesc;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Private, so bind is the only caller, and it reaches here only after all four lookups returned
   * views.
   */
  private GalvavikDialogLantaRenNewbieRewardBinding(@NonNull LibxLinearLayout rootView,
      @NonNull XTextView btnAction, @NonNull RecyclerView recyclerView,
      @NonNull LibxTextView tvDesc, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogLantaRenNewbieRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against, and the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogLantaRenNewbieRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_voice_room_newbie_reward, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogLantaRenNewbieRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.btn_action;
      XTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      // Example: if btn_action is present but recycler_view is missing, id is still set to
      // recycler_view when the block is left, and that name goes into the message.
      if (btnAction == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_desc;
      LibxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LibxLinearLayout fails this cast with ClassCastException.
      return new GalvavikDialogLantaRenNewbieRewardBinding((LibxLinearLayout) rootView, btnAction,
          recyclerView, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
