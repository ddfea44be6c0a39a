/*
 * Wraps the second gift panel layout, whose root is an XFrameLayout holding a pager, its indicator
 * and a set of empty-state views. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the five children by id in order
 * and throws at the first one that is missing, so the private constructor only ever receives found
 * views.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XLinearLayout;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.pageindicator.LibxPagerIndicator;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for galvavik_fragment_gift_second_panel. Its five child views are final and non-null once
 * bind returns.
 */
public final class GalvavikFragmentGiftSecondPanelBinding implements ViewBinding {
    /**
     * The cast in bind fixes this type, so a root that is not an XFrameLayout fails with
     * ClassCastException once every child lookup has passed.
     */
    @NonNull
    private final XFrameLayout rootView;

    @NonNull
    public final LibxPagerIndicator idPagerIndicator;

    @NonNull
    public final LibxViewPager idViewPager;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final XLinearLayout llEmpty;

    @NonNull
    public final LibxTextView tvEmptyContent;

    /**
     * The constructor is private, so callers can only get an instance through bind or inflate and
     * never pass views in directly.
     */
    private GalvavikFragmentGiftSecondPanelBinding(@NonNull XFrameLayout rootView,
            @NonNull LibxPagerIndicator idPagerIndicator, @NonNull LibxViewPager idViewPager,
            @NonNull ImageView ivEmpty, @NonNull XLinearLayout llEmpty,
            @NonNull LibxTextView tvEmptyContent) {
        this.rootView = rootView;
        this.idPagerIndicator = idPagerIndicator;
        this.idViewPager = idViewPager;
        this.ivEmpty = ivEmpty;
        this.llEmpty = llEmpty;
        this.tvEmptyContent = tvEmptyContent;
    }

    @Override
    @NonNull
    public XFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikFragmentGiftSecondPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikFragmentGiftSecondPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other inflate methods, parent only shapes the LayoutParams here; attaching is
        // done by addView, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIds2.galvavik_fragment_gift_second_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvavikFragmentGiftSecondPanelBinding bind(@NonNull View rootView) {
        int id;
        // Any break lands past the return, where id still holds the failing lookup, so the
        // exception names exactly that view.
        missingId: {
            id = ResourceIds.id_pager_indicator;
            LibxPagerIndicator idPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (idPagerIndicator == null) {
                break missingId;
            }

            // id_view_pager is looked up under this root only, so the same id in another layout
            // does not collide with it.
            id = ResourceIds.id_view_pager;
            LibxViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
            if (idViewPager == null) {
                break missingId;
            }

            id = ResourceIds.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = ResourceIds.ll_empty;
            XLinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = ResourceIds.tv_empty_content;
            LibxTextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyContent == null) {
                break missingId;
            }

            // Reached only once all five lookups are non-null, which is what makes every field of
            // the returned binding usable without checks.
            return new GalvavikFragmentGiftSecondPanelBinding((XFrameLayout) rootView, idPagerIndicator, idViewPager,
                    ivEmpty, llEmpty, tvEmptyContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
