/*
 * Binds galvavik_layout_video_match_female: inflate loads the layout unattached, optionally adds
 * it to a parent, and hands the root to bind. bind looks up eleven children by resource id in a
 * fixed order and builds the binding around the ConstraintLayout root only after all of them are
 * found. Callers then read the public fields directly, and getRoot returns the same root view that
 * was inflated or passed to bind.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.video.call.RecordVideoView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.live.service.widget.LiveVideoContainer;

/**
 * Holds the views of galvavik_layout_video_match_female. bind constructs it only once all eleven
 * child lookups succeed, so no field is null.
 */
public final class GalvavikLayoutRallaLiaFemaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCallPrice;

  @NonNull
  public final XImageView ivBeauty;

  @NonNull
  public final LiveVideoContainer liveBigSmallView;

  @NonNull
  public final RecordVideoView recordVideoView;

  @NonNull
  public final LibxTextView tvCountDown;

  @NonNull
  public final LibxTextView tvCountDownTips;

  @NonNull
  public final LibxTextView tvCountDownTips2;

  @NonNull
  public final LibxTextView tvNoFace1;

  @NonNull
  public final LibxTextView tvNoFace2;

  @NonNull
  public final GradientTextView tvPayOut;

  @NonNull
  public final XTextView tvStartRecord;

  /**
   * Private, so an instance can only come from bind, which passes in views it has already found.
   */
  private GalvavikLayoutRallaLiaFemaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCallPrice, @NonNull XImageView ivBeauty,
      @NonNull LiveVideoContainer liveBigSmallView, @NonNull RecordVideoView recordVideoView,
      @NonNull LibxTextView tvCountDown, @NonNull LibxTextView tvCountDownTips,
      @NonNull LibxTextView tvCountDownTips2, @NonNull LibxTextView tvNoFace1,
      @NonNull LibxTextView tvNoFace2, @NonNull GradientTextView tvPayOut,
      @NonNull XTextView tvStartRecord) {
    this.rootView = rootView;
    this.clCallPrice = clCallPrice;
    this.ivBeauty = ivBeauty;
    this.liveBigSmallView = liveBigSmallView;
    this.recordVideoView = recordVideoView;
    this.tvCountDown = tvCountDown;
    this.tvCountDownTips = tvCountDownTips;
    this.tvCountDownTips2 = tvCountDownTips2;
    this.tvNoFace1 = tvNoFace1;
    this.tvNoFace2 = tvNoFace2;
    this.tvPayOut = tvPayOut;
    this.tvStartRecord = tvStartRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRallaLiaFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRallaLiaFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent; the optional attach is then
    // done by hand, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_layout_video_match_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRallaLiaFemaleBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; success leaves
    // only through the return at its end.
    missingId: {
      id = ResourceIds.cl_call_price;
      // findChildViewById searches below rootView and yields null when no view carries the id; the
      // result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException.
      LinearLayout clCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (clCallPrice == null) {
        break missingId;
      }

      id = ResourceIds.iv_beauty;
      XImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = ResourceIds.live_big_small_view;
      LiveVideoContainer liveBigSmallView = ViewBindings.findChildViewById(rootView, id);
      if (liveBigSmallView == null) {
        break missingId;
      }

      id = ResourceIds.record_video_view;
      RecordVideoView recordVideoView = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoView == null) {
        break missingId;
      }

      id = ResourceIds.tv_count_down;
      LibxTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = ResourceIds.tv_count_down_tips;
      LibxTextView tvCountDownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_count_down_tips2;
      LibxTextView tvCountDownTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTips2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_no_face1;
      LibxTextView tvNoFace1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFace1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_no_face2;
      LibxTextView tvNoFace2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFace2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_pay_out;
      GradientTextView tvPayOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOut == null) {
        break missingId;
      }

      id = ResourceIds.tv_start_record;
      XTextView tvStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecord == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups pass, so a missing
      // child is reported before a wrong root type.
      return new GalvavikLayoutRallaLiaFemaleBinding((ConstraintLayout) rootView, clCallPrice,
          ivBeauty, liveBigSmallView, recordVideoView, tvCountDown, tvCountDownTips,
          tvCountDownTips2, tvNoFace1, tvNoFace2, tvPayOut, tvStartRecord);
    }
    // Example: if tv_no_face1 is absent, the first seven lookups pass, id holds
    // ResourceIds.tv_no_face1, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
