/*
 * Fragment pager adapter for sub-rank tabs that also serves LibxTabLayout, mapping each tab index
 * to the id at that index in tabIds; bindTab does nothing.
 */
package rank.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.widget.viewpager.tablayout.LibxTabLayout
import adapter.BaseFragmentPagerAdapter

class SubRankTabPagerAdapter(
    fm: FragmentManager,
    fragments: ArrayList<Fragment>,
    val tabIds: List<Int>
) : BaseFragmentPagerAdapter(fm, fragments), LibxTabLayout.TabAdapter {
    override fun bindTab(tabView: View, tabIndex: Int) {
    }

    override fun getTabId(tabIndex: Int): Int {
        // An index at or beyond tabIds.size throws IndexOutOfBoundsException.
        return tabIds[tabIndex]
    }
}
