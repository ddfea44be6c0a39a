/*
 * Holds the views of the photo-panel video item under a FrameLayout root: a LibxFrameLayout
 * container, a LibxFrescoImageView, an XImageView and a MicoTextView. bind looks up the four
 * children in order and fails fast on the first missing id. The inflate overloads inflate the
 * layout resource and delegate to bind, optionally adding the root to a parent first.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.widget.ui.textview.MicoTextView;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutChattingPhotopanelVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LibxFrameLayout idPhotoContainerRfl;

    @NonNull
    public final LibxFrescoImageView idPhotoIv;

    @NonNull
    public final XImageView idPhotoSelectedIndexTv;

    @NonNull
    public final MicoTextView idVideoTimeTv;

    private ItemLayoutChattingPhotopanelVideoBinding(@NonNull FrameLayout rootView,
                                                     @NonNull LibxFrameLayout idPhotoContainerRfl, @NonNull LibxFrescoImageView idPhotoIv,
                                                     @NonNull XImageView idPhotoSelectedIndexTv, @NonNull MicoTextView idVideoTimeTv) {
        this.rootView = rootView;
        this.idPhotoContainerRfl = idPhotoContainerRfl;
        this.idPhotoIv = idPhotoIv;
        this.idPhotoSelectedIndexTv = idPhotoSelectedIndexTv;
        this.idVideoTimeTv = idVideoTimeTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutChattingPhotopanelVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutChattingPhotopanelVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the root becomes a child of parent only through the addView call
        // below, and bind works the same whether or not the view was attached.
        View root = inflater.inflate(ResourceIds2.item_layout_chatting_photopanel_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutChattingPhotopanelVideoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run container, image, selected-index view, then time label. Because id is
        // overwritten before each one, a missing time label leaves id at
        // ResourceIds.id_video_time_tv even though the three earlier views were found.
        missingId: {
            id = ResourceIds.id_photo_container_rfl;
            LibxFrameLayout idPhotoContainerRfl = ViewBindings.findChildViewById(rootView, id);
            if (idPhotoContainerRfl == null) {
                break missingId;
            }

            id = ResourceIds.id_photo_iv;
            LibxFrescoImageView idPhotoIv = ViewBindings.findChildViewById(rootView, id);
            if (idPhotoIv == null) {
                break missingId;
            }

            id = ResourceIds.id_photo_selected_index_tv;
            XImageView idPhotoSelectedIndexTv = ViewBindings.findChildViewById(rootView, id);
            if (idPhotoSelectedIndexTv == null) {
                break missingId;
            }

            id = ResourceIds.id_video_time_tv;
            MicoTextView idVideoTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (idVideoTimeTv == null) {
                break missingId;
            }

            // The root cast happens only after all four children are found, so a root of the wrong
            // type surfaces as a ClassCastException here rather than as the missing-view message.
            return new ItemLayoutChattingPhotopanelVideoBinding((FrameLayout) rootView,
                    idPhotoContainerRfl, idPhotoIv, idPhotoSelectedIndexTv, idVideoTimeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
