/*
 * Hosts the home screen's category section: a ViewPager with a recommend page and, when
 * GalvavikBizMkv.getShowFeaturedList() is true, a nearby page, with two tab labels above it. Tab
 * clicks and the public show*Page calls restyle the tabs and move the pager. Swipes reach the same
 * styling through the page-change listener. Each restyle marks one tab selected and the other
 * unselected, both in this layout and in the tab views exposed by the host MainHomeFragment. The
 * page fragments are created once in init, kept in page order, and attached through the host
 * fragment's child FragmentManager.
 */
package app.home

import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import font.FontRes
import adapter.BaseFragmentPagerAdapter
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutHomeCategoryBinding
import com.galvavik.android.main.social.MainHomeFragment
import com.galvavik.android.main.social.fragment.SocialNearbyFragment
import com.galvavik.android.main.social.fragment.SocialRecommendFragment
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.widget.viewpager.tablayout.LibxTabLayout
import java.lang.ref.WeakReference
import libx.android.design.core.featuring.LibxTextView

class CategoryViewHolder(itemView: View, fragment: MainHomeFragment) : RecyclerView.ViewHolder(itemView) {
    private val binding = GalvavikLayoutHomeCategoryBinding.bind(itemView)
    private val fragment: MainHomeFragment = fragment
    /**
     * Page fragments in pager order: index 0 is always SocialRecommendFragment, and index 1 exists
     * only when the featured list is enabled. getCurrentRecyclerView relies on this order.
     */
    private val fragments = ArrayList<Fragment>()

    init {
        AppLog.infoWithTag("HomeMultiTypeAdapter", "HomeCategoryVH init")
        fragments.clear()
        fragments.add(SocialRecommendFragment())
        // With only one page there is nothing to switch to, so the tab row is hidden.
        if (GalvavikBizMkv.getShowFeaturedList()) {
            fragments.add(SocialNearbyFragment())
            binding.llTab.visibility = View.VISIBLE
        } else {
            binding.llTab.visibility = View.GONE
        }

        binding.tabRecommended.setOnClickFunction(
            this::onRecommendedTabClick
        )
        binding.tabFeatured.setOnClickFunction(
            this::onFeaturedTabClick
        )

        // A swipe changes the page without a tab click, so the listener restyles the tabs for
        // positions 0 and 1 and ignores any other position.
        binding.viewPager.setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            onPageRecommendedSelected()
                        }

                        1 -> {
                            onPageFeaturedSelected()
                        }

                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

            }
        )
        // Pages go through the host fragment's child FragmentManager, so they are child fragments
        // of MainHomeFragment.
        binding.viewPager.adapter = CategoryPagerAdapter(
            WeakReference(fragment.childFragmentManager),
            fragments
        )

        // The pager starts on item 0, so the recommended tab is styled as selected to match.
        styleRecommendedTab()
    }

    private fun onRecommendedTabClick(view: View) {
        showRecommendedPage()
    }

    private fun onFeaturedTabClick(view: View) {
        showFeaturedPage()
    }

    private fun onPageFeaturedSelected() {
        styleFeaturedTab()
    }

    private fun onPageRecommendedSelected() {
        styleRecommendedTab()
    }

    /**
     * A null tab view is skipped, which covers a host fragment whose tab views are not set. The
     * styling itself is handed to DensityUtils.post with this holder.
     */
    private fun applySelectedTabStyle(tv: LibxTextView?) {
        if (tv == null) {
            return
        }
        DensityUtils.post(
            this
        ) {
            applySelectedTextStyle(tv)
        }
    }

    /**
     * From Android O the tab font is loaded from FontRes.tabFont and alpha is set to 1. The
     * selected colour is applied on every version, so on older devices only the colour changes.
     */
    private fun applySelectedTextStyle(view: LibxTextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val typeface = view.context?.let {
                TypefaceCompat.create(
                    it,
                    ResourceUtils.getResources().getFont(FontRes.tabFont),
                    Typeface.NORMAL
                )
            }
            view.setTypeface(typeface, Typeface.NORMAL)
            view.alpha = 1f
        }
        view.setTextColor(
            ResourceUtils.getColor(
                StringIds.tabTextSelected
            )
        )
    }

    private fun styleFeaturedTab() {
        applySelectedTabStyle(binding.tabFeatured)
        applySelectedTabStyle(fragment.featuredTab)
        applyUnselectedTabStyle(binding.tabRecommended)
        applyUnselectedTabStyle(fragment.recommendedTab)
    }

    private fun styleRecommendedTab() {
        applySelectedTabStyle(binding.tabRecommended)
        applySelectedTabStyle(fragment.recommendedTab)
        applyUnselectedTabStyle(binding.tabFeatured)
        applyUnselectedTabStyle(fragment.featuredTab)
    }

    private fun applyUnselectedTabStyle(tv: LibxTextView?) {
        if (tv == null) {
            return
        }
        DensityUtils.post(
            this
        ) {
            applyUnselectedTextStyle(tv)
        }
    }

    /**
     * Same steps as applySelectedTextStyle, but with alpha 0.6 and the unselected colour, so an
     * unselected tab is dimmed on Android O and later.
     */
    private fun applyUnselectedTextStyle(view: LibxTextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val typeface = view.context?.let {
                TypefaceCompat.create(
                    it,
                    ResourceUtils.getResources().getFont(FontRes.tabFont),
                    Typeface.NORMAL
                )
            }
            view.setTypeface(typeface, Typeface.NORMAL)
            view.alpha = 0.6f
        }
        view.setTextColor(
            ResourceUtils.getColor(
                StringIds.tabTextUnselected
            )
        )
    }

    /**
     * Tabs are styled directly, not only through onPageSelected, because ViewPager reports a
     * selection only when the item changes. If the pager is already on page 1, the tabs are still
     * restyled.
     */
    fun showFeaturedPage() {
        styleFeaturedTab()
        binding.viewPager.currentItem = 1
    }

    fun showRecommendedPage() {
        styleRecommendedTab()
        binding.viewPager.currentItem = 0
    }

    /**
     * bindTab does nothing and getTabId returns 0 for every tab. The FragmentManager is read from
     * the weak reference once, when the adapter is built.
     */
    private inner class CategoryPagerAdapter(fm: WeakReference<FragmentManager>, fragments: ArrayList<Fragment>) :
        BaseFragmentPagerAdapter(fm.get()!!, fragments), LibxTabLayout.TabAdapter {
        override fun bindTab(tab: View, tabIndex: Int) {
        }

        override fun getTabId(tabIndex: Int): Int {
            return 0
        }
    }

    /**
     * Returns the list of the page now shown. It returns null when the current item is neither 0
     * nor 1 or the fragment is not the expected type. With one page the pager stays on item 0, so
     * index 1 is read only when the nearby page exists.
     */
    fun getCurrentRecyclerView(): RecyclerView? {
        if (binding.viewPager.currentItem == 0) {
            val recommendFragment = fragments[0] as? SocialRecommendFragment
            return recommendFragment?.recyclerView
        } else if (binding.viewPager.currentItem == 1) {
            val nearbyFragment = fragments[1] as? SocialNearbyFragment
            return nearbyFragment?.getRecyclerView()
        }
        return null
    }
}
