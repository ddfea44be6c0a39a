package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A pager over a fixed list of fragments, one page each, in list order. Only the visible page's
 * fragment is resumed. Callers hand in the manager from a weak reference; a manager that is gone
 * fails here.
 */
open class BaseFragmentPagerAdapter(
    fm: FragmentManager?,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(requireNotNull(fm), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
