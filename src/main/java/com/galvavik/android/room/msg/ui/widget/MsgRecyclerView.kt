package com.galvavik.android.room.msg.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity

/**
 * The room's message list. New messages follow the bottom while the user reads there; once the
 * user has scrolled up, they stay put and the new-message tips count them instead.
 */
class MsgRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The "new messages" tips below the list, tapped to jump to the bottom. */
    var newMsgTipsView: HaveNewMsgView? = null

    private var unreadCount = 0
    private var userScrolling = false

    init {
        layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                userScrolling = newState == SCROLL_STATE_DRAGGING
                if (newState == SCROLL_STATE_IDLE && !isScrollLocked()) {
                    setUnreadCount(0)
                    newMsgTipsView?.hideWithAnimation()
                }
            }
        })
    }

    /** True while the user's finger moves the list. */
    fun isUserScrolling(): Boolean = userScrolling

    /** True once the user has scrolled away from the newest message. */
    fun isScrollLocked(): Boolean = canScrollVertically(1)

    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            scrollToPosition(count - 1)
        }
    }

    fun setUnreadCount(count: Int) {
        unreadCount = count
    }

    /**
     * Appends messages to the list. At the bottom the list follows them; scrolled up, the tips
     * show how many arrived.
     */
    fun setMessages(messages: List<LantaRenMsgEntity>, msgAdapter: BaseListAdapter<*, LantaRenMsgEntity>) {
        if (messages.isEmpty()) return
        val follow = !isScrollLocked() && !userScrolling
        val start = msgAdapter.dataList.size
        msgAdapter.dataList.addAll(messages)
        msgAdapter.notifyItemRangeInserted(start, messages.size)
        if (follow) {
            scrollToBottom()
        } else {
            unreadCount += messages.size
            newMsgTipsView?.showWithCount(unreadCount)
        }
    }
}
