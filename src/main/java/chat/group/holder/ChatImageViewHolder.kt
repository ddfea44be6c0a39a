/*
 * Shows an image message in one of three views chosen by picture type (a GIF view with a loading
 * bar, a normal image view or a large image view), or a sticker in the large view when the message
 * has a face element. bindContent records the type in picType, and getOptions and
 * getLongClickViews read that field later, so they reflect the last bound message.
 */
package chat.group.holder

import android.view.View
import android.widget.ProgressBar
import app.chat.MessageItem
import app.chat.action.ProfileNavigator
import com.base.image.loader.GifImageLoader
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.FileUriUtils
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.model.message.PicType
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.utils.MDPicImageView
import com.galvavik.android.views.XFrescoImageView
import libx.android.common.isFileExists

class ChatImageViewHolder(itemView: View) : BaseGroupChatViewHolder(itemView) {

    private val gifView: MDPicImageView = itemView.findViewById(R.id.iv_gif_view)
    private val largeImageView: XFrescoImageView = itemView.findViewById(R.id.iv_big_img_view)
    private val normalImageView: MDPicImageView = itemView.findViewById(R.id.iv_normal_img_view)
    private val loadingBar: ProgressBar = itemView.findViewById(R.id.pb_loading)

    /**
     * Starts as NORMAL so options and long-click views have a value before the first bind.
     */
    private var picType = PicType.NORMAL.code

    override fun bindContent(position: Int, entity: MessageItem.MsgInfo, itemAction: ProfileNavigator?) {
        val msg = entity.msg
        val pictureElement = msg.pictureElement
        if (pictureElement != null) {
            picType = pictureElement.type
            // Each branch sets the visibility of all four views because a recycled holder may
            // still show the views of another type; a type outside these three leaves them as they
            // were.
            when (pictureElement.type) {
                PicType.GIF.code -> {
                    loadingBar.visibility = View.VISIBLE
                    largeImageView.visibility = View.GONE
                    normalImageView.visibility = View.GONE
                    gifView.visibility = View.VISIBLE
                    GifImageLoader.loadGif(pictureElement.fId, gifView, loadingBar)
                    gifView.setOnClickFunction {
                        itemAction?.onPhotoClick(position, entity)
                    }
                }

                PicType.NORMAL.code -> {
                    loadingBar.visibility = View.GONE
                    largeImageView.visibility = View.GONE
                    normalImageView.visibility = View.VISIBLE
                    gifView.visibility = View.GONE
                    val path = pictureElement.localFileInfo?.filePath
                    // A local file that still exists is shown through a URI from FileUriUtils;
                    // otherwise the image is fetched by fId as a small image.
                    if (path != null && path.isNotEmpty() && isFileExists(path)) {
                        PictureLoader.displayImage(
                            FileUriUtils.getUriForPath(normalImageView.context, path).toString(),
                            normalImageView
                        )
                    } else {
                        PictureLoader.loadPicture(
                            pictureElement.fId,
                            normalImageView,
                            ImageSourceType.SMALL_IMAGE
                        )
                    }
                    normalImageView.setOnClickFunction {
                        itemAction?.onPhotoClick(position, entity)
                    }
                }

                // Unlike the GIF and normal branches, this one sets no click listener.
                PicType.UNKNOWN.code -> {
                    loadingBar.visibility = View.GONE
                    largeImageView.visibility = View.VISIBLE
                    normalImageView.visibility = View.GONE
                    gifView.visibility = View.GONE
                    PictureLoader.loadPicture(
                        pictureElement.fId,
                        largeImageView,
                        ImageSourceType.LARGE_IMAGE
                    )
                }
            }
        }
        // Runs after the picture branch, so when a message has both elements the face is shown and
        // picType ends as UNKNOWN.
        val face = msg.faceElement
        if (face != null) {
            loadingBar.visibility = View.GONE
            largeImageView.visibility = View.VISIBLE
            normalImageView.visibility = View.GONE
            gifView.visibility = View.GONE
            picType = PicType.UNKNOWN.code
            PictureLoader.loadPicture(face.packFid, largeImageView, ImageSourceType.LARGE_IMAGE)
        }
    }

    override fun getOptions(msgInfo: MessageItem.MsgInfo): List<ChatItemOption> {
        // UNKNOWN, which also covers faces, offers only quote; other types add delete, and
        // withdraw as well when the message is the user's own.
        return if (picType == PicType.UNKNOWN.code) {
            listOf(ChatItemOption.OPTION_QUOTE)
        } else {
            if (msgInfo.isSelf) {
                listOf(ChatItemOption.OPTION_QUOTE, ChatItemOption.OPTION_DELETE, ChatItemOption.OPTION_WITHDRAW)
            } else {
                listOf(ChatItemOption.OPTION_QUOTE, ChatItemOption.OPTION_DELETE)
            }
        }
    }

    override fun getLongClickViews(): List<View?> {
        // Long-press targets the view shown for the recorded type; any other value falls back to
        // anchorView.
        return when (picType) {
            PicType.NORMAL.code -> listOf(normalImageView)
            PicType.GIF.code -> listOf(gifView)
            PicType.UNKNOWN.code -> listOf(largeImageView)
            else -> listOf(anchorView)
        }
    }
}
