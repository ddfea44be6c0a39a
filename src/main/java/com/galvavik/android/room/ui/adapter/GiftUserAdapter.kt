/*
 * Shows the users who can receive a gift as a grid of avatars, and lets the user tap them to
 * select or deselect. A tap goes through onItemClick. There it can be vetoed by selectInterceptor;
 * otherwise it flips the bean's checked flag, rebinds the row and reports the new state through
 * onSelect. bindItem draws the avatar and a role or seat tag, plus checked and cover overlays,
 * from each bean's checked and cover flags. getCheckedUsers reads those same flags back, so the
 * beans themselves hold the selection.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.BiCallback
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemRoomGiftUserBinding
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.room.bean.GiftHeaderItemBean
import com.galvavik.android.room.voice.context.LantaRenContext
import ui.recycler.BaseBindingAdapter

class GiftUserAdapter(
    private val context: Context,
    private val lantaRenContext: LantaRenContext,
    private val onSelect: BiCallback<GiftHeaderItemBean, Boolean>
) :
    BaseBindingAdapter<GalvavikItemRoomGiftUserBinding, GiftHeaderItemBean>(context) {
    // Returning true keeps the item's checked state unchanged
    var selectInterceptor: ((Boolean, GiftHeaderItemBean) -> Boolean)? = null

    /**
     * Toggles only when no interceptor objects, then redraws the row before telling onSelect, so
     * listeners see the already-updated bean.
     */
    private fun onItemClick(bean: GiftHeaderItemBean, position: Int, view: View) {
        // The interceptor is given the state the item would move to, so tapping an unchecked item
        // passes true. With no interceptor, or when it returns false, the toggle goes ahead.
        if (selectInterceptor?.invoke(!bean.checked, bean) != true) {
            bean.checked = !bean.checked
            notifyItemChanged(position)
            onSelect.onResult(bean, bean.checked)
        }
    }

    /**
     * 获取选中用户集合
     */
    fun getCheckedUsers(): MutableList<BaseGiftUserBean> {
        // Builds a new list on each call, in adapter order. Checked items whose user is null are
        // skipped, so the result can be shorter than the number of checked items.
        val list: MutableList<BaseGiftUserBean> = mutableListOf()
        for (item in dataList) {
            if (item.checked) {
                item.user?.let { list.add(it) }
            }
        }
        return list
    }

    override fun bindItem(
        viewBinding: GalvavikItemRoomGiftUserBinding,
        item: GiftHeaderItemBean,
        position: Int
    ) {
        val user: BaseGiftUserBean? = item.user
        user?.let {
            PictureLoader.loadImage(
                it.avatar,
                viewBinding.ivHead,
            )

            // Mysterious users get no tag at all, whatever their role or seat.
            if (it.isMysterious) {
                viewBinding.ivTag.visibility = View.GONE
            } else {
                viewBinding.ivTag.visibility = View.VISIBLE
                // Role 1 and role 2 show only a role background with empty text. Any other role
                // falls through to the seat tag.
                when (it.role) {
                    1 -> {
                        viewBinding.ivTag.setBackgroundResource(AppResourceIds.bgGiftTagRole1)
                        viewBinding.ivTag.text = ""
                    }

                    2 -> {
                        viewBinding.ivTag.setBackgroundResource(AppResourceIds.bgGiftTagRole2)
                        viewBinding.ivTag.text = ""
                    }

                    else -> {
                        // A negative seatIndex means no seat, so the tag text and background are
                        // both cleared.
                        if (it.seatIndex >= 0) {
                            if (item.checked) {
                                viewBinding.ivTag.setBackgroundResource(AppResourceIds.bgGiftTagSeatChecked)
                                viewBinding.ivTag.setTextColor(ResourceUtils.getColor(StringIds.colorSeatTagChecked))
                            } else {
                                viewBinding.ivTag.setBackgroundResource(AppResourceIds.bgGiftTagSeatNormal)
                                viewBinding.ivTag.setTextColor(ResourceUtils.getColor(StringIds.colorTextNormal))
                            }
                            // seatIndex is zero-based but shown one-based, so seat 0 is labelled
                            // "1".
                            viewBinding.ivTag.text = "${it.seatIndex + 1}"
                        } else {
                            viewBinding.ivTag.text = ""
                            viewBinding.ivTag.setBackgroundResource(0)
                        }

                    }
                }
            }
        }

        // The listener is set again on every bind and captures this item and position.
        viewBinding.root.setOnClickFunction {
            onItemClick(item, position, it)
        }

        // An item that is checked and also covered shows the cover and is made non-clickable, so
        // tapping cannot deselect it. Unchecked items always clear both overlays and stay
        // clickable.
        if (item.checked) {
            viewBinding.viewChecked.visibility = View.VISIBLE
            if (item.cover) {
                viewBinding.viewCover.visibility = View.VISIBLE
                viewBinding.root.isClickable = false
            } else {
                viewBinding.viewCover.visibility = View.GONE
                viewBinding.root.isClickable = true
            }
        } else {
            viewBinding.viewChecked.visibility = View.GONE
            viewBinding.viewCover.visibility = View.GONE
            viewBinding.root.isClickable = true
        }
    }

    override fun createViewBinding(parent: ViewGroup): GalvavikItemRoomGiftUserBinding {
        return GalvavikItemRoomGiftUserBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
    }

}
