/*
 * Supplies the pages for a banner pager, all built from one layout. Each page loads the item's
 * image at original size. A tap reports the click with its position and url, then passes the url
 * to the link dispatcher when the view's context is a FragmentActivity.
 */
package app.lantaren.list

import android.view.View
import androidx.fragment.app.FragmentActivity
import banner.BannerHolder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.room.bean.LantaRenListBanner
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XShapeImageView
import com.galvavik.android.views.bannerviewpager.BannerPagerAdapter

class LantaRenBannerAdapter: BannerPagerAdapter<LantaRenListBanner>() {

  override fun getLayoutId(viewType: Int): Int {
    return  ResourceIds2.itemLantaRenBanner
  }

  override fun bindData(holder: BannerHolder<LantaRenListBanner>?, item: LantaRenListBanner?, position: Int, pageSize: Int) {
    // Both the holder and the found view may be null; the nullable cast keeps this from throwing,
    // and no click handler is set then.
    val ivImage = holder?.findView(ResourceIds.ivBanner) as XShapeImageView?
    PictureLoader.loadPicture(item?.img, ivImage, ImageSourceType.ORIGIN_IMAGE, false)
    ivImage?.setOnClickFunction {
      onBannerClick(position, item, ivImage)
    }
  }

  private fun onBannerClick(position: Int, item: LantaRenListBanner?, view: View) {
    // The click is reported before the dispatch, so it is counted even when the context is not a
    // FragmentActivity and nothing opens.
    AppEventReporter.reportBannerClick(position, item?.url)
    (view.context as? FragmentActivity)?.let { LinkDispatcher.dispatch(it, item?.url) }
  }
}
