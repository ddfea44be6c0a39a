/*
 * Shows suggested greeting replies, with one sentinel entry turned into an edit control instead of
 * text.
 */
package com.galvavik.android.main.chat.ui.adapter

import android.content.Context
import android.view.View
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.ItemSingleChatRecommendReplyBinding
import com.galvavik.android.main.chat.model.LocalGreetingBean
import com.galvavik.android.utils.truncateWithEllipsis

/**
 * Chat reply recommendation
 * */
class ChatRecommendReplyAdapter(context: Context, list: MutableList<LocalGreetingBean>? = null) : BindingAdapter<ItemSingleChatRecommendReplyBinding, LocalGreetingBean>(context, list) {
    override fun bindItem(itemVBinding: ItemSingleChatRecommendReplyBinding, data: LocalGreetingBean, position: Int) {
        // An id of "-1" marks the edit entry. Each branch sets both visibilities because a reused
        // view may have last shown the other kind of entry.
        if (data.getId() == "-1") {
            itemVBinding.tvContent.visibility = View.GONE
            itemVBinding.tvEdit.visibility = View.VISIBLE
        } else {
            itemVBinding.tvContent.visibility = View.VISIBLE
            itemVBinding.tvEdit.visibility = View.GONE
            // Long greetings are shortened with truncateWithEllipsis and a limit of 30.
            itemVBinding.tvContent.text = data.getContent().truncateWithEllipsis(30)
        }
    }

}
