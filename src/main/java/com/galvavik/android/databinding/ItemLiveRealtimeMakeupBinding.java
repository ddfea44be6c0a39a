/*
 * Binds the realtime makeup item, a RelativeLayout root with a download ImageView, a
 * LibxFrescoImageView and a ProgressBar. inflate produces the view, and bind resolves the three
 * children in the order download, image, progress. bind throws a NullPointerException naming the
 * first absent id; if all three are found, it casts the root and returns the filled binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLiveRealtimeMakeupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView download;

    @NonNull
    public final LibxFrescoImageView image;

    @NonNull
    public final ProgressBar progress;

    private ItemLiveRealtimeMakeupBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView download, @NonNull LibxFrescoImageView image,
                                          @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.download = download;
        this.image = image;
        this.progress = progress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveRealtimeMakeupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent for layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRealtimeMakeupBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.item_live_realtime_makeup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveRealtimeMakeupBinding bind(@NonNull View rootView) {
        int id;
        // If download and image are found but progress is not, id ends as ResourceIds.progress.
        // The message then reads "Missing required view with ID: " followed by that resource's
        // name.
        missingId: {
            id = ResourceIds.download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = ResourceIds.image;
            LibxFrescoImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            return new ItemLiveRealtimeMakeupBinding((RelativeLayout) rootView, download, image,
                    progress);
        }
        // getResourceName resolves the id against the root's own Resources, giving a
        // package-qualified name in the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
