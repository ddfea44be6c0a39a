/*
 * Binds a LibxLinearLayout root and its three required children, a MicoTextView, an XImageView and
 * an XTextView, so callers reach them as fields. inflate builds the tree from the no-permission
 * panel layout and passes it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one absent, so an instance exists only with all three
 * present.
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
import com.widget.ui.textview.MicoTextView;

import libx.android.design.core.featuring.LibxLinearLayout;

public final class LayoutChattingPanelNoPermissionBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final MicoTextView idPermissionDescTv;

  @NonNull
  public final XImageView idPermissionIconIv;

  @NonNull
  public final XTextView idPermissionSetupBtn;

  /**
   * Private, and called only from bind once all three lookups succeed.
   */
  private LayoutChattingPanelNoPermissionBinding(@NonNull LibxLinearLayout rootView,
      @NonNull MicoTextView idPermissionDescTv, @NonNull XImageView idPermissionIconIv,
      @NonNull XTextView idPermissionSetupBtn) {
    this.rootView = rootView;
    this.idPermissionDescTv = idPermissionDescTv;
    this.idPermissionIconIv = idPermissionIconIv;
    this.idPermissionSetupBtn = idPermissionSetupBtn;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattingPanelNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattingPanelNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the panel root rather than parent;
    // parent only shapes the root's layout params.
    View root = inflater.inflate(LayoutIds.layout_chatting_panel_no_permission, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChattingPanelNoPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run description, icon, then button. If both the icon and the button were absent,
      // the message would name id_permission_icon_iv.
      id = ResourceIds.id_permission_desc_tv;
      MicoTextView idPermissionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (idPermissionDescTv == null) {
        break missingId;
      }

      id = ResourceIds.id_permission_icon_iv;
      XImageView idPermissionIconIv = ViewBindings.findChildViewById(rootView, id);
      if (idPermissionIconIv == null) {
        break missingId;
      }

      id = ResourceIds.id_permission_setup_btn;
      XTextView idPermissionSetupBtn = ViewBindings.findChildViewById(rootView, id);
      if (idPermissionSetupBtn == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of another type passes the
      // lookups and then fails here with a ClassCastException.
      return new LayoutChattingPanelNoPermissionBinding((LibxLinearLayout) rootView,
          idPermissionDescTv, idPermissionIconIv, idPermissionSetupBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
