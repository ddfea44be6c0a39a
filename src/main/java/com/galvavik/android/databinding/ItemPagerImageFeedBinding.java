/*
 * Binds the feed image pager item to a frame layout plus a photo view, a default image view and a
 * loading progress bar, all under an image browser root layout. Both inflate overloads end in
 * bind. bind checks the frame layout first and then the three image-related views, constructing
 * the holder only when all four lookups succeed. A missing child stops the lookups and raises an
 * exception carrying that child's resource name, so a layout that drops or renames one of these
 * ids fails at bind time.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.image.browser.utils.ImageBrowserRootLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.photodraweeview.PhotoDraweeView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemPagerImageFeedBinding implements ViewBinding {

  /**
   * Cast from the inflated root in bind; if the layout's top element is not this type, the cast
   * throws before any field is assigned.
   */
  @NonNull
  private final ImageBrowserRootLayout rootView;

  @NonNull
  public final FrameLayout idFeedLikesView;

  @NonNull
  public final PhotoDraweeView itemImagePagerIv;

  @NonNull
  public final LibxFrescoImageView itemImagePagerIvDefault;

  @NonNull
  public final ProgressBar itemImagePagerLoading;

  private ItemPagerImageFeedBinding(@NonNull ImageBrowserRootLayout rootView,
      @NonNull FrameLayout idFeedLikesView, @NonNull PhotoDraweeView itemImagePagerIv,
      @NonNull LibxFrescoImageView itemImagePagerIvDefault,
      @NonNull ProgressBar itemImagePagerLoading) {
    this.rootView = rootView;
    this.idFeedLikesView = idFeedLikesView;
    this.itemImagePagerIv = itemImagePagerIv;
    this.itemImagePagerIvDefault = itemImagePagerIvDefault;
    this.itemImagePagerLoading = itemImagePagerLoading;
  }

  @Override
  @NonNull
  public ImageBrowserRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to get layout params and attaches only via addView. Parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.LayoutItemPagerImageFeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break carries the id of the view that returned
    // null. For example, if the frame layout is found but the photo view is not, id is
    // ResourceIds.itemImagePagerIv and the default image and loading lookups never run.
    missingId: {
      id = ResourceIds.idFeedLikesView;
      FrameLayout idFeedLikesView = ViewBindings.findChildViewById(rootView, id);
      if (idFeedLikesView == null) {
        break missingId;
      }

      id = ResourceIds.itemImagePagerIv;
      PhotoDraweeView itemImagePagerIv = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePagerIv == null) {
        break missingId;
      }

      id = ResourceIds.itemImagePagerIvDefault;
      LibxFrescoImageView itemImagePagerIvDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePagerIvDefault == null) {
        break missingId;
      }

      id = ResourceIds.itemImagePagerLoading;
      ProgressBar itemImagePagerLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePagerLoading == null) {
        break missingId;
      }

      return new ItemPagerImageFeedBinding((ImageBrowserRootLayout) rootView, idFeedLikesView,
          itemImagePagerIv, itemImagePagerIvDefault, itemImagePagerLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
