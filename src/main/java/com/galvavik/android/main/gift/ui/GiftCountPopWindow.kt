/*
 * Shows a popup above an anchor listing gift counts to pick from, with the current count
 * highlighted. Picking an item closes the popup and reports the item's position. Every dismissal
 * also calls onDismiss with true.
 */
package com.galvavik.android.main.gift.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.event.callback.ValueCallback
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.fragment.FragmentUtils
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLayoutGiftCountPopBinding
import com.galvavik.android.databinding.GalvavikLayoutItemGiftCountBinding

class GiftCountPopWindow(
    private val context: Context,
    private val counts: List<Int>,
    private val current: Int,
    private val onDismiss: ValueCallback<Boolean>?,
    private val onItemClick: ValueCallback<Int>?
) : PopupWindow(context) {
    private val binding = GalvavikLayoutGiftCountPopBinding.inflate(LayoutInflater.from(context))
    /**
     * An empty counts list falls back to a default list of five values.
     */
    private val adapter = GiftCountAdapter(context, counts.ifEmpty { listOf(100, 50, 20, 10, 1) })

    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        adapter.setItemClickListener { _, _, position ->
            dismiss()
            // dismiss() runs first, so onDismiss fires before onItemClick receives the position.
            onItemClick?.call(position)
        }
        binding.recyclerView.adapter = adapter
    }

    fun showAt(anchor: View) {
        // The upward offset estimates the popup's height at 36dp per item plus 40dp, e.g. 5 items
        // give 220dp. In RTL layouts the popup is also shifted 88dp to the left.
        showAsDropDown(
            anchor,
            if (FragmentUtils.isRtl(anchor.context)) -ResourceUtils.dp2px(88f) else 0,
            -ResourceUtils.dp2px(adapter.itemCount * 36 + 40f)

        )
    }

    override fun dismiss() {
        // onDismiss is called on every dismissal, not only after an item click.
        super.dismiss()
        onDismiss?.call(true)
    }

    fun getCurrent() = current

    inner class GiftCountAdapter(context: Context, counts: List<Int>) :
        BindingAdapter<GalvavikLayoutItemGiftCountBinding, Int>(context, counts) {

        override fun bindItem(
            itemVBinding: GalvavikLayoutItemGiftCountBinding,
            item: Int,
            position: Int
        ) {
            itemVBinding.tvNum.text = item.toString()
            // Compares the count value itself, not its position, with the current count.
            if (item == getCurrent()) {
                itemVBinding.root.setBackgroundResource(R.mipmap.galvavik_ic_vip_item_bg_s)
            }
        }
    }
}
