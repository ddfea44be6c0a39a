/*
 * Binds the md_item_chat_pic layout: a CardView root holding an emoji image, gif and picture
 * MDPicImageViews, and an upload row made of a LinearLayout, a ProgressBar and a MicoTextView.
 * bind resolves six child ids in a fixed order: emoji, gif, pic, upload row, progress, upload
 * text. Any missing child stops the lookup and throws a NullPointerException with that child's
 * resource name. chattingCardContent is the root card itself, so the binding exposes one card
 * under two names. Both inflate overloads inflate detached and then hand the root to bind.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.chat.utils.MDPicImageView;
import com.galvavik.android.views.XFrescoImageView;
import com.widget.ui.textview.MicoTextView;

public final class MdItemChatPicBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Points to the same CardView object that getRoot returns.
     */
    @NonNull
    public final CardView chattingCardContent;

    @NonNull
    public final XFrescoImageView chattingEmojiIv;

    /**
     * Has the same view type as chattingPicIv, and the two are told apart only by their resource
     * ids.
     */
    @NonNull
    public final MDPicImageView chattingGifIv;

    @NonNull
    public final MDPicImageView chattingPicIv;

    @NonNull
    public final LinearLayout chattingUploadLl;

    @NonNull
    public final ProgressBar chattingUploadProgress;

    @NonNull
    public final MicoTextView chattingUploadTv;

    private MdItemChatPicBinding(@NonNull CardView rootView,
            @NonNull CardView chattingCardContent, @NonNull XFrescoImageView chattingEmojiIv,
            @NonNull MDPicImageView chattingGifIv, @NonNull MDPicImageView chattingPicIv,
            @NonNull LinearLayout chattingUploadLl, @NonNull ProgressBar chattingUploadProgress,
            @NonNull MicoTextView chattingUploadTv) {
        this.rootView = rootView;
        this.chattingCardContent = chattingCardContent;
        this.chattingEmojiIv = chattingEmojiIv;
        this.chattingGifIv = chattingGifIv;
        this.chattingPicIv = chattingPicIv;
        this.chattingUploadLl = chattingUploadLl;
        this.chattingUploadProgress = chattingUploadProgress;
        this.chattingUploadTv = chattingUploadTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MdItemChatPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemChatPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the card, not the parent. attachToParent set
        // to true therefore needs a non-null parent for addView.
        View root = inflater.inflate(ResourceIds2.md_item_chat_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemChatPicBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so the error path can report which of the six was
        // absent. For example, a layout lacking chatting_upload_progress passes the first four
        // checks, breaks here, and names chatting_upload_progress, while chatting_upload_tv is
        // never looked up.
        missingId: {
            // The root card itself doubles as the content card.
            CardView chattingCardContent = (CardView) rootView;

            id = ResourceIds.chatting_emoji_iv;
            XFrescoImageView chattingEmojiIv = ViewBindings.findChildViewById(rootView, id);
            if (chattingEmojiIv == null) {
                break missingId;
            }

            id = ResourceIds.chatting_gif_iv;
            MDPicImageView chattingGifIv = ViewBindings.findChildViewById(rootView, id);
            if (chattingGifIv == null) {
                break missingId;
            }

            id = ResourceIds.chatting_pic_iv;
            MDPicImageView chattingPicIv = ViewBindings.findChildViewById(rootView, id);
            if (chattingPicIv == null) {
                break missingId;
            }

            id = ResourceIds.chatting_upload_ll;
            // The upload row, its progress bar and its text are looked up separately. A found row
            // does not guarantee that its children exist.
            LinearLayout chattingUploadLl = ViewBindings.findChildViewById(rootView, id);
            if (chattingUploadLl == null) {
                break missingId;
            }

            id = ResourceIds.chatting_upload_progress;
            ProgressBar chattingUploadProgress = ViewBindings.findChildViewById(rootView, id);
            if (chattingUploadProgress == null) {
                break missingId;
            }

            id = ResourceIds.chatting_upload_tv;
            MicoTextView chattingUploadTv = ViewBindings.findChildViewById(rootView, id);
            if (chattingUploadTv == null) {
                break missingId;
            }

            // All six children are non-null here, and the root must be a CardView or the cast
            // throws.
            return new MdItemChatPicBinding((CardView) rootView, chattingCardContent,
                chattingEmojiIv, chattingGifIv, chattingPicIv, chattingUploadLl,
                chattingUploadProgress, chattingUploadTv);
        }
        // Reached only through a break, so id is the first child id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
