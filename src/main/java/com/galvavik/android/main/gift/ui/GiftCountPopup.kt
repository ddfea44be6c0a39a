/*
 * Shows a drop-down list of gift counts and reports which one was picked. An empty counts list
 * falls back to a fixed set of five values, and the entry equal to current gets the selected
 * background. A click dismisses the popup and then calls onItemClick. Every dismiss, whether from
 * a click or from outside, reports true to onDismiss. showAt lifts the popup above its anchor by a
 * height that grows with the number of rows.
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
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikLayoutGiftCountPopBinding
import com.galvavik.android.databinding.GalvavikLayoutItemGiftCountBinding

class GiftCountPopup(
    private val context: Context,
    private val counts: List<Int>,
    val current: Int,
    private val onDismiss: ValueCallback<Boolean>?,
    private val onItemClick: ValueCallback<Int>?
) : PopupWindow(context) {
    private val binding = GalvavikLayoutGiftCountPopBinding.inflate(LayoutInflater.from(context))
    /**
     * An empty list becomes 100, 50, 20, 10, 1, so the popup always has five rows when no counts
     * are given.
     */
    private val adapter = GiftCountAdapter(context, counts.ifEmpty { listOf(100, 50, 20, 10, 1) })

    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        adapter.setItemClickListener { view, data, position ->
            handleItemClick(view, data, position)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun handleItemClick(view: View, data: Int, position: Int) {
        // The popup is dismissed first, so onDismiss(true) fires before onItemClick. The adapter
        // hands over (view, position, count), so the callback receives the count.
        dismiss()
        onItemClick?.call(position)
    }


    inner class GiftCountAdapter(context: Context, counts: List<Int>) :
        BindingAdapter<GalvavikLayoutItemGiftCountBinding, Int>(context, counts) {
        override fun bindItem(itemVBinding: GalvavikLayoutItemGiftCountBinding, data: Int, position: Int) {
            itemVBinding.tvNum.text = data.toString()
            // Only a row whose value equals current gets the highlight; no branch sets a
            // background for the other rows.
            if (data == current) {
                itemVBinding.root.setBackgroundResource(AppResourceIds.bgGiftCountSelected)
            }
        }
    }


    fun showAt(anchor: View) {
        // The negative y offset moves the popup up over the anchor: five rows give 5 * 36 + 40 =
        // 220 dp. In right-to-left layouts it also shifts left by 88 dp.
        showAsDropDown(
            anchor,
            if (FragmentUtils.isRtl(anchor.context)) -ResourceUtils.dp(88f) else 0,
            -ResourceUtils.dp((adapter.getItemCount() * 36 + 40).toFloat())
        )
    }

    /**
     * Both outside taps and handleItemClick come through here, so onDismiss is called only after
     * the window has closed.
     */
    override fun dismiss() {
        super.dismiss()
        onDismiss?.call(true)
    }
}
