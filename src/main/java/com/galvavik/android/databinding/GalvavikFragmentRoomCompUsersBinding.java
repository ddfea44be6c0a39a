/*
 * Binds an inflated layout whose ConstraintLayout root holds two LinearLayouts, a
 * HorizontalScrollView and an XTextView. inflate creates the view unattached, optionally adds it
 * to parent, then calls bind. bind resolves the four children by id in order and builds the
 * instance only if all of them are present. A missing child ends the lookup and surfaces as a
 * NullPointerException naming that id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

public final class GalvavikFragmentRoomCompUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAvatars;

  @NonNull
  public final LinearLayout llNums;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final XTextView tvCount;

  private GalvavikFragmentRoomCompUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAvatars, @NonNull LinearLayout llNums,
      @NonNull HorizontalScrollView scrollView, @NonNull XTextView tvCount) {
    this.rootView = rootView;
    this.llAvatars = llAvatars;
    this.llNums = llNums;
    this.scrollView = scrollView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomCompUsersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomCompUsersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from parent's
    // layout params yet still return the root itself for bind.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_room_comp_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomCompUsersBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if ll_avatars and ll_nums are
      // both missing, only ll_avatars is reported.
      id = ResourceIds.ll_avatars;
      LinearLayout llAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAvatars == null) {
        break missingId;
      }

      id = ResourceIds.ll_nums;
      LinearLayout llNums = ViewBindings.findChildViewById(rootView, id);
      if (llNums == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      XTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new GalvavikFragmentRoomCompUsersBinding((ConstraintLayout) rootView, llAvatars, llNums,
          scrollView, tvCount);
    }
    // id still holds the last lookup attempted, which is the one that returned null, and
    // getResourceName turns it into the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
