/*
 * Shows avatar entries in a RecyclerView and lets the user reorder them by long-press drag.
 * onViewBindingCreated grabs the RecyclerView and calls initAvatarList, which fills the adapter
 * and attaches an ItemTouchHelper driven by ItemDragCallback. The activity is that callback's
 * listener, so the helper calls onMove as an item crosses positions and onItemClear when it is
 * released. A drag starts only when isUploadReady passes and the pressed entry has an imageUrl.
 * onMove changes the adapter's own list in place and then sends the matching adapter
 * notifications.
 */
package com.galvavik.android.setting.ui

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.CheckUtil
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.databinding.MdActivityUserAvatarBinding
import com.galvavik.android.setting.adapter.UserAvatarAdapter
import com.galvavik.android.setting.model.UserAvatar
import com.galvavik.android.setting.model.UserAvatarState
import itemtouch.ItemClickTouchListener
import itemtouch.ItemDragCallback
import java.util.Collections

class VmUserAvatarActivity :
    BaseMixToolbarVBActivity<MdActivityUserAvatarBinding>(),
    ItemDragCallback.OnItemMoveListener, ItemDragCallback.OnItemClearListener {

    lateinit var recyclerView: RecyclerView
    private var adapter: UserAvatarAdapter? = null

    private fun initAvatarList() {
        val list = ArrayList<UserAvatar>()
        val item = UserAvatar()
        item.imageUrl = "party/preview/cover_default3.jpg"

        // Adds the same UserAvatar object twenty times, so every entry starts with the same
        // imageUrl.
        for (i in 0..19) {
            list.add(item)
        }

        adapter = UserAvatarAdapter(this)

        // The activity is passed as both the move listener and the clear listener, which routes
        // drag events to onMove and onItemClear.
        val callback: ItemDragCallback = ItemDragCallback(this, this)
        val mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(object : ItemClickTouchListener(recyclerView) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                ToastUtil.showToast("position = ${viewHolder.layoutPosition}")
            }

            override fun onItemLongClick(viewHolder: RecyclerView.ViewHolder) {
                // 在不满足拖拽条件的情况下，不触发拖拽
                if (!isUploadReady()) return

                // 触发拖拽
                val absoluteAdapterPosition = viewHolder.absoluteAdapterPosition
                // Uses the absolute adapter position so the entry looked up is the one bound to
                // the pressed holder.
                val item = adapter?.getItem(absoluteAdapterPosition)
                if (CheckUtil.isEmptyString(item?.imageUrl)) return

                mItemTouchHelper.startDrag(viewHolder)
            }
        })

        adapter?.setData(list, false)
        recyclerView.adapter = adapter
    }

    /**
     * Returns false when there is no adapter, when any entry is UPLOADING or UPLOAD_FAILED, or
     * when the entry at index 0 has a null or empty imageUrl. For example, [ready, UPLOADING]
     * fails at index 1.
     */
    private fun isUploadReady(): Boolean {
        val list: List<UserAvatar> = adapter?.getDataList() ?: return false
        for ((index, item) in list.withIndex()) {
            if (UserAvatarState.UPLOADING == item.state || UserAvatarState.UPLOAD_FAILED == item.state) {
                return false
            }
            // the first slot must hold an image
            if (index == 0) {
                if (item.imageUrl.isNullOrEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    override fun handleBack() {
        finish()
    }

    override fun onViewBindingCreated(viewBinding: MdActivityUserAvatarBinding, savedInstanceState: Bundle?) {
        recyclerView = viewBinding.idRecyclerView

        initAvatarList()
    }

    /**
     * Runs when a drag ends and redraws the entry now at the holder's position.
     */
    override fun onItemClear(vh: RecyclerView.ViewHolder?) {
        if (CheckUtil.isNotNull(
                vh,
                adapter
            )
        ) {
            if (CheckUtil.isEmptyCollection(adapter?.getDataList())) return
            if (vh == null) {
                return
            }
            val fromPosition = vh.adapterPosition
            // adapterPosition is negative when the holder is no longer bound to a position, so
            // there is nothing to refresh.
            if (fromPosition < 0) {
                return
            }

            adapter?.refreshItem(adapter?.getDataList()?.get(fromPosition))
        }
    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        if (!CheckUtil.isNotNull(
                adapter,
                recyclerView
            )
        ) {
            return
        }

        val viewHolder =
            adapter?.getItem(toPosition) ?: return

        // Refuses a move onto any position except 0 when the target entry is empty or has neither
        // an imageUrl nor a localPath. Position 0 is exempt from this check.
        if (toPosition != 0 && (CheckUtil.isEmptyObject(
                viewHolder
            ) || CheckUtil.isEmptyString(viewHolder.imageUrl) && CheckUtil.isEmptyString(
                viewHolder.localPath
            ))
        ) {
            return
        }

        // Moves the dragged entry by swapping neighbours one step at a time. For example, a move
        // from 1 to 4 swaps (1,2), (2,3) and (3,4), so entries 2 to 4 each shift down by one.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                // The cast gives null when the list is not a MutableList, and in that case no swap
                // happens.
                val list = adapter?.getDataList() as? MutableList<UserAvatar>
                if (list != null) {
                    Collections.swap(list, i, i + 1)
                }
            }
        } else {
            // A move from 4 to 1 swaps (4,3), (3,2) and (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                val list = adapter?.getDataList() as? MutableList<UserAvatar>
                if (list != null) {
                    Collections.swap(list, i, i - 1)
                }
            }
        }
        adapter?.notifyItemMoved(fromPosition, toPosition)
        // Rebinds the shifted range. A move from 1 to 4 covers positions 1 to 3, and a move from 4
        // to 1 covers positions 2 to 4.
        if (fromPosition < toPosition) {
            adapter?.notifyItemRangeChanged(fromPosition, toPosition - fromPosition)
        } else {
            adapter?.notifyItemRangeChanged(toPosition + 1, fromPosition - toPosition)
        }
    }

    fun onPositionChanged(position: Int) {

    }
}
