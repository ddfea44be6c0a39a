/*
 * Banner pager adapter that shows one picture per page from a URL string. GIF addresses are loaded
 * as WebP by adding an x-oss-process query parameter, and each tap can optionally be forwarded
 * with the page position.
 */
package app.moments.feed

import android.view.View
import banner.BannerHolder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.views.bannerviewpager.BannerPagerAdapter
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * onItemClick, when given, gets each tap on a picture with the picture's position.
 */
class BannerImageAdapter(
    private val onItemClick: ((View, Int) -> Unit)? = null
) : BannerPagerAdapter<String>() {
    override fun getLayoutId(viewType: Int): Int {
        return ResourceIds2.itemBannerImage
    }

    override fun bindData(holder: BannerHolder<String>?, data: String?, position: Int, pageSize: Int) {
        val imageView: LibxFrescoImageView? = holder?.getView(ResourceIds.bannerImage)
        var url = data
        // gif转为webp格式加载
        if (data?.endsWith(".gif") == true) {
            // A URL that already has a query string gets the parameter after &, otherwise after ?;
            // e.g. a.gif?v=1 becomes a.gif?v=1&x-oss-process=image/format,webp.
            if (data.contains("?")) {
                url = "$data&x-oss-process=image/format,webp"
            } else {
                url = "${data}?x-oss-process=image/format,webp"
            }
        }
        PictureLoader.loadPicture(url, imageView, ImageSourceType.ORIGIN_IMAGE, false)
        // The listener is set again on every bind, so a reused page reports the position it was
        // last bound to.
        onItemClick?.let { click -> holder?.itemView?.setOnClickListener { v -> click(v, position) } }
    }
}
