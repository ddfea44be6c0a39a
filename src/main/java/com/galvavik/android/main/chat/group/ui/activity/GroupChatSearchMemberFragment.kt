/*
 * Provides a member search screen for a group: text typed into txtSearch is sent to
 * GroupChatMemberViewModel when the keyboard's search, done or Enter action fires, and every list
 * the view model emits on memberListFlow is shown by GroupMemberAdapter. The adapter built in
 * onViewBindingCreated is the one the initListeners collector fills. Tapping a member opens their
 * profile, while the adapter's second callback opens an option sheet whose choice either starts
 * the report screen or changes the member's power through the view model, after a confirm dialog
 * when the chosen option carries one.
 */
package com.galvavik.android.main.chat.group.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.chat.adapter.GroupMemberAdapter
import dimens.dpToPxInt
import app.ui.KeyboardUtils2
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.ChatFragmentGroupMemberSearchBinding
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.viewmodel.GroupChatMemberViewModel
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogEntity
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils
import decoration.ItemDecorationBuilder

class GroupChatSearchMemberFragment : BaseViewBindingFragment<ChatFragmentGroupMemberSearchBinding>() {

    /**
     * Built on first access from requireActivity(), so the first read must happen while the
     * fragment is attached; every later read returns the same instance.
     */
    private val viewModel: GroupChatMemberViewModel by lazy {
        MviRepoUtils.obtainViewModel(requireActivity(), GroupChatMemberViewModel::class.java)
    }
    /**
     * Assigned in onViewBindingCreated; the collector in initListeners reads it, so a list
     * delivered before that assignment would throw on the unset lateinit.
     */
    private lateinit var memberAdapter: GroupMemberAdapter

    /**
     * Does nothing when the fragment is already being removed, is detached, or has no activity,
     * and pops only when the back stack holds at least one entry, so an empty stack is left
     * untouched.
     */
    private fun popBackStackIfAttached() {
        if (isRemoving || isDetached) return
        val fragmentManager = activity?.supportFragmentManager ?: return
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }

    private fun searchMembers(content: String) {
        // The keyboard is hidden even for empty input; blank text then returns without a query,
        // leaving the current list on screen.
        KeyboardUtils2.hideKeyboard(context, viewBinding()?.txtSearch)
        if (TextUtils.isEmpty(content)) return
        viewModel.searchUserList(content)
    }

    private fun showMemberOptions(memberInfo: GroupMemberInfo) {
        val dialog = BottomOptionDialog(OptionDialogFactory.buildGroupCardOptions(memberInfo.familyMemberOpts))
        dialog.show(childFragmentManager, fragmentTag())
        // The listener is attached after show; each click passes this same dialog and member on to
        // onMemberOptionSelected.
        dialog.setOnOptionClickListener { view, i, opt, type ->
            onMemberOptionSelected(dialog, memberInfo, view, i, opt, type)
        }
    }

    private fun onMemberOptionSelected(
        dialog: BottomOptionDialog, info: GroupMemberInfo, view: View, i: Int,
        opt: OptionDialogEntity, optionDialogType: OptionDialogType
    ) {
        // REPORT opens the report screen; any other type is treated as a power change picked by
        // the option index i.
        when (optionDialogType) {
            OptionDialogType.REPORT -> {
                ActivityUtils.startActivityWithIntent(
                    activity,
                    ReportActivity::class.java
                ) { intent: Intent ->
                    putReportExtras(info, intent)
                }
                dialog.dismissDialog()
            }
            else -> {
                val familyMemberOpts = info.familyMemberOpts
                // i is used as the index into familyMemberOpts; with no option list, model and
                // opConfirm are both null and the direct else branch runs.
                val model = familyMemberOpts?.get(i)
                val opConfirm = model?.opConfirm

                // 如果存在确认弹窗配置，显示确认弹窗
                // Otherwise, perform the operation directly
                if (model != null && opConfirm != null) {
                    val confirmText = ResourceUtils.resourceString(ResourceIds3.confirmLabel)
                    val cancelText = ResourceUtils.resourceString(ResourceIds3.cancelLabel)

                    val appConfirmDialog = AppConfirmDialog.AppConfirmDialogBuilder()
                        .setContent(opConfirm.content)
                        .setTitle(opConfirm.title)
                        .setConfirmText(confirmText)
                        .setCancelText(cancelText)
                        .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                        .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                        .setConfirmTextColor(
                            ResourceUtils.resourceColor(StringIds.confirmTextColor)
                        )
                        .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                            override fun onConfirmClick(centerDialog: BaseCenterDialogFragment) {
                                centerDialog.dismissDialog()
                            }

                            override fun onCancelClick(centerDialog: BaseCenterDialogFragment) {
                                viewModel.changeFamilyMemberPower(info.uid, model.opId)
                                centerDialog.dismissDialog()
                                dialog.dismissDialog()
                            }
                        }).build()

                    appConfirmDialog.show(childFragmentManager, fragmentTag())
                } else {
                    // Without a model the op id falls back to 0.
                    viewModel.changeFamilyMemberPower(info.uid,  model?.opId ?: 0)
                }
            }
        }
        dialog.dismissDialog()
    }

    /**
     * Keys and values here must match what ReportActivity reads; uid identifies the reported
     * member and ReportContent.USER marks the target as a user.
     */
    private fun putReportExtras(info: GroupMemberInfo, intent: Intent) {
        intent.putExtra(
            "TAG_REPORT_ID",
            info.uid
        )
        intent.putExtra(
            "TAG_REPORT_CONTENT",
            ReportContent.USER
        )
    }

    override fun onViewBindingCreated(
        binding: ChatFragmentGroupMemberSearchBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        // The first callback opens the tapped user's profile, and userInfo!! throws if the adapter
        // passes null; the second opens the option sheet for that member.
        memberAdapter = GroupMemberAdapter(
            { position, userInfo ->
                UserProfileActivity.startWithGlory(
                    requireContext(),
                    userInfo!!.uid,
                    1163
                )
            }, { position, batchUser -> showMemberOptions(batchUser) })

            // Adds a 6 dp divider colored by StringIds.dividerColor before attaching the adapter.
            viewBinding()?.recyclerView?.apply {
                addItemDecoration(
                    ItemDecorationBuilder.create(
                        requireContext(),
                        StringIds.dividerColor
                    ).setSize(dpToPxInt(6)).build()
                )
                adapter = memberAdapter
            }

        // Fires on the Search or Done action or on the Enter key; when a key event is present only
        // ACTION_DOWN searches, so one Enter press does not search twice. Returning false leaves
        // the event unconsumed.
        binding.txtSearch.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // 只在按下时搜索
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    searchMembers(binding.txtSearch.text.toString())
                }
            }
            false
        }
        binding.txtSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // A null Editable counts as empty; the clear button is shown only while text is
                // present.
                override fun afterTextChanged(et: Editable?) {
                    val s = et?.toString() ?: ""
                    viewBinding()?.ivClear?.visibility = if (!TextUtils.isEmpty(s)) View.VISIBLE else View.GONE
                }
            })

        //确保弹键盘
        postDelayed({
            // Focus is taken before showKeyboard, and both run only after the 300 delay rather
            // than at once.
            binding.txtSearch.requestFocus()
            KeyboardUtils2.showKeyboard(binding.txtSearch)
        }, 300)
    }

    override fun initListeners() {
        super.initListeners()
        viewBinding()?.tvCancel?.setOnClickFunction {
            KeyboardUtils2.hideKeyboard(activity, viewBinding()?.txtSearch)
            popBackStackIfAttached()
        }
        viewBinding()?.ivClear?.setOnClickFunction {
            // Setting empty text fires afterTextChanged, which hides ivClear; the keyboard is then
            // closed.
            viewBinding()?.txtSearch?.setText("")
            KeyboardUtils2.hideKeyboard(viewBinding()?.txtSearch)
        }
        // Each list emitted by memberListFlow, search results included, replaces the adapter
        // contents; the collection runs in lifecycleScope and ends with it.
        lifecycleScope.launch {
            viewModel.memberListFlow.collect { list ->
                memberAdapter.submitList(list)
            }
        }
    }
}
