/*
 * Shows the Oasis page that matches the current user's role. On creation the activity stores the
 * launch source and asks the view model for the role, and a new intent asks again. The role result
 * comes back through myRoleState: a failure shows a toast and closes the screen, and a success
 * puts the matching fragment into the container. Loading state is observed separately, only while
 * the activity is at least STARTED.
 */
package com.galvavik.android.main.me.oasis.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikActivityOasisBinding
import com.galvavik.android.main.me.oasis.model.OasisMyRoleResponse
import com.galvavik.android.main.me.oasis.ui.fragment.OasisCompleteFragment
import com.galvavik.android.main.me.oasis.ui.fragment.OasisLeaderFragment
import com.galvavik.android.main.me.oasis.ui.fragment.OasisMemberFragment
import com.galvavik.android.main.me.oasis.ui.fragment.OasisVerifyFragment
import com.galvavik.android.main.me.oasis.viewmodel.OasisViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.android.design.statusbar.SystemBarCompat
import libx.arch.mvi.MviRepoUtils

/**
 * Oasis 入口 Activity
 *
 * 根据当前用户角色展示对应页面：
 *   2 队长   → OasisLeaderFragment
 *   3 队员   → OasisMemberFragment
 *   4 已完成 → OasisCompleteFragment
 *   其他     → OasisVerifyFragment
 */
class OasisActivity : BaseMixToolbarVBActivity<GalvavikActivityOasisBinding>() {

    /**
     * Created on first access, so the role request and both collectors share this one view model
     * instance.
     */
    private val viewModel by lazy { MviRepoUtils.createViewModel(this, OasisViewModel::class.java) }

    /**
     * Filled from the "source" extra on creation and stays 0 when the extra is absent.
     */
    private var source: Int = 0

    companion object {
        /** Opens the oasis page from [activity]; nothing opens without one. */
        fun start(activity: Activity?, source: Int) {
            activity ?: return
            ActivityUtils.startActivityWithIntent(activity, OasisActivity::class.java) {
                putSourceExtra(source, it)
            }
        }
        private fun putSourceExtra(source: Int, it: Intent) {
            // This key must match the one read in onViewBindingCreated, or source falls back to 0.
            it.putExtra("source", source)
        }
    }

    override fun initListeners() {
        super.initListeners()
        val loadingState = viewModel.sharedLoadingState
        // Property reference used to read showLoading from each emitted LoadingViewState.
        val showLoadingProp = BaseLoadingViewModel.LoadingViewState::showLoading
        val view: View? = window?.decorView
        if (view != null) {
            val owner: LifecycleOwner? = this
            if (owner != null) {
                // 在视图就绪后，于 STARTED 状态下观察加载状态
                view.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // Repeated values are dropped, so emissions true, true, false call
                                // showLoading only twice: once with true, then once with false.
                                loadingState.map { showLoadingProp.get(it) }
                                    .distinctUntilChanged()
                                    .collect { showLoading(it) }
                            }
                        }
                    }
                }
            }
        }

        // Unlike the loading collector, this one is not wrapped in repeatOnLifecycle, so it keeps
        // collecting while the activity is stopped until lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            viewModel.myRoleState.collect { state ->
                if (state.isFailure) {
                    // A failed role request ends the screen after the error toast, so no fragment
                    // is shown.
                    ToastUtil.showToast(state.errorMsg)
                    finish()
                } else {
                    // data may still be null here, and showRoleFragment ignores that case.
                    showRoleFragment(state.data)
                }
            }
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityOasisBinding, savedInstanceState: Bundle?) {
        source = intent.getIntExtra("source", 0)
        // Only starts the request; the result reaches the screen through the myRoleState
        // collector.
        viewModel.getOasisMyRole()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused activity requests the role again, and the new result replaces the shown
        // fragment.
        viewModel.getOasisMyRole()
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        // The system bar inset is applied as a margin on the fragment container.
        return BaseActivity.createBarConfig(ResourceIds.fragmentContainer, SystemBarCompat.FitsMode.MARGIN)
    }

    private fun showRoleFragment(data: OasisMyRoleResponse?) {
        // A null result keeps whatever page is already shown.
        data ?: return
        val role = data.role

        // Role 3 gives OasisMemberFragment, while 0 or 5 falls to the else branch and gives
        // OasisVerifyFragment, the same as role 1.
        val fragment = when (role) {
            1 -> OasisVerifyFragment()
            2 -> OasisLeaderFragment()
            3 -> OasisMemberFragment()
            4 -> OasisCompleteFragment()
            // 其他角色都走验证流程
            else -> OasisVerifyFragment()
        }
        // Replacing rather than adding means each role reload, including one from onNewIntent,
        // swaps out the current page instead of stacking another on it. A role result that
        // arrives after the state was saved still replaces the page; a recreated screen asks again.
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }
}
