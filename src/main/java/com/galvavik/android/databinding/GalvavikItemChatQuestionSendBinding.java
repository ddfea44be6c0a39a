/*
 * Binds the thirteen child views of one inflated layout to typed public fields. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind resolves
 * the children one id at a time and aborts at the first one missing, throwing an exception that
 * carries that resource's name. An instance exists only after every lookup succeeded, and it just
 * keeps the references; it never reads or changes the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemChatQuestionSendBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView chattingContentTv;

  @NonNull
  public final XTextView chattingContentTvTo;

  @NonNull
  public final ConstraintLayout constraintLayout;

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
  public final XTextView tvErrorTips;

  @NonNull
  public final LibxTextView tvQuestion;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Only bind calls this, after checking every child for null, so no field of an instance is ever
   * null.
   */
  private GalvavikItemChatQuestionSendBinding(@NonNull LinearLayout rootView,
      @NonNull XTextView chattingContentTv, @NonNull XTextView chattingContentTvTo,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout flContentFrom,
      @NonNull AvatarImageView idUserAvatarIv, @NonNull ImageView ivAnswer,
      @NonNull AvatarImageView ivAvatarTo, @NonNull ImageView ivLock,
      @NonNull LinearLayout llContentFrom, @NonNull LinearLayout llContentTo,
      @NonNull XTextView tvErrorTips, @NonNull LibxTextView tvQuestion,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.chattingContentTv = chattingContentTv;
    this.chattingContentTvTo = chattingContentTvTo;
    this.constraintLayout = constraintLayout;
    this.flContentFrom = flContentFrom;
    this.idUserAvatarIv = idUserAvatarIv;
    this.ivAnswer = ivAnswer;
    this.ivAvatarTo = ivAvatarTo;
    this.ivLock = ivLock;
    this.llContentFrom = llContentFrom;
    this.llContentTo = llContentTo;
    this.tvErrorTips = tvErrorTips;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root the binding was built from, for adding to a hierarchy or returning from
    // an adapter.
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatQuestionSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatQuestionSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root, which bind
    // expects, while a non-null parent still supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_question_send, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatQuestionSendBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can still see which id was being looked up.
    int id;
    // A miss breaks out of this block to the error code after it; when every lookup succeeds, the
    // block ends in a return.
    missingId: {
      id = ResourceIds.chatting_content_tv;
      // findChildViewById looks only below the root, never at the root itself, and gives null for
      // an absent id; a view of the wrong class throws ClassCastException at the cast.
      XTextView chattingContentTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTv == null) {
        break missingId;
      }

      id = ResourceIds.chatting_content_tv_to;
      XTextView chattingContentTvTo = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (chattingContentTvTo == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayout;
      // Each check sees only its own id; because the order is fixed, with constraintLayout and
      // tv_title both absent the error names constraintLayout and tv_title is never looked up.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = ResourceIds.tv_error_tips;
      XTextView tvErrorTips = (XTextView) ViewBindings.findChildViewById(rootView, id);
      // The lookups run in declaration order, so a missing tv_error_tips is reported only when all
      // ten earlier ids were found.
      if (tvErrorTips == null) {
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

      // The root must be a LinearLayout; another root type throws ClassCastException here after
      // all thirteen lookups passed.
      return new GalvavikItemChatQuestionSendBinding((LinearLayout) rootView, chattingContentTv,
          chattingContentTvTo, constraintLayout, flContentFrom, idUserAvatarIv, ivAnswer,
          ivAvatarTo, ivLock, llContentFrom, llContentTo, tvErrorTips, tvQuestion, tvTitle);
    }
    // Converts the failed id to its resource name for the message and reports the missing view as
    // a NullPointerException at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
