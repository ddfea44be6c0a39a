/*
 * Binds the effect-channel layout, a ConstraintLayout root with twelve children looked up by ID,
 * to final fields. inflate builds the tree from ResourceIds2.galvavik_layout_effect_channel and
 * hands it to bind. Eleven of the lookups are required, and a missing one ends bind with a
 * NullPointerException naming its ID. pag_lucky_coins alone is optional: the layout may omit it,
 * and pagLuckyCoins is then null, so code reading that field has to check it.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.textview.StrokeTextView;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGImageView;

public final class GalvavikLayoutEffectChannelBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clGift;

    @NonNull
    public final PAGImageView ivBgAnim;

    @NonNull
    public final XFrescoImageView ivGift;

    @NonNull
    public final XShapeImageView ivHead;

    @NonNull
    public final PAGImageView pagLucky;

    /**
     * The only field that may be null: bind stores whatever the pag_lucky_coins lookup returns,
     * found or not.
     */
    @Nullable
    public final PAGImageView pagLuckyCoins;

    @NonNull
    public final StrokeTextView tvCount;

    @NonNull
    public final XTextView tvRec;

    @NonNull
    public final XTextView tvSend;

    @NonNull
    public final XTextView tvSender;

    @NonNull
    public final LibxTextView tvTimes;

    @NonNull
    public final StrokeTextView tvX;

    private GalvavikLayoutEffectChannelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGift, @NonNull PAGImageView ivBgAnim,
            @NonNull XFrescoImageView ivGift, @NonNull XShapeImageView ivHead,
            @NonNull PAGImageView pagLucky, @Nullable PAGImageView pagLuckyCoins,
            @NonNull StrokeTextView tvCount, @NonNull XTextView tvRec, @NonNull XTextView tvSend,
            @NonNull XTextView tvSender, @NonNull LibxTextView tvTimes,
            @NonNull StrokeTextView tvX) {
        this.rootView = rootView;
        this.clGift = clGift;
        this.ivBgAnim = ivBgAnim;
        this.ivGift = ivGift;
        this.ivHead = ivHead;
        this.pagLucky = pagLucky;
        this.pagLuckyCoins = pagLuckyCoins;
        this.tvCount = tvCount;
        this.tvRec = tvRec;
        this.tvSend = tvSend;
        this.tvSender = tvSender;
        this.tvTimes = tvTimes;
        this.tvX = tvX;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikLayoutEffectChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach; the caller places getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikLayoutEffectChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root, not parent, reaches bind; the attaching,
        // when requested, is done by addView.
        View root = inflater.inflate(ResourceIds2.galvavik_layout_effect_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikLayoutEffectChannelBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first missing required one is reported below.
        int id;
        // For example, if cl_gift and iv_bg_anim are found but iv_gift is not, id equals
        // ResourceIds.iv_gift at the break and the nine lookups after it never run.
        missingId: {
            id = ResourceIds.cl_gift;
            ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
            if (clGift == null) {
                break missingId;
            }

            id = ResourceIds.iv_bg_anim;
            PAGImageView ivBgAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivBgAnim == null) {
                break missingId;
            }

            id = ResourceIds.iv_gift;
            XFrescoImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = ResourceIds.iv_head;
            XShapeImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = ResourceIds.pag_lucky;
            PAGImageView pagLucky = ViewBindings.findChildViewById(rootView, id);
            if (pagLucky == null) {
                break missingId;
            }

            // id is overwritten here but no break follows, so a missing pag_lucky_coins neither
            // stops bind nor is ever reported; id moves straight on to tv_count.
            id = ResourceIds.pag_lucky_coins;
            PAGImageView pagLuckyCoins = ViewBindings.findChildViewById(rootView, id);

            // Required again from here: a missing view breaks out as before, with id naming it.
            id = ResourceIds.tv_count;
            StrokeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = ResourceIds.tv_rec;
            XTextView tvRec = ViewBindings.findChildViewById(rootView, id);
            if (tvRec == null) {
                break missingId;
            }

            id = ResourceIds.tv_send;
            XTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = ResourceIds.tv_sender;
            XTextView tvSender = ViewBindings.findChildViewById(rootView, id);
            if (tvSender == null) {
                break missingId;
            }

            id = ResourceIds.tv_times;
            LibxTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes == null) {
                break missingId;
            }

            id = ResourceIds.tv_x;
            StrokeTextView tvX = ViewBindings.findChildViewById(rootView, id);
            if (tvX == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes last, so a wrong root type surfaces only after
            // all required children were found, as ClassCastException rather than the missing-view
            // error.
            return new GalvavikLayoutEffectChannelBinding((ConstraintLayout) rootView, clGift,
                    ivBgAnim, ivGift, ivHead, pagLucky, pagLuckyCoins, tvCount, tvRec, tvSend,
                    tvSender, tvTimes, tvX);
        }
        // id always names a required view here, never pag_lucky_coins, since it is reassigned to
        // tv_count before any later break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
