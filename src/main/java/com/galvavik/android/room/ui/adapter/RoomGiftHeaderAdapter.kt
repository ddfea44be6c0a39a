/*
 * Shows gift recipients as avatar rows with a tag badge and lets the user toggle which are
 * checked. Binding picks the badge from role and seat index. A tap flips the item's checked flag,
 * rebinds the row and reports the new state to onSelect. getCheckedUsers later reads those same
 * flags, so the flags on the beans are the shared selection state.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import callback.BiCallback
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikItemRoomGiftUserBinding
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.room.bean.GiftHeaderItemBean
import com.galvavik.android.room.voice.context.LantaRenContext
import com.base.image.loader.ImageLoader
import recycler.BaseAdapter

class RoomGiftHeaderAdapter(
    private val context: Context,
    private val lantaRenContext: LantaRenContext,
    val onSelect: BiCallback<GiftHeaderItemBean, Boolean>
) : BaseAdapter<GalvavikItemRoomGiftUserBinding, GiftHeaderItemBean>(context) {

    /**
     * 头像点击拦截器，返回 true 表示处理完，不需要后续逻辑
     */
    private var interceptor: ((isClick: Boolean, bean: GiftHeaderItemBean) -> Boolean)? = null

    override fun onCreateViewBinding(parent: ViewGroup): GalvavikItemRoomGiftUserBinding {
        return GalvavikItemRoomGiftUserBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onBindViews(viewBinding: GalvavikItemRoomGiftUserBinding, item: GiftHeaderItemBean, position: Int) {
        item.user?.let {
            ImageLoader.load(it.avatar, viewBinding.ivHead)
            // Roles 1 and 2 get fixed badge drawables with no text, and any other role falls
            // through to the seat-number badge.
            when (it.role) {
                1 -> {
                    viewBinding.ivTag.setBackgroundResource(R.drawable.galvavik_ic_party_gift_owner)
                    viewBinding.ivTag.text = ""
                }

                2 -> {
                    viewBinding.ivTag.setBackgroundResource(R.drawable.galvavik_ic_party_gift_manager)
                    viewBinding.ivTag.text = ""
                }

                else -> {
                    if (it.seatIndex >= 0) {
                        if (item.checked) {
                            viewBinding.ivTag.setBackgroundResource(R.drawable.galvavik_bg_party_gift_index_selected)
                            viewBinding.ivTag.setTextColor(ResourceUtils.color(R.color.white))
                        } else {
                            viewBinding.ivTag.setBackgroundResource(R.drawable.galvavik_bg_party_porp_index)
                            viewBinding.ivTag.setTextColor(ResourceUtils.color(R.color.color_1B9A32))
                        }
                        // Seat indices are zero-based, so seatIndex 0 displays as 1 and 7 as 8.
                        viewBinding.ivTag.text = (it.seatIndex + 1).toString()
                    } else {
                        viewBinding.ivTag.text = ""
                        // A negative seat index means no badge, so text and background are both
                        // cleared on the reused view.
                        viewBinding.ivTag.setBackgroundResource(0)
                    }
                }
            }
        }
        viewBinding.root.setClickAction {
            // The interceptor gets the state the item would switch to, and if it returns true the
            // toggle, rebind and onSelect call are all skipped.
            if (interceptor?.invoke(!item.checked, item) == true) return@setClickAction
            item.checked = !item.checked
            notifyItemChanged(position)
            onSelect.onResult(item, item.checked)
        }
        if (item.checked) {
            viewBinding.viewChecked.isVisible = true
            // A checked item with cover set shows the cover and makes the row unclickable, so
            // tapping cannot uncheck it.
            item.cover.let {
                viewBinding.viewCover.isVisible = it
                viewBinding.root.isClickable = !it
            }
        } else {
            // Unchecked rows reset overlay and clickability, because a recycled view may still
            // carry an earlier item's covered state.
            viewBinding.viewChecked.isVisible = false
            viewBinding.viewCover.isVisible = false
            viewBinding.root.isClickable = true
        }
    }

    /**
     * Collects the users of checked items in list order, skipping checked items without a user.
     * Returns an empty list when none are checked.
     */
    fun getCheckedUsers(): List<BaseGiftUserBean> {
        val list = ArrayList<BaseGiftUserBean>()
        val dataList = getDataList()
        for (item in dataList) {
            if (item.checked) {
                item.user?.let {
                    list.add(it)
                }
            }
        }
        return list
    }
}
