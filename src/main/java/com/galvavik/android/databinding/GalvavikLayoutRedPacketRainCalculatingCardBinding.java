/*
 * Holds typed references to seven descendant views of the layout
 * ResourceIds2.galvavik_layout_red_packet_rain_calculating_card, plus its ConstraintLayout root.
 * inflate produces the root and hands it to bind, the only caller of the private constructor. bind
 * checks the seven ids in order and throws on the first one that no descendant carries. A binding
 * that comes back therefore has no null field, and getRoot returns the view bind was given.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

import org.libpag.PAGView;

public final class GalvavikLayoutRedPacketRainCalculatingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnConfirm;

  @NonNull
  public final LibxConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRewardPanel;

  @NonNull
  public final View holder;

  @NonNull
  public final PAGView pagAnimationView;

  @NonNull
  public final XTextView tvDes;

  @NonNull
  public final XTextView tvTitle;

  /**
   * Stores the references as given; the non-null guarantee comes from bind, which runs every
   * lookup before calling this.
   */
  private GalvavikLayoutRedPacketRainCalculatingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnConfirm, @NonNull LibxConstraintLayout clContent,
      @NonNull ConstraintLayout clRewardPanel, @NonNull View holder, @NonNull PAGView pagAnimationView,
      @NonNull XTextView tvDes, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.clRewardPanel = clRewardPanel;
    this.holder = holder;
    this.pagAnimationView = pagAnimationView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRedPacketRainCalculatingCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRedPacketRainCalculatingCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; the parent,
    // when given, only shapes the root's layout params, and attaching happens below.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_red_packet_rain_calculating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRedPacketRainCalculatingCardBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id the exception names when several are absent:
    // with both tv_des and tv_title missing, id stops at ResourceIds.tv_des.
    missingId: {
      id = ResourceIds.btn_confirm;
      XTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.cl_content;
      LibxConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.cl_reward_panel;
      ConstraintLayout clRewardPanel = ViewBindings.findChildViewById(rootView, id);
      if (clRewardPanel == null) {
        break missingId;
      }

      id = ResourceIds.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = ResourceIds.pag_animation_view;
      PAGView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      XTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root class throws ClassCastException
      // after all seven views were found.
      return new GalvavikLayoutRedPacketRainCalculatingCardBinding((ConstraintLayout) rootView,
          btnConfirm, clContent, clRewardPanel, holder, pagAnimationView, tvDes, tvTitle);
    }
    // id still holds the value from the failed lookup here, so the message names exactly the view
    // that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
