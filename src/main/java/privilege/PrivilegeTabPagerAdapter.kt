/*
 * Pages the given fragments and supplies tab ids and labels from a parallel tabs list, so tabs
 * must have an entry for every index the tab layout asks for.
 */
package privilege

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.room.level.model.PrivilegeTabModel
import com.widget.viewpager.tablayout.LibxTabLayout
import adapter.BaseFragmentPagerAdapter
import libx.android.design.core.featuring.LibxTextView

class PrivilegeTabPagerAdapter(
    fm: FragmentManager,
    fragments: ArrayList<Fragment>,
    private val tabs: List<PrivilegeTabModel>,
) : BaseFragmentPagerAdapter(fm, fragments), LibxTabLayout.TabAdapter {

    override fun getTabId(tabIndex: Int): Int {
        return tabs[tabIndex].tabId
    }

    override fun bindTab(tabView: View, index: Int) {
        (tabView as ConstraintLayout).apply {
            findViewById<LibxTextView>(ResourceIds.tabName).apply {
                text = tabs[index].tabName
            }
            // Only the last tab gets a 16dp end margin; the other tabs keep whatever the layout
            // sets.
            if (index == tabs.lastIndex) {
                (findViewById<ConstraintLayout>(ResourceIds.tabContainer).layoutParams as ConstraintLayout.LayoutParams)
                    .marginEnd = ResourceUtils.dpToPx(16f)
            }
        }
    }
}
