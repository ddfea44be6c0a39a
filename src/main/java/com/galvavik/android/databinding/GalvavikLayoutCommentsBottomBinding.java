/*
 * Binds the comments-bottom layout to typed fields. Either inflate overload builds the view tree
 * from ResourceIds2.galvavik_layout_comments_bottom and hands its root to bind, which finds seven
 * child views by ID and stores them with the root in final fields. A caller can also call bind
 * directly on a tree inflated elsewhere. bind stops at the first child it cannot find and throws,
 * so a binding is only created when every looked-up view is present.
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
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

public final class GalvavikLayoutCommentsBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XImageView idFeedCommentIv;

    @NonNull
    public final XTextView idFeedCommentTv;

    @NonNull
    public final XImageView idFeedLikeIv;

    @NonNull
    public final XTextView idFeedLikeTv;

    @NonNull
    public final XLinearLayout idFeedLlComment;

    @NonNull
    public final XLinearLayout idFeedLlLike;

    @NonNull
    public final XImageView idFeedOptsIv;

    /**
     * Not a child lookup: bind assigns the root view itself here, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final LinearLayout idMainFragmentMe;

    private GalvavikLayoutCommentsBottomBinding(@NonNull LinearLayout rootView,
            @NonNull XImageView idFeedCommentIv, @NonNull XTextView idFeedCommentTv,
            @NonNull XImageView idFeedLikeIv, @NonNull XTextView idFeedLikeTv,
            @NonNull XLinearLayout idFeedLlComment, @NonNull XLinearLayout idFeedLlLike,
            @NonNull XImageView idFeedOptsIv, @NonNull LinearLayout idMainFragmentMe) {
        this.rootView = rootView;
        this.idFeedCommentIv = idFeedCommentIv;
        this.idFeedCommentTv = idFeedCommentTv;
        this.idFeedLikeIv = idFeedLikeIv;
        this.idFeedLikeTv = idFeedLikeTv;
        this.idFeedLlComment = idFeedLlComment;
        this.idFeedLlLike = idFeedLlLike;
        this.idFeedOptsIv = idFeedOptsIv;
        this.idMainFragmentMe = idMainFragmentMe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutCommentsBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is not attached and gets no layout parameters from a
        // container; the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutCommentsBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. Inflating attached would return
        // parent instead of the layout root, and bind would then search and cast the wrong view.
        // The parent, when given, only supplies layout parameters here, and the attaching is done
        // by addView below.
        View root = inflater.inflate(ResourceIds2.galvavik_layout_comments_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikLayoutCommentsBottomBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported below.
        int id;
        // Each break skips the return and lands on the throw after the block, with id still
        // holding the failed lookup. For example, if the comment icon and text are found but
        // id_feed_like_iv is not, id equals ResourceIds.id_feed_like_iv and the remaining four
        // lookups never run.
        missingId: {
            id = ResourceIds.id_feed_comment_iv;
            // findChildViewById returns null when no view under rootView has the ID; the result is
            // cast to the declared type on assignment, so a view of a different class throws
            // ClassCastException.
            XImageView idFeedCommentIv = ViewBindings.findChildViewById(rootView, id);
            if (idFeedCommentIv == null) {
                break missingId;
            }

            id = ResourceIds.id_feed_comment_tv;
            XTextView idFeedCommentTv = ViewBindings.findChildViewById(rootView, id);
            if (idFeedCommentTv == null) {
                break missingId;
            }

            id = ResourceIds.id_feed_like_iv;
            XImageView idFeedLikeIv = ViewBindings.findChildViewById(rootView, id);
            if (idFeedLikeIv == null) {
                break missingId;
            }

            id = ResourceIds.id_feed_like_tv;
            XTextView idFeedLikeTv = ViewBindings.findChildViewById(rootView, id);
            if (idFeedLikeTv == null) {
                break missingId;
            }

            id = ResourceIds.id_feed_ll_comment;
            XLinearLayout idFeedLlComment = ViewBindings.findChildViewById(rootView, id);
            if (idFeedLlComment == null) {
                break missingId;
            }

            id = ResourceIds.id_feed_ll_like;
            XLinearLayout idFeedLlLike = ViewBindings.findChildViewById(rootView, id);
            if (idFeedLlLike == null) {
                break missingId;
            }

            id = ResourceIds.id_feed_opts_iv;
            XImageView idFeedOptsIv = ViewBindings.findChildViewById(rootView, id);
            if (idFeedOptsIv == null) {
                break missingId;
            }

            LinearLayout idMainFragmentMe = (LinearLayout) rootView;

            return new GalvavikLayoutCommentsBottomBinding((LinearLayout) rootView, idFeedCommentIv,
                    idFeedCommentTv, idFeedLikeIv, idFeedLikeTv, idFeedLlComment, idFeedLlLike,
                    idFeedOptsIv, idMainFragmentMe);
        }
        // The resource name, not the bare integer, goes into the message so that the failing ID is
        // readable in the stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
