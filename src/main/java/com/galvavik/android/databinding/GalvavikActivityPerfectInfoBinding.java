/*
 * Gives typed access to four child views of the galvavikActivityPerfectInfo layout plus its root.
 * inflate builds the view tree from that layout and hands the root to bind. bind looks each child
 * up by id in a fixed order, and either throws on the first one it cannot find or passes every
 * view to the private constructor. The resulting object only stores these references and hands
 * them out.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.NoScrollViewPager;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed references to the views of the galvavikActivityPerfectInfo layout. Every field is set once
 * in the constructor and is never null after a successful bind.
 */
public final class GalvavikActivityPerfectInfoBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  @NonNull
  public final LibxTextView idCommitButton;

  @NonNull
  public final LinearLayout llLineIndicator;

  @NonNull
  public final View viewCover;

  @NonNull
  public final NoScrollViewPager viewPager;

  private GalvavikActivityPerfectInfoBinding(@NonNull LibxFrameLayout rootView,
      @NonNull LibxTextView idCommitButton, @NonNull LinearLayout llLineIndicator,
      @NonNull View viewCover, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.idCommitButton = idCommitButton;
    this.llLineIndicator = llLineIndicator;
    this.viewCover = viewCover;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityPerfectInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If idCommitButton is found but llLineIndicator is not, the break leaves id equal to
    // ResourceIds.llLineIndicator. The exception then names that view, and the later lookups are
    // skipped.
    missingId: {
      id = ResourceIds.idCommitButton;
      LibxTextView idCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (idCommitButton == null) {
        break missingId;
      }

      id = ResourceIds.llLineIndicator;
      LinearLayout llLineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llLineIndicator == null) {
        break missingId;
      }

      id = ResourceIds.viewCover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Even with all four children found, this cast throws ClassCastException if rootView is not
      // a LibxFrameLayout.
      return new GalvavikActivityPerfectInfoBinding((LibxFrameLayout) rootView, idCommitButton,
          llLineIndicator, viewCover, viewPager);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the layout itself rather than
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(ResourceIds2.galvavikActivityPerfectInfo, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
