/*
 * Binds one ranked-family list row, given as a layout whose root is a ConstraintLayout, to typed
 * references to its child views. The two inflate methods build the view hierarchy, then hand its
 * root to bind. bind looks up eleven child views by resource id in a fixed order, builds the
 * binding only when all of them are found, and otherwise throws an error that names the first id
 * it could not find. Callers then reach the row's views through the public final fields instead of
 * calling findViewById again.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Each reference is final and set once by the private constructor, so a caller gets an instance
 * only through bind or inflate.
 */
public final class GalvavikFragmentRankFamilyViewholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout familyViewHolderRoot;

    @NonNull
    public final LibxFrescoImageView ivFamilyLevel;

    @NonNull
    public final ConstraintLayout rankCenterContentParent;

    @NonNull
    public final LibxTextView rankFamilyId;

    @NonNull
    public final XShapeImageView rankHead;

    @NonNull
    public final ConstraintLayout rankHeadParent;

    @NonNull
    public final LibxImageView rankHotIcon;

    @NonNull
    public final LibxTextView rankHotNumber;

    @NonNull
    public final ConstraintLayout rankHotParent;

    @NonNull
    public final LibxTextView rankNumber;

    @NonNull
    public final ConstraintLayout rankNumberParent;

    @NonNull
    public final LibxTextView rankTitle;

    private GalvavikFragmentRankFamilyViewholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout familyViewHolderRoot,
            @NonNull LibxFrescoImageView ivFamilyLevel,
            @NonNull ConstraintLayout rankCenterContentParent, @NonNull LibxTextView rankFamilyId,
            @NonNull XShapeImageView rankHead, @NonNull ConstraintLayout rankHeadParent,
            @NonNull LibxImageView rankHotIcon, @NonNull LibxTextView rankHotNumber,
            @NonNull ConstraintLayout rankHotParent, @NonNull LibxTextView rankNumber,
            @NonNull ConstraintLayout rankNumberParent, @NonNull LibxTextView rankTitle) {
        this.rootView = rootView;
        this.familyViewHolderRoot = familyViewHolderRoot;
        this.ivFamilyLevel = ivFamilyLevel;
        this.rankCenterContentParent = rankCenterContentParent;
        this.rankFamilyId = rankFamilyId;
        this.rankHead = rankHead;
        this.rankHeadParent = rankHeadParent;
        this.rankHotIcon = rankHotIcon;
        this.rankHotNumber = rankHotNumber;
        this.rankHotParent = rankHotParent;
        this.rankNumber = rankNumber;
        this.rankNumberParent = rankNumberParent;
        this.rankTitle = rankTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikFragmentRankFamilyViewholderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build LayoutParams for the
        // root, so any layout attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikFragmentRankFamilyViewholderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. The parent is still passed so that the root's layout attributes become
        // LayoutParams for that parent type.
        View root = inflater.inflate(ResourceLayouts.galvavik_fragment_rank_family_viewholder, parent, false);
        // Adding the root happens here instead of in the inflater, so bind still receives the
        // row's root. Passing true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikFragmentRankFamilyViewholderBinding bind(@NonNull View rootView) {
        // Every required child view must be present; otherwise the missing id is reported.
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id that was
        // not found. The code after the block runs only in that case.
        missingId: {
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            ConstraintLayout familyViewHolderRoot = (ConstraintLayout) rootView;

            id = ResourceIds.iv_family_level;
            // The lookup searches the views below rootView, not rootView itself. The order of
            // these lookups decides which id gets reported: if both rank_hot_icon and rank_title
            // are absent, the message names rank_hot_icon.
            LibxFrescoImageView ivFamilyLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivFamilyLevel == null) {
                break missingId;
            }

            id = ResourceIds.rank_center_content_parent;
            ConstraintLayout rankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
            if (rankCenterContentParent == null) {
                break missingId;
            }

            id = ResourceIds.rank_family_id;
            LibxTextView rankFamilyId = ViewBindings.findChildViewById(rootView, id);
            if (rankFamilyId == null) {
                break missingId;
            }

            id = ResourceIds.rank_head;
            XShapeImageView rankHead = ViewBindings.findChildViewById(rootView, id);
            if (rankHead == null) {
                break missingId;
            }

            id = ResourceIds.rank_head_parent;
            ConstraintLayout rankHeadParent = ViewBindings.findChildViewById(rootView, id);
            if (rankHeadParent == null) {
                break missingId;
            }

            id = ResourceIds.rank_hot_icon;
            LibxImageView rankHotIcon = ViewBindings.findChildViewById(rootView, id);
            if (rankHotIcon == null) {
                break missingId;
            }

            id = ResourceIds.rank_hot_number;
            LibxTextView rankHotNumber = ViewBindings.findChildViewById(rootView, id);
            if (rankHotNumber == null) {
                break missingId;
            }

            id = ResourceIds.rank_hot_parent;
            ConstraintLayout rankHotParent = ViewBindings.findChildViewById(rootView, id);
            if (rankHotParent == null) {
                break missingId;
            }

            id = ResourceIds.rank_number;
            LibxTextView rankNumber = ViewBindings.findChildViewById(rootView, id);
            if (rankNumber == null) {
                break missingId;
            }

            id = ResourceIds.rank_number_parent;
            ConstraintLayout rankNumberParent = ViewBindings.findChildViewById(rootView, id);
            if (rankNumberParent == null) {
                break missingId;
            }

            id = ResourceIds.rank_title;
            LibxTextView rankTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new GalvavikFragmentRankFamilyViewholderBinding((ConstraintLayout) rootView,
                    familyViewHolderRoot, ivFamilyLevel, rankCenterContentParent, rankFamilyId,
                    rankHead, rankHeadParent, rankHotIcon, rankHotNumber, rankHotParent, rankNumber,
                    rankNumberParent, rankTitle);
        }
        // getResourceName turns the int id into a readable "package:type/name" string. It throws
        // Resources.NotFoundException instead if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
