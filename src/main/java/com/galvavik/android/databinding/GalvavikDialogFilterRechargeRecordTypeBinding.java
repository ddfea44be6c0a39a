/*
 * Inflates the recharge-record type filter layout and holds its root FrameLayout plus four
 * required children: a line image, a RecyclerView, and confirm and title text views. The inflate
 * overloads delegate to bind, which resolves the children by id and fails on the first one that is
 * absent. A returned binding therefore always has every field set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogFilterRechargeRecordTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LibxTextView tvConfirm;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogFilterRechargeRecordTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLine, @NonNull RecyclerView mRecyclerView,
      @NonNull LibxTextView tvConfirm, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.mRecyclerView = mRecyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogFilterRechargeRecordTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogFilterRechargeRecordTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params. With attachToParent true,
    // addView attaches the root, and a null parent would throw.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_filter_recharge_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogFilterRechargeRecordTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id. Checks
    // stop at the first miss: a missing recycler_view is reported even if tv_confirm is also
    // absent.
    missingId: {
      id = ResourceIds.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      // The field is named mRecyclerView, but the view is looked up by the id recycler_view.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_confirm;
      LibxTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikDialogFilterRechargeRecordTypeBinding((FrameLayout) rootView, ivLine,
          mRecyclerView, tvConfirm, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
