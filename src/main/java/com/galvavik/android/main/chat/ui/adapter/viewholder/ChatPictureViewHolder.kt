/*
 * Displays an image chat message in one of three views: a plain picture, an animated GIF with a
 * progress bar, or an emoji view. bindView chooses in order: a local uri wins and returns early,
 * then the picture element's type decides, then a face element, if present, overrides whatever the
 * picture step showed. Each path records picType, which getDefaultOptions and getOptionAnchors
 * read afterwards. Those two therefore reflect the latest bindView call and fall back to NORMAL
 * before any bind.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import com.base.image.loader.GifImageLoader
import com.base.image.loader.ImageLoader
import android.view.View
import android.widget.ProgressBar
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.UriUtils
import com.base.widget.view.setClickAction
import com.lanvalix.gim.sdk.model.message.PicType
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.utils.MDPicImageView
import com.galvavik.android.views.XFrescoImageView
import chataction.ChatItemAction

class ChatPictureViewHolder(itemView: View, adapter: SingleChatAdapter, private val sender: Boolean) :
    BaseChatViewHolder(itemView, adapter, sender) {

    private val gifView: MDPicImageView = itemView.findViewById(R.id.chatting_gif_iv)

    private val emojiView: XFrescoImageView = itemView.findViewById(R.id.chatting_emoji_iv)

    private val picView: MDPicImageView = itemView.findViewById(R.id.chatting_pic_iv)

    private val uploadProgress: ProgressBar = itemView.findViewById(R.id.chatting_upload_progress)

    // 私有属性：图片类型，初始值为普通图片
    private var picType: Int = PicType.NORMAL.code

    override fun bindView(bean: UIMessageBean?, itemAction: ChatItemAction?) {
        // A local uri is shown as a normal picture and skips both the picture element and the face
        // element.
        if (bean?.uri != null) {
            uploadProgress.visibility = View.GONE
            emojiView.visibility = View.GONE
            picView.visibility = View.VISIBLE
            gifView.visibility = View.GONE

            ImageLoader.loadUri(UriUtils.resolveUri(picView.context, bean.uri)?.toString(), picView)
            picView.setClickAction {
                itemAction?.onMessageClick(position, bean)
            }

            picType = PicType.NORMAL.code
            return
        }

        if (bean != null) {
            val pictureElement = bean.gimMessage?.pictureElement
            if (pictureElement != null) {
                // Stored before the when, so a type code matching no branch still lands in picType
                // and later gets the bubble view as anchor, while view visibilities keep their
                // values from the previous bind.
                picType = pictureElement.type

                when (pictureElement.type) {
                    PicType.GIF.code -> {
                        // The progress bar is made visible here and handed to GifImageLoader
                        // together with the GIF view.
                        uploadProgress.visibility = View.VISIBLE
                        emojiView.visibility = View.GONE
                        picView.visibility = View.GONE
                        gifView.visibility = View.VISIBLE

                        GifImageLoader.loadGif(pictureElement.fId, gifView, uploadProgress)
                        gifView.setClickAction {
                            itemAction?.onMessageClick(position, bean)
                        }
                    }

                    PicType.NORMAL.code -> {
                        uploadProgress.visibility = View.GONE
                        emojiView.visibility = View.GONE
                        picView.visibility = View.VISIBLE
                        gifView.visibility = View.GONE

                        if (bean.uri != null) {
                            ImageLoader.loadUri(UriUtils.resolveUri(picView.context, bean.uri).toString(), picView)
                        } else {
                            ImageLoader.loadFid(pictureElement.fId, ImageSourceType.ORIGIN_IMAGE, picView)
                        }
                        picView.setClickAction {
                            itemAction?.onMessageClick(position, bean)
                        }
                    }

                    // Unlike the GIF and normal cases, no click action is attached here.
                    PicType.UNKNOWN.code -> {
                        uploadProgress.visibility = View.GONE
                        emojiView.visibility = View.VISIBLE
                        picView.visibility = View.GONE
                        gifView.visibility = View.GONE

                        ImageLoader.loadFid(
                            pictureElement.fId,
                            ImageSourceType.ORIGIN_IMAGE,
                            emojiView
                        )
                    }
                }
            }
        }

        // Checked even after a picture element was handled, so a message carrying both ends up
        // shown as an emoji with picType UNKNOWN.
        val faceElement = bean?.gimMessage?.faceElement
        if (faceElement != null) {
            uploadProgress.visibility = View.GONE
            emojiView.visibility = View.VISIBLE
            picView.visibility = View.GONE
            gifView.visibility = View.GONE

            ImageLoader.loadFid(
                faceElement.packFid,
                ImageSourceType.ORIGIN_IMAGE,
                emojiView
            )
            picType = PicType.UNKNOWN.code
        }
    }

    override fun getDefaultOptions(): List<ChatItemOption> {
        // Example: a GIF sent by the current user gives delete and withdraw, the same GIF received
        // gives delete only, and a face element (UNKNOWN) gives no options.
        when (picType) {
            PicType.UNKNOWN.code -> {
                return listOf()
            }

            else -> {
                return if (isSender()) {
                    listOf(ChatItemOption.OPTION_DELETE, ChatItemOption.OPTION_WITHDRAW)
                } else {
                    listOf(ChatItemOption.OPTION_DELETE)
                }
            }
        }
    }

    override fun getOptionAnchors(): List<View> {
        // Returns the view made visible for the current picType, so options anchor on what the
        // user actually sees.
        when (picType) {
            PicType.NORMAL.code -> {
                return listOf(picView)
            }

            PicType.GIF.code -> {
                return listOf(gifView)
            }

            PicType.UNKNOWN.code -> {
                return listOf(emojiView)
            }

            else -> {
                return listOf(getBubbleView())
            }
        }
    }

    override fun getQuoteText(): String {
        return ResourceUtils.resourceString(R.string.galvavik_string_chat_type_picture)
    }

    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_PICTURE
    }

}
