/*
 * Binds the party-invite guide chat item, a FrameLayout root, to typed fields for a button
 * container and a title text. Both inflate overloads end in bind, which looks up the two required
 * children in order and throws a NullPointerException naming the first one it cannot find. Any
 * instance returned therefore holds non-null views for both.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemChatPartyInviteGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemChatPartyInviteGuideBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llButton, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPartyInviteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPartyInviteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view, so bind always gets the item root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_party_invite_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPartyInviteGuideBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the view being searched for, so a break sends the error path the ID of
    // the missing view. The button container is checked before the title.
    missingId: {
      id = ResourceIds.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws ClassCastException.
      return new GalvavikItemChatPartyInviteGuideBinding((FrameLayout) rootView, llButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
