/*
 * Binds the RelativeLayout-rooted galvavik_item_chat_poke_recv view tree to eight typed child
 * fields, among them an AvatarImageView, a LibxFrescoImageView, a LottieAnimationView and several
 * text views. Both inflate() overloads end in bind(), which finds the children one by one in a
 * fixed order and builds the binding only if none is missing. Otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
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
 * Typed handles to the eight child views of galvavik_item_chat_poke_recv and its RelativeLayout
 * root. All of them are non-null after bind().
 */
public final class GalvavikItemChatPokeRecvBinding implements ViewBinding {
  /**
   * The same object bind() received, cast to a RelativeLayout and returned by getRoot().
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
  public final LibxTextView tvName;

  /**
   * Private, so every instance passes through bind()'s null checks first.
   */
  private GalvavikItemChatPokeRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull LinearLayout flContent,
      @NonNull RelativeLayout flContentPoke, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull LibxFrescoImageView ivEmo, @NonNull LottieAnimationView ivHandPoke,
      @NonNull LibxTextView tvContent, @NonNull LibxTextView tvName) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.flContent = flContent;
    this.flContentPoke = flContentPoke;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivEmo = ivEmo;
    this.ivHandPoke = ivHandPoke;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPokeRecvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPokeRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galvavik_item_chat_poke_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPokeRecvBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // id is set before each search, so a failed search leaves it pointing at the missing view.
      // If both iv_emo and tv_name were absent, only iv_emo would be reported, because the block
      // is left at the first null.
      id = R.id.chattingContentTv;
      XTextView chattingContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = R.id.fl_content;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_content_poke;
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

      id = R.id.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is of another type, and it runs only
      // after all eight children have been found.
      return new GalvavikItemChatPokeRecvBinding((RelativeLayout) rootView, chattingContentTv,
          flContent, flContentPoke, idUserAvatarIv, ivEmo, ivHandPoke, tvContent, tvName);
    }
    // Reached only by a break, so id is one of the eight looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
