/*
 * Connects the galvavik_activity_userinfo_edit_bio layout to typed fields: inflate loads the
 * layout and passes its root to bind, which finds idCommitButton, the LibxEditText idEt, idEtNum
 * and idSummaryTitleTv by id and stores them through the private constructor. Any absent id makes
 * bind throw NullPointerException naming that id.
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

import com.base.widget.view.LibxEditText;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikActivityUserinfoEditBioBinding implements ViewBinding {
    
    /**
     * Set from bind's LinearLayout cast of the root and returned by getRoot.
     */
    private final LinearLayout rootView;
    
    public final LibxTextView idCommitButton;
    
    public final LibxEditText idEt;
    
    public final LibxTextView idEtNum;
    
    public final LibxTextView idSummaryTitleTv;
    
    private GalvavikActivityUserinfoEditBioBinding(
    @NonNull LinearLayout rootView,
    @NonNull LibxTextView idCommitButton,
    @NonNull LibxEditText idEt,
    @NonNull LibxTextView idEtNum,
    @NonNull LibxTextView idSummaryTitleTv
    ) {
        this.rootView = rootView;
        this.idCommitButton = idCommitButton;
        this.idEt = idEt;
        this.idEtNum = idEtNum;
        this.idSummaryTitleTv = idSummaryTitleTv;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    /**
     * No parent is given, so the root gets no parent-derived layout params and the caller must
     * attach getRoot() itself.
     */
    @NonNull
    public static GalvavikActivityUserinfoEditBioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static GalvavikActivityUserinfoEditBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.galvavik_activity_userinfo_edit_bio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static GalvavikActivityUserinfoEditBioBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // The order of checks decides the reported id: with both id_et and id_summary_title_tv
        // absent, id_et is named, because the block is left at the first null.
        missingId: {
            id = ResourceIds.id_commit_button;
            LibxTextView idCommitButton = ViewBindings.findChildViewById(rootView, id);
            if (idCommitButton == null) {
                break missingId;
            }
            
            id = ResourceIds.id_et;
            // The generic lookup is cast to LibxEditText at this assignment, so a view with this
            // id but another class throws ClassCastException.
            LibxEditText idEt = ViewBindings.findChildViewById(rootView, id);
            if (idEt == null) {
                break missingId;
            }
            
            id = ResourceIds.id_et_num;
            LibxTextView idEtNum = ViewBindings.findChildViewById(rootView, id);
            if (idEtNum == null) {
                break missingId;
            }
            
            id = ResourceIds.id_summary_title_tv;
            LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (idSummaryTitleTv == null) {
                break missingId;
            }
            
            // Reached only when all four lookups returned non-null; the root's LinearLayout cast
            // is the last step.
            return new GalvavikActivityUserinfoEditBioBinding((LinearLayout) rootView, idCommitButton,
                    idEt, idEtNum, idSummaryTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
