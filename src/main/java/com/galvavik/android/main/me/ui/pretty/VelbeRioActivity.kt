package com.galvavik.android.main.me.ui.pretty

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.databinding.GalvavikActivityVelbeRioBinding
import com.galvavik.android.main.me.ui.pretty.model.ModifyPrettyCardEvent
import com.galvavik.android.main.me.ui.pretty.viewmodel.VelbeRioViewModel
import kotlinx.coroutines.launch
import libx.android.design.swiperefresh.OnRefreshListener
import libx.arch.mvi.createViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * The pretty id (velbeRio) page: it loads the page from the server and reloads it on a pull and
 * after a pretty id card chosen in [VelbeRioCardListActivity] has been used.
 */
class VelbeRioActivity : BaseMixToolbarVBActivity<GalvavikActivityVelbeRioBinding>() {

    private val viewModel: VelbeRioViewModel by lazy { createViewModel(VelbeRioViewModel::class.java) }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityVelbeRioBinding, savedInstanceState: Bundle?) {
        viewBinding.swipeRefreshLayout.setOnRefreshListener(OnRefreshListener { viewModel.loadVelbeRioPage() })
        viewModel.loadVelbeRioPage()
    }

    override fun initListeners() {
        super.initListeners()
        lifecycleScope.launch {
            launch {
                viewModel.getDetailState().collect { binding?.swipeRefreshLayout?.stopRefresh() }
            }
            launch {
                viewModel.getUseState().collect { viewModel.loadVelbeRioPage() }
            }
        }
    }

    /** A card chosen for one of the user's pretty ids is used on it. */
    @Subscribe
    fun onModifyPrettyCardEvent(event: ModifyPrettyCardEvent) {
        val card = event.card ?: return
        viewModel.useCard(event.velbeRio, card.id)
    }
}
