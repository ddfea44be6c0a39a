/*
 * Holds typed references to the required child views of the galvavik_fragment_couple_disconnect
 * layout, so callers reach them through fields instead of searching the tree again. Both inflate
 * overloads only create the view tree and pass its root to bind. bind looks up each required child
 * by its ResourceIds entry and stops at the first one it cannot find, throwing in that case. When
 * every lookup succeeds, it hands all the views to the private constructor. No state is shared
 * between calls, and the fields are final, so each inflation needs its own binding.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XLibxTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.recyclerview.LibxRecyclerView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. The root must be a
 * ConstraintLayout because bind casts it to that type.
 */
public final class GalvavikFragmentCoupleDisconnectBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the very view bind received, not a
     * child looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final and set once by the constructor. They hold no null because
     * bind builds the object only when every lookup returned a view, so callers can use them
     * without null checks.
     */
    @NonNull
    public final ConstraintLayout LoversValueBgView;

    @NonNull
    public final ConstraintLayout LoversValueView;

    @NonNull
    public final LibxTextView dayView;

    @NonNull
    public final LibxImageView disconnectIcon;

    @NonNull
    public final ConstraintLayout iconParent;

    @NonNull
    public final XLibxTextView leftBtn;

    @NonNull
    public final AvatarImageView leftHeadView;

    @NonNull
    public final LibxTextView loverPointValueView;

    @NonNull
    public final LibxTextView loverPointView;

    @NonNull
    public final XLibxTextView rightBtn;

    @NonNull
    public final AvatarImageView rightHeadView;

    @NonNull
    public final ConstraintLayout ringBoxView;

    @NonNull
    public final LibxFrescoImageView ringImageView;

    @NonNull
    public final LibxTextView timeNumberView;

    @NonNull
    public final ConstraintLayout timeView;

    @NonNull
    public final LibxTextView tipsView;

    @NonNull
    public final LibxTextView togetherView;

    @NonNull
    public final ConstraintLayout topCoupleView;

    @NonNull
    public final ConstraintLayout topViewContainer;

    @NonNull
    public final LibxRecyclerView topsRecyclerView;

    @NonNull
    public final XLibxTextView waitBtn;

    /**
     * Private, so instances come only from bind. The argument order must match bind's call
     * exactly. Many neighbouring parameters share a type (ConstraintLayout, LibxTextView,
     * XLibxTextView), so a swapped pair would compile and silently expose one view under another
     * field's name.
     */
    private GalvavikFragmentCoupleDisconnectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout LoversValueBgView, @NonNull ConstraintLayout LoversValueView,
            @NonNull LibxTextView dayView, @NonNull LibxImageView disconnectIcon,
            @NonNull ConstraintLayout iconParent, @NonNull XLibxTextView leftBtn,
            @NonNull AvatarImageView leftHeadView, @NonNull LibxTextView loverPointValueView,
            @NonNull LibxTextView loverPointView, @NonNull XLibxTextView rightBtn,
            @NonNull AvatarImageView rightHeadView, @NonNull ConstraintLayout ringBoxView,
            @NonNull LibxFrescoImageView ringImageView, @NonNull LibxTextView timeNumberView,
            @NonNull ConstraintLayout timeView, @NonNull LibxTextView tipsView,
            @NonNull LibxTextView togetherView, @NonNull ConstraintLayout topCoupleView,
            @NonNull ConstraintLayout topViewContainer, @NonNull LibxRecyclerView topsRecyclerView,
            @NonNull XLibxTextView waitBtn) {
        this.rootView = rootView;
        this.LoversValueBgView = LoversValueBgView;
        this.LoversValueView = LoversValueView;
        this.dayView = dayView;
        this.disconnectIcon = disconnectIcon;
        this.iconParent = iconParent;
        this.leftBtn = leftBtn;
        this.leftHeadView = leftHeadView;
        this.loverPointValueView = loverPointValueView;
        this.loverPointView = loverPointView;
        this.rightBtn = rightBtn;
        this.rightHeadView = rightHeadView;
        this.ringBoxView = ringBoxView;
        this.ringImageView = ringImageView;
        this.timeNumberView = timeNumberView;
        this.timeView = timeView;
        this.tipsView = tipsView;
        this.togetherView = togetherView;
        this.topCoupleView = topCoupleView;
        this.topViewContainer = topViewContainer;
        this.topsRecyclerView = topsRecyclerView;
        this.waitBtn = waitBtn;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the caller must add getRoot() to a hierarchy itself.
     * LayoutInflater also has no parent from which to build the root's layout params.
     */
    @NonNull
    public static GalvavikFragmentCoupleDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikFragmentCoupleDisconnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater. The parent is given only so LayoutInflater can
        // create matching layout params for the root. Attaching is done by hand below, so root
        // stays the inflated layout rather than the parent that inflate would return when
        // attaching.
        View root = inflater.inflate(LayoutIds.galvavik_fragment_couple_disconnect, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. With a null parent,
            // addView throws NullPointerException after the layout was already inflated.
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing required id is reported only after
        // the root was already added to parent.
        return bind(root);
    }

    /**
     * Also works on a tree inflated by other code. The lookups search rootView's descendants, so
     * rootView itself never matches one of the ids.
     */
    @NonNull
    public static GalvavikFragmentCoupleDisconnectBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, once control breaks out of the labeled block, it
        // still holds the id that failed.
        int id;
        // A break missingId skips past the return to the error path below. The only normal way out
        // of this block is returning a completed binding.
        missingId: {
            id = ResourceIds.LoversValueBgView;
            // The lookup is generic, and its result is cast to the local's declared type on
            // assignment. A view of an incompatible class under this id throws ClassCastException
            // here instead of taking the missing-id path.
            ConstraintLayout LoversValueBgView = ViewBindings.findChildViewById(rootView, id);
            if (LoversValueBgView == null) {
                break missingId;
            }

            id = ResourceIds.LoversValueView;
            ConstraintLayout LoversValueView = ViewBindings.findChildViewById(rootView, id);
            if (LoversValueView == null) {
                break missingId;
            }

            id = ResourceIds.dayView;
            LibxTextView dayView = ViewBindings.findChildViewById(rootView, id);
            if (dayView == null) {
                break missingId;
            }

            id = ResourceIds.disconnectIcon;
            LibxImageView disconnectIcon = ViewBindings.findChildViewById(rootView, id);
            if (disconnectIcon == null) {
                break missingId;
            }

            id = ResourceIds.iconParent;
            ConstraintLayout iconParent = ViewBindings.findChildViewById(rootView, id);
            if (iconParent == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so only the first absent id is reported. For example,
            // if both leftBtn and rightBtn are missing, bind breaks here and the message names
            // leftBtn; rightBtn is never checked.
            id = ResourceIds.leftBtn;
            XLibxTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = ResourceIds.leftHeadView;
            AvatarImageView leftHeadView = ViewBindings.findChildViewById(rootView, id);
            if (leftHeadView == null) {
                break missingId;
            }

            id = ResourceIds.loverPointValueView;
            LibxTextView loverPointValueView = ViewBindings.findChildViewById(rootView, id);
            if (loverPointValueView == null) {
                break missingId;
            }

            id = ResourceIds.loverPointView;
            LibxTextView loverPointView = ViewBindings.findChildViewById(rootView, id);
            if (loverPointView == null) {
                break missingId;
            }

            id = ResourceIds.rightBtn;
            XLibxTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = ResourceIds.rightHeadView;
            AvatarImageView rightHeadView = ViewBindings.findChildViewById(rootView, id);
            if (rightHeadView == null) {
                break missingId;
            }

            id = ResourceIds.ringBoxView;
            ConstraintLayout ringBoxView = ViewBindings.findChildViewById(rootView, id);
            if (ringBoxView == null) {
                break missingId;
            }

            id = ResourceIds.ringImageView;
            LibxFrescoImageView ringImageView = ViewBindings.findChildViewById(rootView, id);
            if (ringImageView == null) {
                break missingId;
            }

            id = ResourceIds.timeNumberView;
            LibxTextView timeNumberView = ViewBindings.findChildViewById(rootView, id);
            if (timeNumberView == null) {
                break missingId;
            }

            id = ResourceIds.timeView;
            ConstraintLayout timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = ResourceIds.tipsView;
            LibxTextView tipsView = ViewBindings.findChildViewById(rootView, id);
            if (tipsView == null) {
                break missingId;
            }

            id = ResourceIds.togetherView;
            LibxTextView togetherView = ViewBindings.findChildViewById(rootView, id);
            if (togetherView == null) {
                break missingId;
            }

            id = ResourceIds.topCoupleView;
            ConstraintLayout topCoupleView = ViewBindings.findChildViewById(rootView, id);
            if (topCoupleView == null) {
                break missingId;
            }

            id = ResourceIds.topViewContainer;
            ConstraintLayout topViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (topViewContainer == null) {
                break missingId;
            }

            id = ResourceIds.topsRecyclerView;
            LibxRecyclerView topsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topsRecyclerView == null) {
                break missingId;
            }

            // Last of the 21 required lookups. Getting past this check means every one returned a
            // view.
            id = ResourceIds.waitBtn;
            XLibxTextView waitBtn = ViewBindings.findChildViewById(rootView, id);
            if (waitBtn == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all lookups succeeded. A root of another
            // class passes every lookup and then fails here with ClassCastException rather than
            // the missing-view error.
            return new GalvavikFragmentCoupleDisconnectBinding((ConstraintLayout) rootView,
                    LoversValueBgView, LoversValueView, dayView, disconnectIcon, iconParent, leftBtn, leftHeadView, loverPointValueView, loverPointView, rightBtn, rightHeadView, ringBoxView, ringImageView, timeNumberView, timeView, tipsView, togetherView, topCoupleView, topViewContainer, topsRecyclerView, waitBtn);
        }
        // Reached only through a break. getResourceName renders the failed numeric id as its
        // package:type/entry name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, which keeps the non-null result that bind and both
        // inflate overloads declare.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
