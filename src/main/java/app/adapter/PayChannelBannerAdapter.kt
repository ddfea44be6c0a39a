/*
 * Binds one pay-channel banner response to each banner page. It loads the background and front
 * images through PictureLoader. It then gives the button, title and description their text and a
 * color parsed from the response. Each color parse is wrapped, so a bad or missing color is only
 * logged and the view keeps whatever color it had before. The button gets a rounded background in
 * the response's button color, and a tap dispatches the response's link. The background image is
 * mirrored for Arabic.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import banner.BannerHolder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.views.XShapeImageView
import com.galvavik.android.views.bannerviewpager.BannerPagerAdapter
import app.settings.AppCommonSp
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

open class PayChannelBannerAdapter :
    BannerPagerAdapter<PayApiService.PayChannelBannerResponse>() {

    override fun getLayoutId(viewType: Int): Int = ResourceIds2.payChannelBannerItem


    override fun bindData(
        holder: BannerHolder<PayApiService.PayChannelBannerResponse>?,
        data: PayApiService.PayChannelBannerResponse?,
        position: Int,
        pageSize: Int
    ) {
        val bgImageIv = holder?.findView(ResourceIds.bannerBgImage) as XShapeImageView?
        val imageIv = holder?.findView(ResourceIds.bannerImage) as XShapeImageView?
        val titleTv = holder?.findView(ResourceIds.bannerTitle) as LibxTextView?
        val descTv = holder?.findView(ResourceIds.bannerDesc) as LibxTextView?
        val clickBtn = holder?.findView(ResourceIds.bannerButton) as LibxTextView?
        PictureLoader.loadImage(data?.bgFid, bgImageIv, ImageSourceType.ORIGIN_IMAGE, false)
        PictureLoader.loadImage(data?.fid, imageIv, ImageSourceType.MID_IMAGE, false)


        // The chained toString() runs on a nullable value, so a missing data, button, text or
        // content shows the literal text "null" rather than an empty label.
        clickBtn?.text = data?.button?.text?.content.toString()
        clickBtn?.let {
            try {
                // Color.parseColor throws for anything it cannot parse, including the "null"
                // string produced by a missing color, so the catch keeps one bad field from
                // stopping the rest of the binding.
                clickBtn.setTextColor(Color.parseColor(data?.button?.text?.color.toString()))
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
        clickBtn?.setOnClickFunction {openBannerLink(clickBtn,data,it)}

        //背景
        try {
            // A fresh drawable is built on each bind with a 20dp corner radius. If the color does
            // not parse, the exception comes before setBackgroundDrawable, so the button keeps its
            // previous background.
            val mDrawable = GradientDrawable()
            mDrawable.setColor(Color.parseColor(data?.button?.color.toString()))
            mDrawable.cornerRadius = ResourceUtils.dpToPx(20f).toFloat()
            clickBtn?.setBackgroundDrawable(mDrawable)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }


        titleTv?.text = data?.title?.content.toString()
        titleTv?.let {
            try {
                titleTv.setTextColor(Color.parseColor(data?.title?.color.toString()))
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }

        descTv?.text = data?.desc?.content.toString()
        descTv?.let {
            try {
                descTv.setTextColor(Color.parseColor(data?.desc?.color.toString()))
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }

        // Both branches set rotationY, so a reused page never keeps an earlier mirroring after the
        // language check changes.
        if (AppCommonSp.isArabicLanguage()){
            bgImageIv?.rotationY = 180f
        }else{
            bgImageIv?.rotationY = 0f
        }
    }


    private fun openBannerLink(
        view: LibxTextView,
        data: PayApiService.PayChannelBannerResponse?,
        it: View
    ) {
        // The context is cast with as?, so a context that is not a FragmentActivity reaches the
        // dispatcher as null, as does a missing link.
        LinkDispatcher.dispatch(view.context as? FragmentActivity, data?.link)
    }


}
