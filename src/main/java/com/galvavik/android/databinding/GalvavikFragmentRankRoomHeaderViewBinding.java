/*
 * Gives typed, direct access to the views of one inflated layout, so callers avoid repeated ID
 * lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root to bind directly. bind resolves each required ID
 * under the root in a fixed order and throws at the first one it cannot find. Otherwise it hands
 * every view to the private constructor, which only stores them. After that the binding keeps no
 * other state and never looks views up again, so reading its fields costs nothing.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.rank.ui.SecondRankLightingTextView;
import com.galvavik.android.rank.ui.ThirdRankLightingTextView;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds direct references to every view in the galvavik_fragment_rank_room_header_view layout that
 * carries an ID this class needs. Instances come only from bind, which builds one only after every
 * lookup has succeeded. So each public field is non-null for the life of the binding and refers to
 * a view inside getRoot(). The first, second and third groups are parallel sets of the same kinds
 * of views, each with its own title text view type.
 */
public final class GalvavikFragmentRankRoomHeaderViewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object bind received, cast to
     * ConstraintLayout, so a binding cannot exist for a root of any other class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and every field below are declared in alphabetical order of their names. The
     * constructor parameters and the lookups in bind follow the same order, so a new ID has to be
     * added in all three places.
     */
    @NonNull
    public final LibxFrescoImageView firstHeadFrame;

    @NonNull
    public final XShapeImageView firstHeadIcon;

    @NonNull
    public final ConstraintLayout firstHeadIconParent;

    @NonNull
    public final LibxImageView firstHeadRing;

    @NonNull
    public final ConstraintLayout firstRankContentParent;

    @NonNull
    public final LibxImageView firstRankHotIcon;

    @NonNull
    public final LibxTextView firstRankHotNumber;

    @NonNull
    public final ConstraintLayout firstRankHotParent;

    @NonNull
    public final ConstraintLayout firstRankParent;

    @NonNull
    public final LibxTextView firstRankRoomId;

    /**
     * Its declared class is the one bind requires: the view found under first_rank_title must be a
     * FirstRankLightingTextView or a subclass, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final FirstRankLightingTextView firstRankTitle;

    /**
     * headerEmptyView and headerEmptyViewContent belong to none of the three groups. Like every
     * other field they are required, so bind fails for a layout that omits them.
     */
    @NonNull
    public final ConstraintLayout headerEmptyView;

    @NonNull
    public final LibxTextView headerEmptyViewContent;

    /**
     * ivRoomLevel1 to ivRoomLevel3 sit together here, apart from the groups they are numbered for,
     * because field order follows the names, not the groups.
     */
    @NonNull
    public final ImageView ivRoomLevel1;

    @NonNull
    public final ImageView ivRoomLevel2;

    @NonNull
    public final ImageView ivRoomLevel3;

    /**
     * llFirstRoomId to llThirdRoomId are likewise sorted by name, so each group's LinearLayout is
     * declared away from the rest of that group's fields.
     */
    @NonNull
    public final LinearLayout llFirstRoomId;

    @NonNull
    public final LinearLayout llSecondRoomId;

    @NonNull
    public final LinearLayout llThirdRoomId;

    /**
     * The second group mirrors the first field for field. Only its title field, secondRankTitle,
     * differs in class.
     */
    @NonNull
    public final LibxFrescoImageView secondHeadFrame;

    @NonNull
    public final XShapeImageView secondHeadIcon;

    @NonNull
    public final ConstraintLayout secondHeadIconParent;

    @NonNull
    public final LibxImageView secondHeadRing;

    @NonNull
    public final ConstraintLayout secondRankContentParent;

    @NonNull
    public final LibxImageView secondRankHotIcon;

    @NonNull
    public final LibxTextView secondRankHotNumber;

    @NonNull
    public final ConstraintLayout secondRankHotParent;

    @NonNull
    public final ConstraintLayout secondRankParent;

    @NonNull
    public final LibxTextView secondRankRoomId;

    @NonNull
    public final SecondRankLightingTextView secondRankTitle;

    /**
     * The third group has the same shape as the other two, with ThirdRankLightingTextView as its
     * title class.
     */
    @NonNull
    public final LibxFrescoImageView thirdHeadFrame;

    @NonNull
    public final XShapeImageView thirdHeadIcon;

    @NonNull
    public final ConstraintLayout thirdHeadIconParent;

    @NonNull
    public final LibxImageView thirdHeadRing;

    @NonNull
    public final ConstraintLayout thirdRankContentParent;

    @NonNull
    public final LibxImageView thirdRankHotIcon;

    @NonNull
    public final LibxTextView thirdRankHotNumber;

    @NonNull
    public final ConstraintLayout thirdRankHotParent;

    @NonNull
    public final ConstraintLayout thirdRankParent;

    @NonNull
    public final LibxTextView thirdRankRoomId;

    @NonNull
    public final ThirdRankLightingTextView thirdRankTitle;

    /**
     * This is the last field alphabetically and therefore the last ID bind checks. If it alone is
     * missing, every earlier lookup has already run before the exception.
     */
    @NonNull
    public final ConstraintLayout topHeaderView;

    /**
     * Private so that bind is the only source of instances. It does no checks of its own, since
     * bind passes only views it has already tested against null. Arguments are positional and many
     * share a type, so a swapped pair of ConstraintLayout or LibxTextView arguments in the call
     * from bind would still compile.
     */
    private GalvavikFragmentRankRoomHeaderViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LibxFrescoImageView firstHeadFrame, @NonNull XShapeImageView firstHeadIcon,
            @NonNull ConstraintLayout firstHeadIconParent, @NonNull LibxImageView firstHeadRing,
            @NonNull ConstraintLayout firstRankContentParent,
            @NonNull LibxImageView firstRankHotIcon, @NonNull LibxTextView firstRankHotNumber,
            @NonNull ConstraintLayout firstRankHotParent,
            @NonNull ConstraintLayout firstRankParent, @NonNull LibxTextView firstRankRoomId,
            @NonNull FirstRankLightingTextView firstRankTitle,
            @NonNull ConstraintLayout headerEmptyView,
            @NonNull LibxTextView headerEmptyViewContent, @NonNull ImageView ivRoomLevel1,
            @NonNull ImageView ivRoomLevel2, @NonNull ImageView ivRoomLevel3,
            @NonNull LinearLayout llFirstRoomId, @NonNull LinearLayout llSecondRoomId,
            @NonNull LinearLayout llThirdRoomId, @NonNull LibxFrescoImageView secondHeadFrame,
            @NonNull XShapeImageView secondHeadIcon, @NonNull ConstraintLayout secondHeadIconParent,
            @NonNull LibxImageView secondHeadRing,
            @NonNull ConstraintLayout secondRankContentParent,
            @NonNull LibxImageView secondRankHotIcon, @NonNull LibxTextView secondRankHotNumber,
            @NonNull ConstraintLayout secondRankHotParent,
            @NonNull ConstraintLayout secondRankParent, @NonNull LibxTextView secondRankRoomId,
            @NonNull SecondRankLightingTextView secondRankTitle,
            @NonNull LibxFrescoImageView thirdHeadFrame, @NonNull XShapeImageView thirdHeadIcon,
            @NonNull ConstraintLayout thirdHeadIconParent, @NonNull LibxImageView thirdHeadRing,
            @NonNull ConstraintLayout thirdRankContentParent,
            @NonNull LibxImageView thirdRankHotIcon, @NonNull LibxTextView thirdRankHotNumber,
            @NonNull ConstraintLayout thirdRankHotParent,
            @NonNull ConstraintLayout thirdRankParent, @NonNull LibxTextView thirdRankRoomId,
            @NonNull ThirdRankLightingTextView thirdRankTitle,
            @NonNull ConstraintLayout topHeaderView) {
        // Plain stores with no side effects, so their order does not matter, and the views are
        // neither modified nor reparented.
        this.rootView = rootView;
        this.firstHeadFrame = firstHeadFrame;
        this.firstHeadIcon = firstHeadIcon;
        this.firstHeadIconParent = firstHeadIconParent;
        this.firstHeadRing = firstHeadRing;
        this.firstRankContentParent = firstRankContentParent;
        this.firstRankHotIcon = firstRankHotIcon;
        this.firstRankHotNumber = firstRankHotNumber;
        this.firstRankHotParent = firstRankHotParent;
        this.firstRankParent = firstRankParent;
        this.firstRankRoomId = firstRankRoomId;
        this.firstRankTitle = firstRankTitle;
        this.headerEmptyView = headerEmptyView;
        this.headerEmptyViewContent = headerEmptyViewContent;
        this.ivRoomLevel1 = ivRoomLevel1;
        this.ivRoomLevel2 = ivRoomLevel2;
        this.ivRoomLevel3 = ivRoomLevel3;
        this.llFirstRoomId = llFirstRoomId;
        this.llSecondRoomId = llSecondRoomId;
        this.llThirdRoomId = llThirdRoomId;
        this.secondHeadFrame = secondHeadFrame;
        this.secondHeadIcon = secondHeadIcon;
        this.secondHeadIconParent = secondHeadIconParent;
        this.secondHeadRing = secondHeadRing;
        this.secondRankContentParent = secondRankContentParent;
        this.secondRankHotIcon = secondRankHotIcon;
        this.secondRankHotNumber = secondRankHotNumber;
        this.secondRankHotParent = secondRankHotParent;
        this.secondRankParent = secondRankParent;
        this.secondRankRoomId = secondRankRoomId;
        this.secondRankTitle = secondRankTitle;
        this.thirdHeadFrame = thirdHeadFrame;
        this.thirdHeadIcon = thirdHeadIcon;
        this.thirdHeadIconParent = thirdHeadIconParent;
        this.thirdHeadRing = thirdHeadRing;
        this.thirdRankContentParent = thirdRankContentParent;
        this.thirdRankHotIcon = thirdRankHotIcon;
        this.thirdRankHotNumber = thirdRankHotNumber;
        this.thirdRankHotParent = thirdRankHotParent;
        this.thirdRankParent = thirdRankParent;
        this.thirdRankRoomId = thirdRankRoomId;
        this.thirdRankTitle = thirdRankTitle;
        this.topHeaderView = topHeaderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, the same object on every call. Adding it to a hierarchy
        // is the caller's job unless inflate attached it.
        return rootView;
    }

    @NonNull
    public static GalvavikFragmentRankRoomHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). With no parent, LayoutInflater has nothing to
        // generate LayoutParams from, so the root's layout_ attributes from the XML are dropped.
        // The caller must then add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikFragmentRankRoomHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is wanted, so that the inflater
        // returns the layout's own root rather than parent. parent is still passed so the root
        // gets LayoutParams suited to it. When attachToParent is true, parent must be non-null,
        // since the next line dereferences it.
        View root = inflater.inflate(LayoutIds.galvavik_fragment_rank_room_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating does not check IDs; bind does. So a layout missing a required view surfaces
        // here as a NullPointerException, after the root may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static GalvavikFragmentRankRoomHeaderViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can read it. Each lookup
        // assigns it first, so after a break it holds exactly the ID that failed. Example: if
        // first_head_frame is found but first_head_icon is not, id equals
        // ResourceIds.first_head_icon when control leaves the block, and the message names that
        // resource.
        int id;
        // A labeled block used as a forward jump: every failed check breaks out of it, while the
        // success path returns from inside. The statements after the block therefore run only for
        // a missing view.
        missingId: {
            // ViewBindings.findChildViewById walks the direct children of rootView and calls
            // findViewById on each. It finds any descendant with the ID but never rootView itself,
            // and returns null if rootView is not a ViewGroup. The first ID not found stops the
            // search and later IDs go unchecked, so fixing one missing ID can reveal the next.
            id = ResourceIds.first_head_frame;
            // The generic return type is inferred from the variable. A view of another class under
            // this ID therefore fails here with ClassCastException, not with the missing-ID
            // message.
            LibxFrescoImageView firstHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstHeadFrame == null) {
                break missingId;
            }

            id = ResourceIds.first_head_icon;
            XShapeImageView firstHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstHeadIcon == null) {
                break missingId;
            }

            id = ResourceIds.first_head_icon_parent;
            ConstraintLayout firstHeadIconParent = ViewBindings.findChildViewById(rootView, id);
            if (firstHeadIconParent == null) {
                break missingId;
            }

            id = ResourceIds.first_head_ring;
            LibxImageView firstHeadRing = ViewBindings.findChildViewById(rootView, id);
            if (firstHeadRing == null) {
                break missingId;
            }

            id = ResourceIds.first_rank_content_parent;
            ConstraintLayout firstRankContentParent = ViewBindings.findChildViewById(rootView, id);
            if (firstRankContentParent == null) {
                break missingId;
            }

            id = ResourceIds.first_rank_hot_icon;
            LibxImageView firstRankHotIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstRankHotIcon == null) {
                break missingId;
            }

            id = ResourceIds.first_rank_hot_number;
            LibxTextView firstRankHotNumber = ViewBindings.findChildViewById(rootView, id);
            if (firstRankHotNumber == null) {
                break missingId;
            }

            id = ResourceIds.first_rank_hot_parent;
            ConstraintLayout firstRankHotParent = ViewBindings.findChildViewById(rootView, id);
            if (firstRankHotParent == null) {
                break missingId;
            }

            id = ResourceIds.first_rank_parent;
            ConstraintLayout firstRankParent = ViewBindings.findChildViewById(rootView, id);
            if (firstRankParent == null) {
                break missingId;
            }

            id = ResourceIds.first_rank_room_id;
            LibxTextView firstRankRoomId = ViewBindings.findChildViewById(rootView, id);
            if (firstRankRoomId == null) {
                break missingId;
            }

            // This lookup, like the other two title lookups, demands a specific custom class, so a
            // layout that swaps in a plain text view under this ID fails with ClassCastException.
            id = ResourceIds.first_rank_title;
            FirstRankLightingTextView firstRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstRankTitle == null) {
                break missingId;
            }

            id = ResourceIds.header_empty_view;
            ConstraintLayout headerEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (headerEmptyView == null) {
                break missingId;
            }

            id = ResourceIds.header_empty_view_content;
            LibxTextView headerEmptyViewContent = ViewBindings.findChildViewById(rootView, id);
            if (headerEmptyViewContent == null) {
                break missingId;
            }

            // These plain ImageView lookups accept any ImageView subclass, unlike the custom-typed
            // lookups around them.
            id = ResourceIds.iv_room_level1;
            ImageView ivRoomLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomLevel1 == null) {
                break missingId;
            }

            id = ResourceIds.iv_room_level2;
            ImageView ivRoomLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomLevel2 == null) {
                break missingId;
            }

            id = ResourceIds.iv_room_level3;
            ImageView ivRoomLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomLevel3 == null) {
                break missingId;
            }

            id = ResourceIds.ll_first_room_id;
            LinearLayout llFirstRoomId = ViewBindings.findChildViewById(rootView, id);
            if (llFirstRoomId == null) {
                break missingId;
            }

            id = ResourceIds.ll_second_room_id;
            LinearLayout llSecondRoomId = ViewBindings.findChildViewById(rootView, id);
            if (llSecondRoomId == null) {
                break missingId;
            }

            id = ResourceIds.ll_third_room_id;
            LinearLayout llThirdRoomId = ViewBindings.findChildViewById(rootView, id);
            if (llThirdRoomId == null) {
                break missingId;
            }

            // Lookups for the second group begin here, in the same per-field order as the first. A
            // missing second-group view is reported only if every first-group and ungrouped view
            // before it was found.
            id = ResourceIds.second_head_frame;
            LibxFrescoImageView secondHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondHeadFrame == null) {
                break missingId;
            }

            id = ResourceIds.second_head_icon;
            XShapeImageView secondHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondHeadIcon == null) {
                break missingId;
            }

            id = ResourceIds.second_head_icon_parent;
            ConstraintLayout secondHeadIconParent = ViewBindings.findChildViewById(rootView, id);
            if (secondHeadIconParent == null) {
                break missingId;
            }

            id = ResourceIds.second_head_ring;
            LibxImageView secondHeadRing = ViewBindings.findChildViewById(rootView, id);
            if (secondHeadRing == null) {
                break missingId;
            }

            id = ResourceIds.second_rank_content_parent;
            ConstraintLayout secondRankContentParent = ViewBindings.findChildViewById(rootView, id);
            if (secondRankContentParent == null) {
                break missingId;
            }

            id = ResourceIds.second_rank_hot_icon;
            LibxImageView secondRankHotIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondRankHotIcon == null) {
                break missingId;
            }

            id = ResourceIds.second_rank_hot_number;
            LibxTextView secondRankHotNumber = ViewBindings.findChildViewById(rootView, id);
            if (secondRankHotNumber == null) {
                break missingId;
            }

            id = ResourceIds.second_rank_hot_parent;
            ConstraintLayout secondRankHotParent = ViewBindings.findChildViewById(rootView, id);
            if (secondRankHotParent == null) {
                break missingId;
            }

            id = ResourceIds.second_rank_parent;
            ConstraintLayout secondRankParent = ViewBindings.findChildViewById(rootView, id);
            if (secondRankParent == null) {
                break missingId;
            }

            id = ResourceIds.second_rank_room_id;
            LibxTextView secondRankRoomId = ViewBindings.findChildViewById(rootView, id);
            if (secondRankRoomId == null) {
                break missingId;
            }

            id = ResourceIds.second_rank_title;
            SecondRankLightingTextView secondRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondRankTitle == null) {
                break missingId;
            }

            // Third-group lookups follow the same pattern. A failure here means all first- and
            // second-group views were found.
            id = ResourceIds.third_head_frame;
            LibxFrescoImageView thirdHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (thirdHeadFrame == null) {
                break missingId;
            }

            id = ResourceIds.third_head_icon;
            XShapeImageView thirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdHeadIcon == null) {
                break missingId;
            }

            id = ResourceIds.third_head_icon_parent;
            ConstraintLayout thirdHeadIconParent = ViewBindings.findChildViewById(rootView, id);
            if (thirdHeadIconParent == null) {
                break missingId;
            }

            id = ResourceIds.third_head_ring;
            LibxImageView thirdHeadRing = ViewBindings.findChildViewById(rootView, id);
            if (thirdHeadRing == null) {
                break missingId;
            }

            id = ResourceIds.third_rank_content_parent;
            ConstraintLayout thirdRankContentParent = ViewBindings.findChildViewById(rootView, id);
            if (thirdRankContentParent == null) {
                break missingId;
            }

            id = ResourceIds.third_rank_hot_icon;
            LibxImageView thirdRankHotIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdRankHotIcon == null) {
                break missingId;
            }

            id = ResourceIds.third_rank_hot_number;
            LibxTextView thirdRankHotNumber = ViewBindings.findChildViewById(rootView, id);
            if (thirdRankHotNumber == null) {
                break missingId;
            }

            id = ResourceIds.third_rank_hot_parent;
            ConstraintLayout thirdRankHotParent = ViewBindings.findChildViewById(rootView, id);
            if (thirdRankHotParent == null) {
                break missingId;
            }

            id = ResourceIds.third_rank_parent;
            ConstraintLayout thirdRankParent = ViewBindings.findChildViewById(rootView, id);
            if (thirdRankParent == null) {
                break missingId;
            }

            id = ResourceIds.third_rank_room_id;
            LibxTextView thirdRankRoomId = ViewBindings.findChildViewById(rootView, id);
            if (thirdRankRoomId == null) {
                break missingId;
            }

            id = ResourceIds.third_rank_title;
            ThirdRankLightingTextView thirdRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (thirdRankTitle == null) {
                break missingId;
            }

            // Final check. Reaching the return below means every required view is non-null.
            id = ResourceIds.top_header_view;
            ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (topHeaderView == null) {
                break missingId;
            }

            // The cast of rootView happens only now, after every child was found. A root that is
            // not a ConstraintLayout therefore throws ClassCastException rather than the
            // missing-ID exception, and only when all IDs resolved.
            return new GalvavikFragmentRankRoomHeaderViewBinding((ConstraintLayout) rootView,
                    firstHeadFrame, firstHeadIcon, firstHeadIconParent, firstHeadRing, firstRankContentParent,
                    firstRankHotIcon, firstRankHotNumber, firstRankHotParent, firstRankParent, firstRankRoomId,
                    firstRankTitle, headerEmptyView, headerEmptyViewContent, ivRoomLevel1, ivRoomLevel2,
                    ivRoomLevel3, llFirstRoomId, llSecondRoomId, llThirdRoomId, secondHeadFrame, secondHeadIcon,
                    secondHeadIconParent, secondHeadRing, secondRankContentParent, secondRankHotIcon,
                    secondRankHotNumber, secondRankHotParent, secondRankParent, secondRankRoomId, secondRankTitle,
                    thirdHeadFrame, thirdHeadIcon, thirdHeadIconParent, thirdHeadRing, thirdRankContentParent,
                    thirdRankHotIcon, thirdRankHotNumber, thirdRankHotParent, thirdRankParent, thirdRankRoomId,
                    thirdRankTitle, topHeaderView);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name so the
        // message is readable. If rootView's Resources lack that ID, it throws
        // Resources.NotFoundException instead of the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null return, so callers of bind and the inflate methods never
        // receive a null binding. A single catch of NullPointerException covers any missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
