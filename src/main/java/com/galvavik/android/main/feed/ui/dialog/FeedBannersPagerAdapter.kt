/*
 * Fills banner pager pages from BannerItemBean items, using one layout for every view type. Each
 * page loads the item's image by fid. When the item has a url, the image becomes clickable: a
 * click reports the banner, then opens http-prefixed urls in the in-app web view, or hands other
 * supported links to LinkOpener with the party-page banner source. Event 1011 is reported after
 * either branch.
 */
package com.galvavik.android.main.feed.ui.dialog

import android.app.Activity
import android.text.TextUtils
import banner.BannerHolder
import com.base.sys.link.LinkOpener
import com.base.sys.link.LinkParams
import app.webview2.WebViewLauncher
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.model.BannerItemBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XShapeImageView
import com.galvavik.android.views.bannerviewpager.BannerPagerAdapter
import com.base.image.loader.ImageLoader
import unnamed.Source.SourceFrom

class FeedBannersPagerAdapter : BannerPagerAdapter<BannerItemBean?>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.galvavik_item_main_home_banner
    }

    override fun bindData(
        holder: BannerHolder<BannerItemBean?>?,
        bean: BannerItemBean?,
        position: Int,
        viewType: Int
    ) {
        // The view is looked up before the null check on bean; the nullable cast yields null if
        // the id is missing.
        val v: XShapeImageView? = holder?.findView(R.id.iv) as XShapeImageView?
        bean ?: return
        ImageLoader.loadImage(bean.fid, v)
        // An empty or null url, or a missing view, leaves the image without a click action, though
        // it is still loaded.
        if (!TextUtils.isEmpty(bean.url) && v != null) {
            v.setClickAction {
                AppEventReporter.reportBannerClick(bean.fid)
                // The prefix check matches both http and https urls.
                if (bean.url!!.startsWith("http")) {
                    WebViewLauncher.openWebView(v.context, bean.url)
                    AppEventReporter.reportEvent(1038)
                } else if (LinkOpener.isSupported(bean.url ?: "")) {
                    (v.context as? Activity)?.run {
                        // LinkOpener is given an Activity, so nothing opens when the view's
                        // context is not one.
                        LinkOpener.open(
                            this,
                            bean.url,
                            LinkParams(
                                SourceFrom.SourceFromPartyPageBanner.number
                            )
                        )
                    }
                }
                // Runs for every click, including when the url is neither http-prefixed nor
                // supported.
                AppEventReporter.reportEvent(1011)
            }
        }
    }
}
