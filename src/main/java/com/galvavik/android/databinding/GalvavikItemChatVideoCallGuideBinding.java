/*
 * Binds the views of the LayoutIds.chatVideoCallGuide layout, whose root must be a RelativeLayout,
 * to six final fields. inflate creates the view tree and passes its root to bind. bind finds each
 * required child by its ResourceIds entry and either builds the binding from all six or throws a
 * NullPointerException naming the first one that is missing. getRoot hands back that same root.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

public final class GalvavikItemChatVideoCallGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  /**
   * idUserAvatarMe and idUserAvatarOther are separate AvatarImageView fields, each bound to its
   * own id, so the layout must contain both for bind to succeed.
   */
  @NonNull
  public final AvatarImageView idUserAvatarMe;

  @NonNull
  public final AvatarImageView idUserAvatarOther;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final XTextView tvTips;

  @NonNull
  public final XTextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private GalvavikItemChatVideoCallGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull AvatarImageView idUserAvatarMe,
      @NonNull AvatarImageView idUserAvatarOther, @NonNull LinearLayout llButton,
      @NonNull XTextView tvTips, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.idUserAvatarMe = idUserAvatarMe;
    this.idUserAvatarOther = idUserAvatarOther;
    this.llButton = llButton;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatVideoCallGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatVideoCallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params during inflation. Attaching happens
    // through addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(LayoutIds.chatVideoCallGuide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatVideoCallGuideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // The six lookups run in order, and a null at any one of them breaks out here. For example, a
    // missing llButton leaves id at ResourceIds.llButton, and tvTips and tvTitle are never
    // searched.
    missingId: {
      id = ResourceIds.chattingContentTv;
      // The generic result is cast to XTextView on assignment, so a view of another type under
      // this id throws ClassCastException rather than yielding null.
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.idUserAvatarMe;
      AvatarImageView idUserAvatarMe = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarMe == null) {
        break missingId;
      }

      id = ResourceIds.idUserAvatarOther;
      AvatarImageView idUserAvatarOther = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarOther == null) {
        break missingId;
      }

      id = ResourceIds.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = ResourceIds.tvTips;
      XTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind is handed a tree with
      // another root type.
      return new GalvavikItemChatVideoCallGuideBinding((RelativeLayout) rootView, chattingContentTv,
          idUserAvatarMe, idUserAvatarOther, llButton, tvTips, tvTitle);
    }
    // Only a break reaches here, so id names the failed lookup, and getResourceName yields its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
