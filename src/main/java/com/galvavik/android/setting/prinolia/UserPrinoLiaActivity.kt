/*
 * Shows a user's gift wall and charm header, and plays gift effects on top of it.
 * onViewBindingCreated reads userId and source from the intent, attaches a ProfileTabsAdapter,
 * starts the gift-wall and charm loads, and reports entry. userId must be set before those loads
 * run. Results flow back through the observers set up in initListeners: the loading state drives
 * setLoading, and charm events set the background image and header. The gift-wall result fills the
 * adapter's header and list holders. fetchCharmInfo refreshes charm data through the profile
 * module context and applies it the same way as charm events.
 */
package com.galvavik.android.setting.prinolia

import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityPrinoLiaBinding
import com.galvavik.android.main.context.ProfileContext
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.me.model.CharmInfo
import com.galvavik.android.main.social.model.UserPrinoLiaModel
import com.galvavik.android.setting.prinolia.viewmodel.PrinoLiaViewModel
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import app.profile.ProfileTabsAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.android.design.statusbar.SystemBarCompat
import java.lang.ref.WeakReference

/**
 * 用户礼物墙页面
 */
class UserPrinoLiaActivity : BaseMixToolbarVBActivity<GalvavikActivityPrinoLiaBinding>() {

    /**
     * Scoped to this activity, so the loads and their results outlive configuration changes.
     */
    private val viewModel: PrinoLiaViewModel by viewModels()
    private var tabsAdapter: ProfileTabsAdapter? = null
    /**
     * Defaults to 0 when the extra is absent, and the loads still run with 0.
     */
    private var userId: Long = 0
    private var source: Int = 0

    override fun initListeners() {
        super.initListeners()

        // 观察 loading 状态
        val sharedLoading = viewModel.sharedLoadingState
        binding?.root?.let { view ->
            val lifecycleOwner = this
            if (lifecycleOwner != null) {
                // The launch is deferred to the view's message queue, and repeatOnLifecycle
                // cancels collection at STOPPED and restarts it at each STARTED.
                view.post {
                    lifecycleOwner.lifecycleScope.launch {
                        if (lifecycleOwner.lifecycleScope.isActive) {
                            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // distinctUntilChanged calls setLoading only on a change, so
                                // emissions true, true, false give two calls.
                                sharedLoading.map { it.showLoading }.distinctUntilChanged().collect { showLoading ->
                                    setLoading(showLoading)
                                }
                            }
                        }
                    }
                }
            }
        }

        // 观察 charm 接口结果
        lifecycleScope.launch {
            // This collector runs for the whole lifecycleScope, including while stopped, until the
            // activity is destroyed.
            viewModel.charmInfoEvents.collect {
                val charmInfo = it.data
                val charmRule = charmInfo?.rule()
                val charmBg = charmRule?.background

                PictureLoader.loadImage(charmBg, binding.ivCharmBg)
                // If the adapter has not created its header holder yet, this binding is skipped.
                tabsAdapter?.headerHolder?.bindCharmInfo(userId, charmInfo)
            }
        }

        // 观察礼物墙接口结果
        viewModel.prinoLiaResult.observe(this) { responseDTO ->
            onPrinoLiaLoaded(responseDTO)
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityPrinoLiaBinding, savedInstanceState: Bundle?) {
        // 获取参数
        userId = intent.getLongExtra("userId", 0)
        source = intent.getIntExtra("source", 0)

        // 初始化 Adapter
        tabsAdapter = ProfileTabsAdapter(WeakReference(this))
        viewBinding.kttRecyclerView.adapter = tabsAdapter

        // 禁用下拉刷新
        viewBinding.swipeRefreshLayout.isEnabled = false

        // 加载数据
        viewModel.loadUserPrinoLia(userId)
        viewModel.loadCharmInfo(userId)

        // 埋点：进入礼物墙页面
        AppEventReporter.reportPrinoLiaEnter(source)
    }

    /**
     * 播放礼物特效
     */
    fun playEffect(bean: EffectPlayBean) {
        binding?.effectAnimView?.play(bean)
    }

    /**
     * 获取 charm 信息
     */
    fun fetchCharmInfo() {
        val moduleContext = GalvavikApplication.instance
            .getModuleContext<ProfileContext>(ContextType.PROFILE_CONTEXT)
        // When no profile module context is registered, nothing is fetched and the header is left
        // as it is.
        moduleContext?.getCharmInfo(userId) {
            updateCharmInfoByGift(it)
        }
    }

    /**
     * 更新 charm 信息
     */
    private fun updateCharmInfoByGift(charmInfo: CharmInfo?) {
        // lifecycleScope runs on the main dispatcher, so the callback's result touches views on
        // the main thread and is dropped after destruction.
        lifecycleScope.launch {
            // 更新背景图片
            val charmRule = charmInfo?.rule()
            val charmBg = charmRule?.background

            PictureLoader.loadImage(charmBg, binding.ivCharmBg)
            tabsAdapter?.headerHolder?.bindCharmInfo(userId, charmInfo)
        }
    }

    /**
     * 礼物墙数据加载完成
     */
    private fun onPrinoLiaLoaded(responseDTO: ResponseDTO<UserPrinoLiaModel>) {
        // 绑定头部数据
        tabsAdapter?.headerHolder?.bindUserInfo(
            responseDTO.data?.user,
            responseDTO.data?.vip
        )
        // 绑定列表数据
        tabsAdapter?.listHolder?.bindUserId(userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止效果动画
        binding?.effectAnimView?.stop(true)
        // 释放列表资源
        tabsAdapter?.listHolder?.clearAdapter()
        // Detaching the adapter after clearing the list lets the RecyclerView release its views.
        binding.kttRecyclerView.adapter = null
    }

    override fun onResume() {
        super.onResume()
        binding?.effectAnimView?.let { animView ->
            val lp = animView.layoutParams as ConstraintLayout.LayoutParams
            lp.width = ResourceUtils.screenWidth()
            // Dividing by 0.5 doubles the width, so a 1080 px screen gives a height of 2160.
            lp.height = (lp.width / 0.5f).toInt()
            animView.layoutParams = lp
        }
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        // Applies the bar config with FitsMode.MARGIN to the view with id ResourceIds.tb.
        return BaseActivity.createBarConfig(ResourceIds.tb, SystemBarCompat.FitsMode.MARGIN)
    }
}
