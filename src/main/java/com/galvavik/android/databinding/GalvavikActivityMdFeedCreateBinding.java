/*
 * Binds a layout with a LibxFrameLayout root holding eight required descendants, one of which is
 * an included layout exposed as a nested binding rather than a raw view. inflate builds the tree
 * from ResourceIds2.activityMdFeedCreate and delegates to bind. bind resolves each id in field
 * order, hands the included view to GalvavikLayoutItemSubTopicBinding.bind, and either returns a
 * complete binding or throws naming the first absent id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.image.select.ui.ImageSelectView;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;
import com.widget.nice.common.MentionedEditText;
import com.widget.ui.view.AutoFitGridView;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class GalvavikActivityMdFeedCreateBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  @NonNull
  public final MentionedEditText etFeedContent;

  @NonNull
  public final AutoFitGridView gvFeedPhotos;

  @NonNull
  public final ImageSelectView imageSelectView;

  @NonNull
  public final LibxLinearLayout llContent;

  @NonNull
  public final LibxRecyclerView recyclerViewSubTopic;

  /**
   * Holds a binding object, not a view: bind finds the view at ResourceIds.tvChooseSubTopic and
   * wraps it, so its inner views are reached through this field.
   */
  @NonNull
  public final GalvavikLayoutItemSubTopicBinding tvChooseSubTopic;

  @NonNull
  public final XTextView tvPost;

  /**
   * Declared as plain View, so any view type at ResourceIds.viewCover satisfies the lookup.
   */
  @NonNull
  public final View viewCover;

  private GalvavikActivityMdFeedCreateBinding(@NonNull LibxFrameLayout rootView,
      @NonNull MentionedEditText etFeedContent, @NonNull AutoFitGridView gvFeedPhotos,
      @NonNull ImageSelectView imageSelectView, @NonNull LibxLinearLayout llContent,
      @NonNull LibxRecyclerView recyclerViewSubTopic,
      @NonNull GalvavikLayoutItemSubTopicBinding tvChooseSubTopic, @NonNull XTextView tvPost,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.etFeedContent = etFeedContent;
    this.gvFeedPhotos = gvFeedPhotos;
    this.imageSelectView = imageSelectView;
    this.llContent = llContent;
    this.recyclerViewSubTopic = recyclerViewSubTopic;
    this.tvChooseSubTopic = tvChooseSubTopic;
    this.tvPost = tvPost;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityMdFeedCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityMdFeedCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent; a given parent
    // only supplies layout params until the explicit addView below.
    View root = inflater.inflate(ResourceIds2.activityMdFeedCreate, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityMdFeedCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.etFeedContent;
      MentionedEditText etFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedContent == null) {
        break missingId;
      }

      id = ResourceIds.gvFeedPhotos;
      AutoFitGridView gvFeedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gvFeedPhotos == null) {
        break missingId;
      }

      id = ResourceIds.imageSelectView;
      ImageSelectView imageSelectView = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectView == null) {
        break missingId;
      }

      id = ResourceIds.llContent;
      LibxLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.recyclerViewSubTopic;
      LibxRecyclerView recyclerViewSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubTopic == null) {
        break missingId;
      }

      id = ResourceIds.tvChooseSubTopic;
      // Looked up as a plain View because its children are resolved by the nested binding's own
      // bind, not here.
      View tvChooseSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSubTopic == null) {
        break missingId;
      }
      // Runs before tvPost and viewCover are checked, so an exception thrown by the nested bind
      // propagates out of this method ahead of any missing-id report for those two.
      GalvavikLayoutItemSubTopicBinding binding_tvChooseSubTopic = GalvavikLayoutItemSubTopicBinding.bind(tvChooseSubTopic);

      id = ResourceIds.tvPost;
      XTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = ResourceIds.viewCover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast to LibxFrameLayout happens only after every child is found; a root of another
      // type throws ClassCastException here.
      return new GalvavikActivityMdFeedCreateBinding((LibxFrameLayout) rootView, etFeedContent,
          gvFeedPhotos, imageSelectView, llContent, recyclerViewSubTopic, binding_tvChooseSubTopic,
          tvPost, viewCover);
    }
    // id holds whichever lookup failed, since each step assigns it before searching; its resource
    // name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
