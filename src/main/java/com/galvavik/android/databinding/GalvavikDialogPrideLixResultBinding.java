/*
 * Wraps the inflated galvavik_dialog_lucky_moment_result layout together with the bindings of its
 * two included children. bind casts the root, finds each included view by id, binds it with that
 * child binding's own bind method, and assembles the result. Both inflate overloads end in bind,
 * so any failure there surfaces from inflate as well.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

/**
 * Binds galvavik_dialog_lucky_moment_result, whose two children are included layouts wrapped in
 * their own bindings.
 */
public final class GalvavikDialogPrideLixResultBinding implements ViewBinding
{
  @NonNull private final ConstraintLayout rootView;
  /**
   * Not found by id: bind fills it with the root itself, so it is the same view as rootView.
   */
  @NonNull public final ConstraintLayout clContent;
  @NonNull public final GalvavikLayoutPrideLixCalculatingCardBinding viewCalculating;
  @NonNull public final GalvavikLayoutPrideLixResultCardBinding viewResult;
  private GalvavikDialogPrideLixResultBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clContent,
      @NonNull final GalvavikLayoutPrideLixCalculatingCardBinding viewCalculating,
      @NonNull final GalvavikLayoutPrideLixResultCardBinding viewResult) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.viewCalculating = viewCalculating;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogPrideLixResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.galvavik_dialog_lucky_moment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogPrideLixResultBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogPrideLixResultBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      final ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = ResourceIds.view_calculating;
      final View viewCalculating = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculating == null) {
        break missingId;
      }

      // The nested bind runs before view_result is looked up, so anything it throws comes before
      // that check.
      final GalvavikLayoutPrideLixCalculatingCardBinding viewCalculatingBinding = GalvavikLayoutPrideLixCalculatingCardBinding.bind(viewCalculating);

      id = ResourceIds.view_result;
      final View viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      final GalvavikLayoutPrideLixResultCardBinding viewResultBinding = GalvavikLayoutPrideLixResultCardBinding.bind(viewResult);

      // clContent is passed twice, which makes rootView and clContent one object.
      return new GalvavikDialogPrideLixResultBinding(clContent, clContent,
          viewCalculatingBinding, viewResultBinding);
    }
    // For example, with view_result absent, id is ResourceIds.view_result here, and the
    // calculating card has already been bound.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
