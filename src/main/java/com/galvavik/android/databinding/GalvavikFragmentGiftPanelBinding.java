/*
 * Wraps the gift panel layout so callers get typed references to its views instead of looking each
 * one up by id. The two inflate methods build the view tree from the layout resource, optionally
 * add it to a parent, and then hand the root to bind. bind looks up every required child by id in
 * a fixed order and stops at the first one that is missing. Only when every lookup succeeds does
 * it call the private constructor, so a returned binding never holds a null view. A missing child
 * ends in an exception that names its resource id, and getRoot returns the top view for the caller
 * to place or attach.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.badge.WealthImageView;
import com.widget.ui.view.GradientTextView;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

/**
 * Holds direct references to the views of the galvavik_fragment_gift_panel layout so callers skip
 * repeated lookups. Every field is final and non-null, because bind only builds an instance once
 * all 31 child lookups have succeeded.
 */
public final class GalvavikFragmentGiftPanelBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, exposed only through getRoot; its type comes from the cast
     * in bind, so a root of any other class never reaches this field.
     */
    @NonNull
    private final LibxFrameLayout rootView;

    /**
     * Each public field points at a descendant of rootView found by resource id in bind, typed to
     * the class the layout declares there; if the layout puts a different class under that id, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LibxConstraintLayout clGiftBanner;

    @NonNull
    public final LinearLayout clGiftPanel;

    @NonNull
    public final ConstraintLayout clWealth;

    @NonNull
    public final LibxFrameLayout flPanelHeader;

    @NonNull
    public final LibxTabLayout idTabLayout;

    @NonNull
    public final LibxViewPager idViewPager;

    @NonNull
    public final ImageView ivArrowBanner;

    @NonNull
    public final XImageView ivArrowPop;

    @NonNull
    public final XImageView ivArrowPopBan;

    @NonNull
    public final XImageView ivArrowRight;

    @NonNull
    public final XShapeImageView ivBg;

    @NonNull
    public final LibxFrescoImageView ivCoin;

    @NonNull
    public final ImageView ivDailyPackageEnter;

    @NonNull
    public final WealthImageView ivWealthArrowRight;

    @NonNull
    public final WealthImageView ivWealthLv;

    @NonNull
    public final LibxFrameLayout lfPanel;

    @NonNull
    public final Space lineGuide;

    @NonNull
    public final XLinearLayout llBottomOption;

    @NonNull
    public final XLinearLayout llFirstRecharge;

    @NonNull
    public final LinearLayout llRecharge;

    @NonNull
    public final XLinearLayout llSend;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final XTextView tvBalance;

    @NonNull
    public final XTextView tvBannerContent;

    @NonNull
    public final GradientTextView tvBannerTitle;

    @NonNull
    public final GradientTextView tvCharge;

    @NonNull
    public final GradientTextView tvCount;

    /**
     * Declared as plain View, so whatever view class carries this id binds without a type check,
     * and callers that need a specific widget must cast it themselves.
     */
    @NonNull
    public final View tvCountBan;

    @NonNull
    public final PAGView tvFirstPackageEnter;

    @NonNull
    public final XTextView tvSend;

    @NonNull
    public final LibxTextView tvWealthValue;

    /**
     * Stores the arguments without checking them, so non-null values depend on bind; several
     * parameters share a type (three XImageView, three GradientTextView, three XTextView, two
     * WealthImageView, two LibxFrameLayout), so swapping two of them in the call from bind would
     * still compile and bind the wrong views.
     */
    private GalvavikFragmentGiftPanelBinding(@NonNull LibxFrameLayout rootView,
            @NonNull LibxConstraintLayout clGiftBanner, @NonNull LinearLayout clGiftPanel,
            @NonNull ConstraintLayout clWealth, @NonNull LibxFrameLayout flPanelHeader,
            @NonNull LibxTabLayout idTabLayout, @NonNull LibxViewPager idViewPager,
            @NonNull ImageView ivArrowBanner, @NonNull XImageView ivArrowPop,
            @NonNull XImageView ivArrowPopBan, @NonNull XImageView ivArrowRight,
            @NonNull XShapeImageView ivBg, @NonNull LibxFrescoImageView ivCoin,
            @NonNull ImageView ivDailyPackageEnter, @NonNull WealthImageView ivWealthArrowRight,
            @NonNull WealthImageView ivWealthLv, @NonNull LibxFrameLayout lfPanel,
            @NonNull Space lineGuide, @NonNull XLinearLayout llBottomOption,
            @NonNull XLinearLayout llFirstRecharge, @NonNull LinearLayout llRecharge,
            @NonNull XLinearLayout llSend, @NonNull ProgressBar progressBar,
            @NonNull XTextView tvBalance, @NonNull XTextView tvBannerContent,
            @NonNull GradientTextView tvBannerTitle, @NonNull GradientTextView tvCharge,
            @NonNull GradientTextView tvCount, @NonNull View tvCountBan,
            @NonNull PAGView tvFirstPackageEnter, @NonNull XTextView tvSend,
            @NonNull LibxTextView tvWealthValue) {
        this.rootView = rootView;
        this.clGiftBanner = clGiftBanner;
        this.clGiftPanel = clGiftPanel;
        this.clWealth = clWealth;
        this.flPanelHeader = flPanelHeader;
        this.idTabLayout = idTabLayout;
        this.idViewPager = idViewPager;
        this.ivArrowBanner = ivArrowBanner;
        this.ivArrowPop = ivArrowPop;
        this.ivArrowPopBan = ivArrowPopBan;
        this.ivArrowRight = ivArrowRight;
        this.ivBg = ivBg;
        this.ivCoin = ivCoin;
        this.ivDailyPackageEnter = ivDailyPackageEnter;
        this.ivWealthArrowRight = ivWealthArrowRight;
        this.ivWealthLv = ivWealthLv;
        this.lfPanel = lfPanel;
        this.lineGuide = lineGuide;
        this.llBottomOption = llBottomOption;
        this.llFirstRecharge = llFirstRecharge;
        this.llRecharge = llRecharge;
        this.llSend = llSend;
        this.progressBar = progressBar;
        this.tvBalance = tvBalance;
        this.tvBannerContent = tvBannerContent;
        this.tvBannerTitle = tvBannerTitle;
        this.tvCharge = tvCharge;
        this.tvCount = tvCount;
        this.tvCountBan = tvCountBan;
        this.tvFirstPackageEnter = tvFirstPackageEnter;
        this.tvSend = tvSend;
        this.tvWealthValue = tvWealthValue;
    }

    @Override
    @NonNull
    public LibxFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalvavikFragmentGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalvavikFragmentGiftPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build LayoutParams that
        // suit that parent from the root's layout attributes without adding the view; attaching
        // happens separately on the next line.
        View root = inflater.inflate(ResourceIds2.galvavik_fragment_gift_panel, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required child is missing the exception is
        // thrown while root is already attached to parent.
        return bind(root);
    }

    @NonNull
    public static GalvavikFragmentGiftPanelBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error path turns into a name.
        int id;
        // A break from this block skips the return and falls through to the error path, so the
        // constructor is reached only after every lookup has produced a non-null view.
        missingId: {
            // Lookup order decides which id is reported: if both cl_wealth and tv_send are
            // missing, the break happens at cl_wealth and the later lookups never run, so only
            // cl_wealth is named.
            id = ResourceIds.cl_gift_banner;
            // findChildViewById searches the descendants of rootView and returns null when
            // rootView is not a ViewGroup, so a non-container root fails right here and is
            // reported as cl_gift_banner.
            LibxConstraintLayout clGiftBanner = ViewBindings.findChildViewById(rootView, id);
            if (clGiftBanner == null) {
                break missingId;
            }

            id = ResourceIds.cl_gift_panel;
            LinearLayout clGiftPanel = ViewBindings.findChildViewById(rootView, id);
            if (clGiftPanel == null) {
                break missingId;
            }

            id = ResourceIds.cl_wealth;
            ConstraintLayout clWealth = ViewBindings.findChildViewById(rootView, id);
            if (clWealth == null) {
                break missingId;
            }

            id = ResourceIds.fl_panel_header;
            LibxFrameLayout flPanelHeader = ViewBindings.findChildViewById(rootView, id);
            if (flPanelHeader == null) {
                break missingId;
            }

            id = ResourceIds.id_tab_layout;
            LibxTabLayout idTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (idTabLayout == null) {
                break missingId;
            }

            id = ResourceIds.id_view_pager;
            LibxViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
            if (idViewPager == null) {
                break missingId;
            }

            id = ResourceIds.iv_arrow_banner;
            ImageView ivArrowBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowBanner == null) {
                break missingId;
            }

            id = ResourceIds.iv_arrow_pop;
            XImageView ivArrowPop = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowPop == null) {
                break missingId;
            }

            id = ResourceIds.iv_arrow_pop_ban;
            XImageView ivArrowPopBan = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowPopBan == null) {
                break missingId;
            }

            id = ResourceIds.iv_arrow_right;
            XImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = ResourceIds.iv_bg;
            XShapeImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = ResourceIds.iv_coin;
            LibxFrescoImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = ResourceIds.iv_daily_package_enter;
            ImageView ivDailyPackageEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivDailyPackageEnter == null) {
                break missingId;
            }

            id = ResourceIds.iv_wealth_arrow_right;
            WealthImageView ivWealthArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthArrowRight == null) {
                break missingId;
            }

            id = ResourceIds.iv_wealth_lv;
            WealthImageView ivWealthLv = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthLv == null) {
                break missingId;
            }

            id = ResourceIds.lf_panel;
            LibxFrameLayout lfPanel = ViewBindings.findChildViewById(rootView, id);
            if (lfPanel == null) {
                break missingId;
            }

            id = ResourceIds.line_guide;
            Space lineGuide = ViewBindings.findChildViewById(rootView, id);
            if (lineGuide == null) {
                break missingId;
            }

            id = ResourceIds.ll_bottom_option;
            XLinearLayout llBottomOption = ViewBindings.findChildViewById(rootView, id);
            if (llBottomOption == null) {
                break missingId;
            }

            id = ResourceIds.ll_first_recharge;
            XLinearLayout llFirstRecharge = ViewBindings.findChildViewById(rootView, id);
            if (llFirstRecharge == null) {
                break missingId;
            }

            id = ResourceIds.ll_recharge;
            LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
            if (llRecharge == null) {
                break missingId;
            }

            id = ResourceIds.ll_send;
            XLinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
            if (llSend == null) {
                break missingId;
            }

            id = ResourceIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.tv_balance;
            XTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = ResourceIds.tv_banner_content;
            XTextView tvBannerContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerContent == null) {
                break missingId;
            }

            id = ResourceIds.tv_banner_title;
            GradientTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_charge;
            GradientTextView tvCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }

            id = ResourceIds.tv_count;
            GradientTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = ResourceIds.tv_count_ban;
            View tvCountBan = ViewBindings.findChildViewById(rootView, id);
            if (tvCountBan == null) {
                break missingId;
            }

            id = ResourceIds.tv_first_package_enter;
            PAGView tvFirstPackageEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstPackageEnter == null) {
                break missingId;
            }

            id = ResourceIds.tv_send;
            XTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = ResourceIds.tv_wealth_value;
            LibxTextView tvWealthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWealthValue == null) {
                break missingId;
            }

            // The cast runs only after all 31 lookups succeed, so a root of the wrong class throws
            // ClassCastException rather than the missing-view exception.
            return new GalvavikFragmentGiftPanelBinding((LibxFrameLayout) rootView, clGiftBanner, clGiftPanel,
                    clWealth, flPanelHeader, idTabLayout, idViewPager, ivArrowBanner, ivArrowPop, ivArrowPopBan,
                    ivArrowRight, ivBg, ivCoin, ivDailyPackageEnter, ivWealthArrowRight, ivWealthLv, lfPanel,
                    lineGuide, llBottomOption, llFirstRecharge, llRecharge, llSend, progressBar, tvBalance,
                    tvBannerContent, tvBannerTitle, tvCharge, tvCount, tvCountBan, tvFirstPackageEnter, tvSend,
                    tvWealthValue);
        }
        // getResourceName gives the full package:type/entry form, so for a missing cl_wealth the
        // message reads "Missing required view with ID: " followed by the package name and then
        // ":id/cl_wealth".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so code that wants to catch a missing
        // view has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
