/*
 * Binds the galvavik_fragment_couple_nest layout to one object whose final fields point at its
 * required child views, so callers read them directly instead of searching the tree each time. The
 * inflate overloads only build the view tree and forward its root to bind. bind does all the
 * checking: it visits each required id in turn, builds the object when every one resolves, and
 * otherwise throws with the resource name of the first id that did not. Nothing is cached between
 * calls, and each binding stays tied to the one tree it was built from.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.avatar.RingEffectPagView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Fulfils the ViewBinding contract through getRoot. Unlike the fields, the root is not found by
 * id; it is the view passed to bind, cast to ConstraintLayout.
 */
public final class GalvavikFragmentCoupleNestBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot, so callers cannot replace the tree a binding refers
     * to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and non-null once the constructor runs, because bind builds the
     * object only after all 27 lookups succeed. Callers therefore need no null checks.
     */
    @NonNull
    public final ConstraintLayout LoversValueBgView;

    @NonNull
    public final ConstraintLayout LoversValueView;

    /**
     * Declared as the androidx RecyclerView type, so a view under this id passes the typed lookup
     * in bind as long as it is that class or a subclass.
     */
    @NonNull
    public final RecyclerView coupleNestRecyclerView;

    @NonNull
    public final LibxTextView dayView;

    @NonNull
    public final ConstraintLayout iconParent;

    /**
     * The left and right sides each have a parallel set of fields: frame, parent, parent
     * container, head and name views, with matching types. bind checks every left-side id before
     * any right-side one.
     */
    @NonNull
    public final AvatarHeadgearView leftHeadFrameView;

    @NonNull
    public final ConstraintLayout leftHeadParentView;

    @NonNull
    public final ConstraintLayout leftHeadParentViewContainer;

    @NonNull
    public final AvatarImageView leftHeadView;

    @NonNull
    public final UserNameGradientTextView leftNameView;

    @NonNull
    public final LibxTextView loverPointValueView;

    @NonNull
    public final LibxTextView loverPointView;

    @NonNull
    public final AvatarHeadgearView rightHeadFrameView;

    @NonNull
    public final ConstraintLayout rightHeadParentView;

    @NonNull
    public final ConstraintLayout rightHeadParentViewContainer;

    @NonNull
    public final AvatarImageView rightHeadView;

    @NonNull
    public final UserNameGradientTextView rightNameView;

    @NonNull
    public final LibxTextView ringBoxSubContentView;

    @NonNull
    public final LibxTextView ringBoxTitleView;

    @NonNull
    public final ConstraintLayout ringBoxView;

    @NonNull
    public final RingEffectPagView ringEffectPagView;

    @NonNull
    public final LibxFrescoImageView ringImageView;

    @NonNull
    public final LibxTextView timeNumberView;

    @NonNull
    public final ConstraintLayout timeView;

    @NonNull
    public final LibxTextView togetherView;

    @NonNull
    public final ConstraintLayout topCoupleView;

    @NonNull
    public final ConstraintLayout topViewContainer;

    /**
     * Reachable only from bind. The parameter order must line up with bind's call. Adjacent
     * parameters often share a type, such as the ConstraintLayout parent and container pairs or
     * the LibxTextView ring box texts, so a misordered argument compiles and quietly exposes one
     * view under another's field name.
     */
    private GalvavikFragmentCoupleNestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout LoversValueBgView, @NonNull ConstraintLayout LoversValueView,
            @NonNull RecyclerView coupleNestRecyclerView, @NonNull LibxTextView dayView,
            @NonNull ConstraintLayout iconParent, @NonNull AvatarHeadgearView leftHeadFrameView,
            @NonNull ConstraintLayout leftHeadParentView,
            @NonNull ConstraintLayout leftHeadParentViewContainer,
            @NonNull AvatarImageView leftHeadView, @NonNull UserNameGradientTextView leftNameView,
            @NonNull LibxTextView loverPointValueView, @NonNull LibxTextView loverPointView,
            @NonNull AvatarHeadgearView rightHeadFrameView,
            @NonNull ConstraintLayout rightHeadParentView,
            @NonNull ConstraintLayout rightHeadParentViewContainer,
            @NonNull AvatarImageView rightHeadView,
            @NonNull UserNameGradientTextView rightNameView,
            @NonNull LibxTextView ringBoxSubContentView,
            @NonNull LibxTextView ringBoxTitleView, @NonNull ConstraintLayout ringBoxView,
            @NonNull RingEffectPagView ringEffectPagView,
            @NonNull LibxFrescoImageView ringImageView, @NonNull LibxTextView timeNumberView,
            @NonNull ConstraintLayout timeView, @NonNull LibxTextView togetherView,
            @NonNull ConstraintLayout topCoupleView,
            @NonNull ConstraintLayout topViewContainer) {
        // Plain assignments with no checks. The non-null guarantee on every field comes entirely
        // from the lookups in bind.
        this.rootView = rootView;
        this.LoversValueBgView = LoversValueBgView;
        this.LoversValueView = LoversValueView;
        this.coupleNestRecyclerView = coupleNestRecyclerView;
        this.dayView = dayView;
        this.iconParent = iconParent;
        this.leftHeadFrameView = leftHeadFrameView;
        this.leftHeadParentView = leftHeadParentView;
        this.leftHeadParentViewContainer = leftHeadParentViewContainer;
        this.leftHeadView = leftHeadView;
        this.leftNameView = leftNameView;
        this.loverPointValueView = loverPointValueView;
        this.loverPointView = loverPointView;
        this.rightHeadFrameView = rightHeadFrameView;
        this.rightHeadParentView = rightHeadParentView;
        this.rightHeadParentViewContainer = rightHeadParentViewContainer;
        this.rightHeadView = rightHeadView;
        this.rightNameView = rightNameView;
        this.ringBoxSubContentView = ringBoxSubContentView;
        this.ringBoxTitleView = ringBoxTitleView;
        this.ringBoxView = ringBoxView;
        this.ringEffectPagView = ringEffectPagView;
        this.ringImageView = ringImageView;
        this.timeNumberView = timeNumberView;
        this.timeView = timeView;
        this.togetherView = togetherView;
        this.topCoupleView = topCoupleView;
        this.topViewContainer = topViewContainer;
    }

    /**
     * Returns the ConstraintLayout type rather than plain View, so callers can use layout-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. The caller must add getRoot() to a hierarchy, and
     * LayoutInflater has no parent from which to build layout params for the root.
     */
    @NonNull
    public static GalvavikFragmentCoupleNestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is handled here rather than by LayoutInflater, so the returned binding wraps
     * the inflated layout root whether or not it is attached.
     */
    @NonNull
    public static GalvavikFragmentCoupleNestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed, together with false, so LayoutInflater can give the root layout
        // params suited to that parent without adding it yet.
        View root = inflater.inflate(LayoutIds.galvavik_fragment_couple_nest, parent, false);
        if (attachToParent) {
            // Precondition: parent must not be null when attachToParent is true. Otherwise addView
            // throws NullPointerException after the tree was inflated, and that tree is left
            // unused.
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing required id surfaces only once the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Can be called on a tree inflated elsewhere. Each lookup searches rootView's descendants by
     * id, so rootView itself is never matched as one of the children.
     */
    @NonNull
    public static GalvavikFragmentCoupleNestBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break it is exactly the id that failed,
        // which the error path turns into a name.
        int id;
        // Any break missingId jumps over the return to the error path, so a partly resolved set of
        // views is never turned into a binding.
        missingId: {
            id = ResourceIds.LoversValueBgView;
            ConstraintLayout LoversValueBgView = ViewBindings.findChildViewById(rootView, id);
            if (LoversValueBgView == null) {
                break missingId;
            }

            id = ResourceIds.LoversValueView;
            ConstraintLayout LoversValueView = ViewBindings.findChildViewById(rootView, id);
            if (LoversValueView == null) {
                break missingId;
            }

            // The lookup is generic, and its result is cast to the declared local type on
            // assignment. A view of an incompatible class under this id throws ClassCastException
            // here instead of reaching the missing-id path.
            id = ResourceIds.coupleNestRecyclerView;
            RecyclerView coupleNestRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (coupleNestRecyclerView == null) {
                break missingId;
            }

            id = ResourceIds.dayView;
            LibxTextView dayView = ViewBindings.findChildViewById(rootView, id);
            if (dayView == null) {
                break missingId;
            }

            id = ResourceIds.iconParent;
            ConstraintLayout iconParent = ViewBindings.findChildViewById(rootView, id);
            if (iconParent == null) {
                break missingId;
            }

            id = ResourceIds.leftHeadFrameView;
            AvatarHeadgearView leftHeadFrameView = ViewBindings.findChildViewById(rootView, id);
            if (leftHeadFrameView == null) {
                break missingId;
            }

            id = ResourceIds.leftHeadParentView;
            ConstraintLayout leftHeadParentView = ViewBindings.findChildViewById(rootView, id);
            if (leftHeadParentView == null) {
                break missingId;
            }

            // Order decides which id is reported. If only leftHeadParentViewContainer and
            // rightHeadParentViewContainer are absent, bind stops here and names the left one; the
            // right one is never checked.
            id = ResourceIds.leftHeadParentViewContainer;
            ConstraintLayout leftHeadParentViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftHeadParentViewContainer == null) {
                break missingId;
            }

            id = ResourceIds.leftHeadView;
            AvatarImageView leftHeadView = ViewBindings.findChildViewById(rootView, id);
            if (leftHeadView == null) {
                break missingId;
            }

            id = ResourceIds.leftNameView;
            UserNameGradientTextView leftNameView = ViewBindings.findChildViewById(rootView, id);
            if (leftNameView == null) {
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

            id = ResourceIds.rightHeadFrameView;
            AvatarHeadgearView rightHeadFrameView = ViewBindings.findChildViewById(rootView, id);
            if (rightHeadFrameView == null) {
                break missingId;
            }

            id = ResourceIds.rightHeadParentView;
            ConstraintLayout rightHeadParentView = ViewBindings.findChildViewById(rootView, id);
            if (rightHeadParentView == null) {
                break missingId;
            }

            id = ResourceIds.rightHeadParentViewContainer;
            ConstraintLayout rightHeadParentViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightHeadParentViewContainer == null) {
                break missingId;
            }

            id = ResourceIds.rightHeadView;
            AvatarImageView rightHeadView = ViewBindings.findChildViewById(rootView, id);
            if (rightHeadView == null) {
                break missingId;
            }

            id = ResourceIds.rightNameView;
            UserNameGradientTextView rightNameView = ViewBindings.findChildViewById(rootView, id);
            if (rightNameView == null) {
                break missingId;
            }

            id = ResourceIds.ringBoxSubContentView;
            LibxTextView ringBoxSubContentView = ViewBindings.findChildViewById(rootView, id);
            if (ringBoxSubContentView == null) {
                break missingId;
            }

            id = ResourceIds.ringBoxTitleView;
            LibxTextView ringBoxTitleView = ViewBindings.findChildViewById(rootView, id);
            if (ringBoxTitleView == null) {
                break missingId;
            }

            id = ResourceIds.ringBoxView;
            ConstraintLayout ringBoxView = ViewBindings.findChildViewById(rootView, id);
            if (ringBoxView == null) {
                break missingId;
            }

            // Like the other lookups, a missing id here ends the block at once, so the ring views
            // after it are never looked up.
            id = ResourceIds.ringEffectPagView;
            RingEffectPagView ringEffectPagView = ViewBindings.findChildViewById(rootView, id);
            if (ringEffectPagView == null) {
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

            // Last of the 27 required lookups. Getting past this check means every one returned a
            // view.
            id = ResourceIds.topViewContainer;
            ConstraintLayout topViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (topViewContainer == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only now, after all lookups. A root of another
            // class passes every lookup and then throws ClassCastException here instead of the
            // missing-view error.
            return new GalvavikFragmentCoupleNestBinding((ConstraintLayout) rootView,
                    LoversValueBgView, LoversValueView, coupleNestRecyclerView, dayView, iconParent, leftHeadFrameView, leftHeadParentView, leftHeadParentViewContainer, leftHeadView, leftNameView, loverPointValueView, loverPointView, rightHeadFrameView, rightHeadParentView, rightHeadParentViewContainer, rightHeadView, rightNameView, ringBoxSubContentView, ringBoxTitleView, ringBoxView, ringEffectPagView, ringImageView, timeNumberView, timeView, togetherView, topCoupleView, topViewContainer);
        }
        // Reached only through a break. getResourceName renders the failed id in
        // package:type/entry form, so the message names a resource rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signalled as NullPointerException so bind never returns null, which keeps the @NonNull
        // result that both inflate overloads pass straight back to their callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
