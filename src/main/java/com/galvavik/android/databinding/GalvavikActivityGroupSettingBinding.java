/*
 * Wraps the group settings layout so callers reach its toolbar, member list, member header, three
 * setting rows and quit label as typed fields instead of making their own id lookups. Both inflate
 * overloads end in bind, which looks up every required view under the root in a fixed order and
 * calls the private constructor only after all of them are found. bind can also be called on its
 * own for a view tree inflated elsewhere. The three setting rows are wrapped in their own item
 * bindings, so their children are reached through those objects.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Holds typed references to the views of galvavik_activity_group_setting. Every field is non-null
 * once bind returns, so callers need no null checks.
 */
public final class GalvavikActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes the visibility of every
   * view it references.
   */
  @NonNull
  public final Group groupMemberTitle;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final ImageView ivMemberArrow;

  @NonNull
  public final LibxTextView memberCount;

  @NonNull
  public final LibxTextView memberTitle;

  @NonNull
  public final RecyclerView rvMember;

  /**
   * This holds the binding for the included switch row, not the row view itself; the row's views
   * are reached through it.
   */
  @NonNull
  public final GalvavikItemLayoutSwitchSettingsBinding settingDisturb;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemGroupName;

  @NonNull
  public final GalvavikItemLayoutSettingsBinding settingItemVisitors;

  @NonNull
  public final LibxTextView tvQuit;

  /**
   * The constructor is private, so every instance comes from bind after all ten lookups have
   * succeeded.
   */
  private GalvavikActivityGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMemberTitle, @NonNull LibxToolbar idFixedToolbar,
      @NonNull ImageView ivMemberArrow, @NonNull LibxTextView memberCount,
      @NonNull LibxTextView memberTitle, @NonNull RecyclerView rvMember,
      @NonNull GalvavikItemLayoutSwitchSettingsBinding settingDisturb,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemGroupName,
      @NonNull GalvavikItemLayoutSettingsBinding settingItemVisitors,
      @NonNull LibxTextView tvQuit) {
    this.rootView = rootView;
    this.groupMemberTitle = groupMemberTitle;
    this.idFixedToolbar = idFixedToolbar;
    this.ivMemberArrow = ivMemberArrow;
    this.memberCount = memberCount;
    this.memberTitle = memberTitle;
    this.rvMember = rvMember;
    this.settingDisturb = settingDisturb;
    this.settingItemGroupName = settingItemGroupName;
    this.settingItemVisitors = settingItemVisitors;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_*
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root rather than the parent;
    // parent still shapes the root's layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityGroupSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id that
    // came back null. Lookups stop at the first failure. For example, if rv_member is absent, the
    // five views before it are found, id stays at ResourceIds.rv_member, and that single name is
    // reported below.
    missingId: {
      id = ResourceIds.group_member_title;
      Group groupMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTitle == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_member_arrow;
      ImageView ivMemberArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberArrow == null) {
        break missingId;
      }

      id = ResourceIds.member_count;
      LibxTextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = ResourceIds.member_title;
      LibxTextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = ResourceIds.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = ResourceIds.setting_disturb;
      View settingDisturb = ViewBindings.findChildViewById(rootView, id);
      if (settingDisturb == null) {
        break missingId;
      }
      // The row's own view is handed to the item binding, so that binding looks up its children
      // from the row, not from rootView.
      GalvavikItemLayoutSwitchSettingsBinding binding_settingDisturb = GalvavikItemLayoutSwitchSettingsBinding.bind(settingDisturb);

      id = ResourceIds.setting_item_group_name;
      View settingItemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (settingItemGroupName == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemGroupName = GalvavikItemLayoutSettingsBinding.bind(settingItemGroupName);

      id = ResourceIds.setting_item_visitors;
      View settingItemVisitors = ViewBindings.findChildViewById(rootView, id);
      if (settingItemVisitors == null) {
        break missingId;
      }
      GalvavikItemLayoutSettingsBinding binding_settingItemVisitors = GalvavikItemLayoutSettingsBinding.bind(settingItemVisitors);

      id = ResourceIds.tv_quit;
      LibxTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // This cast needs the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even though every child was found.
      return new GalvavikActivityGroupSettingBinding((ConstraintLayout) rootView, groupMemberTitle,
          idFixedToolbar, ivMemberArrow, memberCount, memberTitle, rvMember, binding_settingDisturb,
          binding_settingItemGroupName, binding_settingItemVisitors, tvQuit);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
