/*
 * Wraps the inflated member-task header layout. inflate builds the view tree from
 * LayoutIds.galvavik_header_voice_room_member_task and passes it to bind, which looks up ten
 * required child views by id and hands them, with the root, to the private constructor. bind can
 * also be called directly on a view tree that already exists. The resulting object only holds view
 * references; it keeps no other state and never changes the views it holds.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.room.widget.RoomMemberLevelLabelView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikHeaderLantaRenMemberTaskBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind and returned by getRoot; unlike the child
   * views it is not a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMemberValue;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoomMemberLevelLabelView roomMemberLevelLabelView;

  @NonNull
  public final LibxTextView tvTitleTasks;

  @NonNull
  public final LibxTextView tvTitleTasksCurrentValue;

  @NonNull
  public final LibxTextView tvTitleTasksTotalValue;

  @NonNull
  public final LibxTextView tvTitleTasksValueTips;

  @NonNull
  public final LibxTextView tvValue;

  @NonNull
  public final UserNameGradientTextView userNameView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private GalvavikHeaderLantaRenMemberTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMemberValue, @NonNull AvatarImageView ivAvatar,
      @NonNull ProgressBar progressBar, @NonNull RoomMemberLevelLabelView roomMemberLevelLabelView,
      @NonNull LibxTextView tvTitleTasks, @NonNull LibxTextView tvTitleTasksCurrentValue,
      @NonNull LibxTextView tvTitleTasksTotalValue, @NonNull LibxTextView tvTitleTasksValueTips,
      @NonNull LibxTextView tvValue, @NonNull UserNameGradientTextView userNameView) {
    this.rootView = rootView;
    this.clMemberValue = clMemberValue;
    this.ivAvatar = ivAvatar;
    this.progressBar = progressBar;
    this.roomMemberLevelLabelView = roomMemberLevelLabelView;
    this.tvTitleTasks = tvTitleTasks;
    this.tvTitleTasksCurrentValue = tvTitleTasksCurrentValue;
    this.tvTitleTasksTotalValue = tvTitleTasksTotalValue;
    this.tvTitleTasksValueTips = tvTitleTasksValueTips;
    this.tvValue = tvValue;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikHeaderLantaRenMemberTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHeaderLantaRenMemberTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving the adding to the step below; when attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.galvavik_header_voice_room_member_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHeaderLantaRenMemberTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id
    // holding the first id, in the order below, that was not found among the views under rootView;
    // one missing view aborts the whole bind and the later ones are never searched.
    missingId: {
      id = ResourceIds.cl_member_value;
      ConstraintLayout clMemberValue = ViewBindings.findChildViewById(rootView, id);
      if (clMemberValue == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.room_member_level_label_view;
      RoomMemberLevelLabelView roomMemberLevelLabelView = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberLevelLabelView == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_tasks;
      LibxTextView tvTitleTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTasks == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_tasks_current_value;
      LibxTextView tvTitleTasksCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTasksCurrentValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_tasks_total_value;
      LibxTextView tvTitleTasksTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTasksTotalValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_tasks_value_tips;
      LibxTextView tvTitleTasksValueTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTasksValueTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_value;
      LibxTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = ResourceIds.user_name_view;
      UserNameGradientTextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // bind throw a ClassCastException even after all children were found.
      return new GalvavikHeaderLantaRenMemberTaskBinding((ConstraintLayout) rootView, clMemberValue,
          ivAvatar, progressBar, roomMemberLevelLabelView, tvTitleTasks, tvTitleTasksCurrentValue,
          tvTitleTasksTotalValue, tvTitleTasksValueTips, tvValue, userNameView);
    }
    // Reached only through a break; the numeric id is turned into its resource name, of the form
    // package:id/tv_value, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
