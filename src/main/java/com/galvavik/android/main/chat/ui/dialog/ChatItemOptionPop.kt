/*
 * Shows chat message options in a popup above a view. The constructor adds a divider only for two
 * or more options and gives the list to an inner adapter. showAtAnchor measures the content and
 * places it centered over the anchor. Tapping a row runs that option's action and then closes the
 * popup.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikLayoutChatOptionItemBinding
import com.galvavik.android.databinding.GalvavikLayoutChatOptionPopBinding
import com.galvavik.android.main.chat.model.ChatItemOptionBean
import direction.LayoutDirectionHelper

class ChatItemOptionPop(private val context: Context, private val options: List<ChatItemOptionBean>) : PopupWindow(context) {
    private val binding: GalvavikLayoutChatOptionPopBinding = GalvavikLayoutChatOptionPopBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        // With focus and outside touches enabled, a tap outside the content closes the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if(options.size > 1) {
            val itemDecoration= DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                setDrawable(ResourceUtils.getDrawable(com.galvavik.android.R.drawable.galvavik_line_1))
            }
            binding.recyclerView.addItemDecoration(itemDecoration)
        }
        binding.recyclerView.adapter = ChatPopAdapter(context, options)
    }

    fun showAtAnchor(anchor: View, dyOff: Int, right: Boolean?) {
        // The content has not been laid out yet, so it is measured unconstrained here to get real
        // sizes for the offsets below.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = binding.root.measuredHeight
        val popupWidth = binding.root.measuredWidth

        val gravity = if (LayoutDirectionHelper.isRtl()) Gravity.END else Gravity.START

        // Example: an anchor 200 wide and a popup 120 wide give x = 40, which centers the popup. A
        // popup 80 high, an anchor 60 high and dyOff 10 give y = -150, which lifts the popup from
        // below the anchor to 10 px above its top.
        showAsDropDown(anchor,(anchor.measuredWidth-popupWidth) /2, -(popupHeight + dyOff + anchor.measuredHeight), gravity)

    }

    /**
     * Inner class, so a row's click can call the popup's dismiss after running the action.
     */
    inner class ChatPopAdapter(context: Context, private val options: List<ChatItemOptionBean>) :
        BindingAdapter<GalvavikLayoutChatOptionItemBinding, ChatItemOptionBean>(context, options) {

        override fun bindItem(
            itemVBinding: GalvavikLayoutChatOptionItemBinding,
            data: ChatItemOptionBean,
            i: Int
        ) {
            itemVBinding.tvOption.setText(data.opType.text)

            itemVBinding.tvOption.setClickAction {
                data.action.run()
                dismiss();
            }

        }

    }
}
