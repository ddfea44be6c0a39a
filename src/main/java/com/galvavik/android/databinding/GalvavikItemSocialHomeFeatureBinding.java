/*
 * Binds one item layout: a ConstraintLayout root and eight child views that must all be present,
 * among them a PAGView, a DistanceView, a GenderView and an XShapeImageView. Both inflate
 * overloads end in bind. bind looks up each child by id. It then either passes all eight to the
 * private constructor or throws, naming the first id it could not find. A binding never searches
 * the tree again, so its fields keep the views found at bind time.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.widget.DistanceView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import org.libpag.PAGView;

public final class GalvavikItemSocialHomeFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DistanceView idItemDistanceView;

  @NonNull
  public final GenderView idItemGender;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final FrameLayout llHi;

  @NonNull
  public final LinearLayout llItemOnline;

  @NonNull
  public final PAGView pagViewSayHi;

  /**
   * Private, so instances come only from bind, which has already rejected any null child; the
   * constructor only stores the references.
   */
  private GalvavikItemSocialHomeFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull DistanceView idItemDistanceView, @NonNull GenderView idItemGender,
      @NonNull UserNameGradientTextView idUserNameTv, @NonNull XShapeImageView ivBackground,
      @NonNull ImageView ivSayHi, @NonNull FrameLayout llHi, @NonNull LinearLayout llItemOnline,
      @NonNull PAGView pagViewSayHi) {
    this.rootView = rootView;
    this.idItemDistanceView = idItemDistanceView;
    this.idItemGender = idItemGender;
    this.idUserNameTv = idUserNameTv;
    this.ivBackground = ivBackground;
    this.ivSayHi = ivSayHi;
    this.llHi = llHi;
    this.llItemOnline = llItemOnline;
    this.pagViewSayHi = pagViewSayHi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSocialHomeFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build LayoutParams for the
    // root element, and nothing is attached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSocialHomeFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type. Attaching is left to the check below, so the view is added to parent
    // at most once.
    View root = inflater.inflate(ResourceIds2.galvavik_item_social_home_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSocialHomeFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so at any break id holds exactly the id that failed, and
    // reaching the return below means all eight lookups succeeded. Example: if only the gender
    // view is absent, the distance lookup passes, id becomes ResourceIds.id_item_gender, the
    // lookup returns null, and that id reaches the message.
    missingId: {
      id = ResourceIds.id_item_distance_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has this id.
      DistanceView idItemDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (idItemDistanceView == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      XShapeImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_say_hi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = ResourceIds.ll_hi;
      FrameLayout llHi = ViewBindings.findChildViewById(rootView, id);
      if (llHi == null) {
        break missingId;
      }

      id = ResourceIds.ll_item_online;
      LinearLayout llItemOnline = ViewBindings.findChildViewById(rootView, id);
      if (llItemOnline == null) {
        break missingId;
      }

      id = ResourceIds.pag_view_say_hi;
      PAGView pagViewSayHi = ViewBindings.findChildViewById(rootView, id);
      if (pagViewSayHi == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new GalvavikItemSocialHomeFeatureBinding((ConstraintLayout) rootView,
          idItemDistanceView, idItemGender, idUserNameTv, ivBackground, ivSayHi, llHi, llItemOnline,
          pagViewSayHi);
    }
    // getResourceName turns the int into its full package:type/entry name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
