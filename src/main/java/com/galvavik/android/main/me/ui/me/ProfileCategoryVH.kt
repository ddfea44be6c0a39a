package com.galvavik.android.main.me.ui.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import adapter.BaseFragmentPagerAdapter
import com.galvavik.android.databinding.GalvavikLayoutProfileCategoryBinding
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.me.ProfileFragment
import com.galvavik.android.main.me.model.SelectProfileFeedTabEvent
import com.galvavik.android.main.me.model.SelectProfileGloryTabEvent
import com.galvavik.android.main.me.ui.MeFeedFragment
import com.galvavik.android.main.me.ui.MeGloryFragment
import com.galvavik.android.sys.EventBusProxy
import events.FeedTabEvent

/**
 * The tabs of a profile page under its header: the user's moments and their glory (medals,
 * levels, gifts). [defaultTab] names the tab shown first; each switch tells the page which tab is
 * on, through SelectProfileFeedTabEvent or SelectProfileGloryTabEvent.
 */
class ProfileCategoryVH(
    itemView: View,
    fragment: ProfileFragment,
    uid: Long,
    defaultTab: String
) : RecyclerView.ViewHolder(itemView) {

    private val binding = GalvavikLayoutProfileCategoryBinding.bind(itemView)
    private val feedFragment = MeFeedFragment().setUid(uid)
    private val gloryFragment = MeGloryFragment().setUid(uid)

    init {
        binding.viewPager.adapter =
            BaseFragmentPagerAdapter(fragment.childFragmentManager, listOf(feedFragment, gloryFragment))
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showTab(position)
            }
        })
        binding.flFeed.setOnClickListener { binding.viewPager.currentItem = FEED }
        binding.flAbout.setOnClickListener { binding.viewPager.currentItem = GLORY }
        val first = if (defaultTab == ProfileTab.Glory.tab) GLORY else FEED
        binding.viewPager.currentItem = first
        showTab(first)
    }

    private fun showTab(position: Int) {
        binding.tabFeed.isSelected = position == FEED
        binding.tabAbout.isSelected = position == GLORY
        EventBusProxy.post(if (position == FEED) SelectProfileFeedTabEvent() else SelectProfileGloryTabEvent())
    }

    /** A moment tab was asked for: the moments show. */
    fun onFeedTabEvent(event: FeedTabEvent) {
        binding.viewPager.currentItem = FEED
    }

    /** The list of the tab on screen, null before its view exists. */
    fun getCurrentRecyclerView(): RecyclerView? =
        if (binding.viewPager.currentItem == FEED) feedFragment.getRecyclerView() else gloryFragment.getRecyclerView()

    private companion object {
        const val FEED = 0
        const val GLORY = 1
    }
}
