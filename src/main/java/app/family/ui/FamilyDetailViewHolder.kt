/*
 * Hosts a ViewPager for one family's detail, filled with a single FamilyFeedFragment built from
 * familyId. It uses the weakly held activity's support fragment manager and exposes the recycler
 * view of the page being shown.
 */
package app.family.ui

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.galvavik.android.databinding.GalvavikLayoutFamilyDetailCategoryBinding
import com.galvavik.android.family.ui.fragment.FamilyFeedFragment
import com.galvavik.android.family.ui.fragment.FamilyTaskFragment
import com.widget.viewpager.tablayout.LibxTabLayout

import adapter.BaseFragmentPagerAdapter

import java.lang.ref.WeakReference
import java.util.ArrayList

class FamilyDetailViewHolder(
    itemView: View,
    private val activityRef: WeakReference<FragmentActivity>,
    private val familyId: Long
) : RecyclerView.ViewHolder(itemView) {

    private val binding: GalvavikLayoutFamilyDetailCategoryBinding =
        GalvavikLayoutFamilyDetailCategoryBinding.bind(itemView)

    /**
     * Holds only the feed fragment at index 0, which is the page read when currentItem is 0.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * The tab hooks are empty and getTabId returns 0, so the pager's pages come solely from the
     * fragment list.
     */
    private inner class DetailPagerAdapter(
        fm: FragmentManager,
        fragments: ArrayList<Fragment>
    ) : BaseFragmentPagerAdapter(fm, fragments), LibxTabLayout.TabAdapter {

        override fun bindTab(tab: View, i: Int) {
        }

        override fun getTabId(i: Int): Int = 0
    }

    init {
        fragments.clear()
        fragments.add(FamilyFeedFragment(familyId))

        // A collected activity leaves the adapter null, so the pager shows nothing.
        binding.viewPager.adapter = activityRef.get()?.supportFragmentManager?.let {
            DetailPagerAdapter(it, fragments)
        }
    }

    /**
     * On page 0 this returns the feed fragment's list, or null if that fragment has no recycler
     * view.
     */
    fun getCurrentRecyclerView(): RecyclerView? {
        return when {
            binding.viewPager.currentItem == 0 -> {
                (fragments[0] as? FamilyFeedFragment)?.getRecyclerView()
            }
            binding.viewPager.currentItem == 1 -> {
                (fragments[1] as? FamilyTaskFragment)?.getRecyclerView()
            }
            else -> null
        }
    }
}
