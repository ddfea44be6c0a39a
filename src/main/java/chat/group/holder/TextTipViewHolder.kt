/*
 * Shows a fixed tip in a receiver-style bubble, using the tv_duration view found in the item
 * layout.
 */
package chat.group.holder

import android.view.View
import android.widget.TextView
import app.chat.MessageItem
import app.chat.action.ProfileNavigator
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.R
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds

class TextTipViewHolder(itemView: View) : BaseGroupChatViewHolder(itemView) {

    private val textView: TextView = itemView.findViewById<TextView>(R.id.tv_duration)!!

    /**
     * The content is the same for every entity; position, entity and itemAction are ignored and
     * only the insufficient-coins tip text is set.
     */
    override fun bindContent(position: Int, entity: MessageItem.MsgInfo, itemAction: ProfileNavigator?) {
        textView.setBackgroundResource(AppResourceIds.bgChatBubbleOther)
        textView.setTextColor(ResourceUtils.getColor(StringIds.colorChatTextOther))
        textView.text = ResourceUtils.getString(ResourceIds3.tip_insufficient_coins)
    }
}
