/*
 * Wraps the chat list fragment's layout, whose root is an XConstraintLayout holding a
 * swipe-refresh container, a recycler view and several image, text and layout children. inflate
 * builds the tree without letting the inflater attach it, then hands it to bind. bind resolves
 * each required child in a fixed order and throws at the first one that is missing. The root is
 * kept both as rootView and as idMainFragmentChat.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class FragmentMainChatListBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final LibxImageView adBannerDeleteIcon;

  @NonNull
  public final ConstraintLayout adBannerParentContainer;

  @NonNull
  public final XFrameLayout btnSetNotify;

  /**
   * Refers to the same object as rootView, because the root itself carries this ID.
   */
  @NonNull
  public final XConstraintLayout idMainFragmentChat;

  @NonNull
  public final LibxSwipeRefreshLayout idSwipeRecyclerLayout;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final XImageView ivNotifyIcon;

  @NonNull
  public final XConstraintLayout llNotification;

  @NonNull
  public final LibxLinearLayout llTopRoom;

  @NonNull
  public final LibxRecyclerView rvRooms;

  @NonNull
  public final LibxLinearLayout topContainer;

  @NonNull
  public final XTextView tvTitleNotify;

  @NonNull
  public final LibxTextView tvTopName;

  /**
   * The constructor is private, so instances come only from bind, where each argument has already
   * been checked for null.
   */
  private FragmentMainChatListBinding(@NonNull XConstraintLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull LibxImageView adBannerDeleteIcon,
      @NonNull ConstraintLayout adBannerParentContainer, @NonNull XFrameLayout btnSetNotify,
      @NonNull XConstraintLayout idMainFragmentChat,
      @NonNull LibxSwipeRefreshLayout idSwipeRecyclerLayout, @NonNull XImageView ivClose,
      @NonNull XImageView ivNotifyIcon, @NonNull XConstraintLayout llNotification,
      @NonNull LibxLinearLayout llTopRoom, @NonNull LibxRecyclerView rvRooms,
      @NonNull LibxLinearLayout topContainer, @NonNull XTextView tvTitleNotify,
      @NonNull LibxTextView tvTopName) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.adBannerDeleteIcon = adBannerDeleteIcon;
    this.adBannerParentContainer = adBannerParentContainer;
    this.btnSetNotify = btnSetNotify;
    this.idMainFragmentChat = idMainFragmentChat;
    this.idSwipeRecyclerLayout = idSwipeRecyclerLayout;
    this.ivClose = ivClose;
    this.ivNotifyIcon = ivNotifyIcon;
    this.llNotification = llNotification;
    this.llTopRoom = llTopRoom;
    this.rvRooms = rvRooms;
    this.topContainer = topContainer;
    this.tvTitleNotify = tvTitleNotify;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    // The return type is XConstraintLayout, so callers get the subtype without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unparented and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent, while still returning the root itself. addView is then called by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.fragment_main_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainChatListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before searching, so a break leaves id set to the first ID
    // that found nothing. For example, if ad_banner_container resolves but ad_banner_delete_icon
    // does not, the exception names ad_banner_delete_icon and the later IDs are never checked.
    missingId: {
      id = ResourceIds.ad_banner_container;
      // The result is cast to the declared type at assignment, so a view with this ID but of
      // another class throws ClassCastException instead of being skipped.
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = ResourceIds.ad_banner_delete_icon;
      LibxImageView adBannerDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (adBannerDeleteIcon == null) {
        break missingId;
      }

      id = ResourceIds.ad_banner_parent_container;
      // Nested views are found too, since findChildViewById searches all descendants of the root
      // rather than only its direct children.
      ConstraintLayout adBannerParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerParentContainer == null) {
        break missingId;
      }

      id = ResourceIds.btn_set_notify;
      XFrameLayout btnSetNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnSetNotify == null) {
        break missingId;
      }

      // The root is taken by cast, not by search, because findChildViewById skips the view it is
      // given. A root that is not an XConstraintLayout throws ClassCastException here, before any
      // of the remaining lookups run.
      XConstraintLayout idMainFragmentChat = (XConstraintLayout) rootView;

      id = ResourceIds.id_swipe_recycler_layout;
      LibxSwipeRefreshLayout idSwipeRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRecyclerLayout == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_notify_icon;
      XImageView ivNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_notification;
      XConstraintLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = ResourceIds.ll_top_room;
      LibxLinearLayout llTopRoom = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoom == null) {
        break missingId;
      }

      id = ResourceIds.rv_rooms;
      LibxRecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      id = ResourceIds.top_container;
      LibxLinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_notify;
      XTextView tvTitleNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotify == null) {
        break missingId;
      }

      id = ResourceIds.tv_top_name;
      LibxTextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as idMainFragmentChat, so both fields hold one
      // object.
      return new FragmentMainChatListBinding((XConstraintLayout) rootView, adBannerContainer,
          adBannerDeleteIcon, adBannerParentContainer, btnSetNotify, idMainFragmentChat,
          idSwipeRecyclerLayout, ivClose, ivNotifyIcon, llNotification, llTopRoom, rvRooms,
          topContainer, tvTitleNotify, tvTopName);
    }
    // This runs only after a break. getResourceName turns the stored numeric ID into its name, and
    // throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
