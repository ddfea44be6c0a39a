/*
 * Wraps the glory medal list layout: inflate builds the tree from its resource and optionally adds
 * it to a parent, then bind finds the one RecyclerView child. bind casts the root to
 * EdgeTransparentView only after that lookup succeeds, and throws a NullPointerException naming
 * recycler_view when it does not.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.redpacket.ui.EdgeTransparentView;

/**
 * Binding for galvavik_fragment_glory_medal_list, whose root is an EdgeTransparentView wrapping one
 * RecyclerView.
 */
public final class GalvavikFragmentGloryMedalListBinding implements ViewBinding {
    /**
     * Kept as the layout's own root class so getRoot can return it without a cast; the cast in
     * bind is what sets this type.
     */
    @NonNull
    private final EdgeTransparentView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private GalvavikFragmentGloryMedalListBinding(@NonNull EdgeTransparentView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public EdgeTransparentView getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikFragmentGloryMedalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikFragmentGloryMedalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.galvavik_fragment_glory_medal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikFragmentGloryMedalListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // recycler_view must sit below the root, because the lookup only searches the root's
            // descendants and never matches the root itself.
            id = ResourceIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only with a non-null RecyclerView; a root that is not an EdgeTransparentView
            // fails here with ClassCastException.
            return new GalvavikFragmentGloryMedalListBinding((EdgeTransparentView) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
