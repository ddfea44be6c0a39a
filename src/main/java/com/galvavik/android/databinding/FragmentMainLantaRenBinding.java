/*
 * Binds the LantaRen main fragment layout to typed view references, using the same
 * inflate-then-bind path as the other bindings in this package. bind looks up twelve child views
 * by id, treats the root itself as a LibxConstraintLayout, and creates the binding only when all
 * of them are present. The first id not found stops the lookups and is reported by resource name
 * in a NullPointerException.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.widget.floatgame.FloatGameView;
import com.widget.viewpager.LibxViewPager;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

/**
 * Each public field is assigned once in the private constructor. Instances are created only by
 * bind, directly or through inflate.
 */
public final class FragmentMainLantaRenBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final PAGView animFollow;

  @NonNull
  public final PAGView animHot;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final FrameLayout flHot;

  @NonNull
  public final FloatGameView floatGameView;

  /**
   * Is the root view itself under a second name, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LibxConstraintLayout idMainFragmentLantaRen;

  /**
   * Declared as a plain View, so this lookup succeeds whatever class the layout uses for this id.
   */
  @NonNull
  public final View idRed;

  @NonNull
  public final XImageView idTbActionRank;

  @NonNull
  public final XImageView idTbActionSearch;

  @NonNull
  public final FrameLayout idTitleBar;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final LibxTextView tabFollow;

  @NonNull
  public final LibxTextView tabHot;

  private FragmentMainLantaRenBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull PAGView animFollow, @NonNull PAGView animHot, @NonNull FrameLayout flFollow,
      @NonNull FrameLayout flHot, @NonNull FloatGameView floatGameView,
      @NonNull LibxConstraintLayout idMainFragmentLantaRen, @NonNull View idRed,
      @NonNull XImageView idTbActionRank, @NonNull XImageView idTbActionSearch,
      @NonNull FrameLayout idTitleBar, @NonNull LibxViewPager idViewPager,
      @NonNull LibxTextView tabFollow, @NonNull LibxTextView tabHot) {
    this.rootView = rootView;
    this.animFollow = animFollow;
    this.animHot = animHot;
    this.flFollow = flFollow;
    this.flHot = flHot;
    this.floatGameView = floatGameView;
    this.idMainFragmentLantaRen = idMainFragmentLantaRen;
    this.idRed = idRed;
    this.idTbActionRank = idTbActionRank;
    this.idTbActionSearch = idTbActionSearch;
    this.idTitleBar = idTitleBar;
    this.idViewPager = idViewPager;
    this.tabFollow = tabFollow;
    this.tabHot = tabHot;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the same attach rule as the other inflate methods here: a true attachToParent needs a
   * non-null parent, which receives the root through addView after inflation.
   */
  @NonNull
  public static FragmentMainLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the returned view is the layout root, which bind
    // requires.
    View root = inflater.inflate(ResourceIds2.fragmentMainLantaRen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the lookups in the order written. The first null result skips every later check, so a
   * layout missing both flHot and tabHot reports only flHot. A view found under the right id but
   * with a different class throws a ClassCastException at its assignment instead of the
   * missing-view exception.
   */
  @NonNull
  public static FragmentMainLantaRenBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = ResourceIds.animFollow;
      PAGView animFollow = ViewBindings.findChildViewById(rootView, id);
      if (animFollow == null) {
        break missingId;
      }

      id = ResourceIds.animHot;
      PAGView animHot = ViewBindings.findChildViewById(rootView, id);
      if (animHot == null) {
        break missingId;
      }

      id = ResourceIds.flFollow;
      FrameLayout flFollow = ViewBindings.findChildViewById(rootView, id);
      if (flFollow == null) {
        break missingId;
      }

      id = ResourceIds.flHot;
      FrameLayout flHot = ViewBindings.findChildViewById(rootView, id);
      if (flHot == null) {
        break missingId;
      }

      id = ResourceIds.floatGameView;
      FloatGameView floatGameView = ViewBindings.findChildViewById(rootView, id);
      if (floatGameView == null) {
        break missingId;
      }

      // Needs no search because this entry is the root. The cast requires rootView to be a
      // LibxConstraintLayout, and it only runs after the first five lookups have succeeded.
      LibxConstraintLayout idMainFragmentLantaRen = (LibxConstraintLayout) rootView;

      id = ResourceIds.idRed;
      View idRed = ViewBindings.findChildViewById(rootView, id);
      if (idRed == null) {
        break missingId;
      }

      id = ResourceIds.idTbActionRank;
      XImageView idTbActionRank = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionRank == null) {
        break missingId;
      }

      id = ResourceIds.idTbActionSearch;
      XImageView idTbActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionSearch == null) {
        break missingId;
      }

      id = ResourceIds.idTitleBar;
      FrameLayout idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }

      id = ResourceIds.idViewPager;
      LibxViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      id = ResourceIds.tabFollow;
      LibxTextView tabFollow = ViewBindings.findChildViewById(rootView, id);
      if (tabFollow == null) {
        break missingId;
      }

      id = ResourceIds.tabHot;
      LibxTextView tabHot = ViewBindings.findChildViewById(rootView, id);
      if (tabHot == null) {
        break missingId;
      }

      return new FragmentMainLantaRenBinding((LibxConstraintLayout) rootView, animFollow, animHot,
          flFollow, flHot, floatGameView, idMainFragmentLantaRen, idRed, idTbActionRank,
          idTbActionSearch, idTitleBar, idViewPager, tabFollow, tabHot);
    }
    // Reached only by a break, when id holds the lookup that failed. getResourceName converts that
    // id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
