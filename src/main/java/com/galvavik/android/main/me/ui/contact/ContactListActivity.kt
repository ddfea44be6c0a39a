/*
 * Hosts three contact lists (friends, following and followers) as pages of a ViewPager linked to a
 * tab layout, and opens on the page named by the "type" intent extra. The same tab id list feeds
 * both the tab configurator and the pager adapter, so tab order, fragment order and the
 * type-to-index mapping must stay aligned. Selecting a tab restyles the old and new tab. A badge
 * shows the count of stored new-follower uids, which finish clears before posting a hide event.
 */
package com.galvavik.android.main.me.ui.contact

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import font.FontRes
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityContactListBinding
import com.galvavik.android.main.chat.ui.SearchUserActivity
import com.galvavik.android.main.me.fragment.ContactListFragment
import com.galvavik.android.main.me.model.ContactType
import com.galvavik.android.main.me.model.HideNewFollowerRedEvent
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import adapter.BaseFragmentPagerAdapter
import libx.android.design.core.featuring.LibxTextView
import java.io.Serializable
import java.lang.ref.WeakReference

class ContactListActivity : BaseMixToolbarVBActivity<GalvavikActivityContactListBinding>() {

    /**
     * Page fragments in tab order: index 0 is friends, 1 is following and 2 is followers.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityContactListBinding,
        savedInstanceState: Bundle?
    ) {

        // The extra may be absent or of another type, and either case falls back to the first page
        // below.
        val type: Serializable? = intent.getSerializableExtra("type")

        val tabIdSrcArray = initTabLayout(viewBinding.idTabLayout, object :
            LibxTabLayout.OnTabSelectedListener {
            // oldID and newID are used as tab positions: the previously selected tab is dimmed and
            // the new one is highlighted.
            override fun onTabSelected(v: View, newID: Int, oldID: Int) {
                val tabAt = viewBinding.idTabLayout.getTabAt(oldID)
                if (tabAt is LibxTextView) {
                    setUnselectedTabStyle(tabAt)
                }
                if (v is LibxTextView) {
                    setSelectedTabStyle(v)
                }
            }

            override fun onTabReselected(v: View, current: Int) {

            }
        })
        // 3. 准备Fragment列表
        fragments.add(ContactListFragment(ContactType.FRIEND))    // 好友
        fragments.add(ContactListFragment(ContactType.FOLLOWING)) // 关注
        fragments.add(ContactListFragment(ContactType.BE_FOLLOWED))     // 粉丝

        // 4. 设置适配器
        viewBinding.idViewPager.adapter =
            ContactPagerAdapter(WeakReference(supportFragmentManager), fragments, tabIdSrcArray)

        // 5. 关联ViewPager和TabLayout
        viewBinding.idTabLayout.setupWithViewPager(viewBinding.idViewPager)
        // The badge is shown only when uids are stored. Posting delays its placement until the tab
        // layout has been measured, because the layout's width sets the badge margin.
        val users = GalvavikConfigSp.newFollowerUids
        if (users.isNotEmpty()) {
            viewBinding.idTabLayout.post {
                updateFansRedDot(viewBinding, users)
            }
        }
        viewBinding.ivSearch.setOnClickFunction { view ->
            openSearch(view)
        }

        //根据目标类型设置页链接
        val index = when (type) {
            ContactType.FRIEND -> 0
            ContactType.FOLLOWING -> 1
            ContactType.BE_FOLLOWED -> 2
            else -> 0
        }
        viewBinding.idViewPager.currentItem = index
    }

    private fun openSearch(view: View) {
        val intent = Intent(this, SearchUserActivity::class.java)
        startActivity(intent)
    }

    // 适配器
    private inner class ContactPagerAdapter(
        fm: WeakReference<FragmentManager>,
        private val fragments: ArrayList<Fragment>,
        private val tabIds : List<Int>,
    ) : BaseFragmentPagerAdapter(fm.get()!!, fragments),
        LibxTabLayout.TabAdapter {

        /**
         * Maps a page position to the tab view id at the same index in tabIds. Positions outside
         * 0..2 throw.
         */
        override fun getTabId(tabPos: Int): Int {
            return tabIds.get(tabPos)
        }

        override fun bindTab(tab: View, tabID: Int) {
        }
    }

    /**
     * 更新粉丝小红点
     */
    private fun updateFansRedDot(binding: GalvavikActivityContactListBinding, users: List<Long>) {
        // 2. 设置数字红点（支持动态数量）
        binding.idFansRed.setTipsCount(users.size)
        // The count equals the number of stored uids, so three new followers show 3.
        binding.idFansRed.visibility = View.VISIBLE

        // 3. 动态定位红点（确保在标题右侧）
        val layoutParams = binding.idFansRed.layoutParams as FrameLayout.LayoutParams

// 根据 TabLayout 实际宽度动态调整红点位置
        binding.idFansRed.layoutParams = layoutParams.apply {
            // Places the badge just past the tab layout's width. A 600 px wide tab layout at
            // density 3 gives 600 + 30 = 630 px.
            marginStart = binding.idTabLayout.width + ResourceUtils.dpToPx(10f)  // 将10dp转换为像素
        }
    }

    private fun setSelectedTabStyle(tv: LibxTextView) {
        // On API 26 and up the font and opacity change too. On older versions only the text color
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv.setTypeface(tv.context?.let {
                TypefaceCompat.create(
                    it,
                    ResourceUtils.appResources().getFont(FontRes.primaryFont),
                    Typeface.NORMAL
                )
            }, Typeface.NORMAL)
            tv.alpha = 1.0f
        }
        tv.setTextColor(ResourceUtils.resourceColor(StringIds.tabSelectedColor))

    }

    /**
     * Mirrors setSelectedTabStyle, with 0.6 opacity and the unselected color.
     */
    private fun setUnselectedTabStyle(tv: LibxTextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv.setTypeface(tv.context?.let {
                TypefaceCompat.create(
                    it,
                    ResourceUtils.appResources().getFont(FontRes.primaryFont),
                    Typeface.NORMAL
                )
            }, Typeface.NORMAL)
            tv.alpha = 0.6f
        }
        tv.setTextColor(ResourceUtils.resourceColor(StringIds.tabUnselectedColor))
    }

    private fun initTabLayout(
        mTabLayout: LibxTabLayout,
        listener: LibxTabLayout.OnTabSelectedListener?,
    ): List<Int> {

        // This order defines the tab positions and must match the fragment list and the
        // type-to-index mapping.
        val tabIdSrcArray =
            listOf<Int>(
                ResourceIds.tabFriend,
                ResourceIds.tabFollow,
                ResourceIds.tabFans,
            )
        TabLayoutConfigurator(true, *tabIdSrcArray.toIntArray()).apply {
            setSpaceScale(1.0f, false)
            setFillWidth(true)
            listener?.let { setOnTabSelectedListener(it) }
        }.attachTo(mTabLayout)

        return tabIdSrcArray
    }

    /**
     * Clears the stored new-follower uids on leaving, then posts HideNewFollowerRedEvent for any
     * listeners.
     */
    override fun finish() {
        super.finish()
        GalvavikConfigSp.clearNewFollower()
        HideNewFollowerRedEvent().post()
    }
}
