package com.galvavik.android.room.ui.component

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikFragmentRoomCompBottomHostBinding
import com.galvavik.android.main.chat.ChatListActivity
import com.galvavik.android.main.chat.db.ReadAllEvent
import com.galvavik.android.main.social.event.RefreshTaskCenterStatusEvent
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.widget.ui.view.TipsCountView
import app.gift.event.GiftNewRedEvent
import app.gift.event.GiftRingEvent
import app.chat.model.MessageUserPair
import app.ui.ClickHelper
import app.settings.AppCommonSp
import app.settings.DeviceMkv
import room.PkRedHideEvent
import evvinor.ToolsClickEvent
import libx.android.common.CommonLog
import com.galvavik.android.GalvavikApplication

class FragmentBottomHostComp : FragmentBottomBaseComp<GalvavikFragmentRoomCompBottomHostBinding>() {
    companion object {
        private fun openChatList(fragmentBottomHostComp: FragmentBottomHostComp, view: View, i: Int) {
            fragmentBottomHostComp.showMsgButton()
            val it = fragmentBottomHostComp.context
            if (it != null) {
                ChatListActivity.start(it, fragmentBottomHostComp.lantaRenContext?.getRoomNotice())
            }
            AppEventReporter.reportChatroomImEntranceClick()
        }
    }

    private lateinit var btVoice: ImageView
    private lateinit var btMic: ImageView
    private lateinit var btEmoji: ImageView
    private var clGift: View? = null
    private lateinit var btTools: ImageView
    
    private fun bindViews(viewBinding: GalvavikFragmentRoomCompBottomHostBinding) {
        btVoice = viewBinding.btVoice
        btMic = viewBinding.btMic
        btEmoji = viewBinding.btEmoji
        clGift = viewBinding.clGift
        btTools = viewBinding.btTools
        ImageHelper.setImageResource(viewBinding.btChat, AppResourceIds.chatButtonIcon)
        ImageHelper.setImageResource(viewBinding.btVoice, AppResourceIds.voiceButtonIcon)
    }
    
    private fun updatePointBag(list: List<NewPropNotifyBean>) {
        var i = 0
        val games = AppCommonSp.roomGames
        if (games != null) {
            for (gameConfig in games) {
                if (!gameConfig.isBag && gameConfig.redDot && !DeviceMkv.isGameMarked(gameConfig.id)) {
                    i++
                }
            }
        }
        if (AppCommonSp.isDailyTaskRedPoint || AppCommonSp.isAnchorTaskRedPoint) {
            binding?.pointBagView?.setVisibility(View.VISIBLE)
        } else {
            if (list.isEmpty() && i == 0) {
                binding?.pointBagView?.setVisibility(View.GONE)
            } else {
                binding?.pointBagView?.setVisibility(View.VISIBLE)
            }
        }
    }
    
    private fun setupClicks(viewBinding: GalvavikFragmentRoomCompBottomHostBinding) {
        ClickHelper.setClickListener(this, viewBinding.btChat, viewBinding.btVoice, viewBinding.btEmoji, viewBinding.btGift)
        setOnClickFunction(viewBinding.btMic) {
            toggleMute()
        }
        setOnClickFunction(viewBinding.btTools) {
            EventBusProxy.post(ToolsClickEvent())
        }
        ClickHelper.setClickListener({ view, i -> openChatList(this, view, i) }, viewBinding.btMsg, viewBinding.ivLatestChatAvatar)
    }

    override fun getCompType(): RoomCompType = RoomCompType.COMP_BOTTOM

    override val seatIcon: ImageView
        get() = btEmoji

    override val giftView: View?
        get() = clGift

    override val micButtonOrNull: ImageView
        get() = btMic

    override val statusIcon: ImageView
        get() = btTools

    override val speakerIcon: ImageView
        get() = btVoice

    override val tipsCountView: TipsCountView?
        get() = binding?.tvChatUnread

    override val micPanel: View?
        get() = binding?.idRed

    override val optionPanel: View?
        get() = binding?.idRingRed

    override val bottomPanel: View?
        get() = binding?.roomPkRed

    override val newRedView: View?
        get() = binding?.idNewRed

    override fun createBinding(layoutInflater: LayoutInflater, baseLantaRenActivity: BaseLantaRenActivity): GalvavikFragmentRoomCompBottomHostBinding {
        return GalvavikFragmentRoomCompBottomHostBinding.inflate(layoutInflater)
    }

    override val msgButton: View?
        get() = binding?.btMsg
    
    @org.greenrobot.eventbus.Subscribe
    fun onDBEvent(readAllEvent: ReadAllEvent) {
        try {
            val unreadCount = lantaRenContext?.getSeatCountLiveData()?.value ?: 0
            showTipsCount(unreadCount + readAllEvent.count)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    
    @org.greenrobot.eventbus.Subscribe
    fun onNewGiftRed(newGiftRedEvent: GiftNewRedEvent) {
        newRedView?.setVisibility(if (newGiftRedEvent.newGift) View.VISIBLE else View.GONE)
    }
    
    @org.greenrobot.eventbus.Subscribe
    fun onPkRedHide(pkRedHideEvent: PkRedHideEvent) {
        bottomPanel?.setVisibility(View.GONE)
    }
    
    @org.greenrobot.eventbus.Subscribe
    fun onReceiveC2CMsgEvent(messageUserPair: MessageUserPair) {
        messageUserPair.user?.user?.let { user ->
            if (GalvavikApplication.getApplication().getTopActivity() !is ChatListActivity) {
                msgButton?.setVisibility(View.INVISIBLE)
                binding?.ivLatestChatAvatar?.setVisibility(View.VISIBLE)
                PictureLoader.loadPicture(user.avatar, binding?.ivLatestChatAvatar)
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        updatePointBag(GalvavikBizMkv.propRedTips)
    }
    
    @org.greenrobot.eventbus.Subscribe
    fun onRingHideEvent(giftRingEvent: GiftRingEvent) {
        if (!giftRingEvent.show) {
            hideOptionPanel()
        }
    }
    
    @org.greenrobot.eventbus.Subscribe
    fun refreshTaskCenterStatusEvent(refreshTaskCenterStatusEvent: RefreshTaskCenterStatusEvent) {
        binding?.pointBagView?.setVisibility(if (AppCommonSp.isDailyTaskRedPoint || AppCommonSp.isAnchorTaskRedPoint) View.VISIBLE else View.GONE)
        val games = AppCommonSp.roomGames
        if (games != null) {
            for (gameConfig in games) {
                if (gameConfig.isDailyTask) {
                    gameConfig.redDot = true
                }
            }
        }
    }
    
    override fun onBindView(viewBinding: GalvavikFragmentRoomCompBottomHostBinding) {
        AppLog.infoWithTag("VoiceActivityOpt", "FragmentBottomHostComp-renderUI: $lantaRenContext")
        bindViews(viewBinding)
        super.onBindView(viewBinding)
        adjustButtonWidths()
        onSeatInfoChanged(lantaRenContext?.getRoomConfig())
        setupClicks(viewBinding)
    }
    
    // Spread the seven bottom buttons evenly across the screen width
    private fun adjustButtonWidths() {
        val min = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(104.0f)) / 7
        (binding?.btChat?.layoutParams as ConstraintLayout.LayoutParams).width = min
        (binding?.btVoice?.layoutParams as ConstraintLayout.LayoutParams).width = min
        (binding?.btMic?.layoutParams as ConstraintLayout.LayoutParams).width = min
        (binding?.btEmoji?.layoutParams as ConstraintLayout.LayoutParams).width = min
        (binding?.clGift?.layoutParams as ConstraintLayout.LayoutParams).width = min
        (binding?.btTools?.layoutParams as ConstraintLayout.LayoutParams).width = min
        (binding?.btMsg?.layoutParams as ConstraintLayout.LayoutParams).width = min
        binding?.btMsg?.requestLayout()
    }
    
    private fun showMsgButton() {
        binding?.ivLatestChatAvatar?.setVisibility(View.GONE)
        msgButton?.setVisibility(View.VISIBLE)
    }
}
