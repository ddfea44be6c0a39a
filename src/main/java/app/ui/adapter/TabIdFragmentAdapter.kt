/*
 * Fragment pager adapter that also acts as a tab adapter, mapping each tab index to an id from
 * tabIds.
 */
package app.ui.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.widget.viewpager.tablayout.LibxTabLayout
import adapter.BaseFragmentPagerAdapter

class TabIdFragmentAdapter(fm: FragmentManager, fragments: ArrayList<Fragment>, private val tabIds: List<Int>) : BaseFragmentPagerAdapter(fm, fragments),
    LibxTabLayout.TabAdapter {
    override fun bindTab(tabView: View, tabIndex: Int) {
        //Ignore
    }

    override fun getTabId(tabIndex: Int): Int {
        // tabIds must have an entry for every tab index.
        return tabIds[tabIndex]
    }

}
