/*
 * Turns the view tree of ResourceIds2.layout_live_beauty_st into one object that holds the
 * ConstraintLayout root and twenty public view fields. One of those fields, idRoot, is the root
 * itself. Both inflate overloads end in bind. bind looks up each child by its ResourceIds id in a
 * fixed order, and it throws a NullPointerException naming the first id that returns null. So a
 * binding that is returned never holds a null field. The private constructor sets each field once
 * and they are final, so callers read them directly after inflate or bind returns.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.redpacket.ui.BorderTransView;
import com.galvavik.android.video.beauty.ui.view.SeekBarView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

public final class LayoutLiveBeautyStBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxConstraintLayout clContent;

  @NonNull
  public final Group groupStyle;

  @NonNull
  public final ConstraintLayout idRoot;

  @NonNull
  public final BorderTransView idTabLayoutContainer;

  @NonNull
  public final LibxTextView idTabTab1;

  @NonNull
  public final LibxTextView idTabTab2;

  @NonNull
  public final LibxTextView idTabTab3;

  @NonNull
  public final LibxTextView idTabTab4;

  @NonNull
  public final LibxTextView idTabTab5;

  @NonNull
  public final LibxImageView ivReset;

  @NonNull
  public final SeekBarView seekbarBeauty;

  @NonNull
  public final SeekBarView seekbarFilter;

  @NonNull
  public final SeekBarView seekbarMakeupPart;

  @NonNull
  public final SeekBarView seekbarStyleFilter;

  @NonNull
  public final SeekBarView seekbarStyleMakeup;

  @NonNull
  public final LibxTabLayout tlBeauty;

  @NonNull
  public final LibxTextView tvReset;

  @NonNull
  public final LibxTextView tvStyleFilter;

  @NonNull
  public final LibxTextView tvStyleMakeup;

  @NonNull
  public final ViewPager2 vpBeauty;

  private LayoutLiveBeautyStBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxConstraintLayout clContent, @NonNull Group groupStyle,
      @NonNull ConstraintLayout idRoot, @NonNull BorderTransView idTabLayoutContainer,
      @NonNull LibxTextView idTabTab1, @NonNull LibxTextView idTabTab2,
      @NonNull LibxTextView idTabTab3, @NonNull LibxTextView idTabTab4,
      @NonNull LibxTextView idTabTab5, @NonNull LibxImageView ivReset,
      @NonNull SeekBarView seekbarBeauty, @NonNull SeekBarView seekbarFilter,
      @NonNull SeekBarView seekbarMakeupPart, @NonNull SeekBarView seekbarStyleFilter,
      @NonNull SeekBarView seekbarStyleMakeup, @NonNull LibxTabLayout tlBeauty,
      @NonNull LibxTextView tvReset, @NonNull LibxTextView tvStyleFilter,
      @NonNull LibxTextView tvStyleMakeup, @NonNull ViewPager2 vpBeauty) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.groupStyle = groupStyle;
    this.idRoot = idRoot;
    this.idTabLayoutContainer = idTabLayoutContainer;
    this.idTabTab1 = idTabTab1;
    this.idTabTab2 = idTabTab2;
    this.idTabTab3 = idTabTab3;
    this.idTabTab4 = idTabTab4;
    this.idTabTab5 = idTabTab5;
    this.ivReset = ivReset;
    this.seekbarBeauty = seekbarBeauty;
    this.seekbarFilter = seekbarFilter;
    this.seekbarMakeupPart = seekbarMakeupPart;
    this.seekbarStyleFilter = seekbarStyleFilter;
    this.seekbarStyleMakeup = seekbarStyleMakeup;
    this.tlBeauty = tlBeauty;
    this.tvReset = tvReset;
    this.tvStyleFilter = tvStyleFilter;
    this.tvStyleMakeup = tvStyleMakeup;
    this.vpBeauty = vpBeauty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBeautyStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBeautyStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit the parent's type,
    // while attaching is left to the next step. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(ResourceIds2.layout_live_beauty_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBeautyStBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step writes id before it looks up the view. So when a break leaves the block, id
      // still holds the id that failed, and the code after the block reports that one.
      id = ResourceIds.cl_content;
      LibxConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.group_style;
      Group groupStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupStyle == null) {
        break missingId;
      }

      // This cast runs after the first two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only if cl_content and group_style were both found; otherwise the
      // NullPointerException for the missing id comes first.
      ConstraintLayout idRoot = (ConstraintLayout) rootView;

      id = ResourceIds.id_tab_layout_container;
      BorderTransView idTabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (idTabLayoutContainer == null) {
        break missingId;
      }

      id = ResourceIds.id_tab_tab1;
      LibxTextView idTabTab1 = ViewBindings.findChildViewById(rootView, id);
      if (idTabTab1 == null) {
        break missingId;
      }

      id = ResourceIds.id_tab_tab2;
      LibxTextView idTabTab2 = ViewBindings.findChildViewById(rootView, id);
      if (idTabTab2 == null) {
        break missingId;
      }

      id = ResourceIds.id_tab_tab3;
      LibxTextView idTabTab3 = ViewBindings.findChildViewById(rootView, id);
      if (idTabTab3 == null) {
        break missingId;
      }

      id = ResourceIds.id_tab_tab4;
      LibxTextView idTabTab4 = ViewBindings.findChildViewById(rootView, id);
      if (idTabTab4 == null) {
        break missingId;
      }

      id = ResourceIds.id_tab_tab5;
      LibxTextView idTabTab5 = ViewBindings.findChildViewById(rootView, id);
      if (idTabTab5 == null) {
        break missingId;
      }

      id = ResourceIds.iv_reset;
      LibxImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_beauty;
      SeekBarView seekbarBeauty = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBeauty == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_filter;
      SeekBarView seekbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFilter == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_makeup_part;
      SeekBarView seekbarMakeupPart = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMakeupPart == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_style_filter;
      SeekBarView seekbarStyleFilter = ViewBindings.findChildViewById(rootView, id);
      if (seekbarStyleFilter == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_style_makeup;
      SeekBarView seekbarStyleMakeup = ViewBindings.findChildViewById(rootView, id);
      if (seekbarStyleMakeup == null) {
        break missingId;
      }

      id = ResourceIds.tl_beauty;
      LibxTabLayout tlBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tlBeauty == null) {
        break missingId;
      }

      id = ResourceIds.tv_reset;
      LibxTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = ResourceIds.tv_style_filter;
      LibxTextView tvStyleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleFilter == null) {
        break missingId;
      }

      id = ResourceIds.tv_style_makeup;
      LibxTextView tvStyleMakeup = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleMakeup == null) {
        break missingId;
      }

      id = ResourceIds.vp_beauty;
      ViewPager2 vpBeauty = ViewBindings.findChildViewById(rootView, id);
      if (vpBeauty == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. It is the same object that was already
      // passed as idRoot.
      return new LayoutLiveBeautyStBinding((ConstraintLayout) rootView, clContent, groupStyle,
          idRoot, idTabLayoutContainer, idTabTab1, idTabTab2, idTabTab3, idTabTab4, idTabTab5,
          ivReset, seekbarBeauty, seekbarFilter, seekbarMakeupPart, seekbarStyleFilter,
          seekbarStyleMakeup, tlBeauty, tvReset, tvStyleFilter, tvStyleMakeup, vpBeauty);
    }
    // getResourceName turns the integer id into its package:type/name form for the message. This
    // line runs only after a break, since every path that succeeds returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
