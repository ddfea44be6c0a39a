/*
 * Binds a layout with a tab layout, a view pager and two text-view tabs under a LinearLayout root.
 * The inflate overloads create the tree and hand the root to bind, which finds the four children
 * in order and throws at the first absent one, naming its id. The tab layout and pager are only
 * handed out here; nothing in this code links them.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFooterMainLantaRenFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final LibxTextView tabFollow;

  @NonNull
  public final LibxTextView tabFriend;

  /**
   * Private so instances come only from bind after all four lookups succeed.
   */
  private GalvavikFooterMainLantaRenFollowBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTabLayout idTabLayout, @NonNull LibxViewPager idViewPager,
      @NonNull LibxTextView tabFollow, @NonNull LibxTextView tabFriend) {
    this.rootView = rootView;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
    this.tabFollow = tabFollow;
    this.tabFriend = tabFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFooterMainLantaRenFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToRoot false; addView attaches the root afterwards only when
   * attachToParent is true, and bind then resolves the children.
   */
  @NonNull
  public static GalvavikFooterMainLantaRenFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_footer_main_voice_room_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFooterMainLantaRenFollowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookup order is id_tab_layout, id_view_pager, tab_follow, tab_friend. For example, if only
    // tab_friend is absent, the first three succeed and the error names tab_friend.
    missingId: {
      id = ResourceIds.id_tab_layout;
      LibxTabLayout idTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = ResourceIds.id_view_pager;
      LibxViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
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

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // children were found.
      return new GalvavikFooterMainLantaRenFollowBinding((LinearLayout) rootView, idTabLayout,
          idViewPager, tabFollow, tabFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
