/*
 * Gives typed access to the room member join-success layout: a background image, two PAGView
 * animation views, an AvatarImageView and a success text. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks the five children in order, throws on the first
 * missing one and otherwise calls the private constructor. The binding only holds references, so
 * it neither loads nor plays the PAG animations.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

/**
 * Binds layout galvavik_dialog_room_member_join_success. It has five required children, two of them
 * PAGView instances.
 */
public final class GalvavikDialogRoomMemberJoinSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final PAGView flavorPagAnimationBgView;

  @NonNull
  public final AvatarImageView headView;

  @NonNull
  public final PAGView successTipsPagAnim;

  @NonNull
  public final LibxTextView tvJoinMemberSuccess;

  private GalvavikDialogRoomMemberJoinSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull PAGView flavorPagAnimationBgView,
      @NonNull AvatarImageView headView, @NonNull PAGView successTipsPagAnim,
      @NonNull LibxTextView tvJoinMemberSuccess) {
    this.rootView = rootView;
    this.background = background;
    this.flavorPagAnimationBgView = flavorPagAnimationBgView;
    this.headView = headView;
    this.successTipsPagAnim = successTipsPagAnim;
    this.tvJoinMemberSuccess = tvJoinMemberSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRoomMemberJoinSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if head_view is absent, background and flavorPagAnimationBgView are found, then
    // id becomes R.id.head_view and the null result breaks out. The error names head_view, and
    // success_tips_pag_anim and tvJoinMemberSuccess are never looked up.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.flavorPagAnimationBgView;
      PAGView flavorPagAnimationBgView = ViewBindings.findChildViewById(rootView, id);
      if (flavorPagAnimationBgView == null) {
        break missingId;
      }

      id = R.id.head_view;
      // A view under head_view that is not an AvatarImageView fails with ClassCastException at
      // this assignment, not with the missing-view error.
      AvatarImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.success_tips_pag_anim;
      PAGView successTipsPagAnim = ViewBindings.findChildViewById(rootView, id);
      if (successTipsPagAnim == null) {
        break missingId;
      }

      id = R.id.tvJoinMemberSuccess;
      LibxTextView tvJoinMemberSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMemberSuccess == null) {
        break missingId;
      }

      // Passing every child through the constructor at once keeps all public fields final and
      // non-null after construction.
      return new GalvavikDialogRoomMemberJoinSuccessBinding((ConstraintLayout) rootView, background,
          flavorPagAnimationBgView, headView, successTipsPagAnim, tvJoinMemberSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikDialogRoomMemberJoinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomMemberJoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the parent build layout params for the root. The
    // separate addView keeps the return value the root that bind needs.
    View root = inflater.inflate(R.layout.galvavik_dialog_room_member_join_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
