/*
 * Shows an AppLovin MAX banner ad as a feed item. The constructor picks a reporting position code
 * from the feed type and, unless the banner was closed today or ads are disallowed, builds a
 * MaxAdView in the container and loads it. The ad listener reports load, show and click events
 * with that code. Binding a feed wires the delete icon, which destroys the ad, hides it and
 * records the closing under a per-day key, so holders created later that day skip loading.
 */
package com.galvavik.android.main.feed.viewholder

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.AdConfig
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.applovin.model.ADType
import com.galvavik.android.databinding.GalvavikItemMommentsAdBannerBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.sys.AppEventReporter
import prefs.AdDisplayRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AdBannerViewHolder(
    private val viewBinding: GalvavikItemMommentsAdBannerBinding,
    private var feedType: FeedType
) : BaseViewHolder(viewBinding.root) {

    private val tag = "AdBannerViewHolder"


    private var adView: MaxAdView? = null
    /**
     * Set once in init from feedType and used as the first argument of every ad report.
     */
    private var adPosition: Int = 0

    /**
     * Produces keys of the form FeedBannerAd_yyyy-MM-dd in the default time zone, so a closing
     * lasts until the calendar date changes.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)


    init {
        // NEW gives 1015, FOLLOW gives 1016, and any other feed type falls back to 1011.
        adPosition = when (feedType) {
            FeedType.NEW -> {
                1015
            }
            FeedType.FOLLOW -> {
                1016
            }
            else -> {
                1011
            }
        }
        // Loading runs only in init, once per holder; later bindFeed calls do not reload the ad.
        maybeLoadAd(viewBinding)
    }

    private fun loadAd(binding: GalvavikItemMommentsAdBannerBinding) {
        // adType.value serves both as the MAX ad unit id and as the type passed to the reports.
        var adType = ADType.BANNER_FEED

        adView = MaxAdView(adType.value, binding.root.context)

        // Fixed at the qb_px_50 dimension, spanning the container's width.
        val unitHeight = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.qb_px_50)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, unitHeight
        )

        adView?.layoutParams = params
        adView?.setBackgroundColor(ResourceUtils.getColor(R.color.black_408))
        // Clearing first leaves this new ad view as the container's only child.
        binding.adBannerContainer.removeAllViews()
        binding.adBannerContainer.addView(adView)
        adView?.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {
                Log.d(tag, "onAdExpanded: $ad")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                Log.d(tag, "onAdCollapsed: $ad")
            }

            override fun onAdLoaded(ad: MaxAd) {
                Log.d(tag, "onAdLoaded: ")
                AppEventReporter.reportAdLoadSuccess(adPosition, adType.value, 2)
                // The key is checked again when the ad arrives, so the container is shown only if
                // the banner has not been closed today by then.
                if (!AdDisplayRecord.hasShown("FeedBannerAd_" + dateFormat.format(Date()))){
                    binding.adBannerParentContainer.visibility = View.VISIBLE
                } else {
                    binding.adBannerParentContainer.visibility = View.GONE
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d(tag, "onAdDisplayed: $ad")
                AppEventReporter.reportAdCardShow(adPosition, adType.value, 2)
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.d(tag, "onAdHidden: $ad")
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d(tag, "onAdClicked: $ad")
                AppEventReporter.reportAdCardClick(adPosition, adType.value, 2)
            }

            // A failed load is only logged; the container's visibility is left as it was.
            override fun onAdLoadFailed(p0: String, p1: MaxError) {
                Log.d(tag, "onAdLoadFailed: p0----->$p0,p1----->$p1")
            }

            override fun onAdDisplayFailed(ad: MaxAd, p1: MaxError) {
                Log.d(tag, "onAdDisplayFailed: $ad")
            }
        })

        // Called after the listener is set so that no load callback is missed.
        adView?.loadAd()
    }

    // Once closed, the banner is not loaded again on the same day.
    private fun maybeLoadAd(binding: GalvavikItemMommentsAdBannerBinding) {
        if (!AdDisplayRecord.hasShown("FeedBannerAd_" + dateFormat.format(Date()))) {
            // Both conditions must hold; either one failing leaves adView null and nothing in the
            // container.
            if (AdConfig.isAdAllowed()) {
                loadAd(binding)
            }
        }
    }


    /**
     * A null feed returns before the delete icon is wired.
     */
    override fun bindFeed(feed: Feed?) {
        super.bindFeed(feed)
        feed ?: return


        initClickEvent(viewBinding)

    }

    private fun initClickEvent(
        binding: GalvavikItemMommentsAdBannerBinding,
    ) {
        setClickAction(binding.adBannerDeleteIcon) {
            // Writing the key below makes maybeLoadAd and onAdLoaded skip the banner for the rest
            // of the day.
            adView?.destroy()
            binding.adBannerParentContainer.visibility = View.GONE
            AdDisplayRecord.setShown("FeedBannerAd_" + dateFormat.format(Date()), true)
        }
    }


}
