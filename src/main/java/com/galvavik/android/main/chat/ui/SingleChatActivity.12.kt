package com.galvavik.android.main.chat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ResourceIds3
import com.galvavik.android.context.ContextType
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatAnimElement
import com.galvavik.android.main.chat.model.ChatAudioElement
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.IntimacyFragment
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>(), ChatKeyboardActions {
    /**
     * Volatile so a quote written here is seen by code reading it on another thread.
     */
    @Volatile
    private var chatQuote: ChatQuoteBean? = null

    private var chatAdapter: SingleChatAdapter? = null
    private var chatQuestion: ChatQuestionBean? = null
    private var uiMessage: UIMessageBean? = null
    private val viewModel: SingleChatViewModel by viewModels()
    private lateinit var isLoading: AtomicBoolean

    private var avatarLeftX: Float = 0f
    // 亲密度面板Fragment
    private var intimacyFragment: IntimacyFragment? = null


    @SuppressLint("SetTextI18n")
    fun showQuote(quoteBean: ChatQuoteBean) {
        val user = quoteBean.user
        val reply = quoteBean.gimMessage
        // Reset to two lines on every call, because the picture and animation branches below lower
        // it to one and the same view is reused for the next quote.
        getViewBinding()?.includeInput?.tvQuoteText?.maxLines = 2
        val elemType = quoteBean.gimMessage.elemType
        if(elemType==ElementType.Text.code){

            getViewBinding()?.includeInput?.tvQuoteText?.text = "${user.name}: ${reply.textElement?.text ?: ""}"
            getViewBinding()?.includeInput?.quoteImgLayout?.visibility = View.GONE

        }else if(elemType == ChatCode.SEND_AUDIO.code){
            // A missing or differently typed custom element, or one without audio data, aborts the
            // quote without showing anything.
            val audioElement = reply.customElement as? ChatAudioElement?: return
            if (audioElement.audioBean==null)return

            getViewBinding()?.includeInput?.tvQuoteText?.text = "${user.name}: ${ResourceUtils.getString(ResourceIds3.audio_message)} ${audioElement.audioBean!!.duration}S"
            getViewBinding()?.includeInput?.quoteImgLayout?.visibility = View.GONE

        }else if(elemType ==ElementType.Pic.code
            || elemType ==ElementType.Face.code
        ){
            var pictureId = if(reply.pictureElement!=null) (reply.pictureElement?.fId?:"") else ""
            // A face element's pack id takes precedence over the picture element's id when both
            // are present.
            if(reply.faceElement != null){
                pictureId = reply.faceElement?.packFid?:""
            }
            // With no picture id there is nothing to preview, so the method returns before
            // chatQuote is stored and the quote panel stays hidden.
            if (pictureId.length<=0) return
            getViewBinding()?.includeInput?.tvQuoteText?.maxLines = 1
            getViewBinding()?.includeInput?.tvQuoteText?.text = "${user.name}:"
            getViewBinding()?.includeInput?.quoteImgLayout?.visibility = View.VISIBLE
            getViewBinding()?.includeInput?.ivQuotePic?.visibility = View.VISIBLE
            getViewBinding()?.includeInput?.ivQuoteLaoHuJi?.visibility = View.GONE

            PictureLoader.loadPicture(pictureId, getViewBinding()?.includeInput?.ivQuotePic,
                ImageSourceType.SMALL_IMAGE)
        }
        else {
            // Any other element type is not quotable; returning here leaves the previous quote
            // state untouched.
            if (elemType != ChatCode.SEND_ANIM.code) return
            val animElement = reply.customElement as? ChatAnimElement?: return
            if (animElement.animBean==null)return
            getViewBinding()?.includeInput?.tvQuoteText?.maxLines = 1
            getViewBinding()?.includeInput?.tvQuoteText?.text = "${user.name}:"
            getViewBinding()?.includeInput?.quoteImgLayout?.visibility = View.VISIBLE
            // type 3 shows its result in the slot-machine view, other types show a picture
            if(animElement.animBean!!.type ==3){

                getViewBinding()?.includeInput?.ivQuotePic?.visibility = View.GONE
                getViewBinding()?.includeInput?.ivQuoteLaoHuJi?.visibility = View.VISIBLE
                getViewBinding()?.includeInput?.ivQuoteLaoHuJi?.showResultStatic(animElement.animBean!!.betResult)

            }else{
                getViewBinding()?.includeInput?.ivQuotePic?.visibility = View.VISIBLE
                getViewBinding()?.includeInput?.ivQuoteLaoHuJi?.visibility = View.GONE

                PictureLoader.loadPicture(animElement.animBean!!.fid, getViewBinding()?.includeInput?.ivQuotePic,
                    ImageSourceType.SMALL_IMAGE)
            }
        }

        // Stored only after the preview is filled, so chatQuote is set only for messages whose
        // preview could be shown.
        chatQuote = quoteBean
        getViewBinding()?.includeInput?.quoteMsgLayout?.visibility = View.VISIBLE
        runDelayed({ closeKeyboard(this) }, 100)
    }


    fun updateElement(obj: Any, gimMsg: GimMessage?) {
        // A null message is ignored; the update itself runs in a coroutine tied to this activity's
        // lifecycle.
        if(gimMsg == null) return
        lifecycleScope.launch(Dispatchers.IO) {
            obj.updateElementAsync(gimMsg, this@SingleChatActivity, obj)
        }
    }


    companion object{
        fun start(
            activity: Activity?,
            source: Int,
            userInfo: BaseUserInfo?,
            popGift: Boolean = false,
            coupleShowLoveModel: CoupleShowLoveModel? = null,
            isFromEnter: Int = ShowLoveSourceFromType.UNKNOWN.code,
            feed: Feed? = null
        ) {
            // Without an activity or user there is nothing to open.
            if (activity == null || CheckUtils.isNull(userInfo)) return
            // Opening a chat with the signed-in user is refused; a null uid is checked as 0.
            if (GalvavikConfigSp.isCurrentUser(userInfo?.uid ?: 0L)) return

            ActivityUtils.startActivityWithIntent(
                activity,
                SingleChatActivity::class.java
            ) { intent: Intent ->
                intent.putExtra(
                    "TAG_SINGLE_CHAT",
                    userInfo
                )
                intent.putExtra(
                    "TAG_SINGLE_CHAT_SOURCE",
                    source
                )
                intent.putExtra(
                    "TAG_SINGLE_CHAT_POP_GIFT",
                    popGift
                )
                intent.putExtra(
                    "TAG_SINGLE_CHAT_COUPLE_SHOW_LOVE_MODEL",
                    coupleShowLoveModel
                )
                intent.putExtra(
                    "TAG_IS_FROM_ENTER",
                    isFromEnter
                )
                intent.putExtra(
                    "feed",
                    feed
                )
                // The chat source is recorded for message building at the point the intent is
                // filled.
                ChatMessageBuilder.updateChatSource(source)
            }

            // After the chat is launched, the chat module refreshes this user's info; if the
            // module context is absent, the refresh is skipped.
            val dateContext = GalvavikApplication.instance.getModuleContext(
                ContextType.CHAT_CONTEXT
            ) as ChatContext?
            dateContext?.fetchUserInfo(userInfo!!.uid, null)
        }
    }
}
