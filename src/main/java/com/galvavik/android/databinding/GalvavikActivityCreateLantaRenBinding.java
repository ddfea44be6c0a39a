/*
 * Turns the layout ResourceIds2.galvavik_activity_create_voice_room into one object that holds
 * typed, non-null references to its root FrameLayout and to fourteen child views found by id. Both
 * inflate overloads end in bind, and callers that already have an inflated tree can call bind
 * directly. bind is the only caller of the private constructor. It resolves the children in a
 * fixed order and either returns a complete binding or throws, so a caller never holds a binding
 * with an unset field. The instance keeps no state beyond the final view references it was built
 * with.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.LibxEditText;
import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikActivityCreateLantaRenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as the public rootView
   * field, because bind passes the one root view for both.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clLantaRenCreate;

  @NonNull
  public final LibxEditText etRoomName;

  @NonNull
  public final ConstraintLayout frameLayoutCreateProfileRoot;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final XImageView idIvAllRead;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LibxFrescoImageView ivIconCreateLantaRen;

  /**
   * Public alias of the root view. bind fills it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRoomBackground;

  @NonNull
  public final FlexboxLayout rvRoomType;

  @NonNull
  public final LibxTextView tvCreate;

  @NonNull
  public final LibxTextView tvReplace;

  @NonNull
  public final LibxTextView tvRoomBackground;

  @NonNull
  public final LibxTextView tvRoomType;

  /**
   * Only stores views that bind has already resolved. The first rootView parameter fills rootView_
   * and rootView1 fills the public rootView, and bind passes the same object for both.
   */
  private GalvavikActivityCreateLantaRenBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clLantaRenCreate,
      @NonNull LibxEditText etRoomName, @NonNull ConstraintLayout frameLayoutCreateProfileRoot,
      @NonNull LibxToolbar idFixedToolbar, @NonNull XImageView idIvAllRead,
      @NonNull ImageView ivBackground, @NonNull LibxFrescoImageView ivIconCreateLantaRen,
      @NonNull FrameLayout rootView1, @NonNull RecyclerView rvRoomBackground,
      @NonNull FlexboxLayout rvRoomType, @NonNull LibxTextView tvCreate,
      @NonNull LibxTextView tvReplace, @NonNull LibxTextView tvRoomBackground,
      @NonNull LibxTextView tvRoomType) {
    this.rootView_ = rootView;
    this.cardView = cardView;
    this.clLantaRenCreate = clLantaRenCreate;
    this.etRoomName = etRoomName;
    this.frameLayoutCreateProfileRoot = frameLayoutCreateProfileRoot;
    this.idFixedToolbar = idFixedToolbar;
    this.idIvAllRead = idIvAllRead;
    this.ivBackground = ivBackground;
    this.ivIconCreateLantaRen = ivIconCreateLantaRen;
    this.rootView = rootView1;
    this.rvRoomBackground = rvRoomBackground;
    this.rvRoomType = rvRoomType;
    this.tvCreate = tvCreate;
    this.tvReplace = tvReplace;
    this.tvRoomBackground = tvRoomBackground;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Declared as FrameLayout rather than View, so callers get the concrete root type without
    // casting.
    return rootView_;
  }

  @NonNull
  public static GalvavikActivityCreateLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityCreateLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies layout params for the root, and
    // attaching is done separately below, so root is this layout's own view rather than the
    // parent, which inflate would return if it attached.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_create_voice_room, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Checks that rootView contains every required child and builds the binding from them.
   */
  @NonNull
  public static GalvavikActivityCreateLantaRenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that failed,
    // and the code after the block reports it. Reaching the return means all fourteen lookups
    // succeeded.
    missingId: {
      // findChildViewById searches the root's descendants. The assignment casts the result to the
      // declared type, so a view with this id but an unrelated class throws ClassCastException
      // instead of breaking out.
      id = ResourceIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.cl_voice_room_create;
      ConstraintLayout clLantaRenCreate = ViewBindings.findChildViewById(rootView, id);
      if (clLantaRenCreate == null) {
        break missingId;
      }

      id = ResourceIds.et_room_name;
      LibxEditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = ResourceIds.frame_layout_create_profile_root;
      ConstraintLayout frameLayoutCreateProfileRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCreateProfileRoot == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.id_iv_all_read;
      XImageView idIvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (idIvAllRead == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_create_voice_room;
      LibxFrescoImageView ivIconCreateLantaRen = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCreateLantaRen == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a FrameLayout therefore fails with
      // ClassCastException, and only after the eight earlier lookups have passed.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = ResourceIds.rv_room_background;
      RecyclerView rvRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomBackground == null) {
        break missingId;
      }

      id = ResourceIds.rv_room_type;
      FlexboxLayout rvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomType == null) {
        break missingId;
      }

      id = ResourceIds.tv_create;
      LibxTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = ResourceIds.tv_replace;
      LibxTextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = ResourceIds.tv_room_background;
      LibxTextView tvRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomBackground == null) {
        break missingId;
      }

      id = ResourceIds.tv_room_type;
      LibxTextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      // Casts rootView again for rootView_, so both root fields end up referring to the same
      // object as rootView1.
      return new GalvavikActivityCreateLantaRenBinding((FrameLayout) rootView, cardView,
          clLantaRenCreate, etRoomName, frameLayoutCreateProfileRoot, idFixedToolbar, idIvAllRead,
          ivBackground, ivIconCreateLantaRen, rootView1, rvRoomBackground, rvRoomType, tvCreate,
          tvReplace, tvRoomBackground, tvRoomType);
    }
    // Worked case: if et_room_name and tv_create are both absent, the et_room_name check breaks
    // first. Only that id's full resource name reaches the message, and the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when binding rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
