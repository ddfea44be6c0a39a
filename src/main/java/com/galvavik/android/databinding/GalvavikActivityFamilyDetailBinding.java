/*
 * Collects the views of ResourceIds2.galvavik_activity_family_detail into one binding: a
 * ConstraintLayout root held in two fields and fourteen children found by id. The children include
 * a SmartRefreshLayout with a MaterialHeader, and a ParentRecyclerView. inflate builds the tree
 * and hands it to bind, and bind can also be used on a tree inflated elsewhere. bind resolves the
 * children one at a time and throws on the first one that is absent. Otherwise it calls the
 * private constructor, which only stores the references.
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

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.me.ui.me.ParentRecyclerView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikActivityFamilyDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout flEffect;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxFrescoImageView ivBackground;

  @NonNull
  public final LibxImageView ivHelp;

  @NonNull
  public final LibxImageView ivMore;

  /**
   * Typed as ParentRecyclerView, so the element with id ktt_recycler_view must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ParentRecyclerView kttRecyclerView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final MaterialHeader mMaterialHeader;

  @NonNull
  public final ImageView maskView;

  /**
   * Public alias of the root, filled in bind from a cast of the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LibxTextView tvButtonChat;

  @NonNull
  public final LibxTextView tvButtonChatTourists;

  @NonNull
  public final LibxTextView tvButtonJoin;

  /**
   * Declared as plain View, so any view class with id view_top_shadow satisfies the lookup. Only
   * its absence makes bind fail.
   */
  @NonNull
  public final View viewTopShadow;

  /**
   * Only assigns fields. Parameter rootView fills rootView_ and rootView1 fills rootView, and bind
   * passes the same object for both.
   */
  private GalvavikActivityFamilyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEffect, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxFrescoImageView ivBackground, @NonNull LibxImageView ivHelp,
      @NonNull LibxImageView ivMore, @NonNull ParentRecyclerView kttRecyclerView,
      @NonNull LinearLayout llButtons, @NonNull MaterialHeader mMaterialHeader,
      @NonNull ImageView maskView, @NonNull ConstraintLayout rootView1,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull LibxTextView tvButtonChat,
      @NonNull LibxTextView tvButtonChatTourists, @NonNull LibxTextView tvButtonJoin,
      @NonNull View viewTopShadow) {
    this.rootView_ = rootView;
    this.flEffect = flEffect;
    this.idFixedToolbar = idFixedToolbar;
    this.ivBackground = ivBackground;
    this.ivHelp = ivHelp;
    this.ivMore = ivMore;
    this.kttRecyclerView = kttRecyclerView;
    this.llButtons = llButtons;
    this.mMaterialHeader = mMaterialHeader;
    this.maskView = maskView;
    this.rootView = rootView1;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvButtonChat = tvButtonChat;
    this.tvButtonChatTourists = tvButtonChatTourists;
    this.tvButtonJoin = tvButtonJoin;
    this.viewTopShadow = viewTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not resolved against any container and
    // it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as this layout's view. Passing the parent still
    // gives the root matching layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_family_detail, parent, false);
    // addView is called on parent without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attachment, so a missing view throws with the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityFamilyDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks here with id holding the failed id. Falling through to the return
    // means every child was found.
    missingId: {
      // findChildViewById searches the root's descendants, and the assignment casts the result. A
      // view with the right id but an unrelated class throws ClassCastException instead of
      // reaching the missing-view report.
      id = ResourceIds.fl_effect;
      FrameLayout flEffect = ViewBindings.findChildViewById(rootView, id);
      if (flEffect == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      LibxFrescoImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_help;
      LibxImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ResourceIds.iv_more;
      LibxImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ResourceIds.ktt_recycler_view;
      ParentRecyclerView kttRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kttRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = ResourceIds.m_material_header;
      MaterialHeader mMaterialHeader = ViewBindings.findChildViewById(rootView, id);
      if (mMaterialHeader == null) {
        break missingId;
      }

      id = ResourceIds.mask_view;
      ImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException after the nine lookups above have passed.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = ResourceIds.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_button_chat;
      LibxTextView tvButtonChat = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonChat == null) {
        break missingId;
      }

      id = ResourceIds.tv_button_chat_tourists;
      LibxTextView tvButtonChatTourists = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonChatTourists == null) {
        break missingId;
      }

      id = ResourceIds.tv_button_join;
      LibxTextView tvButtonJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonJoin == null) {
        break missingId;
      }

      // view_top_shadow is the last lookup, so it is reported only when all thirteen earlier
      // children are present.
      id = ResourceIds.view_top_shadow;
      View viewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShadow == null) {
        break missingId;
      }

      // rootView is cast once more for rootView_, so both root fields hold the same object as
      // rootView1.
      return new GalvavikActivityFamilyDetailBinding((ConstraintLayout) rootView, flEffect,
          idFixedToolbar, ivBackground, ivHelp, ivMore, kttRecyclerView, llButtons, mMaterialHeader,
          maskView, rootView1, swipeRefreshLayout, tvButtonChat, tvButtonChatTourists, tvButtonJoin,
          viewTopShadow);
    }
    // Worked case: with ll_buttons and tv_button_join both missing, the ll_buttons check breaks
    // first. Its full resource name is the only one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
