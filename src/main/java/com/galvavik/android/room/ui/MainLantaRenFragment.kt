/*
 * Shows a two-page pager with a hot list and a follow list, plus two tab labels that have a PAG
 * highlight animation on the selected one. Tab clicks, page swipes and a deep-link tab read on
 * resume all go through selectHot or selectFollow, which restyle the labels, swap which animation
 * view shows and report a click event. The caller sets the pager's currentItem separately. A
 * floating game panel is bound from stored config; game ids from its callback collect in gameIds
 * and are reported on pause. On destroy, animations are released and child fragments removed.
 */
package com.galvavik.android.room.ui

import org.greenrobot.eventbus.Subscribe
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.runWhenAdded
import com.base.widget.view.releasePag
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.FragmentMainLantaRenBinding
import com.galvavik.android.AppColors
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.main.chat.ui.SearchUserActivity
import com.galvavik.android.main.feed.model.LantaRenTab
import com.galvavik.android.main.social.event.CloseFloatGameEvent
import com.galvavik.android.rank.RankActivity
import com.galvavik.android.room.ui.fragment.MainLantaRenFollowListFragment
import com.galvavik.android.room.ui.fragment.MainLantaRenListFragment
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.widget.viewpager.tablayout.LibxTabLayout
import app.deeplink.DeepLinkCache
import app.settings.AppCommonSp
import app.settings.DeviceMkv
import adapter.BaseFragmentPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.core.featuring.LibxTextView
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.max
import org.libpag.PAGFile
import font.FontRes

class MainLantaRenFragment:BaseMainFragment<FragmentMainLantaRenBinding>(){

    private var listFragment: MainLantaRenListFragment ?=null
    private var followFragment: MainLantaRenFollowListFragment ?=null
    private var currentTab:Int =0 //0：热门，1：正在关注

    /**
     * The list order is the pager's page order: index 0 holds the hot list and index 1 the follow
     * list, as added in onViewBindingCreated.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Ids reported by the floating game panel since the last pause; the set stores each id once,
     * so each is reported once per pause.
     */
    private val gameIds = hashSetOf<Int>()

    /**
     * Must run after the binding exists. Once the panel is removed from root, nothing in this
     * class adds it back for the rest of this view's life.
     */
    private fun setupFloatGame() {
        val floatGames = AppCommonSp.getPartyGames()
        // Either an empty or missing game config, or the close flag for today, skips all binding.
        if (floatGames.isNullOrEmpty() || DeviceMkv.isFloatGameClosedToday()) {
            // 后端没下发配置或今天已关闭，直接从 root 移除
            binding?.root?.removeView(binding?.floatGameView)
            return
        }

        // 有配置：绑定数据
        binding?.floatGameView?.bindGames(floatGames, 1135){ game ->
            if (!gameIds.contains(game.id)) {
                game.id?.let { gameIds.add(it) }
            }
        }

        // 关闭按钮：今天不再显示
        binding?.floatGameView?.setCloseListener {
            CloseFloatGameEvent().post()
            // 从 root 移除
            binding?.root?.removeView(binding?.floatGameView)
            DeviceMkv.setTodayCloseFloatGame()
        }
    }


    override fun onViewBindingCreated(
        viewBinding: FragmentMainLantaRenBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Both fragments are created and added before the adapter is built, so the adapter sees
        // two pages.
        listFragment = MainLantaRenListFragment()
        followFragment = MainLantaRenFollowListFragment()
        listFragment?.let { fragments.add(it) }
        followFragment?.let { fragments.add(it) }

        viewBinding.idTbActionSearch.setOnClickFunction {
            ActivityUtils.startActivity(activity,SearchUserActivity::class.java)
        }
        viewBinding.idTbActionRank.apply {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout for under-age users.
            visibility = if (GalvavikBizMkv.getUserIsUnderAge()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

        viewBinding.idTbActionRank.setOnClickFunction {
            activity?.let {
                RankActivity.start(it, 3, 1100)
            }
        }
        viewBinding.flHot.setOnClickFunction {
            // Setting currentItem to a different page also fires onPageSelected, which calls
            // selectHot again.
            selectHot()
            viewBinding.idViewPager.currentItem = 0
            currentTab = 0
        }

        viewBinding.flFollow.setOnClickFunction {
            selectFollow()
            viewBinding.idViewPager.currentItem = 1
        }

        viewBinding.idViewPager.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Page 0 is the hot list and page 1 the follow list in every language, so both
            // branches style the same tab. Any change to the page order has to update both
            // branches.
            override fun onPageSelected(position: Int) {
                if (!AppCommonSp.isArabicLanguage()){
                    if (position == 0) {
                        this@MainLantaRenFragment.selectHot()
                    }else{
                        this@MainLantaRenFragment.selectFollow()
                    }
                }else{
                    if (position == 0) {
                        this@MainLantaRenFragment.selectHot()
                    }else{
                        this@MainLantaRenFragment.selectFollow()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // The WeakReference is unwrapped with !! inside the adapter constructor, so the manager
        // must still be reachable here.
        viewBinding.idViewPager.setAdapter(
            TabPagerAdapter(
                WeakReference(childFragmentManager),
                fragments
            )
        )
        // Goes through the click listener above, so the first shown state is page 0 with hot
        // styling. It runs after the adapter is set so the currentItem change applies.
        viewBinding.flHot.performClick()

        // 初始化浮层游戏区域
        setupFloatGame()
    }

    /**
     * Removes this fragment's panel when a CloseFloatGameEvent arrives, including one posted by
     * its own close listener.
     */
    @Subscribe
    fun onCloseFloatGameEvent(event: CloseFloatGameEvent) {
        binding?.floatGameView?.let { view ->
            binding?.root?.removeView(view)
        }
    }

    /**
     * 清除切换所有Fragment
     */
    fun clearFragments() {
        // All removals share one transaction. Fragments not currently added are skipped, and
        // commitAllowingStateLoss lets this run after state is saved, as from onDestroy.
        val transaction = childFragmentManager.beginTransaction()
        for (fragment in fragments) {
            if (fragment.isAdded) {
                transaction.remove(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
        // The list is emptied even for fragments that were not removed.
        fragments.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both PAG views are released before the child fragments are cleared.
        binding?.animHot?.releasePag()
        binding?.animFollow?.releasePag()

        clearFragments()
    }

    override fun onPause() {
        super.onPause()
        // Each distinct collected game id is reported once with 1 as the first argument.
        for (gameId in gameIds) {
            AppEventReporter.reportGameEntranceShow(1, gameId)
        }

        // The clear waits 200 ms in lifecycleScope, so ids added in that window are dropped too.
        // If the lifecycle ends first, the coroutine is cancelled and the set keeps its ids.
        lifecycleScope.launch {
            delay(200)
            gameIds.clear()
        }

        // The panel is paused here and reactivated at the end of onResume.
        binding?.floatGameView?.setActive(false)
    }

    override fun onResume() {
        super.onResume()
        // The follow list reloads on resume only when the follow page is showing and the red
        // indicator is visible.
        if (binding?.idViewPager?.currentItem == 1) {
            if (binding?.idRed?.visibility == View.VISIBLE) {
                followFragment?.requestData()
            }
        }

        // The deep-link tab is consumed, so it is applied only once. Values that match neither
        // LantaRenTab entry are ignored.
        val tab = DeepLinkCache.consumeVoiceTab()
        Log.d("MainLantaRenFragment", "tab:$tab")
        // A null or empty tab leaves the current page unchanged.
        if (!TextUtils.isEmpty(tab)) {
            if (tab == LantaRenTab.RECOMMEND_PAGE.tab) {
                selectHot()
                binding?.idViewPager?.currentItem = 0
            } else if (tab == LantaRenTab.FOLLOW_PAGE.tab) {
                selectFollow()
                binding?.idViewPager?.currentItem = 1
            }
        }

        binding?.floatGameView?.setActive(true)
    }

    /**
     * Mirrors selectHot for the follow tab. The click report and currentTab update sit inside
     * binding?.let, so nothing is reported when the binding is null.
     */
    private fun selectFollow() {
        binding?.let {
            it.tabFollow.applyTabSelectedStyle()
            it.tabHot.applyTabUnselectedStyle()
            it.animFollow.visibility = View.VISIBLE
            // The animation file is loaded off the main thread, then set and played once on Main
            // on the captured binding.
            lifecycleScope.launch(Dispatchers.IO) {
                val pag = PAGFile.Load(activity?.assets, "galvavik_anim_tab_select.pag")
                withContext(Dispatchers.Main) {
                    it.animFollow.composition = pag
                    it.animFollow.setRepeatCount(1)
                    it.animFollow.play()
                }
            }
            // The other tab's animation is released and hidden, so only one PAG view holds a
            // composition.
            it.animHot.releasePag()
            it.animHot.visibility = View.GONE

            AppEventReporter.reportEvent("tab_chatroom_follow_click")
            currentTab = 1
        }
    }

    /**
     * currentTab is set to 0 and the labels are restyled. Unlike selectFollow, the click event
     * below is reported even when the binding is null.
     */
    private fun selectHot() {
        binding?.let {
            currentTab = 0
            it.tabHot.applyTabSelectedStyle()
            it.tabFollow.applyTabUnselectedStyle()
            it.animHot.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) {
                val pag = PAGFile.Load(activity?.assets, "galvavik_anim_tab_select.pag")
                withContext(Dispatchers.Main) {
                    it.animHot.composition = pag
                    it.animHot.setRepeatCount(1)
                    it.animHot.play()
                }
            }
            it.animFollow.releasePag()
            it.animFollow.visibility = View.GONE

        }

        AppEventReporter.reportEvent("tab_chatroom_recommend_click")
    }

    /**
     * Font, full alpha and a 23 sp text size apply only on API 26 and up. Color and width apply on
     * all levels. Width is measured after the size change. For example, text measuring 40 px plus
     * 5 dp (10 px at density 2) gives 50 px, raised to the 50 dp minimum, which is 100 px.
     */
    private fun LibxTextView.applyTabSelectedStyle() {
        runWhenAdded {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.setTypeface(
                    context?.let { context ->
                        TypefaceCompat.create(
                            context,
                            ResourceUtils.resources().getFont(FontRes.medium),
                            Typeface.NORMAL
                        )
                    },
                    Typeface.NORMAL
                )
                this.alpha = 1.0f
                this.textSize = 23.0f
            }
            this.setTextColor(ResourceUtils.color(AppColors.tabSelected))
            val params: FrameLayout.LayoutParams =
                this.layoutParams as FrameLayout.LayoutParams
            val width: Float =
                this.paint.measureText(this.text.toString()) + ResourceUtils.dpFloat(
                    5f
                )
            // The selected label is never narrower than 50 dp.
            params.width = max(ResourceUtils.dp(50f).toFloat(), width).toInt()
            this.layoutParams = params
        }
    }

    /**
     * Same steps as the selected style, but with 0.6 alpha, 17 sp text and no minimum width. For
     * example, 60 px of text plus 10 px gives 70 px.
     */
    private fun LibxTextView.applyTabUnselectedStyle() {
        runWhenAdded {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.setTypeface(
                    context?.let { context ->
                        TypefaceCompat.create(
                            context,
                            ResourceUtils.resources().getFont(FontRes.medium),
                            Typeface.NORMAL
                        )
                    },
                    Typeface.NORMAL
                )
                this.alpha = 0.6f
                this.textSize = 17.0f
            }
            this.setTextColor(ResourceUtils.color(AppColors.tabUnselected))
            val params: FrameLayout.LayoutParams =
                this.layoutParams as FrameLayout.LayoutParams
            val width: Float =
                this.paint.measureText(this.text.toString()) + ResourceUtils.dpFloat(
                    5f
                )
            params.width = width.toInt()
            this.layoutParams = params
        }
    }

    /**
     * Pages come from BaseFragmentPagerAdapter over the shared list. The tab adapter side returns
     * 0 as every tab id and binds nothing to tab views.
     */
    private inner class TabPagerAdapter(
        fm: WeakReference<FragmentManager>,
        data: ArrayList<Fragment>
    ) :
        BaseFragmentPagerAdapter(fm.get()!!, data), LibxTabLayout.TabAdapter {

        override fun getTabId(position: Int): Int {
            return 0
        }

        override fun bindTab(view: View, position: Int) {
        }
    }

}
