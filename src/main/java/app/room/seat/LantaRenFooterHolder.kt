/*
 * Binds a RecyclerView footer row that holds a two-page ViewPager of room lists, joined first and
 * followed second, driven by a custom tab layout. The first bindData call builds both fragments,
 * the tab ids, the pager adapter and the listeners. Every later call only pushes the new
 * RoomListResponse into the fragments already made, so the pager and its fragment transactions are
 * set up once per holder. Tab selection recolours the old and the new tab text.
 * getCurrentRecyclerView lets a caller reach the list inside whichever page the pager currently
 * shows.
 */
package app.room.seat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikFooterMainLantaRenFollowBinding
import com.galvavik.android.room.bean.RoomListResponse
import com.galvavik.android.room.ui.fragment.VoiceListMainePagerFollowedFragment
import com.galvavik.android.room.ui.fragment.VoiceListMainePagerJoinedFragment
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import libx.android.design.core.featuring.LibxTextView
import adapter.BaseFragmentPagerAdapter
import java.lang.ref.WeakReference

class LantaRenFooterHolder(itemView: View, private val fragmentManager: FragmentManager) :
    RecyclerView.ViewHolder(itemView) {
    private val itemBinding: GalvavikFooterMainLantaRenFollowBinding =
        GalvavikFooterMainLantaRenFollowBinding.bind(itemView)
    /**
     * Last page reported by the pager's page-change listener; it is read when the pager is first
     * wired up, to set its starting item.
     */
    private var currentPage = 0

    /**
     * Pager pages in display order. Whether it is empty tells bindData if setup has already run,
     * and getCurrentRecyclerView indexes it by the pager's current item.
     */
    private var fragments = ArrayList<Fragment>()

    /**
     * Kept apart from fragments so later binds can call setData on each page without casting.
     */
    private var followedFragment: VoiceListMainePagerFollowedFragment? = null
    private var joinedFragment: VoiceListMainePagerJoinedFragment? = null

    fun bindData(bean: RoomListResponse?) {
        // Setup branch: it runs only while no fragments exist, which is the first bind of this
        // holder.
        if (fragments.isEmpty()) {
            joinedFragment = VoiceListMainePagerJoinedFragment.create(bean)
            followedFragment = VoiceListMainePagerFollowedFragment.create(bean)
            // Joined is added before followed, matching the order of the ids from buildTabIds, so
            // pager position 0 is the joined list and position 1 is the followed list.
            joinedFragment?.let { fragments.add(it) }
            followedFragment?.let { fragments.add(it) }
            // setup tab
            val tabIds = itemBinding.idTabLayout.buildTabIds(object :
                LibxTabLayout.OnTabSelectedListener {
                // Gets the new tab's view plus the new and old ids. The old tab is looked up by id
                // so its colour is reset before the new tab is highlighted.
                override fun onTabSelected(tab: View, newID: Int, oldID: Int) {
                    // unSelect
                    val oldTab = itemBinding.idTabLayout.getTabAt(oldID)
                    if (oldTab != null) {
                        // Only text tabs are recoloured; any other view type is left as it is.
                        when (oldTab) {
                            is LibxTextView -> {
                                deselectTab(oldTab)
                            }
                        }
                    }
                    if (tab is LibxTextView) {
                        selectTab(tab)
                    }
                }

                override fun onTabReselected(tab: View, index: Int) {

                }

            })
            // The adapter unwraps the WeakReference at once with !!, so the manager must still be
            // reachable when this runs.
            itemBinding.idViewPager.adapter =
                TabPagerAdapter(WeakReference(fragmentManager), fragments, tabIds)
            itemBinding.idViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            // Called after the adapter is set; the adapter also implements the tab layout's
            // TabAdapter and supplies the tab ids.
            itemBinding.idTabLayout.setupWithViewPager(itemBinding.idViewPager)
            itemBinding.idViewPager.currentItem = currentPage
        } else {
            // Rebind path: sends the new response to the pages that already exist instead of
            // recreating them.
            joinedFragment?.setData(bean)
            followedFragment?.setData(bean)
        }
    }

    /**
     * Selecting and deselecting differ only in the ColorIds entry resolved through ResourceUtils.
     */
    private fun selectTab(tab: LibxTextView) {
        tab.setTextColor(ResourceUtils.getColor(ColorIds.tabTextSelected))
    }

    private fun deselectTab(tab: LibxTextView) {
        tab.setTextColor(ResourceUtils.getColor(ColorIds.tabTextNormal))
    }

    /**
     * Tab ids follow the same joined-then-followed order as fragments. The tabs share the width
     * equally, and the ids are returned for the adapter's getTabId.
     */
    private fun LibxTabLayout.buildTabIds(listener: LibxTabLayout.OnTabSelectedListener?): List<Int> {
        val tabIds = listOf(
            ResourceIds.idTabJoined,
            ResourceIds.idTabFollowed
        )
        val tabConfigurator =
            TabLayoutConfigurator(true, *tabIds.toIntArray())
        tabConfigurator.setSpaceScale(1f, true)
        tabConfigurator.setFillWidth(true)
        // The listener is optional; when it is null, no selection callback is registered on the
        // configurator.
        listener?.let {
            tabConfigurator.setOnTabSelectedListener(it)
        }
        tabConfigurator.attachTo(this)
        return tabIds
    }

    /**
     * Serves pages from the holder's shared fragments list and maps each tab index to its id.
     */
    private inner class TabPagerAdapter(
        manager: WeakReference<FragmentManager>,
        data: ArrayList<Fragment>,
        val tabIds: List<Int>
    ) :
        BaseFragmentPagerAdapter(manager.get()!!, data), LibxTabLayout.TabAdapter {
        override fun bindTab(tab: View, tabIndex: Int) {
        }

        override fun getTabId(tabIndex: Int): Int {
            // Index 0 gives idTabJoined and index 1 gives idTabFollowed; any other index throws
            // from the list.
            return tabIds[tabIndex]
        }
    }

    /**
     * Returns the list of the visible page by checking the pager's current item against the
     * fragment type expected there. Position 0 must hold the joined fragment and position 1 the
     * followed fragment, or null comes back. Any other position also gives null.
     */
    fun getCurrentRecyclerView(): RecyclerView? {
        if (itemBinding.idViewPager.currentItem == 0) {
            return if (fragments[0] is VoiceListMainePagerJoinedFragment) {
                (fragments[0] as VoiceListMainePagerJoinedFragment).getRecyclerView()
            } else {
                null
            }
        } else if (itemBinding.idViewPager.currentItem == 1) {
            return if (fragments[1] is VoiceListMainePagerFollowedFragment) {
                (fragments[1] as VoiceListMainePagerFollowedFragment).getRecyclerView()
            } else {
                null
            }
        }
        return null
    }
}
