/*
 * Binds a layout with two mirrored sets of avatar frame, avatar and name views, plus a ring image,
 * a description, a container, a toolbar and a tools icon, to typed fields. inflate inflates the
 * layout, attaches it on request and passes the root to bind. bind runs twelve id lookups in a
 * fixed order and throws on the first that finds nothing, naming that id. Only when all twelve
 * succeed does it build the object, so every public field is non-null.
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
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityCpMyNestBinding implements ViewBinding {
  /**
   * This is the view passed to bind, narrowed to ConstraintLayout; it is exposed only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView coupleNestToolsIcon;

  @NonNull
  public final XFrameLayout flContainer;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  /**
   * The left and right sides each have a frame view, a head view and a name view, all looked up
   * separately by their own ids. No code here pairs a left view with its right counterpart.
   */
  @NonNull
  public final AvatarHeadgearView leftHeadFrameView;

  @NonNull
  public final AvatarImageView leftHeadView;

  @NonNull
  public final UserNameGradientTextView leftNameView;

  @NonNull
  public final AvatarHeadgearView rightHeadFrameView;

  @NonNull
  public final AvatarImageView rightHeadView;

  @NonNull
  public final UserNameGradientTextView rightNameView;

  @NonNull
  public final XImageView ringImageView;

  /**
   * topCoupleView is a child ConstraintLayout with its own id, separate from rootView even though
   * both share the same type.
   */
  @NonNull
  public final ConstraintLayout topCoupleView;

  @NonNull
  public final LibxTextView tvDesc;

  /**
   * This has thirteen parameters in field order, and bind is its only caller. Adding a field means
   * adding a lookup in bind and an argument here in the same position.
   */
  private GalvavikActivityCpMyNestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView coupleNestToolsIcon, @NonNull XFrameLayout flContainer,
      @NonNull LibxToolbar idFixedToolbar, @NonNull AvatarHeadgearView leftHeadFrameView,
      @NonNull AvatarImageView leftHeadView, @NonNull UserNameGradientTextView leftNameView,
      @NonNull AvatarHeadgearView rightHeadFrameView, @NonNull AvatarImageView rightHeadView,
      @NonNull UserNameGradientTextView rightNameView, @NonNull XImageView ringImageView,
      @NonNull ConstraintLayout topCoupleView, @NonNull LibxTextView tvDesc) {
    this.rootView = rootView;
    this.coupleNestToolsIcon = coupleNestToolsIcon;
    this.flContainer = flContainer;
    this.idFixedToolbar = idFixedToolbar;
    this.leftHeadFrameView = leftHeadFrameView;
    this.leftHeadView = leftHeadView;
    this.leftNameView = leftNameView;
    this.rightHeadFrameView = rightHeadFrameView;
    this.rightHeadView = rightHeadView;
    this.rightNameView = rightNameView;
    this.ringImageView = ringImageView;
    this.topCoupleView = topCoupleView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityCpMyNestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityCpMyNestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching after inflation keeps root as the inflated
    // view rather than the parent.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_cp_my_nest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityCpMyNestBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its id first, so a break leaves id pointing at the child that was not
    // found.
    missingId: {
      id = ResourceIds.couple_nest_tools_icon;
      LibxImageView coupleNestToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (coupleNestToolsIcon == null) {
        break missingId;
      }

      id = ResourceIds.fl_container;
      XFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // The left views are checked before the right ones. If left_name_view and right_name_view
      // are both absent, only left_name_view is reported, since the block is left at the first
      // null.
      id = ResourceIds.left_head_frame_view;
      AvatarHeadgearView leftHeadFrameView = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadFrameView == null) {
        break missingId;
      }

      id = ResourceIds.left_head_view;
      AvatarImageView leftHeadView = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadView == null) {
        break missingId;
      }

      id = ResourceIds.left_name_view;
      UserNameGradientTextView leftNameView = ViewBindings.findChildViewById(rootView, id);
      if (leftNameView == null) {
        break missingId;
      }

      id = ResourceIds.right_head_frame_view;
      AvatarHeadgearView rightHeadFrameView = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadFrameView == null) {
        break missingId;
      }

      id = ResourceIds.right_head_view;
      AvatarImageView rightHeadView = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadView == null) {
        break missingId;
      }

      id = ResourceIds.right_name_view;
      UserNameGradientTextView rightNameView = ViewBindings.findChildViewById(rootView, id);
      if (rightNameView == null) {
        break missingId;
      }

      id = ResourceIds.ring_image_view;
      XImageView ringImageView = ViewBindings.findChildViewById(rootView, id);
      if (ringImageView == null) {
        break missingId;
      }

      // A view found under this id that is not a ConstraintLayout fails the assignment with
      // ClassCastException; it does not break to the error path.
      id = ResourceIds.top_couple_view;
      ConstraintLayout topCoupleView = ViewBindings.findChildViewById(rootView, id);
      if (topCoupleView == null) {
        break missingId;
      }

      id = ResourceIds.tv_desc;
      LibxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The root cast throws
      // ClassCastException if the bound root is not a ConstraintLayout.
      return new GalvavikActivityCpMyNestBinding((ConstraintLayout) rootView, coupleNestToolsIcon,
          flContainer, idFixedToolbar, leftHeadFrameView, leftHeadView, leftNameView,
          rightHeadFrameView, rightHeadView, rightNameView, ringImageView, topCoupleView, tvDesc);
    }
    // Example: if the first eleven children are present and tv_desc is not, id is
    // ResourceIds.tv_desc, and the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
