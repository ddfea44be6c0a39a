/*
 * Collects typed references to every required view of one inflated layout so that callers can read
 * them as fields instead of looking up ids again. There are two ways in. The inflate methods
 * inflate the layout and pass its root to bind, or a caller passes a root it already has straight
 * to bind. bind looks up each child by resource id in a fixed order and stops at the first one
 * that is absent, reporting it in a NullPointerException. Only when every lookup succeeds does it
 * call the private constructor, which stores the references in final fields that never change
 * afterwards.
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
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every other
 * member is a public final view reference that callers read directly, and no state changes after
 * the constructor returns.
 */
public final class GalvavikFragmentRoomTeamPkResultBinding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot. bind fills it by casting the view it was
   * given, so the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as GradientTextView. bind assigns the result of a generic lookup to this type, so the
   * layout must declare that class for center_content_view. It is also the first id bind checks.
   */
  @NonNull
  public final GradientTextView centerContentView;

  /**
   * The spelling matches the id content_view_prent that bind reads. Renaming that id means
   * renaming this field, its constructor parameter and the lookup together, and every caller that
   * reads the field.
   */
  @NonNull
  public final ConstraintLayout contentViewPrent;

  /**
   * One of only three GradientTextView fields, alongside centerContentView and rightAllCoinNumber.
   * The text views inside the First, Second and Third groups are LibxTextView instead, so styling
   * calls differ between them without a cast.
   */
  @NonNull
  public final GradientTextView leftAllCoinNumber;

  /**
   * Held as a ConstraintLayout, so callers can change its constraints or visibility without
   * casting. Like every field here it is non-null once the binding exists, because bind builds no
   * object when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout leftAllCoinParent;

  @NonNull
  public final LibxImageView leftAllRankCoinIcon;

  /**
   * The left-side fields run from leftAllCoinNumber through leftTotalView. Each has a right-side
   * field with the same suffix and the same type, so a change to one side usually needs the
   * matching change on the other, in the fields, the constructor and bind.
   */
  @NonNull
  public final ConstraintLayout leftContentParentView;

  /**
   * Starts the First group. Each side's First, Second and Third groups hold the same ten suffixes
   * with the same types: HeadFrame, HeadIcon, HeaderView, HuangGuanView, RankCoinIcon,
   * RankCoinNumber, RankCoinParent, RankName, RankNumber and View. Code written for one group can
   * therefore take another group's fields unchanged.
   */
  @NonNull
  public final LibxImageView leftFirstHeadFrame;

  /**
   * AvatarImageView is used only for the six HeadIcon fields, one per group on each side. Any
   * other field passed where an AvatarImageView is expected will not compile.
   */
  @NonNull
  public final AvatarImageView leftFirstHeadIcon;

  /**
   * The HeaderView, View and RankCoinParent fields of a group are all ConstraintLayout, so they
   * cannot be told apart by type. Only the id used for each one in bind ties it to its layout
   * element.
   */
  @NonNull
  public final ConstraintLayout leftFirstHeaderView;

  /**
   * A plain LibxImageView, like the HeadFrame and RankCoinIcon fields of the same group. Because
   * bind distinguishes these only by id, swapping two of their ids in the layout would compile and
   * run while silently swapping which image each field controls.
   */
  @NonNull
  public final LibxImageView leftFirstHuangGuanView;

  @NonNull
  public final LibxImageView leftFirstRankCoinIcon;

  /**
   * LibxTextView, the same class as RankName and RankNumber in this group. All three can take the
   * same text-setting code.
   */
  @NonNull
  public final LibxTextView leftFirstRankCoinNumber;

  @NonNull
  public final ConstraintLayout leftFirstRankCoinParent;

  /**
   * leftFirstRankName and leftFirstRankNumber are adjacent constructor parameters of the same
   * type. Their order in the constructor and in bind's argument list must stay matched, or each
   * field would receive the other's view with no compile error.
   */
  @NonNull
  public final LibxTextView leftFirstRankName;

  @NonNull
  public final LibxTextView leftFirstRankNumber;

  @NonNull
  public final ConstraintLayout leftFirstView;

  /**
   * Fields are listed in alphabetical order of name, which is why side-level views such as this
   * one sit between the First and Second groups. The constructor and bind use the same order.
   */
  @NonNull
  public final LibxImageView leftLineView;

  @NonNull
  public final ConstraintLayout leftParentView;

  @NonNull
  public final ConstraintLayout leftResultAll;

  /**
   * An image view separate from the container leftResultAll. Both must exist in the layout even if
   * a caller uses only one, since bind treats every id as required.
   */
  @NonNull
  public final LibxImageView leftResultIcon;

  /**
   * The Second group begins here, with the same ten suffixes and types as the First group.
   */
  @NonNull
  public final LibxImageView leftSecondHeadFrame;

  @NonNull
  public final AvatarImageView leftSecondHeadIcon;

  @NonNull
  public final ConstraintLayout leftSecondHeaderView;

  @NonNull
  public final LibxImageView leftSecondHuangGuanView;

  @NonNull
  public final LibxImageView leftSecondRankCoinIcon;

  @NonNull
  public final LibxTextView leftSecondRankCoinNumber;

  @NonNull
  public final ConstraintLayout leftSecondRankCoinParent;

  @NonNull
  public final LibxTextView leftSecondRankName;

  @NonNull
  public final LibxTextView leftSecondRankNumber;

  @NonNull
  public final ConstraintLayout leftSecondView;

  /**
   * The Third group begins here and closes the left side's per-rank views, again with the same
   * suffixes and types.
   */
  @NonNull
  public final LibxImageView leftThirdHeadFrame;

  @NonNull
  public final AvatarImageView leftThirdHeadIcon;

  @NonNull
  public final ConstraintLayout leftThirdHeaderView;

  @NonNull
  public final LibxImageView leftThirdHuangGuanView;

  @NonNull
  public final LibxImageView leftThirdRankCoinIcon;

  @NonNull
  public final LibxTextView leftThirdRankCoinNumber;

  @NonNull
  public final ConstraintLayout leftThirdRankCoinParent;

  @NonNull
  public final LibxTextView leftThirdRankName;

  @NonNull
  public final LibxTextView leftThirdRankNumber;

  @NonNull
  public final ConstraintLayout leftThirdView;

  /**
   * The last left-side field. It is a LibxTextView, unlike leftAllCoinNumber, so the two
   * side-level text views are different classes.
   */
  @NonNull
  public final LibxTextView leftTotalView;

  /**
   * Mirrors leftAllCoinNumber and is the third GradientTextView. bind checks right-side ids only
   * after every left-side id has been found, so a layout missing views on both sides reports a
   * left-side id first.
   */
  @NonNull
  public final GradientTextView rightAllCoinNumber;

  @NonNull
  public final ConstraintLayout rightAllCoinParent;

  @NonNull
  public final LibxImageView rightAllRankCoinIcon;

  /**
   * The right-side counterpart of leftContentParentView. The right block from here to
   * rightTotalView repeats the left block suffix for suffix.
   */
  @NonNull
  public final ConstraintLayout rightContentParentView;

  /**
   * The right-side First group, matching leftFirstHeadFrame and its nine siblings by suffix and
   * type.
   */
  @NonNull
  public final LibxImageView rightFirstHeadFrame;

  @NonNull
  public final AvatarImageView rightFirstHeadIcon;

  @NonNull
  public final ConstraintLayout rightFirstHeaderView;

  @NonNull
  public final LibxImageView rightFirstHuangGuanView;

  @NonNull
  public final LibxImageView rightFirstRankCoinIcon;

  @NonNull
  public final LibxTextView rightFirstRankCoinNumber;

  @NonNull
  public final ConstraintLayout rightFirstRankCoinParent;

  @NonNull
  public final LibxTextView rightFirstRankName;

  @NonNull
  public final LibxTextView rightFirstRankNumber;

  @NonNull
  public final ConstraintLayout rightFirstView;

  /**
   * Mirrors leftLineView and sits between groups for the same alphabetical reason.
   */
  @NonNull
  public final LibxImageView rightLineView;

  @NonNull
  public final ConstraintLayout rightParentView;

  @NonNull
  public final ConstraintLayout rightResultAll;

  @NonNull
  public final LibxImageView rightResultIcon;

  @NonNull
  public final LibxImageView rightSecondHeadFrame;

  @NonNull
  public final AvatarImageView rightSecondHeadIcon;

  @NonNull
  public final ConstraintLayout rightSecondHeaderView;

  @NonNull
  public final LibxImageView rightSecondHuangGuanView;

  @NonNull
  public final LibxImageView rightSecondRankCoinIcon;

  @NonNull
  public final LibxTextView rightSecondRankCoinNumber;

  @NonNull
  public final ConstraintLayout rightSecondRankCoinParent;

  @NonNull
  public final LibxTextView rightSecondRankName;

  @NonNull
  public final LibxTextView rightSecondRankNumber;

  @NonNull
  public final ConstraintLayout rightSecondView;

  @NonNull
  public final LibxImageView rightThirdHeadFrame;

  @NonNull
  public final AvatarImageView rightThirdHeadIcon;

  @NonNull
  public final ConstraintLayout rightThirdHeaderView;

  @NonNull
  public final LibxImageView rightThirdHuangGuanView;

  @NonNull
  public final LibxImageView rightThirdRankCoinIcon;

  @NonNull
  public final LibxTextView rightThirdRankCoinNumber;

  @NonNull
  public final ConstraintLayout rightThirdRankCoinParent;

  @NonNull
  public final LibxTextView rightThirdRankName;

  @NonNull
  public final LibxTextView rightThirdRankNumber;

  @NonNull
  public final ConstraintLayout rightThirdView;

  /**
   * The last right-side field. After it come the views not tied to either side.
   */
  @NonNull
  public final LibxTextView rightTotalView;

  /**
   * The roomTeamPkResult fields and topView are checked last in bind, after both sides. A missing
   * one is reported only when every side view exists.
   */
  @NonNull
  public final ConstraintLayout roomTeamPkResultBg;

  @NonNull
  public final ConstraintLayout roomTeamPkResultContentBg;

  /**
   * A LibxImageView that bind only locates. Any listener has to be attached by the caller to this
   * reference after the binding is built.
   */
  @NonNull
  public final LibxImageView roomTeamPkResultDelete;

  /**
   * A ConstraintLayout like roomTeamPkResultBg and roomTeamPkResultContentBg, so only its id
   * separates it from them.
   */
  @NonNull
  public final ConstraintLayout roomTeamPkResultTopBg;

  /**
   * Its id is the last one bind looks up before it constructs the binding.
   */
  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * ensures every argument came from a successful lookup. The parameter order must match bind's
   * argument list exactly, because many neighbouring parameters share a type and a swap would
   * compile yet bind the wrong view.
   */
  private GalvavikFragmentRoomTeamPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView centerContentView, @NonNull ConstraintLayout contentViewPrent,
      @NonNull GradientTextView leftAllCoinNumber, @NonNull ConstraintLayout leftAllCoinParent,
      @NonNull LibxImageView leftAllRankCoinIcon, @NonNull ConstraintLayout leftContentParentView,
      @NonNull LibxImageView leftFirstHeadFrame, @NonNull AvatarImageView leftFirstHeadIcon,
      @NonNull ConstraintLayout leftFirstHeaderView, @NonNull LibxImageView leftFirstHuangGuanView,
      @NonNull LibxImageView leftFirstRankCoinIcon, @NonNull LibxTextView leftFirstRankCoinNumber,
      @NonNull ConstraintLayout leftFirstRankCoinParent, @NonNull LibxTextView leftFirstRankName,
      @NonNull LibxTextView leftFirstRankNumber, @NonNull ConstraintLayout leftFirstView,
      @NonNull LibxImageView leftLineView, @NonNull ConstraintLayout leftParentView,
      @NonNull ConstraintLayout leftResultAll, @NonNull LibxImageView leftResultIcon,
      @NonNull LibxImageView leftSecondHeadFrame, @NonNull AvatarImageView leftSecondHeadIcon,
      @NonNull ConstraintLayout leftSecondHeaderView,
      @NonNull LibxImageView leftSecondHuangGuanView,
      @NonNull LibxImageView leftSecondRankCoinIcon, @NonNull LibxTextView leftSecondRankCoinNumber,
      @NonNull ConstraintLayout leftSecondRankCoinParent, @NonNull LibxTextView leftSecondRankName,
      @NonNull LibxTextView leftSecondRankNumber, @NonNull ConstraintLayout leftSecondView,
      @NonNull LibxImageView leftThirdHeadFrame, @NonNull AvatarImageView leftThirdHeadIcon,
      @NonNull ConstraintLayout leftThirdHeaderView,
      @NonNull LibxImageView leftThirdHuangGuanView,
      @NonNull LibxImageView leftThirdRankCoinIcon, @NonNull LibxTextView leftThirdRankCoinNumber,
      @NonNull ConstraintLayout leftThirdRankCoinParent, @NonNull LibxTextView leftThirdRankName,
      @NonNull LibxTextView leftThirdRankNumber, @NonNull ConstraintLayout leftThirdView,
      @NonNull LibxTextView leftTotalView, @NonNull GradientTextView rightAllCoinNumber,
      @NonNull ConstraintLayout rightAllCoinParent, @NonNull LibxImageView rightAllRankCoinIcon,
      @NonNull ConstraintLayout rightContentParentView,
      @NonNull LibxImageView rightFirstHeadFrame, @NonNull AvatarImageView rightFirstHeadIcon,
      @NonNull ConstraintLayout rightFirstHeaderView,
      @NonNull LibxImageView rightFirstHuangGuanView,
      @NonNull LibxImageView rightFirstRankCoinIcon,
      @NonNull LibxTextView rightFirstRankCoinNumber,
      @NonNull ConstraintLayout rightFirstRankCoinParent, @NonNull LibxTextView rightFirstRankName,
      @NonNull LibxTextView rightFirstRankNumber, @NonNull ConstraintLayout rightFirstView,
      @NonNull LibxImageView rightLineView, @NonNull ConstraintLayout rightParentView,
      @NonNull ConstraintLayout rightResultAll, @NonNull LibxImageView rightResultIcon,
      @NonNull LibxImageView rightSecondHeadFrame, @NonNull AvatarImageView rightSecondHeadIcon,
      @NonNull ConstraintLayout rightSecondHeaderView,
      @NonNull LibxImageView rightSecondHuangGuanView,
      @NonNull LibxImageView rightSecondRankCoinIcon,
      @NonNull LibxTextView rightSecondRankCoinNumber,
      @NonNull ConstraintLayout rightSecondRankCoinParent,
      @NonNull LibxTextView rightSecondRankName, @NonNull LibxTextView rightSecondRankNumber,
      @NonNull ConstraintLayout rightSecondView, @NonNull LibxImageView rightThirdHeadFrame,
      @NonNull AvatarImageView rightThirdHeadIcon, @NonNull ConstraintLayout rightThirdHeaderView,
      @NonNull LibxImageView rightThirdHuangGuanView,
      @NonNull LibxImageView rightThirdRankCoinIcon, @NonNull LibxTextView rightThirdRankCoinNumber,
      @NonNull ConstraintLayout rightThirdRankCoinParent,
      @NonNull LibxTextView rightThirdRankName, @NonNull LibxTextView rightThirdRankNumber,
      @NonNull ConstraintLayout rightThirdView, @NonNull LibxTextView rightTotalView,
      @NonNull ConstraintLayout roomTeamPkResultBg,
      @NonNull ConstraintLayout roomTeamPkResultContentBg,
      @NonNull LibxImageView roomTeamPkResultDelete,
      @NonNull ConstraintLayout roomTeamPkResultTopBg, @NonNull ConstraintLayout topView) {
    // Assignments only. The constructor makes no null checks of its own and relies on bind having
    // rejected every missing view before calling it.
    this.rootView = rootView;
    this.centerContentView = centerContentView;
    this.contentViewPrent = contentViewPrent;
    this.leftAllCoinNumber = leftAllCoinNumber;
    this.leftAllCoinParent = leftAllCoinParent;
    this.leftAllRankCoinIcon = leftAllRankCoinIcon;
    this.leftContentParentView = leftContentParentView;
    this.leftFirstHeadFrame = leftFirstHeadFrame;
    this.leftFirstHeadIcon = leftFirstHeadIcon;
    this.leftFirstHeaderView = leftFirstHeaderView;
    this.leftFirstHuangGuanView = leftFirstHuangGuanView;
    this.leftFirstRankCoinIcon = leftFirstRankCoinIcon;
    this.leftFirstRankCoinNumber = leftFirstRankCoinNumber;
    this.leftFirstRankCoinParent = leftFirstRankCoinParent;
    this.leftFirstRankName = leftFirstRankName;
    this.leftFirstRankNumber = leftFirstRankNumber;
    this.leftFirstView = leftFirstView;
    this.leftLineView = leftLineView;
    this.leftParentView = leftParentView;
    this.leftResultAll = leftResultAll;
    this.leftResultIcon = leftResultIcon;
    this.leftSecondHeadFrame = leftSecondHeadFrame;
    this.leftSecondHeadIcon = leftSecondHeadIcon;
    this.leftSecondHeaderView = leftSecondHeaderView;
    this.leftSecondHuangGuanView = leftSecondHuangGuanView;
    this.leftSecondRankCoinIcon = leftSecondRankCoinIcon;
    this.leftSecondRankCoinNumber = leftSecondRankCoinNumber;
    this.leftSecondRankCoinParent = leftSecondRankCoinParent;
    this.leftSecondRankName = leftSecondRankName;
    this.leftSecondRankNumber = leftSecondRankNumber;
    this.leftSecondView = leftSecondView;
    this.leftThirdHeadFrame = leftThirdHeadFrame;
    this.leftThirdHeadIcon = leftThirdHeadIcon;
    this.leftThirdHeaderView = leftThirdHeaderView;
    this.leftThirdHuangGuanView = leftThirdHuangGuanView;
    this.leftThirdRankCoinIcon = leftThirdRankCoinIcon;
    this.leftThirdRankCoinNumber = leftThirdRankCoinNumber;
    this.leftThirdRankCoinParent = leftThirdRankCoinParent;
    this.leftThirdRankName = leftThirdRankName;
    this.leftThirdRankNumber = leftThirdRankNumber;
    this.leftThirdView = leftThirdView;
    // leftTotalView closes the left block. The right block below uses the same suffix order, so a
    // misplaced line stands out against its left twin.
    this.leftTotalView = leftTotalView;
    this.rightAllCoinNumber = rightAllCoinNumber;
    this.rightAllCoinParent = rightAllCoinParent;
    this.rightAllRankCoinIcon = rightAllRankCoinIcon;
    this.rightContentParentView = rightContentParentView;
    this.rightFirstHeadFrame = rightFirstHeadFrame;
    this.rightFirstHeadIcon = rightFirstHeadIcon;
    this.rightFirstHeaderView = rightFirstHeaderView;
    this.rightFirstHuangGuanView = rightFirstHuangGuanView;
    this.rightFirstRankCoinIcon = rightFirstRankCoinIcon;
    this.rightFirstRankCoinNumber = rightFirstRankCoinNumber;
    this.rightFirstRankCoinParent = rightFirstRankCoinParent;
    this.rightFirstRankName = rightFirstRankName;
    this.rightFirstRankNumber = rightFirstRankNumber;
    this.rightFirstView = rightFirstView;
    this.rightLineView = rightLineView;
    this.rightParentView = rightParentView;
    this.rightResultAll = rightResultAll;
    this.rightResultIcon = rightResultIcon;
    this.rightSecondHeadFrame = rightSecondHeadFrame;
    this.rightSecondHeadIcon = rightSecondHeadIcon;
    this.rightSecondHeaderView = rightSecondHeaderView;
    this.rightSecondHuangGuanView = rightSecondHuangGuanView;
    this.rightSecondRankCoinIcon = rightSecondRankCoinIcon;
    this.rightSecondRankCoinNumber = rightSecondRankCoinNumber;
    this.rightSecondRankCoinParent = rightSecondRankCoinParent;
    this.rightSecondRankName = rightSecondRankName;
    this.rightSecondRankNumber = rightSecondRankNumber;
    this.rightSecondView = rightSecondView;
    this.rightThirdHeadFrame = rightThirdHeadFrame;
    this.rightThirdHeadIcon = rightThirdHeadIcon;
    this.rightThirdHeaderView = rightThirdHeaderView;
    this.rightThirdHuangGuanView = rightThirdHuangGuanView;
    this.rightThirdRankCoinIcon = rightThirdRankCoinIcon;
    this.rightThirdRankCoinNumber = rightThirdRankCoinNumber;
    this.rightThirdRankCoinParent = rightThirdRankCoinParent;
    this.rightThirdRankName = rightThirdRankName;
    this.rightThirdRankNumber = rightThirdRankNumber;
    this.rightThirdView = rightThirdView;
    this.rightTotalView = rightTotalView;
    // The views tied to neither side come last, in the same order that bind looks them up.
    this.roomTeamPkResultBg = roomTeamPkResultBg;
    this.roomTeamPkResultContentBg = roomTeamPkResultContentBg;
    this.roomTeamPkResultDelete = roomTeamPkResultDelete;
    this.roomTeamPkResultTopBg = roomTeamPkResultTopBg;
    this.topView = topView;
  }

  /**
   * Returns the ConstraintLayout handed to bind, not a new view. For a binding made by inflate
   * with attachToParent true, this is the inflated layout itself, not the parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself. With no parent supplied, the root gets no layout params from a parent during
   * inflation.
   */
  @NonNull
  public static GalvavikFragmentRoomTeamPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both entry points share one inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException before bind runs.
   */
  @NonNull
  public static GalvavikFragmentRoomTeamPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. When
    // LayoutInflater attaches, it returns the parent rather than the inflated view, and bind needs
    // the inflated view. Passing parent still lets it supply the root's layout params.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_room_team_pk_result, parent, false);
    // Attachment is done by hand after inflation. The root goes in as the parent's last child,
    // using the layout params it received during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the root is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root view, whether inflated here or obtained elsewhere. It does one lookup per
   * field and keeps no cache, so two calls on the same root give two bindings that point at the
   * same views.
   */
  @NonNull
  public static GalvavikFragmentRoomTeamPkResultBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its value survives the break. At any exit it
    // holds the id of the lookup that just failed, which is the id the error message reports.
    int id;
    // A labelled block used as a forward jump. Each failed lookup breaks out of it to the error
    // code below, while full success returns from inside the block, so the code after the block
    // runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the id. If rootView is not a ViewGroup, every lookup returns null and bind fails
      // on this first id. A view with the right id but the wrong class throws ClassCastException
      // at the assignment instead.
      id = ResourceIds.center_content_view;
      GradientTextView centerContentView = ViewBindings.findChildViewById(rootView, id);
      if (centerContentView == null) {
        break missingId;
      }

      // Worked case: if center_content_view was found but this id is absent, the check below
      // breaks with id still set to content_view_prent, and the message names that id, not the one
      // before it.
      id = ResourceIds.content_view_prent;
      ConstraintLayout contentViewPrent = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPrent == null) {
        break missingId;
      }

      id = ResourceIds.left_all_coin_number;
      GradientTextView leftAllCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftAllCoinNumber == null) {
        break missingId;
      }

      id = ResourceIds.left_all_coin_parent;
      ConstraintLayout leftAllCoinParent = ViewBindings.findChildViewById(rootView, id);
      if (leftAllCoinParent == null) {
        break missingId;
      }

      id = ResourceIds.left_all_rank_coin_icon;
      LibxImageView leftAllRankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftAllRankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.left_content_parent_view;
      ConstraintLayout leftContentParentView = ViewBindings.findChildViewById(rootView, id);
      if (leftContentParentView == null) {
        break missingId;
      }

      // The First-group lookups start here. Each group's ids are checked in alphabetical order of
      // field name, which need not match where the views appear on screen.
      id = ResourceIds.left_first_head_frame;
      LibxImageView leftFirstHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.left_first_head_icon;
      AvatarImageView leftFirstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.left_first_header_view;
      ConstraintLayout leftFirstHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstHeaderView == null) {
        break missingId;
      }

      id = ResourceIds.left_first_huang_guan_view;
      LibxImageView leftFirstHuangGuanView = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstHuangGuanView == null) {
        break missingId;
      }

      id = ResourceIds.left_first_rank_coin_icon;
      LibxImageView leftFirstRankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstRankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.left_first_rank_coin_number;
      LibxTextView leftFirstRankCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstRankCoinNumber == null) {
        break missingId;
      }

      id = ResourceIds.left_first_rank_coin_parent;
      ConstraintLayout leftFirstRankCoinParent = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstRankCoinParent == null) {
        break missingId;
      }

      id = ResourceIds.left_first_rank_name;
      LibxTextView leftFirstRankName = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstRankName == null) {
        break missingId;
      }

      id = ResourceIds.left_first_rank_number;
      LibxTextView leftFirstRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.left_first_view;
      ConstraintLayout leftFirstView = ViewBindings.findChildViewById(rootView, id);
      if (leftFirstView == null) {
        break missingId;
      }

      // Side-level lookups fall between groups only because the checks follow the alphabetical
      // field order. A missing line view is therefore reported before any Second-group view.
      id = ResourceIds.left_line_view;
      LibxImageView leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = ResourceIds.left_parent_view;
      ConstraintLayout leftParentView = ViewBindings.findChildViewById(rootView, id);
      if (leftParentView == null) {
        break missingId;
      }

      id = ResourceIds.left_result_all;
      ConstraintLayout leftResultAll = ViewBindings.findChildViewById(rootView, id);
      if (leftResultAll == null) {
        break missingId;
      }

      id = ResourceIds.left_result_icon;
      LibxImageView leftResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftResultIcon == null) {
        break missingId;
      }

      // The Second-group lookups mirror the First group's ten checks, with second in place of
      // first in each id.
      id = ResourceIds.left_second_head_frame;
      LibxImageView leftSecondHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.left_second_head_icon;
      AvatarImageView leftSecondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.left_second_header_view;
      ConstraintLayout leftSecondHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondHeaderView == null) {
        break missingId;
      }

      id = ResourceIds.left_second_huang_guan_view;
      LibxImageView leftSecondHuangGuanView = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondHuangGuanView == null) {
        break missingId;
      }

      id = ResourceIds.left_second_rank_coin_icon;
      LibxImageView leftSecondRankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondRankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.left_second_rank_coin_number;
      LibxTextView leftSecondRankCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondRankCoinNumber == null) {
        break missingId;
      }

      id = ResourceIds.left_second_rank_coin_parent;
      ConstraintLayout leftSecondRankCoinParent = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondRankCoinParent == null) {
        break missingId;
      }

      id = ResourceIds.left_second_rank_name;
      LibxTextView leftSecondRankName = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondRankName == null) {
        break missingId;
      }

      id = ResourceIds.left_second_rank_number;
      LibxTextView leftSecondRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.left_second_view;
      ConstraintLayout leftSecondView = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondView == null) {
        break missingId;
      }

      // The Third-group lookups follow the same ten-step pattern.
      id = ResourceIds.left_third_head_frame;
      LibxImageView leftThirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.left_third_head_icon;
      AvatarImageView leftThirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.left_third_header_view;
      ConstraintLayout leftThirdHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdHeaderView == null) {
        break missingId;
      }

      id = ResourceIds.left_third_huang_guan_view;
      LibxImageView leftThirdHuangGuanView = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdHuangGuanView == null) {
        break missingId;
      }

      id = ResourceIds.left_third_rank_coin_icon;
      LibxImageView leftThirdRankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdRankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.left_third_rank_coin_number;
      LibxTextView leftThirdRankCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdRankCoinNumber == null) {
        break missingId;
      }

      id = ResourceIds.left_third_rank_coin_parent;
      ConstraintLayout leftThirdRankCoinParent = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdRankCoinParent == null) {
        break missingId;
      }

      id = ResourceIds.left_third_rank_name;
      LibxTextView leftThirdRankName = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdRankName == null) {
        break missingId;
      }

      id = ResourceIds.left_third_rank_number;
      LibxTextView leftThirdRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.left_third_view;
      ConstraintLayout leftThirdView = ViewBindings.findChildViewById(rootView, id);
      if (leftThirdView == null) {
        break missingId;
      }

      // The last left-side lookup. Reaching the next check means every left id was found.
      id = ResourceIds.left_total_view;
      LibxTextView leftTotalView = ViewBindings.findChildViewById(rootView, id);
      if (leftTotalView == null) {
        break missingId;
      }

      // The right-side lookups repeat the left-side sequence id for id, with right_ in place of
      // left_. After an edit, the two blocks can be compared line by line to confirm they still
      // match.
      id = ResourceIds.right_all_coin_number;
      GradientTextView rightAllCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightAllCoinNumber == null) {
        break missingId;
      }

      id = ResourceIds.right_all_coin_parent;
      ConstraintLayout rightAllCoinParent = ViewBindings.findChildViewById(rootView, id);
      if (rightAllCoinParent == null) {
        break missingId;
      }

      id = ResourceIds.right_all_rank_coin_icon;
      LibxImageView rightAllRankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightAllRankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_content_parent_view;
      ConstraintLayout rightContentParentView = ViewBindings.findChildViewById(rootView, id);
      if (rightContentParentView == null) {
        break missingId;
      }

      id = ResourceIds.right_first_head_frame;
      LibxImageView rightFirstHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.right_first_head_icon;
      AvatarImageView rightFirstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_first_header_view;
      ConstraintLayout rightFirstHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstHeaderView == null) {
        break missingId;
      }

      id = ResourceIds.right_first_huang_guan_view;
      LibxImageView rightFirstHuangGuanView = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstHuangGuanView == null) {
        break missingId;
      }

      id = ResourceIds.right_first_rank_coin_icon;
      LibxImageView rightFirstRankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstRankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_first_rank_coin_number;
      LibxTextView rightFirstRankCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstRankCoinNumber == null) {
        break missingId;
      }

      id = ResourceIds.right_first_rank_coin_parent;
      ConstraintLayout rightFirstRankCoinParent = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstRankCoinParent == null) {
        break missingId;
      }

      id = ResourceIds.right_first_rank_name;
      LibxTextView rightFirstRankName = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstRankName == null) {
        break missingId;
      }

      id = ResourceIds.right_first_rank_number;
      LibxTextView rightFirstRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.right_first_view;
      ConstraintLayout rightFirstView = ViewBindings.findChildViewById(rootView, id);
      if (rightFirstView == null) {
        break missingId;
      }

      // The right side's between-group lookups, in the same position as their left twins.
      id = ResourceIds.right_line_view;
      LibxImageView rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      id = ResourceIds.right_parent_view;
      ConstraintLayout rightParentView = ViewBindings.findChildViewById(rootView, id);
      if (rightParentView == null) {
        break missingId;
      }

      id = ResourceIds.right_result_all;
      ConstraintLayout rightResultAll = ViewBindings.findChildViewById(rootView, id);
      if (rightResultAll == null) {
        break missingId;
      }

      id = ResourceIds.right_result_icon;
      LibxImageView rightResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightResultIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_second_head_frame;
      LibxImageView rightSecondHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.right_second_head_icon;
      AvatarImageView rightSecondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_second_header_view;
      ConstraintLayout rightSecondHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondHeaderView == null) {
        break missingId;
      }

      id = ResourceIds.right_second_huang_guan_view;
      LibxImageView rightSecondHuangGuanView = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondHuangGuanView == null) {
        break missingId;
      }

      id = ResourceIds.right_second_rank_coin_icon;
      LibxImageView rightSecondRankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondRankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_second_rank_coin_number;
      LibxTextView rightSecondRankCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondRankCoinNumber == null) {
        break missingId;
      }

      id = ResourceIds.right_second_rank_coin_parent;
      ConstraintLayout rightSecondRankCoinParent = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondRankCoinParent == null) {
        break missingId;
      }

      id = ResourceIds.right_second_rank_name;
      LibxTextView rightSecondRankName = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondRankName == null) {
        break missingId;
      }

      id = ResourceIds.right_second_rank_number;
      LibxTextView rightSecondRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.right_second_view;
      ConstraintLayout rightSecondView = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondView == null) {
        break missingId;
      }

      id = ResourceIds.right_third_head_frame;
      LibxImageView rightThirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.right_third_head_icon;
      AvatarImageView rightThirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdHeadIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_third_header_view;
      ConstraintLayout rightThirdHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdHeaderView == null) {
        break missingId;
      }

      id = ResourceIds.right_third_huang_guan_view;
      LibxImageView rightThirdHuangGuanView = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdHuangGuanView == null) {
        break missingId;
      }

      id = ResourceIds.right_third_rank_coin_icon;
      LibxImageView rightThirdRankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdRankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.right_third_rank_coin_number;
      LibxTextView rightThirdRankCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdRankCoinNumber == null) {
        break missingId;
      }

      id = ResourceIds.right_third_rank_coin_parent;
      ConstraintLayout rightThirdRankCoinParent = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdRankCoinParent == null) {
        break missingId;
      }

      id = ResourceIds.right_third_rank_name;
      LibxTextView rightThirdRankName = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdRankName == null) {
        break missingId;
      }

      id = ResourceIds.right_third_rank_number;
      LibxTextView rightThirdRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.right_third_view;
      ConstraintLayout rightThirdView = ViewBindings.findChildViewById(rootView, id);
      if (rightThirdView == null) {
        break missingId;
      }

      // The last right-side lookup. What remains are the ids tied to neither side.
      id = ResourceIds.right_total_view;
      LibxTextView rightTotalView = ViewBindings.findChildViewById(rootView, id);
      if (rightTotalView == null) {
        break missingId;
      }

      // The lookups for views tied to neither side start here, still in alphabetical order of
      // field name.
      id = ResourceIds.room_team_pk_result_bg;
      ConstraintLayout roomTeamPkResultBg = ViewBindings.findChildViewById(rootView, id);
      if (roomTeamPkResultBg == null) {
        break missingId;
      }

      id = ResourceIds.room_team_pk_result_content_bg;
      ConstraintLayout roomTeamPkResultContentBg = ViewBindings.findChildViewById(rootView, id);
      if (roomTeamPkResultContentBg == null) {
        break missingId;
      }

      // The image view is checked like any container. Making it optional would need a nullable
      // field and a change to the constructor's non-null contract.
      id = ResourceIds.room_team_pk_result_delete;
      LibxImageView roomTeamPkResultDelete = ViewBindings.findChildViewById(rootView, id);
      if (roomTeamPkResultDelete == null) {
        break missingId;
      }

      id = ResourceIds.room_team_pk_result_top_bg;
      ConstraintLayout roomTeamPkResultTopBg = ViewBindings.findChildViewById(rootView, id);
      if (roomTeamPkResultTopBg == null) {
        break missingId;
      }

      // The final lookup. If this succeeds, every required id has been resolved.
      id = ResourceIds.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // ConstraintLayout happens here, after all child lookups, so a root of another class passes
      // every check and then throws ClassCastException instead of the missing-id error.
      return new GalvavikFragmentRoomTeamPkResultBinding((ConstraintLayout) rootView,
          centerContentView, contentViewPrent, leftAllCoinNumber, leftAllCoinParent,
          leftAllRankCoinIcon, leftContentParentView, leftFirstHeadFrame, leftFirstHeadIcon,
          leftFirstHeaderView, leftFirstHuangGuanView, leftFirstRankCoinIcon,
          leftFirstRankCoinNumber, leftFirstRankCoinParent, leftFirstRankName, leftFirstRankNumber,
          leftFirstView, leftLineView, leftParentView, leftResultAll, leftResultIcon,
          leftSecondHeadFrame, leftSecondHeadIcon, leftSecondHeaderView, leftSecondHuangGuanView,
          leftSecondRankCoinIcon, leftSecondRankCoinNumber, leftSecondRankCoinParent,
          leftSecondRankName, leftSecondRankNumber, leftSecondView, leftThirdHeadFrame,
          leftThirdHeadIcon, leftThirdHeaderView, leftThirdHuangGuanView, leftThirdRankCoinIcon,
          leftThirdRankCoinNumber, leftThirdRankCoinParent, leftThirdRankName, leftThirdRankNumber,
          leftThirdView, leftTotalView, rightAllCoinNumber, rightAllCoinParent, rightAllRankCoinIcon,
          rightContentParentView, rightFirstHeadFrame, rightFirstHeadIcon, rightFirstHeaderView,
          rightFirstHuangGuanView, rightFirstRankCoinIcon, rightFirstRankCoinNumber,
          rightFirstRankCoinParent, rightFirstRankName, rightFirstRankNumber, rightFirstView,
          rightLineView, rightParentView, rightResultAll, rightResultIcon, rightSecondHeadFrame,
          rightSecondHeadIcon, rightSecondHeaderView, rightSecondHuangGuanView,
          rightSecondRankCoinIcon, rightSecondRankCoinNumber, rightSecondRankCoinParent,
          rightSecondRankName, rightSecondRankNumber, rightSecondView, rightThirdHeadFrame,
          rightThirdHeadIcon, rightThirdHeaderView, rightThirdHuangGuanView, rightThirdRankCoinIcon,
          rightThirdRankCoinNumber, rightThirdRankCoinParent, rightThirdRankName, rightThirdRankNumber,
          rightThirdView, rightTotalView, roomTeamPkResultBg, roomTeamPkResultContentBg,
          roomTeamPkResultDelete, roomTeamPkResultTopBg, topView);
    }
    // This local shares its name with the block label, which Java allows because labels and
    // variables live in separate namespaces. getResourceName returns the qualified form
    // package:type/entry, so the message names the resource rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not as a dedicated type. A handler around
    // bind or inflate that catches only this class will not catch the ClassCastException raised
    // for a wrong view type or root class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
