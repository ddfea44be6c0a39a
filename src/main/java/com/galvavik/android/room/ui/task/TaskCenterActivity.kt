/*
 * Shows a task center with a coin task page and, for users who can receive diamonds, a diamond
 * task page in a ViewPager under a custom tab layout. The launch intent supplies "source", which
 * is passed to each fragment, and an optional start page. setupViewPager builds the pages, tabs
 * and page listener, and the two red dots are added later on a coroutine. Tab selection restyles
 * the old and new tab, and page selection swaps the top background. A RefreshTaskCenterStatusEvent
 * re-reads both red-dot preferences and updates the dots that exist.
 */
package com.galvavik.android.room.ui.task

import font.FontRes
import org.greenrobot.eventbus.Subscribe
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityTaskCenterBinding
import com.galvavik.android.main.social.event.RefreshTaskCenterStatusEvent
import com.galvavik.android.room.ui.task.ui.TaskFragmentCoins
import com.galvavik.android.room.ui.task.ui.TaskFragmentDiamond
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import app.settings.AppCommonSp
import adapter.BaseFragmentPagerAdapter
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.design.core.featuring.LibxTextView
import libx.android.design.statusbar.SystemBarCompat

class TaskCenterActivity: BaseMixToolbarVBActivity<GalvavikActivityTaskCenterBinding>() {

    /**
     * Read from the "source" extra, defaulting to 0, and passed to each task fragment's
     * constructor.
     */
    private var source = 0
    /**
     * Both dots stay null when their preference is off at creation time, so later code must
     * null-check them.
     */
    private var coinRedPoint: ImageView? = null
    private var diamondRedPoint: ImageView? = null
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Page index from the "position" extra; it must be a valid page index, so 1 only works when
     * the diamond page exists.
     */
    private var position = -1//未指定

    /**
     * Positions the dot to the right of the coin tab, e.g. a 120px tab plus 16dp (32px at density
     * 2) gives a 152px start margin. measuredWidth reads 0 if the tab has not been measured yet.
     */
    private fun initCoinRedPoint() {
        if (!AppCommonSp.isDailyTaskRedPoint()){
            return
        }
        // Starts INVISIBLE and is revealed one second after being added, about 1.5s after the view
        // binding is created.
        coinRedPoint = ImageView(this).apply {
            visibility = View.INVISIBLE
        }
        coinRedPoint?.setImageResource(AppResourceIds.redPoint)
        val layoutParams = ConstraintLayout.LayoutParams(
            ResourceUtils.dpToPx(8f),
            ResourceUtils.dpToPx(8f)
        ).apply {
            topToTop = ResourceIds.redPointAnchor
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = binding.tabCoins.measuredWidth + ResourceUtils.dpToPx(16f)
            topMargin = ResourceUtils.dpToPx(8f)
        }
        coinRedPoint?.layoutParams = layoutParams
        binding.root.addView(coinRedPoint)
        lifecycleScope.launch {
            delay(1000)
            coinRedPoint?.visibility = View.VISIBLE
        }
    }

    /**
     * The offset sums both tab widths plus 36dp, so the dot sits past the diamond tab; unlike the
     * coin dot, it is visible at once.
     */
    private fun initDiamondRedPoint() {
        if (!AppCommonSp.isAnchorTaskRedPoint()){
            return
        }
        diamondRedPoint = ImageView(this).apply {
            setImageResource(AppResourceIds.redPoint)
        }
        val layoutParams = ConstraintLayout.LayoutParams(
            ResourceUtils.dpToPx(8f),
            ResourceUtils.dpToPx(8f)
        ).apply {
            topToTop = ResourceIds.redPointAnchor
            val marginStart = binding.tabCoins.measuredWidth + binding.tabDiamond.measuredWidth + ResourceUtils.dpToPx(36f)
            // For Arabic, the same distance is measured from the parent's end, mirroring the
            // left-to-right placement.
            if (AppCommonSp.isArabicLanguage()) {
                // 阿拉伯语：锚定到父布局末端，使用 marginEnd
                this.marginEnd = marginStart
                this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                // 非阿拉伯语
                this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                this.marginStart = marginStart
            }
            topMargin = ResourceUtils.dpToPx(8f)
        }
        diamondRedPoint?.layoutParams = layoutParams
        binding.root.addView(diamondRedPoint)
    }

    /**
     * ViewPager
     */
    private fun setupViewPager() {
        // The coin page is always index 0, which onPageSelected and the default page choice rely
        // on.
        fragments.add(TaskFragmentCoins(source))
        // With only the coin page, the tab bar is hidden. configureTabLayout still registers two
        // tab ids, which TaskPagerAdapter.getTabId looks up by page index.
        if (GalvavikBizMkv.getCanRecvDiamond()){
            fragments.add(TaskFragmentDiamond(source))
            binding.idTabLayout.visibility = View.VISIBLE
        }else{
            binding.idTabLayout.visibility = View.GONE
        }

        val listener: LibxTabLayout.OnTabSelectedListener =
            object : LibxTabLayout.OnTabSelectedListener {
                override fun onTabReselected(view: View, position: Int) {
                }

                // Restyles the tab found by oldID as unselected and the new view as selected;
                // either step is skipped if that view is not a LibxTextView.
                override fun onTabSelected(view: View, newID: Int, oldID: Int) {
                    val previousView = binding.idTabLayout.getTabAt(oldID)
                    if (previousView is LibxTextView) {
                        applyUnselectedTabStyle(previousView)
                    }
                    if (view is LibxTextView) {
                        applySelectedTabStyle(view)
                    }
                }
            }

        // The adapter must receive the same ordered id list the configurator was given, because
        // getTabId maps page index to id.
        val tabIds = configureTabLayout(binding.idTabLayout, listener)
        binding.idViewPager.setAdapter(
            TaskPagerAdapter(
                WeakReference(this.supportFragmentManager),
                fragments,
                tabIds

            )
        )
        binding.idTabLayout.setupWithViewPager(binding.idViewPager)

        binding.idViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 页面滚动中
            }

            // Any index other than 0 is treated as the diamond page.
            override fun onPageSelected(position: Int) {
                // 页面切换完成后调用
                if (position == 0){
                    binding.galvavikBgTop.setImageResource(AppResourceIds.coinsTopBackground)
                }else{
                    binding.galvavikBgTop.setImageResource(AppResourceIds.diamondTopBackground)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 页面滚动状态改变
            }
        })

        // An explicit position wins; without one, non-agents who can receive diamonds open on the
        // diamond page (1), and everyone else opens on coins (0).
        if (position != -1){
            binding.idViewPager.currentItem = position
        }else{
            binding.idViewPager.currentItem = if (!GalvavikBizMkv.getIsAgent() && GalvavikBizMkv.getCanRecvDiamond()) 1 else 0
        }
    }

    private fun applySelectedTabStyle(tv: LibxTextView) {
        // Resources.getFont exists only from API 26. Below that, only the text colour changes, and
        // font and alpha are left as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv.setTypeface(
                tv.context?.let {
                    TypefaceCompat.create(
                        it,
                        ResourceUtils.getResources().getFont(FontRes.tabFont),
                        Typeface.NORMAL // Typeface style options
                    )
                }, Typeface.NORMAL
            )
            tv.alpha = 1f
        }
        tv.setTextColor(ResourceUtils.getColor(StringIds.tabSelectedColor))
    }

    // Registers the coin and diamond tab ids on the tab layout and returns them in order
    private fun configureTabLayout(
        tabLayout: LibxTabLayout,
        listener: LibxTabLayout.OnTabSelectedListener?
    ): List<Int> {
        // There are always two ids, coins first, matching the fragment order used by getTabId.
        val tabIds = listOf(ResourceIds.coinsTab, ResourceIds.diamondTab)
        // The boolean and varargs ids go straight to TabLayoutConfigurator; attachTo then binds
        // the configured tabs and listener to the layout.
        val configurator = TabLayoutConfigurator(true, *tabIds.toIntArray())
        configurator.setSpaceScale(1.0f, false)
        configurator.setFillWidth(true)
        if (listener != null) {
            configurator.setOnTabSelectedListener(listener)
        }
        configurator.attachTo(tabLayout)
        return tabIds
    }

    /**
     * Mirrors applySelectedTabStyle with alpha 0.6 and the unselected colour, so a tab toggles
     * between the two styles.
     */
    private fun applyUnselectedTabStyle(tv: LibxTextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv.setTypeface(
                tv.context?.let {
                    TypefaceCompat.create(
                        it,
                        ResourceUtils.getResources().getFont(FontRes.tabFont),
                        Typeface.NORMAL // Typeface style options
                    )
                }, Typeface.NORMAL
            )
            tv.alpha = 0.6f
        }
        tv.setTextColor(ResourceUtils.getColor(StringIds.tabUnselectedColor))
    }

    /**
     * The extras must be read before setupViewPager, because source is baked into the fragments
     * and position picks the first page.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityTaskCenterBinding, savedInstanceState: Bundle?) {
        source = intent.getIntExtra("source", 0)
        position = intent.getIntExtra("position", -1)
        setupViewPager()
        // The dots are added 500ms later so the tab widths used for their margins have had time to
        // be measured.
        lifecycleScope.launch {
            delay(500)
            initCoinRedPoint()
            initDiamondRedPoint()
        }
    }

    /**
     * Dots that were never created (preference off at startup, or event before the 500ms delay)
     * are skipped, so a dot cannot appear later through this handler.
     */
    @Subscribe
    fun refreshTaskCenterStatusEvent(event: RefreshTaskCenterStatusEvent){
        coinRedPoint?.visibility = if (AppCommonSp.isDailyTaskRedPoint()) View.VISIBLE else View.INVISIBLE
        diamondRedPoint?.visibility = if (AppCommonSp.isAnchorTaskRedPoint()) View.VISIBLE else View.INVISIBLE
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig =
        BaseActivity.createBarConfig(ResourceIds.topBar, SystemBarCompat.FitsMode.MARGIN)

    /**
     * A WeakReference wraps the FragmentManager, but get()!! dereferences it at construction and
     * throws if it is already cleared.
     */
    private inner class TaskPagerAdapter(
        fm: WeakReference<FragmentManager>,
        fragments: ArrayList<Fragment>,
        mTabIds: List<Int>
    ) :
        BaseFragmentPagerAdapter(fm.get()!!, fragments), LibxTabLayout.TabAdapter {

        private val tabIds = mTabIds

        // tabIndex must be 0 or 1; any other index throws from the list lookup.
        override fun getTabId(tabIndex: Int): Int {
            return tabIds.get(tabIndex)
        }

        override fun bindTab(tab: View, tabIndex: Int) {
        }
    }

}
