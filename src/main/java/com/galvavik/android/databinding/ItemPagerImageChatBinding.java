/*
 * Binds the chat image pager item, whose root is an image browser root layout, to a zoomable photo
 * view, a default image view and a loading progress bar. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the three children in that order and throws on the
 * first one it cannot find. The fields are final and set once, so an instance stays tied to one
 * inflated view tree.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemPagerImageChatBinding implements ViewBinding {

  /**
   * getRoot returns this with its concrete type, so callers get the image browser root layout
   * without casting.
   */
  @NonNull
  private final ImageBrowserRootLayout rootView;

  @NonNull
  public final PhotoDraweeView itemImagePagerIv;

  @NonNull
  public final LibxFrescoImageView itemImagePagerIvDefault;

  @NonNull
  public final ProgressBar itemImagePagerLoading;

  private ItemPagerImageChatBinding(@NonNull ImageBrowserRootLayout rootView,
      @NonNull PhotoDraweeView itemImagePagerIv,
      @NonNull LibxFrescoImageView itemImagePagerIvDefault,
      @NonNull ProgressBar itemImagePagerLoading) {
    this.rootView = rootView;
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
  public static ItemPagerImageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows the parent's layout params. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(LayoutIds.LayoutItemPagerImageChat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageChatBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and leaves id set to the failed lookup, which
    // the code after the block reports.
    missingId: {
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

      return new ItemPagerImageChatBinding((ImageBrowserRootLayout) rootView, itemImagePagerIv,
          itemImagePagerIvDefault, itemImagePagerLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
