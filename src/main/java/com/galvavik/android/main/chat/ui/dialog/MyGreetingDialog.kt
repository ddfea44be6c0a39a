/*
 * Shows a bottom-sheet list of the user's greetings with add, edit, delete and rule-explanation
 * actions. The view model comes from the hosting activity and does the data work: bindContent
 * builds the views and adapter, wires the clicks and asks it to fetch the list. initListeners
 * collects its loading and page flows and turns them into the spinner state, adapter data and view
 * visibility. Edits and deletions go through the view model or child dialogs, and any new list
 * comes back through the page flow.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogMyGreetingBinding
import com.galvavik.android.main.chat.model.LocalGreetingBean
import com.galvavik.android.main.chat.ui.adapter.MyGreetingListAdapter
import com.galvavik.android.main.chat.viewmodel.MyGreetingViewModel
import com.galvavik.android.room.inputpanel.widget.InsetsDefaults
import com.galvavik.android.room.inputpanel.widget.InsetsHost
import com.galvavik.android.setting.dialog.AppConfirmDialog
import decoration.SpaceItemDecoration
import dimens.dpToPxInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

class MyGreetingDialog @JvmOverloads constructor(
    private val familyId: Long = 0L,
) : BaseBottomDialogFragment() {
    /**
     * Stays null until bindContent binds the inflated view, so every use goes through safe calls.
     */
    private var binding: GalvavikDialogMyGreetingBinding? = null
    /**
     * Kept in a field so the page-flow collector can push new lists into the same adapter that the
     * RecyclerView shows.
     */
    private var adapter: MyGreetingListAdapter? = null

    /**
     * Lazy, so requireActivity() runs only on first use; reading it before the fragment is
     * attached would throw.
     */
    private val viewModel by lazy {
        MviRepoUtils.activityViewModel(requireActivity(), MyGreetingViewModel::class.java)
    }

    override fun initListeners() {
        super.initListeners()

        // Loading state: collected while the view lifecycle is at least STARTED
        val loadingFlow = viewModel.sharedLoadingState
        // Without a content view or lifecycle owner, neither flow is collected at all.
        val loadingHostView = getContentView()
        if (loadingHostView != null) {
            val owner = getLifecycleOwner()
            if (owner != null) {
                // Posting defers the launch to a later main-thread message rather than starting it
                // during this setup call.
                loadingHostView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            // Collection is cancelled when the lifecycle drops below STARTED and
                            // starts again when it returns, so hidden views get no updates.
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // Only changes in the loading flag reach setLoading, so repeated
                                // states with the same flag do not toggle it again.
                                loadingFlow
                                    .map { it.showLoading }
                                    .distinctUntilChanged()
                                    .collect { setLoading(it) }
                            }
                        }
                    }
                }
            }
        }

        val pageFlow = viewModel.pageStateFlow
        val pageHostView = getContentView()
        if (pageHostView != null) {
            val owner = getLifecycleOwner()
            if (owner != null) {
                pageHostView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // distinctUntilChanged compares the lists by equality, so a new
                                // state carrying an equal list does not rebind the adapter.
                                pageFlow
                                    .map { it.dataList }
                                    .distinctUntilChanged()
                                    .collect { dataList ->
                                        adapter?.updateData(dataList)
                                        // The add entry is limited by count: with 4 greetings it
                                        // is visible, and with 5 or more it is hidden.
                                        binding?.addGreetingLayout?.visibility = if (dataList.size < 5) View.VISIBLE else View.GONE
                                        // 根据数据量控制 RecyclerView 显示
                                        binding?.recyclerView?.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bindContent(
        view: View,
        inflater: LayoutInflater,
    ) {
        binding = GalvavikDialogMyGreetingBinding.bind(view)

        val context = requireContext()

        // Edit wraps the item and its position, turned into a string, in a LocalGreetingBean for
        // the editor, while delete first asks for confirmation.
        adapter = MyGreetingListAdapter(
            context,
            null,
            onEditClick = { data, pos ->
                EditMyGreetingDialog
                    .newInstance(
                        LocalGreetingBean(
                            data,
                            pos.toString()
                        )
                    )
                    .showInFragment(this, "EditMyGreetingDialog")
            },
            onDeleteClick = { data, pos ->
                val confirmText = ResourceUtils.resourceString(ResourceIds3.greetingDeleteConfirm)
                val cancelText = ResourceUtils.resourceString(ResourceIds3.commonCancel)

                AppConfirmDialog.AppConfirmDialogBuilder()
                    .setTitle(ResourceUtils.resourceString(ResourceIds3.greetingDeleteTitle))
                    .setConfirmText(confirmText)
                    .setCancelText(cancelText)
                    .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                    .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                    .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                    .setListener(object : AppConfirmDialog.AppConfirmListener {
                        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                            dialog.dismissDialog()
                        }

                        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                            viewModel.removeGreeting(pos)
                            dialog.dismissDialog()
                        }
                    })
                    .build()
                    .showInFragment(this, "GreetAppConfirmDialog")
            }
        )

        binding?.recyclerView?.apply {
            // With no item animator, updateData changes show at once instead of animating.
            itemAnimator = null
            // dpToPxInt(16) turns 16dp into pixels for the spacing between items.
            addItemDecoration(SpaceItemDecoration(dpToPxInt(16)))
            // Inside apply, plain `adapter` would mean the RecyclerView's own property, so the
            // qualified name is needed to reach the dialog's field.
            adapter = this@MyGreetingDialog.adapter
        }


        binding?.addGreetingLayout?.setOnClickFunction {
            // Passing null instead of a LocalGreetingBean opens the editor with no existing
            // greeting or position.
            EditMyGreetingDialog
                .newInstance(null)
                .showInFragment(this@MyGreetingDialog, "EditMyGreetingDialog")
        }

        // The rule dialog only gives information: the cancel button is hidden and both callbacks
        // just dismiss it.
        binding?.ivRule?.setOnClickFunction {
            val content = ResourceUtils.resourceString(ResourceIds3.greetingRuleContent)
            val confirmText = ResourceUtils.resourceString(ResourceIds3.greetingRuleConfirm)

            AppConfirmDialog.AppConfirmDialogBuilder()
                .setTitle(ResourceUtils.resourceString(ResourceIds3.greetingRuleTitle))
                .setContent(content)
                .setConfirmText(confirmText)
                .setShowCancel(false)
                .setGravity(Gravity.START)
                .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                .setListener(object : AppConfirmDialog.AppConfirmListener {
                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                        dialog.dismissDialog()
                    }

                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                        dialog.dismissDialog()
                    }
                })
                .build()
                .showInFragment(this, "ExplanationAppConfirmDialog")
        }

        // The fetch is only requested here, and its result reaches the adapter through
        // pageStateFlow in initListeners.
        viewModel.fetchMyGreetingList()
    }

    override fun getLayoutResId(): Int {
        // Layout resource whose inflated view bindContent binds to
        // GalvavikDialogMyGreetingBinding.
        return ResourceIds2.galvavik_dialog_my_greeting
    }

    override val config: InsetsHost.Config?
        // Full screen: the dialog fits neither system bar.
        get() = InsetsDefaults.EMPTY_CONFIG

}
