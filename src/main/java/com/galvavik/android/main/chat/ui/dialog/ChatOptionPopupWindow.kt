/*
 * Shows a list of chat actions in a popup with a transparent background, placed above an anchor
 * view. The constructor inflates the layout and fills its RecyclerView with one row per option.
 * showAtAnchor measures the content and positions it from that size. Tapping a row runs that
 * option's action and then dismisses the popup.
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
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikLayoutChatOptionItemBinding
import com.galvavik.android.databinding.GalvavikLayoutChatOptionPopBinding
import com.galvavik.android.main.chat.model.ChatItemOptionBean

class ChatOptionPopupWindow(private val context: Context, private val options: List<ChatItemOptionBean>) :
    PopupWindow(context) {

    private val popupBinding = GalvavikLayoutChatOptionPopBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = popupBinding.root
        // 设置弹出窗口的属性
        isFocusable = true
        // Together with the background set below, this lets touches outside the popup close it.
        isOutsideTouchable = true
        // 设置弹出窗口的背景，透明背景以便自定义布局的背景显示
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A divider is only drawn between rows, so with zero or one option no decoration is added.
        if (options.size > 1) {
            // 设置RecyclerView的分割线
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(AppResourceIds.chatOptionDivider))
            popupBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        }

        popupBinding.recyclerView.adapter = ChatOptionAdapter(context, options)
    }

    fun showAtAnchor(anchor: View, dyOff: Int, right: Boolean?) {
        // 获取自定义布局的测量尺寸
        popupBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = popupBinding.root.measuredHeight
        val popupWidth = popupBinding.root.measuredWidth
        val gravity = if (AppCommonSp.isArabicLanguage) {
            Gravity.END
        } else {
            Gravity.START
        }
        // showAsDropDown places the popup below the anchor, so the negative y offset lifts it by
        // its own height plus the anchor's height plus dyOff, and with START gravity the x offset
        // centers it. Example: anchor 200x100, popup 120x60 and dyOff 10 give x = 40 and y = -170.
        showAsDropDown(anchor, (anchor.measuredWidth - popupWidth) / 2, -(popupHeight + dyOff + anchor.measuredHeight), gravity)
    }

    inner class ChatOptionAdapter(context: Context, private val options: List<ChatItemOptionBean>) :
        BindingAdapter<GalvavikLayoutChatOptionItemBinding, ChatItemOptionBean>(context, options) {

        override fun bindItem(
            itemVBinding: GalvavikLayoutChatOptionItemBinding,
            data: ChatItemOptionBean,
            position: Int
        ) {
            itemVBinding.tvOption.setText(data.opType.text)
            itemVBinding.tvOption.setOnClickFunction {
                // The action runs before dismiss, while the popup is still showing.
                data.action.run()
                dismiss()
            }
        }
    }
}
