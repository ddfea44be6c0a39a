/*
 * Turns one inflated rank layout into an object of typed view fields. inflate builds the view tree
 * from the layout resource, attaches it to a parent only on request, and hands the root to bind.
 * bind looks up each required descendant by id in a fixed order, stops at the first one that is
 * absent, and reports that id by resource name in a NullPointerException. When every lookup
 * succeeds, bind casts the root to ConstraintLayout and passes all found views in order to the
 * private constructor, which stores them in final fields that callers read directly.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds direct references to the views of galvavik_fragment_rank_base_layout, each found once in
 * bind, so callers need no further id lookups. The layout id comes from ResourceIds2 while every
 * view id comes from ResourceIds.
 */
public final class GalvavikFragmentRankBaseLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects. It is
   * typed ConstraintLayout because bind casts the inflated root to that class before building the
   * object, so a layout whose top element is another class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The charm fields form one group. The rich and send groups use the same view types in the same
   * roles: an AvatarImageView head, an AvatarHeadgearView frame, a hidden tag, hot icon, number
   * and parent, a number and its parent, and a UserNameGradientTextView title.
   */
  @NonNull
  public final ConstraintLayout charmRankCenterContentParent;

  @NonNull
  public final AvatarImageView charmRankHead;

  @NonNull
  public final AvatarHeadgearView charmRankHeadFrame;

  @NonNull
  public final LibxTextView charmRankHiddenTag;

  @NonNull
  public final LibxImageView charmRankHotIcon;

  @NonNull
  public final LibxTextView charmRankHotNumber;

  @NonNull
  public final ConstraintLayout charmRankHotParent;

  @NonNull
  public final LibxTextView charmRankNumber;

  @NonNull
  public final ConstraintLayout charmRankNumberParent;

  @NonNull
  public final UserNameGradientTextView charmRankTitle;

  /**
   * The family fields differ from the charm, rich and send pattern. The head is an
   * XShapeImageView, the frame is a LibxFrescoImageView rather than an AvatarHeadgearView, and
   * there are extra head-parent and room-id views. The title is a plain LibxTextView, not the
   * gradient name view.
   */
  @NonNull
  public final ConstraintLayout familyRankCenterContentParent;

  @NonNull
  public final XShapeImageView familyRankHead;

  @NonNull
  public final LibxFrescoImageView familyRankHeadFrame;

  @NonNull
  public final ConstraintLayout familyRankHeadParent;

  @NonNull
  public final LibxImageView familyRankHotIcon;

  @NonNull
  public final LibxTextView familyRankHotNumber;

  @NonNull
  public final ConstraintLayout familyRankHotParent;

  @NonNull
  public final LibxTextView familyRankNumber;

  @NonNull
  public final ConstraintLayout familyRankNumberParent;

  @NonNull
  public final LibxTextView familyRankRoomId;

  @NonNull
  public final LibxTextView familyRankTitle;

  /**
   * firstHead and firstName, like secondHead and secondName further down, pair an AvatarImageView
   * with a UserNameGradientTextView and sit outside any of the named rank groups.
   */
  @NonNull
  public final AvatarImageView firstHead;

  @NonNull
  public final UserNameGradientTextView firstName;

  /**
   * The level badges use different view classes: CharmImageView for ivCharmLv, RichImageView for
   * both ivRichLv and ivSendLv, LibxFrescoImageView for ivFamilyLevel and a plain ImageView for
   * ivRoomLevel. Code that sets them must call the methods of the matching class.
   */
  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final LibxFrescoImageView ivFamilyLevel;

  @NonNull
  public final RichImageView ivRichLv;

  /**
   * Unlike the other image fields, this is a plain android.widget.ImageView, so only the platform
   * ImageView API is available on it.
   */
  @NonNull
  public final ImageView ivRoomLevel;

  @NonNull
  public final RichImageView ivSendLv;

  /**
   * The love group has a head parent, hot views and a number with its parent, but no head, frame
   * or title field. Any content inside loveRankHeadParent is not bound here and would have to be
   * found through the parent.
   */
  @NonNull
  public final ConstraintLayout loveRankCenterContentParent;

  @NonNull
  public final ConstraintLayout loveRankHeadParent;

  @NonNull
  public final LibxImageView loveRankHotIcon;

  @NonNull
  public final LibxTextView loveRankHotNumber;

  @NonNull
  public final ConstraintLayout loveRankHotParent;

  @NonNull
  public final LibxTextView loveRankNumber;

  @NonNull
  public final ConstraintLayout loveRankNumberParent;

  /**
   * The six personal views are ConstraintLayout containers, one per rank group, including
   * personalTalriLixView. Each is looked up separately, so a layout change must keep all of them
   * present.
   */
  @NonNull
  public final ConstraintLayout personalCharmRankView;

  @NonNull
  public final ConstraintLayout personalFamilyRankView;

  @NonNull
  public final ConstraintLayout personalLoveRankView;

  @NonNull
  public final ConstraintLayout personalRichRankView;

  @NonNull
  public final ConstraintLayout personalTalriLixView;

  @NonNull
  public final ConstraintLayout personalSendRankView;

  /**
   * The rich group mirrors the charm group field for field and type for type.
   */
  @NonNull
  public final ConstraintLayout richRankCenterContentParent;

  @NonNull
  public final AvatarImageView richRankHead;

  @NonNull
  public final AvatarHeadgearView richRankHeadFrame;

  @NonNull
  public final LibxTextView richRankHiddenTag;

  @NonNull
  public final LibxImageView richRankHotIcon;

  @NonNull
  public final LibxTextView richRankHotNumber;

  @NonNull
  public final ConstraintLayout richRankHotParent;

  @NonNull
  public final LibxTextView richRankNumber;

  @NonNull
  public final ConstraintLayout richRankNumberParent;

  @NonNull
  public final UserNameGradientTextView richRankTitle;

  /**
   * A single LibxFrescoImageView outside the rank groups. Its lookup order in bind sits between
   * the rich and talriLix groups.
   */
  @NonNull
  public final LibxFrescoImageView ringImageView;

  /**
   * The talriLix group matches the family group in shape: XShapeImageView head,
   * LibxFrescoImageView frame, head parent, room id. Its title is a UserNameGradientTextView,
   * whereas the family title is a plain LibxTextView.
   */
  @NonNull
  public final ConstraintLayout talriLixCenterContentParent;

  @NonNull
  public final XShapeImageView talriLixHead;

  @NonNull
  public final LibxFrescoImageView talriLixHeadFrame;

  @NonNull
  public final ConstraintLayout talriLixHeadParent;

  @NonNull
  public final LibxImageView talriLixHotIcon;

  @NonNull
  public final LibxTextView talriLixHotNumber;

  @NonNull
  public final ConstraintLayout talriLixHotParent;

  @NonNull
  public final LibxTextView talriLixNumber;

  @NonNull
  public final ConstraintLayout talriLixNumberParent;

  @NonNull
  public final LibxTextView talriLixRoomId;

  @NonNull
  public final UserNameGradientTextView talriLixTitle;

  @NonNull
  public final AvatarImageView secondHead;

  @NonNull
  public final UserNameGradientTextView secondName;

  /**
   * The send group repeats the charm and rich layout of view types, including its own
   * AvatarHeadgearView frame and hidden tag.
   */
  @NonNull
  public final ConstraintLayout sendRankCenterContentParent;

  @NonNull
  public final AvatarImageView sendRankHead;

  @NonNull
  public final AvatarHeadgearView sendRankHeadFrame;

  @NonNull
  public final LibxTextView sendRankHiddenTag;

  @NonNull
  public final LibxImageView sendRankHotIcon;

  @NonNull
  public final LibxTextView sendRankHotNumber;

  @NonNull
  public final ConstraintLayout sendRankHotParent;

  @NonNull
  public final LibxTextView sendRankNumber;

  @NonNull
  public final ConstraintLayout sendRankNumberParent;

  @NonNull
  public final UserNameGradientTextView sendRankTitle;

  /**
   * LibxSwipeRefreshLayout is looked up like any other descendant. It is not the root, which is
   * always the ConstraintLayout held in rootView.
   */
  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three tv fields are LibxTextView instances and are the last lookups in bind, so they are
   * reported as missing only after every earlier id has been found.
   */
  @NonNull
  public final LibxTextView tvCreateCP;

  @NonNull
  public final LibxTextView tvCreateLantaRen;

  @NonNull
  public final LibxTextView tvJoinFamily;

  private GalvavikFragmentRankBaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout charmRankCenterContentParent,
      @NonNull AvatarImageView charmRankHead, @NonNull AvatarHeadgearView charmRankHeadFrame,
      @NonNull LibxTextView charmRankHiddenTag, @NonNull LibxImageView charmRankHotIcon,
      @NonNull LibxTextView charmRankHotNumber, @NonNull ConstraintLayout charmRankHotParent,
      @NonNull LibxTextView charmRankNumber, @NonNull ConstraintLayout charmRankNumberParent,
      @NonNull UserNameGradientTextView charmRankTitle,
      @NonNull ConstraintLayout familyRankCenterContentParent, @NonNull XShapeImageView familyRankHead,
      @NonNull LibxFrescoImageView familyRankHeadFrame, @NonNull ConstraintLayout familyRankHeadParent,
      @NonNull LibxImageView familyRankHotIcon, @NonNull LibxTextView familyRankHotNumber,
      @NonNull ConstraintLayout familyRankHotParent, @NonNull LibxTextView familyRankNumber,
      @NonNull ConstraintLayout familyRankNumberParent, @NonNull LibxTextView familyRankRoomId,
      @NonNull LibxTextView familyRankTitle, @NonNull AvatarImageView firstHead,
      @NonNull UserNameGradientTextView firstName, @NonNull CharmImageView ivCharmLv,
      @NonNull LibxFrescoImageView ivFamilyLevel, @NonNull RichImageView ivRichLv,
      @NonNull ImageView ivRoomLevel, @NonNull RichImageView ivSendLv,
      @NonNull ConstraintLayout loveRankCenterContentParent,
      @NonNull ConstraintLayout loveRankHeadParent, @NonNull LibxImageView loveRankHotIcon,
      @NonNull LibxTextView loveRankHotNumber, @NonNull ConstraintLayout loveRankHotParent,
      @NonNull LibxTextView loveRankNumber, @NonNull ConstraintLayout loveRankNumberParent,
      @NonNull ConstraintLayout personalCharmRankView,
      @NonNull ConstraintLayout personalFamilyRankView,
      @NonNull ConstraintLayout personalLoveRankView,
      @NonNull ConstraintLayout personalRichRankView,
      @NonNull ConstraintLayout personalTalriLixView,
      @NonNull ConstraintLayout personalSendRankView,
      @NonNull ConstraintLayout richRankCenterContentParent,
      @NonNull AvatarImageView richRankHead, @NonNull AvatarHeadgearView richRankHeadFrame,
      @NonNull LibxTextView richRankHiddenTag, @NonNull LibxImageView richRankHotIcon,
      @NonNull LibxTextView richRankHotNumber, @NonNull ConstraintLayout richRankHotParent,
      @NonNull LibxTextView richRankNumber, @NonNull ConstraintLayout richRankNumberParent,
      @NonNull UserNameGradientTextView richRankTitle, @NonNull LibxFrescoImageView ringImageView,
      @NonNull ConstraintLayout talriLixCenterContentParent, @NonNull XShapeImageView talriLixHead,
      @NonNull LibxFrescoImageView talriLixHeadFrame, @NonNull ConstraintLayout talriLixHeadParent,
      @NonNull LibxImageView talriLixHotIcon, @NonNull LibxTextView talriLixHotNumber,
      @NonNull ConstraintLayout talriLixHotParent, @NonNull LibxTextView talriLixNumber,
      @NonNull ConstraintLayout talriLixNumberParent, @NonNull LibxTextView talriLixRoomId,
      @NonNull UserNameGradientTextView talriLixTitle, @NonNull AvatarImageView secondHead,
      @NonNull UserNameGradientTextView secondName,
      @NonNull ConstraintLayout sendRankCenterContentParent,
      @NonNull AvatarImageView sendRankHead, @NonNull AvatarHeadgearView sendRankHeadFrame,
      @NonNull LibxTextView sendRankHiddenTag, @NonNull LibxImageView sendRankHotIcon,
      @NonNull LibxTextView sendRankHotNumber, @NonNull ConstraintLayout sendRankHotParent,
      @NonNull LibxTextView sendRankNumber, @NonNull ConstraintLayout sendRankNumberParent,
      @NonNull UserNameGradientTextView sendRankTitle,
      @NonNull LibxSwipeRefreshLayout swipeRefreshLayout, @NonNull LibxTextView tvCreateCP,
      @NonNull LibxTextView tvCreateLantaRen, @NonNull LibxTextView tvJoinFamily) {
    // Each field is final and assigned once here, so a binding always refers to the same views for
    // its whole life; re-inflating needs a new binding object.
    this.rootView = rootView;
    this.charmRankCenterContentParent = charmRankCenterContentParent;
    this.charmRankHead = charmRankHead;
    this.charmRankHeadFrame = charmRankHeadFrame;
    this.charmRankHiddenTag = charmRankHiddenTag;
    this.charmRankHotIcon = charmRankHotIcon;
    this.charmRankHotNumber = charmRankHotNumber;
    this.charmRankHotParent = charmRankHotParent;
    this.charmRankNumber = charmRankNumber;
    this.charmRankNumberParent = charmRankNumberParent;
    this.charmRankTitle = charmRankTitle;
    this.familyRankCenterContentParent = familyRankCenterContentParent;
    this.familyRankHead = familyRankHead;
    this.familyRankHeadFrame = familyRankHeadFrame;
    this.familyRankHeadParent = familyRankHeadParent;
    this.familyRankHotIcon = familyRankHotIcon;
    this.familyRankHotNumber = familyRankHotNumber;
    this.familyRankHotParent = familyRankHotParent;
    this.familyRankNumber = familyRankNumber;
    this.familyRankNumberParent = familyRankNumberParent;
    this.familyRankRoomId = familyRankRoomId;
    this.familyRankTitle = familyRankTitle;
    this.firstHead = firstHead;
    this.firstName = firstName;
    this.ivCharmLv = ivCharmLv;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivRichLv = ivRichLv;
    this.ivRoomLevel = ivRoomLevel;
    this.ivSendLv = ivSendLv;
    this.loveRankCenterContentParent = loveRankCenterContentParent;
    this.loveRankHeadParent = loveRankHeadParent;
    this.loveRankHotIcon = loveRankHotIcon;
    this.loveRankHotNumber = loveRankHotNumber;
    this.loveRankHotParent = loveRankHotParent;
    this.loveRankNumber = loveRankNumber;
    this.loveRankNumberParent = loveRankNumberParent;
    this.personalCharmRankView = personalCharmRankView;
    this.personalFamilyRankView = personalFamilyRankView;
    this.personalLoveRankView = personalLoveRankView;
    this.personalRichRankView = personalRichRankView;
    this.personalTalriLixView = personalTalriLixView;
    this.personalSendRankView = personalSendRankView;
    this.richRankCenterContentParent = richRankCenterContentParent;
    this.richRankHead = richRankHead;
    this.richRankHeadFrame = richRankHeadFrame;
    this.richRankHiddenTag = richRankHiddenTag;
    this.richRankHotIcon = richRankHotIcon;
    this.richRankHotNumber = richRankHotNumber;
    this.richRankHotParent = richRankHotParent;
    this.richRankNumber = richRankNumber;
    this.richRankNumberParent = richRankNumberParent;
    this.richRankTitle = richRankTitle;
    this.ringImageView = ringImageView;
    this.talriLixCenterContentParent = talriLixCenterContentParent;
    this.talriLixHead = talriLixHead;
    this.talriLixHeadFrame = talriLixHeadFrame;
    this.talriLixHeadParent = talriLixHeadParent;
    this.talriLixHotIcon = talriLixHotIcon;
    this.talriLixHotNumber = talriLixHotNumber;
    this.talriLixHotParent = talriLixHotParent;
    this.talriLixNumber = talriLixNumber;
    this.talriLixNumberParent = talriLixNumberParent;
    this.talriLixRoomId = talriLixRoomId;
    this.talriLixTitle = talriLixTitle;
    this.secondHead = secondHead;
    this.secondName = secondName;
    this.sendRankCenterContentParent = sendRankCenterContentParent;
    this.sendRankHead = sendRankHead;
    this.sendRankHeadFrame = sendRankHeadFrame;
    this.sendRankHiddenTag = sendRankHiddenTag;
    this.sendRankHotIcon = sendRankHotIcon;
    this.sendRankHotNumber = sendRankHotNumber;
    this.sendRankHotParent = sendRankHotParent;
    this.sendRankNumber = sendRankNumber;
    this.sendRankNumberParent = sendRankNumberParent;
    this.sendRankTitle = sendRankTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCreateCP = tvCreateCP;
    this.tvCreateLantaRen = tvCreateLantaRen;
    this.tvJoinFamily = tvJoinFamily;
  }

  /**
   * Returns the same root that bind received, cast to ConstraintLayout, which fulfils the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater builds the root without LayoutParams from any
   * parent, so layout attributes on the root element are not turned into parameters until the view
   * is added somewhere.
   */
  @NonNull
  public static GalvavikFragmentRankBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true, the addView
   * call below dereferences null and throws NullPointerException.
   */
  @NonNull
  public static GalvavikFragmentRankBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Passing parent
    // still lets LayoutInflater build LayoutParams suited to that parent for the new root.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_base_layout, parent, false);
    // Attachment is done here by hand after inflation, adding the root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is handed to bind whether or not it was attached, so a missing view throws after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains the required ids, not only one produced by inflate.
   * Lookups go through ViewBindings.findChildViewById, which searches the descendants of rootView,
   * so rootView itself is never matched by any id here.
   */
  @NonNull
  public static GalvavikFragmentRankBaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // The labeled block is the only exit for a missing view: every null check breaks out of it to
    // the error path below, while full success returns from inside it. Falling off the end of the
    // block is impossible because the last statement inside is the return.
    missingId: {
      id = ResourceIds.charmRankCenterContentParent;
      // findChildViewById is generic, so the declared local type decides the cast. If the layout
      // has this id on a view of another class, the assignment throws ClassCastException rather
      // than yielding null.
      ConstraintLayout charmRankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (charmRankCenterContentParent == null) {
        // Leaving here keeps id equal to charmRankCenterContentParent's id. For example, if
        // charmRankHead were the first absent view, id would hold ResourceIds.charmRankHead when
        // the block exits, and that is the name the exception reports.
        break missingId;
      }

      id = ResourceIds.charmRankHead;
      AvatarImageView charmRankHead = ViewBindings.findChildViewById(rootView, id);
      if (charmRankHead == null) {
        break missingId;
      }

      id = ResourceIds.charmRankHeadFrame;
      AvatarHeadgearView charmRankHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (charmRankHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.charmRankHiddenTag;
      LibxTextView charmRankHiddenTag = ViewBindings.findChildViewById(rootView, id);
      if (charmRankHiddenTag == null) {
        break missingId;
      }

      id = ResourceIds.charmRankHotIcon;
      LibxImageView charmRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (charmRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.charmRankHotNumber;
      LibxTextView charmRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (charmRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.charmRankHotParent;
      ConstraintLayout charmRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (charmRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.charmRankNumber;
      LibxTextView charmRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (charmRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.charmRankNumberParent;
      ConstraintLayout charmRankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (charmRankNumberParent == null) {
        break missingId;
      }

      id = ResourceIds.charmRankTitle;
      UserNameGradientTextView charmRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (charmRankTitle == null) {
        break missingId;
      }

      // The family group starts here. Its head is looked up as XShapeImageView and its frame as
      // LibxFrescoImageView, so those ids must point to views of those classes.
      id = ResourceIds.familyRankCenterContentParent;
      ConstraintLayout familyRankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (familyRankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.familyRankHead;
      XShapeImageView familyRankHead = ViewBindings.findChildViewById(rootView, id);
      if (familyRankHead == null) {
        break missingId;
      }

      id = ResourceIds.familyRankHeadFrame;
      LibxFrescoImageView familyRankHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (familyRankHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.familyRankHeadParent;
      ConstraintLayout familyRankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (familyRankHeadParent == null) {
        break missingId;
      }

      id = ResourceIds.familyRankHotIcon;
      LibxImageView familyRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.familyRankHotNumber;
      LibxTextView familyRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (familyRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.familyRankHotParent;
      ConstraintLayout familyRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (familyRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.familyRankNumber;
      LibxTextView familyRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (familyRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.familyRankNumberParent;
      ConstraintLayout familyRankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (familyRankNumberParent == null) {
        break missingId;
      }

      id = ResourceIds.familyRankRoomId;
      LibxTextView familyRankRoomId = ViewBindings.findChildViewById(rootView, id);
      if (familyRankRoomId == null) {
        break missingId;
      }

      id = ResourceIds.familyRankTitle;
      LibxTextView familyRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyRankTitle == null) {
        break missingId;
      }

      // firstHead and firstName are checked between the family group and the level badges. That
      // order only decides which id is reported when several are missing at once.
      id = ResourceIds.firstHead;
      AvatarImageView firstHead = ViewBindings.findChildViewById(rootView, id);
      if (firstHead == null) {
        break missingId;
      }

      id = ResourceIds.firstName;
      UserNameGradientTextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      // The badge lookups require each id to carry its exact class; ivRichLv and ivSendLv both
      // expect RichImageView.
      id = ResourceIds.ivCharmLv;
      CharmImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.ivFamilyLevel;
      LibxFrescoImageView ivFamilyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = ResourceIds.ivRichLv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      // This lookup accepts any ImageView subclass, since the target type is only ImageView.
      id = ResourceIds.ivRoomLevel;
      ImageView ivRoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLevel == null) {
        break missingId;
      }

      id = ResourceIds.ivSendLv;
      RichImageView ivSendLv = ViewBindings.findChildViewById(rootView, id);
      if (ivSendLv == null) {
        break missingId;
      }

      // The love group lookups start here and, like every other group, stop the whole bind at the
      // first null.
      id = ResourceIds.loveRankCenterContentParent;
      ConstraintLayout loveRankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (loveRankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.loveRankHeadParent;
      ConstraintLayout loveRankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (loveRankHeadParent == null) {
        break missingId;
      }

      id = ResourceIds.loveRankHotIcon;
      LibxImageView loveRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (loveRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.loveRankHotNumber;
      LibxTextView loveRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (loveRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.loveRankHotParent;
      ConstraintLayout loveRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (loveRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.loveRankNumber;
      LibxTextView loveRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (loveRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.loveRankNumberParent;
      ConstraintLayout loveRankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (loveRankNumberParent == null) {
        break missingId;
      }

      // The six personal containers are looked up one after another. personalTalriLixView is
      // checked before personalSendRankView, which fixes the reporting order if both are absent.
      id = ResourceIds.personalCharmRankView;
      ConstraintLayout personalCharmRankView = ViewBindings.findChildViewById(rootView, id);
      if (personalCharmRankView == null) {
        break missingId;
      }

      id = ResourceIds.personalFamilyRankView;
      ConstraintLayout personalFamilyRankView = ViewBindings.findChildViewById(rootView, id);
      if (personalFamilyRankView == null) {
        break missingId;
      }

      id = ResourceIds.personalLoveRankView;
      ConstraintLayout personalLoveRankView = ViewBindings.findChildViewById(rootView, id);
      if (personalLoveRankView == null) {
        break missingId;
      }

      id = ResourceIds.personalRichRankView;
      ConstraintLayout personalRichRankView = ViewBindings.findChildViewById(rootView, id);
      if (personalRichRankView == null) {
        break missingId;
      }

      id = ResourceIds.personalTalriLixView;
      ConstraintLayout personalTalriLixView = ViewBindings.findChildViewById(rootView, id);
      if (personalTalriLixView == null) {
        break missingId;
      }

      id = ResourceIds.personalSendRankView;
      ConstraintLayout personalSendRankView = ViewBindings.findChildViewById(rootView, id);
      if (personalSendRankView == null) {
        break missingId;
      }

      // The rich group is looked up with the same types as the charm group, so both groups need
      // matching view classes in the layout.
      id = ResourceIds.richRankCenterContentParent;
      ConstraintLayout richRankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (richRankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.richRankHead;
      AvatarImageView richRankHead = ViewBindings.findChildViewById(rootView, id);
      if (richRankHead == null) {
        break missingId;
      }

      id = ResourceIds.richRankHeadFrame;
      AvatarHeadgearView richRankHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (richRankHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.richRankHiddenTag;
      LibxTextView richRankHiddenTag = ViewBindings.findChildViewById(rootView, id);
      if (richRankHiddenTag == null) {
        break missingId;
      }

      id = ResourceIds.richRankHotIcon;
      LibxImageView richRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (richRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.richRankHotNumber;
      LibxTextView richRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (richRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.richRankHotParent;
      ConstraintLayout richRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (richRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.richRankNumber;
      LibxTextView richRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (richRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.richRankNumberParent;
      ConstraintLayout richRankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (richRankNumberParent == null) {
        break missingId;
      }

      id = ResourceIds.richRankTitle;
      UserNameGradientTextView richRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (richRankTitle == null) {
        break missingId;
      }

      // ringImageView is checked between the rich and talriLix groups.
      id = ResourceIds.ringImageView;
      LibxFrescoImageView ringImageView = ViewBindings.findChildViewById(rootView, id);
      if (ringImageView == null) {
        break missingId;
      }

      // talriLix lookups follow ringImageView. The head is XShapeImageView and the frame
      // LibxFrescoImageView, as in the family group.
      id = ResourceIds.talriLixCenterContentParent;
      ConstraintLayout talriLixCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (talriLixCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.talriLixHead;
      XShapeImageView talriLixHead = ViewBindings.findChildViewById(rootView, id);
      if (talriLixHead == null) {
        break missingId;
      }

      id = ResourceIds.talriLixHeadFrame;
      LibxFrescoImageView talriLixHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (talriLixHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.talriLixHeadParent;
      ConstraintLayout talriLixHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (talriLixHeadParent == null) {
        break missingId;
      }

      id = ResourceIds.talriLixHotIcon;
      LibxImageView talriLixHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (talriLixHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.talriLixHotNumber;
      LibxTextView talriLixHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (talriLixHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.talriLixHotParent;
      ConstraintLayout talriLixHotParent = ViewBindings.findChildViewById(rootView, id);
      if (talriLixHotParent == null) {
        break missingId;
      }

      id = ResourceIds.talriLixNumber;
      LibxTextView talriLixNumber = ViewBindings.findChildViewById(rootView, id);
      if (talriLixNumber == null) {
        break missingId;
      }

      id = ResourceIds.talriLixNumberParent;
      ConstraintLayout talriLixNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (talriLixNumberParent == null) {
        break missingId;
      }

      id = ResourceIds.talriLixRoomId;
      LibxTextView talriLixRoomId = ViewBindings.findChildViewById(rootView, id);
      if (talriLixRoomId == null) {
        break missingId;
      }

      // talriLixTitle must be a UserNameGradientTextView, whereas familyRankTitle was looked up as
      // LibxTextView; the two groups differ here.
      id = ResourceIds.talriLixTitle;
      UserNameGradientTextView talriLixTitle = ViewBindings.findChildViewById(rootView, id);
      if (talriLixTitle == null) {
        break missingId;
      }

      // secondHead and secondName are looked up between the talriLix and send groups, apart from
      // firstHead and firstName.
      id = ResourceIds.secondHead;
      AvatarImageView secondHead = ViewBindings.findChildViewById(rootView, id);
      if (secondHead == null) {
        break missingId;
      }

      id = ResourceIds.secondName;
      UserNameGradientTextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      // The send group repeats the charm and rich lookups with its own ids.
      id = ResourceIds.sendRankCenterContentParent;
      ConstraintLayout sendRankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (sendRankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.sendRankHead;
      AvatarImageView sendRankHead = ViewBindings.findChildViewById(rootView, id);
      if (sendRankHead == null) {
        break missingId;
      }

      id = ResourceIds.sendRankHeadFrame;
      AvatarHeadgearView sendRankHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (sendRankHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.sendRankHiddenTag;
      LibxTextView sendRankHiddenTag = ViewBindings.findChildViewById(rootView, id);
      if (sendRankHiddenTag == null) {
        break missingId;
      }

      id = ResourceIds.sendRankHotIcon;
      LibxImageView sendRankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendRankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.sendRankHotNumber;
      LibxTextView sendRankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (sendRankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.sendRankHotParent;
      ConstraintLayout sendRankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (sendRankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.sendRankNumber;
      LibxTextView sendRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (sendRankNumber == null) {
        break missingId;
      }

      id = ResourceIds.sendRankNumberParent;
      ConstraintLayout sendRankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (sendRankNumberParent == null) {
        break missingId;
      }

      id = ResourceIds.sendRankTitle;
      UserNameGradientTextView sendRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendRankTitle == null) {
        break missingId;
      }

      // swipeRefreshLayout must be a descendant of the root, since findChildViewById does not
      // match the root itself.
      id = ResourceIds.swipeRefreshLayout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvCreateCP;
      LibxTextView tvCreateCP = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCP == null) {
        break missingId;
      }

      id = ResourceIds.tvCreateLantaRen;
      LibxTextView tvCreateLantaRen = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateLantaRen == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all the ids were found with the
      // expected classes.
      id = ResourceIds.tvJoinFamily;
      LibxTextView tvJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFamily == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root of the wrong class throws
      // ClassCastException instead of the missing-view error. The argument order must follow the
      // constructor's parameter list exactly.
      return new GalvavikFragmentRankBaseLayoutBinding((ConstraintLayout) rootView,
          charmRankCenterContentParent, charmRankHead, charmRankHeadFrame, charmRankHiddenTag,
          charmRankHotIcon, charmRankHotNumber, charmRankHotParent, charmRankNumber,
          charmRankNumberParent, charmRankTitle, familyRankCenterContentParent, familyRankHead,
          familyRankHeadFrame, familyRankHeadParent, familyRankHotIcon, familyRankHotNumber,
          familyRankHotParent, familyRankNumber, familyRankNumberParent, familyRankRoomId,
          familyRankTitle, firstHead, firstName, ivCharmLv, ivFamilyLevel, ivRichLv, ivRoomLevel,
          ivSendLv, loveRankCenterContentParent, loveRankHeadParent, loveRankHotIcon,
          loveRankHotNumber, loveRankHotParent, loveRankNumber, loveRankNumberParent,
          personalCharmRankView, personalFamilyRankView, personalLoveRankView,
          personalRichRankView, personalTalriLixView, personalSendRankView,
          richRankCenterContentParent, richRankHead, richRankHeadFrame, richRankHiddenTag,
          richRankHotIcon, richRankHotNumber, richRankHotParent, richRankNumber,
          richRankNumberParent, richRankTitle, ringImageView, talriLixCenterContentParent,
          talriLixHead, talriLixHeadFrame, talriLixHeadParent, talriLixHotIcon, talriLixHotNumber,
          talriLixHotParent, talriLixNumber, talriLixNumberParent, talriLixRoomId, talriLixTitle,
          secondHead, secondName, sendRankCenterContentParent, sendRankHead, sendRankHeadFrame,
          sendRankHiddenTag, sendRankHotIcon, sendRankHotNumber, sendRankHotParent, sendRankNumber,
          sendRankNumberParent, sendRankTitle, swipeRefreshLayout, tvCreateCP, tvCreateLantaRen,
          tvJoinFamily);
    }
    // Reached only through a break, so id holds the first id in lookup order whose view was
    // absent. getResourceName returns the full resource name, in the form package:type/entry, and
    // throws Resources.NotFoundException if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name. Only the first missing id
    // appears, so fixing one layout error can reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
