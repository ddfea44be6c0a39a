/*
 * Binds the views of the md_activity_user_avatar layout to typed fields: a LinearLayout root
 * holding a LibxTextView and a RecyclerView. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and builds the holder only when every lookup succeeds. A
 * missing child stops the lookup and is reported as a NullPointerException naming that id. Callers
 * therefore get either a fully filled binding or an exception, never a binding with null fields.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class MdActivityUserAvatarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LibxTextView idCommitButton;

    @NonNull
    public final RecyclerView idRecyclerView;

    private MdActivityUserAvatarBinding(@NonNull LinearLayout rootView,
            @NonNull LibxTextView idCommitButton, @NonNull RecyclerView idRecyclerView) {
        this.rootView = rootView;
        this.idCommitButton = idCommitButton;
        this.idRecyclerView = idRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MdActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. Attaching is then done by hand, which means attachToParent set to true
        // with a null parent throws from addView.
        View root = inflater.inflate(ResourceIds2.md_activity_user_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdActivityUserAvatarBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so a break leaves it naming the child that was not
        // found. For example, if the commit button is found but the recycler view is not, the
        // message names id_recycler_view.
        missingId: {
            id = ResourceIds.id_commit_button;
            LibxTextView idCommitButton = ViewBindings.findChildViewById(rootView, id);
            if (idCommitButton == null) {
                break missingId;
            }

            id = ResourceIds.id_recycler_view;
            RecyclerView idRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (idRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top-level view is not a
            // LinearLayout.
            return new MdActivityUserAvatarBinding((LinearLayout) rootView, idCommitButton,
                idRecyclerView);
        }
        // getResourceName turns the numeric id into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
