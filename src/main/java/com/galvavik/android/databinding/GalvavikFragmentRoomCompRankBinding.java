/*
 * Binds the room rank layout: a ConstraintLayout root with a nested contentParent container, a
 * GradientTextView for the rank number and a LibxImageView. The inflate overloads inflate the
 * layout and pass the result to bind, which searches the three ids in order. Only when every
 * lookup succeeds is an instance built; otherwise the first missing id is turned into a
 * NullPointerException carrying its resource name.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;

/**
 * Binding for the room rank layout. contentParent, rankNumber and talriLixIcon are all required.
 */
public final class GalvavikFragmentRoomCompRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final GradientTextView rankNumber;

  @NonNull
  public final LibxImageView talriLixIcon;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private GalvavikFragmentRoomCompRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentParent, @NonNull GradientTextView rankNumber,
      @NonNull LibxImageView talriLixIcon) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.rankNumber = rankNumber;
    this.talriLixIcon = talriLixIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomCompRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomCompRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; attaching happens through
    // addView so bind always receives the layout root.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_room_comp_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomCompRankBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If contentParent is found but rankNumber is not, the break leaves id at
    // ResourceIds.rankNumber and talriLixIcon is never looked up.
    missingId: {
      id = ResourceIds.contentParent;
      ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = ResourceIds.rankNumber;
      GradientTextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = ResourceIds.talriLixIcon;
      LibxImageView talriLixIcon = ViewBindings.findChildViewById(rootView, id);
      if (talriLixIcon == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type surfaces as
      // ClassCastException and never masks a missing child.
      return new GalvavikFragmentRoomCompRankBinding((ConstraintLayout) rootView, contentParent,
          rankNumber, talriLixIcon);
    }
    // getResourceName turns the stored int back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
