/*
 * Binds a fragment layout's views to typed fields so callers can use them without looking up IDs.
 * Callers either call one of the inflate methods, which inflates the
 * galvavik_fragment_lucky_moment layout and hands the result to bind, or call bind directly on a
 * view tree they already have. bind looks up each required child by resource ID in a fixed order
 * and stops at the first one it cannot find. If every lookup succeeds, bind passes all the views
 * to the private constructor, which stores them in final fields that never change afterwards. If a
 * lookup fails, bind throws an exception that names the missing ID, so a partly filled binding is
 * never returned.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutResourceIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.gift.effect.EffectAnimContainer;
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.rank.ui.SecondRankLightingTextView;
import com.galvavik.android.rank.ui.ThirdRankLightingTextView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds one final reference per bound child view plus the root. The views come from a single bind
 * call and stay fixed for the life of the binding, so a new layout or view tree needs a new
 * binding from inflate or bind.
 */
public final class GalvavikFragmentPrideLixBinding implements ViewBinding {
  /**
   * The inflated root as handed to bind. getRoot returns it. It is private so callers reach it
   * only through getRoot, and it is typed as FrameLayout because bind casts the root to that type
   * before constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ConstraintLayout centerViewContainer;

  @NonNull
  public final FrameLayout dialogContentParentView;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * The first-place group is a head frame, an icon, an icon parent, a ring, a content parent, a
   * hot icon, a hot number, a hot parent, a rank parent and a title. The second and third groups
   * further down repeat this shape with their own IDs, so code that fills one group can be reused
   * for the others by swapping the fields.
   */
  @NonNull
  public final AvatarHeadgearView firstHeadFrame;

  @NonNull
  public final AvatarImageView firstHeadIcon;

  @NonNull
  public final ConstraintLayout firstHeadIconParent;

  @NonNull
  public final LibxImageView firstHeadRing;

  @NonNull
  public final ConstraintLayout firstRankContentParent;

  @NonNull
  public final LibxImageView firstRankHotIcon;

  @NonNull
  public final LibxTextView firstRankHotNumber;

  @NonNull
  public final ConstraintLayout firstRankHotParent;

  @NonNull
  public final ConstraintLayout firstRankParent;

  @NonNull
  public final FirstRankLightingTextView firstRankTitle;

  @NonNull
  public final LibxImageView helpIcon;

  /**
   * level1ContentParentView through level3ContentParentView each wrap the LibxTextView that
   * follows them. levelContentView is a separate text view bound from its own ID and is not one of
   * the three numbered pairs.
   */
  @NonNull
  public final ConstraintLayout level1ContentParentView;

  @NonNull
  public final LibxTextView level1ContentView;

  @NonNull
  public final ConstraintLayout level2ContentParentView;

  @NonNull
  public final LibxTextView level2ContentView;

  @NonNull
  public final ConstraintLayout level3ContentParentView;

  @NonNull
  public final LibxTextView level3ContentView;

  @NonNull
  public final LibxTextView levelContentView;

  @NonNull
  public final LibxImageView lineTop;

  /**
   * Bound from the lucky_moment_enter_room_ride_effect_anim_view ID, so the field name and the
   * resource ID name differ. When searching the layout for this view, use the ID name from bind,
   * not the field name.
   */
  @NonNull
  public final EffectAnimContainer prideLixEnterRoomRideEffectAnimView;

  /**
   * Bound from lucky_moment_enter_room_ride_parent. As with the animation container above, the
   * field name does not match the ID name.
   */
  @NonNull
  public final ConstraintLayout prideLixEnterRoomRideParent;

  /**
   * lv1ChestView through lv3View are bound in pairs, each a LibxImageView followed by a
   * ConstraintLayout with the matching lv number. In bind, each pair is looked up as two separate
   * required IDs.
   */
  @NonNull
  public final LibxImageView lv1ChestView;

  @NonNull
  public final ConstraintLayout lv1View;

  @NonNull
  public final LibxImageView lv2ChestView;

  @NonNull
  public final ConstraintLayout lv2View;

  @NonNull
  public final LibxImageView lv3ChestView;

  @NonNull
  public final ConstraintLayout lv3View;

  @NonNull
  public final ConstraintLayout parentView;

  /**
   * The ProgressBar, its ConstraintLayout parent and the LibxTextView progressValue are three
   * independent lookups. Whatever links the bar's progress to the text value is done by callers,
   * not by this binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressParentView;

  @NonNull
  public final LibxTextView progressValue;

  /**
   * rankContainer, rankRecyclerView and rankTitleView are looked up together in bind. The
   * RecyclerView is bound with no adapter or layout manager, so callers must attach both before it
   * shows rows.
   */
  @NonNull
  public final ConstraintLayout rankContainer;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final LibxTextView rankTitleView;

  /**
   * The reward text views, rewardViewContainer and rewardsRecyclerView are bound as-is. Like
   * rankRecyclerView, rewardsRecyclerView needs an adapter and layout manager from the caller.
   */
  @NonNull
  public final LibxTextView rewardTagsView;

  @NonNull
  public final LibxTextView rewardTipsView;

  @NonNull
  public final LibxTextView rewardTitleView;

  @NonNull
  public final ConstraintLayout rewardViewContainer;

  @NonNull
  public final RecyclerView rewardsRecyclerView;

  /**
   * The second-place group has the same shape as the first-place group, with a
   * SecondRankLightingTextView in place of the first-place title type.
   */
  @NonNull
  public final AvatarHeadgearView secondHeadFrame;

  @NonNull
  public final AvatarImageView secondHeadIcon;

  @NonNull
  public final ConstraintLayout secondHeadIconParent;

  @NonNull
  public final LibxImageView secondHeadRing;

  @NonNull
  public final ConstraintLayout secondRankContentParent;

  @NonNull
  public final LibxImageView secondRankHotIcon;

  @NonNull
  public final LibxTextView secondRankHotNumber;

  @NonNull
  public final ConstraintLayout secondRankHotParent;

  @NonNull
  public final ConstraintLayout secondRankParent;

  @NonNull
  public final SecondRankLightingTextView secondRankTitle;

  /**
   * tag1 and tag2 are bound from the resource IDs of the same names and are both LibxImageView.
   */
  @NonNull
  public final LibxImageView tag1;

  @NonNull
  public final LibxImageView tag2;

  /**
   * The third-place group has the same shape as the other two rank groups, with a
   * ThirdRankLightingTextView as its title.
   */
  @NonNull
  public final AvatarHeadgearView thirdHeadFrame;

  @NonNull
  public final AvatarImageView thirdHeadIcon;

  @NonNull
  public final ConstraintLayout thirdHeadIconParent;

  @NonNull
  public final LibxImageView thirdHeadRing;

  @NonNull
  public final ConstraintLayout thirdRankContentParent;

  @NonNull
  public final LibxImageView thirdRankHotIcon;

  @NonNull
  public final LibxTextView thirdRankHotNumber;

  @NonNull
  public final ConstraintLayout thirdRankHotParent;

  @NonNull
  public final ConstraintLayout thirdRankParent;

  @NonNull
  public final ThirdRankLightingTextView thirdRankTitle;

  @NonNull
  public final LibxImageView titleImgView;

  @NonNull
  public final ConstraintLayout topContributorsParentView;

  @NonNull
  public final ConstraintLayout topHeaderView;

  @NonNull
  public final LibxTextView topUserTitleView;

  @NonNull
  public final ConstraintLayout topViewContainer;

  /**
   * unOpenParentView and unOpenView are the last two lookups in bind. If they are missing, every
   * earlier lookup has already succeeded before the exception is thrown.
   */
  @NonNull
  public final ConstraintLayout unOpenParentView;

  @NonNull
  public final LibxTextView unOpenView;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate. It
   * assigns each argument with no null check. Non-null values depend on bind having tested every
   * view first, so a new field must be added to the parameter list, to the assignments and to
   * bind's lookups and constructor call, all in the same order.
   */
  private GalvavikFragmentPrideLixBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgView,
      @NonNull ConstraintLayout centerViewContainer, @NonNull FrameLayout dialogContentParentView,
      @NonNull ConstraintLayout emptyView, @NonNull AvatarHeadgearView firstHeadFrame,
      @NonNull AvatarImageView firstHeadIcon, @NonNull ConstraintLayout firstHeadIconParent,
      @NonNull LibxImageView firstHeadRing, @NonNull ConstraintLayout firstRankContentParent,
      @NonNull LibxImageView firstRankHotIcon, @NonNull LibxTextView firstRankHotNumber,
      @NonNull ConstraintLayout firstRankHotParent, @NonNull ConstraintLayout firstRankParent,
      @NonNull FirstRankLightingTextView firstRankTitle, @NonNull LibxImageView helpIcon,
      @NonNull ConstraintLayout level1ContentParentView, @NonNull LibxTextView level1ContentView,
      @NonNull ConstraintLayout level2ContentParentView, @NonNull LibxTextView level2ContentView,
      @NonNull ConstraintLayout level3ContentParentView, @NonNull LibxTextView level3ContentView,
      @NonNull LibxTextView levelContentView, @NonNull LibxImageView lineTop,
      @NonNull EffectAnimContainer prideLixEnterRoomRideEffectAnimView,
      @NonNull ConstraintLayout prideLixEnterRoomRideParent, @NonNull LibxImageView lv1ChestView,
      @NonNull ConstraintLayout lv1View, @NonNull LibxImageView lv2ChestView,
      @NonNull ConstraintLayout lv2View, @NonNull LibxImageView lv3ChestView,
      @NonNull ConstraintLayout lv3View, @NonNull ConstraintLayout parentView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressParentView,
      @NonNull LibxTextView progressValue, @NonNull ConstraintLayout rankContainer,
      @NonNull RecyclerView rankRecyclerView, @NonNull LibxTextView rankTitleView,
      @NonNull LibxTextView rewardTagsView, @NonNull LibxTextView rewardTipsView,
      @NonNull LibxTextView rewardTitleView, @NonNull ConstraintLayout rewardViewContainer,
      @NonNull RecyclerView rewardsRecyclerView, @NonNull AvatarHeadgearView secondHeadFrame,
      @NonNull AvatarImageView secondHeadIcon, @NonNull ConstraintLayout secondHeadIconParent,
      @NonNull LibxImageView secondHeadRing, @NonNull ConstraintLayout secondRankContentParent,
      @NonNull LibxImageView secondRankHotIcon, @NonNull LibxTextView secondRankHotNumber,
      @NonNull ConstraintLayout secondRankHotParent, @NonNull ConstraintLayout secondRankParent,
      @NonNull SecondRankLightingTextView secondRankTitle, @NonNull LibxImageView tag1,
      @NonNull LibxImageView tag2, @NonNull AvatarHeadgearView thirdHeadFrame,
      @NonNull AvatarImageView thirdHeadIcon, @NonNull ConstraintLayout thirdHeadIconParent,
      @NonNull LibxImageView thirdHeadRing, @NonNull ConstraintLayout thirdRankContentParent,
      @NonNull LibxImageView thirdRankHotIcon, @NonNull LibxTextView thirdRankHotNumber,
      @NonNull ConstraintLayout thirdRankHotParent, @NonNull ConstraintLayout thirdRankParent,
      @NonNull ThirdRankLightingTextView thirdRankTitle, @NonNull LibxImageView titleImgView,
      @NonNull ConstraintLayout topContributorsParentView, @NonNull ConstraintLayout topHeaderView,
      @NonNull LibxTextView topUserTitleView, @NonNull ConstraintLayout topViewContainer,
      @NonNull ConstraintLayout unOpenParentView, @NonNull LibxTextView unOpenView) {
    // The root is stored first and returned unchanged by getRoot. No child assignment depends on
    // it, so the order of these assignments does not matter; only the order of the parameters must
    // match the arguments in bind.
    this.rootView = rootView;
    this.bgView = bgView;
    this.centerViewContainer = centerViewContainer;
    this.dialogContentParentView = dialogContentParentView;
    this.emptyView = emptyView;
    this.firstHeadFrame = firstHeadFrame;
    this.firstHeadIcon = firstHeadIcon;
    this.firstHeadIconParent = firstHeadIconParent;
    this.firstHeadRing = firstHeadRing;
    this.firstRankContentParent = firstRankContentParent;
    this.firstRankHotIcon = firstRankHotIcon;
    this.firstRankHotNumber = firstRankHotNumber;
    this.firstRankHotParent = firstRankHotParent;
    this.firstRankParent = firstRankParent;
    this.firstRankTitle = firstRankTitle;
    this.helpIcon = helpIcon;
    this.level1ContentParentView = level1ContentParentView;
    this.level1ContentView = level1ContentView;
    this.level2ContentParentView = level2ContentParentView;
    this.level2ContentView = level2ContentView;
    this.level3ContentParentView = level3ContentParentView;
    this.level3ContentView = level3ContentView;
    this.levelContentView = levelContentView;
    this.lineTop = lineTop;
    this.prideLixEnterRoomRideEffectAnimView = prideLixEnterRoomRideEffectAnimView;
    this.prideLixEnterRoomRideParent = prideLixEnterRoomRideParent;
    this.lv1ChestView = lv1ChestView;
    this.lv1View = lv1View;
    this.lv2ChestView = lv2ChestView;
    this.lv2View = lv2View;
    this.lv3ChestView = lv3ChestView;
    this.lv3View = lv3View;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.progressParentView = progressParentView;
    this.progressValue = progressValue;
    this.rankContainer = rankContainer;
    this.rankRecyclerView = rankRecyclerView;
    this.rankTitleView = rankTitleView;
    this.rewardTagsView = rewardTagsView;
    this.rewardTipsView = rewardTipsView;
    this.rewardTitleView = rewardTitleView;
    this.rewardViewContainer = rewardViewContainer;
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.secondHeadFrame = secondHeadFrame;
    this.secondHeadIcon = secondHeadIcon;
    this.secondHeadIconParent = secondHeadIconParent;
    this.secondHeadRing = secondHeadRing;
    this.secondRankContentParent = secondRankContentParent;
    this.secondRankHotIcon = secondRankHotIcon;
    this.secondRankHotNumber = secondRankHotNumber;
    this.secondRankHotParent = secondRankHotParent;
    this.secondRankParent = secondRankParent;
    this.secondRankTitle = secondRankTitle;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.thirdHeadFrame = thirdHeadFrame;
    this.thirdHeadIcon = thirdHeadIcon;
    this.thirdHeadIconParent = thirdHeadIconParent;
    this.thirdHeadRing = thirdHeadRing;
    this.thirdRankContentParent = thirdRankContentParent;
    this.thirdRankHotIcon = thirdRankHotIcon;
    this.thirdRankHotNumber = thirdRankHotNumber;
    this.thirdRankHotParent = thirdRankHotParent;
    this.thirdRankParent = thirdRankParent;
    this.thirdRankTitle = thirdRankTitle;
    this.titleImgView = titleImgView;
    this.topContributorsParentView = topContributorsParentView;
    this.topHeaderView = topHeaderView;
    this.topUserTitleView = topUserTitleView;
    this.topViewContainer = topViewContainer;
    this.unOpenParentView = unOpenParentView;
    this.unOpenView = unOpenView;
  }

  /**
   * Implements ViewBinding.getRoot with a narrower FrameLayout return type, which Java allows as a
   * covariant override. Callers get the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentPrideLixBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The inflated root therefore has no
    // parent, and the caller must add it to a view hierarchy or return it as a fragment's view.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When attachToParent is false, parent may be null, and if given it is only passed to
   * the inflater.
   */
  @NonNull
  public static GalvavikFragmentPrideLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here, even when the caller asked to attach.
    // With false, LayoutInflater returns the inflated root itself rather than the parent, which is
    // what bind needs. The parent is still passed so the inflater can build layout params suited
    // to it.
    View root = inflater.inflate(LayoutResourceIds.galvavik_fragment_lucky_moment, parent, false);
    // Attaching is done here, after inflation and before binding. A failure in bind therefore
    // happens after the root has already been added to parent, so a caller that catches the
    // exception may need to remove that view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the same whether or not the root was attached, because bind searches only inside
    // the root it is given.
    return bind(root);
  }

  /**
   * Fills every field from rootView's descendants, or throws if any required child is absent. Each
   * lookup updates id before searching, so when the labeled block is left early, id still holds
   * the ID that failed and the message after the block can name it.
   */
  @NonNull
  public static GalvavikFragmentPrideLixBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break and reaches the
    // getResourceName call after the block. It is always assigned before any break can happen,
    // because every break follows an assignment to id.
    int id;
    // Each break missingId jumps past the constructor call to the error path, so the return inside
    // the block runs only when every lookup has found a view. This replaces a chain of nested ifs
    // with one exit point.
    missingId: {
      id = ResourceIds.bg_view;
      // ViewBindings.findChildViewById searches rootView's children and their descendants, not
      // rootView itself. It is generic, so a view that has this ID but is not an ImageView causes
      // a ClassCastException on assignment rather than a null result.
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      // A null result means the ID is not in the inflated tree. Breaking here leaves id set to
      // bg_view, so the message names that view. For example, if the first three lookups succeed
      // and dialog_content_parent_view is missing, the next two checks never run and the message
      // names dialog_content_parent_view.
      if (bgView == null) {
        break missingId;
      }

      id = ResourceIds.center_view_container;
      ConstraintLayout centerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerViewContainer == null) {
        break missingId;
      }

      id = ResourceIds.dialog_content_parent_view;
      FrameLayout dialogContentParentView = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentParentView == null) {
        break missingId;
      }

      id = ResourceIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.first_head_frame;
      AvatarHeadgearView firstHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.first_head_icon;
      AvatarImageView firstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_head_icon_parent;
      ConstraintLayout firstHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.first_head_ring;
      LibxImageView firstHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_content_parent;
      ConstraintLayout firstRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_icon;
      LibxImageView firstRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_number;
      LibxTextView firstRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_hot_parent;
      ConstraintLayout firstRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_parent;
      ConstraintLayout firstRankParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankParent == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_title;
      FirstRankLightingTextView firstRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstRankTitle == null) {
        break missingId;
      }

      id = ResourceIds.help_icon;
      LibxImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = ResourceIds.level1_content_parent_view;
      ConstraintLayout level1ContentParentView = ViewBindings.findChildViewById(rootView, id);
      if (level1ContentParentView == null) {
        break missingId;
      }

      id = ResourceIds.level1_content_view;
      LibxTextView level1ContentView = ViewBindings.findChildViewById(rootView, id);
      if (level1ContentView == null) {
        break missingId;
      }

      id = ResourceIds.level2_content_parent_view;
      ConstraintLayout level2ContentParentView = ViewBindings.findChildViewById(rootView, id);
      if (level2ContentParentView == null) {
        break missingId;
      }

      id = ResourceIds.level2_content_view;
      LibxTextView level2ContentView = ViewBindings.findChildViewById(rootView, id);
      if (level2ContentView == null) {
        break missingId;
      }

      id = ResourceIds.level3_content_parent_view;
      ConstraintLayout level3ContentParentView = ViewBindings.findChildViewById(rootView, id);
      if (level3ContentParentView == null) {
        break missingId;
      }

      id = ResourceIds.level3_content_view;
      LibxTextView level3ContentView = ViewBindings.findChildViewById(rootView, id);
      if (level3ContentView == null) {
        break missingId;
      }

      id = ResourceIds.level_content_view;
      LibxTextView levelContentView = ViewBindings.findChildViewById(rootView, id);
      if (levelContentView == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      LibxImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The local variable takes the field's name, while the ID it looks up has the lucky_moment
      // name. When adding or renaming views, the ID line and the variable line can differ like
      // this without breaking anything.
      id = ResourceIds.lucky_moment_enter_room_ride_effect_anim_view;
      EffectAnimContainer prideLixEnterRoomRideEffectAnimView = ViewBindings.findChildViewById(rootView, id);
      if (prideLixEnterRoomRideEffectAnimView == null) {
        break missingId;
      }

      // Same pattern as the lookup above: the variable follows the field name and the ID follows
      // the layout's naming, and a miss breaks out with id set to this lookup.
      id = ResourceIds.lucky_moment_enter_room_ride_parent;
      ConstraintLayout prideLixEnterRoomRideParent = ViewBindings.findChildViewById(rootView, id);
      if (prideLixEnterRoomRideParent == null) {
        break missingId;
      }

      id = ResourceIds.lv1_chest_view;
      LibxImageView lv1ChestView = ViewBindings.findChildViewById(rootView, id);
      if (lv1ChestView == null) {
        break missingId;
      }

      id = ResourceIds.lv1_view;
      ConstraintLayout lv1View = ViewBindings.findChildViewById(rootView, id);
      if (lv1View == null) {
        break missingId;
      }

      id = ResourceIds.lv2_chest_view;
      LibxImageView lv2ChestView = ViewBindings.findChildViewById(rootView, id);
      if (lv2ChestView == null) {
        break missingId;
      }

      id = ResourceIds.lv2_view;
      ConstraintLayout lv2View = ViewBindings.findChildViewById(rootView, id);
      if (lv2View == null) {
        break missingId;
      }

      id = ResourceIds.lv3_chest_view;
      LibxImageView lv3ChestView = ViewBindings.findChildViewById(rootView, id);
      if (lv3ChestView == null) {
        break missingId;
      }

      id = ResourceIds.lv3_view;
      ConstraintLayout lv3View = ViewBindings.findChildViewById(rootView, id);
      if (lv3View == null) {
        break missingId;
      }

      id = ResourceIds.parent_view;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The type parameter is inferred as ProgressBar from the variable. If the layout gives this
      // ID to a different widget type, the assignment throws ClassCastException instead of
      // breaking to the missing-ID path.
      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progress_parent_view;
      ConstraintLayout progressParentView = ViewBindings.findChildViewById(rootView, id);
      if (progressParentView == null) {
        break missingId;
      }

      id = ResourceIds.progress_value;
      LibxTextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = ResourceIds.rank_container;
      ConstraintLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      // The lookup only checks that the RecyclerView is present. Its adapter and layout manager
      // are left as the layout sets them, so callers must configure it after bind returns.
      id = ResourceIds.rank_recycler_view;
      RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.rank_title_view;
      LibxTextView rankTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleView == null) {
        break missingId;
      }

      id = ResourceIds.reward_tags_view;
      LibxTextView rewardTagsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTagsView == null) {
        break missingId;
      }

      id = ResourceIds.reward_tips_view;
      LibxTextView rewardTipsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipsView == null) {
        break missingId;
      }

      id = ResourceIds.reward_title_view;
      LibxTextView rewardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleView == null) {
        break missingId;
      }

      id = ResourceIds.reward_view_container;
      ConstraintLayout rewardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewContainer == null) {
        break missingId;
      }

      id = ResourceIds.rewards_recycler_view;
      RecyclerView rewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.second_head_frame;
      AvatarHeadgearView secondHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.second_head_icon;
      AvatarImageView secondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_head_icon_parent;
      ConstraintLayout secondHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.second_head_ring;
      LibxImageView secondHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (secondHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_content_parent;
      ConstraintLayout secondRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_icon;
      LibxImageView secondRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_number;
      LibxTextView secondRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_hot_parent;
      ConstraintLayout secondRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_parent;
      ConstraintLayout secondRankParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankParent == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_title;
      SecondRankLightingTextView secondRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondRankTitle == null) {
        break missingId;
      }

      // tag1 and tag2 use their resource names directly as ID constants. Each is checked
      // separately, so a missing tag2 is reported even when tag1 is present.
      id = ResourceIds.tag1;
      LibxImageView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = ResourceIds.tag2;
      LibxImageView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = ResourceIds.third_head_frame;
      AvatarHeadgearView thirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.third_head_icon;
      AvatarImageView thirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_head_icon_parent;
      ConstraintLayout thirdHeadIconParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadIconParent == null) {
        break missingId;
      }

      id = ResourceIds.third_head_ring;
      LibxImageView thirdHeadRing = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeadRing == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_content_parent;
      ConstraintLayout thirdRankContentParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankContentParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_icon;
      LibxImageView thirdRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_number;
      LibxTextView thirdRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_hot_parent;
      ConstraintLayout thirdRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_parent;
      ConstraintLayout thirdRankParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankParent == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_title;
      ThirdRankLightingTextView thirdRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankTitle == null) {
        break missingId;
      }

      id = ResourceIds.title_img_view;
      LibxImageView titleImgView = ViewBindings.findChildViewById(rootView, id);
      if (titleImgView == null) {
        break missingId;
      }

      id = ResourceIds.top_contributors_parent_view;
      ConstraintLayout topContributorsParentView = ViewBindings.findChildViewById(rootView, id);
      if (topContributorsParentView == null) {
        break missingId;
      }

      id = ResourceIds.top_header_view;
      ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      id = ResourceIds.top_user_title_view;
      LibxTextView topUserTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topUserTitleView == null) {
        break missingId;
      }

      id = ResourceIds.top_view_container;
      ConstraintLayout topViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (topViewContainer == null) {
        break missingId;
      }

      id = ResourceIds.un_open_parent_view;
      ConstraintLayout unOpenParentView = ViewBindings.findChildViewById(rootView, id);
      if (unOpenParentView == null) {
        break missingId;
      }

      // The last required lookup. If it succeeds, the block falls through to the return with every
      // local variable assigned and non-null.
      id = ResourceIds.un_open_view;
      LibxTextView unOpenView = ViewBindings.findChildViewById(rootView, id);
      if (unOpenView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Neighbouring
      // parameters often share a type, such as many ConstraintLayout or LibxTextView values in a
      // row, so a swap would still compile but bind the wrong view to a field. The FrameLayout
      // cast runs only after all lookups succeed, and it throws ClassCastException if the root is
      // some other view type.
      return new GalvavikFragmentPrideLixBinding((FrameLayout) rootView, bgView,
          centerViewContainer, dialogContentParentView, emptyView, firstHeadFrame, firstHeadIcon,
          firstHeadIconParent, firstHeadRing, firstRankContentParent, firstRankHotIcon,
          firstRankHotNumber, firstRankHotParent, firstRankParent, firstRankTitle, helpIcon,
          level1ContentParentView, level1ContentView, level2ContentParentView, level2ContentView,
          level3ContentParentView, level3ContentView, levelContentView, lineTop,
          prideLixEnterRoomRideEffectAnimView, prideLixEnterRoomRideParent, lv1ChestView,
          lv1View, lv2ChestView, lv2View, lv3ChestView, lv3View, parentView, progressBar,
          progressParentView, progressValue, rankContainer, rankRecyclerView, rankTitleView,
          rewardTagsView, rewardTipsView, rewardTitleView, rewardViewContainer, rewardsRecyclerView,
          secondHeadFrame, secondHeadIcon, secondHeadIconParent, secondHeadRing,
          secondRankContentParent, secondRankHotIcon, secondRankHotNumber, secondRankHotParent,
          secondRankParent, secondRankTitle, tag1, tag2, thirdHeadFrame, thirdHeadIcon,
          thirdHeadIconParent, thirdHeadRing, thirdRankContentParent, thirdRankHotIcon,
          thirdRankHotNumber, thirdRankHotParent, thirdRankParent, thirdRankTitle, titleImgView,
          topContributorsParentView, topHeaderView, topUserTitleView, topViewContainer,
          unOpenParentView, unOpenView);
    }
    // Reached only by a break, with id holding the ID that was not found. getResourceName turns
    // the numeric ID into its package:type/entry name, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure as a NullPointerException whose message ends with the resolved ID name,
    // for example Missing required view with ID: followed by the name of the first view that was
    // absent. No binding is built, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
