/*
 * Renders one recharge banner page from a PayChannelBannerResponse. It loads a stretched
 * background and a top image, fills the action button, title and subtitle with text and colours
 * taken from the response, and opens the banner link when the button is tapped. Each colour is
 * parsed in its own try block. A bad colour string is logged and that view keeps its current
 * colour, while the rest of the binding still runs. The background is mirrored in right-to-left
 * layouts.
 */
package com.galvavik.android.setting.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.base.image.loader.ImageLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkOpener
import com.base.sys.link.LinkParams
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.R
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.views.XShapeImageView
import com.galvavik.android.views.bannerviewpager.BannerPagerAdapter
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import direction.LayoutDirectionHelper
import banner.BannerHolder

open class RechargeBannersPagerAdapter : BannerPagerAdapter<PayApiService.PayChannelBannerResponse>() {

    /**
     * Every view type uses the same banner layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.galvavik_item_charge_banner
    }

    override fun bindData(
        viewHolder: BannerHolder<PayApiService.PayChannelBannerResponse>?,
        data: PayApiService.PayChannelBannerResponse?,
        position: Int,
        pageSize: Int
    ) {
        // If viewHolder is null, every view here is null and each later safe call on it is
        // skipped.
        val ivBg = viewHolder?.getView<XShapeImageView>(R.id.iv_bg)
        val ivTop = viewHolder?.getView<XShapeImageView>(R.id.iv_top)
        val tvTitle = viewHolder?.getView<LibxTextView>(R.id.tv_title)
        val tvSubTitle = viewHolder?.getView<LibxTextView>(R.id.tv_sub_title)
        val tvAction = viewHolder?.getView<LibxTextView>(R.id.tv_action)

        // FIT_XY stretches the background to fill the view and ignores its aspect ratio.
        ImageLoader.loadWithScaleType(data?.bgFid, ImageSourceType.ORIGIN_IMAGE, ivBg, ScalingUtils.ScaleType.FIT_XY)
        ImageLoader.load(data?.fid, ivTop)

        // Calling toString on a null value gives the text "null", so missing button text shows
        // that word.
        tvAction?.text = data?.button?.text?.content.toString()
        try {
            // Color.parseColor throws on a string it cannot parse, and that includes "null" when
            // no colour was sent.
            tvAction?.setTextColor(Color.parseColor(data?.button?.text?.color.toString()))
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        tvAction?.setClickAction {
            val link = data?.link
            // Links that start with "http", which covers https too, open as web pages. Every other
            // value, including a null link, goes to openLink with LinkParams(1008).
            if (link != null && link.startsWith("http")){
                LinkOpener.openWebLink(tvAction.context as? Activity?, link)
            }else{
                LinkOpener.openLink(tvAction.context as? Activity?, data?.link,
                    LinkParams(1008))
            }

        }
        try {
            val shape = GradientDrawable()
            shape.setColor(Color.parseColor(data?.button?.color.toString()))
            // A new rounded shape is built on each bind. Its 20dp corner radius is converted to
            // pixels for the current screen density.
            shape.cornerRadius = ResourceUtils.dpToPx(20f).toFloat()
            tvAction?.setBackgroundDrawable(shape)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }

        tvTitle?.text = data?.title?.content.toString()
        try {
            tvTitle?.setTextColor(Color.parseColor(data?.title?.color.toString()))
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        tvSubTitle?.text = data?.desc?.content.toString()
        try {
            tvSubTitle?.setTextColor(Color.parseColor(data?.desc?.color.toString()))
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }

        // rotationY 180 flips the background horizontally. The else branch sets it back to 0, so a
        // flip from an earlier bind does not stay on the view.
        if (LayoutDirectionHelper.isRtl()) { //rtl
            ivBg?.rotationY = 180f
        } else {
            ivBg?.rotationY = 0f
        }
    }

}
