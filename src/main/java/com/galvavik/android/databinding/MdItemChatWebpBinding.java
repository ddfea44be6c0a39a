/*
 * Binds the md_item_chat_webp layout: a CardView root with two XFrescoImageView children, for
 * process and result, and a LaoHuJIView. bind looks up chatting_process_iv, chatting_result_iv and
 * lao_hu_ji_view in that order, and the first one missing raises a NullPointerException with its
 * resource name. chattingCardContent and the private root are the same card. inflate inflates
 * detached, optionally attaches by hand, and always finishes in bind.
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
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView;
import com.galvavik.android.views.XFrescoImageView;

public final class MdItemChatWebpBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds the same instance that getRoot returns.
     */
    @NonNull
    public final CardView chattingCardContent;

    @NonNull
    public final XFrescoImageView chattingProcessIv;

    @NonNull
    public final XFrescoImageView chattingResultIv;

    @NonNull
    public final LaoHuJIView laoHuJiView;

    private MdItemChatWebpBinding(@NonNull CardView rootView,
            @NonNull CardView chattingCardContent,
            @NonNull XFrescoImageView chattingProcessIv, @NonNull XFrescoImageView chattingResultIv,
            @NonNull LaoHuJIView laoHuJiView) {
        this.rootView = rootView;
        this.chattingCardContent = chattingCardContent;
        this.chattingProcessIv = chattingProcessIv;
        this.chattingResultIv = chattingResultIv;
        this.laoHuJiView = laoHuJiView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MdItemChatWebpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemChatWebpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the card. Attaching by hand afterwards
        // fails on a null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds2.md_item_chat_webp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemChatWebpBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id on the failed lookup. For example, if only lao_hu_ji_view is
        // missing, both image lookups succeed and the message names lao_hu_ji_view.
        missingId: {
            // The root card itself doubles as the content card.
            CardView chattingCardContent = (CardView) rootView;

            id = ResourceIds.chatting_process_iv;
            XFrescoImageView chattingProcessIv = ViewBindings.findChildViewById(rootView, id);
            if (chattingProcessIv == null) {
                break missingId;
            }

            id = ResourceIds.chatting_result_iv;
            XFrescoImageView chattingResultIv = ViewBindings.findChildViewById(rootView, id);
            if (chattingResultIv == null) {
                break missingId;
            }

            id = ResourceIds.lao_hu_ji_view;
            // The generic lookup is cast to LaoHuJIView on assignment. A view with this id of
            // another type throws ClassCastException.
            LaoHuJIView laoHuJiView = ViewBindings.findChildViewById(rootView, id);
            if (laoHuJiView == null) {
                break missingId;
            }

            // Every child is non-null at this point, and the root cast needs a CardView.
            return new MdItemChatWebpBinding((CardView) rootView, chattingCardContent,
                chattingProcessIv, chattingResultIv, laoHuJiView);
        }
        // Converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
