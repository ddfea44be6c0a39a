/*
 * Binds R.layout.som_header_custom_pretty_id, a ConstraintLayout root with seventeen required
 * children. They include four image views, two LinearLayouts, two VelbeRioView instances and text
 * views of three types. inflate creates the tree and passes its root to bind. bind resolves each
 * id in order and calls the private constructor with all of them, so every field of a binding is
 * non-null. The first id that cannot be found ends binding with a NullPointerException naming it.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.velberio.VelbeRioView;
import com.galvavik.android.widget.UserNameGradientTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * A view binding class for the layout file {@code som_header_custom_pretty_id.xml}.
 */
public final class GalvavikHeaderCustomVelbeRioBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind supplies the layout root, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivBackgroundCustom;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final XImageView ivCopy;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final LinearLayout llMineVelbeRio;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Two VelbeRioView fields exist, velbeRioCustom and viewVelbeRio; they come from different ids
   * and are distinct views.
   */
  @NonNull
  public final VelbeRioView velbeRioCustom;

  @NonNull
  public final GradientTextView tvCoins;

  @NonNull
  public final LibxTextView tvCustomContent1;

  @NonNull
  public final LibxTextView tvCustomContent2;

  @NonNull
  public final LibxTextView tvCustomTips;

  @NonNull
  public final LibxTextView tvCustomTitle;

  @NonNull
  public final LibxTextView tvGoCustom;

  @NonNull
  public final UserNameGradientTextView tvName;

  @NonNull
  public final LibxTextView tvNoPrettyAccount;

  @NonNull
  public final LibxTextView tvVelbeRioTime;

  @NonNull
  public final VelbeRioView viewVelbeRio;

  /**
   * Arguments are stored one-to-one into the fields of the same name. velbeRioCustom and
   * viewVelbeRio share a type, and so do the many LibxTextView parameters. Swapping two of them at
   * the call in bind would still compile and would bind the wrong view to a field.
   */
  private GalvavikHeaderCustomVelbeRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivBackgroundCustom, @NonNull ImageView ivCoins,
      @NonNull XImageView ivCopy, @NonNull AvatarImageView ivHead,
      @NonNull LinearLayout llMineVelbeRio, @NonNull LinearLayout llTop,
      @NonNull VelbeRioView velbeRioCustom, @NonNull GradientTextView tvCoins,
      @NonNull LibxTextView tvCustomContent1, @NonNull LibxTextView tvCustomContent2,
      @NonNull LibxTextView tvCustomTips, @NonNull LibxTextView tvCustomTitle,
      @NonNull LibxTextView tvGoCustom, @NonNull UserNameGradientTextView tvName,
      @NonNull LibxTextView tvNoPrettyAccount, @NonNull LibxTextView tvVelbeRioTime,
      @NonNull VelbeRioView viewVelbeRio) {
    this.rootView = rootView;
    this.ivBackgroundCustom = ivBackgroundCustom;
    this.ivCoins = ivCoins;
    this.ivCopy = ivCopy;
    this.ivHead = ivHead;
    this.llMineVelbeRio = llMineVelbeRio;
    this.llTop = llTop;
    this.velbeRioCustom = velbeRioCustom;
    this.tvCoins = tvCoins;
    this.tvCustomContent1 = tvCustomContent1;
    this.tvCustomContent2 = tvCustomContent2;
    this.tvCustomTips = tvCustomTips;
    this.tvCustomTitle = tvCustomTitle;
    this.tvGoCustom = tvGoCustom;
    this.tvName = tvName;
    this.tvNoPrettyAccount = tvNoPrettyAccount;
    this.tvVelbeRioTime = tvVelbeRioTime;
    this.viewVelbeRio = viewVelbeRio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikHeaderCustomVelbeRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHeaderCustomVelbeRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true
    // the root is added afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.som_header_custom_pretty_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHeaderCustomVelbeRioBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so after any break id names the view that was
    // missing. Views later in the order are not searched.
    missingId: {
      id = R.id.ivBackgroundCustom;
      LibxFrescoImageView ivBackgroundCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundCustom == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      XImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llMineVelbeRio;
      LinearLayout llMineVelbeRio = ViewBindings.findChildViewById(rootView, id);
      if (llMineVelbeRio == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Field name and id differ here. The view under pretty_id_custom becomes velbeRioCustom, so
      // searching layouts for the field name will not find this view.
      id = R.id.pretty_id_custom;
      VelbeRioView velbeRioCustom = ViewBindings.findChildViewById(rootView, id);
      if (velbeRioCustom == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      // GradientTextView comes from a separate widget package, unlike the LibxTextView fields. A
      // layout view of another class under tvCoins fails with ClassCastException.
      GradientTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCustomContent1;
      LibxTextView tvCustomContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent1 == null) {
        break missingId;
      }

      id = R.id.tvCustomContent2;
      LibxTextView tvCustomContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent2 == null) {
        break missingId;
      }

      id = R.id.tvCustomTips;
      LibxTextView tvCustomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTips == null) {
        break missingId;
      }

      id = R.id.tvCustomTitle;
      LibxTextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = R.id.tvGoCustom;
      LibxTextView tvGoCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCustom == null) {
        break missingId;
      }

      // Here tv_name must be a UserNameGradientTextView, while other bindings in this package use
      // different types for tv_name. Each lookup searches only its own layout's tree, so the types
      // need not agree.
      id = R.id.tv_name;
      UserNameGradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoPrettyAccount;
      LibxTextView tvNoPrettyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPrettyAccount == null) {
        break missingId;
      }

      id = R.id.tvVelbeRioTime;
      LibxTextView tvVelbeRioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVelbeRioTime == null) {
        break missingId;
      }

      id = R.id.viewVelbeRio;
      VelbeRioView viewVelbeRio = ViewBindings.findChildViewById(rootView, id);
      if (viewVelbeRio == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed. A missing child is therefore
      // reported before a wrong root type.
      return new GalvavikHeaderCustomVelbeRioBinding((ConstraintLayout) rootView,
          ivBackgroundCustom, ivCoins, ivCopy, ivHead, llMineVelbeRio, llTop, velbeRioCustom,
          tvCoins, tvCustomContent1, tvCustomContent2, tvCustomTips, tvCustomTitle, tvGoCustom,
          tvName, tvNoPrettyAccount, tvVelbeRioTime, viewVelbeRio);
    }
    // Reached only through a break. getResourceName expands the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
