/*
 * Binds each banner page to the banner item layout. It loads the item's picture into its image
 * view. When the item has a URL, a tap opens that URL through LinkDispatcher.
 */
package banner

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.model.BannerItemBean
import com.galvavik.android.views.XShapeImageView
import com.galvavik.android.views.bannerviewpager.BannerPagerAdapter

open class BannerAdapter : BannerPagerAdapter<BannerItemBean>() {

    override fun getLayoutId(viewType: Int) = ResourceIds2.bannerItemLayout

    override fun bindData(
        holder: BannerHolder<BannerItemBean>?,
        data: BannerItemBean?,
        position: Int,
        pageSize: Int
    ) {
        // A null holder or missing view gives null here, so no click can be attached.
        val bannderColse = holder?.findView(ResourceIds.bannerImage) as XShapeImageView?
        data?.let {
            PictureLoader.loadPicture(it.fid, bannderColse, ImageSourceType.ORIGIN_IMAGE, false)

            // Items with an empty or null URL only show their image.
            if (TextUtils.isEmpty(it.url)) {
                return@let
            }

            bannderColse?.setOnClickFunction { view ->

                val context = view.context
                // Taps do nothing when the view's context is not a FragmentActivity.
                if (context !is FragmentActivity) {
                    return@setOnClickFunction
                }

                LinkDispatcher.dispatch(context, it.url)
            }
        }
    }
}
