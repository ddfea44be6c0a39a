/*
 * Lists two fixed functions in a RecyclerView, ids 3 and 9, each with a code from PanelItemFactory
 * and a title from string resources. A tap is forwarded as a PanelItem to the action given through
 * setAction.
 */
package com.galvavik.android.main.chat.keyboard.fragment

import app.chat2.ChatFunctionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.event.callback.ValueCallback
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.main.chat.keyboard.BaseChattingKeyboardLayout.PanelItem
import com.galvavik.android.main.chat.keyboard.PanelItemFactory
import app.chat2.model.ChatFunction
import libx.android.design.recyclerview.LibxRecyclerView

class MorePanelFragment : BasePanelFragment() {
    private lateinit var recyclerView: LibxRecyclerView
    private var action: ValueCallback<PanelItem>? = null

    override fun getLayoutId(): Int = R.layout.galvavik_fragment_panel

    override fun initViews(
        view: View,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
    ) {
        recyclerView = view.findViewById(R.id.rv_recyclers)
        initItems()
    }

    private fun initItems() {
        // Without an attached context no adapter is built, so the list stays empty.
        val context = this.context ?: return
        val items = ArrayList<ChatFunction>()
        items.add(ChatFunction(3, PanelItemFactory.toCode(3), ResourceUtils.resourceString(R.string.more_item_title_first)))
        items.add(ChatFunction(9, PanelItemFactory.toCode(9), ResourceUtils.resourceString(R.string.more_item_title_second)))
        val adapter = ChatFunctionAdapter(context, items)
        // The action is looked up only when an item is clicked, so setAction may also be called
        // after the views are created.
        adapter.setItemClickListener { view, i, moreItemBean -> onMoreItemClick(this, view, i, moreItemBean) }
        recyclerView.setAdapter(adapter)
    }

    private fun onMoreItemClick(
        t: MorePanelFragment,
        view: View,
        i: Int,
        bean: ChatFunction,
    ) {
        // Builds a PanelItem from the clicked item's id and position; does nothing if no action
        // was set.
        t.action?.let { it.call(PanelItem(bean.id, PanelItemFactory.toCode(bean.id), i)) }
    }

    /**
     * Replaces any earlier action and returns this so the call can be chained.
     */
    fun setAction(action: ValueCallback<PanelItem>): MorePanelFragment {
        this.action = action
        return this
    }
}
