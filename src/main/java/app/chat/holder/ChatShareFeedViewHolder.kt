/*
 * Renders a shared feed post in chat as a title, optional content text and an optional image grid,
 * and opens the post's detail screen when the detail area is tapped. onBindExtra adjusts state and
 * sender before display, and bindBody fills the views found in init.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.chat.action.ChatMessageListener
import dimens.dpToPxInt
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.ChatShareFeedElement
import com.galvavik.android.main.chat.model.ChatLantaRenShareElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.ChatFeedPicAdapter
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class ChatShareFeedViewHolder(
    itemView: View,
    adapter: SingleChatAdapter,
    private val isSender: Boolean,
) : BaseChatViewHolder(itemView, adapter, isSender) {

    /**
     * These view references are nullable and filled in init; every use goes through a safe call,
     * so a layout missing one of them skips that part.
     */
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var imageList: RecyclerView? = null

    private var linkTextView: TextView? = null

    private var detailLayout: View? = null

    private var imageAdapter: ChatFeedPicAdapter? = null

    /**
     * Long press is handled only on the bubble view.
     */
    override fun getLongClickViews(): List<View?> {
        return listOf(bubbleView)
    }

    init {
        titleView = itemView.findViewById(ResourceIds.title_tv)
        contentView = itemView.findViewById(ResourceIds.content_tv)
        imageList = itemView.findViewById(ResourceIds.desc_image_list)
        linkTextView = itemView.findViewById(ResourceIds.tv_id_quote)
        detailLayout = itemView.findViewById(ResourceIds.detail_layout)
    }

    /**
     * Acts only on share send or receive element types. It forces SEND_SUCCESS and, when the
     * element carries a non-null inner element, sets fromUid to the current user's uid from
     * GalvavikConfigSp.
     */
    override fun onBindExtra(msg: UIMessageBean) {
        val message = msg.getGimMessage() ?: return

        if (message.elemType != ChatCode.SEND_SHARE.code && message.elemType != ChatCode.RECV_SHARE.code) return

        message.messageState = GimMessageState.SEND_SUCCESS

        val details = message.customElement

        // 切换 from
        if (details is ChatLantaRenShareElement) {
            val detail = details.element
            if (detail != null) {
                message.fromUid = GalvavikConfigSp.instance.uid.toString()
            }
        }
    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        // Set before the null checks, so recycled bubbles always get the start offset: 0 for sent,
        // 68 via dpToPxInt for received.
        bubbleView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = if (isSender) 0 else 68.dpToPxInt()
        }

        msgEntity ?: return
        val message = msgEntity.getGimMessage() ?: return

        val element = message.customElement
        if (element !is ChatShareFeedElement) {
            return
        }

        val feed = element.feed

        // A new ChatFeedPicAdapter is built on each bind that has images. With no images the list
        // is only hidden and keeps its previous adapter.
        if (feed?.imgs.isNullOrEmpty()) {
            imageList?.visibility = View.GONE
        } else {
            imageList?.visibility = View.VISIBLE
            imageAdapter = ChatFeedPicAdapter(contentView?.context, feed?.imgs?.toMutableList())
            imageList?.adapter = imageAdapter
        }

        titleView?.text = ResourceUtils.getString(
            if (isSender) ResourceIds3.share_feed_title_send else ResourceIds3.share_feed_title_receive
        )

        // Content is hidden when null or empty, but the text is still assigned.
        contentView?.visibility = if (feed?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentView?.text = feed?.content

        // element passed the type check above, so the cast inside openSharedFeed holds; the click
        // listener is replaced on each bind.
        detailLayout?.setOnClickFunction { openSharedFeed(element, this, it) }
    }

    override fun getOptionTypes(): List<ChatItemOption> {
        // Senders can delete or withdraw, receivers can only delete.
        return if (isSender) {
            listOf(ChatItemOption.OPTION_DELETE, ChatItemOption.OPTION_WITHDRAW)
        } else {
            listOf(ChatItemOption.OPTION_DELETE)
        }
    }

    override fun getQuoteType(): ChatQuoteType = ChatQuoteType.QUOTE_LINK

    /**
     * Does nothing when the feed is null; otherwise it starts the detail screen with the feed's
     * ID, using linkTextView's context.
     */
    private fun openSharedFeed(details: GimBaseElement?, holder: ChatShareFeedViewHolder, click: View) {
        val feed = (details as ChatShareFeedElement).feed
        if (feed != null) {
            MomentDetailActivity.start(holder.linkTextView?.context, feed.feedID, 1001)
        }
    }
}
