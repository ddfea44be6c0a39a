/*
 * Binds a guide chat item whose only behaviour is a click handler that opens
 * UserPerfectInfoActivity from the application's current top activity, with a "source" extra of
 * 1001.
 */
package app.chat.holder

import android.view.View
import app.chat.action.ChatMessageListener
import com.base.sys.utils.ActivityUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.setting.ui.UserPerfectInfoActivity
import com.galvavik.android.GalvavikApplication

class PerfectInfoGuideViewHolder(itemView: View, adapter: SingleChatAdapter) :
    BaseChatViewHolder(itemView, adapter) {

    private val guideTextView: View = itemView.findViewById(R.id.id_guide2_f_layout)

    /**
     * The message is never read, so a null msgEntity still binds; each bind replaces the previous
     * click handler on the same view.
     */
    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        guideTextView.setOnClickFunction {
            ActivityUtils.startActivityWithIntent(
                GalvavikApplication.getApplication().getTopActivity(),
                UserPerfectInfoActivity::class.java,
            ) {
                it.putExtra("source", 1001)
            }
        }
    }

}
