/*
 * Binds the success dialog's layout: a LinearLayout root holding the rvReward list and the
 * tvRecharge text, both required. The inflate methods inflate the layout and pass its root to
 * bind, which throws a NullPointerException naming the first missing view instead of returning a
 * partial binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;

/**
 * Binds galvavik_dialog_daily_recharge_pack_success: the rewards of a bought daily pack and the
 * button that closes the dialog.
 */
public final class GalvavikDialogDailyRechargePackSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvRecharge;

  private GalvavikDialogDailyRechargePackSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvReward, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.rvReward = rvReward;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogDailyRechargePackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogDailyRechargePackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root itself; the parent only supplies
    // layout params, and attaching is done on the next lines, which need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.galvavik_dialog_daily_recharge_pack_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogDailyRechargePackSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was missing; a
    // missing rv_reward stops bind before tv_recharge is looked up.
    missingId: {
      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new GalvavikDialogDailyRechargePackSuccessBinding((LinearLayout) rootView, rvReward,
          tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
