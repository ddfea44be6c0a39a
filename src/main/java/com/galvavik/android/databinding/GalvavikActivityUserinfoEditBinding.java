/*
 * Connects the galvavik_activity_userinfo_edit layout to typed fields: inflate loads the layout
 * and hands its root to bind, which looks up the avatar, the avatar edit icon, five settings rows,
 * the review text and the shadow view by id, then builds the object through the private
 * constructor. The five rows are not exposed as raw views; each is wrapped in a
 * GalvavikItemLayoutSettingsBinding, so callers reach a row's inner views through that nested
 * binding. Fields are final and set once, so a binding belongs to one view tree. A missing id
 * makes bind throw NullPointerException instead of returning a partly filled object.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;

public final class GalvavikActivityUserinfoEditBinding implements ViewBinding {
    
    /**
     * Typed as LinearLayout because bind casts the root to it; getRoot returns it so the caller
     * can show or attach the whole layout.
     */
    private final LinearLayout rootView;
    
    public final AvatarImageView idAvatar;
    
    public final XImageView ivAvatarEdit;
    
    public final GalvavikItemLayoutSettingsBinding settingItemBio;
    
    public final GalvavikItemLayoutSettingsBinding settingItemBirthday;
    
    public final GalvavikItemLayoutSettingsBinding settingItemInterests;
    
    public final GalvavikItemLayoutSettingsBinding settingItemLocation;
    
    public final GalvavikItemLayoutSettingsBinding settingItemNickname;
    
    public final LibxTextView tvReview;
    
    public final LibxView viewShadow;
    
    /**
     * Private, so instances come from bind, which has already null-checked every argument; nothing
     * is checked again here.
     */
    private GalvavikActivityUserinfoEditBinding(
    @NonNull LinearLayout rootView,
    @NonNull AvatarImageView idAvatar,
    @NonNull XImageView ivAvatarEdit,
    @NonNull GalvavikItemLayoutSettingsBinding settingItemBio,
    @NonNull GalvavikItemLayoutSettingsBinding settingItemBirthday,
    @NonNull GalvavikItemLayoutSettingsBinding settingItemInterests,
    @NonNull GalvavikItemLayoutSettingsBinding settingItemLocation,
    @NonNull GalvavikItemLayoutSettingsBinding settingItemNickname,
    @NonNull LibxTextView tvReview,
    @NonNull LibxView viewShadow
    ) {
        this.rootView = rootView;
        this.idAvatar = idAvatar;
        this.ivAvatarEdit = ivAvatarEdit;
        this.settingItemBio = settingItemBio;
        this.settingItemBirthday = settingItemBirthday;
        this.settingItemInterests = settingItemInterests;
        this.settingItemLocation = settingItemLocation;
        this.settingItemNickname = settingItemNickname;
        this.tvReview = tvReview;
        this.viewShadow = viewShadow;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static GalvavikActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Giving parent to the inflater with attach false lets it build layout params from parent
     * while the attach step stays here. With attachToParent true, parent must be non-null or
     * addView throws NullPointerException, and since the view is added before bind runs, a missing
     * id still leaves it attached.
     */
    @NonNull
    public static GalvavikActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.galvavik_activity_userinfo_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static GalvavikActivityUserinfoEditBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        // Lookups run in a fixed order and stop at the first miss, so one id is reported: if
        // tv_review and view_shadow were both absent, the message would name tv_review, and no
        // lookups after the miss are run.
        missingId: {
            id = ResourceIds.id_avatar;
            // findChildViewById is generic, so the type check happens at this assignment; a view
            // with this id of another class throws ClassCastException, not the missing-view error.
            AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
            if (idAvatar == null) {
                break missingId;
            }
            
            id = ResourceIds.iv_avatar_edit;
            XImageView ivAvatarEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarEdit == null) {
                break missingId;
            }
            
            id = ResourceIds.setting_item_bio;
            View settingItemBio = ViewBindings.findChildViewById(rootView, id);
            if (settingItemBio == null) {
                break missingId;
            }
            // All five settings rows use the same item layout. Each row found is wrapped in its
            // own GalvavikItemLayoutSettingsBinding before the next id is checked.
            GalvavikItemLayoutSettingsBinding binding0 = GalvavikItemLayoutSettingsBinding.bind(settingItemBio);
            
            id = ResourceIds.setting_item_birthday;
            View settingItemBirthday = ViewBindings.findChildViewById(rootView, id);
            if (settingItemBirthday == null) {
                break missingId;
            }
            GalvavikItemLayoutSettingsBinding binding1 = GalvavikItemLayoutSettingsBinding.bind(settingItemBirthday);
            
            id = ResourceIds.setting_item_interests;
            View settingItemInterests = ViewBindings.findChildViewById(rootView, id);
            if (settingItemInterests == null) {
                break missingId;
            }
            GalvavikItemLayoutSettingsBinding binding2 = GalvavikItemLayoutSettingsBinding.bind(settingItemInterests);
            
            id = ResourceIds.setting_item_location;
            View settingItemLocation = ViewBindings.findChildViewById(rootView, id);
            if (settingItemLocation == null) {
                break missingId;
            }
            GalvavikItemLayoutSettingsBinding binding3 = GalvavikItemLayoutSettingsBinding.bind(settingItemLocation);
            
            id = ResourceIds.setting_item_nickname;
            View settingItemNickname = ViewBindings.findChildViewById(rootView, id);
            if (settingItemNickname == null) {
                break missingId;
            }
            GalvavikItemLayoutSettingsBinding binding4 = GalvavikItemLayoutSettingsBinding.bind(settingItemNickname);
            
            id = ResourceIds.tv_review;
            LibxTextView tvReview = ViewBindings.findChildViewById(rootView, id);
            if (tvReview == null) {
                break missingId;
            }
            
            id = ResourceIds.view_shadow;
            LibxView viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }
            
            // The LinearLayout cast comes after every lookup succeeds, so a root of another type
            // fails with ClassCastException only once all ids were found.
            return new GalvavikActivityUserinfoEditBinding((LinearLayout) rootView, idAvatar, ivAvatarEdit,
                    binding0, binding1, binding2, binding3, binding4, tvReview, viewShadow);
        }
        // getResourceName gives the package:type/name form for the message; the String shares the
        // block label's name, which Java keeps in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
