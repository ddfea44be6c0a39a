/*
 * Gives typed access to the ConstraintLayout root and ten descendant views of the layout
 * ResourceIds2.galvavik_layout_red_packet_rain_result_card. Calls flow from either inflate
 * overload into bind, which runs ten lookups in a fixed order. bind throws NullPointerException
 * naming the first id it cannot find, and otherwise builds the binding through the private
 * constructor. Every returned binding thus has all ten fields non-null, and getRoot returns the
 * view bind received.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

public final class GalvavikLayoutRedPacketRainResultCardBinding implements ViewBinding {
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
  public final PAGView ivAnim;

  @NonNull
  public final XImageView ivCoin;

  @NonNull
  public final LibxFrescoImageView ivPicture;

  @NonNull
  public final XTextView tvCoin;

  @NonNull
  public final XTextView tvDes;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikLayoutRedPacketRainResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnConfirm, @NonNull LibxConstraintLayout clContent,
      @NonNull ConstraintLayout clRewardPanel, @NonNull View holder, @NonNull PAGView ivAnim,
      @NonNull XImageView ivCoin, @NonNull LibxFrescoImageView ivPicture,
      @NonNull XTextView tvCoin, @NonNull XTextView tvDes, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.clRewardPanel = clRewardPanel;
    this.holder = holder;
    this.ivAnim = ivAnim;
    this.ivCoin = ivCoin;
    this.ivPicture = ivPicture;
    this.tvCoin = tvCoin;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRedPacketRainResultCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root keeps no parent-based layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRedPacketRainResultCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_layout_red_packet_rain_result_card, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not the parent, so lookups search only this layout's own
    // descendants.
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRedPacketRainResultCardBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor; the code after it builds the error from
    // whatever id was last assigned.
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

      id = ResourceIds.iv_anim;
      // The variable's declared type fixes the type findChildViewById returns, so the view under
      // iv_anim must be a PAGView or the assignment throws ClassCastException.
      PAGView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.iv_coin;
      XImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.iv_picture;
      LibxFrescoImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = ResourceIds.tv_coin;
      XTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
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

      // All ten lookups have succeeded at this point; the root must be a ConstraintLayout or this
      // cast throws.
      return new GalvavikLayoutRedPacketRainResultCardBinding((ConstraintLayout) rootView, btnConfirm,
          clContent, clRewardPanel, holder, ivAnim, ivCoin, ivPicture, tvCoin, tvDes, tvTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if these resources do not know
    // the id, in which case that exception escapes instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
