/*
 * Binds an XLinearLayout-rooted layout holding an XImageView found by ResourceIds.id_iv_gender and
 * an XTextView found by ResourceIds.id_tv_age. inflate inflates without attaching, adds the root
 * to the parent on request, and calls bind. bind returns the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

public final class GalvavikLantaRenMsgViewGenderBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XImageView idIvGalvavikGender;

  /**
   * The root itself, the same object getRoot returns; bind fills it by casting rather than by
   * lookup.
   */
  @NonNull
  public final XLinearLayout idRoot;

  @NonNull
  public final XTextView idTvGalvavikAge;

  private GalvavikLantaRenMsgViewGenderBinding(@NonNull XLinearLayout rootView,
      @NonNull XImageView idIvGalvavikGender, @NonNull XLinearLayout idRoot,
      @NonNull XTextView idTvGalvavikAge) {
    this.rootView = rootView;
    this.idIvGalvavikGender = idIvGalvavikGender;
    this.idRoot = idRoot;
    this.idTvGalvavikAge = idTvGalvavikAge;
  }

  @Override
  @NonNull
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLantaRenMsgViewGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLantaRenMsgViewGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.voice_room_msg_view_gender, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLantaRenMsgViewGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id_iv_gender;
      // The field idIvGalvavikGender is filled from ResourceIds.id_iv_gender, and idTvGalvavikAge
      // below from ResourceIds.id_tv_age.
      XImageView idIvGalvavikGender = ViewBindings.findChildViewById(rootView, id);
      if (idIvGalvavikGender == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A missing gender view is reported first, but a
      // root that is not an XLinearLayout raises ClassCastException before the age view is
      // checked.
      XLinearLayout idRoot_ = (XLinearLayout) rootView;

      id = ResourceIds.id_tv_age;
      XTextView idTvGalvavikAge = ViewBindings.findChildViewById(rootView, id);
      if (idTvGalvavikAge == null) {
        break missingId;
      }

      // rootView is cast again here, so the first and third arguments are the same instance.
      return new GalvavikLantaRenMsgViewGenderBinding((XLinearLayout) rootView, idIvGalvavikGender,
          idRoot_, idTvGalvavikAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
