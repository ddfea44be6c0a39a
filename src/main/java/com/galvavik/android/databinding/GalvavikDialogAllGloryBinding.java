/*
 * Gives typed access to a dialog whose LinearLayout root contains a title text, a second
 * LinearLayout and an RtlViewPager. The inflate overloads inflate the layout and delegate to bind.
 * bind finds the three children by id in the order tab layout, title, pager, and throws a
 * NullPointerException naming the first one that is absent.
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

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogAllGloryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final RtlViewPager viewPager;

  private GalvavikDialogAllGloryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabLayout, @NonNull LibxTextView tvTitle,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogAllGloryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogAllGloryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens on the next line and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_all_glory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogAllGloryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast; that cast type is also what getRoot
      // returns.
      return new GalvavikDialogAllGloryBinding((LinearLayout) rootView, tabLayout, tvTitle,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
