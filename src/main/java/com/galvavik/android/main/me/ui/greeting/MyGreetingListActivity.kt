/*
 * Shows the user's greeting list and lets them add, edit and delete entries or read a rule dialog.
 * MyGreetingViewModel owns the list. It is fetched once the view binding exists, and pageStateFlow
 * pushes it back to the adapter and the visibility rules. Add and edit both open
 * EditMyGreetingActivity with a copy of the current list and an index, and an OK result's
 * "greeting_list" replaces the list in the view model. Deletion goes straight to the view model by
 * position, and sharedLoadingState drives the loading indicator.
 */
package com.galvavik.android.main.me.ui.greeting

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import decoration.SpaceItemDecoration
import dimens.dpToPxInt
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityMyGreetingListBinding
import com.galvavik.android.main.chat.ui.adapter.MyGreetingListAdapter
import com.galvavik.android.main.chat.viewmodel.MyGreetingViewModel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

class MyGreetingListActivity : BaseMixToolbarVBActivity<GalvavikActivityMyGreetingListBinding>() {
    /**
     * Created in onViewBindingCreated; collectors reach it through ?., so any list emitted before
     * then is not shown.
     */
    private var adapter: MyGreetingListAdapter? = null

    /**
     * Built on first access, which is the fetch call in onViewBindingCreated.
     */
    private val viewModel by lazy { MviRepoUtils.createViewModel(this, MyGreetingViewModel::class.java) }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. A cancelled result, or one without the extra, leaves the current list
     * untouched.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val newList = result.data?.getStringArrayListExtra("greeting_list")
            if (newList != null) {
                viewModel.replaceGreetings(newList)
            }
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityMyGreetingListBinding, savedInstanceState: Bundle?) {
        // The last two lambdas receive the tapped item's text and its adapter position.
        adapter = MyGreetingListAdapter(
            this,
            null,
            { data, pos -> openEditGreeting(data, pos) },
            { data, pos -> confirmDeleteGreeting(data, pos) },
        )

        viewBinding.recyclerView.also {
            // With no item animator, setDataList swaps rows without change animations.
            it.itemAnimator = null
            it.addItemDecoration(SpaceItemDecoration(dpToPxInt(16)))
            it.adapter = adapter
        }

        viewBinding.addGreetingLayout.setOnClickFunction { onAddGreetingClick(it) }
        viewBinding.ivRule.setOnClickFunction { onRuleClick(it) }

        // Results arrive through pageStateFlow, which initListeners collects.
        viewModel.fetchMyGreetingList()
    }

    override fun initListeners() {
        super.initListeners()

        val loadingFlow = viewModel.sharedLoadingState
        window?.decorView?.let { view ->
            this@MyGreetingListActivity.let { owner ->
                view.post {
                    // view.post defers the launch until the decor view runs its queued work.
                    // repeatOnLifecycle(STARTED) stops collecting when the activity stops and
                    // resubscribes on restart.
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // distinctUntilChanged limits showLoading calls to real
                                // transitions, so the emissions true, true, false cause two calls.
                                loadingFlow.map { it.showLoading }
                                    .distinctUntilChanged()
                                    .collect { showLoading(it) }
                            }
                        }
                    }
                }
            }
        }

        // 状态分别回调
        val pageStateFlow = viewModel.pageStateFlow
        window?.decorView?.let { view ->
            this@MyGreetingListActivity.let { owner ->
                view.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // Only dataList changes re-render, so other page-state updates
                                // with an equal list are ignored. With five items the add entry
                                // hides. With zero items the list hides and the add entry stays
                                // visible.
                                pageStateFlow.map { it.dataList }
                                    .distinctUntilChanged()
                                    .collect { list ->
                                        adapter?.setDataList(list)
                                        /**最多 5 个打招呼语，达到上限时隐藏添加入口*/
                                        getViewBinding()?.addGreetingLayout?.visibility = if (list.size < 5) View.VISIBLE else View.GONE
                                        /** 列表为空时不显示列表 */
                                        getViewBinding()?.recyclerView?.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    /**增加打招呼语*/
    private fun onAddGreetingClick(view: View) {
        // The index -1 tells the editor to add a new entry rather than edit one. The editor gets
        // its own ArrayList copy of the greetings.
        EditMyGreetingActivity.start(this, ArrayList(viewModel.getMyGreetingList()), -1, editLauncher)
    }

    private fun onRuleClick(view: View) {
        // Shows an information-only dialog with no cancel button, and both callbacks just dismiss
        // it.
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.ruleDialogTitle))
            .setContent(ResourceUtils.resourceString(ResourceIds3.ruleDialogContent))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.gotIt))
            .setShowCancel(false)
            .setGravity(Gravity.START)
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setConfirmTextColor(ResourceUtils.getResColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                }
            }).build().showDialog(this, "ExplanationAppConfirmDialog")
    }

    private fun openEditGreeting(text: String, position: Int) {
        // The editor receives the whole list plus the tapped position, and its returned list
        // replaces the old one in full.
        EditMyGreetingActivity.start(this, ArrayList(viewModel.getMyGreetingList()), position, editLauncher)
    }

    private fun confirmDeleteGreeting(text: String, position: Int) {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.deleteDialogTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.deleteDialogConfirmText))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.deleteDialogCancelText))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)

            .setConfirmTextColor(ResourceUtils.getResColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // Removal is by index, so the position must still match the list the adapter
                    // showed when the item was tapped.
                    viewModel.removeGreeting(position)
                    dialog.dismissSafely()
                }
            }).build().showDialog(this, "GreetAppConfirmDialog")
    }
}
