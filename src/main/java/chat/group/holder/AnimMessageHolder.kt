/*
 * Renders a chat animation message either as a bet view (type 3) or as an effect animation shown
 * with an image loaded by fid. bindContent takes the ChatAnimBean from the message's custom
 * element, keeps it for replayBetAnimation, and picks a path by type. Both paths use the same
 * timing rule, kept on the bean. The first bind stamps startPlayAnimTime and asks the navigator to
 * show the animation for the full 4000 ms. Later binds within that window pass only the time left.
 * After the window ends, or once played is set, they show the static state instead.
 */
package chat.group.holder

import android.view.View
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatAnimBean
import com.galvavik.android.main.chat.model.ChatAnimElement
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView
import app.chat.MessageItem
import app.chat.action.ProfileNavigator
import libx.android.image.fresco.widget.LibxFrescoImageView

class AnimMessageHolder(itemView: View) : BaseGroupChatViewHolder(itemView) {

    private var animBean: ChatAnimBean? = null

    private val effectImage: LibxFrescoImageView = itemView.findViewById(R.id.effectImage)
    private val fidImage: LibxFrescoImageView = itemView.findViewById(R.id.fidImage)
    private val betView: LaoHuJIView = itemView.findViewById(R.id.bigEmojiContainer)
    private val maxPlayMillis: Long = 4000

    override fun getLongClickViews(): List<View> {
        return listOf(effectImage, fidImage, betView)
    }

    override fun bindContent(position: Int, info: MessageItem.MsgInfo, itemAction: ProfileNavigator?) {
        // A reused holder may still be running the previous message's effect, so it is stopped
        // before anything else is bound.
        effectImage.controller?.animatable?.stop()

        val animBean: ChatAnimBean? = when (val element = info.msg.customElement) {
            is ChatAnimElement -> element.animBean
            else -> null
        }
        // A message without a ChatAnimElement leaves the views and the stored animBean from the
        // previous bind unchanged.
        if (animBean == null) return

        this.animBean = animBean
        if (animBean.type == 3) {
            playBetAnimation(info, animBean, itemAction)
        } else {
            playEffectAnimation(info, animBean, itemAction)
        }
    }

    private fun playBetAnimation(
        info: MessageItem.MsgInfo,
        animBean: ChatAnimBean,
        itemAction: ProfileNavigator?
    ) {
        fidImage.visibility = View.GONE
        effectImage.visibility = View.GONE
        betView.visibility = View.VISIBLE

        // A start time of 0 means the animation has never started, so it never counts as expired.
        // Example: started at 10000, now 14500, elapsed 4500 >= 4000, so it has expired.
        val exceedTime =
            animBean.startPlayAnimTime != 0L &&
                    System.currentTimeMillis() - animBean.startPlayAnimTime >= maxPlayMillis

        if (!animBean.played && !exceedTime) {
            betView.showGifThenResult(animBean.betResult, false)

            if (animBean.startPlayAnimTime == 0L) {
                animBean.startPlayAnimTime = System.currentTimeMillis()
                itemAction?.showChatAnim(info, animBean, maxPlayMillis)
            } else {
                // Example: started 1500 ms ago gives 2500 ms left. The clamp keeps the value in
                // 0..4000 even if the clock moved backwards, which would make elapsed negative.
                val remaining = (maxPlayMillis - (System.currentTimeMillis() - animBean.startPlayAnimTime))
                    .coerceAtLeast(0L)
                    .coerceAtMost(maxPlayMillis)
                itemAction?.showChatAnim(info, animBean, remaining)
            }
        } else {
            betView.showResultStatic(animBean.betResult)
        }
    }

    private fun playEffectAnimation(
        info: MessageItem.MsgInfo,
        animBean: ChatAnimBean,
        itemAction: ProfileNavigator?
    ) {
        betView.visibility = View.GONE

        val exceedTime =
            animBean.startPlayAnimTime != 0L &&
                    System.currentTimeMillis() - animBean.startPlayAnimTime >= maxPlayMillis

        if (!animBean.played && !exceedTime) {
            effectImage.visibility = View.VISIBLE
            loadAnimation(effectImage, animBean.effect)

            if (animBean.startPlayAnimTime == 0L) {
                animBean.startPlayAnimTime = System.currentTimeMillis()
                itemAction?.showChatAnim(info, animBean, maxPlayMillis)
            } else {
                val remaining = (maxPlayMillis - (System.currentTimeMillis() - animBean.startPlayAnimTime))
                    .coerceAtLeast(0L)
                    .coerceAtMost(maxPlayMillis)
                itemAction?.showChatAnim(info, animBean, remaining)
            }
        } else {
            // INVISIBLE rather than GONE, so the effect's space stays reserved while fidImage is
            // still shown below.
            effectImage.visibility = View.INVISIBLE
        }

        fidImage.visibility = View.VISIBLE
        PictureLoader.loadPicture(animBean.fid, fidImage, ImageSourceType.LARGE_IMAGE)
    }

    /**
     * Uses the bean from the last successful bind and does nothing unless it is a bet (type 3). It
     * ignores played and the time window and always animates the result.
     */
    fun replayBetAnimation() {
        val bean = animBean
        if (bean?.type == 3) {
            fidImage.visibility = View.GONE
            effectImage.visibility = View.GONE
            betView.visibility = View.VISIBLE
            betView.displayResultAnimated(bean.betResult)
        }
    }

    /**
     * Only quoting is offered for animation messages.
     */
    override fun getOptions(msgInfo: MessageItem.MsgInfo): List<ChatItemOption> {
        return listOf(
            ChatItemOption.OPTION_QUOTE
        )
    }
}
