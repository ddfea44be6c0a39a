/*
 * Binds a layout whose XLinearLayout root contains two image views and a gradient-text view, and
 * exposes each child as a final field. Either inflate overload creates the views and passes the
 * root to bind. bind resolves the three children by id in a fixed order and throws, naming the
 * first absent id, or else constructs the binding.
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
import com.galvavik.android.views.XLinearLayout;
import com.widget.ui.view.GradientTextView;

public final class GalvavikLayoutItemSubTopicBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XImageView ivDeleteSubTopic;

  @NonNull
  public final XImageView ivTopic;

  @NonNull
  public final GradientTextView tvSubTopic;

  private GalvavikLayoutItemSubTopicBinding(@NonNull XLinearLayout rootView,
      @NonNull XImageView ivDeleteSubTopic, @NonNull XImageView ivTopic,
      @NonNull GradientTextView tvSubTopic) {
    this.rootView = rootView;
    this.ivDeleteSubTopic = ivDeleteSubTopic;
    this.ivTopic = ivTopic;
    this.tvSubTopic = tvSubTopic;
  }

  @Override
  @NonNull
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutItemSubTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the reported id. If both iv_topic and tv_sub_topic are missing, the
    // error names iv_topic because it is checked first.
    missingId: {
      id = ResourceIds.iv_delete_sub_topic;
      XImageView ivDeleteSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSubTopic == null) {
        break missingId;
      }

      id = ResourceIds.iv_topic;
      XImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = ResourceIds.tv_sub_topic;
      GradientTextView tvSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTopic == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be an XLinearLayout for the
      // cast to succeed.
      return new GalvavikLayoutItemSubTopicBinding((XLinearLayout) rootView, ivDeleteSubTopic,
          ivTopic, tvSubTopic);
    }
    // Turns the failing numeric id into its resource name for the exception text; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikLayoutItemSubTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutItemSubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. With attachToParent true, a
    // null parent fails at the addView call below.
    View root = inflater.inflate(LayoutIds.galvavik_layout_item_sub_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
