/*
 * Wraps the chat fragment's layout, a ConstraintLayout root with tab labels, animation views,
 * containers and a pager, in a holder of typed references. inflate builds the tree and delegates
 * to bind. bind resolves each required child in a fixed order and either returns a fully populated
 * holder or throws, naming the first missing ID. The root is stored twice, once as rootView and
 * once as idMainFragmentChat.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.widget.floatgame.FloatGameView;
import com.widget.viewpager.LibxViewPager;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class FragmentMainChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 联系人页面动画
   */
  @NonNull
  public final PAGView animContact;

  /**
   * 消息页面动画
   */
  @NonNull
  public final PAGView animMessage;

  @NonNull
  public final FrameLayout flContact;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final FloatGameView floatGameView;

  /**
   * This is the same object as rootView. The root view carries this ID, so bind takes it by
   * casting the root rather than by searching.
   */
  @NonNull
  public final ConstraintLayout idMainFragmentChat;

  /**
   * Typed as plain View, so any view class with this ID is accepted without a narrowing cast.
   */
  @NonNull
  public final View idRed;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final XImageView ivClear;

  @NonNull
  public final XImageView ivSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LibxTextView tabContact;

  @NonNull
  public final LibxTextView tabMessage;

  /**
   * Only bind calls this private constructor, so every field comes from a successful lookup and
   * none is null.
   */
  private FragmentMainChatBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView animContact,
      @NonNull PAGView animMessage, @NonNull FrameLayout flContact, @NonNull FrameLayout flMessage,
      @NonNull FloatGameView floatGameView, @NonNull ConstraintLayout idMainFragmentChat,
      @NonNull View idRed, @NonNull LibxViewPager idViewPager, @NonNull XImageView ivClear,
      @NonNull XImageView ivSearch, @NonNull LinearLayout llTitle, @NonNull LibxTextView tabContact,
      @NonNull LibxTextView tabMessage) {
    this.rootView = rootView;
    this.animContact = animContact;
    this.animMessage = animMessage;
    this.flContact = flContact;
    this.flMessage = flMessage;
    this.floatGameView = floatGameView;
    this.idMainFragmentChat = idMainFragmentChat;
    this.idRed = idRed;
    this.idViewPager = idViewPager;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.tabContact = tabContact;
    this.tabMessage = tabMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as idMainFragmentChat.
    return rootView;
  }

  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens below, and attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(ResourceIds2.fragment_main_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id is reassigned before each search,
    // so after a break it holds the ID of the missing view. For example, if every view up to
    // fl_message is found but float_game_view is not, the message names float_game_view and later
    // IDs are never checked.
    missingId: {
      id = ResourceIds.anim_contact;
      PAGView animContact = ViewBindings.findChildViewById(rootView, id);
      if (animContact == null) {
        break missingId;
      }

      id = ResourceIds.anim_message;
      PAGView animMessage = ViewBindings.findChildViewById(rootView, id);
      if (animMessage == null) {
        break missingId;
      }

      id = ResourceIds.fl_contact;
      FrameLayout flContact = ViewBindings.findChildViewById(rootView, id);
      if (flContact == null) {
        break missingId;
      }

      id = ResourceIds.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = ResourceIds.float_game_view;
      FloatGameView floatGameView = ViewBindings.findChildViewById(rootView, id);
      if (floatGameView == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root's own ID cannot be found by
      // searching. The cast throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout idMainFragmentChat = (ConstraintLayout) rootView;

      id = ResourceIds.id_red;
      View idRed = ViewBindings.findChildViewById(rootView, id);
      if (idRed == null) {
        break missingId;
      }

      id = ResourceIds.id_view_pager;
      // id_view_pager is resolved only inside this root, so another layout's binding that uses the
      // same ID does not collide with it.
      LibxViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      id = ResourceIds.iv_clear;
      XImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ResourceIds.iv_search;
      XImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ResourceIds.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = ResourceIds.tab_contact;
      LibxTextView tabContact = ViewBindings.findChildViewById(rootView, id);
      if (tabContact == null) {
        break missingId;
      }

      id = ResourceIds.tab_message;
      LibxTextView tabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as idMainFragmentChat.
      return new FragmentMainChatBinding((ConstraintLayout) rootView, animContact, animMessage,
          flContact, flMessage, floatGameView, idMainFragmentChat, idRed, idViewPager, ivClear,
          ivSearch, llTitle, tabContact, tabMessage);
    }
    // This is reached only through a break, with id holding the unresolved ID; getResourceName
    // maps it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
