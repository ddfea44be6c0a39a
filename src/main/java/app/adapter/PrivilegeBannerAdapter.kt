/*
 * Fills each banner page with a privilege's picture, name and description, using one fixed layout
 * for every position.
 */
package app.adapter

import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.setting.justpay.model.Privilege
import com.galvavik.android.views.bannerviewpager.BannerPagerAdapter
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.widget.LibxFrescoImageView
import banner.BannerHolder

class PrivilegeBannerAdapter : BannerPagerAdapter<Privilege> (){

    override fun getLayoutId(position: Int): Int {
        return ResourceIds2.bannerLayoutId
    }

    /**
     * Looks up the views through the holder with nullable casts, so a null holder or item leaves
     * the views unset instead of throwing. The picture comes from the privilege's intro field,
     * loaded as an original image.
     */
    override fun bindData(holder: BannerHolder<Privilege>?, item: Privilege?, position: Int, pageSize: Int) {
        val imageView = holder?.findView(ResourceIds.bannerImage) as LibxFrescoImageView?
        val title = holder?.findView(ResourceIds.bannerTitle) as LibxTextView?
        val desc = holder?.findView(ResourceIds.bannerDesc) as LibxTextView?

        PictureLoader.loadPicture(item?.intro, imageView, ImageSourceType.ORIGIN_IMAGE, false)
        title?.text = item?.name
        desc?.text = item?.desc

    }

}
