/*
 * Inflates ResourceIds2.galvavik_layout_conversation_reward_reply_rtl and binds its image and
 * count views into final fields. It follows the same inflate-then-bind path as the left-to-right
 * binding. bind can also wrap a tree inflated elsewhere. It throws NullPointerException naming the
 * first of the two IDs it cannot find, and ClassCastException if the root is not a
 * LibxLinearLayout.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Right-to-left counterpart of GalvavikLayoutConversationRewardReplyBinding. It looks up the same
 * iv_reward and tv_reward_count IDs, so both bindings expose the same fields over different
 * layouts.
 */
public final class GalvavikLayoutConversationRewardReplyRtlBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;

    @NonNull
    public final LibxFrescoImageView ivReward;

    @NonNull
    public final GradientTextView tvRewardCount;

    private GalvavikLayoutConversationRewardReplyRtlBinding(@NonNull LibxLinearLayout rootView,
            @NonNull LibxFrescoImageView ivReward, @NonNull GradientTextView tvRewardCount) {
        this.rootView = rootView;
        this.ivReward = ivReward;
        this.tvRewardCount = tvRewardCount;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutConversationRewardReplyRtlBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must place getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutConversationRewardReplyRtlBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true, because inflating attached would
        // return parent rather than the layout root and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(ResourceIds2.galvavik_layout_conversation_reward_reply_rtl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikLayoutConversationRewardReplyRtlBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported below.
        int id;
        // Both lookups share id; after a break it names the view that was not found, for example
        // ResourceIds.tv_reward_count when only the image exists.
        missingId: {
            id = ResourceIds.iv_reward;
            LibxFrescoImageView ivReward = ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = ResourceIds.tv_reward_count;
            GradientTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardCount == null) {
                break missingId;
            }

            return new GalvavikLayoutConversationRewardReplyRtlBinding((LibxLinearLayout) rootView,
                    ivReward, tvRewardCount);
        }
        // The ID's resource name, not the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
