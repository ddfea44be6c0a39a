/*
 * Binds the md_item_chat_gift layout: a CardView root with an XFrescoImageView, a GradientTextView
 * and two XTextView children. bind checks iv_gift, tv_count, tv_gift_rebate and tv_name in that
 * order, and the first one missing ends the lookup with a NullPointerException naming it. rootView
 * and chattingCardContent refer to the same CardView, so changes made through either field affect
 * one view. inflate only supplies the root and optionally attaches it to a parent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

public final class MdItemChatGiftBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds the same instance that getRoot returns, not a separate card.
     */
    @NonNull
    public final CardView chattingCardContent;

    @NonNull
    public final XFrescoImageView ivGift;

    @NonNull
    public final GradientTextView tvCount;

    @NonNull
    public final XTextView tvGiftRebate;

    @NonNull
    public final XTextView tvName;

    private MdItemChatGiftBinding(@NonNull CardView rootView,
            @NonNull CardView chattingCardContent, @NonNull XFrescoImageView ivGift,
            @NonNull GradientTextView tvCount, @NonNull XTextView tvGiftRebate,
            @NonNull XTextView tvName) {
        this.rootView = rootView;
        this.chattingCardContent = chattingCardContent;
        this.ivGift = ivGift;
        this.tvCount = tvCount;
        this.tvGiftRebate = tvGiftRebate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MdItemChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemChatGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the card itself. Attaching by
        // hand afterwards needs a non-null parent.
        View root = inflater.inflate(ResourceIds2.md_item_chat_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemChatGiftBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up. For example, if iv_gift and tv_count are found but
        // tv_gift_rebate is not, the exception names tv_gift_rebate and tv_name is never searched.
        missingId: {
            // The root card itself doubles as the content card.
            CardView chattingCardContent = (CardView) rootView;

            id = ResourceIds.iv_gift;
            XFrescoImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = ResourceIds.tv_count;
            // The result is cast to GradientTextView on assignment. A view with this id of another
            // type throws ClassCastException, not the missing-view error.
            GradientTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = ResourceIds.tv_gift_rebate;
            XTextView tvGiftRebate = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftRebate == null) {
                break missingId;
            }

            id = ResourceIds.tv_name;
            XTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is passed twice, as the private root and as chattingCardContent.
            return new MdItemChatGiftBinding((CardView) rootView, chattingCardContent, ivGift,
                tvCount, tvGiftRebate, tvName);
        }
        // Only reached by a break, with id still pointing at the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
