/*
 * Shows the charm card and gift pages for the user whose id arrives in the launching intent.
 * onViewBindingCreated sizes the pager, fills the charm card (cached value first, then a fresh
 * request), and starts two independent requests: one for the profile header and one for the
 * UserPrinoLiaModel. Every network callback re-enters through lifecycleScope.launch before
 * touching views. bindPrinoLia builds the two-page pager on its first call and only pushes new
 * gift lists into the existing fragments after that. updateCharmInfoByGift and playGiftEffect are
 * public so other code can refresh the card or play an effect over the page.
 */
package com.galvavik.android.setting.ui

import adapter.BaseFragmentPagerAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import app.webview2.WebViewLauncher
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityPrinoLiaBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.main.context.ProfileContext
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.me.model.CharmInfo
import com.galvavik.android.main.social.model.UserPrinoLiaModel
import com.galvavik.android.setting.fragment.UserPrinoLiaLightFragment
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutSetup
import config.BeautySettings
import config.LayoutDirectionHelper
import com.base.image.loader.ImageLoader
import kotlinx.coroutines.launch
import libx.android.design.core.featuring.LibxTextView

/**
 * Only views reached through viewBinding are updated, and network results are applied inside
 * lifecycleScope, so they are not applied after the activity's lifecycle has ended.
 */
class UserPrinoLiaActivity : BaseMixToolbarVBActivity<GalvavikActivityPrinoLiaBinding>() {

    /**
     * Missing intent extras leave userId and source at 0.
     */
    private var userId: Long = 0
    private var source = 0
    /**
     * Index of the visible pager page: 0 holds the lighted list and 1 holds the unLight list,
     * matching the order of fragments.
     */
    private var currentPage: Int = 0
    private var lightedFragment: UserPrinoLiaLightFragment? = null
    private var unLightFragment: UserPrinoLiaLightFragment? = null
    /**
     * Holds the lighted and unLight fragments in that order; a non-empty list tells bindPrinoLia
     * that the pager is already built.
     */
    private val fragments = mutableListOf<UserPrinoLiaLightFragment>()

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityPrinoLiaBinding,
        savedInstanceState: Bundle?
    ) {
        userId = intent.getLongExtra("userId", 0)
        source = intent.getIntExtra("source", 0)
        val layoutParams = viewBinding.idViewPager.layoutParams
        // The pager takes the screen height minus 186dp, so a 2000px screen at 3x density gets
        // 2000 - 558 = 1442px.
        layoutParams.height = ResourceUtils.screenHeight() - ResourceUtils.dp2px(186f)
        viewBinding.idViewPager.layoutParams = layoutParams
        initCharmInfo(viewBinding)
        // Runs after initCharmInfo so the cached charm card can appear while both requests are in
        // flight.
        requestData(userId)
        AppEventReporter.reportPrinoLiaEnter(source)
    }

    /**
     * Wires the tips icon to a web page and fills the card from ProfileContext; if that context is
     * absent, the card stays empty.
     */
    private fun initCharmInfo(binding: GalvavikActivityPrinoLiaBinding) {
        binding.charmCard.icTips.setClickAction {
            WebViewLauncher.openWebView(
                this,
                LayoutDirectionHelper.getCharmTipsUrl()
            )
        }
        (GalvavikApplication.instance.getModuleContext(ContextType.PROFILE_CONTEXT) as ProfileContext?)?.let {
            // A cached value is drawn at once; the request below may draw again with fresher data.
            it.getCachedCharmInfo(userId)?.let { charmInfo -> updateCharmInfo(charmInfo) }
            it.requestCharmInfo(userId) { charmInfo ->
                lifecycleScope.launch {
                    charmInfo?.let { info -> updateCharmInfo(info) }
                }
            }
        }
    }

    /**
     * Called with the profile response; a failed request never reaches here, and a null body is
     * ignored.
     */
    private fun bindUserInfo(response: UserInfoProfileResponse?) {
        if (response == null) return
        response.user?.apply {
            viewBinding.charmCard.ivHead.loadAvatar(
                avatar
            )
            viewBinding.charmCard.tvName.setText(name)
        }
        // Runs even when user is null, passing a null uid along with the vip data.
        viewBinding.charmCard.tvName.setVipName(
            response.user?.uid,
            response.vip,
            R.color.D1D6E7,
            false
        )
    }

    /**
     * Backgrounds and the level icon come from the current rule; without a rule nothing is drawn.
     * The rest depends on whose wall this is and whether a next level exists.
     */
    private fun updateCharmInfo(charmInfo: CharmInfo) {
        val binding = viewBinding.charmCard
        val charmRule = charmInfo.rule() ?: return
        ImageLoader.displayImage(
            charmRule.background,
            viewBinding.ivCharmBg
        )
        ImageLoader.displayImageScaled(
            charmRule.card, ImageSourceType.ORIGIN_IMAGE,
            binding.ivCardBg, ScalingUtils.ScaleType.FIT_XY
        )
        ImageLoader.displayIcon(
            charmRule.icon,
            binding.ivCharmLv
        )

        // For anyone but the logged-in user, the progress row is hidden, flCard shrinks to 100dp
        // and the method returns before any progress values are set.
        if (!GalvavikConfigSp.isCurrentUser(userId)) {
            // another user's wall: no level progress, smaller card
            binding.progressBar.visibility = View.GONE
            binding.tvCharmLevel.visibility = View.GONE
            binding.tvCharmLevelNext.visibility = View.GONE
            binding.tvCharmLevelValue.visibility = View.GONE
            viewBinding?.apply {
                flCard?.let {
                    val params = it.layoutParams
                    params.height = ResourceUtils.dp2px(100f)
                    it.layoutParams = params
                }
            }
            return
        }

        val nextCharmRule = charmInfo.nextRule()
        // Recolours the second layer of the progress drawable, which must be a ScaleDrawable
        // wrapping a GradientDrawable. A missing or unparsable colour string makes parseColor
        // throw, and the catch leaves the previous colours in place.
        try {
            // gradient colors of the progress bar
            (binding.progressBar.progressDrawable as? LayerDrawable)
                ?.getDrawable(1)?.let { drawable ->

                    ((drawable as? ScaleDrawable)?.drawable as? GradientDrawable)
                        ?.let {
                            it.colors = intArrayOf(
                                Color.parseColor(charmRule.percent?.startColor ?: ""),
                                Color.parseColor(charmRule.percent?.endColor ?: "")
                            )
                        }
                }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        // A next rule means the user has not reached the top level yet.
        if (nextCharmRule != null) {
            binding.progressBar.max = 100
            // Progress is a percentage of the next rule's exp, so 250 exp toward 1000 gives 25 on
            // the 0–100 scale.
            binding.progressBar.progress = (charmInfo.exp * 100 / nextCharmRule.exp).toInt()
            binding.tvCharmLevel.text = " Lv.${charmInfo.level} "
            binding.tvCharmLevelNext.text = " Lv.${nextCharmRule.level} "
            binding.tvCharmLevelValue.text =
                ResourceUtils.getString(
                    R.string.SM_KEY_0692,
                    charmInfo.exp.toString(),
                    nextCharmRule.exp.toString()
                )
        } else {
            // At the top level, max and progress are both set to maxRule's exp, so the bar shows
            // full; if there is no maxRule, both are 0.
            val maxRule = charmInfo.maxRule()
            binding.tvCharmLevel.text = " Max "
            binding.tvCharmLevelNext.text = ""
            binding.progressBar.max = maxRule?.exp ?: 0
            binding.progressBar.progress = maxRule?.exp ?: 0
            binding.tvCharmLevelValue.text = ResourceUtils.getString(
                R.string.SM_KEY_0692,
                charmInfo.exp.toString(),
                maxRule?.exp.toString()
            )
        }
    }

    /**
     * Same refresh as initCharmInfo but without the cached value, so only a fresh server result
     * redraws the card.
     */
    fun updateCharmInfoByGift() {
        (GalvavikApplication.instance.getModuleContext(ContextType.PROFILE_CONTEXT) as ProfileContext?)?.let {
            it.requestCharmInfo(userId) { charmInfo ->
                lifecycleScope.launch {
                    charmInfo?.let { info -> updateCharmInfo(info) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stretches effectAnimView to full screen height, and only asks for a relayout when the
        // height actually differs, so repeated resumes cost nothing.
        viewBinding?.apply {
            effectAnimView?.apply {
                val params = layoutParams as FrameLayout.LayoutParams
                if (params.height != ResourceUtils.screenHeight()) {
                    params.height = ResourceUtils.screenHeight()
                    layoutParams = params
                    requestRelayout("set effectAnimView Height")
                }
            }
        }
    }

    private fun setTabSelectedColor(view: LibxTextView) {
        view.setTextColor((ResourceUtils.getColor(R.color.FB3E54)))
    }

    private fun setTabUnselectedColor(view: LibxTextView) {
        view.setTextColor(ResourceUtils.getColor(R.color.D8D8D8))
    }

    private fun requestData(userId: Long) {
        // The loader is hidden only when the UserPrinoLia request returns; the profile request
        // finishes on its own and never touches it.
        showLoading(true)
        val apiService = UserApiService
        apiService.getUserProfile(userId) {
            lifecycleScope.launch {
                if (it.isFailure) {
                    // A failure shows the server message and leaves the header as it was.
                    ToastUtil.showToast(it.errorMsg)
                } else {
                    bindUserInfo(it.data)
                }
            }
        }
        apiService.getUserPrinoLia(userId) {
            lifecycleScope.launch {
                showLoading(false)
                if (it.isFailure) {
                    ToastUtil.showToast(it.errorMsg)
                } else {
                    // Success may deliver null data; bindPrinoLia then builds the fragments with
                    // null lists on the first call.
                    bindPrinoLia(it.data)
                }
            }
        }
    }

    /**
     * First call: builds both fragments, the adapter, the page listener and the tab bindings.
     * Later calls: forwards only the non-null lists to the existing fragments, so tabs and page
     * position are kept.
     */
    private fun bindPrinoLia(data: UserPrinoLiaModel?) {
        val tabIds = setupTabs(
            viewBinding.idTabLayout,
            object : LibxTabLayout.OnTabSelectedListener {
                override fun onTabReselected(mainTab: View, oldPosition: Int) {
                }

                override fun onTabSelected(mainTab: View, oldPosition: Int, newPosition: Int) {
                    // The previously selected tab turns grey and the new one red; tabs that are
                    // not LibxTextView keep their colour.
                    viewBinding.idTabLayout.findTabView(oldPosition)?.let { oldTab ->
                        (oldTab as? LibxTextView)?.apply {
                            setTabUnselectedColor(this)
                        }
                    }
                    (mainTab as? LibxTextView)?.run {
                        setTabSelectedColor(this)
                    }
                }
            })

        if (fragments.isEmpty()) {
            lightedFragment = UserPrinoLiaLightFragment.newInstance(
                userId,
                data?.lighted,
                true,
                source = BeautySettings.getPrinoLiaSource()
            )
            unLightFragment = UserPrinoLiaLightFragment.newInstance(
                userId,
                data?.unLight,
                false,
                source = BeautySettings.getPrinoLiaSource()
            )
            lightedFragment?.let { fragments.add(it) }
            unLightFragment?.let { fragments.add(it) }
            val adapter = TabPagerAdapter(
                supportFragmentManager,
                fragments,
                tabIds
            )
            viewBinding.idViewPager.adapter = adapter
            // The only callback with an effect is onPageSelected, which keeps currentPage in step
            // with swipes.
            viewBinding.idViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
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
            viewBinding.idTabLayout.setupWithViewPager(viewBinding.idViewPager)
            viewBinding.idTabLayout.setupWithViewPager(viewBinding.idViewPager)
            // Opens on the unLight page when nothing is lighted, e.g. a null or empty lighted list
            // gives page 1, otherwise page 0.
            currentPage = if (data?.lighted.isNullOrEmpty()) 1 else 0
            viewBinding.idViewPager.currentPage = currentPage
        } else {
            data?.lighted?.let {
                lightedFragment?.updateGifts(it)
            }
            data?.unLight?.let {
                unLightFragment?.updateGifts(it)
            }
        }
    }

    /**
     * Configures bold, indicator-bearing tabs for the given ids, attaches the optional selection
     * listener and returns the same ids so the adapter can map pages to tabs.
     */
    private fun setupTabs(
        idTabLayout: LibxTabLayout,
        listener: LibxTabLayout.OnTabSelectedListener?
    ): List<Int> {
        // view ids of the two tabs
        val tabIds = listOf(2131364606, 2131364607)
        TabLayoutSetup(true, *tabIds.toIntArray()).apply {
            setTabBold(1.0f, true)
            setGenerateTabIndicator(true)
            listener?.let { scrollListener = it }
            doOnSetupWithIdTabLayout(idTabLayout)
        }
        return tabIds
    }

    /**
     * Lets LibxTabLayout find the tab view for each page through tabIds by position, so tabIds
     * needs at least as many entries as fragments.
     */
    private inner class TabPagerAdapter(
        fm: FragmentManager,
        fragments: List<Fragment>,
        private val tabIds: List<Int>
    ) : BaseFragmentPagerAdapter(fm, fragments),
        LibxTabLayout.TabIdAdapter {
        override fun getTabId(position: Int): Int = tabIds[position]

        /**
         * Tabs need no per-position setup here; colours are handled by the selection listener.
         */
        override fun configureTab(view: View, position: Int) = Unit
    }

    /**
     * Plays the effect on the full-screen overlay sized in onResume; if that view is absent, the
     * call does nothing.
     */
    fun playGiftEffect(bean: EffectPlayBean) {
        viewBinding?.apply {
            effectAnimView?.let { anim ->
                anim.playEffect(
                    bean
                )
            }
        }
    }
}
