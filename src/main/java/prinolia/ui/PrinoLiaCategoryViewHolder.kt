/*
 * Shows a two-page ViewPager of UserPrinoLiaLightFragment pages for one user, with two text tabs
 * kept in step with the current page. Page 0 pairs with tabRecommended and page 1 with tabLatest.
 * Tapping a tab styles both tabs and moves the pager, and swiping reaches the same styling through
 * onPageSelected. bindUserId builds the pages and the adapter and must run before
 * getCurrentRecyclerView can find a page; clearAdapter detaches them again.
 */
package prinolia.ui

import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.safeRun
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLayoutPrinoliaCategoryBinding
import com.galvavik.android.setting.prinolia.fragment.UserPrinoLiaLightFragment
import com.widget.viewpager.tablayout.LibxTabLayout
import font.FontRes
import adapter.BaseFragmentPagerAdapter
import java.lang.ref.WeakReference
import libx.android.design.core.featuring.LibxTextView

/**
 * 礼物墙Tab分类
 *
 */
class PrinoLiaCategoryViewHolder(
    itemView: View,
    private val activity: WeakReference<FragmentActivity>
) : RecyclerView.ViewHolder(itemView) {

    private val binding: GalvavikLayoutPrinoliaCategoryBinding = GalvavikLayoutPrinoliaCategoryBinding.bind(itemView)
    /**
     * Holds the pages in pager order, rebuilt by bindUserId and indexed by getCurrentRecyclerView.
     * This same list instance is handed to the adapter.
     */
    private val fragments = ArrayList<Fragment>()

    init {
        // Tapping tabRecommended runs showLatestPage, which styles tabRecommended and opens page
        // 0. Tapping tabLatest runs showRecommendedPage, which opens page 1.
        binding.tabRecommended.setOnClickFunction { showLatestPage() }
        binding.tabLatest.setOnClickFunction { showRecommendedPage() }

        // Only positions 0 and 1 are handled, matching the two fragments that bindUserId adds.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        highlightRecommendedTab()

                    }
                    1 -> {
                        highlightLatestTab()
                    }
                }
            }

        })
    }

    private fun selectTab(tv : LibxTextView?) {
        tv ?: return
        safeRun {
            // Resources.getFont needs API 26, so on older devices only the text colour changes and
            // alpha is left as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tv.setTypeface(tv.context?.let {
                    TypefaceCompat.create(it, ResourceUtils.getResources().getFont(FontRes.tabFont),
                        Typeface.NORMAL)
                }, Typeface.NORMAL)
                tv.alpha = 1f
            }
            tv.setTextColor(ResourceUtils.getColor(R.color.prinolia_tab_text_selected))
        }
    }

    private fun highlightLatestTab() {
        selectTab(binding.tabLatest)
        dimTab(binding.tabRecommended)
    }

    private fun highlightRecommendedTab() {
        selectTab(binding.tabRecommended)
        dimTab(binding.tabLatest)
    }

    /**
     * A dimmed tab uses the same typeface as a selected one, so the two differ only in alpha (0.6
     * against 1) and text colour.
     */
    private fun dimTab(tv : LibxTextView?) {
        tv ?: return
        safeRun {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tv.setTypeface(tv.context?.let {
                    TypefaceCompat.create(it, ResourceUtils.getResources().getFont(FontRes.tabFont),
                        Typeface.NORMAL)
                }, Typeface.NORMAL)
                tv.alpha = 0.6f
            }
            tv.setTextColor(ResourceUtils.getColor(R.color.prinolia_tab_text_normal))
        }
    }

    fun showRecommendedPage() {
        highlightLatestTab()
        binding.viewPager.currentItem = 1
    }

    fun showLatestPage() {
        highlightRecommendedTab()
        binding.viewPager.currentItem = 0
    }

    fun clearAdapter() {
        binding.viewPager.adapter = null
    }

    /**
     * The position is used as an index into fragments, so this returns null if the fragments are
     * not built yet or the page is not a UserPrinoLiaLightFragment.
     */
    fun getCurrentRecyclerView(): RecyclerView? {
        val pos = binding.viewPager.currentItem
        return when (pos) {
            0, 1 -> {
                val fragment = fragments.getOrNull(pos) as? UserPrinoLiaLightFragment
                fragment?.getRecyclerView()
            }
            else -> null
        }
    }

    fun bindUserId(userId: Long) {
        // Clearing first keeps exactly two entries when the holder is rebound for another user.
        fragments.clear()
        // The boolean is the only difference between the pages: true for page 0, false for page 1.
        fragments.add(UserPrinoLiaLightFragment.newInstance(userId, true))
        fragments.add(UserPrinoLiaLightFragment.newInstance(userId, false))

        // The activity is held weakly. If it has been collected, adapter is null and the pager
        // shows no pages, even though fragments is already filled.
        val adapter = activity.get()?.let { host ->
            host.supportFragmentManager?.let { fm ->
                CategoryPagerAdapter(fm, fragments)
            }
        }
        binding.viewPager.adapter = adapter

        highlightRecommendedTab()
    }

    private inner class CategoryPagerAdapter(
        fm: FragmentManager,
        fragments: ArrayList<Fragment>
    ) :
        BaseFragmentPagerAdapter(fm, fragments), LibxTabLayout.TabAdapter {

        /**
         * Every tab reports id 0 and bindTab leaves the tab view unchanged. Tab styling is done by
         * selectTab and dimTab instead.
         */
        override fun getTabId(tabIndex: Int): Int {
            return 0
        }

        override fun bindTab(tab: View, tabIndex: Int) {
        }

    }
}
