/*
 * Exposes the four child views of an inflated ConstraintLayout-rooted layout: one XTextView, one
 * XEditText and two LibxTextViews. Both inflate overloads end in bind, which resolves the children
 * in declaration order and builds the binding only when all four are present. If any lookup
 * returns null, the labeled block is left early and the remaining lookups are skipped. A layout
 * missing several views therefore reports only the first of them.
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
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView idNextStepMsiv;

  @NonNull
  public final XEditText idNicknameEt;

  @NonNull
  public final LibxTextView idSummaryTipsTv;

  @NonNull
  public final LibxTextView idSummaryTitleTv;

  private GalvavikFragmentNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView idNextStepMsiv, @NonNull XEditText idNicknameEt,
      @NonNull LibxTextView idSummaryTipsTv, @NonNull LibxTextView idSummaryTitleTv) {
    this.rootView = rootView;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idNicknameEt = idNicknameEt;
    this.idSummaryTipsTv = idSummaryTipsTv;
    this.idSummaryTitleTv = idSummaryTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply layout parameters without the view being
    // added. The addView call below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentNicknameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Order matters for the error message: idNextStepMsiv is checked first, so if both it and
      // idNicknameEt are absent, the exception names idNextStepMsiv.
      id = ResourceIds.idNextStepMsiv;
      XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.idNicknameEt;
      XEditText idNicknameEt = ViewBindings.findChildViewById(rootView, id);
      if (idNicknameEt == null) {
        break missingId;
      }

      id = ResourceIds.idSummaryTipsTv;
      LibxTextView idSummaryTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTipsTv == null) {
        break missingId;
      }

      id = ResourceIds.idSummaryTitleTv;
      LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitleTv == null) {
        break missingId;
      }

      return new GalvavikFragmentNicknameBinding((ConstraintLayout) rootView, idNextStepMsiv,
          idNicknameEt, idSummaryTipsTv, idSummaryTitleTv);
    }
    // Reachable only through a break, with id holding the ID of the failed lookup. getResourceName
    // itself throws if that ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
