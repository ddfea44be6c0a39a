/*
 * Turns the rocket contribution ranking header into a binding of twelve child views. inflate
 * inflates the layout and passes the root to bind, which looks each child up by id in a fixed
 * order and builds the instance through the private constructor. No field is bound to the root
 * itself; it is cast to ConstraintLayout only when the constructor is called, after all lookups.
 * The first id that resolves to no view aborts binding with a NullPointerException naming that
 * resource.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.rank.ui.SecondRankLightingTextView;
import com.galvavik.android.rank.ui.ThirdRankLightingTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGImageView;

/**
 * Holds three ranked slots from layout galvavik_header_rocket_contribution_rank. Each slot has an
 * avatar, a PAG headgear view, a name and a score. Only bind constructs it, so all fields are
 * non-null.
 */
public final class GalvavikHeaderRocketContributionRankBinding implements ViewBinding {
  /**
   * There is no separate public field for the root, so callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatarFirst;

  @NonNull
  public final PAGImageView ivAvatarHeadgearFirst;

  @NonNull
  public final PAGImageView ivAvatarHeadgearSecond;

  @NonNull
  public final PAGImageView ivAvatarHeadgearThird;

  @NonNull
  public final AvatarImageView ivAvatarSecond;

  @NonNull
  public final AvatarImageView ivAvatarThird;

  /**
   * Each rank uses a distinct text view class, so moving a name view to another rank in the layout
   * also means changing its type here, in the constructor and in bind.
   */
  @NonNull
  public final FirstRankLightingTextView tvNameFirst;

  @NonNull
  public final SecondRankLightingTextView tvNameSecond;

  @NonNull
  public final ThirdRankLightingTextView tvNameThird;

  /**
   * The three score fields share one type, as do the avatars and the headgear views, so a swapped
   * constructor argument among them still compiles; keep the order the constructor declares.
   */
  @NonNull
  public final LibxTextView tvScoreFirst;

  @NonNull
  public final LibxTextView tvScoreSecond;

  @NonNull
  public final LibxTextView tvScoreThird;

  /**
   * Parameter order is the first avatar, then the three headgear views, then the second and third
   * avatars, then names and scores; the call at the end of bind must follow exactly this order.
   */
  private GalvavikHeaderRocketContributionRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatarFirst, @NonNull PAGImageView ivAvatarHeadgearFirst,
      @NonNull PAGImageView ivAvatarHeadgearSecond, @NonNull PAGImageView ivAvatarHeadgearThird,
      @NonNull AvatarImageView ivAvatarSecond, @NonNull AvatarImageView ivAvatarThird,
      @NonNull FirstRankLightingTextView tvNameFirst,
      @NonNull SecondRankLightingTextView tvNameSecond,
      @NonNull ThirdRankLightingTextView tvNameThird, @NonNull LibxTextView tvScoreFirst,
      @NonNull LibxTextView tvScoreSecond, @NonNull LibxTextView tvScoreThird) {
    this.rootView = rootView;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarHeadgearFirst = ivAvatarHeadgearFirst;
    this.ivAvatarHeadgearSecond = ivAvatarHeadgearSecond;
    this.ivAvatarHeadgearThird = ivAvatarHeadgearThird;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.tvNameFirst = tvNameFirst;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
    this.tvScoreFirst = tvScoreFirst;
    this.tvScoreSecond = tvScoreSecond;
    this.tvScoreThird = tvScoreThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no container layout
   * params.
   */
  @NonNull
  public static GalvavikHeaderRocketContributionRankBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it; the
   * root is added as the parent's last child.
   */
  @NonNull
  public static GalvavikHeaderRocketContributionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and false for attach, so it returns the
    // layout root that bind expects.
    View root = inflater.inflate(ResourceLayouts.galvavik_header_rocket_contribution_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view with all twelve ids beneath it can be bound; the root's own type is checked only at
   * the constructor call.
   */
  @NonNull
  public static GalvavikHeaderRocketContributionRankBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, with both
      // iv_avatar_second and tv_score_third absent, only iv_avatar_second is named in the
      // exception.
      id = ResourceIds.iv_avatar_first;
      AvatarImageView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_headgear_first;
      PAGImageView ivAvatarHeadgearFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHeadgearFirst == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_headgear_second;
      PAGImageView ivAvatarHeadgearSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHeadgearSecond == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_headgear_third;
      PAGImageView ivAvatarHeadgearThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarHeadgearThird == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_second;
      AvatarImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar_third;
      AvatarImageView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = ResourceIds.tv_name_first;
      FirstRankLightingTextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = ResourceIds.tv_name_second;
      SecondRankLightingTextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = ResourceIds.tv_name_third;
      ThirdRankLightingTextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = ResourceIds.tv_score_first;
      LibxTextView tvScoreFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFirst == null) {
        break missingId;
      }

      id = ResourceIds.tv_score_second;
      LibxTextView tvScoreSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSecond == null) {
        break missingId;
      }

      id = ResourceIds.tv_score_third;
      LibxTextView tvScoreThird = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreThird == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast of rootView happens here, so a
      // root that is not a ConstraintLayout throws ClassCastException at this point rather than
      // earlier.
      return new GalvavikHeaderRocketContributionRankBinding((ConstraintLayout) rootView,
          ivAvatarFirst, ivAvatarHeadgearFirst, ivAvatarHeadgearSecond, ivAvatarHeadgearThird,
          ivAvatarSecond, ivAvatarThird, tvNameFirst, tvNameSecond, tvNameThird, tvScoreFirst,
          tvScoreSecond, tvScoreThird);
    }
    // id still holds the failing lookup's id, since each break comes right after its assignment;
    // getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
