/*
 * Renders an animated chat message in one of two modes: a bet result on LaoHuJIView, or a WebP
 * effect laid over a still picture. bindBody picks the mode from the message's ChatAnimBean. Both
 * modes check the bean's played flag so the animation does not run again once it is set. Tasks
 * posted on effectImage after effectSingleDelay hide the effect and, for messages that are not
 * shown as still sending, mark the bean played and pass it to SingleChatActivity.updateElement.
 */
package app.chat.holder

import android.content.Context
import android.view.View
import app.chat.action.ChatMessageListener
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatAnimBean
import com.galvavik.android.main.chat.model.ChatAnimElement
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView
import com.galvavik.android.sys.AppLog
import libx.android.image.fresco.widget.LibxFrescoImageView

class AnimViewHolder(
    private val context: Context,
    itemView: View,
    adapter: SingleChatAdapter,
    private val sender: Boolean
) : BaseChatViewHolder(itemView, adapter, sender) {

    // 特效延迟消除时间
    private val effectSingleDelay = 4000L

    /**
     * 特效图片
     */
    private val effectImage: LibxFrescoImageView = itemView.findViewById(R.id.iv_fd_char_bubbleEffect)
    private val pictureImage2: LibxFrescoImageView = itemView.findViewById(R.id.iv_fd_char_bubblePicture)
    private val betView: LaoHuJIView = itemView.findViewById(R.id.id_lhj_view)
    /**
     * Hide task from the last effect binding, kept so that a rebind can cancel it.
     */
    private var pendingEffectTask: Runnable? = null

    override fun getLongClickViews(): MutableList<View> {
        return mutableListOf(effectImage, pictureImage2, betView)
    }

    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_PICTURE
    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        msgEntity ?: return

        // Messages without a ChatAnimElement or an anim bean bind nothing.
        val element = msgEntity.gimMessage?.customElement as? ChatAnimElement ?: return
        val animBean = element.animBean ?: return
        AppLog.infoWithTag("ChatWebpViewHolder", "setThisViews:$animBean")
        // Holders are recycled, so a hide task still pending from an earlier message is cancelled
        // first; otherwise it could hide this message's effect early.
        pendingEffectTask?.let { effectImage.removeCallbacks(it) }
        // Type 3 takes the bet-result path; every other type shows the effect over a picture.
        if (animBean.type == 3) {
            bindBetAnim(msgEntity, animBean)
        } else {
            bindEffectAnim(msgEntity, animBean)
        }
    }

    /**
     * Own messages play the effect only while still sending and never set played here; received
     * ones play while played is false. Example: a received bean with played false shows the
     * effect, and at 4000 ms the effect is hidden and finishPeerEffect sets played, so later binds
     * take the else branch.
     */
    private fun bindEffectAnim(msgEntity: UIMessageBean, animBean: ChatAnimBean) {
        betView.visibility = View.GONE
        effectImage.visibility = View.INVISIBLE
        if (msgEntity.gimMessage?.isSelf == true) {
            if (msgEntity.gimMessage?.getMessageStatus() == GimMessageState.SEND_PROGRESSING) {
                AppLog.infoWithTag("ChatWebpViewHolder", "self play")
                effectImage.visibility = View.VISIBLE
                playWebpAnim(effectImage, animBean.effect)
                pendingEffectTask = Runnable { hideEffectImage(itemView2 = this) }.also { effectImage.postDelayed(it, effectSingleDelay) }
            }
        } else {
            if (!animBean.played) {
                // 未播放过 取url播放
                AppLog.infoWithTag("ChatWebpViewHolder", "other play")
                effectImage.visibility = View.VISIBLE
                playWebpAnim(effectImage, animBean.effect)
                pendingEffectTask = Runnable { hideEffectImage(itemView2 = this) }.also { effectImage.postDelayed(it, effectSingleDelay) }
                // Runs at the same delay as the hide task, but is not stored in pendingEffectTask.
                effectImage.postDelayed({ finishPeerEffect(animBean, itemView2 = this, msgEntity) }, effectSingleDelay)
            } else {
                AppLog.infoWithTag("ChatWebpViewHolder", "other Gone")
                effectImage.visibility = View.INVISIBLE
            }
        }

        // The still picture from animBean.fid loads in every effect case, whether or not the
        // effect plays.
        pictureImage2.visibility = View.VISIBLE
        betView.visibility = View.GONE
        PictureLoader.loadPicture(animBean.fid, pictureImage2, ImageSourceType.LARGE_IMAGE)
    }

    private fun bindBetAnim(msgEntity: UIMessageBean, animBean: ChatAnimBean) {
        pictureImage2.visibility = View.GONE
        effectImage.visibility = View.INVISIBLE
        betView.visibility = View.VISIBLE

        // Own messages still sending animate and set played at once, with no activity update.
        if (msgEntity.gimMessage?.isSelf == true && msgEntity.gimMessage?.getMessageStatus() == GimMessageState.SEND_PROGRESSING && !animBean.played) {
            AppLog.infoWithTag("ChatWebpViewHolder", "self play")
            betView.displayResultAnimated(animBean.betResult)
            animBean.played = true
        } else {
            // Reached by received messages and by own ones that are no longer sending or already
            // played; an unplayed bean animates in either case.
            if (!animBean.played) {
                // 未播放过
                AppLog.infoWithTag("ChatWebpViewHolder", "other play")
                betView.displayResultAnimated(animBean.betResult)
                effectImage.postDelayed({ finishPeerEffect(animBean, itemView2 = this, msgEntity) }, effectSingleDelay)
            } else {
                AppLog.infoWithTag("ChatWebpViewHolder", "other Gone")
                betView.showResultStatic(animBean.betResult)
            }
        }
    }


    override fun getOptionTypes(): List<ChatItemOption> = listOf(
        ChatItemOption.OPTION_QUOTE
    )

    private fun hideEffectImage(itemView2: AnimViewHolder) {
        itemView2.effectImage.visibility = View.INVISIBLE
    }

    /**
     * The context is cast to SingleChatActivity, so the holder must be built with that activity as
     * its context; played is set before updateElement runs.
     */
    private fun finishPeerEffect(animBean: ChatAnimBean, itemView2: AnimViewHolder, msgEntity: UIMessageBean) {
        animBean.played = true
        (itemView2.context as SingleChatActivity).updateElement(animBean, msgEntity.gimMessage)
    }

}
