/*
 * Wraps the poke-send chat item layout. inflate builds the view tree from the layout resource and
 * passes its root to bind, which looks up nine descendant views by id and stores them with the
 * root in a new immutable binding. Callers that already have an inflated root can call bind
 * directly. The root must be a RelativeLayout and every listed id must exist under it; otherwise
 * bind throws before any binding is created.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galvavik.android.R;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Typed references to the views of R.layout.galvavik_item_chat_poke_send. Every field is assigned
 * once, in bind, and is never null afterwards.
 */
public final class GalvavikItemChatPokeSendBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the value getRoot returns. It is the view passed to bind, cast
   * to RelativeLayout rather than looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final RelativeLayout flContentPoke;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final LibxFrescoImageView ivEmo;

  @NonNull
  public final LottieAnimationView ivHandPoke;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final XTextView tvErrorTips;

  @NonNull
  public final LibxTextView tvName;

  private GalvavikItemChatPokeSendBinding(@NonNull RelativeLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull LinearLayout flContent,
      @NonNull RelativeLayout flContentPoke, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull LibxFrescoImageView ivEmo, @NonNull LottieAnimationView ivHandPoke,
      @NonNull LibxTextView tvContent, @NonNull XTextView tvErrorTips,
      @NonNull LibxTextView tvName) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.flContent = flContent;
    this.flContentPoke = flContentPoke;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivEmo = ivEmo;
    this.ivHandPoke = ivHandPoke;
    this.tvContent = tvContent;
    this.tvErrorTips = tvErrorTips;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPokeSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPokeSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // instead of the parent. A parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.galvavik_item_chat_poke_send, parent, false);
    // Attaching happens by hand after inflating, so a non-null parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPokeSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only the path where
    // all nine views are found returns from inside it. Lookups run in field order, so when several
    // ids are missing, the earliest one (for example chattingContentTv before tvName) is the one
    // reported.
    missingId: {
      id = R.id.chattingContentTv;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view that
      // has this id but a different class throws ClassCastException at this assignment instead of
      // breaking out.
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = R.id.flContent;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flContentPoke;
      RelativeLayout flContentPoke = ViewBindings.findChildViewById(rootView, id);
      if (flContentPoke == null) {
        break missingId;
      }

      id = R.id.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.iv_emo;
      LibxFrescoImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.iv_hand_poke;
      LottieAnimationView ivHandPoke = ViewBindings.findChildViewById(rootView, id);
      if (ivHandPoke == null) {
        break missingId;
      }

      id = R.id.tvContent;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      XTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tvName;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException, not with the missing-view error.
      return new GalvavikItemChatPokeSendBinding((RelativeLayout) rootView, chattingContentTv,
          flContent, flContentPoke, idUserAvatarIv, ivEmo, ivHandPoke, tvContent, tvErrorTips,
          tvName);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns it into the full resource name; for example, an absent flContent is reported as
    // package:id/flContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
