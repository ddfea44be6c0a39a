/*
 * Binds the fragment_chatting_panel_photo layout, whose root is a MultiStatusLayout, to typed
 * fields for the selected-photo list, the send button and the send text. inflate builds the tree
 * and passes it to bind. bind resolves the three children in that order and either returns an
 * instance with all of them set or throws with the resource name of the first one it could not
 * find.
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
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.multiple.MultiStatusLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class FragmentChattingPanelPhotoBinding implements ViewBinding {
  @NonNull
  private final MultiStatusLayout rootView;

  @NonNull
  public final LibxRecyclerView idPhotoSelectedRv;

  @NonNull
  public final XImageView idPhotoSendBtn;

  @NonNull
  public final GradientTextView idPhotoSendText;

  private FragmentChattingPanelPhotoBinding(@NonNull MultiStatusLayout rootView,
      @NonNull LibxRecyclerView idPhotoSelectedRv, @NonNull XImageView idPhotoSendBtn,
      @NonNull GradientTextView idPhotoSendText) {
    this.rootView = rootView;
    this.idPhotoSelectedRv = idPhotoSelectedRv;
    this.idPhotoSendBtn = idPhotoSendBtn;
    this.idPhotoSendText = idPhotoSendText;
  }

  @Override
  @NonNull
  public MultiStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChattingPanelPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChattingPanelPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout root rather than the parent. The
    // addView below attaches it only when asked.
    View root = inflater.inflate(LayoutIds.fragment_chatting_panel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChattingPanelPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing child's ID. For example, if id_photo_selected_rv and
    // id_photo_send_btn resolve but id_photo_send_text does not, the message names
    // id_photo_send_text.
    missingId: {
      id = ResourceIds.id_photo_selected_rv;
      LibxRecyclerView idPhotoSelectedRv = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectedRv == null) {
        break missingId;
      }

      id = ResourceIds.id_photo_send_btn;
      XImageView idPhotoSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSendBtn == null) {
        break missingId;
      }

      id = ResourceIds.id_photo_send_text;
      GradientTextView idPhotoSendText = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSendText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MultiStatusLayout.
      return new FragmentChattingPanelPhotoBinding((MultiStatusLayout) rootView, idPhotoSelectedRv,
          idPhotoSendBtn, idPhotoSendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
