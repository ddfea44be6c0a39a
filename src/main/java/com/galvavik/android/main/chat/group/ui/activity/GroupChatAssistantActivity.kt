/*
 * Shows conversations in a ConversationAdapter driven by GroupChatAssistantViewModel. The view
 * model's state flow replaces the adapter's items and shows the tip when the list is empty. Its
 * one-off events stop the refresh spinner or end load-more, and FinishNoMoreEvent also switches
 * load-more off. A pull calls refresh(false), reaching the end calls loadNextPage, and the first
 * load calls refresh(true). The view model's conversation listener is added to
 * GimConversationManager here and removed in onDestroy.
 */
package com.galvavik.android.main.chat.group.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityGroupChatAssistantBinding
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.context.ChatContextImpl
import com.galvavik.android.main.chat.group.ui.GroupChatActivity
import com.galvavik.android.main.chat.group.viewmodel.GroupChatAssistantViewModel
import com.galvavik.android.main.chat.group.viewmodel.GroupChatEvent
import com.galvavik.android.main.chat.ui.adapter.ConversationAdapter
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

/**
 * The group assistant: the family group chats other than the user's own family, newest first.
 * A row opens its group chat; pulling refreshes and the end of the list loads the next page.
 */
class GroupChatAssistantActivity : BaseMixToolbarVBActivity<GalvavikActivityGroupChatAssistantBinding>() {

    companion object {
        /** Source reported when a group chat is opened from here. */
        private const val SOURCE = 1007

        fun start(context: Context?) {
            // A null context starts nothing.
            context ?: return
            context.startActivity(Intent(context, GroupChatAssistantActivity::class.java))
        }
    }

    private val viewModel: GroupChatAssistantViewModel by lazy {
        MviRepoUtils.getViewModel(this, GroupChatAssistantViewModel::class.java)
    }

    private var adapter: ConversationAdapter? = null

    override fun onViewBindingCreated(viewBinding: GalvavikActivityGroupChatAssistantBinding, savedInstanceState: Bundle?) {
        super.onViewBindingCreated(viewBinding, savedInstanceState)
        // Falls back to a new ChatContextImpl when the application has no chat module context
        // registered.
        val chatContext = GalvavikApplication.application.getModuleContext<ChatContext>(ContextType.CHAT_CONTEXT)
            ?: ChatContextImpl()
        val listAdapter = ConversationAdapter(this, mutableListOf(), chatContext)
        // A row without a gimBean does nothing when tapped.
        listAdapter.setItemClickListener { _, _, data ->
            data.gimBean?.let { GroupChatActivity.start(this, it.convId, SOURCE) }
        }
        adapter = listAdapter
        viewBinding.swipeRefreshLayout.refreshView.adapter = listAdapter
        viewBinding.swipeRefreshLayout.setLoadMoreActive(true)
        viewBinding.swipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                // FinishNoMoreEvent switches load-more off after the last page, so a refresh turns
                // it back on; without this the refreshed list could not page again.
                viewBinding.swipeRefreshLayout.setLoadMoreActive(true)
                viewModel.refresh(false)
            }

            override fun onLoadMore() {
                viewModel.loadNextPage()
            }
        })

        lifecycleScope.launch {
            viewModel.state.collect { state ->
                listAdapter.setItems(state.dataList)
                viewBinding.tvTips.visibility = if (state.dataList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        lifecycleScope.launch {
            viewModel.intents.collect { event ->
                when (event) {
                    GroupChatEvent.FinishRefreshEvent -> viewBinding.swipeRefreshLayout.stopRefresh()
                    GroupChatEvent.FinishLoadMoreEvent -> viewBinding.swipeRefreshLayout.finishLoadMore()
                    GroupChatEvent.FinishNoMoreEvent -> {
                        viewBinding.swipeRefreshLayout.finishLoadMore()
                        viewBinding.swipeRefreshLayout.setLoadMoreActive(false)
                    }
                    // An error only stops the refresh spinner and leaves the load-more state as it
                    // is.
                    GroupChatEvent.ShowErrorEvent -> viewBinding.swipeRefreshLayout.stopRefresh()
                }
            }
        }

        // Paired with removeConversationListener in onDestroy; without that removal the manager
        // would keep the view model's listener after the screen closes.
        GimConversationManager.getInstance().addConversationListener(viewModel.conversationListener)
        // The first load passes true, while a pull-to-refresh passes false.
        viewModel.refresh(true)
    }

    override fun onResume() {
        super.onResume()
        // The user may have joined or left a family meanwhile: the own family leaves this list.
        viewModel.updateMyFamilyGroupInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        GimConversationManager.getInstance().removeConversationListener(viewModel.conversationListener)
    }
}
