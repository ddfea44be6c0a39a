/*
 * Gives typed access to the views of one inflated layout, so callers do not look them up by id
 * themselves. Both inflate methods turn the layout resource into a view tree and pass its root to
 * bind. bind finds each of the eleven children by id, casts it, and stops with an exception at the
 * first id it cannot find. Only when every child is found does it build an instance, which just
 * holds the references and never changes the views.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemChatQuestionRecvBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to LinearLayout. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final XTextView chattingContentTvTo;

  @NonNull
  public final FrameLayout flContentFrom;

  @NonNull
  public final AvatarImageView idUserAvatarIv;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final AvatarImageView ivAvatarTo;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llContentFrom;

  @NonNull
  public final LinearLayout llContentTo;

  @NonNull
  public final LibxTextView tvQuestion;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemChatQuestionRecvBinding(@NonNull LinearLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull XTextView chattingContentTvTo,
      @NonNull FrameLayout flContentFrom, @NonNull AvatarImageView idUserAvatarIv,
      @NonNull ImageView ivAnswer, @NonNull AvatarImageView ivAvatarTo, @NonNull ImageView ivLock,
      @NonNull LinearLayout llContentFrom, @NonNull LinearLayout llContentTo,
      @NonNull LibxTextView tvQuestion, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.chattingContentTvTo = chattingContentTvTo;
    this.flContentFrom = flContentFrom;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivAnswer = ivAnswer;
    this.ivAvatarTo = ivAvatarTo;
    this.ivLock = ivLock;
    this.llContentFrom = llContentFrom;
    this.llContentTo = llContentTo;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as passed to bind, so a caller that inflated through this class can
    // add it to a hierarchy or hand it to an adapter.
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatQuestionRecvBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and attaches it nowhere; the
    // caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatQuestionRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. With a parent and false,
    // LayoutInflater still uses the parent to build the root's layout params but returns the
    // layout root itself, which bind needs; with true it would return the parent instead.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_question_recv, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatQuestionRecvBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; the block's last
    // statement returns, so reaching the code after it always means a miss.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when none has the id; a view with the id but another class throws
      // ClassCastException at the cast instead.
      XTextView chattingContentTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.chatting_content_tv_to;
      XTextView chattingContentTvTo = (XTextView) ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss: if both chatting_content_tv_to
      // and iv_lock are absent, id holds chatting_content_tv_to and only that name reaches the
      // error.
      if (chattingContentTvTo == null) {
        break missingId;
      }

      id = ResourceIds.fl_content_from;
      FrameLayout flContentFrom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContentFrom == null) {
        break missingId;
      }

      id = ResourceIds.id_user_avatar_iv;
      AvatarImageView idUserAvatarIv = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.iv_answer;
      ImageView ivAnswer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_to;
      AvatarImageView ivAvatarTo = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTo == null) {
        break missingId;
      }

      id = ResourceIds.iv_lock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = ResourceIds.ll_content_from;
      LinearLayout llContentFrom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentFrom == null) {
        break missingId;
      }

      id = ResourceIds.ll_content_to;
      LinearLayout llContentTo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentTo == null) {
        break missingId;
      }

      id = ResourceIds.tv_question;
      LibxTextView tvQuestion = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root class throws ClassCastException
      // here even after all children were found.
      return new GalvavikItemChatQuestionRecvBinding((LinearLayout) rootView, chattingContentTv,
          chattingContentTvTo, flContentFrom, idUserAvatarIv, ivAnswer, ivAvatarTo, ivLock,
          llContentFrom, llContentTo, tvQuestion, tvTitle);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with a NullPointerException instead of leaving a null field to fail
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
