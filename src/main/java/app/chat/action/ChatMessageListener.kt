/*
 * Callback contract through which chat message views report user actions on a UIMessageBean;
 * methods taking a position also pass the item's position.
 */
package app.chat.action

import com.galvavik.android.main.chat.model.UIMessageBean

interface ChatMessageListener {
    fun onItemClick(position: Int, bean: UIMessageBean)
    fun onContentUpdate(bean: UIMessageBean, content: List<String>)
    fun onResendClick(bean: UIMessageBean)
    fun onDeleteClick(bean: UIMessageBean)
    fun onItemLongClick(position: Int, bean: UIMessageBean)
    fun onReportClick(position: Int, bean: UIMessageBean)
    fun onRecallClick(bean: UIMessageBean)
    fun onTranslateClick(position: Int, bean: UIMessageBean)
}
