/*
 * Binds the sign item layout, exposing its background images, coin and day text views, a surprise
 * label and a background view as typed fields. inflate builds the view tree and passes the root to
 * bind, which looks up all seven children in order and stops at the first one absent. The
 * constructor is private and bind throws before calling it when a child is missing, so every
 * instance holds non-null references to all seven views.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikLayoutSignItemBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final LibxImageView ivBg;

  @NonNull
  public final XImageView ivCoin;

  @NonNull
  public final XTextView tvCoin;

  @NonNull
  public final XTextView tvDay;

  @NonNull
  public final XTextView tvDay2;

  @NonNull
  public final XTextView tvSurprise;

  @NonNull
  public final View viewBg;

  private GalvavikLayoutSignItemBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull LibxImageView ivBg, @NonNull XImageView ivCoin, @NonNull XTextView tvCoin,
      @NonNull XTextView tvDay, @NonNull XTextView tvDay2, @NonNull XTextView tvSurprise,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCoin = ivCoin;
    this.tvCoin = tvCoin;
    this.tvDay = tvDay;
    this.tvDay2 = tvDay2;
    this.tvSurprise = tvSurprise;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value, and the
    // parent still supplies layout params. The explicit addView then attaches it when asked, and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.galvavik_layout_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutSignItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gathers the lookups so that one shared exit builds the error. For example,
    // if tv_day2 is absent, id still equals ResourceIds.tv_day2 at the break, so the message names
    // that resource.
    missingId: {
      id = ResourceIds.iv_bg;
      LibxImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_coin;
      XImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_coin;
      XTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_day;
      XTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = ResourceIds.tv_day2;
      XTextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = ResourceIds.tv_surprise;
      XTextView tvSurprise = ViewBindings.findChildViewById(rootView, id);
      if (tvSurprise == null) {
        break missingId;
      }

      id = ResourceIds.view_bg;
      // viewBg is a plain View, so a view of any type with this ID satisfies the check.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast requires a LibxConstraintLayout root.
      return new GalvavikLayoutSignItemBinding((LibxConstraintLayout) rootView, ivBg, ivCoin,
          tvCoin, tvDay, tvDay2, tvSurprise, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
