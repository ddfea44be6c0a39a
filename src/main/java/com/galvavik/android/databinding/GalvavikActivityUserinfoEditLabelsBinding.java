/*
 * Connects the galvavik_activity_userinfo_edit_labels layout to typed fields: inflate loads it and
 * passes the root to bind, which finds idCommitButton and the layout_include view, then wraps the
 * latter in a GalvavikFragmentSelectLabelBinding exposed as layoutInclude. Fields are final and
 * filled once through the private constructor; an absent id makes bind throw NullPointerException
 * instead.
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

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikActivityUserinfoEditLabelsBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final LibxTextView idCommitButton;
    
    /**
     * Nested binding whose inner views are looked up by GalvavikFragmentSelectLabelBinding.bind,
     * not by this class.
     */
    public final GalvavikFragmentSelectLabelBinding layoutInclude;
    
    private GalvavikActivityUserinfoEditLabelsBinding(
    @NonNull LinearLayout rootView,
    @NonNull LibxTextView idCommitButton,
    @NonNull GalvavikFragmentSelectLabelBinding layoutInclude
    ) {
        this.rootView = rootView;
        this.idCommitButton = idCommitButton;
        this.layoutInclude = layoutInclude;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    /**
     * Shortcut for inflating with no parent; the caller attaches getRoot() itself and gets no
     * parent-derived layout params.
     */
    @NonNull
    public static GalvavikActivityUserinfoEditLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static GalvavikActivityUserinfoEditLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.galvavik_activity_userinfo_edit_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static GalvavikActivityUserinfoEditLabelsBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // The commit button is checked first, so if both it and layout_include are missing,
        // id_commit_button is the one named and the nested binding is never built.
        missingId: {
            id = ResourceIds.id_commit_button;
            LibxTextView idCommitButton = ViewBindings.findChildViewById(rootView, id);
            if (idCommitButton == null) {
                break missingId;
            }
            
            id = ResourceIds.layout_include;
            View layoutInclude = ViewBindings.findChildViewById(rootView, id);
            if (layoutInclude == null) {
                break missingId;
            }
            GalvavikFragmentSelectLabelBinding binding0 = GalvavikFragmentSelectLabelBinding.bind(layoutInclude);
            
            return new GalvavikActivityUserinfoEditLabelsBinding((LinearLayout) rootView, idCommitButton,
                    binding0);
        }
        // Only reached by break, so id holds the resource id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
