/*
 * Lists saved greetings with edit and delete icons. Each tap is passed to the optional callback
 * given at construction, along with the greeting text and its adapter position.
 */
package com.galvavik.android.main.chat.ui.adapter

import android.content.Context
import android.view.View
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.ItemMyGreetingListBinding

class MyGreetingListAdapter(private val context: Context, private val greetings: MutableList<String>?, private val onEditClick: ((String, Int) -> Unit)?, private val onDeleteClick: ((String, Int) -> Unit)?) : BindingAdapter<ItemMyGreetingListBinding, String>(context, greetings) {

    private fun dispatchEdit(adapter: MyGreetingListAdapter, data: String, position: Int, view: View) {
        adapter.onEditClick?.invoke(data, position)
    }

    private fun dispatchDelete(adapter: MyGreetingListAdapter, data: String, position: Int, view: View) {
        adapter.onDeleteClick?.invoke(data, position)
    }

    override fun bindItem(itemVBinding: ItemMyGreetingListBinding, data: String, position: Int) {
        itemVBinding.tvContent.text = data

        // Both listeners are set again on every bind, replacing those from an earlier item, so a
        // reused view reports its current text and position. A null callback makes the tap do
        // nothing.
        itemVBinding.ivEdit.setOnClickFunction() {
            dispatchEdit(this, data, position, it)
        }

        itemVBinding.ivDelete.setOnClickFunction() {
            dispatchDelete(this, data, position, it)
        }
    }
}
