/*
 * Builds a typed view holder for galvavik_dialog_room_pk_ing, whose ten required children include
 * five text views named tvM1, tvM2, tvMs, tvS1 and tvS2. inflate creates the tree and defers to
 * bind. bind looks up each id in turn and fails fast on the first absent one; otherwise it returns
 * an object whose fields all point into that same tree. Nothing is cached, so binding the same
 * root twice gives two holders over the same views.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Binds galvavik_dialog_room_pk_ing, whose root is a LibxLinearLayout. llTime is a separate
 * LibxLinearLayout found under that root, not the root itself.
 */
public final class GalvavikDialogRoomPkIngBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XTextView btnConfirm;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LibxLinearLayout llTime;

  @NonNull
  public final LibxTextView tvDes;

  @NonNull
  public final LibxTextView tvM1;

  @NonNull
  public final LibxTextView tvM2;

  @NonNull
  public final LibxTextView tvMs;

  @NonNull
  public final LibxTextView tvS1;

  @NonNull
  public final LibxTextView tvS2;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogRoomPkIngBinding(@NonNull LibxLinearLayout rootView,
      @NonNull XTextView btnConfirm, @NonNull ImageView lineTop, @NonNull LibxLinearLayout llTime,
      @NonNull LibxTextView tvDes, @NonNull LibxTextView tvM1, @NonNull LibxTextView tvM2,
      @NonNull LibxTextView tvMs, @NonNull LibxTextView tvS1, @NonNull LibxTextView tvS2,
      @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lineTop = lineTop;
    this.llTime = llTime;
    this.tvDes = tvDes;
    this.tvM1 = tvM1;
    this.tvM2 = tvM2;
    this.tvMs = tvMs;
    this.tvS1 = tvS1;
    this.tvS2 = tvS2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRoomPkIngBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomPkIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same attached result
    // while still returning the layout root rather than the parent. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_room_pk_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomPkIngBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so it always names the last view tried. A missing
      // tv_m2, for instance, leaves id at ResourceIds.tv_m2 after tv_m1 was already found, and
      // that is the name reported.
      id = ResourceIds.btn_confirm;
      XTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_time;
      // The lookup starts from the root's children, not the root itself, so even a root that
      // carried ll_time would not be returned here.
      LibxLinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      LibxTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_m1;
      LibxTextView tvM1 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_m2;
      LibxTextView tvM2 = ViewBindings.findChildViewById(rootView, id);
      if (tvM2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_ms;
      LibxTextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      id = ResourceIds.tv_s1;
      LibxTextView tvS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvS1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_s2;
      LibxTextView tvS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvS2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast comes last, so a wrong root type
      // is reported as ClassCastException rather than as a missing id.
      return new GalvavikDialogRoomPkIngBinding((LibxLinearLayout) rootView, btnConfirm, lineTop,
          llTime, tvDes, tvM1, tvM2, tvMs, tvS1, tvS2, tvTitle);
    }
    // The int id is turned into its package:id/name form, so the error text points at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
