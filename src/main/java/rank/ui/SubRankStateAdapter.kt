/*
 * ViewPager2 adapter with one page per entry in typeList; each page is a new
 * SubRanksParentFragment built from the shared default sub-index, the source and that page's type.
 */
package rank.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galvavik.android.rank.fragment.SubRanksParentFragment

class SubRankStateAdapter(
    val activity: FragmentActivity,
    val typeList: List<Int>,
    val subDefaultIndex: Int,
    val source: Int,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return typeList.size
    }

    /**
     * A new fragment is made on each call, with typeList[position] as its type and the same
     * subDefaultIndex and source for every page.
     */
    override fun createFragment(position: Int): Fragment {
        return SubRanksParentFragment(
            subDefaultIndex,
            source,
            typeList[position]
        )
    }

}
