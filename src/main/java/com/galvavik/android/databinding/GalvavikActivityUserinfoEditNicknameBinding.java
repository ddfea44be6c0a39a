/*
 * Connects the galvavik_activity_userinfo_edit_nickname layout to typed fields: inflate loads it
 * and passes the root to bind, which finds idCommitButton, idEtNum, the XEditText idNicknameEt and
 * idSummaryTitleTv by id and stores them through the private constructor. Any absent id makes bind
 * throw NullPointerException naming that id.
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

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikActivityUserinfoEditNicknameBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final LibxTextView idCommitButton;
    
    public final LibxTextView idEtNum;
    
    public final XEditText idNicknameEt;
    
    public final LibxTextView idSummaryTitleTv;
    
    /**
     * Private, so only bind creates instances, after checking each argument for null.
     */
    private GalvavikActivityUserinfoEditNicknameBinding(
    @NonNull LinearLayout rootView,
    @NonNull LibxTextView idCommitButton,
    @NonNull LibxTextView idEtNum,
    @NonNull XEditText idNicknameEt,
    @NonNull LibxTextView idSummaryTitleTv
    ) {
        this.rootView = rootView;
        this.idCommitButton = idCommitButton;
        this.idEtNum = idEtNum;
        this.idNicknameEt = idNicknameEt;
        this.idSummaryTitleTv = idSummaryTitleTv;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static GalvavikActivityUserinfoEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Parent is given to the inflater with attach false so layout params come from it while
     * attaching happens here; attachToParent true with a null parent throws NullPointerException
     * at addView.
     */
    @NonNull
    public static GalvavikActivityUserinfoEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.galvavik_activity_userinfo_edit_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static GalvavikActivityUserinfoEditNicknameBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // Lookup order fixes which id is reported: with id_et_num and id_nickname_et both absent,
        // the block is left at id_et_num and id_nickname_et is never searched.
        missingId: {
            id = ResourceIds.id_commit_button;
            LibxTextView idCommitButton = ViewBindings.findChildViewById(rootView, id);
            if (idCommitButton == null) {
                break missingId;
            }
            
            id = ResourceIds.id_et_num;
            LibxTextView idEtNum = ViewBindings.findChildViewById(rootView, id);
            if (idEtNum == null) {
                break missingId;
            }
            
            id = ResourceIds.id_nickname_et;
            // The generic result is cast to XEditText here, so a view of another class with this
            // id throws ClassCastException.
            XEditText idNicknameEt = ViewBindings.findChildViewById(rootView, id);
            if (idNicknameEt == null) {
                break missingId;
            }
            
            id = ResourceIds.id_summary_title_tv;
            LibxTextView idSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (idSummaryTitleTv == null) {
                break missingId;
            }
            
            // The root's LinearLayout cast is the last step; a root of another type throws
            // ClassCastException.
            return new GalvavikActivityUserinfoEditNicknameBinding((LinearLayout) rootView, idCommitButton,
                    idEtNum, idNicknameEt, idSummaryTitleTv);
        }
        // getResourceName renders the failed id as package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
