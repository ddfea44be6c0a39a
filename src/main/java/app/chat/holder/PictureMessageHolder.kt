/*
 * Shows a chat picture message in one of three views (normal, GIF or large), chosen on each bind,
 * and stores the chosen kind in pictureType. bindBody checks three sources in order: a local uri
 * first, then the message's picture element, then a face element, which overrides whatever the
 * picture element set. getLongClickViews and getOptionTypes read pictureType, so they match a
 * message only after bindBody has run for it. Taps on the normal and GIF views go to the
 * listener's onReportClick with the holder position.
 */
package app.chat.holder

import android.view.View
import android.widget.ProgressBar
import com.base.image.loader.GifImageLoader
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.FileUriUtils
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.model.message.PicType
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.utils.MDPicImageView
import com.galvavik.android.views.XFrescoImageView
import app.chat.action.ChatMessageListener

class PictureMessageHolder(itemView: View, adapter: SingleChatAdapter, private val sender: Boolean) :
    BaseChatViewHolder(itemView, adapter, sender) {

    private val gifImage: MDPicImageView = itemView.findViewById(ResourceIds.chatGifImage)
    private val largeImage: XFrescoImageView = itemView.findViewById(ResourceIds.chatLargeImage)
    private val normalImage: MDPicImageView = itemView.findViewById(ResourceIds.chatNormalImage)
    private val progressBar2: ProgressBar = itemView.findViewById(ResourceIds.chatPictureProgress)

    /**
     * Long-press goes to whichever view bindBody made visible for the stored kind; any other type
     * code falls back to bubbleView.
     */
    override fun getLongClickViews(): List<View?> {
        return when (pictureType) {
            PicType.NORMAL.code -> listOf(normalImage)
            PicType.GIF.code -> listOf(gifImage)
            PicType.UNKNOWN.code -> listOf(largeImage)
            else -> listOf(bubbleView)
        }
    }

    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_PICTURE
    }

    /**
     * Written only in bindBody, at the local-uri return, from the picture element's type and in
     * the face branch; it stays NORMAL until the first bind.
     */
    private var pictureType: Int = PicType.NORMAL.code

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        //有本地uri时，直接显示本地图片
        msgEntity?.run {
            // A local uri takes priority over any picture or face element: the image is shown from
            // that path and the method returns before either element is read.
            val path = uri
            if (path != null) {
                //显示普通的图片
                progressBar2.visibility = View.GONE
                largeImage.visibility = View.GONE
                normalImage.visibility = View.VISIBLE
                gifImage.visibility = View.GONE
                // The safe call passes null to displayImage when getUriForPath gives no uri.
                PictureLoader.displayImage(FileUriUtils.getUriForPath(normalImage.context, path)?.toString(), normalImage)
                normalImage.setOnClickFunction {
                    onQuotePictureClick(itemAction, this@PictureMessageHolder, msgEntity, it)
                }
                pictureType = PicType.NORMAL.code
                return
            }
        }
        msgEntity?.gimMessage?.pictureElement?.let {
            // The element's own type code picks the branch. A code outside the three cases changes
            // no visibility but is still stored, so long-press then targets bubbleView.
            pictureType = it.type
            when (it.type) {
                PicType.GIF.code -> {
                    //显示gif图片
                    progressBar2.visibility = View.VISIBLE
                    largeImage.visibility = View.GONE
                    normalImage.visibility = View.GONE
                    gifImage.visibility = View.VISIBLE
                    GifImageLoader.loadGif(it.fId, gifImage, progressBar2 )
                    gifImage.setOnClickFunction {
                        onGifPictureClick(itemAction, this@PictureMessageHolder, msgEntity,it)
                    }
                }
                PicType.NORMAL.code -> {
                    //显示普通的图片
                    progressBar2.visibility = View.GONE
                    largeImage.visibility = View.GONE
                    normalImage.visibility = View.VISIBLE
                    gifImage.visibility = View.GONE
                    msgEntity?.run {
                        val path = uri
                        if (path != null) {
                            PictureLoader.displayImage(FileUriUtils.getUriForPath(normalImage.context, path).toString(), normalImage)
                        } else {
                            // Without a local path, the picture is fetched by its fId at MID_IMAGE
                            // size.
                            PictureLoader.loadPicture(it.fId,normalImage,  ImageSourceType.MID_IMAGE)
                        }
                    }
                    normalImage.setOnClickFunction {
                        onNormalPictureClick(itemAction, this@PictureMessageHolder, msgEntity,it)
                    }
                }
                PicType.UNKNOWN.code -> {
                    //显示大图
                    progressBar2.visibility = View.GONE
                    largeImage.visibility = View.VISIBLE
                    normalImage.visibility = View.GONE
                    gifImage.visibility = View.GONE
                    // Large pictures get no click listener, and their UNKNOWN type limits the item
                    // menu to quote.
                    PictureLoader.loadPicture(it.fId, largeImage,ImageSourceType.LARGE_IMAGE)
                }
            }
        }
        //如果是表情的话，显示表情图
        msgEntity?.gimMessage?.faceElement?.let {
            // Runs even after a picture element was handled. For a message carrying both, the face
            // image in largeImage stays visible and pictureType ends as UNKNOWN.
            progressBar2.visibility = View.GONE
            largeImage.visibility = View.VISIBLE
            normalImage.visibility = View.GONE
            gifImage.visibility = View.GONE
            pictureType = PicType.UNKNOWN.code
            PictureLoader.loadPicture(it.packFid, largeImage, ImageSourceType.LARGE_IMAGE)
        }
    }

    /**
     * UNKNOWN covers both large pictures and faces, and both get quote only. Other kinds also
     * allow delete, and withdraw is added when isSenderSide is true.
     */
    override fun getOptionTypes(): List<ChatItemOption> {
        if (pictureType == PicType.UNKNOWN.code) {
            return listOf(ChatItemOption.OPTION_QUOTE)
        }
        return (if (isSenderSide) listOf(
            ChatItemOption.OPTION_QUOTE,
            ChatItemOption.OPTION_DELETE,
            ChatItemOption.OPTION_WITHDRAW
        ) else listOf(
            ChatItemOption.OPTION_QUOTE,
            ChatItemOption.OPTION_DELETE
        ))
    }

    /**
     * All three click handlers forward the same way, to onReportClick with the holder's position;
     * only which view was tapped differs.
     */
    private fun onQuotePictureClick(
        itemAction: ChatMessageListener?,
        holder: PictureMessageHolder,
        bean: UIMessageBean?,
        view: View
    ) {
        // The elvis return skips the callback when bean is null, and itemAction being null skips
        // it too.
        itemAction?.onReportClick(holder.position, bean ?: return)
    }

    private fun onGifPictureClick(
        itemAction: ChatMessageListener?,
        holder: PictureMessageHolder,
        bean: UIMessageBean?,
        view: View,
    ) {
        itemAction?.onReportClick(holder.position, bean ?: return)
    }

    private fun onNormalPictureClick(
        itemAction: ChatMessageListener?,
        holder: PictureMessageHolder,
        bean: UIMessageBean?,
        view: View,
    ) {
        itemAction?.onReportClick(holder.position, bean ?: return)
    }
}
