/*
 * Binds the language settings layout. inflate builds the view tree and hands its root to bind,
 * which looks up the commit button and then the recycler view by id. The binding is built only
 * when both are present. A missing id is reported by name in a NullPointerException, and the root
 * must be a LinearLayout for the final cast.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikActivitySettingsLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTextView idCommitButton;

  @NonNull
  public final RecyclerView mRecyclerView;

  private GalvavikActivitySettingsLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTextView idCommitButton, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.idCommitButton = idCommitButton;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivitySettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivitySettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. With
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivitySettingsLanguageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.id_commit_button;
      LibxTextView idCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (idCommitButton == null) {
        break missingId;
      }

      id = ResourceIds.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      return new GalvavikActivitySettingsLanguageBinding((LinearLayout) rootView, idCommitButton,
          mRecyclerView);
    }
    // If only the recycler view is missing, the commit button was found first, the break happens
    // at the second check, and the message names m_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
