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
import com.galvavik.android.views.XTextView;

/**
 * Binds a RelativeLayout-rooted tree that must contain one XTextView. The inflate overloads create
 * the tree, optionally add it to a parent, and pass it to bind. bind returns a binding holding
 * that child, or throws NullPointerException naming its id when the child is absent.
 */
public final class MdActivityImageBrowersFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XTextView idIndexTv;

  private MdActivityImageBrowersFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull XTextView idIndexTv) {
    this.rootView = rootView;
    this.idIndexTv = idIndexTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageBrowersFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageBrowersFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the tree's root. The manual addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.G0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageBrowersFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, a break here always means this one child is missing, and id already
    // names it.
    missingId: {
      id = ResourceIds.Yb;
      XTextView idIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (idIndexTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root type throws
      // ClassCastException here.
      return new MdActivityImageBrowersFeedBinding((RelativeLayout) rootView, idIndexTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
