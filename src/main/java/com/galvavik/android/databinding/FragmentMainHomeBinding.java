/*
 * Binds the home-screen fragment layout to typed view references. Callers either inflate the
 * layout resource through one of the two inflate methods or pass an already inflated root to bind.
 * Either way, bind looks up each required child by resource id in a fixed order and then builds
 * one immutable binding holding all of them. The first id that cannot be found ends the lookup
 * with a NullPointerException naming that id, so no partially filled binding is ever returned. The
 * layout's root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.me.ui.me.ParentRecyclerView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGImageView;

/**
 * Has one public final field per view that bind found, plus the root. Every field is set once in
 * the private constructor and never reassigned, so each reference stays fixed for the life of the
 * binding. The only way to get an instance is through the static bind or inflate methods.
 */
public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Holds the same object that bind received. It is kept private and exposed only through getRoot,
   * which is how the ViewBinding contract hands out the top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMiniMatchRoom;

  @NonNull
  public final ConstraintLayout clMiniMatchText;

  @NonNull
  public final ConstraintLayout clMiniMatchVideo;

  @NonNull
  public final ConstraintLayout clMiniMatchVoice;

  @NonNull
  public final FrameLayout flDailyTask;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flRank;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * searching for a child. The layout gives this name to its root element, so it appears as a
   * second public handle on the root.
   */
  @NonNull
  public final ConstraintLayout idMainFragmentSocial;

  @NonNull
  public final XImageView idTbActionRank;

  @NonNull
  public final PAGImageView ivDailyPackage;

  @NonNull
  public final ImageView ivDailyPackageClose;

  @NonNull
  public final ImageView ivDailyPackageTitle;

  @NonNull
  public final LibxTextView ivIcon;

  @NonNull
  public final XImageView ivIconFilter;

  @NonNull
  public final ImageView ivMiniRoomChat;

  @NonNull
  public final ImageView ivMiniTextChat;

  @NonNull
  public final ImageView ivMiniVideoChat;

  @NonNull
  public final ImageView ivMiniVoiceChat;

  @NonNull
  public final ParentRecyclerView kttRecyclerView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final XLinearLayout llTitlePanel;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final ConstraintLayout llTopMini;

  @NonNull
  public final MaterialHeader mMaterialHeader;

  @NonNull
  public final PAGImageView pagDailyTask;

  @NonNull
  public final LibxImageView redPoint;

  @NonNull
  public final LibxImageView redPointDailyTask;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LibxTextView tabFeatured;

  @NonNull
  public final LibxTextView tabRecommended;

  @NonNull
  public final LibxTextView tvMiniRoomChat;

  @NonNull
  public final LibxTextView tvMiniTextChat;

  @NonNull
  public final LibxTextView tvMiniVideoChat;

  @NonNull
  public final LibxTextView tvMiniVoiceChat;

  @NonNull
  public final ImageView viewDailyTask;

  /**
   * This field and the two stub fields after it hold the ViewStub placeholders themselves, not
   * whatever layout each stub later inflates into. Once a stub has been inflated it leaves the
   * hierarchy, so code that needs the inflated content must take it from the stub's inflate
   * result.
   */
  @NonNull
  public final ViewStub viewStub2;

  @NonNull
  public final ViewStub viewStub3Party;

  @NonNull
  public final ViewStub viewStub3Video;

  /**
   * Typed only as View, so any view in the layout that carries this id satisfies the lookup,
   * whatever its class.
   */
  @NonNull
  public final View viewTemp2;

  /**
   * Stores the arguments in the matching fields and checks nothing. It is private so that only
   * bind can call it, and bind passes a value for every parameter only after all of its lookups
   * have succeeded.
   */
  private FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMiniMatchRoom, @NonNull ConstraintLayout clMiniMatchText,
      @NonNull ConstraintLayout clMiniMatchVideo, @NonNull ConstraintLayout clMiniMatchVoice,
      @NonNull FrameLayout flDailyTask, @NonNull FrameLayout flFilter, @NonNull FrameLayout flRank,
      @NonNull ConstraintLayout idMainFragmentSocial, @NonNull XImageView idTbActionRank,
      @NonNull PAGImageView ivDailyPackage, @NonNull ImageView ivDailyPackageClose,
      @NonNull ImageView ivDailyPackageTitle, @NonNull LibxTextView ivIcon,
      @NonNull XImageView ivIconFilter, @NonNull ImageView ivMiniRoomChat,
      @NonNull ImageView ivMiniTextChat, @NonNull ImageView ivMiniVideoChat,
      @NonNull ImageView ivMiniVoiceChat, @NonNull ParentRecyclerView kttRecyclerView,
      @NonNull LinearLayout llTab, @NonNull XLinearLayout llTitlePanel,
      @NonNull LinearLayout llTopContainer, @NonNull ConstraintLayout llTopMini,
      @NonNull MaterialHeader mMaterialHeader, @NonNull PAGImageView pagDailyTask,
      @NonNull LibxImageView redPoint, @NonNull LibxImageView redPointDailyTask,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull LibxTextView tabFeatured,
      @NonNull LibxTextView tabRecommended, @NonNull LibxTextView tvMiniRoomChat,
      @NonNull LibxTextView tvMiniTextChat, @NonNull LibxTextView tvMiniVideoChat,
      @NonNull LibxTextView tvMiniVoiceChat, @NonNull ImageView viewDailyTask,
      @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub3Party,
      @NonNull ViewStub viewStub3Video, @NonNull View viewTemp2) {
    this.rootView = rootView;
    this.clMiniMatchRoom = clMiniMatchRoom;
    this.clMiniMatchText = clMiniMatchText;
    this.clMiniMatchVideo = clMiniMatchVideo;
    this.clMiniMatchVoice = clMiniMatchVoice;
    this.flDailyTask = flDailyTask;
    this.flFilter = flFilter;
    this.flRank = flRank;
    this.idMainFragmentSocial = idMainFragmentSocial;
    this.idTbActionRank = idTbActionRank;
    this.ivDailyPackage = ivDailyPackage;
    this.ivDailyPackageClose = ivDailyPackageClose;
    this.ivDailyPackageTitle = ivDailyPackageTitle;
    this.ivIcon = ivIcon;
    this.ivIconFilter = ivIconFilter;
    this.ivMiniRoomChat = ivMiniRoomChat;
    this.ivMiniTextChat = ivMiniTextChat;
    this.ivMiniVideoChat = ivMiniVideoChat;
    this.ivMiniVoiceChat = ivMiniVoiceChat;
    this.kttRecyclerView = kttRecyclerView;
    this.llTab = llTab;
    this.llTitlePanel = llTitlePanel;
    this.llTopContainer = llTopContainer;
    this.llTopMini = llTopMini;
    this.mMaterialHeader = mMaterialHeader;
    this.pagDailyTask = pagDailyTask;
    this.redPoint = redPoint;
    this.redPointDailyTask = redPointDailyTask;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabFeatured = tabFeatured;
    this.tabRecommended = tabRecommended;
    this.tvMiniRoomChat = tvMiniRoomChat;
    this.tvMiniTextChat = tvMiniTextChat;
    this.tvMiniVideoChat = tvMiniVideoChat;
    this.tvMiniVoiceChat = tvMiniVoiceChat;
    this.viewDailyTask = viewDailyTask;
    this.viewStub2 = viewStub2;
    this.viewStub3Party = viewStub3Party;
    this.viewStub3Video = viewStub3Video;
    this.viewTemp2 = viewTemp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was inflated or passed to bind. Callers that return a fragment's
    // content view use this.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The root's layout parameters are therefore
   * not resolved against any container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When attachToParent is false, parent may still be given, so that the root's layout
   * attributes are resolved against it.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the inflater only uses parent to build layout
    // parameters. Attaching is left to the explicit addView call below, so the view returned here
    // is always the layout's own root, never the parent.
    View root = inflater.inflate(ResourceIds2.fragmentMainHome, parent, false);
    // Adds the root only after inflation, and bind runs after that, so a missing-view exception
    // can leave the root already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view by walking the lookups below in sequence, with each result feeding
   * the final constructor call. If the layout or rootView lacks a view, the method stops at the
   * first absent id in this order and skips every later check. For example, if both llTab and
   * redPoint were missing, only llTab's resource name would appear in the exception. If a view
   * exists under the expected id but is of another class, the assignment fails with a
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Assigns id before each lookup, so that when a break leaves the block, id still names the
      // view that failed. Every lookup below follows the same three steps: set the id, search the
      // root's descendants for it, and break out on null.
      id = ResourceIds.clMiniMatchRoom;
      ConstraintLayout clMiniMatchRoom = ViewBindings.findChildViewById(rootView, id);
      if (clMiniMatchRoom == null) {
        break missingId;
      }

      id = ResourceIds.clMiniMatchText;
      ConstraintLayout clMiniMatchText = ViewBindings.findChildViewById(rootView, id);
      if (clMiniMatchText == null) {
        break missingId;
      }

      id = ResourceIds.clMiniMatchVideo;
      ConstraintLayout clMiniMatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (clMiniMatchVideo == null) {
        break missingId;
      }

      id = ResourceIds.clMiniMatchVoice;
      ConstraintLayout clMiniMatchVoice = ViewBindings.findChildViewById(rootView, id);
      if (clMiniMatchVoice == null) {
        break missingId;
      }

      id = ResourceIds.flDailyTask;
      FrameLayout flDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (flDailyTask == null) {
        break missingId;
      }

      id = ResourceIds.flFilter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = ResourceIds.flRank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      // Needs no lookup, because this entry is the root itself. The cast means rootView must be a
      // ConstraintLayout. A root of another type passes the seven lookups above and then throws a
      // ClassCastException here, before any later view is checked.
      ConstraintLayout idMainFragmentSocial = (ConstraintLayout) rootView;

      id = ResourceIds.idTbActionRank;
      XImageView idTbActionRank = ViewBindings.findChildViewById(rootView, id);
      if (idTbActionRank == null) {
        break missingId;
      }

      id = ResourceIds.ivDailyPackage;
      PAGImageView ivDailyPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPackage == null) {
        break missingId;
      }

      id = ResourceIds.ivDailyPackageClose;
      ImageView ivDailyPackageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPackageClose == null) {
        break missingId;
      }

      id = ResourceIds.ivDailyPackageTitle;
      ImageView ivDailyPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyPackageTitle == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      LibxTextView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivIconFilter;
      XImageView ivIconFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFilter == null) {
        break missingId;
      }

      id = ResourceIds.ivMiniRoomChat;
      ImageView ivMiniRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniRoomChat == null) {
        break missingId;
      }

      id = ResourceIds.ivMiniTextChat;
      ImageView ivMiniTextChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniTextChat == null) {
        break missingId;
      }

      id = ResourceIds.ivMiniVideoChat;
      ImageView ivMiniVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniVideoChat == null) {
        break missingId;
      }

      id = ResourceIds.ivMiniVoiceChat;
      ImageView ivMiniVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniVoiceChat == null) {
        break missingId;
      }

      id = ResourceIds.kttRecyclerView;
      ParentRecyclerView kttRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kttRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ResourceIds.llTitlePanel;
      XLinearLayout llTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (llTitlePanel == null) {
        break missingId;
      }

      id = ResourceIds.llTopContainer;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = ResourceIds.llTopMini;
      ConstraintLayout llTopMini = ViewBindings.findChildViewById(rootView, id);
      if (llTopMini == null) {
        break missingId;
      }

      id = ResourceIds.mMaterialHeader;
      MaterialHeader mMaterialHeader = ViewBindings.findChildViewById(rootView, id);
      if (mMaterialHeader == null) {
        break missingId;
      }

      id = ResourceIds.pagDailyTask;
      PAGImageView pagDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (pagDailyTask == null) {
        break missingId;
      }

      id = ResourceIds.redPoint;
      LibxImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = ResourceIds.redPointDailyTask;
      LibxImageView redPointDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (redPointDailyTask == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tabFeatured;
      LibxTextView tabFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tabFeatured == null) {
        break missingId;
      }

      id = ResourceIds.tabRecommended;
      LibxTextView tabRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tabRecommended == null) {
        break missingId;
      }

      id = ResourceIds.tvMiniRoomChat;
      LibxTextView tvMiniRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniRoomChat == null) {
        break missingId;
      }

      id = ResourceIds.tvMiniTextChat;
      LibxTextView tvMiniTextChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniTextChat == null) {
        break missingId;
      }

      id = ResourceIds.tvMiniVideoChat;
      LibxTextView tvMiniVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniVideoChat == null) {
        break missingId;
      }

      id = ResourceIds.tvMiniVoiceChat;
      LibxTextView tvMiniVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniVoiceChat == null) {
        break missingId;
      }

      id = ResourceIds.viewDailyTask;
      ImageView viewDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyTask == null) {
        break missingId;
      }

      id = ResourceIds.viewStub2;
      ViewStub viewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub2 == null) {
        break missingId;
      }

      id = ResourceIds.viewStub3Party;
      ViewStub viewStub3Party = ViewBindings.findChildViewById(rootView, id);
      if (viewStub3Party == null) {
        break missingId;
      }

      id = ResourceIds.viewStub3Video;
      ViewStub viewStub3Video = ViewBindings.findChildViewById(rootView, id);
      if (viewStub3Video == null) {
        break missingId;
      }

      id = ResourceIds.viewTemp2;
      View viewTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so none of the arguments is null.
      // rootView is cast a second time for the private root field, which is why getRoot and
      // idMainFragmentSocial return the same object.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, clMiniMatchRoom,
          clMiniMatchText, clMiniMatchVideo, clMiniMatchVoice, flDailyTask, flFilter, flRank,
          idMainFragmentSocial, idTbActionRank, ivDailyPackage, ivDailyPackageClose,
          ivDailyPackageTitle, ivIcon, ivIconFilter, ivMiniRoomChat, ivMiniTextChat, ivMiniVideoChat,
          ivMiniVoiceChat, kttRecyclerView, llTab, llTitlePanel, llTopContainer, llTopMini,
          mMaterialHeader, pagDailyTask, redPoint, redPointDailyTask, swipeRefreshLayout,
          tabFeatured, tabRecommended, tvMiniRoomChat, tvMiniTextChat, tvMiniVideoChat,
          tvMiniVoiceChat, viewDailyTask, viewStub2, viewStub3Party, viewStub3Video, viewTemp2);
    }
    // Runs only after a break, with id still holding the failed lookup's value. getResourceName
    // turns that number into its package:type/entry form, so the message shows a readable name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, the same exception type used by the
    // other bindings in this package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
