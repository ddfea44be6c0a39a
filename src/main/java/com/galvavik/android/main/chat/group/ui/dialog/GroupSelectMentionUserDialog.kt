/*
 * Shows a bottom-sheet dialog for picking group members to mention in the chat input, either one
 * at a time or several in multi-select mode. The group id and whether a "mention everyone" row is
 * offered come from fragment arguments, read in bindContent, which also starts the member load;
 * onContentReady then wires the search box, the click handlers and the flow collectors. Member
 * lists come from GroupSelectMentionUserVM's state and its search-result events and are shown by
 * GroupMemberSelectAdapter. The chosen users are handed to the activity-scoped InputViewModel, and
 * then the dialog dismisses itself.
 */
package com.galvavik.android.main.chat.group.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogSelectMentionUserListBinding
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.viewmodel.GroupMemberEvent
import com.galvavik.android.main.chat.group.viewmodel.GroupSelectMentionUserVM
import com.galvavik.android.main.chat.group.viewmodel.InputViewModel
import decoration.ItemDecorationBuilder
import app.chat.adapter.GroupMemberSelectAdapter
import app.ui.KeyboardUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import libx.arch.mvi.MviRepoUtils
import app.mention.MentionedUser
import app.settings.GroupChatMkv
import dimens.dpToPxInt

class GroupSelectMentionUserDialog : BaseBottomDialogFragment() {

    companion object {
        private const val GROUP_ID = "group_id"
        private const val CAN_AT_ALL = "can_at_all"

        /**
         * The id is stored under GROUP_ID and read back into groupVm.groupId in bindContent, so a
         * dialog created without this factory loads with group id 0.
         */
        fun newInstance(familyId: Long, canAtAll: Boolean) = GroupSelectMentionUserDialog().apply {
            arguments = Bundle().apply {
                putLong(GROUP_ID, familyId)
                putBoolean(CAN_AT_ALL, canAtAll)
            }
        }
    }

    /**
     * Nullable and always read with safe calls, so a callback that fires while no view is bound
     * does nothing instead of crashing.
     */
    private var binding: GalvavikDialogSelectMentionUserListBinding? = null
    private var canAtAll = false

    /**
     * Assigned in bindContent; the helpers that can run from listeners check isInitialized before
     * touching it.
     */
    private lateinit var memberAdapter: GroupMemberSelectAdapter

    /**
     * Scoped to the host activity, so atUserList reaches the chat input's view model rather than
     * one owned by this dialog.
     */
    private val inputViewModel by activityViewModels<InputViewModel>()

    private val groupVm by lazy {
        MviRepoUtils.createViewModel(this, GroupSelectMentionUserVM::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.galvavik_dialog_select_mention_user_list

    override fun bindContent(view: View, inflater: LayoutInflater) {
        // A missing argument falls back to 0L here and to false on the next line.
        groupVm.groupId = arguments?.getLong(GROUP_ID, 0L) ?: 0L
        canAtAll = arguments?.getBoolean(CAN_AT_ALL, false) ?: false
        binding = GalvavikDialogSelectMentionUserListBinding.bind(view)

        memberAdapter = GroupMemberSelectAdapter(requireContext())

        binding?.recyclerView?.apply {
            this.itemAnimator = null
            addItemDecoration(
                ItemDecorationBuilder.create(requireContext(), R.color.member_list_divider)
                    .spacing(8.dpToPxInt()).build()
            )
            adapter = memberAdapter
        }
        binding?.multiStatusLayout?.findViewById<View>(R.id.btn_retry)?.setOnClickFunction {
            groupVm.refresh(true)
        }
        // Only requests the load; the rows are filled in later by the state collector registered
        // in onContentReady.
        groupVm.refresh(true)

        // Runs after memberAdapter is assigned above, because updateMultiSelectText has no
        // isInitialized guard.
        updateMultiSelectText()
    }

    override fun onContentReady() {
        super.onContentReady()
        binding?.txtSearch?.setOnEditorActionListener { _, actionId, event ->
            val actionSearch = (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER)

            // IME actions arrive with a null event, while a hardware Enter sends both down and up
            // events, so accepting only null or ACTION_DOWN runs the search once per press.
            if (actionSearch && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
                performSearch(binding?.txtSearch?.text?.toString() ?: "")
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }
        binding?.txtSearch?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                binding?.ivClear?.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
                // Clearing the box replaces any search results with the full member list from the
                // current state.
                if (content.isEmpty()) {
                    refreshMemberList()
                }
            }
        })

        binding?.ivClear?.setOnClickFunction {
            binding?.txtSearch?.setText("")
            KeyboardUtils2.showKeyboard(binding?.txtSearch)
        }

        memberAdapter.setItemClickListener { _, _, user ->
            if (memberAdapter.isMultiSelect()) {
                memberAdapter.toggleSelection(user)
                updateSelectInfo()
            } else {
                // uid 0 is the "mention everyone" entry, which may only be sent while allowed
                if (user.uid == 0L && !GroupChatMkv.canSendAtAll()) {
                    // The toast text is formatted with the daily limit for mention-everyone
                    // messages.
                    ToastUtil.showToast(ResourceUtils.resourceFormatString(R.string.galvavik_group_chat_send_at_all_tips, GroupChatMkv.getAtAllDailyLimit()))
                } else {
                    // The third argument is true only for the uid 0 row, marking it as a mention
                    // of everyone.
                    inputViewModel.atUserList(listOf(MentionedUser(user.uid, user.name.orEmpty(), user.uid == 0L)), true)
                    dismissDialog()
                }
            }
        }

        // Only reachable in multi-select mode, since updateSelectInfo shows this bar only then and
        // disables it while nothing is selected.
        binding?.tvSelectNumInfo?.setOnClickFunction {
            val selectMembers = memberAdapter.selectedMembers.map { member ->
                MentionedUser(member.uid, member.name.orEmpty(), member.uid == 0L)
            }
            inputViewModel.atUserList(selectMembers, true)
            dismissDialog()
        }
        binding?.tvMultiSelect?.setOnClickFunction {
            setMultiSelect(!memberAdapter.isMultiSelect())
        }

        val loadingFlow = groupVm.sharedLoadingState
        // The loading collector is posted onto the root view and wrapped in
        // repeatOnLifecycle(STARTED), so it stops while the owner is below STARTED and restarts on
        // return; distinctUntilChanged skips repeated setLoading calls for the same flag.
        contentView()?.let { rootView ->
            getLifecycleOwner().let { owner ->
                rootView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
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

        lifecycleScope.launch(Dispatchers.Main) {
            // Each emission clears the status view, shows the raw member count and forces
            // single-select mode, which rebuilds the rows. For example, 12 members with canAtAll
            // true show "12" as the title while the adapter gets 13 rows, the mention-everyone row
            // first.
            groupVm.state.collect { state ->
                binding?.multiStatusLayout?.setStatus(MultipleStatusView.Status.NORMAL)
                binding?.tvTitleNum?.text = state.dataList.size.toString()
                setMultiSelect(false)
            }
        }

        val eventFlow = groupVm.eventFlow
        lifecycleScope.launch {
            // Search results replace the adapter rows directly, without the mention-everyone row,
            // and an error switches to the failed view whose retry button reloads.
            eventFlow.collect { event ->
                when (event) {
                    is GroupMemberEvent.ShowErrorEvent -> binding?.multiStatusLayout?.setStatus(MultipleStatusView.Status.FAILED)
                    is GroupMemberEvent.SearchResultEvent -> memberAdapter.setDataList(event.list)
                }
            }
        }
    }

    /**
     * Rebuilds the rows from the last loaded state, prepending a uid 0 mention-everyone row only
     * in single-select mode when canAtAll is set.
     */
    private fun refreshMemberList() {
        if (!::memberAdapter.isInitialized) return
        val isMultiSelect = memberAdapter.isMultiSelect()
        val members = groupVm.state.value.dataList.toMutableList()
        if (!isMultiSelect && canAtAll) {
            val atAllUserName = ResourceUtils.resourceString(R.string.galvavik_group_chat_at_all_name)
            members.add(0, GroupMemberInfo(0L, atAllUserName))
        }
        memberAdapter.setDataList(members)
    }

    private fun performSearch(keyword: String) {
        KeyboardUtils2.hideKeyboard(context, binding?.txtSearch)
        if (TextUtils.isEmpty(keyword)) return
        groupVm.searchUsers(keyword)
    }

    private fun setMultiSelect(isMul: Boolean) {
        if (!::memberAdapter.isInitialized) return
        // Entering multi-select keeps the rows currently shown, possibly search results, minus the
        // uid 0 row so it cannot be selected; leaving it rebuilds from the full state list.
        val members = if (isMul) memberAdapter.dataList.filter { it.uid != 0L } else {
            val members = groupVm.state.value.dataList.toMutableList()
            if (canAtAll) {
                val atAllUserName = ResourceUtils.resourceString(R.string.galvavik_group_chat_at_all_name)
                members.add(0, GroupMemberInfo(0L, atAllUserName))
            }
            members
        }
        // Refreshing the label and the selection bar afterwards keeps both in step with the
        // adapter's new mode.
        memberAdapter.setMultiSelectMembers(isMul, members)
        updateMultiSelectText()
        updateSelectInfo()
    }

    private fun updateMultiSelectText() {
        binding?.tvMultiSelect?.text =
            if (!memberAdapter.isMultiSelect()) ResourceUtils.resourceString(R.string.galvavik_group_chat_multi_select_mention_user)
            else ResourceUtils.resourceString(R.string.galvavik_group_chat_cancel_multi_select_mention_user)
    }

    /**
     * The bar is visible only in multi-select, and the confirm text is enabled only when at least
     * one member is chosen; with 3 selected, the count argument is the string "3".
     */
    private fun updateSelectInfo() {
        if (!::memberAdapter.isInitialized) return
        val selectMembers = memberAdapter.selectedMembers
        binding?.selectNumLayout?.isVisible = memberAdapter.isMultiSelect()
        binding?.tvSelectNumInfo?.text = ResourceUtils.resourceFormatString(R.string.galvavik_group_chat_multi_select_mention_user_info, selectMembers.size.toString())
        binding?.tvSelectNumInfo?.isEnabled = selectMembers.isNotEmpty()
    }
}
