/*
 * Binds a FrameLayout-rooted layout containing one DanmuView. bind requires the danmu_view child
 * and then stores the cast root twice, once privately for getRoot and once in the public rootView
 * field.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.joineffect.widget.danmu.DanmuView;

public final class GalvavikFragmentRoomDanmuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final DanmuView danmuView;

  @NonNull
  public final FrameLayout rootView;

  private GalvavikFragmentRoomDanmuBinding(@NonNull FrameLayout rootView_,
      @NonNull DanmuView danmuView, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.danmuView = danmuView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikFragmentRoomDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_room_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomDanmuBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ResourceIds.danmu_view;
      DanmuView danmuView = ViewBindings.findChildViewById(rootView, id);
      if (danmuView == null) {
        break missingId;
      }

      // The root serves both as the binding root and as a bound view of its own; both constructor
      // arguments are this one cast object, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new GalvavikFragmentRoomDanmuBinding((FrameLayout) rootView, danmuView, rootView_);
    }
    // Only danmu_view can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
