/*
 * Binds a fixed header layout to typed view references: it either inflates the layout and then
 * binds it, or binds a view tree the caller already has. The static inflate methods load the
 * layout from LayoutIds, optionally attach it by hand, and pass the root to bind. bind looks up 47
 * child views by id in a fixed order and passes them all to the private constructor. If any lookup
 * fails, no binding is built and the first missing id is reported by its resource name.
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
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.rank.ui.SecondRankLightingTextView;
import com.galvavik.android.rank.ui.ThirdRankLightingTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Each public field is final and set once in the constructor, so a binding always points at the
 * same views for its whole life; a new binding is needed for a newly inflated tree.
 */
public final class GalvavikFragmentRankLoversHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout, so that root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first lookup in bind; if the layout lacks it, the error names empty_view and none of the
   * other 46 ids is checked.
   */
  @NonNull
  public final LibxTextView emptyView;

  /**
   * The 15 fields starting with firstRank form one group: a first and a second head slot, each
   * with an avatar, an image named Empty, a parent layout and a name view, plus head parent, hot
   * icon, number and parent, rank icon, ring image and the group view.
   */
  @NonNull
  public final AvatarImageView firstRankFirstHead;

  @NonNull
  public final LibxImageView firstRankFirstHeadEmpty;

  @NonNull
  public final ConstraintLayout firstRankFirstHeadParentView;

  /**
   * Typed as FirstRankLightingTextView, while the matching name fields of the other two groups use
   * the second and third rank classes. The view declared in the layout under this id must be of
   * that class, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final FirstRankLightingTextView firstRankFirstName;

  @NonNull
  public final ConstraintLayout firstRankHeadParent;

  @NonNull
  public final LibxImageView firstRankHotIcon;

  @NonNull
  public final LibxTextView firstRankHotNumber;

  @NonNull
  public final ConstraintLayout firstRankHotParent;

  @NonNull
  public final LibxImageView firstRankIcon;

  /**
   * A Fresco-backed image view, unlike the rank and hot icons, which are LibxImageView.
   */
  @NonNull
  public final LibxFrescoImageView firstRankRingImageView;

  @NonNull
  public final AvatarImageView firstRankSecondHead;

  @NonNull
  public final LibxImageView firstRankSecondHeadEmpty;

  @NonNull
  public final ConstraintLayout firstRankSecondHeadParentView;

  @NonNull
  public final FirstRankLightingTextView firstRankSecondName;

  @NonNull
  public final ConstraintLayout firstRankView;

  /**
   * The secondRank group repeats the first group's 15 fields with the same names and types, except
   * that its two name views are SecondRankLightingTextView.
   */
  @NonNull
  public final AvatarImageView secondRankFirstHead;

  @NonNull
  public final LibxImageView secondRankFirstHeadEmpty;

  @NonNull
  public final ConstraintLayout secondRankFirstHeadParentView;

  @NonNull
  public final SecondRankLightingTextView secondRankFirstName;

  @NonNull
  public final ConstraintLayout secondRankHeadParent;

  @NonNull
  public final LibxImageView secondRankHotIcon;

  @NonNull
  public final LibxTextView secondRankHotNumber;

  @NonNull
  public final ConstraintLayout secondRankHotParent;

  @NonNull
  public final LibxImageView secondRankIcon;

  @NonNull
  public final LibxFrescoImageView secondRankRingImageView;

  @NonNull
  public final AvatarImageView secondRankSecondHead;

  @NonNull
  public final LibxImageView secondRankSecondHeadEmpty;

  @NonNull
  public final ConstraintLayout secondRankSecondHeadParentView;

  @NonNull
  public final SecondRankLightingTextView secondRankSecondName;

  @NonNull
  public final ConstraintLayout secondRankView;

  /**
   * The thirdRank group repeats the same 15-field pattern; its two name views are
   * ThirdRankLightingTextView.
   */
  @NonNull
  public final AvatarImageView thirdRankFirstHead;

  @NonNull
  public final LibxImageView thirdRankFirstHeadEmpty;

  @NonNull
  public final ConstraintLayout thirdRankFirstHeadParentView;

  @NonNull
  public final ThirdRankLightingTextView thirdRankFirstName;

  @NonNull
  public final ConstraintLayout thirdRankHeadParent;

  @NonNull
  public final LibxImageView thirdRankHotIcon;

  @NonNull
  public final LibxTextView thirdRankHotNumber;

  @NonNull
  public final ConstraintLayout thirdRankHotParent;

  @NonNull
  public final LibxImageView thirdRankIcon;

  @NonNull
  public final LibxFrescoImageView thirdRankRingImageView;

  @NonNull
  public final AvatarImageView thirdRankSecondHead;

  @NonNull
  public final LibxImageView thirdRankSecondHeadEmpty;

  @NonNull
  public final ConstraintLayout thirdRankSecondHeadParentView;

  @NonNull
  public final ThirdRankLightingTextView thirdRankSecondName;

  @NonNull
  public final ConstraintLayout thirdRankView;

  /**
   * The last id bind checks, so a failure naming top_header_view means the other 46 lookups all
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout topHeaderView;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked non-null. Arguments are positional and many share a type, so two ConstraintLayout or
   * LibxImageView arguments swapped here or at the call in bind would compile and silently bind
   * the wrong views.
   */
  private GalvavikFragmentRankLoversHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView emptyView, @NonNull AvatarImageView firstRankFirstHead,
      @NonNull LibxImageView firstRankFirstHeadEmpty,
      @NonNull ConstraintLayout firstRankFirstHeadParentView,
      @NonNull FirstRankLightingTextView firstRankFirstName,
      @NonNull ConstraintLayout firstRankHeadParent, @NonNull LibxImageView firstRankHotIcon,
      @NonNull LibxTextView firstRankHotNumber, @NonNull ConstraintLayout firstRankHotParent,
      @NonNull LibxImageView firstRankIcon, @NonNull LibxFrescoImageView firstRankRingImageView,
      @NonNull AvatarImageView firstRankSecondHead, @NonNull LibxImageView firstRankSecondHeadEmpty,
      @NonNull ConstraintLayout firstRankSecondHeadParentView,
      @NonNull FirstRankLightingTextView firstRankSecondName,
      @NonNull ConstraintLayout firstRankView, @NonNull AvatarImageView secondRankFirstHead,
      @NonNull LibxImageView secondRankFirstHeadEmpty,
      @NonNull ConstraintLayout secondRankFirstHeadParentView,
      @NonNull SecondRankLightingTextView secondRankFirstName,
      @NonNull ConstraintLayout secondRankHeadParent, @NonNull LibxImageView secondRankHotIcon,
      @NonNull LibxTextView secondRankHotNumber, @NonNull ConstraintLayout secondRankHotParent,
      @NonNull LibxImageView secondRankIcon, @NonNull LibxFrescoImageView secondRankRingImageView,
      @NonNull AvatarImageView secondRankSecondHead,
      @NonNull LibxImageView secondRankSecondHeadEmpty,
      @NonNull ConstraintLayout secondRankSecondHeadParentView,
      @NonNull SecondRankLightingTextView secondRankSecondName,
      @NonNull ConstraintLayout secondRankView, @NonNull AvatarImageView thirdRankFirstHead,
      @NonNull LibxImageView thirdRankFirstHeadEmpty,
      @NonNull ConstraintLayout thirdRankFirstHeadParentView,
      @NonNull ThirdRankLightingTextView thirdRankFirstName,
      @NonNull ConstraintLayout thirdRankHeadParent, @NonNull LibxImageView thirdRankHotIcon,
      @NonNull LibxTextView thirdRankHotNumber, @NonNull ConstraintLayout thirdRankHotParent,
      @NonNull LibxImageView thirdRankIcon, @NonNull LibxFrescoImageView thirdRankRingImageView,
      @NonNull AvatarImageView thirdRankSecondHead,
      @NonNull LibxImageView thirdRankSecondHeadEmpty,
      @NonNull ConstraintLayout thirdRankSecondHeadParentView,
      @NonNull ThirdRankLightingTextView thirdRankSecondName,
      @NonNull ConstraintLayout thirdRankView, @NonNull ConstraintLayout topHeaderView) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.firstRankFirstHead = firstRankFirstHead;
    this.firstRankFirstHeadEmpty = firstRankFirstHeadEmpty;
    this.firstRankFirstHeadParentView = firstRankFirstHeadParentView;
    this.firstRankFirstName = firstRankFirstName;
    this.firstRankHeadParent = firstRankHeadParent;
    this.firstRankHotIcon = firstRankHotIcon;
    this.firstRankHotNumber = firstRankHotNumber;
    this.firstRankHotParent = firstRankHotParent;
    this.firstRankIcon = firstRankIcon;
    this.firstRankRingImageView = firstRankRingImageView;
    this.firstRankSecondHead = firstRankSecondHead;
    this.firstRankSecondHeadEmpty = firstRankSecondHeadEmpty;
    this.firstRankSecondHeadParentView = firstRankSecondHeadParentView;
    this.firstRankSecondName = firstRankSecondName;
    this.firstRankView = firstRankView;
    this.secondRankFirstHead = secondRankFirstHead;
    this.secondRankFirstHeadEmpty = secondRankFirstHeadEmpty;
    this.secondRankFirstHeadParentView = secondRankFirstHeadParentView;
    this.secondRankFirstName = secondRankFirstName;
    this.secondRankHeadParent = secondRankHeadParent;
    this.secondRankHotIcon = secondRankHotIcon;
    this.secondRankHotNumber = secondRankHotNumber;
    this.secondRankHotParent = secondRankHotParent;
    this.secondRankIcon = secondRankIcon;
    this.secondRankRingImageView = secondRankRingImageView;
    this.secondRankSecondHead = secondRankSecondHead;
    this.secondRankSecondHeadEmpty = secondRankSecondHeadEmpty;
    this.secondRankSecondHeadParentView = secondRankSecondHeadParentView;
    this.secondRankSecondName = secondRankSecondName;
    this.secondRankView = secondRankView;
    this.thirdRankFirstHead = thirdRankFirstHead;
    this.thirdRankFirstHeadEmpty = thirdRankFirstHeadEmpty;
    this.thirdRankFirstHeadParentView = thirdRankFirstHeadParentView;
    this.thirdRankFirstName = thirdRankFirstName;
    this.thirdRankHeadParent = thirdRankHeadParent;
    this.thirdRankHotIcon = thirdRankHotIcon;
    this.thirdRankHotNumber = thirdRankHotNumber;
    this.thirdRankHotParent = thirdRankHotParent;
    this.thirdRankIcon = thirdRankIcon;
    this.thirdRankRingImageView = thirdRankRingImageView;
    this.thirdRankSecondHead = thirdRankSecondHead;
    this.thirdRankSecondHeadEmpty = thirdRankSecondHeadEmpty;
    this.thirdRankSecondHeadParentView = thirdRankSecondHeadParentView;
    this.thirdRankSecondName = thirdRankSecondName;
    this.thirdRankView = thirdRankView;
    this.topHeaderView = topHeaderView;
  }

  /**
   * Returns the layout root as ConstraintLayout, narrowing the View type declared by ViewBinding,
   * so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because no parent is given, the root's layout_
   * attributes are not turned into LayoutParams, so the caller sets them when adding the root to a
   * container.
   */
  @NonNull
  public static GalvavikFragmentRankLoversHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater builds the root's LayoutParams from it even if
   * attachToParent is false, so the view can be added to that parent later with matching params.
   */
  @NonNull
  public static GalvavikFragmentRankLoversHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent; bind needs that root to find the children and to cast it to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_rank_lovers_header_view, parent, false);
    // Attaching is done here by hand instead of through the inflater. When attachToParent is true,
    // parent is dereferenced, so a caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so inflate and a direct call to bind fail the same way when a
    // view is missing.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all 47 ids, such as a root
   * inflated elsewhere or an included layout. It returns a binding only when every lookup succeeds
   * and otherwise throws; no partly filled binding is ever returned.
   */
  @NonNull
  public static GalvavikFragmentRankLoversHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id", so a missing view can be reported by name below.
    int id;
    // The labeled block lets each failed check jump straight to the error code after it with one
    // break, skipping every later lookup and the constructor call.
    missingId: {
      // Ids are checked in a fixed order: empty_view, then the 15 first-rank ids, the 15
      // second-rank ids, the 15 third-rank ids, and top_header_view last. Only the first missing
      // id is ever reported.
      id = ResourceIds.empty_view;
      // findChildViewById is generic, so the result is cast to the declared local type; a view of
      // another class under this id throws ClassCastException here rather than returning null.
      LibxTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        // For example, if the layout lacked first_rank_icon, the ten lookups before it would
        // succeed, id would then hold first_rank_icon, this kind of break would leave the block,
        // and the message would name that id.
        break missingId;
      }

      id = ResourceIds.first_rank_first_head;
      AvatarImageView firstRankFirstHead = ViewBindings.findChildViewById(rootView, id);
      if (firstRankFirstHead == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_first_head_empty;
      LibxImageView firstRankFirstHeadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (firstRankFirstHeadEmpty == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_first_head_parent_view;
      ConstraintLayout firstRankFirstHeadParentView = ViewBindings.findChildViewById(rootView, id);
      if (firstRankFirstHeadParentView == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_first_name;
      FirstRankLightingTextView firstRankFirstName = ViewBindings.findChildViewById(rootView, id);
      if (firstRankFirstName == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_head_parent;
      ConstraintLayout firstRankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (firstRankHeadParent == null) {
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

      id = ResourceIds.first_rank_icon;
      LibxImageView firstRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRankIcon == null) {
        break missingId;
      }

      // The eleventh lookup; its local is LibxFrescoImageView, so the layout must declare that
      // class or a subclass under this id.
      id = ResourceIds.first_rank_ring_image_view;
      LibxFrescoImageView firstRankRingImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstRankRingImageView == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_second_head;
      AvatarImageView firstRankSecondHead = ViewBindings.findChildViewById(rootView, id);
      if (firstRankSecondHead == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_second_head_empty;
      LibxImageView firstRankSecondHeadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (firstRankSecondHeadEmpty == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_second_head_parent_view;
      ConstraintLayout firstRankSecondHeadParentView = ViewBindings.findChildViewById(rootView, id);
      if (firstRankSecondHeadParentView == null) {
        break missingId;
      }

      id = ResourceIds.first_rank_second_name;
      FirstRankLightingTextView firstRankSecondName = ViewBindings.findChildViewById(rootView, id);
      if (firstRankSecondName == null) {
        break missingId;
      }

      // Last of the first-rank group; from here each lookup must succeed for the whole first group
      // to be bound.
      id = ResourceIds.first_rank_view;
      ConstraintLayout firstRankView = ViewBindings.findChildViewById(rootView, id);
      if (firstRankView == null) {
        break missingId;
      }

      // The second-rank lookups follow the same pattern, and their name views must be
      // SecondRankLightingTextView.
      id = ResourceIds.second_rank_first_head;
      AvatarImageView secondRankFirstHead = ViewBindings.findChildViewById(rootView, id);
      if (secondRankFirstHead == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_first_head_empty;
      LibxImageView secondRankFirstHeadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (secondRankFirstHeadEmpty == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_first_head_parent_view;
      ConstraintLayout secondRankFirstHeadParentView = ViewBindings.findChildViewById(rootView, id);
      if (secondRankFirstHeadParentView == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_first_name;
      SecondRankLightingTextView secondRankFirstName = ViewBindings.findChildViewById(rootView, id);
      if (secondRankFirstName == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_head_parent;
      ConstraintLayout secondRankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (secondRankHeadParent == null) {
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

      id = ResourceIds.second_rank_icon;
      LibxImageView secondRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRankIcon == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_ring_image_view;
      LibxFrescoImageView secondRankRingImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondRankRingImageView == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_second_head;
      AvatarImageView secondRankSecondHead = ViewBindings.findChildViewById(rootView, id);
      if (secondRankSecondHead == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_second_head_empty;
      LibxImageView secondRankSecondHeadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (secondRankSecondHeadEmpty == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_second_head_parent_view;
      ConstraintLayout secondRankSecondHeadParentView = ViewBindings.findChildViewById(rootView, id);
      if (secondRankSecondHeadParentView == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_second_name;
      SecondRankLightingTextView secondRankSecondName = ViewBindings.findChildViewById(rootView, id);
      if (secondRankSecondName == null) {
        break missingId;
      }

      id = ResourceIds.second_rank_view;
      ConstraintLayout secondRankView = ViewBindings.findChildViewById(rootView, id);
      if (secondRankView == null) {
        break missingId;
      }

      // The third-rank lookups follow the same pattern, and their name views must be
      // ThirdRankLightingTextView.
      id = ResourceIds.third_rank_first_head;
      AvatarImageView thirdRankFirstHead = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankFirstHead == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_first_head_empty;
      LibxImageView thirdRankFirstHeadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankFirstHeadEmpty == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_first_head_parent_view;
      ConstraintLayout thirdRankFirstHeadParentView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankFirstHeadParentView == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_first_name;
      ThirdRankLightingTextView thirdRankFirstName = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankFirstName == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_head_parent;
      ConstraintLayout thirdRankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankHeadParent == null) {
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

      id = ResourceIds.third_rank_icon;
      LibxImageView thirdRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankIcon == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_ring_image_view;
      LibxFrescoImageView thirdRankRingImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankRingImageView == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_second_head;
      AvatarImageView thirdRankSecondHead = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankSecondHead == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_second_head_empty;
      LibxImageView thirdRankSecondHeadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankSecondHeadEmpty == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_second_head_parent_view;
      ConstraintLayout thirdRankSecondHeadParentView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankSecondHeadParentView == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_second_name;
      ThirdRankLightingTextView thirdRankSecondName = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankSecondName == null) {
        break missingId;
      }

      id = ResourceIds.third_rank_view;
      ConstraintLayout thirdRankView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankView == null) {
        break missingId;
      }

      // The last check. Once it passes, all 47 locals are non-null and the constructor can be
      // called.
      id = ResourceIds.top_header_view;
      ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast throws ClassCastException if the root passed in
      // is not a ConstraintLayout, even when every child was found.
      return new GalvavikFragmentRankLoversHeaderViewBinding((ConstraintLayout) rootView, emptyView,
          firstRankFirstHead, firstRankFirstHeadEmpty, firstRankFirstHeadParentView,
          firstRankFirstName, firstRankHeadParent, firstRankHotIcon, firstRankHotNumber,
          firstRankHotParent, firstRankIcon, firstRankRingImageView, firstRankSecondHead,
          firstRankSecondHeadEmpty, firstRankSecondHeadParentView, firstRankSecondName,
          firstRankView, secondRankFirstHead, secondRankFirstHeadEmpty,
          secondRankFirstHeadParentView, secondRankFirstName, secondRankHeadParent, secondRankHotIcon,
          secondRankHotNumber, secondRankHotParent, secondRankIcon, secondRankRingImageView,
          secondRankSecondHead, secondRankSecondHeadEmpty, secondRankSecondHeadParentView,
          secondRankSecondName, secondRankView, thirdRankFirstHead, thirdRankFirstHeadEmpty,
          thirdRankFirstHeadParentView, thirdRankFirstName, thirdRankHeadParent, thirdRankHotIcon,
          thirdRankHotNumber, thirdRankHotParent, thirdRankIcon, thirdRankRingImageView,
          thirdRankSecondHead, thirdRankSecondHeadEmpty, thirdRankSecondHeadParentView,
          thirdRankSecondName, thirdRankView, topHeaderView);
    }
    // Reached only through a break, so id holds the id of the lookup that failed. getResourceName
    // turns it into the full resource name of the form package:type/entry, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the name, so a layout that drops or renames one of
    // these ids fails here at bind time instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
