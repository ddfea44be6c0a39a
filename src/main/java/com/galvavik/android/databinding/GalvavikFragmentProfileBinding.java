/*
 * Binds the views of the profile layout to typed final fields: the inflated ConstraintLayout root
 * plus twenty-seven children found by id. Either inflate overload inflates
 * LayoutIds.galvavik_fragment_profile and passes the root to bind. bind checks the children one at
 * a time in a fixed order and throws a NullPointerException naming the first absent id. If all are
 * present, it builds the binding through the private constructor. The root is stored twice, as the
 * private rootView returned by getRoot and as the public idMainFragmentMe, and both refer to the
 * same object.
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

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.gift.effect.EffectAnimContainer;
import com.galvavik.android.main.me.ui.me.ParentRecyclerView;
import com.galvavik.android.main.me.ui.widget.PicWallDispatchView;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * A view binding class for the profile fragment layout.
 * Provides direct access to the views in that layout.
 */
public final class GalvavikFragmentProfileBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields below are final and filled only by the constructor, so after a successful
     * bind each holds a non-null view from this layout.
     */
    @NonNull
    public final XConstraintLayout clContentRoot;

    @NonNull
    public final EffectAnimContainer effectAnimView;

    @NonNull
    public final AvatarImageView idAvatar;

    @NonNull
    public final XLinearLayout idFixedToolbar;

    /**
     * Not looked up as a child: bind casts the root view itself into this field, so it is
     * identical to what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout idMainFragmentMe;

    @NonNull
    public final XTextView idNextStepMsiv;

    @NonNull
    public final XImageView idTbActionEdit;

    @NonNull
    public final ImageView idTbActionOption;

    @NonNull
    public final LibxTextView idUserNameTv;

    @NonNull
    public final XImageView ivChatIcon;

    @NonNull
    public final ImageView ivFollowButton;

    @NonNull
    public final XImageView ivNavigation;

    @NonNull
    public final ParentRecyclerView kttRecyclerView;

    @NonNull
    public final XLinearLayout llButtonChat;

    @NonNull
    public final XLinearLayout llButtonEnterSingleChat;

    @NonNull
    public final XLinearLayout llButtonFollow;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final LinearLayout llPublish;

    @NonNull
    public final LinearLayout llSimpleProfile;

    @NonNull
    public final MaterialHeader mMaterialHeader;

    @NonNull
    public final ConstraintLayout maskViewButtons;

    @NonNull
    public final ConstraintLayout maskViewFeed;

    @NonNull
    public final PicWallDispatchView picWallDispatchView;

    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LibxTextView tvButtonFollow;

    @NonNull
    public final LibxTextView tvChat;

    @NonNull
    public final View viewBarBackground;

    @NonNull
    public final View viewFeedBottom;

    /**
     * Private, so bind is the only way to create an instance, and each argument has passed its
     * null check first.
     */
    private GalvavikFragmentProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull XConstraintLayout clContentRoot, @NonNull EffectAnimContainer effectAnimView,
            @NonNull AvatarImageView idAvatar, @NonNull XLinearLayout idFixedToolbar,
            @NonNull ConstraintLayout idMainFragmentMe, @NonNull XTextView idNextStepMsiv,
            @NonNull XImageView idTbActionEdit, @NonNull ImageView idTbActionOption,
            @NonNull LibxTextView idUserNameTv, @NonNull XImageView ivChatIcon,
            @NonNull ImageView ivFollowButton, @NonNull XImageView ivNavigation,
            @NonNull ParentRecyclerView kttRecyclerView, @NonNull XLinearLayout llButtonChat,
            @NonNull XLinearLayout llButtonEnterSingleChat, @NonNull XLinearLayout llButtonFollow,
            @NonNull LinearLayout llButtons, @NonNull LinearLayout llPublish,
            @NonNull LinearLayout llSimpleProfile, @NonNull MaterialHeader mMaterialHeader,
            @NonNull ConstraintLayout maskViewButtons, @NonNull ConstraintLayout maskViewFeed,
            @NonNull PicWallDispatchView picWallDispatchView,
            @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull LibxTextView tvButtonFollow,
            @NonNull LibxTextView tvChat, @NonNull View viewBarBackground,
            @NonNull View viewFeedBottom) {
        this.rootView = rootView;
        this.clContentRoot = clContentRoot;
        this.effectAnimView = effectAnimView;
        this.idAvatar = idAvatar;
        this.idFixedToolbar = idFixedToolbar;
        this.idMainFragmentMe = idMainFragmentMe;
        this.idNextStepMsiv = idNextStepMsiv;
        this.idTbActionEdit = idTbActionEdit;
        this.idTbActionOption = idTbActionOption;
        this.idUserNameTv = idUserNameTv;
        this.ivChatIcon = ivChatIcon;
        this.ivFollowButton = ivFollowButton;
        this.ivNavigation = ivNavigation;
        this.kttRecyclerView = kttRecyclerView;
        this.llButtonChat = llButtonChat;
        this.llButtonEnterSingleChat = llButtonEnterSingleChat;
        this.llButtonFollow = llButtonFollow;
        this.llButtons = llButtons;
        this.llPublish = llPublish;
        this.llSimpleProfile = llSimpleProfile;
        this.mMaterialHeader = mMaterialHeader;
        this.maskViewButtons = maskViewButtons;
        this.maskViewFeed = maskViewFeed;
        this.picWallDispatchView = picWallDispatchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvButtonFollow = tvButtonFollow;
        this.tvChat = tvChat;
        this.viewBarBackground = viewBarBackground;
        this.viewFeedBottom = viewFeedBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as idMainFragmentMe, because bind passes the root for both
        // parameters.
        return rootView;
    }

    @NonNull
    public static GalvavikFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false always defers attachment to the addView below, while a non-null
        // parent still shapes the root's layout params.
        View root = inflater.inflate(LayoutIds.galvavik_fragment_profile, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikFragmentProfileBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Each break jumps out of this block past the return, leaving id set to the lookup that
        // failed so the code after the block can name it.
        missingId: {
            id = ResourceIds.cl_content_root;
            XConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
            if (clContentRoot == null) {
                break missingId;
            }

            id = ResourceIds.effect_anim_view;
            // The result of findChildViewById is assigned to a typed local, so a view that has the
            // right id but is not an EffectAnimContainer fails with a ClassCastException, not the
            // missing-view message.
            EffectAnimContainer effectAnimView = ViewBindings.findChildViewById(rootView, id);
            if (effectAnimView == null) {
                break missingId;
            }

            // The order of these checks decides which id is reported: if both id_avatar and
            // tv_chat are absent, the message names id_avatar because it is checked earlier and
            // the later lookups never run.
            id = ResourceIds.id_avatar;
            AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
            if (idAvatar == null) {
                break missingId;
            }

            id = ResourceIds.id_fixed_toolbar;
            XLinearLayout idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (idFixedToolbar == null) {
                break missingId;
            }

            // The root view itself is the idMainFragmentMe layout.
            ConstraintLayout idMainFragmentMe = (ConstraintLayout) rootView;

            // The root cast just above runs between lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException after the first four children are found,
            // and the remaining lookups are never reached.
            id = ResourceIds.id_next_step_msiv;
            XTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
            if (idNextStepMsiv == null) {
                break missingId;
            }

            id = ResourceIds.id_tb_action_edit;
            XImageView idTbActionEdit = ViewBindings.findChildViewById(rootView, id);
            if (idTbActionEdit == null) {
                break missingId;
            }

            id = ResourceIds.id_tb_action_option;
            ImageView idTbActionOption = ViewBindings.findChildViewById(rootView, id);
            if (idTbActionOption == null) {
                break missingId;
            }

            id = ResourceIds.id_user_name_tv;
            LibxTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
            if (idUserNameTv == null) {
                break missingId;
            }

            id = ResourceIds.iv_chat_icon;
            XImageView ivChatIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChatIcon == null) {
                break missingId;
            }

            id = ResourceIds.iv_follow_button;
            ImageView ivFollowButton = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowButton == null) {
                break missingId;
            }

            id = ResourceIds.iv_navigation;
            XImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigation == null) {
                break missingId;
            }

            id = ResourceIds.ktt_recycler_view;
            // Like the other typed locals, a view found under ktt_recycler_view must really be a
            // ParentRecyclerView, or the assignment throws.
            ParentRecyclerView kttRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (kttRecyclerView == null) {
                break missingId;
            }

            id = ResourceIds.ll_button_chat;
            XLinearLayout llButtonChat = ViewBindings.findChildViewById(rootView, id);
            if (llButtonChat == null) {
                break missingId;
            }

            id = ResourceIds.ll_button_enter_single_chat;
            XLinearLayout llButtonEnterSingleChat = ViewBindings.findChildViewById(rootView, id);
            if (llButtonEnterSingleChat == null) {
                break missingId;
            }

            id = ResourceIds.ll_button_follow;
            XLinearLayout llButtonFollow = ViewBindings.findChildViewById(rootView, id);
            if (llButtonFollow == null) {
                break missingId;
            }

            id = ResourceIds.ll_buttons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = ResourceIds.ll_publish;
            LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
            if (llPublish == null) {
                break missingId;
            }

            id = ResourceIds.ll_simple_profile;
            LinearLayout llSimpleProfile = ViewBindings.findChildViewById(rootView, id);
            if (llSimpleProfile == null) {
                break missingId;
            }

            id = ResourceIds.m_material_header;
            // MaterialHeader and SmartRefreshLayout come from a separate refresh library, but they
            // are found and checked the same way as the platform and app views.
            MaterialHeader mMaterialHeader = ViewBindings.findChildViewById(rootView, id);
            if (mMaterialHeader == null) {
                break missingId;
            }

            id = ResourceIds.mask_view_buttons;
            ConstraintLayout maskViewButtons = ViewBindings.findChildViewById(rootView, id);
            if (maskViewButtons == null) {
                break missingId;
            }

            id = ResourceIds.mask_view_feed;
            ConstraintLayout maskViewFeed = ViewBindings.findChildViewById(rootView, id);
            if (maskViewFeed == null) {
                break missingId;
            }

            id = ResourceIds.pic_wall_dispatch_view;
            PicWallDispatchView picWallDispatchView = ViewBindings.findChildViewById(rootView, id);
            if (picWallDispatchView == null) {
                break missingId;
            }

            id = ResourceIds.swipe_refresh_layout;
            SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ResourceIds.tv_button_follow;
            LibxTextView tvButtonFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonFollow == null) {
                break missingId;
            }

            id = ResourceIds.tv_chat;
            LibxTextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = ResourceIds.view_bar_background;
            // Declared as a plain View, so any view class with this id passes; only its absence
            // fails.
            View viewBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBarBackground == null) {
                break missingId;
            }

            id = ResourceIds.view_feed_bottom;
            // This is the last check, so the object is only built once all twenty-seven children
            // are present.
            View viewFeedBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedBottom == null) {
                break missingId;
            }

            // idMainFragmentMe is passed both as the root and again as its own field, so the
            // binding keeps no separate reference to the original rootView parameter.
            return new GalvavikFragmentProfileBinding(idMainFragmentMe, clContentRoot, effectAnimView, idAvatar,
                    idFixedToolbar, idMainFragmentMe, idNextStepMsiv, idTbActionEdit, idTbActionOption, idUserNameTv,
                    ivChatIcon, ivFollowButton, ivNavigation, kttRecyclerView, llButtonChat, llButtonEnterSingleChat,
                    llButtonFollow, llButtons, llPublish, llSimpleProfile, mMaterialHeader, maskViewButtons, maskViewFeed,
                    picWallDispatchView, swipeRefreshLayout, tvButtonFollow, tvChat, viewBarBackground, viewFeedBottom);
        }
        // The id left by the failing break is turned into its resource name so the error shows a
        // readable id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller catching only other exception types will not
        // intercept a layout missing a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
