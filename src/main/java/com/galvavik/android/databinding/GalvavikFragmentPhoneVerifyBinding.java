/*
 * Binds the views of the phone verify layout to typed final fields so callers reach them without
 * doing their own lookups. Either inflate overload inflates
 * LayoutIds.galvavik_fragment_phone_verify and passes the new root to bind. bind looks up six
 * required children by id and throws a NullPointerException naming the first one that is absent;
 * otherwise it builds the binding through the private constructor. getRoot returns the same view
 * that bind received, so callers show that view and read the child fields from the same instance.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.LibxEditText;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * A view binding class for the phone verify fragment layout.
 * Provides direct access to the views in that layout.
 */
public final class GalvavikFragmentPhoneVerifyBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields below are final and set once by the constructor from the views bind found,
     * so after a successful bind none of them is null.
     */
    @NonNull
    public final XTextView idNextStepMsiv;

    @NonNull
    public final LinearLayout idPhoneAreaCodeLl;

    @NonNull
    public final LibxTextView idPhoneAreaCodeTv;

    @NonNull
    public final LibxEditText idPhonePhoneNumEt;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final LibxTextView tvTips;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed
     * its null check there.
     */
    private GalvavikFragmentPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull XTextView idNextStepMsiv, @NonNull LinearLayout idPhoneAreaCodeLl,
            @NonNull LibxTextView idPhoneAreaCodeTv, @NonNull LibxEditText idPhonePhoneNumEt,
            @NonNull LinearLayout llInput, @NonNull LibxTextView tvTips) {
        this.rootView = rootView;
        this.idNextStepMsiv = idNextStepMsiv;
        this.idPhoneAreaCodeLl = idPhoneAreaCodeLl;
        this.idPhoneAreaCodeTv = idPhoneAreaCodeTv;
        this.idPhonePhoneNumEt = idPhonePhoneNumEt;
        this.llInput = llInput;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view handed to bind, cast to ConstraintLayout, so it is the object a caller
        // attaches to the screen.
        return rootView;
    }

    @NonNull
    public static GalvavikFragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikFragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so attachment happens only through the
        // explicit addView below; the parent, when given, still supplies layout params.
        View root = inflater.inflate(LayoutIds.galvavik_fragment_phone_verify, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikFragmentPhoneVerifyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break leaves this block and skips the return, so id still holds the lookup that
        // failed; if only tv_tips is absent, the five earlier lookups pass and the message names
        // tv_tips.
        missingId: {
            id = ResourceIds.id_next_step_msiv;
            XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
            if (idNextStepMsiv == null) {
                break missingId;
            }

            id = ResourceIds.id_phone_area_code_ll;
            LinearLayout idPhoneAreaCodeLl = ViewBindings.findChildViewById(rootView, id);
            if (idPhoneAreaCodeLl == null) {
                break missingId;
            }

            id = ResourceIds.id_phone_area_code_tv;
            LibxTextView idPhoneAreaCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (idPhoneAreaCodeTv == null) {
                break missingId;
            }

            id = ResourceIds.id_phone_phone_num_et;
            LibxEditText idPhonePhoneNumEt = ViewBindings.findChildViewById(rootView, id);
            if (idPhonePhoneNumEt == null) {
                break missingId;
            }

            id = ResourceIds.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = ResourceIds.tv_tips;
            LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast throws ClassCastException instead of the missing-view error if the root is
            // not a ConstraintLayout.
            return new GalvavikFragmentPhoneVerifyBinding((ConstraintLayout) rootView, idNextStepMsiv,
                    idPhoneAreaCodeLl, idPhoneAreaCodeTv, idPhonePhoneNumEt, llInput, tvTips);
        }
        // The resource name, rather than the raw int, makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
