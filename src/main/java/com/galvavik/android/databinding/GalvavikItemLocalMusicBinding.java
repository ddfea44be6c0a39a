/*
 * Binds a local music list item made of a ConstraintLayout root, an XImageView, a LibxImageView, a
 * RoundedClipFrameLayout and two XTextViews. Callers either inflate it, optionally into a parent,
 * or bind an existing view. In both routes bind resolves the five children by id once and stores
 * them in public final fields. It throws if any is missing, so no field is ever null afterward.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikItemLocalMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XImageView btnAdd;

  @NonNull
  public final LibxImageView ivCover;

  @NonNull
  public final RoundedClipFrameLayout rlCover;

  @NonNull
  public final XTextView tvMusicAuthor;

  @NonNull
  public final XTextView tvMusicName;

  private GalvavikItemLocalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView btnAdd, @NonNull LibxImageView ivCover,
      @NonNull RoundedClipFrameLayout rlCover, @NonNull XTextView tvMusicAuthor,
      @NonNull XTextView tvMusicName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivCover = ivCover;
    this.rlCover = rlCover;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_item_local_music, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLocalMusicBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: the first absent
    // one. For example, rl_cover is reported if both rl_cover and tv_music_name are missing.
    missingId: {
      id = ResourceIds.btn_add;
      XImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover;
      LibxImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.rl_cover;
      RoundedClipFrameLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = ResourceIds.tv_music_author;
      XTextView tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = ResourceIds.tv_music_name;
      XTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new GalvavikItemLocalMusicBinding((ConstraintLayout) rootView, btnAdd, ivCover, rlCover,
          tvMusicAuthor, tvMusicName);
    }
    // Reached only through a break. getResourceName gives the package-qualified name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
