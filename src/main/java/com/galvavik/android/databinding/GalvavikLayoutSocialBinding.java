/*
 * Binds galvavik_layout_social: inflate loads the layout unattached, optionally adds it to a
 * parent, and passes the root to bind. bind finds twelve children by resource id in a fixed order,
 * starting with fl_fans and ending with tv_visitor_holder, then wraps them with the
 * ConstraintLayout root. Callers read the public fields directly, and getRoot returns the view
 * passed to bind.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.TipsCountView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds the views of galvavik_layout_social that bind resolves once. Every field is non-null,
 * because bind throws instead of constructing with a missing view.
 */
public final class GalvavikLayoutSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XFrameLayout flFans;

  @NonNull
  public final XConstraintLayout flVisitor;

  @NonNull
  public final TipsCountView idVisitorTipsCount;

  @NonNull
  public final LibxTextView tvFans;

  @NonNull
  public final LibxTextView tvFollows;

  @NonNull
  public final LibxTextView tvFriends;

  @NonNull
  public final LibxTextView tvNumFans;

  @NonNull
  public final LibxTextView tvNumFollows;

  @NonNull
  public final LibxTextView tvNumFriends;

  @NonNull
  public final LibxTextView tvNumVisitor;

  @NonNull
  public final XTextView tvVisitor;

  @NonNull
  public final TipsCountView tvVisitorHolder;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private GalvavikLayoutSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull XFrameLayout flFans, @NonNull XConstraintLayout flVisitor,
      @NonNull TipsCountView idVisitorTipsCount, @NonNull LibxTextView tvFans,
      @NonNull LibxTextView tvFollows, @NonNull LibxTextView tvFriends,
      @NonNull LibxTextView tvNumFans, @NonNull LibxTextView tvNumFollows,
      @NonNull LibxTextView tvNumFriends, @NonNull LibxTextView tvNumVisitor,
      @NonNull XTextView tvVisitor, @NonNull TipsCountView tvVisitorHolder) {
    this.rootView = rootView;
    this.flFans = flFans;
    this.flVisitor = flVisitor;
    this.idVisitorTipsCount = idVisitorTipsCount;
    this.tvFans = tvFans;
    this.tvFollows = tvFollows;
    this.tvFriends = tvFriends;
    this.tvNumFans = tvNumFans;
    this.tvNumFollows = tvNumFollows;
    this.tvNumFriends = tvNumFriends;
    this.tvNumVisitor = tvNumVisitor;
    this.tvVisitor = tvVisitor;
    this.tvVisitorHolder = tvVisitorHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent while parent still supplies
    // layout params; attachToParent true then needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(LayoutIds.galvavik_layout_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutSocialBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, which is what the error path reports after a break.
    int id;
    // A break anywhere in this block skips the constructor and falls to the exception below; the
    // return at the end is the only successful exit.
    missingId: {
      id = ResourceIds.fl_fans;
      // findChildViewById looks among the views below rootView and returns null when none has this
      // id; the result is cast to the declared type, so a view of another class throws
      // ClassCastException.
      XFrameLayout flFans = ViewBindings.findChildViewById(rootView, id);
      if (flFans == null) {
        break missingId;
      }

      id = ResourceIds.fl_visitor;
      XConstraintLayout flVisitor = ViewBindings.findChildViewById(rootView, id);
      if (flVisitor == null) {
        break missingId;
      }

      id = ResourceIds.id_visitor_tips_count;
      // idVisitorTipsCount and tvVisitorHolder share the type TipsCountView but come from distinct
      // ids, so each needs its own view in the layout.
      TipsCountView idVisitorTipsCount = ViewBindings.findChildViewById(rootView, id);
      if (idVisitorTipsCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_fans;
      LibxTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = ResourceIds.tv_follows;
      LibxTextView tvFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvFollows == null) {
        break missingId;
      }

      id = ResourceIds.tv_friends;
      LibxTextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = ResourceIds.tv_num_fans;
      LibxTextView tvNumFans = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFans == null) {
        break missingId;
      }

      id = ResourceIds.tv_num_follows;
      LibxTextView tvNumFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFollows == null) {
        break missingId;
      }

      id = ResourceIds.tv_num_friends;
      LibxTextView tvNumFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFriends == null) {
        break missingId;
      }

      id = ResourceIds.tv_num_visitor;
      LibxTextView tvNumVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvNumVisitor == null) {
        break missingId;
      }

      id = ResourceIds.tv_visitor;
      XTextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = ResourceIds.tv_visitor_holder;
      TipsCountView tvVisitorHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorHolder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all twelve children are found, so a missing
      // child is reported before a wrong root type.
      return new GalvavikLayoutSocialBinding((ConstraintLayout) rootView, flFans, flVisitor,
          idVisitorTipsCount, tvFans, tvFollows, tvFriends, tvNumFans, tvNumFollows, tvNumFriends,
          tvNumVisitor, tvVisitor, tvVisitorHolder);
    }
    // Example: if tv_num_follows is missing, the first seven lookups pass, id holds
    // ResourceIds.tv_num_follows, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
