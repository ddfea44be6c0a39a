/*
 * Shared base holder for notification rows; each subclass shown calls super.bind before filling
 * its own views.
 */
package chat.notify

import android.view.View
import com.galvavik.android.main.chat.model.IMUINotifyBean
import com.base.widget.adapter.BaseListAdapter

open class NotifyViewHolder(itemView: View) : BaseListAdapter.BaseViewHolder<IMUINotifyBean>(itemView) {
    private val itemView: View = itemView
}
