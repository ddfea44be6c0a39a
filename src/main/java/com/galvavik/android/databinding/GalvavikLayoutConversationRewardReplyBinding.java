/*
 * Wraps the conversation reward-reply layout. inflate builds the tree from
 * ResourceIds2.galvavik_layout_conversation_reward_reply and passes its root to bind. bind finds
 * the reward image and the reward count text by ID and stores them, together with the root, in
 * final fields. If either child is absent, bind throws NullPointerException naming that ID, so a
 * binding is never created with one of them missing.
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

public final class GalvavikLayoutConversationRewardReplyBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;

    @NonNull
    public final LibxFrescoImageView ivReward;

    @NonNull
    public final GradientTextView tvRewardCount;

    private GalvavikLayoutConversationRewardReplyBinding(@NonNull LibxLinearLayout rootView,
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
    public static GalvavikLayoutConversationRewardReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach; the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutConversationRewardReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root itself; when attaching is
        // requested, it is done separately by addView.
        View root = inflater.inflate(ResourceIds2.galvavik_layout_conversation_reward_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikLayoutConversationRewardReplyBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported below.
        int id;
        // If iv_reward is missing, the break leaves id at ResourceIds.iv_reward and
        // tv_reward_count is never looked up; the throw after the block reports that name.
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

            return new GalvavikLayoutConversationRewardReplyBinding((LibxLinearLayout) rootView,
                    ivReward, tvRewardCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
