/*
 * Binds the fragment_chatting_panel_gif layout to typed fields for a no-data tip text and a
 * recycler view under a FrameLayout root. inflate builds the tree and passes it to bind, which
 * finds id_nodata_tips_tv and then id_recycler_view. bind throws, naming the first one missing, so
 * a returned instance has both fields set.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.textview.MicoTextView;

public final class FragmentChattingPanelGifBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoTextView idNodataTipsTv;

  @NonNull
  public final RecyclerView idRecyclerView;

  private FragmentChattingPanelGifBinding(@NonNull FrameLayout rootView,
      @NonNull MicoTextView idNodataTipsTv, @NonNull RecyclerView idRecyclerView) {
    this.rootView = rootView;
    this.idNodataTipsTv = idNodataTipsTv;
    this.idRecyclerView = idRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChattingPanelGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChattingPanelGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_chatting_panel_gif, parent, false);
    // Attaching requires a non-null parent; true with a null parent throws NullPointerException at
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChattingPanelGifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both children are missing the exception names this one.
      id = ResourceIds.id_nodata_tips_tv;
      MicoTextView idNodataTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (idNodataTipsTv == null) {
        break missingId;
      }

      id = ResourceIds.id_recycler_view;
      RecyclerView idRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentChattingPanelGifBinding((FrameLayout) rootView, idNodataTipsTv,
          idRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
