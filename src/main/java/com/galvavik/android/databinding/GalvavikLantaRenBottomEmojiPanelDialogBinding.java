/*
 * Wraps the emoji panel dialog layout in typed view references. The inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind looks up the fragment container
 * and the top image by id, then either returns an instance holding them or throws naming the first
 * id it could not find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;

public final class GalvavikLantaRenBottomEmojiPanelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView emojiPanel;

  @NonNull
  public final ImageView lineTop;

  private GalvavikLantaRenBottomEmojiPanelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView emojiPanel, @NonNull ImageView lineTop) {
    this.rootView = rootView;
    this.emojiPanel = emojiPanel;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLantaRenBottomEmojiPanelDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLantaRenBottomEmojiPanelDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it while
    // keeping the layout's own root for bind. The root is added to the parent below only when
    // asked.
    View root = inflater.inflate(R.layout.galvavik_voice_room_bottom_emoji_panel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLantaRenBottomEmojiPanelDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in order and any miss breaks to the throw, so if both views are absent only
    // emoji_panel is named.
    missingId: {
      id = R.id.emoji_panel;
      FragmentContainerView emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new GalvavikLantaRenBottomEmojiPanelDialogBinding((ConstraintLayout) rootView,
          emojiPanel, lineTop);
    }
    // For example, if only line_top is absent, id still equals R.id.line_top here and
    // getResourceName gives its full package:id/line_top form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
