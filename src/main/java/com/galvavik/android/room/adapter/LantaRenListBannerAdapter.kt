/*
 * Binds each party-page banner to its image and routes a tap by URL. Web URLs open in a web view,
 * and other URLs go to the app's link handler.
 */
package com.galvavik.android.room.adapter

import android.app.Activity
import banner.BannerHolder
import com.base.sys.link.LinkOpener
import com.base.sys.link.LinkParams
import app.webview2.WebViewLauncher
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.room.bean.LantaRenListBanner
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XShapeImageView
import com.galvavik.android.views.bannerviewpager.BannerPagerAdapter
import com.base.image.loader.ImageLoader
import unnamed.Source.SourceFrom

class LantaRenListBannerAdapter : BannerPagerAdapter<LantaRenListBanner>() {
    override fun bindData(
        holder: BannerHolder<LantaRenListBanner>?,
        banner: LantaRenListBanner?,
        position: Int,
        count: Int
    ) {
        // If the holder is null, the view is null, so no image is loaded and no click is attached.
        val description: XShapeImageView? = holder?.getView<XShapeImageView>(R.id.image1)
        ImageLoader.loadImage(banner?.img, description)
        description?.setClickAction {
            AppEventReporter.reportBannerClick(position, banner?.url)
            // Any URL beginning with "http" counts as a web link, including https; a null URL
            // falls through to the else branch.
            if (banner?.url?.startsWith("http") == true) {
                WebViewLauncher.openWebView(description.context, banner?.url)
                AppEventReporter.trackEvent(1038)
            } else {
                // A null URL is checked as an empty string; a URL the handler rejects, or a
                // context that is not an Activity, makes the tap do nothing beyond the click
                // report.
                if (LinkOpener.canHandle(banner?.url ?: "")) {
                    (description.context as? Activity)?.let {
                        LinkOpener.open(
                            it, banner?.url, LinkParams(SourceFrom.SourceFromPartyPageBanner.number)
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutId(position: Int) = R.layout.galvavik_room_list_banner_item_viewholder

}
