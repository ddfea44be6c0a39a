/*
 * Turns one inflated layout tree into an object whose fields point straight at its child views, so
 * callers don't repeat id lookups. Both inflate overloads pass their new root to bind. bind
 * resolves each child id in turn and either returns a filled-in instance or throws, naming the
 * first required child it could not find. Every field is final and holds only a view reference, so
 * each instance stays tied to the root it was built from.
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
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds the views of the galvavik_enter_room_view_vip layout, looked up once in bind. After
 * construction every field except ivMysterious is non-null.
 */
public final class GalvavikEnterRoomViewVipBinding implements ViewBinding {
  /**
   * The root that bind received, cast there to ConstraintLayout; it is private and handed out only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView centerBgImageView;

  @NonNull
  public final LibxTextView centerContentView;

  @NonNull
  public final UserNameGradientTextView centerNameView;

  @NonNull
  public final ConstraintLayout centerViewLayout;

  @NonNull
  public final CharmImageView charmIconView;

  @NonNull
  public final ConstraintLayout contentParentView;

  @NonNull
  public final LibxFrescoImageView endView;

  @NonNull
  public final ConstraintLayout endViewLayout;

  @NonNull
  public final LibxFrescoImageView headView;

  @NonNull
  public final ConstraintLayout headViewLayout;

  /**
   * The one optional view. bind looks it up without a null check, so this is null whenever the
   * tree has no view with that id, and callers must test it before use.
   */
  @Nullable
  public final LibxFrescoImageView ivMysterious;

  @NonNull
  public final RichImageView richIconView;

  /**
   * Private, so only bind creates instances, and it does so only after every required lookup has
   * succeeded; the references are stored here without further checks.
   */
  private GalvavikEnterRoomViewVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView centerBgImageView, @NonNull LibxTextView centerContentView,
      @NonNull UserNameGradientTextView centerNameView,
      @NonNull ConstraintLayout centerViewLayout, @NonNull CharmImageView charmIconView,
      @NonNull ConstraintLayout contentParentView, @NonNull LibxFrescoImageView endView,
      @NonNull ConstraintLayout endViewLayout, @NonNull LibxFrescoImageView headView,
      @NonNull ConstraintLayout headViewLayout,
      @Nullable LibxFrescoImageView ivMysterious, @NonNull RichImageView richIconView) {
    this.rootView = rootView;
    this.centerBgImageView = centerBgImageView;
    this.centerContentView = centerContentView;
    this.centerNameView = centerNameView;
    this.centerViewLayout = centerViewLayout;
    this.charmIconView = charmIconView;
    this.contentParentView = contentParentView;
    this.endView = endView;
    this.endViewLayout = endViewLayout;
    this.headView = headView;
    this.headViewLayout = headViewLayout;
    this.ivMysterious = ivMysterious;
    this.richIconView = richIconView;
  }

  /**
   * Returns the same object bind was given, not a copy and not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout_ attributes have no parent to resolve
   * against and the new tree stays unattached.
   */
  @NonNull
  public static GalvavikEnterRoomViewVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * directly.
   */
  @NonNull
  public static GalvavikEnterRoomViewVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // adding the view yet; any add happens in the next step.
    View root = inflater.inflate(ResourceIds2.galvavik_enter_room_view_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static GalvavikEnterRoomViewVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break jumps past the end of the block to the throw below. The only normal exit is the
    // return at its end, so reaching the throw always means a lookup failed.
    missingId: {
      // Lookups run in field order, and id is set before each one so it names the view whose
      // lookup failed. For example, if the first two views exist but center_name_view does not, id
      // holds center_name_view when the block is left.
      id = ResourceIds.center_bg_image_view;
      LibxFrescoImageView centerBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerBgImageView == null) {
        break missingId;
      }

      id = ResourceIds.center_content_view;
      LibxTextView centerContentView = ViewBindings.findChildViewById(rootView, id);
      if (centerContentView == null) {
        break missingId;
      }

      id = ResourceIds.center_name_view;
      UserNameGradientTextView centerNameView = ViewBindings.findChildViewById(rootView, id);
      if (centerNameView == null) {
        break missingId;
      }

      id = ResourceIds.center_view_layout;
      ConstraintLayout centerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerViewLayout == null) {
        break missingId;
      }

      id = ResourceIds.charm_icon_view;
      CharmImageView charmIconView = ViewBindings.findChildViewById(rootView, id);
      if (charmIconView == null) {
        break missingId;
      }

      id = ResourceIds.content_parent_view;
      ConstraintLayout contentParentView = ViewBindings.findChildViewById(rootView, id);
      if (contentParentView == null) {
        break missingId;
      }

      id = ResourceIds.end_view;
      LibxFrescoImageView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = ResourceIds.end_view_layout;
      ConstraintLayout endViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (endViewLayout == null) {
        break missingId;
      }

      id = ResourceIds.head_view;
      LibxFrescoImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = ResourceIds.head_view_layout;
      ConstraintLayout headViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (headViewLayout == null) {
        break missingId;
      }

      // This lookup leaves id unchanged and has no null check, so a missing view here neither
      // stops construction nor shows up in the error message.
      LibxFrescoImageView ivMysterious = ViewBindings.findChildViewById(rootView, ResourceIds.iv_mysterious);

      id = ResourceIds.rich_icon_view;
      RichImageView richIconView = ViewBindings.findChildViewById(rootView, id);
      if (richIconView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new GalvavikEnterRoomViewVipBinding((ConstraintLayout) rootView, centerBgImageView,
          centerContentView, centerNameView, centerViewLayout, charmIconView, contentParentView,
          endView, endViewLayout, headView, headViewLayout, ivMysterious, richIconView);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message; if
    // those resources don't know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
