/*
 * Keeps the two title tabs in step with a ViewPager over the message and contact lists. A tap only
 * sets the pager's current item; the page-change listener then marks the matching tab. The pager
 * alone holds the selection state.
 */
package com.galvavik.android.main.chat

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import adapter.BaseFragmentPagerAdapter
import com.base.sys.utils.ActivityUtils
import com.galvavik.android.databinding.FragmentMainChatBinding
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.main.chat.fragment.MainChatListFragment
import com.galvavik.android.main.chat.fragment.MainContactFragment
import com.galvavik.android.main.chat.ui.SearchUserActivity

/**
 * The chat tab: messages and contacts, two pages switched by the title tabs or by swiping.
 */
class MainChatFragment : BaseMainFragment<FragmentMainChatBinding>() {

    override fun onViewBindingCreated(viewBinding: FragmentMainChatBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        // Page 0 is the message list and page 1 the contacts; the tab indices used below rely on
        // this order.
        viewBinding.idViewPager.adapter =
            BaseFragmentPagerAdapter(childFragmentManager, listOf(MainChatListFragment(), MainContactFragment()))
        viewBinding.idViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(viewBinding, position)
        })
        // The listener only reports changes, so the first page's tab has to be marked here.
        selectTab(viewBinding, 0)
    }

    override fun initListeners() {
        // When no binding is present, no listeners are set.
        val viewBinding = getViewBinding() ?: return
        viewBinding.tabMessage.setOnClickListener { viewBinding.idViewPager.currentItem = 0 }
        viewBinding.tabContact.setOnClickListener { viewBinding.idViewPager.currentItem = 1 }
        viewBinding.ivSearch.setOnClickListener { ActivityUtils.startActivity(activity, SearchUserActivity::class.java) }
    }

    private fun selectTab(viewBinding: FragmentMainChatBinding, position: Int) {
        viewBinding.tabMessage.isSelected = position == 0
        viewBinding.tabContact.isSelected = position == 1
    }
}
