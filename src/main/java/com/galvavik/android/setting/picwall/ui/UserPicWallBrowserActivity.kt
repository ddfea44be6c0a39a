/*
 * Shows a list of image URLs in a swipeable pager, with a page counter in the toolbar. Callers
 * start it through Launcher.launch, which packs the list and the start index into the intent.
 * onViewBindingCreated unpacks them, drops empty URLs, configures the pager and attaches
 * PageChangeListener, which rewrites the title whenever the page changes.
 */
package com.galvavik.android.setting.picwall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.text.TextUtils
import androidx.viewpager2.widget.ViewPager2
import app.moments.feed.BannerImageAdapter
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.ColorIds
import com.galvavik.android.databinding.GalvavikActivityUserPicWallBrowserBinding
import java.io.Serializable

class UserPicWallBrowserActivity : BaseMixToolbarVBActivity<GalvavikActivityUserPicWallBrowserBinding>() {

    /**
     * Nullable because the safe cast on read yields null when the extra is missing or is not a
     * List.
     */
    private var imageUrls: List<String>? = emptyList()
    private var position = 0

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityUserPicWallBrowserBinding,
        savedInstanceState: Bundle?
    ) {
        imageUrls = intent.getSerializableExtra("data") as? List<String>
        position = intent.getIntExtra("postion", 0)
        // Empty strings are removed before display, and the pager and the counter both use this
        // filtered list; for example, three URLs with one empty give a total of 2.
        val list = imageUrls?.filterTo(ArrayList()) { !TextUtils.isEmpty(it) }
        viewBinding.idFixedToolbar.title = "${position + 1}/${list?.size}"

        val pager = viewBinding.picWallViewPager
            .setAdapter(BannerImageAdapter())
            .setAutoPlay(false)
            .setIndicatorVisibility(View.GONE)
            .setIndicatorSliderColor(
                ResourceUtils.getColor(ColorIds.indicatorNormal), ResourceUtils.getColor(ColorIds.indicatorSelected)
            )
            .setRtlMode(AppCommonSp.isArabicLanguage)
        // The callback gets the same filtered list, so its counter total matches the pages passed
        // to create.
        pager.registerOnPageChangeCallback(PageChangeListener(viewBinding, list))
        pager.create(list)
        // Jumps to the requested start page only after the data has been set.
        pager.setCurrentItem(position)
    }

    companion object Launcher {
        fun launch(
            context: Context, list: List<String>, position: Int
        ) {
            context.startActivity(Intent(context, UserPicWallBrowserActivity::class.java).apply {
                val bundle = Bundle().apply {
                    // These keys must match the strings read in onViewBindingCreated exactly,
                    // spelling included.
                    putSerializable("data", list as Serializable)
                    putInt("postion", position)
                }
                putExtras(bundle)
            })
        }
    }

    class PageChangeListener(
        private val binding: GalvavikActivityUserPicWallBrowserBinding,
        private val list: List<String>?
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // ViewPager2 reports a zero-based index, so index 0 of four pages reads as 1/4.
            binding.idFixedToolbar.title = "${position + 1}/${list?.size}"
        }
    }
}
