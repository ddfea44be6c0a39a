package com.galvavik.android.main.chat.ui

import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.google.gson.Gson
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.event.UpdateMessageEvent
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.model.ChatSystemBean
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.ui.dialog.IntimacyFragment
import com.galvavik.android.main.social.event.StopPlayAudioEvent
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.IntimacyDetailInfoModel
import com.galvavik.android.main.social.model.IntimacyUpdateModel
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import couple.CoupleConstants
import couple.ShowLoveParams
import app.settings.DeviceMkv
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.statusbar.SystemBarCompat
import unnamed.SystemNotification
import unnamed.SystemMsg.SystemNotifyMsgType

class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>(), ChatKeyboardActions {
    @Subscribe
    fun onSendRingNotEnoughEvent(sendRingNotEnoughEvent: CoupleConstants) {
        // The event's payload is not used. Handling runs on the main thread whatever thread posted
        // it.
        lifecycleScope.launch(Dispatchers.Main) { handleErrorCode(1104) }
    }

    @Subscribe
    fun onShowIMCoupleShowLoveDialogEvent(showIMCoupleShowLoveDialogEvent: ShowLoveParams) {
        showCoupleLoveDialog(showIMCoupleShowLoveDialogEvent.source, fromEnter = showIMCoupleShowLoveDialogEvent.fromEnter, model = showIMCoupleShowLoveDialogEvent.model)
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return SystemBarCompat.FitsSystemWindowsConfig(false, false, viewId = ResourceIds.fitsSystemWindowsView)
    }

    @Subscribe
    fun onShowIntimacyUpdateDialog(event: IntimacyUpdateModel) {
        // The cached detail takes the event's fid and desc first. The icon shows only for a
        // non-empty fid while isIntimacyEnabled() is false.
        intimacyDetail?.let {
            it.fid = event.fid
            it.desc = event.desc

            binding?.apply {
                if (!TextUtils.isEmpty(it.fid) && !isIntimacyEnabled()) {
                    ivIntimacy.isVisible = true

                    PictureLoader.loadImage(it.fid, ivIntimacy)
                } else {
                    ivIntimacy.isVisible = false
                }
            }
        }

        val fragment = IntimacyFragment(event)

        // Clearing the reference on close keeps back handling from removing an already removed
        // fragment.
        fragment.setClickClose {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            intimacyFragment = null
        }

        // replace keeps at most one intimacy fragment in the container.
        supportFragmentManager.beginTransaction().replace(ResourceIds.intimacyContainer, fragment).commit()

        intimacyFragment = fragment
    }

    override fun onStop() {
        super.onStop()

        resumed = false
        DensityUtils.runWhenReady(this) {
            stopAudioPlayback()
        }
    }

    /**
     * A full refresh happens only when at least one message was still marked as playing.
     */
    @Subscribe
    fun onStopPlayAudioEvent(stopPlayAudioEvent: StopPlayAudioEvent) {
        val msgList = chatAdapter.getDataList()

        var refresh = false

        for (msg in msgList) {
            if (msg.playing) {
                msg.playing = false
                refresh = true
            }
        }

        if (refresh) {
            chatAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onSystemMsgEvent(event: SystemNotification) {
        // Only chat-page notifications with non-empty text become local system messages.
        if (event.type != SystemNotifyMsgType.MsgTypeChatPage) return
        if (TextUtils.isEmpty(event.msg)) return

        val uiMessageBean = ChatSystemBean(event.msg, event.link, event.fid, 0, getUserUid().toString())

        showSystemMessage(uiMessageBean, ChatCode.RECV_SYSTEM.code, event.msg)
    }

    /**
     * Events can arrive before the peer is resolved or the adapter is created. isInitialized
     * avoids touching the lateinit adapter too early, and updates for other conversations are
     * dropped by matching the conversation id to the peer uid.
     */
    @Subscribe
    fun onUpdateMessageEvent(event: UpdateMessageEvent) {
        if (userInfo == null) return

        if (!this::chatAdapter.isInitialized) return

        if (event.gimMessage.getConvId() != getUserUid().toString()) return

        chatAdapter.updateMessage(event.gimMessage, false)
    }

    override fun openMorePanel() {
        runTimeoutTask()
    }

    /**
     * Returns true only when no call, video match or voice room is active and the chat config
     * enables voice messages. Each blocking state shows its own toast. The config's message is
     * shown only when tips is true. A missing config counts as disabled.
     */
    override fun showTips(tips: Boolean): Boolean {
        val isCalling = GalvavikBizMkv.isCalling

        if (isCalling) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.callingTips))
            return false
        }

        if (GalvavikApplication.application.hasRallaLiaContext()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.rallaLiaTips))
            return false
        }

        if (GalvavikApplication.application.isLantaRenActive()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.lantaRenTips))
            return false
        }

        if (GalvavikApplication.application.hasRallaLiaContext()) {
            ToastUtil.showToastRes(ResourceIds3.rallaLiaTips)
            return false
        }

        val isOpen = chatConf?.voiceMsg?.enable ?: false

        if (!isOpen && tips) {
            ToastUtil.showToast(chatConf?.voiceMsg?.msg)
        }

        return !isCalling && isOpen
    }

    /**
     * Only one history page loads at a time; while busy is set, further calls return at once. The
     * anchor time comes from the first adapter item and is 0 when the list is empty or that item
     * has no gimMessage. The first item must be a UIMessageBean or the cast throws.
     */
    fun loadHistoryData(isInit: Boolean, toTime: Long?, callback: Runnable?) {
        val chatContext = chatContext ?: return

        if (busy) {
            logMessage("isLoading, return")

            return
        }

        busy = true

        var atTime = 0L

        val dataList = chatAdapter.getDataList()

        if (dataList.isNotEmpty()) {
            val msg = chatAdapter.getDataList()[0] as UIMessageBean
            atTime = msg.gimMessage?.timestamp ?: 0
        }

        lifecycleScope.launch(Dispatchers.IO) {
            loadHistoryPage(toTime, atTime, this@SingleChatActivity, chatContext, callback, isInit)
        }
    }

    /**
     * Ignored outside voice mode and for any type other than 1, 2 or 3.
     */
    override fun onBigEmojiClick(emojiBean: LantaRenSeatBigEmotionModel, pointF: IntArray) {
        if (!isVoiceMode()) {
            return
        }

        val type = emojiBean.type

        if (type == 1) {
            sendEmoji(emojiBean.icon, pointF, emojiBean.gifUrl)

            return
        }

        if (type == 2) {
            val extraFids = emojiBean.extraFids

            // Pick a random fid from the extra list, or an empty one when there is none
            val fid = extraFids?.get(Random().nextInt(extraFids.size)) ?: ""

            lifecycleScope.launch(Dispatchers.IO) {
                handleEmojiClick(emojiBean, fid, this@SingleChatActivity)
            }

            return
        }

        if (type == 3) {
            // The value is in 0..998.
            val nextInt = Random().nextInt(999)

            val icon = emojiBean.icon

            lifecycleScope.launch(Dispatchers.IO) {
                handleEmojiClickWithRandom(emojiBean, icon, nextInt, this@SingleChatActivity)
            }

            return
        }
    }

    override fun getChatConf(): ChatConf? {
        return chatConf
    }

    override fun inflateBinding(inflater: LayoutInflater, savedInstanceState: Bundle?): GalvavikActivityChatBinding {
        return GalvavikActivityChatBinding.inflate(layoutInflater)
    }

    /**
     * Returns the GIF switch and toasts the config's message when it is off, which includes when
     * no config is loaded.
     */
    override fun isGroupChat(): Boolean {
        val chatSwitch = chatConf?.gifMsg?.enable ?: false

        if (!chatSwitch) {
            ToastUtil.showToast(chatConf?.gifMsg?.msg)
        }

        return chatSwitch
    }

    /**
     * The list stays INVISIBLE, keeping its layout space, until it is shown again.
     */
    override fun initViews(viewBinding: GalvavikActivityChatBinding , savedInstanceState: Bundle?) {
        viewBinding.apply {
            includeInput.apply {
                ivQuoteClose.setOnClickFunction { onQuoteCloseClick(it) }
            }

            idPullRefreshLayout.apply {
                recyclerView?.visibility = View.INVISIBLE
            }

            flGift.setOnClickFunction { onGiftPanelClick(it) }
        }

        // Without a stored user the activity finishes before parseIntent and the later setup, so
        // those steps can rely on selfInfo being set.
        selfInfo = GalvavikConfigSp.userInfo ?: run {
            finish()
            return
        }

        // The keyboard layout is enabled only while isGiftRingRed is false.
        if (!DeviceMkv.isGiftRingRed) {
            viewBinding.idRootLayout.isKeyboardLayoutEnabled = true
        }

        parseIntent()
        initLayoutMetrics()
        sendCustomDefaultMessage()
    }

    fun getChatConf2(): ChatConf? {
        return chatConf
    }

    /**
     * Each open layer consumes one back press, in this order: keyboard layout, couple-love
     * container, gift panel, intimacy fragment, then the default handling. binding!! throws if the
     * view binding is gone.
     */
    override fun handleBackPressed() {
        val idRootLayout = binding!!.idRootLayout

        // The keyboard layout consumed the back press
        if (CheckUtils.isNotNull(idRootLayout) && idRootLayout.resetToNormal()) {
            return
        }

        if (binding?.coupleLoveContainer?.isVisible == true) {
            hideCoupleLoveContainer()

            binding?.coupleLoveContainer?.isVisible = false

            return
        }

        if (binding?.flGift?.isVisible == true) {
            hideGiftPanel2()

            return
        }

        val fragment = intimacyFragment

        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()

            intimacyFragment = null

            return
        }

        super.handleBackPressed()
    }

    private var chatConf: ChatConf? = null

    private var chatType = 0

    private var busy = false

    private val blockedIds: List<Int>

    private var intimacyDetail: IntimacyDetailInfoModel? = null

    private var intimacyFragment: IntimacyFragment? = null

    private lateinit var chatAdapter: SingleChatAdapter

    private var resumed = false

    private var userInfo: BaseUserInfo? = null

    private lateinit var selfInfo: UserInfo

    private val gson = Gson()

    private var atomicFlag = AtomicBoolean(false)

    private var textList: List<String> = emptyList()

    private val resultLauncher: ActivityResultLauncher<Intent>
}
