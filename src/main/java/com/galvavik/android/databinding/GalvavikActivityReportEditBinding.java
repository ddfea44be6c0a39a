/*
 * Binds the views of one inflated layout to typed fields, so callers reach six required child
 * views without doing their own lookups. Callers enter through either inflate overload, which
 * inflates the layout resource and hands its root to bind, or they call bind directly on a root
 * view inflated elsewhere. bind checks each required id in a fixed order. It either builds an
 * instance holding all six views or throws naming the first id it could not find. Instances hold
 * only view references and keep no other state.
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
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.AutoFitGridView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikActivityReportEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given root to LinearLayout only after all lookups
   * succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTextView button;

  @NonNull
  public final AutoFitGridView gvFeedPhotos;

  @NonNull
  public final XEditText idEt;

  @NonNull
  public final LibxTextView idEtNum;

  @NonNull
  public final LibxTextView idTitleTv;

  @NonNull
  public final LibxTextView tvUploadTips;

  /**
   * Private so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private GalvavikActivityReportEditBinding(@NonNull LinearLayout rootView,
      @NonNull XTextView button, @NonNull AutoFitGridView gvFeedPhotos, @NonNull XEditText idEt,
      @NonNull LibxTextView idEtNum, @NonNull LibxTextView idTitleTv,
      @NonNull LibxTextView tvUploadTips) {
    this.rootView = rootView;
    this.button = button;
    this.gvFeedPhotos = gvFeedPhotos;
    this.idEt = idEt;
    this.idEtNum = idEtNum;
    this.idTitleTv = idTitleTv;
    this.tvUploadTips = tvUploadTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityReportEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityReportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attaching is never left to the inflater; it happens below.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_report_edit, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityReportEditBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.button;
      // findChildViewById searches below rootView, so the root itself never matches one of these
      // ids.
      XTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.gv_feed_photos;
      AutoFitGridView gvFeedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gvFeedPhotos == null) {
        break missingId;
      }

      id = ResourceIds.id_et;
      XEditText idEt = ViewBindings.findChildViewById(rootView, id);
      if (idEt == null) {
        break missingId;
      }

      id = ResourceIds.id_et_num;
      LibxTextView idEtNum = ViewBindings.findChildViewById(rootView, id);
      if (idEtNum == null) {
        break missingId;
      }

      id = ResourceIds.id_title_tv;
      LibxTextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      id = ResourceIds.tv_upload_tips;
      LibxTextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTips == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast assumes the layout root is a
      // LinearLayout.
      return new GalvavikActivityReportEditBinding((LinearLayout) rootView, button, gvFeedPhotos,
          idEt, idEtNum, idTitleTv, tvUploadTips);
    }
    // Reached only via a break, so id still holds the first lookup that failed. For example, if
    // id_et and tv_upload_tips are both absent, only id_et is reported because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
