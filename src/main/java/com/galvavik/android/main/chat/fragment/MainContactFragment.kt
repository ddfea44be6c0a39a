/*
 * Shows friends, following and followers lists in a view pager driven by a tab layout, plus a
 * badge counting new followers. onViewBindingCreated builds the tabs, fills the fragments list in
 * tab order and attaches a pager adapter built from that list and the tab ids. A tab listener
 * moves the selected font, alpha and color from the old tab to the new one. The badge is set from
 * GalvavikConfigSp when the view is created and again on each HideNewFollowerRedEvent. onDestroy
 * removes the child fragments and detaches the adapter.
 */
package com.galvavik.android.main.chat.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.FragmentMainContackBinding
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.main.me.fragment.ContactListFragment
import com.galvavik.android.main.me.model.ContactType
import com.galvavik.android.main.me.model.HideNewFollowerRedEvent
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import org.greenrobot.eventbus.Subscribe
import font.FontRes
import libx.android.design.core.featuring.LibxTextView
import adapter.BaseFragmentPagerAdapter
import java.lang.ref.WeakReference

class MainContactFragment : BaseMainFragment<FragmentMainContackBinding>() {

    /**
     * Filled in tab order in onViewBindingCreated, passed to the pager adapter and emptied by
     * clearChildFragments.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * The fragment manager is read from the weak reference once, in the constructor call; getTabId
     * maps a pager position to the matching tab resource id, and bindTab leaves the tab view
     * unchanged.
     */
    private inner class TabPagerAdapter(
        fm: WeakReference<FragmentManager?>,
        private val fragments: ArrayList<Fragment>,
        private val tabIds: List<Int>,
    ) : BaseFragmentPagerAdapter(fm.get()!!, fragments), LibxTabLayout.TabAdapter {
        override fun getTabId(tabIndex: Int): Int = tabIds[tabIndex]
        override fun bindTab(tab: View, tabIndex: Int) {}
    }

    class TabChangeListener(
        private val binding: FragmentMainContackBinding,
        private val fragment: MainContactFragment
    ) : LibxTabLayout.OnTabSelectedListener {
        override fun onTabSelected(view: View, newID: Int, oldID: Int) {
            // The tab for the old id is reset to the unselected style before the new tab gets the
            // selected style; views that are not LibxTextView are skipped.
            val unSelectView = binding.idTabLayout.getTabAt(oldID)
            if (unSelectView is LibxTextView) {
                fragment.applyUnselectedFont(unSelectView)
            }
            if (view is LibxTextView) {
                fragment.applySelectedFont(view)
            }
        }

        override fun onTabReselected(view: View, position: Int) {}
    }

    companion object {
        /**
         * Places the badge just past the tab layout: start margin is the layout width plus 10dp,
         * for example a 600px width at 3x density gives 600 + 30 = 630px.
         */
        private fun showFansRedBadge(binding: FragmentMainContackBinding, list: List<Long>) {
            binding.idFansRed.setTipsCount(list.size)
            binding.idFansRed.setVisibility(View.VISIBLE)
            val p = binding.idFansRed.layoutParams as FrameLayout.LayoutParams
            p.setMarginStart(binding.idTabLayout.width + ResourceUtils.dpToPx(10f))
            binding.idFansRed.setLayoutParams(p)
        }
    }

    private fun applySelectedFont(view: LibxTextView) {
        // Below API 26 only the text color changes; the tab font and alpha are set only on API 26
        // and up, with 1.0 for selected and 0.6 for unselected.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            view.setTypeface(view.context?.let {
                TypefaceCompat.create(it, ResourceUtils.resources().getFont(FontRes.tabFont), Typeface.NORMAL)
            }, Typeface.NORMAL)
            view.alpha = 1.0f
        }
        view.setTextColor(ResourceUtils.getColor(StringIds.stringIdUpperB))
    }

    private fun applyUnselectedFont(view: LibxTextView) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            view.setTypeface(view.context?.let {
                TypefaceCompat.create(it, ResourceUtils.resources().getFont(FontRes.tabFont), Typeface.NORMAL)
            }, Typeface.NORMAL)
            view.alpha = 0.6f
        }
        view.setTextColor(ResourceUtils.getColor(StringIds.stringIdLowerY))
    }

    /**
     * viewBinding may already be gone here, hence the safe calls before clearing the adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearChildFragments()
        viewBinding?.idViewPager?.adapter = null
    }

    @Subscribe
    fun onRelationChangeEvent(event: HideNewFollowerRedEvent) {
        // The event carries no data, so the follower list is read again from storage, and an empty
        // list hides the badge.
        val list = GalvavikConfigSp.getNewFollowerUids()
        if (list.isNotEmpty()) {
            // With no view present the handler returns without touching the badge.
            val binding = viewBinding ?: return
            binding.idFansRed.setTipsCount(list.size)
            binding.idFansRed.setVisibility(View.VISIBLE)
            val p = binding.idFansRed.layoutParams as FrameLayout.LayoutParams
            p.setMarginStart(binding.idTabLayout.width + ResourceUtils.dpToPx(10f))
            binding.idFansRed.setLayoutParams(p)
        } else {
            viewBinding?.idFansRed?.setVisibility(View.GONE)
        }
    }

    fun clearChildFragments() {
        val transaction = childFragmentManager.beginTransaction()
        for (fragment in fragments) {
            // Only fragments currently added to the child manager are removed in the transaction.
            if (fragment?.isAdded == true) {
                transaction.remove(fragment)
            }
        }
        // Allowing state loss lets this commit run from onDestroy, after the state may have been
        // saved.
        transaction.commitAllowingStateLoss()
        // Emptying the list means a later view creation starts with new fragments.
        fragments.clear()
    }

    override fun onViewBindingCreated(
        viewBinding: FragmentMainContackBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        val contactId = TabChangeListener(viewBinding, this)
        val tabIds = setupTabs(viewBinding.idTabLayout, contactId)
        // Clearing first keeps a recreated view from adding a second set; the order FRIEND,
        // FOLLOWING, BE_FOLLOWED lines up with the tab id order.
        fragments.clear()
        fragments.add(ContactListFragment(ContactType.FRIEND))
        fragments.add(ContactListFragment(ContactType.FOLLOWING))
        fragments.add(ContactListFragment(ContactType.BE_FOLLOWED))
        viewBinding.idViewPager.setAdapter(
            TabPagerAdapter(
                WeakReference(childFragmentManager),
                fragments,
                tabIds
            )
        )
        viewBinding.idTabLayout.setupWithViewPager(viewBinding.idViewPager)
        val list = GalvavikConfigSp.getNewFollowerUids()
        if (list.isNotEmpty()) {
            // Posting delays the badge until the tab layout has been laid out, so its width used
            // for the margin is measured.
            viewBinding.idTabLayout.post {
                showFansRedBadge(
                    viewBinding,
                    list
                )
            }
        }
    }

    private fun setupTabs(
        tabLayout: LibxTabLayout,
        listener: LibxTabLayout.OnTabSelectedListener?
    ): List<Int> {
        val tabIds = listOf(
            ResourceIds.contactTabFriend,
            ResourceIds.contactTabFollowing,
            ResourceIds.contactTabFollowers,
        )
        // The same id list is returned so the pager adapter maps positions to the ids the tab
        // layout was built with.
        val configurator = TabLayoutConfigurator(true, *tabIds.toIntArray())
        configurator.setSpaceScale(1f, false)
        configurator.setFillWidth(true)
        listener?.let { configurator.setOnTabSelectedListener(it) }
        configurator.attachTo(tabLayout)
        return tabIds
    }
}
