/*
 * Wraps the global room broadcast layout: inflate builds the tree from its resource and may add it
 * to a parent, and bind checks for the one required GlobalBroadView child. Only when that child is
 * found does bind cast the root to FrameLayout and build the binding; otherwise it throws a
 * NullPointerException naming the missing id.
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
import com.galvavik.android.room.joineffect.widget.globalbroad.GlobalBroadView;

/**
 * Binding for galvavik_fragment_global_room_broad, exposing its single GlobalBroadView child. The
 * root passed to bind must be a FrameLayout.
 */
public final class GalvavikFragmentGlobalRoomBroadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id as a descendant of the root, never the root itself, and non-null once bind
     * returns.
     */
    @NonNull
    public final GlobalBroadView globalBroadView;

    private GalvavikFragmentGlobalRoomBroadBinding(@NonNull FrameLayout rootView,
            @NonNull GlobalBroadView globalBroadView) {
        this.rootView = rootView;
        this.globalBroadView = globalBroadView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikFragmentGlobalRoomBroadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikFragmentGlobalRoomBroadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; if attachToParent is true, the next line adds
        // the view, so parent must then be non-null.
        View root = inflater.inflate(ResourceIds2.galvavik_fragment_global_room_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikFragmentGlobalRoomBroadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, the only id this error path can ever report is
            // global_broad_view.
            id = ResourceIds.global_broad_view;
            GlobalBroadView globalBroadView = ViewBindings.findChildViewById(rootView, id);
            if (globalBroadView == null) {
                break missingId;
            }

            // The cast follows the successful lookup, so a root of the wrong class shows up as a
            // ClassCastException rather than a missing-view error.
            return new GalvavikFragmentGlobalRoomBroadBinding((FrameLayout) rootView, globalBroadView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
