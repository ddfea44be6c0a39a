/*
 * Shows the cards for one level in a list, preselects the card whose id came in the intent, and on
 * commit posts the chosen card in a ModifyPrettyCardEvent before closing. The companion start puts
 * level, velbeRio and card id into the intent. onViewBindingCreated asks the view model to load
 * cards for a non-zero level. initListeners collects the card state to build the adapter, and a
 * separate collector shows or hides the loading dialog. selectedGood is set by preselection and by
 * adapter clicks, and is read on commit.
 */
package com.galvavik.android.main.me.ui.pretty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.velberio.BagGoodsAdapter
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.databinding.GalvavikActivityVelbeRioListBinding
import com.galvavik.android.main.me.ui.pretty.model.ModifyPrettyCardEvent
import com.galvavik.android.main.me.ui.pretty.viewmodel.VelbeRioViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

class VelbeRioCardListActivity : BaseMixToolbarVBActivity<GalvavikActivityVelbeRioListBinding>() {

    private var adapter: BagGoodsAdapter? = null

    /**
     * Stays null until a non-empty list arrives, so committing earlier posts card = null.
     */
    private var selectedGood: BagGoodBean? = null

    private val viewModel: VelbeRioViewModel by lazy { createViewModel() }

    override fun initListeners() {
        super.initListeners()
        // 页面处于 STARTED 状态时监听加载状态并显示/隐藏加载框
        val loadingState = viewModel.sharedLoadingState
        val showLoadingProp = BaseLoadingViewModel.LoadingViewState::showLoading
        val hostView = window?.decorView
        if (hostView != null) {
            val owner = this
            if (owner != null) {
                // Collection begins only after the decor view's posted runnable runs, then
                // restarts each time the page reaches STARTED.
                hostView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // distinctUntilChanged skips repeated show or hide calls for the
                                // same flag.
                                loadingState.map { showLoadingProp.get(it) }
                                    .distinctUntilChanged()
                                    .collect { showLoading(it) }
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.getCardState().collect {
                val list = it.data?.list
                // A null or empty list keeps the previous adapter and selection.
                if (list.isNullOrEmpty()) {
                    return@collect
                }
                // Missing extra gives 0, which selects a card only if one has id 0; otherwise the
                // fallback below applies.
                val id = intent.getIntExtra("carId", 0)
                var hasSelect = false
                // Every match is marked, not just the first: ids [5, 7, 5] with carId 5 mark both
                // 5s, and selectedGood ends as the last one.
                list.forEach { goodBean ->
                    if (goodBean.id == id) {
                        goodBean.select = true
                        selectedGood = goodBean
                        hasSelect = true
                    }
                }
                // 未匹配到传入的卡片时默认选中第一个
                if (!hasSelect) {
                    list.first().let {
                        selectedGood = it
                        it.select = true
                    }
                }
                // Each emission builds a new adapter, and taps in it replace selectedGood.
                adapter = BagGoodsAdapter(list) { good ->
                    selectedGood = good
                }
                viewBinding.mRecyclerView.adapter = adapter
            }
        }

        viewBinding.tvCommit.setOnClickFunction {
            val level = intent.getIntExtra("level", 0)
            ModifyPrettyCardEvent(
                level = level,
                velbeRio = intent.getStringExtra("velbeRio") ?: "",
                card = selectedGood
            ).post()

            finish()
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityVelbeRioListBinding, savedInstanceState: Bundle?) {

        loadLevel()

    }

    private fun loadLevel() {
        val level = intent.getIntExtra("level", 0)
        // Level 0 skips loading, so no cards are requested.
        if (level == 0) return
        viewModel.loadVelbeRioCards(level)
    }

    private fun createViewModel(): VelbeRioViewModel {
        return MviRepoUtils.obtainViewModel(this, VelbeRioViewModel::class.java)
    }

    companion object {
        fun start(activity: Activity?, level: Int, velbeRio: String, cardId: Int) {
            val intent = Intent(activity, VelbeRioCardListActivity::class.java).apply {
                putExtra("level", level)
                putExtra("velbeRio", velbeRio)
                putExtra("carId", cardId)
            }
            // With a null activity nothing is started.
            activity?.startActivityForResult(intent, 1)
        }
    }
}
