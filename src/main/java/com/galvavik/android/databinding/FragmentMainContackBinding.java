/*
 * Wraps the contacts fragment's layout, a LinearLayout root with a tab layout, a view pager, tab
 * labels and a count badge, in a holder of typed references. inflate produces the tree and bind
 * resolves each required child in order. bind returns the holder only when every child is found;
 * otherwise it throws with the missing ID's name. The root is also exposed as idMainFragmentChat.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.view.TipsCountView;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxTextView;

public final class FragmentMainContackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 粉丝红点
   */
  @NonNull
  public final TipsCountView idFansRed;

  /**
   * This is the same object as rootView; bind obtains it by casting the root, which carries this
   * ID.
   */
  @NonNull
  public final LinearLayout idMainFragmentChat;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final LibxTextView tabFans;

  @NonNull
  public final LibxTextView tabFollow;

  @NonNull
  public final LibxTextView tabFriend;

  /**
   * The constructor is private and called only from bind, after every lookup has succeeded.
   */
  private FragmentMainContackBinding(@NonNull LinearLayout rootView,
      @NonNull TipsCountView idFansRed, @NonNull LinearLayout idMainFragmentChat,
      @NonNull LibxTabLayout idTabLayout, @NonNull LibxViewPager idViewPager,
      @NonNull LibxTextView tabFans, @NonNull LibxTextView tabFollow,
      @NonNull LibxTextView tabFriend) {
    this.rootView = rootView;
    this.idFansRed = idFansRed;
    this.idMainFragmentChat = idMainFragmentChat;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
    this.tabFans = tabFans;
    this.tabFollow = tabFollow;
    this.tabFriend = tabFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainContackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root is returned. parent, when given, only
    // supplies layout parameters, and attachToParent set to true requires it to be non-null for
    // the addView below.
    View root = inflater.inflate(ResourceIds2.fragment_main_contack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the missing view. For example, if
    // id_fans_red is absent, the block exits at once and the message names id_fans_red.
    missingId: {
      id = ResourceIds.id_fans_red;
      TipsCountView idFansRed = ViewBindings.findChildViewById(rootView, id);
      if (idFansRed == null) {
        break missingId;
      }

      // The root is cast instead of searched because findChildViewById never matches the view
      // passed to it. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout idMainFragmentChat = (LinearLayout) rootView;

      id = ResourceIds.id_tab_layout;
      LibxTabLayout idTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.id_view_pager;
      // The search is scoped to this root, so this ID does not clash with the same ID used in
      // another layout.
      LibxViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      id = ResourceIds.tab_fans;
      LibxTextView tabFans = ViewBindings.findChildViewById(rootView, id);
      if (tabFans == null) {
        break missingId;
      }

      id = ResourceIds.tab_follow;
      LibxTextView tabFollow = ViewBindings.findChildViewById(rootView, id);
      if (tabFollow == null) {
        break missingId;
      }

      id = ResourceIds.tab_friend;
      LibxTextView tabFriend = ViewBindings.findChildViewById(rootView, id);
      if (tabFriend == null) {
        break missingId;
      }

      return new FragmentMainContackBinding((LinearLayout) rootView, idFansRed, idMainFragmentChat,
          idTabLayout, idViewPager, tabFans, tabFollow, tabFriend);
    }
    // This runs only after a break, converting the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
