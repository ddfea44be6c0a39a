/*
 * Shows a row of user avatars that can be toggled as selected. Tapping a row flips that item's
 * checked flag in place, rebinds the row, and reports the new state to selectListener. Checked
 * items that are also flagged cover show an overlay and ignore taps. getCheckedUsers reads the
 * selection back from those same mutable item flags.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.BiCallback
import com.base.image.loader.PictureLoader
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.ChatItemGiftHeaderUserListBinding
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.room.bean.GiftHeaderItemBean
import ui.recycler.BaseBindingAdapter

class GiftHeaderUserAdapter(
    private val context: Context,
    private val selectListener: BiCallback<GiftHeaderItemBean, Boolean>? = null
) : BaseBindingAdapter<ChatItemGiftHeaderUserListBinding, GiftHeaderItemBean>(context) {

    // Returning true from the interceptor vetoes the selection toggle.
    private var selectInterceptor: ((Boolean, GiftHeaderItemBean) -> Boolean)? = null

    /**
     * Inflates without attaching to the parent, because the RecyclerView attaches the row itself.
     */
    override fun createViewBinding(parent: ViewGroup): ChatItemGiftHeaderUserListBinding {
        return ChatItemGiftHeaderUserListBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ChatItemGiftHeaderUserListBinding, item: GiftHeaderItemBean, position: Int) {
        // The handler captures this bind's item and position, and each rebind replaces it.
        viewBinding.root.setOnClickFunction { onItemClicked(item, position, it) }
        val user = item.user
        PictureLoader.loadSmallImage(user?.avatar, viewBinding.ivHead)
        // There are three visual states. Unchecked rows show no overlays and stay tappable.
        // Checked rows show the check mark and stay tappable so they can be unchecked. Rows that
        // are both checked and cover also show the cover and are made non-clickable, so they
        // cannot be deselected by tapping. The cover flag alone shows nothing.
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

    private fun onItemClicked(bean: GiftHeaderItemBean, position: Int, view: View) {
        // The interceptor receives the state the item would change to (true when tapping an
        // unchecked item). A true result leaves the flag, the row and the listener untouched.
        if (selectInterceptor?.invoke(!bean.checked, bean) == true) return
        bean.checked = !bean.checked
        // Rebinds only this row, so the check and cover views show the flipped flag before the
        // listener is told.
        notifyItemChanged(position)
        selectListener?.onResult(bean, bean.checked)
    }

    /**
     * Builds a fresh list in dataList order. Checked items with a null user are skipped, and the
     * list is empty when nothing is checked.
     */
    fun getCheckedUsers(): MutableList<BaseGiftUserBean> {
        val ret = mutableListOf<BaseGiftUserBean>()
        dataList.forEach { if (it.checked) it.user?.let { user -> ret.add(user) } }
        return ret
    }
}
