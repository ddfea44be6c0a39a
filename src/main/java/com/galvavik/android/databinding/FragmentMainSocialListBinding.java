/*
 * Holds direct references to the views of the fragment_main_social_list layout, so callers reach
 * them without repeated lookups. Either inflate method inflates the layout and passes the root to
 * bind. bind finds each required child by id, wraps two included layouts in their own binding
 * classes, and hands everything to the private constructor. Because the constructor is private and
 * bind returns only after every lookup succeeds, each public field of an instance is non-null. A
 * missing view makes bind throw instead of returning a partly filled binding, and the root must be
 * a FrameLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.R;
import com.galvavik.android.main.social.widget.HomeLoadingView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XSimpleDrawView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * An instance holds the view references as they were when bind ran; later changes to the
 * hierarchy, such as added or replaced views, do not update these fields.
 */
public final class FragmentMainSocialListBinding implements ViewBinding {
  /**
   * The inflated root as given to bind; getRoot returns it, and idMainFragmentSocial refers to the
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMiniMatchRoom;

  @NonNull
  public final ConstraintLayout clMiniMatchText;

  @NonNull
  public final ConstraintLayout clMiniMatchVideo;

  @NonNull
  public final ConstraintLayout clMiniMatchVoice;

  @NonNull
  public final LottieAnimationView filterLottie;

  @NonNull
  public final XTextView flFeedWelcome;

  @NonNull
  public final HomeLoadingView homeLoadingView;

  /**
   * Not found by id: bind assigns the root itself here, so this is the same FrameLayout as
   * rootView.
   */
  @NonNull
  public final FrameLayout idMainFragmentSocial;

  @NonNull
  public final LottieAnimationView ivBg;

  @NonNull
  public final LibxTextView ivIcon;

  @NonNull
  public final XImageView ivIconFilter;

  @NonNull
  public final XSimpleDrawView ivMineSignalIcon;

  @NonNull
  public final ImageView ivMiniRoomChat;

  @NonNull
  public final ImageView ivMiniTextChat;

  @NonNull
  public final ImageView ivMiniVideoChat;

  @NonNull
  public final ImageView ivMiniVoiceChat;

  @NonNull
  public final ImageView ivSignalRightArrow;

  @NonNull
  public final XLinearLayout llCurrentSignal;

  @NonNull
  public final View llFuncMask;

  @NonNull
  public final LinearLayout llPopGuideFilter;

  @NonNull
  public final XLinearLayout llTitlePanel;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final LinearLayout llTopMini;

  @NonNull
  public final View recycleViewMask;

  /**
   * Holds the view with id recycler_view; bind requires that view to be a LibxSwipeRefreshLayout,
   * and any other type fails the cast there.
   */
  @NonNull
  public final LibxSwipeRefreshLayout recyclerView;

  @NonNull
  public final LibxImageView redPoint;

  @NonNull
  public final LibxImageView redPointDailyTask;

  /**
   * Binding for an included layout, built by that layout's own bind from the included root, so its
   * inner views are reached through this object's fields rather than directly on this class.
   */
  @NonNull
  public final GalvavikLayoutEmptySocialSignalBinding galvavikLayoutEmptySocialSignal;

  /**
   * Same include rule as galvavikLayoutEmptySocialSignal.
   */
  @NonNull
  public final GalvavikLayoutErrorBinding galvavikLayoutError;

  @NonNull
  public final View titleMask;

  @NonNull
  public final LibxTextView tvMiniRoomChat;

  @NonNull
  public final LibxTextView tvMiniTextChat;

  @NonNull
  public final LibxTextView tvMiniVideoChat;

  @NonNull
  public final LibxTextView tvMiniVoiceChat;

  @NonNull
  public final LibxTextView tvPoke;

  @NonNull
  public final ImageView viewDailyTask;

  /**
   * Holds the stub as found at bind time; ViewStub.inflate removes the stub from the hierarchy and
   * puts the inflated view in its place, so after inflation this field still points to the
   * detached stub, not to the new view.
   */
  @NonNull
  public final ViewStub viewStub2;

  /**
   * Same stub rule as viewStub2.
   */
  @NonNull
  public final ViewStub viewStub3Party;

  /**
   * Same stub rule as viewStub2.
   */
  @NonNull
  public final ViewStub viewStub3Video;

  @NonNull
  public final View viewTemp2;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; several
   * neighbouring parameters share a type, such as the four ConstraintLayout ones, so only the
   * argument order in bind keeps each view in its matching field.
   */
  private FragmentMainSocialListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMiniMatchRoom, @NonNull ConstraintLayout clMiniMatchText,
      @NonNull ConstraintLayout clMiniMatchVideo, @NonNull ConstraintLayout clMiniMatchVoice,
      @NonNull LottieAnimationView filterLottie, @NonNull XTextView flFeedWelcome,
      @NonNull HomeLoadingView homeLoadingView, @NonNull FrameLayout idMainFragmentSocial,
      @NonNull LottieAnimationView ivBg, @NonNull LibxTextView ivIcon,
      @NonNull XImageView ivIconFilter, @NonNull XSimpleDrawView ivMineSignalIcon,
      @NonNull ImageView ivMiniRoomChat, @NonNull ImageView ivMiniTextChat,
      @NonNull ImageView ivMiniVideoChat, @NonNull ImageView ivMiniVoiceChat,
      @NonNull ImageView ivSignalRightArrow, @NonNull XLinearLayout llCurrentSignal,
      @NonNull View llFuncMask, @NonNull LinearLayout llPopGuideFilter,
      @NonNull XLinearLayout llTitlePanel, @NonNull LinearLayout llTopContainer,
      @NonNull LinearLayout llTopMini, @NonNull View recycleViewMask,
      @NonNull LibxSwipeRefreshLayout recyclerView, @NonNull LibxImageView redPoint,
      @NonNull LibxImageView redPointDailyTask,
      @NonNull GalvavikLayoutEmptySocialSignalBinding galvavikLayoutEmptySocialSignal,
      @NonNull GalvavikLayoutErrorBinding galvavikLayoutError, @NonNull View titleMask,
      @NonNull LibxTextView tvMiniRoomChat, @NonNull LibxTextView tvMiniTextChat,
      @NonNull LibxTextView tvMiniVideoChat, @NonNull LibxTextView tvMiniVoiceChat,
      @NonNull LibxTextView tvPoke, @NonNull ImageView viewDailyTask, @NonNull ViewStub viewStub2,
      @NonNull ViewStub viewStub3Party, @NonNull ViewStub viewStub3Video,
      @NonNull View viewTemp2) {
    this.rootView = rootView;
    this.clMiniMatchRoom = clMiniMatchRoom;
    this.clMiniMatchText = clMiniMatchText;
    this.clMiniMatchVideo = clMiniMatchVideo;
    this.clMiniMatchVoice = clMiniMatchVoice;
    this.filterLottie = filterLottie;
    this.flFeedWelcome = flFeedWelcome;
    this.homeLoadingView = homeLoadingView;
    this.idMainFragmentSocial = idMainFragmentSocial;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivIconFilter = ivIconFilter;
    this.ivMineSignalIcon = ivMineSignalIcon;
    this.ivMiniRoomChat = ivMiniRoomChat;
    this.ivMiniTextChat = ivMiniTextChat;
    this.ivMiniVideoChat = ivMiniVideoChat;
    this.ivMiniVoiceChat = ivMiniVoiceChat;
    this.ivSignalRightArrow = ivSignalRightArrow;
    this.llCurrentSignal = llCurrentSignal;
    this.llFuncMask = llFuncMask;
    this.llPopGuideFilter = llPopGuideFilter;
    this.llTitlePanel = llTitlePanel;
    this.llTopContainer = llTopContainer;
    this.llTopMini = llTopMini;
    this.recycleViewMask = recycleViewMask;
    this.recyclerView = recyclerView;
    this.redPoint = redPoint;
    this.redPointDailyTask = redPointDailyTask;
    this.galvavikLayoutEmptySocialSignal = galvavikLayoutEmptySocialSignal;
    this.galvavikLayoutError = galvavikLayoutError;
    this.titleMask = titleMask;
    this.tvMiniRoomChat = tvMiniRoomChat;
    this.tvMiniTextChat = tvMiniTextChat;
    this.tvMiniVideoChat = tvMiniVideoChat;
    this.tvMiniVoiceChat = tvMiniVoiceChat;
    this.tvPoke = tvPoke;
    this.viewDailyTask = viewDailyTask;
    this.viewStub2 = viewStub2;
    this.viewStub3Party = viewStub3Party;
    this.viewStub3Video = viewStub3Video;
    this.viewTemp2 = viewTemp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes on the root element are not turned into
   * parent-specific LayoutParams; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentMainSocialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the returned binding is the same whether or
   * not the root was attached.
   */
  @NonNull
  public static FragmentMainSocialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout root rather than the parent, while
    // the parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_main_social_list, parent, false);
    if (attachToParent) {
      // With a null parent this throws NullPointerException, after inflation but before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout: it is cast to FrameLayout, and each child is
   * found with ViewBindings.findChildViewById, which searches the root's descendants but not the
   * root itself.
   */
  @NonNull
  public static FragmentMainSocialListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a break out of this block leaves id naming the
    // first view that was not found, in the order below; views after it are never checked.
    missingId: {
      id = R.id.cl_mini_match_room;
      // findChildViewById returns a generic type, so this assignment casts; a view with this id
      // but another class throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout clMiniMatchRoom = ViewBindings.findChildViewById(rootView, id);
      if (clMiniMatchRoom == null) {
        break missingId;
      }

      id = R.id.cl_mini_match_text;
      ConstraintLayout clMiniMatchText = ViewBindings.findChildViewById(rootView, id);
      if (clMiniMatchText == null) {
        break missingId;
      }

      id = R.id.cl_mini_match_video;
      ConstraintLayout clMiniMatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (clMiniMatchVideo == null) {
        break missingId;
      }

      id = R.id.cl_mini_match_voice;
      ConstraintLayout clMiniMatchVoice = ViewBindings.findChildViewById(rootView, id);
      if (clMiniMatchVoice == null) {
        break missingId;
      }

      id = R.id.filter_lottie;
      LottieAnimationView filterLottie = ViewBindings.findChildViewById(rootView, id);
      if (filterLottie == null) {
        break missingId;
      }

      id = R.id.fl_feed_welcome;
      XTextView flFeedWelcome = ViewBindings.findChildViewById(rootView, id);
      if (flFeedWelcome == null) {
        break missingId;
      }

      id = R.id.home_loading_view;
      HomeLoadingView homeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingView == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById does not match rootView
      // itself; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout idMainFragmentSocial = (FrameLayout) rootView;

      id = R.id.iv_bg;
      LottieAnimationView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      LibxTextView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_filter;
      XImageView ivIconFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFilter == null) {
        break missingId;
      }

      id = R.id.iv_mine_signal_icon;
      XSimpleDrawView ivMineSignalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSignalIcon == null) {
        break missingId;
      }

      id = R.id.iv_mini_room_chat;
      ImageView ivMiniRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniRoomChat == null) {
        break missingId;
      }

      id = R.id.iv_mini_text_chat;
      ImageView ivMiniTextChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniTextChat == null) {
        break missingId;
      }

      id = R.id.iv_mini_video_chat;
      ImageView ivMiniVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniVideoChat == null) {
        break missingId;
      }

      id = R.id.iv_mini_voice_chat;
      ImageView ivMiniVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniVoiceChat == null) {
        break missingId;
      }

      id = R.id.iv_signal_right_arrow;
      ImageView ivSignalRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_current_signal;
      XLinearLayout llCurrentSignal = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentSignal == null) {
        break missingId;
      }

      id = R.id.ll_func_mask;
      View llFuncMask = ViewBindings.findChildViewById(rootView, id);
      if (llFuncMask == null) {
        break missingId;
      }

      id = R.id.ll_pop_guide_filter;
      LinearLayout llPopGuideFilter = ViewBindings.findChildViewById(rootView, id);
      if (llPopGuideFilter == null) {
        break missingId;
      }

      id = R.id.ll_title_panel;
      XLinearLayout llTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (llTitlePanel == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_mini;
      LinearLayout llTopMini = ViewBindings.findChildViewById(rootView, id);
      if (llTopMini == null) {
        break missingId;
      }

      id = R.id.recycle_view_mask;
      View recycleViewMask = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewMask == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LibxSwipeRefreshLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_point;
      LibxImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.red_point_daily_task;
      LibxImageView redPointDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (redPointDailyTask == null) {
        break missingId;
      }

      id = R.id.galvavik_layout_empty_social_signal;
      // Included layout: found as a plain View and then handed to its binding's bind, which checks
      // the included views and can throw its own missing-view exception before the remaining
      // lookups here run.
      View galvavikLayoutEmptySocialSignal = ViewBindings.findChildViewById(rootView, id);
      if (galvavikLayoutEmptySocialSignal == null) {
        break missingId;
      }
      GalvavikLayoutEmptySocialSignalBinding binding_galvavikLayoutEmptySocialSignal = GalvavikLayoutEmptySocialSignalBinding.bind(galvavikLayoutEmptySocialSignal);

      id = R.id.galvavik_layout_error;
      View galvavikLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (galvavikLayoutError == null) {
        break missingId;
      }
      GalvavikLayoutErrorBinding binding_galvavikLayoutError = GalvavikLayoutErrorBinding.bind(galvavikLayoutError);

      id = R.id.title_mask;
      View titleMask = ViewBindings.findChildViewById(rootView, id);
      if (titleMask == null) {
        break missingId;
      }

      id = R.id.tv_mini_room_chat;
      LibxTextView tvMiniRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniRoomChat == null) {
        break missingId;
      }

      id = R.id.tv_mini_text_chat;
      LibxTextView tvMiniTextChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniTextChat == null) {
        break missingId;
      }

      id = R.id.tv_mini_video_chat;
      LibxTextView tvMiniVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniVideoChat == null) {
        break missingId;
      }

      id = R.id.tv_mini_voice_chat;
      LibxTextView tvMiniVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniVoiceChat == null) {
        break missingId;
      }

      id = R.id.tv_poke;
      LibxTextView tvPoke = ViewBindings.findChildViewById(rootView, id);
      if (tvPoke == null) {
        break missingId;
      }

      id = R.id.view_daily_task;
      ImageView viewDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyTask == null) {
        break missingId;
      }

      id = R.id.view_stub_2;
      // Stubs are looked up by their own ids, so bind expects them still in place; on a root whose
      // stubs were already inflated, this step fails, because ViewStub.inflate removes the stub
      // from its parent.
      ViewStub viewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub2 == null) {
        break missingId;
      }

      id = R.id.view_stub_3_party;
      ViewStub viewStub3Party = ViewBindings.findChildViewById(rootView, id);
      if (viewStub3Party == null) {
        break missingId;
      }

      id = R.id.view_stub_3_video;
      ViewStub viewStub3Video = ViewBindings.findChildViewById(rootView, id);
      if (viewStub3Video == null) {
        break missingId;
      }

      id = R.id.view_temp2;
      View viewTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp2 == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as idMainFragmentSocial, and both are the same
      // object.
      return new FragmentMainSocialListBinding((FrameLayout) rootView, clMiniMatchRoom,
          clMiniMatchText, clMiniMatchVideo, clMiniMatchVoice, filterLottie, flFeedWelcome,
          homeLoadingView, idMainFragmentSocial, ivBg, ivIcon, ivIconFilter, ivMineSignalIcon,
          ivMiniRoomChat, ivMiniTextChat, ivMiniVideoChat, ivMiniVoiceChat, ivSignalRightArrow,
          llCurrentSignal, llFuncMask, llPopGuideFilter, llTitlePanel, llTopContainer, llTopMini,
          recycleViewMask, recyclerView, redPoint, redPointDailyTask,
          binding_galvavikLayoutEmptySocialSignal, binding_galvavikLayoutError, titleMask,
          tvMiniRoomChat, tvMiniTextChat, tvMiniVideoChat, tvMiniVoiceChat, tvPoke, viewDailyTask,
          viewStub2, viewStub3Party, viewStub3Video, viewTemp2);
    }
    // Reached only through a break: getResourceName turns the saved id into a name of the form
    // package:type/entry, so a missing iv_bg gives "Missing required view with ID:
    // <package>:id/iv_bg", thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
