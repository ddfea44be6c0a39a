/*
 * Binds the scale-choose layout, whose root is a RelativeLayout, to typed fields. inflate builds
 * the tree from ResourceIds2.galvavik_layout_custom_scale_choose_view and passes it to bind. bind
 * takes the root itself as haniLayoutScaleChooseContiner, then finds four children by ID: the list
 * background, the list icon, the RecyclerView and ivTemp. The first missing child stops bind with
 * a NullPointerException naming its ID.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

public final class GalvavikLayoutCustomScaleChooseViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout haniLayoutScaleChooseContiner;

    @NonNull
    public final LinearLayout haniLayoutScaleChooseListBg;

    @NonNull
    public final ImageView haniLayoutScaleChooseListIcon;

    @NonNull
    public final RecyclerView haniLayoutScaleChooseRecyclerview;

    @NonNull
    public final ImageView ivTemp;

    private GalvavikLayoutCustomScaleChooseViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout haniLayoutScaleChooseContiner,
            @NonNull LinearLayout haniLayoutScaleChooseListBg,
            @NonNull ImageView haniLayoutScaleChooseListIcon,
            @NonNull RecyclerView haniLayoutScaleChooseRecyclerview, @NonNull ImageView ivTemp) {
        this.rootView = rootView;
        this.haniLayoutScaleChooseContiner = haniLayoutScaleChooseContiner;
        this.haniLayoutScaleChooseListBg = haniLayoutScaleChooseListBg;
        this.haniLayoutScaleChooseListIcon = haniLayoutScaleChooseListIcon;
        this.haniLayoutScaleChooseRecyclerview = haniLayoutScaleChooseRecyclerview;
        this.ivTemp = ivTemp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutCustomScaleChooseViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutCustomScaleChooseViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root rather than parent;
        // attaching, when requested, is done by addView.
        View root = inflater.inflate(ResourceIds2.galvavik_layout_custom_scale_choose_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikLayoutCustomScaleChooseViewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported below.
        int id;
        missingId: {
            // This cast comes before any lookup and does not set id, so a wrong root type throws
            // ClassCastException rather than the missing-view exception.
            RelativeLayout haniLayoutScaleChooseContiner = (RelativeLayout) rootView;

            // From here each lookup sets id before searching. If
            // hani_layout_scale_choose_list_icon is absent, for example, id keeps that value, the
            // RecyclerView and ivTemp lookups are skipped, and the list icon's name is reported.
            id = ResourceIds.hani_layout_scale_choose_list_bg;
            LinearLayout haniLayoutScaleChooseListBg = ViewBindings.findChildViewById(rootView, id);
            if (haniLayoutScaleChooseListBg == null) {
                break missingId;
            }

            id = ResourceIds.hani_layout_scale_choose_list_icon;
            ImageView haniLayoutScaleChooseListIcon = ViewBindings.findChildViewById(rootView, id);
            if (haniLayoutScaleChooseListIcon == null) {
                break missingId;
            }

            id = ResourceIds.hani_layout_scale_choose_recyclerview;
            RecyclerView haniLayoutScaleChooseRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (haniLayoutScaleChooseRecyclerview == null) {
                break missingId;
            }

            id = ResourceIds.iv_temp;
            ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
            if (ivTemp == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so both root-level fields hold the same
            // RelativeLayout.
            return new GalvavikLayoutCustomScaleChooseViewBinding((RelativeLayout) rootView,
                    haniLayoutScaleChooseContiner, haniLayoutScaleChooseListBg,
                    haniLayoutScaleChooseListIcon, haniLayoutScaleChooseRecyclerview, ivTemp);
        }
        // id is never unset here, because only a lookup that has already assigned it can break
        // out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
