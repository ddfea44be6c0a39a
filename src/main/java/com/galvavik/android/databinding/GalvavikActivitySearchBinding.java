/*
 * Binds an inflated search layout to twenty-one typed fields, so callers reach every required
 * descendant view directly. Four groups (agency, family, room and user) each get the same four
 * kinds of view: an ImageView, a LinearLayout, a TextView and a GradientTextView, found under ids
 * carrying the group's name. inflate creates the layout and delegates to bind. bind looks the ids
 * up one after another and throws on the first absent one, so an instance is never partly filled.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

public final class GalvavikActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  /**
   * Declared as LinearLayout. The generic findChildViewById result is cast to this type at the
   * assignment in bind, so a view of another type under this id fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clSearchTips;

  @NonNull
  public final XImageView ivClear;

  @NonNull
  public final XImageView ivSearch;

  /**
   * First of four ImageView fields, one per group, each filled from the matching iv_search_ id.
   */
  @NonNull
  public final ImageView ivSearchAgency;

  @NonNull
  public final ImageView ivSearchFamily;

  @NonNull
  public final ImageView ivSearchRoom;

  @NonNull
  public final ImageView ivSearchUser;

  /**
   * First of four LinearLayout fields, one per group, each filled from the matching ll_search_ id.
   */
  @NonNull
  public final LinearLayout llSearchAgency;

  @NonNull
  public final LinearLayout llSearchFamily;

  @NonNull
  public final LinearLayout llSearchRoom;

  @NonNull
  public final LinearLayout llSearchUser;

  @NonNull
  public final XTextView tvSearch;

  /**
   * Each group pairs a plain TextView with a GradientTextView, the latter filled from the group's
   * id ending in _num.
   */
  @NonNull
  public final TextView tvSearchAgency;

  @NonNull
  public final GradientTextView tvSearchAgencyNum;

  @NonNull
  public final TextView tvSearchFamily;

  @NonNull
  public final GradientTextView tvSearchFamilyNum;

  @NonNull
  public final TextView tvSearchRoom;

  @NonNull
  public final GradientTextView tvSearchRoomNum;

  @NonNull
  public final TextView tvSearchUser;

  @NonNull
  public final GradientTextView tvSearchUserNum;

  @NonNull
  public final XEditText txtSearch;

  /**
   * Private. bind is the only caller and passes the views in the same order as the fields are
   * declared.
   */
  private GalvavikActivitySearchBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull LinearLayout clSearchTips, @NonNull XImageView ivClear,
      @NonNull XImageView ivSearch, @NonNull ImageView ivSearchAgency,
      @NonNull ImageView ivSearchFamily, @NonNull ImageView ivSearchRoom,
      @NonNull ImageView ivSearchUser, @NonNull LinearLayout llSearchAgency,
      @NonNull LinearLayout llSearchFamily, @NonNull LinearLayout llSearchRoom,
      @NonNull LinearLayout llSearchUser, @NonNull XTextView tvSearch,
      @NonNull TextView tvSearchAgency, @NonNull GradientTextView tvSearchAgencyNum,
      @NonNull TextView tvSearchFamily, @NonNull GradientTextView tvSearchFamilyNum,
      @NonNull TextView tvSearchRoom, @NonNull GradientTextView tvSearchRoomNum,
      @NonNull TextView tvSearchUser, @NonNull GradientTextView tvSearchUserNum,
      @NonNull XEditText txtSearch) {
    this.rootView = rootView;
    this.clSearchTips = clSearchTips;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivSearchAgency = ivSearchAgency;
    this.ivSearchFamily = ivSearchFamily;
    this.ivSearchRoom = ivSearchRoom;
    this.ivSearchUser = ivSearchUser;
    this.llSearchAgency = llSearchAgency;
    this.llSearchFamily = llSearchFamily;
    this.llSearchRoom = llSearchRoom;
    this.llSearchUser = llSearchUser;
    this.tvSearch = tvSearch;
    this.tvSearchAgency = tvSearchAgency;
    this.tvSearchAgencyNum = tvSearchAgencyNum;
    this.tvSearchFamily = tvSearchFamily;
    this.tvSearchFamilyNum = tvSearchFamilyNum;
    this.tvSearchRoom = tvSearchRoom;
    this.tvSearchRoomNum = tvSearchRoomNum;
    this.tvSearchUser = tvSearchUser;
    this.tvSearchUserNum = tvSearchUserNum;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; bind
    // searches and casts that root.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_search, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivitySearchBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order beginning here. When several ids are missing, the earliest in
      // this order is reported. For example, with both iv_clear and txt_search absent, iv_clear is
      // the one named.
      id = ResourceIds.cl_search_tips;
      LinearLayout clSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (clSearchTips == null) {
        break missingId;
      }

      id = ResourceIds.iv_clear;
      XImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ResourceIds.iv_search;
      XImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Group lookups run by view kind, not by group. All four ImageViews come first, then the
      // four LinearLayouts, then tv_search, then each group's text pair in turn.
      id = ResourceIds.iv_search_agency;
      ImageView ivSearchAgency = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAgency == null) {
        break missingId;
      }

      id = ResourceIds.iv_search_family;
      ImageView ivSearchFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFamily == null) {
        break missingId;
      }

      id = ResourceIds.iv_search_room;
      ImageView ivSearchRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRoom == null) {
        break missingId;
      }

      id = ResourceIds.iv_search_user;
      ImageView ivSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchUser == null) {
        break missingId;
      }

      id = ResourceIds.ll_search_agency;
      LinearLayout llSearchAgency = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAgency == null) {
        break missingId;
      }

      id = ResourceIds.ll_search_family;
      LinearLayout llSearchFamily = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFamily == null) {
        break missingId;
      }

      id = ResourceIds.ll_search_room;
      LinearLayout llSearchRoom = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRoom == null) {
        break missingId;
      }

      id = ResourceIds.ll_search_user;
      LinearLayout llSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (llSearchUser == null) {
        break missingId;
      }

      id = ResourceIds.tv_search;
      XTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ResourceIds.tv_search_agency;
      TextView tvSearchAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAgency == null) {
        break missingId;
      }

      id = ResourceIds.tv_search_agency_num;
      // The GradientTextView type is checked at this assignment. A differently typed view under
      // this id throws ClassCastException instead of breaking out to the missing-id message.
      GradientTextView tvSearchAgencyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAgencyNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_search_family;
      TextView tvSearchFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFamily == null) {
        break missingId;
      }

      id = ResourceIds.tv_search_family_num;
      GradientTextView tvSearchFamilyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFamilyNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_search_room;
      TextView tvSearchRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRoom == null) {
        break missingId;
      }

      id = ResourceIds.tv_search_room_num;
      GradientTextView tvSearchRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRoomNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_search_user;
      TextView tvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUser == null) {
        break missingId;
      }

      id = ResourceIds.tv_search_user_num;
      GradientTextView tvSearchUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUserNum == null) {
        break missingId;
      }

      id = ResourceIds.txt_search;
      XEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded. The arguments follow the constructor's declared order,
      // and the root cast requires a LibxConstraintLayout.
      return new GalvavikActivitySearchBinding((LibxConstraintLayout) rootView, clSearchTips,
          ivClear, ivSearch, ivSearchAgency, ivSearchFamily, ivSearchRoom, ivSearchUser,
          llSearchAgency, llSearchFamily, llSearchRoom, llSearchUser, tvSearch, tvSearchAgency,
          tvSearchAgencyNum, tvSearchFamily, tvSearchFamilyNum, tvSearchRoom, tvSearchRoomNum,
          tvSearchUser, tvSearchUserNum, txtSearch);
    }
    // Reached only by a break, with id set to the failing lookup. getResourceName turns that id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
