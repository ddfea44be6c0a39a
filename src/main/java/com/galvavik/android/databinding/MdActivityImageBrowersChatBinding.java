package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

/**
 * Binds a RelativeLayout-rooted tree with two required descendants, an XImageView and an
 * XTextView. The inflate overloads inflate and optionally attach the tree, then call bind. bind
 * checks both children in order and either returns a binding holding them, or throws
 * NullPointerException naming the first missing id.
 */
public final class MdActivityImageBrowersChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XImageView idDownloadIv;

  @NonNull
  public final XTextView idIndexTv;

  private MdActivityImageBrowersChatBinding(@NonNull RelativeLayout rootView,
      @NonNull XImageView idDownloadIv, @NonNull XTextView idIndexTv) {
    this.rootView = rootView;
    this.idDownloadIv = idDownloadIv;
    this.idIndexTv = idIndexTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageBrowersChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageBrowersChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root itself. Attaching is done by addView
    // afterwards, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(ResourceIds2.F0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageBrowersChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The image view is checked first, so if both children are absent the error names its id, not
    // the text view's.
    missingId: {
      id = ResourceIds.Ya;
      XImageView idDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (idDownloadIv == null) {
        break missingId;
      }

      id = ResourceIds.Yb;
      XTextView idIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (idIndexTv == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new MdActivityImageBrowersChatBinding((RelativeLayout) rootView, idDownloadIv,
          idIndexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
