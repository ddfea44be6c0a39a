/*
 * Binds one inflated view tree to typed references, either by inflating the layout named by
 * LayoutIds.galvavikRoomListTopScrollView or by wrapping a root the caller already has. Control
 * runs from inflate to bind to the private constructor. bind looks up every required child under
 * the root by its resource ID, casts it to its declared type and stops at the first one that is
 * absent. Only when all lookups succeed does it build the binding, which stores each view in a
 * final field and exposes the root through getRoot. A missing child ends the call with a
 * NullPointerException that names the resource, so no partly filled binding is ever returned.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxImageView;

/**
 * Holds one reference to each view of the layout named by LayoutIds.galvavikRoomListTopScrollView.
 * The layout has a FrameLayout container plus six groups: charm, family, love, rich, room and
 * sendGift. Each group has the same shape: a ConstraintLayout background, two LibxImageView rank
 * images, a LibxImageView title and seven plain Views. That gives 6 × 11 + 1 = 67 required
 * children, plus the root.
 */
public final class GalvavikRoomListTopScrollViewBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind, stored after a cast to ConstraintLayout. Unlike the child
   * views it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container field whose name starts with a capital letter; callers must use it exactly as
   * written. It is the first view bind looks up, so a layout without it fails before any group is
   * checked.
   */
  @NonNull
  public final FrameLayout ViewFlipperContainer;

  /**
   * Background of the charm group. bind casts the found view to ConstraintLayout, so a view of
   * another class under this ID throws ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ConstraintLayout charmBg;

  /**
   * Each group holds only second-rank and third-rank image fields. These two and the title are
   * cast to LibxImageView in bind.
   */
  @NonNull
  public final LibxImageView charmRankSecondImg;

  @NonNull
  public final LibxImageView charmRankThirdImg;

  @NonNull
  public final LibxImageView charmTitleView;

  /**
   * The seven numbered views of each group are held as plain View with no cast, so any view class
   * under these IDs is accepted.
   */
  @NonNull
  public final View charmView1;

  @NonNull
  public final View charmView2;

  @NonNull
  public final View charmView3;

  @NonNull
  public final View charmView4;

  @NonNull
  public final View charmView5;

  @NonNull
  public final View charmView6;

  @NonNull
  public final View charmView7;

  /**
   * The family group repeats the charm shape field for field and is looked up in bind right after
   * charmView7.
   */
  @NonNull
  public final ConstraintLayout familyBg;

  @NonNull
  public final LibxImageView familyRankSecondImg;

  @NonNull
  public final LibxImageView familyRankThirdImg;

  @NonNull
  public final LibxImageView familyTitleView;

  @NonNull
  public final View familyView1;

  @NonNull
  public final View familyView2;

  @NonNull
  public final View familyView3;

  @NonNull
  public final View familyView4;

  @NonNull
  public final View familyView5;

  @NonNull
  public final View familyView6;

  @NonNull
  public final View familyView7;

  /**
   * The love group follows family in both the field order and the lookup order.
   */
  @NonNull
  public final ConstraintLayout loveBg;

  @NonNull
  public final LibxImageView loveRankSecondImg;

  @NonNull
  public final LibxImageView loveRankThirdImg;

  @NonNull
  public final LibxImageView loveTitleView;

  @NonNull
  public final View loveView1;

  @NonNull
  public final View loveView2;

  @NonNull
  public final View loveView3;

  @NonNull
  public final View loveView4;

  @NonNull
  public final View loveView5;

  @NonNull
  public final View loveView6;

  @NonNull
  public final View loveView7;

  /**
   * The rich group sits fourth in the lookup order.
   */
  @NonNull
  public final ConstraintLayout richBg;

  @NonNull
  public final LibxImageView richRankSecondImg;

  @NonNull
  public final LibxImageView richRankThirdImg;

  @NonNull
  public final LibxImageView richTitleView;

  @NonNull
  public final View richView1;

  @NonNull
  public final View richView2;

  @NonNull
  public final View richView3;

  @NonNull
  public final View richView4;

  @NonNull
  public final View richView5;

  @NonNull
  public final View richView6;

  @NonNull
  public final View richView7;

  /**
   * Background of the room group. Its two rank images break the naming pattern of the other
   * groups, as the next fields show.
   */
  @NonNull
  public final ConstraintLayout roomBg;

  /**
   * The room group's rank images take the talriLix names, not a room prefix, in both the field
   * name and the resource ID. Any code that walks the groups by name pattern has to treat this
   * pair as a special case.
   */
  @NonNull
  public final LibxImageView talriLixSecondImg;

  @NonNull
  public final LibxImageView talriLixThirdImg;

  @NonNull
  public final LibxImageView roomTitleView;

  @NonNull
  public final View roomView1;

  @NonNull
  public final View roomView2;

  @NonNull
  public final View roomView3;

  @NonNull
  public final View roomView4;

  @NonNull
  public final View roomView5;

  @NonNull
  public final View roomView6;

  @NonNull
  public final View roomView7;

  /**
   * The sendGift group is looked up last. A failure reported for any of its IDs therefore means
   * every other group was found.
   */
  @NonNull
  public final ConstraintLayout sendGiftBg;

  @NonNull
  public final LibxImageView sendGiftRankSecondImg;

  @NonNull
  public final LibxImageView sendGiftRankThirdImg;

  @NonNull
  public final LibxImageView sendGiftTitleView;

  @NonNull
  public final View sendGiftView1;

  @NonNull
  public final View sendGiftView2;

  @NonNull
  public final View sendGiftView3;

  @NonNull
  public final View sendGiftView4;

  @NonNull
  public final View sendGiftView5;

  @NonNull
  public final View sendGiftView6;

  @NonNull
  public final View sendGiftView7;

  /**
   * Only bind calls this constructor, and only once every lookup has returned a non-null view, so
   * each field is non-null for the whole life of the binding. The parameters are positional and
   * many neighbours share a type, such as seven Views in a row. Swapping two arguments here or at
   * the call in bind would still compile but would cross the wiring.
   */
  private GalvavikRoomListTopScrollViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ViewFlipperContainer, @NonNull ConstraintLayout charmBg,
      @NonNull LibxImageView charmRankSecondImg, @NonNull LibxImageView charmRankThirdImg,
      @NonNull LibxImageView charmTitleView, @NonNull View charmView1, @NonNull View charmView2,
      @NonNull View charmView3, @NonNull View charmView4, @NonNull View charmView5,
      @NonNull View charmView6, @NonNull View charmView7, @NonNull ConstraintLayout familyBg,
      @NonNull LibxImageView familyRankSecondImg, @NonNull LibxImageView familyRankThirdImg,
      @NonNull LibxImageView familyTitleView, @NonNull View familyView1, @NonNull View familyView2,
      @NonNull View familyView3, @NonNull View familyView4, @NonNull View familyView5,
      @NonNull View familyView6, @NonNull View familyView7, @NonNull ConstraintLayout loveBg,
      @NonNull LibxImageView loveRankSecondImg, @NonNull LibxImageView loveRankThirdImg,
      @NonNull LibxImageView loveTitleView, @NonNull View loveView1, @NonNull View loveView2,
      @NonNull View loveView3, @NonNull View loveView4, @NonNull View loveView5,
      @NonNull View loveView6, @NonNull View loveView7, @NonNull ConstraintLayout richBg,
      @NonNull LibxImageView richRankSecondImg, @NonNull LibxImageView richRankThirdImg,
      @NonNull LibxImageView richTitleView, @NonNull View richView1, @NonNull View richView2,
      @NonNull View richView3, @NonNull View richView4, @NonNull View richView5,
      @NonNull View richView6, @NonNull View richView7, @NonNull ConstraintLayout roomBg,
      @NonNull LibxImageView talriLixSecondImg, @NonNull LibxImageView talriLixThirdImg,
      @NonNull LibxImageView roomTitleView, @NonNull View roomView1, @NonNull View roomView2,
      @NonNull View roomView3, @NonNull View roomView4, @NonNull View roomView5,
      @NonNull View roomView6, @NonNull View roomView7, @NonNull ConstraintLayout sendGiftBg,
      @NonNull LibxImageView sendGiftRankSecondImg, @NonNull LibxImageView sendGiftRankThirdImg,
      @NonNull LibxImageView sendGiftTitleView, @NonNull View sendGiftView1,
      @NonNull View sendGiftView2, @NonNull View sendGiftView3, @NonNull View sendGiftView4,
      @NonNull View sendGiftView5, @NonNull View sendGiftView6, @NonNull View sendGiftView7) {
    // Each field is final and set only here. If a child view is later removed or replaced in the
    // tree, the matching field still points to the old object.
    this.rootView = rootView;
    this.ViewFlipperContainer = ViewFlipperContainer;
    this.charmBg = charmBg;
    this.charmRankSecondImg = charmRankSecondImg;
    this.charmRankThirdImg = charmRankThirdImg;
    this.charmTitleView = charmTitleView;
    this.charmView1 = charmView1;
    this.charmView2 = charmView2;
    this.charmView3 = charmView3;
    this.charmView4 = charmView4;
    this.charmView5 = charmView5;
    this.charmView6 = charmView6;
    this.charmView7 = charmView7;
    this.familyBg = familyBg;
    this.familyRankSecondImg = familyRankSecondImg;
    this.familyRankThirdImg = familyRankThirdImg;
    this.familyTitleView = familyTitleView;
    this.familyView1 = familyView1;
    this.familyView2 = familyView2;
    this.familyView3 = familyView3;
    this.familyView4 = familyView4;
    this.familyView5 = familyView5;
    this.familyView6 = familyView6;
    this.familyView7 = familyView7;
    this.loveBg = loveBg;
    this.loveRankSecondImg = loveRankSecondImg;
    this.loveRankThirdImg = loveRankThirdImg;
    this.loveTitleView = loveTitleView;
    this.loveView1 = loveView1;
    this.loveView2 = loveView2;
    this.loveView3 = loveView3;
    this.loveView4 = loveView4;
    this.loveView5 = loveView5;
    this.loveView6 = loveView6;
    this.loveView7 = loveView7;
    this.richBg = richBg;
    this.richRankSecondImg = richRankSecondImg;
    this.richRankThirdImg = richRankThirdImg;
    this.richTitleView = richTitleView;
    this.richView1 = richView1;
    this.richView2 = richView2;
    this.richView3 = richView3;
    this.richView4 = richView4;
    this.richView5 = richView5;
    this.richView6 = richView6;
    this.richView7 = richView7;
    this.roomBg = roomBg;
    this.talriLixSecondImg = talriLixSecondImg;
    this.talriLixThirdImg = talriLixThirdImg;
    this.roomTitleView = roomTitleView;
    this.roomView1 = roomView1;
    this.roomView2 = roomView2;
    this.roomView3 = roomView3;
    this.roomView4 = roomView4;
    this.roomView5 = roomView5;
    this.roomView6 = roomView6;
    this.roomView7 = roomView7;
    this.sendGiftBg = sendGiftBg;
    this.sendGiftRankSecondImg = sendGiftRankSecondImg;
    this.sendGiftRankThirdImg = sendGiftRankThirdImg;
    this.sendGiftTitleView = sendGiftTitleView;
    this.sendGiftView1 = sendGiftView1;
    this.sendGiftView2 = sendGiftView2;
    this.sendGiftView3 = sendGiftView3;
    this.sendGiftView4 = sendGiftView4;
    this.sendGiftView5 = sendGiftView5;
    this.sendGiftView6 = sendGiftView6;
    this.sendGiftView7 = sendGiftView7;
  }

  /**
   * Meets the ViewBinding contract, narrowing the return type to ConstraintLayout. It returns the
   * same object that was passed to bind, so calling it again never inflates anything.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no LayoutParams from a parent until
   * the caller adds it to one.
   */
  @NonNull
  public static GalvavikRoomListTopScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced directly in
   * addView. When it is false, parent may be null and serves only to supply layout parameters
   * during inflation.
   */
  @NonNull
  public static GalvavikRoomListTopScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that suit the parent's type. Passing
    // false keeps the return value as the layout's own root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(LayoutIds.galvavikRoomListTopScrollView, parent, false);
    // Attaching is done by hand instead of through inflate so that root stays the value handed to
    // bind. Because this happens before bind, a bind failure leaves the root already added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the inflated tree goes through the same checks as a tree
    // the caller passes to bind directly.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but that cast happens only at the final return. A root of
   * another type passes all 67 lookups and then throws ClassCastException.
   * ViewBindings.findChildViewById searches the views below rootView, so the root itself never
   * matches a child ID.
   */
  @NonNull
  public static GalvavikRoomListTopScrollViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    // id is assigned before each lookup, so when a break occurs it still holds the ID that failed.
    // Success returns from inside the block, so the code after it runs only on failure. For
    // example, if the container is found but charmBg is not, id equals ResourceIds.charmBg at the
    // break and the exception names that resource.
    missingId: {
      // The lookup order is the container, then the charm, family, love, rich, room and sendGift
      // groups. Within each group the order is background, the two rank images, title, then views
      // 1 to 7. When several views are absent, only the first in this order is reported.
      id = ResourceIds.viewFlipperContainer;
      FrameLayout ViewFlipperContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ViewFlipperContainer == null) {
        break missingId;
      }

      id = ResourceIds.charmBg;
      // A view found under this ID but of another class throws ClassCastException here, which
      // bypasses the missing-ID report below.
      ConstraintLayout charmBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (charmBg == null) {
        break missingId;
      }

      id = ResourceIds.charmRankSecondImg;
      // LibxImageView casts follow the same rule: a wrong class throws at the cast, and only a
      // null reaches the break.
      LibxImageView charmRankSecondImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (charmRankSecondImg == null) {
        break missingId;
      }

      id = ResourceIds.charmRankThirdImg;
      LibxImageView charmRankThirdImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (charmRankThirdImg == null) {
        break missingId;
      }

      id = ResourceIds.charmTitleView;
      LibxImageView charmTitleView = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (charmTitleView == null) {
        break missingId;
      }

      id = ResourceIds.charmView1;
      // No cast is needed because the field type is View. Only absence can fail this step.
      View charmView1 = ViewBindings.findChildViewById(rootView, id);
      if (charmView1 == null) {
        break missingId;
      }

      id = ResourceIds.charmView2;
      View charmView2 = ViewBindings.findChildViewById(rootView, id);
      if (charmView2 == null) {
        break missingId;
      }

      id = ResourceIds.charmView3;
      View charmView3 = ViewBindings.findChildViewById(rootView, id);
      if (charmView3 == null) {
        break missingId;
      }

      id = ResourceIds.charmView4;
      View charmView4 = ViewBindings.findChildViewById(rootView, id);
      if (charmView4 == null) {
        break missingId;
      }

      id = ResourceIds.charmView5;
      View charmView5 = ViewBindings.findChildViewById(rootView, id);
      if (charmView5 == null) {
        break missingId;
      }

      id = ResourceIds.charmView6;
      View charmView6 = ViewBindings.findChildViewById(rootView, id);
      if (charmView6 == null) {
        break missingId;
      }

      id = ResourceIds.charmView7;
      View charmView7 = ViewBindings.findChildViewById(rootView, id);
      if (charmView7 == null) {
        break missingId;
      }

      // The family lookups begin here and repeat the charm sequence of eleven steps.
      id = ResourceIds.familyBg;
      ConstraintLayout familyBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (familyBg == null) {
        break missingId;
      }

      id = ResourceIds.familyRankSecondImg;
      LibxImageView familyRankSecondImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (familyRankSecondImg == null) {
        break missingId;
      }

      id = ResourceIds.familyRankThirdImg;
      LibxImageView familyRankThirdImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (familyRankThirdImg == null) {
        break missingId;
      }

      id = ResourceIds.familyTitleView;
      LibxImageView familyTitleView = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (familyTitleView == null) {
        break missingId;
      }

      id = ResourceIds.familyView1;
      View familyView1 = ViewBindings.findChildViewById(rootView, id);
      if (familyView1 == null) {
        break missingId;
      }

      id = ResourceIds.familyView2;
      View familyView2 = ViewBindings.findChildViewById(rootView, id);
      if (familyView2 == null) {
        break missingId;
      }

      id = ResourceIds.familyView3;
      View familyView3 = ViewBindings.findChildViewById(rootView, id);
      if (familyView3 == null) {
        break missingId;
      }

      id = ResourceIds.familyView4;
      View familyView4 = ViewBindings.findChildViewById(rootView, id);
      if (familyView4 == null) {
        break missingId;
      }

      id = ResourceIds.familyView5;
      View familyView5 = ViewBindings.findChildViewById(rootView, id);
      if (familyView5 == null) {
        break missingId;
      }

      id = ResourceIds.familyView6;
      View familyView6 = ViewBindings.findChildViewById(rootView, id);
      if (familyView6 == null) {
        break missingId;
      }

      id = ResourceIds.familyView7;
      View familyView7 = ViewBindings.findChildViewById(rootView, id);
      if (familyView7 == null) {
        break missingId;
      }

      // The love lookups begin here, with the same eleven steps.
      id = ResourceIds.loveBg;
      ConstraintLayout loveBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loveBg == null) {
        break missingId;
      }

      id = ResourceIds.loveRankSecondImg;
      LibxImageView loveRankSecondImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (loveRankSecondImg == null) {
        break missingId;
      }

      id = ResourceIds.loveRankThirdImg;
      LibxImageView loveRankThirdImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (loveRankThirdImg == null) {
        break missingId;
      }

      id = ResourceIds.loveTitleView;
      LibxImageView loveTitleView = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (loveTitleView == null) {
        break missingId;
      }

      id = ResourceIds.loveView1;
      View loveView1 = ViewBindings.findChildViewById(rootView, id);
      if (loveView1 == null) {
        break missingId;
      }

      id = ResourceIds.loveView2;
      View loveView2 = ViewBindings.findChildViewById(rootView, id);
      if (loveView2 == null) {
        break missingId;
      }

      id = ResourceIds.loveView3;
      View loveView3 = ViewBindings.findChildViewById(rootView, id);
      if (loveView3 == null) {
        break missingId;
      }

      id = ResourceIds.loveView4;
      View loveView4 = ViewBindings.findChildViewById(rootView, id);
      if (loveView4 == null) {
        break missingId;
      }

      id = ResourceIds.loveView5;
      View loveView5 = ViewBindings.findChildViewById(rootView, id);
      if (loveView5 == null) {
        break missingId;
      }

      id = ResourceIds.loveView6;
      View loveView6 = ViewBindings.findChildViewById(rootView, id);
      if (loveView6 == null) {
        break missingId;
      }

      id = ResourceIds.loveView7;
      View loveView7 = ViewBindings.findChildViewById(rootView, id);
      if (loveView7 == null) {
        break missingId;
      }

      // The rich lookups begin here.
      id = ResourceIds.richBg;
      ConstraintLayout richBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (richBg == null) {
        break missingId;
      }

      id = ResourceIds.richRankSecondImg;
      LibxImageView richRankSecondImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (richRankSecondImg == null) {
        break missingId;
      }

      id = ResourceIds.richRankThirdImg;
      LibxImageView richRankThirdImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (richRankThirdImg == null) {
        break missingId;
      }

      id = ResourceIds.richTitleView;
      LibxImageView richTitleView = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (richTitleView == null) {
        break missingId;
      }

      id = ResourceIds.richView1;
      View richView1 = ViewBindings.findChildViewById(rootView, id);
      if (richView1 == null) {
        break missingId;
      }

      id = ResourceIds.richView2;
      View richView2 = ViewBindings.findChildViewById(rootView, id);
      if (richView2 == null) {
        break missingId;
      }

      id = ResourceIds.richView3;
      View richView3 = ViewBindings.findChildViewById(rootView, id);
      if (richView3 == null) {
        break missingId;
      }

      id = ResourceIds.richView4;
      View richView4 = ViewBindings.findChildViewById(rootView, id);
      if (richView4 == null) {
        break missingId;
      }

      id = ResourceIds.richView5;
      View richView5 = ViewBindings.findChildViewById(rootView, id);
      if (richView5 == null) {
        break missingId;
      }

      id = ResourceIds.richView6;
      View richView6 = ViewBindings.findChildViewById(rootView, id);
      if (richView6 == null) {
        break missingId;
      }

      id = ResourceIds.richView7;
      View richView7 = ViewBindings.findChildViewById(rootView, id);
      if (richView7 == null) {
        break missingId;
      }

      // The room lookups begin here. Its rank images use the talriLix IDs in the next two steps.
      id = ResourceIds.roomBg;
      ConstraintLayout roomBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomBg == null) {
        break missingId;
      }

      // The resource ID and the local share the talriLix name, so renaming either in the layout
      // resources means changing the field, the constructor parameter and this lookup together.
      id = ResourceIds.talriLixSecondImg;
      LibxImageView talriLixSecondImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (talriLixSecondImg == null) {
        break missingId;
      }

      id = ResourceIds.talriLixThirdImg;
      LibxImageView talriLixThirdImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (talriLixThirdImg == null) {
        break missingId;
      }

      id = ResourceIds.roomTitleView;
      LibxImageView roomTitleView = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomTitleView == null) {
        break missingId;
      }

      id = ResourceIds.roomView1;
      View roomView1 = ViewBindings.findChildViewById(rootView, id);
      if (roomView1 == null) {
        break missingId;
      }

      id = ResourceIds.roomView2;
      View roomView2 = ViewBindings.findChildViewById(rootView, id);
      if (roomView2 == null) {
        break missingId;
      }

      id = ResourceIds.roomView3;
      View roomView3 = ViewBindings.findChildViewById(rootView, id);
      if (roomView3 == null) {
        break missingId;
      }

      id = ResourceIds.roomView4;
      View roomView4 = ViewBindings.findChildViewById(rootView, id);
      if (roomView4 == null) {
        break missingId;
      }

      id = ResourceIds.roomView5;
      View roomView5 = ViewBindings.findChildViewById(rootView, id);
      if (roomView5 == null) {
        break missingId;
      }

      id = ResourceIds.roomView6;
      View roomView6 = ViewBindings.findChildViewById(rootView, id);
      if (roomView6 == null) {
        break missingId;
      }

      id = ResourceIds.roomView7;
      View roomView7 = ViewBindings.findChildViewById(rootView, id);
      if (roomView7 == null) {
        break missingId;
      }

      // The sendGift lookups begin here and are the last group checked.
      id = ResourceIds.sendGiftBg;
      ConstraintLayout sendGiftBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendGiftBg == null) {
        break missingId;
      }

      id = ResourceIds.sendGiftRankSecondImg;
      LibxImageView sendGiftRankSecondImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendGiftRankSecondImg == null) {
        break missingId;
      }

      id = ResourceIds.sendGiftRankThirdImg;
      LibxImageView sendGiftRankThirdImg = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendGiftRankThirdImg == null) {
        break missingId;
      }

      id = ResourceIds.sendGiftTitleView;
      LibxImageView sendGiftTitleView = (LibxImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendGiftTitleView == null) {
        break missingId;
      }

      id = ResourceIds.sendGiftView1;
      View sendGiftView1 = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView1 == null) {
        break missingId;
      }

      id = ResourceIds.sendGiftView2;
      View sendGiftView2 = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView2 == null) {
        break missingId;
      }

      id = ResourceIds.sendGiftView3;
      View sendGiftView3 = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView3 == null) {
        break missingId;
      }

      id = ResourceIds.sendGiftView4;
      View sendGiftView4 = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView4 == null) {
        break missingId;
      }

      id = ResourceIds.sendGiftView5;
      View sendGiftView5 = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView5 == null) {
        break missingId;
      }

      id = ResourceIds.sendGiftView6;
      View sendGiftView6 = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView6 == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 67 children were found.
      id = ResourceIds.sendGiftView7;
      View sendGiftView7 = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView7 == null) {
        break missingId;
      }

      // This line is reached only with every local non-null. The arguments are listed in the same
      // order as the constructor parameters, and rootView is cast to ConstraintLayout only at this
      // point.
      return new GalvavikRoomListTopScrollViewBinding((ConstraintLayout) rootView,
          ViewFlipperContainer, charmBg, charmRankSecondImg, charmRankThirdImg, charmTitleView,
          charmView1, charmView2, charmView3, charmView4, charmView5, charmView6, charmView7,
          familyBg, familyRankSecondImg, familyRankThirdImg, familyTitleView, familyView1,
          familyView2, familyView3, familyView4, familyView5, familyView6, familyView7, loveBg,
          loveRankSecondImg, loveRankThirdImg, loveTitleView, loveView1, loveView2, loveView3,
          loveView4, loveView5, loveView6, loveView7, richBg, richRankSecondImg, richRankThirdImg,
          richTitleView, richView1, richView2, richView3, richView4, richView5, richView6, richView7,
          roomBg, talriLixSecondImg, talriLixThirdImg, roomTitleView, roomView1, roomView2, roomView3,
          roomView4, roomView5, roomView6, roomView7, sendGiftBg, sendGiftRankSecondImg,
          sendGiftRankThirdImg, sendGiftTitleView, sendGiftView1, sendGiftView2, sendGiftView3,
          sendGiftView4, sendGiftView5, sendGiftView6, sendGiftView7);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the ID does not resolve in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException. Callers that want to handle a
    // layout lacking one of these children must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
