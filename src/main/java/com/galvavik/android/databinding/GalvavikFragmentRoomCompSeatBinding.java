/*
 * Holds references to ten seat-layout groups of one inflated layout: each group is a seat layout
 * plus two to five containers, 45 child views in all, under a FrameLayout root. Callers get an
 * instance from inflate, which inflates the layout and delegates to bind, or by calling bind on a
 * root they already have. bind needs all ten groups to be present in the same tree and fails on
 * the first missing id with a NullPointerException. The class sets no visibility and adds no
 * children, so choosing which seat layout shows and filling its containers happens outside it; it
 * only keeps the references, each final.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;

/**
 * Binding for galvavik_fragment_room_comp_seat: one layout per seat count (six to thirty seats),
 * each a column of seat rows.
 */
public final class GalvavikFragmentRoomCompSeatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to FrameLayout, so a layout with any other
   * root type fails with ClassCastException even when every child is found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of the ten seat layouts, each required by bind. The six-seat group has two containers.
   * Lookups search the whole tree under the root, so the binding does not check that a container
   * sits inside its own seat layout.
   */
  @NonNull
  public final LinearLayout seatModelLayoutSix;

  @NonNull
  public final LinearLayout sixModelLinearContainer1;

  @NonNull
  public final LinearLayout sixModelLinearContainer2;

  /**
   * Eight-seat group: two containers, the same count as the six-seat group.
   */
  @NonNull
  public final LinearLayout seatModelLayoutEight;

  @NonNull
  public final LinearLayout eightModelLinearContainer1;

  @NonNull
  public final LinearLayout eightModelLinearContainer2;

  /**
   * Ten-seat group: three containers.
   */
  @NonNull
  public final LinearLayout seatModelLayoutTen;

  @NonNull
  public final LinearLayout tenModelLinearContainer1;

  @NonNull
  public final LinearLayout tenModelLinearContainer2;

  @NonNull
  public final LinearLayout tenModelLinearContainer3;

  /**
   * Twelve-seat group: three containers, the same as the ten-seat group.
   */
  @NonNull
  public final LinearLayout seatModelLayoutTwelve;

  @NonNull
  public final LinearLayout twelveModelLinearContainer1;

  @NonNull
  public final LinearLayout twelveModelLinearContainer2;

  @NonNull
  public final LinearLayout twelveModelLinearContainer3;

  /**
   * Fourteen-seat group: four containers. This is the first group with four.
   */
  @NonNull
  public final LinearLayout seatModelLayoutFourteen;

  @NonNull
  public final LinearLayout fourteenModelLinearContainer1;

  @NonNull
  public final LinearLayout fourteenModelLinearContainer2;

  @NonNull
  public final LinearLayout fourteenModelLinearContainer3;

  @NonNull
  public final LinearLayout fourteenModelLinearContainer4;

  /**
   * Sixteen-seat group: four containers.
   */
  @NonNull
  public final LinearLayout seatModelLayoutSixteen;

  @NonNull
  public final LinearLayout sixteenModelLinearContainer1;

  @NonNull
  public final LinearLayout sixteenModelLinearContainer2;

  @NonNull
  public final LinearLayout sixteenModelLinearContainer3;

  @NonNull
  public final LinearLayout sixteenModelLinearContainer4;

  /**
   * Seventeen-seat group: four containers, the same as the sixteen- and twenty-seat groups. In
   * this class an odd seat count gets no extra container.
   */
  @NonNull
  public final LinearLayout seatModelLayoutSeventeen;

  @NonNull
  public final LinearLayout seventeenModelLinearContainer1;

  @NonNull
  public final LinearLayout seventeenModelLinearContainer2;

  @NonNull
  public final LinearLayout seventeenModelLinearContainer3;

  @NonNull
  public final LinearLayout seventeenModelLinearContainer4;

  /**
   * Twenty-seat group: four containers.
   */
  @NonNull
  public final LinearLayout seatModelLayoutTwenty;

  @NonNull
  public final LinearLayout twentyModelLinearContainer1;

  @NonNull
  public final LinearLayout twentyModelLinearContainer2;

  @NonNull
  public final LinearLayout twentyModelLinearContainer3;

  @NonNull
  public final LinearLayout twentyModelLinearContainer4;

  /**
   * Twenty-four-seat group: four containers.
   */
  @NonNull
  public final LinearLayout seatModelLayoutTwentyFour;

  @NonNull
  public final LinearLayout twentyFourModelLinearContainer1;

  @NonNull
  public final LinearLayout twentyFourModelLinearContainer2;

  @NonNull
  public final LinearLayout twentyFourModelLinearContainer3;

  @NonNull
  public final LinearLayout twentyFourModelLinearContainer4;

  /**
   * Thirty-seat group: five containers, the most of any group. Across all groups the count is 2,
   * 2, 3, 3, 4, 4, 4, 4, 4, 5, which totals 35 containers plus 10 seat layouts.
   */
  @NonNull
  public final LinearLayout seatModelLayoutThirty;

  @NonNull
  public final LinearLayout thirtyModelLinearContainer1;

  @NonNull
  public final LinearLayout thirtyModelLinearContainer2;

  @NonNull
  public final LinearLayout thirtyModelLinearContainer3;

  @NonNull
  public final LinearLayout thirtyModelLinearContainer4;

  @NonNull
  public final LinearLayout thirtyModelLinearContainer5;

  /**
   * Private and called only from bind after all 45 lookups returned non-null. Every child
   * parameter is a LinearLayout, so the compiler cannot catch a swapped argument in the call from
   * bind. That call must list the views in exactly this parameter order, or fields would quietly
   * point at the wrong views.
   */
  private GalvavikFragmentRoomCompSeatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout seatModelLayoutSix,
      @NonNull LinearLayout sixModelLinearContainer1,
      @NonNull LinearLayout sixModelLinearContainer2,
      @NonNull LinearLayout seatModelLayoutEight,
      @NonNull LinearLayout eightModelLinearContainer1,
      @NonNull LinearLayout eightModelLinearContainer2,
      @NonNull LinearLayout seatModelLayoutTen,
      @NonNull LinearLayout tenModelLinearContainer1,
      @NonNull LinearLayout tenModelLinearContainer2,
      @NonNull LinearLayout tenModelLinearContainer3,
      @NonNull LinearLayout seatModelLayoutTwelve,
      @NonNull LinearLayout twelveModelLinearContainer1,
      @NonNull LinearLayout twelveModelLinearContainer2,
      @NonNull LinearLayout twelveModelLinearContainer3,
      @NonNull LinearLayout seatModelLayoutFourteen,
      @NonNull LinearLayout fourteenModelLinearContainer1,
      @NonNull LinearLayout fourteenModelLinearContainer2,
      @NonNull LinearLayout fourteenModelLinearContainer3,
      @NonNull LinearLayout fourteenModelLinearContainer4,
      @NonNull LinearLayout seatModelLayoutSixteen,
      @NonNull LinearLayout sixteenModelLinearContainer1,
      @NonNull LinearLayout sixteenModelLinearContainer2,
      @NonNull LinearLayout sixteenModelLinearContainer3,
      @NonNull LinearLayout sixteenModelLinearContainer4,
      @NonNull LinearLayout seatModelLayoutSeventeen,
      @NonNull LinearLayout seventeenModelLinearContainer1,
      @NonNull LinearLayout seventeenModelLinearContainer2,
      @NonNull LinearLayout seventeenModelLinearContainer3,
      @NonNull LinearLayout seventeenModelLinearContainer4,
      @NonNull LinearLayout seatModelLayoutTwenty,
      @NonNull LinearLayout twentyModelLinearContainer1,
      @NonNull LinearLayout twentyModelLinearContainer2,
      @NonNull LinearLayout twentyModelLinearContainer3,
      @NonNull LinearLayout twentyModelLinearContainer4,
      @NonNull LinearLayout seatModelLayoutTwentyFour,
      @NonNull LinearLayout twentyFourModelLinearContainer1,
      @NonNull LinearLayout twentyFourModelLinearContainer2,
      @NonNull LinearLayout twentyFourModelLinearContainer3,
      @NonNull LinearLayout twentyFourModelLinearContainer4,
      @NonNull LinearLayout seatModelLayoutThirty,
      @NonNull LinearLayout thirtyModelLinearContainer1,
      @NonNull LinearLayout thirtyModelLinearContainer2,
      @NonNull LinearLayout thirtyModelLinearContainer3,
      @NonNull LinearLayout thirtyModelLinearContainer4,
      @NonNull LinearLayout thirtyModelLinearContainer5) {
    // Each field is final and assigned once here, so a binding always refers to the single view
    // tree it was built from.
    this.rootView = rootView;
    this.seatModelLayoutSix = seatModelLayoutSix;
    this.sixModelLinearContainer1 = sixModelLinearContainer1;
    this.sixModelLinearContainer2 = sixModelLinearContainer2;
    this.seatModelLayoutEight = seatModelLayoutEight;
    this.eightModelLinearContainer1 = eightModelLinearContainer1;
    this.eightModelLinearContainer2 = eightModelLinearContainer2;
    this.seatModelLayoutTen = seatModelLayoutTen;
    this.tenModelLinearContainer1 = tenModelLinearContainer1;
    this.tenModelLinearContainer2 = tenModelLinearContainer2;
    this.tenModelLinearContainer3 = tenModelLinearContainer3;
    this.seatModelLayoutTwelve = seatModelLayoutTwelve;
    this.twelveModelLinearContainer1 = twelveModelLinearContainer1;
    this.twelveModelLinearContainer2 = twelveModelLinearContainer2;
    this.twelveModelLinearContainer3 = twelveModelLinearContainer3;
    this.seatModelLayoutFourteen = seatModelLayoutFourteen;
    this.fourteenModelLinearContainer1 = fourteenModelLinearContainer1;
    this.fourteenModelLinearContainer2 = fourteenModelLinearContainer2;
    this.fourteenModelLinearContainer3 = fourteenModelLinearContainer3;
    this.fourteenModelLinearContainer4 = fourteenModelLinearContainer4;
    this.seatModelLayoutSixteen = seatModelLayoutSixteen;
    this.sixteenModelLinearContainer1 = sixteenModelLinearContainer1;
    this.sixteenModelLinearContainer2 = sixteenModelLinearContainer2;
    this.sixteenModelLinearContainer3 = sixteenModelLinearContainer3;
    this.sixteenModelLinearContainer4 = sixteenModelLinearContainer4;
    this.seatModelLayoutSeventeen = seatModelLayoutSeventeen;
    this.seventeenModelLinearContainer1 = seventeenModelLinearContainer1;
    this.seventeenModelLinearContainer2 = seventeenModelLinearContainer2;
    this.seventeenModelLinearContainer3 = seventeenModelLinearContainer3;
    this.seventeenModelLinearContainer4 = seventeenModelLinearContainer4;
    this.seatModelLayoutTwenty = seatModelLayoutTwenty;
    this.twentyModelLinearContainer1 = twentyModelLinearContainer1;
    this.twentyModelLinearContainer2 = twentyModelLinearContainer2;
    this.twentyModelLinearContainer3 = twentyModelLinearContainer3;
    this.twentyModelLinearContainer4 = twentyModelLinearContainer4;
    this.seatModelLayoutTwentyFour = seatModelLayoutTwentyFour;
    this.twentyFourModelLinearContainer1 = twentyFourModelLinearContainer1;
    this.twentyFourModelLinearContainer2 = twentyFourModelLinearContainer2;
    this.twentyFourModelLinearContainer3 = twentyFourModelLinearContainer3;
    this.twentyFourModelLinearContainer4 = twentyFourModelLinearContainer4;
    this.seatModelLayoutThirty = seatModelLayoutThirty;
    this.thirtyModelLinearContainer1 = thirtyModelLinearContainer1;
    this.thirtyModelLinearContainer2 = thirtyModelLinearContainer2;
    this.thirtyModelLinearContainer3 = thirtyModelLinearContainer3;
    this.thirtyModelLinearContainer4 = thirtyModelLinearContainer4;
    this.thirtyModelLinearContainer5 = thirtyModelLinearContainer5;
  }

  /**
   * Returns the FrameLayout root to be used as a fragment's or container's content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout_ attributes from the XML are then not turned into
   * layout params, because the inflater has no parent to build them from.
   */
  @NonNull
  public static GalvavikFragmentRoomCompSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, because the attach step calls addView on it directly.
   */
  @NonNull
  public static GalvavikFragmentRoomCompSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the return value is the layout's own root rather than the parent.
    // The parent, when given, still supplies layout params; attaching is done separately right
    // after.
    View root = inflater.inflate(R.layout.galvavik_fragment_room_comp_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on failure the root may already sit in the parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Makes 45 lookups in field order inside one labeled block. The first null ends the block, and
   * later lookups never run.
   */
  @NonNull
  public static GalvavikFragmentRoomCompSeatBinding bind(@NonNull View rootView) {
    int id;
    // This local shares its name with the label below. Java keeps labels and variables in separate
    // namespaces, so both are legal; the local only receives a value after the block is left by a
    // break.
    String missingId;
    // Any break here skips the return at the end of the block and falls through to building the
    // error message.
    missingId: {
      // id is overwritten before every lookup, so after a break it names the failing view. For
      // example, if tenModelLinearContainer2 is missing, the six- and eight-seat groups pass (six
      // lookups), the ten-seat layout and its first container pass, the ninth lookup breaks, and
      // the message names tenModelLinearContainer2.
      id = R.id.seatModelLayoutSix;
      LinearLayout seatModelLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutSix == null) {
        break missingId;
      }

      id = R.id.sixModelLinearContainer1;
      LinearLayout sixModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (sixModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.sixModelLinearContainer2;
      LinearLayout sixModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (sixModelLinearContainer2 == null) {
        break missingId;
      }

      // Six lookups have passed by here. The eight-seat group follows the same pattern: the layout
      // first, then its containers in number order.
      id = R.id.seatModelLayoutEight;
      LinearLayout seatModelLayoutEight = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutEight == null) {
        break missingId;
      }

      id = R.id.eightModelLinearContainer1;
      LinearLayout eightModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (eightModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.eightModelLinearContainer2;
      LinearLayout eightModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (eightModelLinearContainer2 == null) {
        break missingId;
      }

      // Ten-seat group: lookups 7 to 10.
      id = R.id.seatModelLayoutTen;
      LinearLayout seatModelLayoutTen = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutTen == null) {
        break missingId;
      }

      id = R.id.tenModelLinearContainer1;
      LinearLayout tenModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (tenModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.tenModelLinearContainer2;
      LinearLayout tenModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tenModelLinearContainer2 == null) {
        break missingId;
      }

      id = R.id.tenModelLinearContainer3;
      LinearLayout tenModelLinearContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (tenModelLinearContainer3 == null) {
        break missingId;
      }

      // Twelve-seat group: lookups 11 to 14.
      id = R.id.seatModelLayoutTwelve;
      LinearLayout seatModelLayoutTwelve = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutTwelve == null) {
        break missingId;
      }

      id = R.id.twelveModelLinearContainer1;
      LinearLayout twelveModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (twelveModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.twelveModelLinearContainer2;
      LinearLayout twelveModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (twelveModelLinearContainer2 == null) {
        break missingId;
      }

      id = R.id.twelveModelLinearContainer3;
      LinearLayout twelveModelLinearContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (twelveModelLinearContainer3 == null) {
        break missingId;
      }

      // Fourteen-seat group: lookups 15 to 19. From here on, groups are five lookups long until
      // the thirty-seat group.
      id = R.id.seatModelLayoutFourteen;
      LinearLayout seatModelLayoutFourteen = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutFourteen == null) {
        break missingId;
      }

      id = R.id.fourteenModelLinearContainer1;
      LinearLayout fourteenModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (fourteenModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.fourteenModelLinearContainer2;
      LinearLayout fourteenModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (fourteenModelLinearContainer2 == null) {
        break missingId;
      }

      id = R.id.fourteenModelLinearContainer3;
      LinearLayout fourteenModelLinearContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (fourteenModelLinearContainer3 == null) {
        break missingId;
      }

      id = R.id.fourteenModelLinearContainer4;
      LinearLayout fourteenModelLinearContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (fourteenModelLinearContainer4 == null) {
        break missingId;
      }

      // Sixteen-seat group: lookups 20 to 24.
      id = R.id.seatModelLayoutSixteen;
      LinearLayout seatModelLayoutSixteen = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutSixteen == null) {
        break missingId;
      }

      id = R.id.sixteenModelLinearContainer1;
      LinearLayout sixteenModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (sixteenModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.sixteenModelLinearContainer2;
      LinearLayout sixteenModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (sixteenModelLinearContainer2 == null) {
        break missingId;
      }

      id = R.id.sixteenModelLinearContainer3;
      LinearLayout sixteenModelLinearContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (sixteenModelLinearContainer3 == null) {
        break missingId;
      }

      id = R.id.sixteenModelLinearContainer4;
      LinearLayout sixteenModelLinearContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (sixteenModelLinearContainer4 == null) {
        break missingId;
      }

      // Seventeen-seat group: lookups 25 to 29.
      id = R.id.seatModelLayoutSeventeen;
      LinearLayout seatModelLayoutSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutSeventeen == null) {
        break missingId;
      }

      id = R.id.seventeenModelLinearContainer1;
      LinearLayout seventeenModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (seventeenModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.seventeenModelLinearContainer2;
      LinearLayout seventeenModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (seventeenModelLinearContainer2 == null) {
        break missingId;
      }

      id = R.id.seventeenModelLinearContainer3;
      LinearLayout seventeenModelLinearContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (seventeenModelLinearContainer3 == null) {
        break missingId;
      }

      id = R.id.seventeenModelLinearContainer4;
      LinearLayout seventeenModelLinearContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (seventeenModelLinearContainer4 == null) {
        break missingId;
      }

      // Twenty-seat group: lookups 30 to 34.
      id = R.id.seatModelLayoutTwenty;
      LinearLayout seatModelLayoutTwenty = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutTwenty == null) {
        break missingId;
      }

      id = R.id.twentyModelLinearContainer1;
      LinearLayout twentyModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (twentyModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.twentyModelLinearContainer2;
      LinearLayout twentyModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (twentyModelLinearContainer2 == null) {
        break missingId;
      }

      id = R.id.twentyModelLinearContainer3;
      LinearLayout twentyModelLinearContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (twentyModelLinearContainer3 == null) {
        break missingId;
      }

      id = R.id.twentyModelLinearContainer4;
      LinearLayout twentyModelLinearContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (twentyModelLinearContainer4 == null) {
        break missingId;
      }

      // Twenty-four-seat group: lookups 35 to 39.
      id = R.id.seatModelLayoutTwentyFour;
      LinearLayout seatModelLayoutTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutTwentyFour == null) {
        break missingId;
      }

      id = R.id.twentyFourModelLinearContainer1;
      LinearLayout twentyFourModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.twentyFourModelLinearContainer2;
      LinearLayout twentyFourModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourModelLinearContainer2 == null) {
        break missingId;
      }

      id = R.id.twentyFourModelLinearContainer3;
      LinearLayout twentyFourModelLinearContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourModelLinearContainer3 == null) {
        break missingId;
      }

      id = R.id.twentyFourModelLinearContainer4;
      LinearLayout twentyFourModelLinearContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourModelLinearContainer4 == null) {
        break missingId;
      }

      // Thirty-seat group: lookups 40 to 45, with six views because it has five containers.
      id = R.id.seatModelLayoutThirty;
      LinearLayout seatModelLayoutThirty = ViewBindings.findChildViewById(rootView, id);
      if (seatModelLayoutThirty == null) {
        break missingId;
      }

      id = R.id.thirtyModelLinearContainer1;
      LinearLayout thirtyModelLinearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (thirtyModelLinearContainer1 == null) {
        break missingId;
      }

      id = R.id.thirtyModelLinearContainer2;
      LinearLayout thirtyModelLinearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (thirtyModelLinearContainer2 == null) {
        break missingId;
      }

      id = R.id.thirtyModelLinearContainer3;
      LinearLayout thirtyModelLinearContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (thirtyModelLinearContainer3 == null) {
        break missingId;
      }

      id = R.id.thirtyModelLinearContainer4;
      LinearLayout thirtyModelLinearContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (thirtyModelLinearContainer4 == null) {
        break missingId;
      }

      // The 45th and last lookup. Passing it is what lets control reach the return below.
      id = R.id.thirtyModelLinearContainer5;
      LinearLayout thirtyModelLinearContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (thirtyModelLinearContainer5 == null) {
        break missingId;
      }

      // All 45 references are non-null here. The root cast to FrameLayout is the last check that
      // can fail, and the argument list must follow the constructor's parameter order.
      return new GalvavikFragmentRoomCompSeatBinding((FrameLayout) rootView, seatModelLayoutSix, sixModelLinearContainer1, sixModelLinearContainer2, seatModelLayoutEight, eightModelLinearContainer1, eightModelLinearContainer2, seatModelLayoutTen, tenModelLinearContainer1, tenModelLinearContainer2, tenModelLinearContainer3, seatModelLayoutTwelve, twelveModelLinearContainer1, twelveModelLinearContainer2, twelveModelLinearContainer3, seatModelLayoutFourteen, fourteenModelLinearContainer1, fourteenModelLinearContainer2, fourteenModelLinearContainer3, fourteenModelLinearContainer4, seatModelLayoutSixteen, sixteenModelLinearContainer1, sixteenModelLinearContainer2, sixteenModelLinearContainer3, sixteenModelLinearContainer4, seatModelLayoutSeventeen, seventeenModelLinearContainer1, seventeenModelLinearContainer2, seventeenModelLinearContainer3, seventeenModelLinearContainer4, seatModelLayoutTwenty, twentyModelLinearContainer1, twentyModelLinearContainer2, twentyModelLinearContainer3, twentyModelLinearContainer4, seatModelLayoutTwentyFour, twentyFourModelLinearContainer1, twentyFourModelLinearContainer2, twentyFourModelLinearContainer3, twentyFourModelLinearContainer4, seatModelLayoutThirty, thirtyModelLinearContainer1, thirtyModelLinearContainer2, thirtyModelLinearContainer3, thirtyModelLinearContainer4, thirtyModelLinearContainer5);
    }
    // getResourceName turns the numeric id held in id into its full resource name, so the message
    // is readable rather than a bare number.
    missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: either every field is set or this exception ends the
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
