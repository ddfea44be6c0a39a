/*
 * Pages a family's members into GroupMemberAdapter from GroupChatMemberViewModel. The family id
 * and member type come in as intent extras written by start. They are handed to setGroupId and
 * memberType before the first refreshMembers(true), so the first page already knows both. The view
 * model's UI state submits the list, and its result events end the refresh or load-more;
 * FinishNoMoreResultEvent marks that no data is left. Search puts GroupChatSearchMemberFragment
 * over the list, and that fragment uses the same view model.
 */
package com.galvavik.android.main.chat.group.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.adapter.GroupMemberAdapter
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.databinding.GalvavikActivityGroupChatMemberListBinding
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.main.chat.group.viewmodel.GroupChatLoadResultEvent
import com.galvavik.android.main.chat.group.viewmodel.GroupChatMemberViewModel
import com.galvavik.android.main.feed.ui.UserProfileActivity
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

/**
 * The members of a family group, page by page: pull to refresh, scroll to the end for more, the
 * search button opens the member search over the list. A row opens the member's profile.
 */
class GroupChatMemberListActivity : BaseMixToolbarVBActivity<GalvavikActivityGroupChatMemberListBinding>() {

    companion object {
        private const val EXTRA_FAMILY_ID = "familyId"
        private const val EXTRA_MEMBER_TYPE = "memberType"

        /** Source reported when a member's profile is opened from here. */
        private const val SOURCE = 1163

        fun start(context: Context?, familyId: Long, memberType: GroupMemberType) {
            // A null context starts nothing; the member type travels as its int value.
            context ?: return
            val intent = Intent(context, GroupChatMemberListActivity::class.java)
            intent.putExtra(EXTRA_FAMILY_ID, familyId)
            intent.putExtra(EXTRA_MEMBER_TYPE, memberType.value)
            context.startActivity(intent)
        }
    }

    /** Shared with the search fragment, which takes it from this activity. */
    private val viewModel: GroupChatMemberViewModel by lazy {
        MviRepoUtils.obtainViewModel(this, GroupChatMemberViewModel::class.java)
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityGroupChatMemberListBinding, savedInstanceState: Bundle?) {
        super.onViewBindingCreated(viewBinding, savedInstanceState)
        // A missing extra gives family id 0.
        viewModel.setGroupId(intent.getLongExtra(EXTRA_FAMILY_ID, 0L))
        val type = intent.getIntExtra(EXTRA_MEMBER_TYPE, GroupMemberType.Member.value)
        // A missing or unknown code falls back to Member, whereas GroupMemberType.fromMemberType
        // would give NONE: code 9 becomes Member here.
        viewModel.memberType = GroupMemberType.values().firstOrNull { it.value == type } ?: GroupMemberType.Member

        val memberAdapter = GroupMemberAdapter({ _, info -> UserProfileActivity.startWithGlory(this, info.uid, SOURCE) }, null)
        viewBinding.recyclerView.adapter = memberAdapter
        viewBinding.swipeRefreshLayout.setOnRefreshListener { viewModel.refreshMembers(false) }
        viewBinding.swipeRefreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
        viewBinding.ivSearch.setOnClickListener { showSearch() }

        lifecycleScope.launch {
            viewModel.uiStateFlow.collect { memberAdapter.submitList(it.dataList) }
        }
        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                val refreshLayout = viewBinding.swipeRefreshLayout
                when (event) {
                    GroupChatLoadResultEvent.FinishRefreshResultEvent -> refreshLayout.finishRefresh()
                    is GroupChatLoadResultEvent.FinishLoadMoreResultEvent -> refreshLayout.finishLoadMore()
                    GroupChatLoadResultEvent.FinishNoMoreResultEvent -> refreshLayout.finishLoadMoreWithNoMoreData()
                    // Ends the refresh as failed; the load-more state is left untouched.
                    GroupChatLoadResultEvent.ShowErrorResultEvent -> refreshLayout.finishRefresh(false)
                }
            }
        }
        viewModel.refreshMembers(true)
    }

    private fun showSearch() {
        // The container is made visible before the fragment goes in. replace with addToBackStack
        // lets Back pop the search.
        binding.fragmentContainerView.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainerView.id, GroupChatSearchMemberFragment())
            .addToBackStack(null)
            .commit()
    }
}
