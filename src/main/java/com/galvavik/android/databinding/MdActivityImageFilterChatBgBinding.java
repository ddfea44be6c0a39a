/*
 * Binds layout md_activity_image_filter_chat_bg, whose root is a FrameLayout holding a
 * ChatBGCoverView and a ChatCropView. inflate builds the tree and bind resolves the two ids in
 * order: first the cover, then the crop view. Both must be present, or bind throws
 * NullPointerException naming the missing one. A built instance keeps these three views in final
 * fields.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.image.select.utils.ChatBGCoverView;
import com.base.image.select.utils.ChatCropView;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;

public final class MdActivityImageFilterChatBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatBGCoverView idImageFilterCover;

  @NonNull
  public final ChatCropView idImageFilterCropview;

  /**
   * Reached only from bind, which has already checked that both child views are non-null.
   */
  private MdActivityImageFilterChatBgBinding(@NonNull FrameLayout rootView,
      @NonNull ChatBGCoverView idImageFilterCover,
      @NonNull ChatCropView idImageFilterCropview) {
    this.rootView = rootView;
    this.idImageFilterCover = idImageFilterCover;
    this.idImageFilterCropview = idImageFilterCropview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageFilterChatBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageFilterChatBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that inflate returns the layout's FrameLayout root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(ResourceLayouts.md_activity_image_filter_chat_bg, parent, false);
    // A true attachToParent with a null parent cannot work, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageFilterChatBgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_image_filter_cover;
      ChatBGCoverView idImageFilterCover = ViewBindings.findChildViewById(rootView, id);
      if (idImageFilterCover == null) {
        break missingId;
      }

      id = ResourceIds.id_image_filter_cropview;
      ChatCropView idImageFilterCropview = ViewBindings.findChildViewById(rootView, id);
      if (idImageFilterCropview == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, not the LinearLayout used by the other
      // image filter bindings.
      return new MdActivityImageFilterChatBgBinding((FrameLayout) rootView, idImageFilterCover,
          idImageFilterCropview);
    }
    // If id_image_filter_cover is missing, the crop view is never looked up, and only the cover's
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
