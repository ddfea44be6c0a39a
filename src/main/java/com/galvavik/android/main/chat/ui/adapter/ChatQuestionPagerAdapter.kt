/*
 * Shows chat questions in a pager that loops without end and reuses item views through a pool.
 * createItem inflates a view and stores its holder as a tag. bindItem reads that tag back and
 * fills in the question text for the wrapped position.
 */
package com.galvavik.android.main.chat.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.model.ChatQuestion
import libx.android.design.core.featuring.LibxTextView
import app.ui.recycled.RecycledPagerAdapter

open class ChatQuestionPagerAdapter(private val context: Context, viewRecycledPool: RecycledPagerAdapter.ViewRecycledPool?, private val items: MutableList<ChatQuestion>) : RecycledPagerAdapter<ChatQuestion>(context, viewRecycledPool, items) {

    override fun getCount(): Int {
        // The huge count lets the user keep swiping. An empty list reports zero pages, so the
        // modulo in bindItem never runs with a zero divisor.
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun bindItem(view: View, position: Int) {
        // A view that lacks the holder tag is left unbound.
        val holder = view.getTag(ResourceIds.questionHolderTag) as? QuestionViewHolder ?: return
        // Page positions wrap onto the list: with 3 questions, page 7 shows index 1.
        holder.bindQuestion(dataList[position % items.size])
    }

    override fun createItem(container: ViewGroup, position: Int): View {
        val itemView = inflater.inflate(ResourceIds2.itemChatQuestion, container, false)
        val holder = QuestionViewHolder(itemView)
        // The holder is kept as a view tag so bindItem can find it again when the view is reused.
        holder.getView().setTag(ResourceIds.questionHolderTag, holder)
        return holder.getView()
    }

    inner class QuestionViewHolder(itemView: View) {

        private val view: View = itemView
        private val textView: LibxTextView = itemView.findViewById(ResourceIds.tvQuestion)
        fun getView(): View {
            return view
        }

        fun bindQuestion(item: ChatQuestion) {
            textView.text = item.text
        }

    }
}
