/*
 * Renders a chat row whose only behaviour is a shortcut: tapping its root view starts
 * UserPerfectInfoActivity from the application's current top activity, passing a "source" extra of
 * 1001. The bean and item action are ignored, so every bound message acts the same.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import android.view.View
import com.base.sys.utils.ActivityLauncher
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.setting.ui.UserPerfectInfoActivity
import chataction.ChatItemAction
import com.galvavik.android.GalvavikApplication

class ChatPerfectInfoViewHolder(itemView: View, adapter: SingleChatAdapter) :
    BaseChatViewHolder(itemView, adapter) {

    private val rootView: View = itemView.findViewById(R.id.rootView)

    override fun bindView(bean: UIMessageBean?, itemAction: ChatItemAction?) {
        rootView.setClickAction {
            ActivityLauncher.start(GalvavikApplication.getApplication().getTopActivity(), UserPerfectInfoActivity::class.java) { intent ->
                intent.putExtra("source", 1001)
            }
        }
    }
}
