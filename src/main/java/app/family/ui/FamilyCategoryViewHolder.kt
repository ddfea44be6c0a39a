/*
 * Hosts a two-page ViewPager inside a RecyclerView item and keeps two text tabs styled to match
 * the page shown. Page 0 holds FamilyListFragment(1) and page 1 holds FamilyListFragment(2). Both
 * paths lead to the same tab styling: tapping a tab restyles both tabs and moves the pager, and
 * swiping to a page restyles them through the page listener. The adapter is built only if the
 * weakly held activity is still alive. Callers can refresh both pages or get the recycler view of
 * the page being shown.
 */
package app.family.ui

import android.os.Build
import android.view.View

import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikLayoutFamilyCategoryBinding
import com.galvavik.android.family.ui.fragment.FamilyListFragment
import com.galvavik.android.ColorIds
import com.widget.viewpager.tablayout.LibxTabLayout

import adapter.BaseFragmentPagerAdapter

import font.FontRes

import java.lang.ref.WeakReference
import java.util.ArrayList

import libx.android.design.core.featuring.LibxTextView

class FamilyCategoryViewHolder(itemView: View, private val activityRef: WeakReference<FragmentActivity>) :
    RecyclerView.ViewHolder(itemView) {

    companion object

    private val binding: GalvavikLayoutFamilyCategoryBinding = GalvavikLayoutFamilyCategoryBinding.bind(itemView)

    /**
     * The list order is the page order, and getCurrentRecyclerView relies on it: index 0 is the
     * page restyled by selectRecommendedTab and index 1 the page restyled by selectLatestTab.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * bindTab does nothing and getTabId returns 0 for every page, so all tab styling is done by
     * this holder's own methods.
     */
    private inner class FamilyPagerAdapter(fm: FragmentManager, fragments: ArrayList<Fragment>) :
        BaseFragmentPagerAdapter(fm, fragments), LibxTabLayout.TabAdapter {

        override fun bindTab(tab: View, i: Int) {
        }

        override fun getTabId(i: Int): Int = 0
    }

    init {
        fragments.clear()
        fragments.add(FamilyListFragment(1))
        fragments.add(FamilyListFragment(2))

        // A tap restyles at once, and the later onPageSelected callback applies the same styling
        // again, which has no visible effect.
        binding.tabRecommended.setOnClickFunction {
            showRecommendedPage()
        }
        binding.tabLatest.setOnClickFunction {
            showLatestPage()
        }

        // Keeps the tabs in step with swipes; any page index other than 0 or 1 leaves the tabs
        // unchanged.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, f: Float, i2: Int) {}

            override fun onPageSelected(i: Int) {
                when (i) {
                    0 -> selectRecommendedTab()
                    1 -> selectLatestTab()
                    else -> {}
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // If the activity has already been collected, the adapter is null and the pager has no
        // pages, so showLatestPage and showRecommendedPage then only restyle the tabs.
        binding.viewPager.adapter = activityRef.get()?.supportFragmentManager?.let {
            FamilyPagerAdapter(it, fragments)
        }

        // The pager starts on item 0, so the first tab gets the active styling to match it.
        selectRecommendedTab()
    }

    /**
     * A null view is ignored. The font and full opacity are applied only on API 26 and above,
     * while the selected colour is set on every version. If the context is null, a null typeface
     * is passed; style 0 is the plain style.
     */
    private fun setTabActive(tv: LibxTextView?) {
        tv?.apply {
            DensityUtils.safeRun(this@FamilyCategoryViewHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setTypeface(
                        context?.let {
                            TypefaceCompat.create(it, ResourceUtils.getResources().getFont(FontRes.tab_font), 0)
                        },
                        0
                    )
                    alpha = 1.0f
                }
                setTextColor(ResourceUtils.getColor(ColorIds.tab_selected))
            }
        }
    }

    private fun selectLatestTab() {
        setTabActive(binding.tabLatest)
        setTabInactive(binding.tabRecommended)
    }

    private fun selectRecommendedTab() {
        setTabActive(binding.tabRecommended)
        setTabInactive(binding.tabLatest)
    }

    /**
     * Mirrors setTabActive with the same font but alpha 0.6 and the unselected colour, so the two
     * states differ only in opacity and colour.
     */
    private fun setTabInactive(tv: LibxTextView?) {
        tv?.apply {
            DensityUtils.safeRun(this@FamilyCategoryViewHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setTypeface(
                        context?.let {
                            TypefaceCompat.create(it, ResourceUtils.getResources().getFont(FontRes.tab_font), 0)
                        },
                        0
                    )
                    alpha = 0.6f
                }
                setTextColor(ResourceUtils.getColor(ColorIds.tab_unselected))
            }
        }
    }

    /**
     * Styles the tabs before moving to page 1; when the pager has no adapter, setting the item
     * does not show a page.
     */
    fun showLatestPage() {
        selectLatestTab()
        binding.viewPager.currentItem = 1
    }

    fun showRecommendedPage() {
        selectRecommendedTab()
        binding.viewPager.currentItem = 0
    }

    /**
     * Calls refresh on every page; any fragment that is not a FamilyListFragment is skipped.
     */
    fun refreshFragments() {
        for (fragment in fragments) {
            (fragment as? FamilyListFragment)?.refresh()
        }
    }

    /**
     * Maps the current page index to its fragment's list. It returns null for any other index or
     * when the fragment yields no recycler view.
     */
    fun getCurrentRecyclerView(): RecyclerView? {
        return when {
            binding.viewPager.currentItem == 0 -> {
                (fragments[0] as? FamilyListFragment)?.getRecyclerView()
            }
            binding.viewPager.currentItem == 1 -> {
                (fragments[1] as? FamilyListFragment)?.getRecyclerView()
            }
            else -> null
        }
    }
}
