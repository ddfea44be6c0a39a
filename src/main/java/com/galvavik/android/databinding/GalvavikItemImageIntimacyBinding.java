/*
 * Binds the image intimacy item layout, whose LinearLayout root is exposed twice: as the private
 * rootLayout behind getRoot() and as the public rootView field. bind looks up the intimacy image,
 * the line image and the rules text by id, and throws for the first one that is absent. It also
 * casts the root to fill both root references.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XSimpleDrawView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * getRoot() and the public rootView field return the same LinearLayout. The private root uses
 * another name because the public field already has rootView.
 */
public final class GalvavikItemImageIntimacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final XSimpleDrawView ivIntimacy;

  @NonNull
  public final XImageView ivLine;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LibxTextView tvIntimacyRules;

  private GalvavikItemImageIntimacyBinding(@NonNull LinearLayout rootLayout,
      @NonNull XSimpleDrawView ivIntimacy, @NonNull XImageView ivLine,
      @NonNull LinearLayout rootView, @NonNull LibxTextView tvIntimacyRules) {
    this.rootLayout = rootLayout;
    this.ivIntimacy = ivIntimacy;
    this.ivLine = ivLine;
    this.rootView = rootView;
    this.tvIntimacyRules = tvIntimacyRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootLayout, the same object as the public rootView field.
    return rootLayout;
  }

  @NonNull
  public static GalvavikItemImageIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemImageIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached by hand below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_image_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemImageIntimacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.iv_intimacy;
      XSimpleDrawView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = ResourceIds.iv_line;
      XImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // The root supplies the rootView field, so it is cast instead of looked up. The trailing
      // underscore keeps it apart from the parameter of the same name. A root that is not a
      // LinearLayout throws ClassCastException here, before tv_intimacy_rules is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ResourceIds.tv_intimacy_rules;
      LibxTextView tvIntimacyRules = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyRules == null) {
        break missingId;
      }

      // The root is cast twice, once for each root field; both casts yield the same object.
      return new GalvavikItemImageIntimacyBinding((LinearLayout) rootView, ivIntimacy, ivLine,
          rootView_, tvIntimacyRules);
    }
    // id still holds the value from the failed step, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
