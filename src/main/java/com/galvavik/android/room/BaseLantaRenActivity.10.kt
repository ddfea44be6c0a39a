package com.galvavik.android.room

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.releasePag
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.main.gift.effect.ChannelAnim
import com.galvavik.android.main.gift.effect.ChannelAnimPriority
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.effect.SoundEffectPlayer
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.social.SmallWindowManager
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.event.EnterRoomSuccessEvent
import com.galvavik.android.room.pridelix.fragment.PrideLixDialog
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.widget.CoinAnimUtils
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.statusbar.SystemBarCompat
import org.libpag.PAGFile
import app.settings.AppCommonSp

abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {
    
    companion object {
        
        val TAG: String = BaseLantaRenActivity::class.java.simpleName
    }
    
    private var coupleSuccessAnimator: Animator? = null
    private var animatorSet: AnimatorSet? = null
    private var downY = 0f
    private var centerRight = 0f
    private var isRoomReady = false
    private var job: Job? = null
    private var pendingCompCount = 0
    private var selectedGift: GiftBean? = null
    private var isGiftPanelShown = false
    /**
     * Read once when the activity is created. If it is null, onViewBindingCreated skips room
     * setup.
     */
    private var lantaRenContext: LantaRenContext? =
        GalvavikApplication.getInstance().getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)
    private val roomComponents: MutableMap<RoomCompType, RoomPageProvider> = LinkedHashMap()
    private var autoScroll = true
    
    protected fun showCoupleSuccessAnimation(coupleShowLoveModel: CoupleShowLoveModel) {
        val viewBinding = viewBinding ?: return
        viewBinding.apply {
            
            // Reset to the hidden start state, so a repeated call animates from the same point.
            coupleSuccessAnimationView.alpha = 0F
            coupleRedBGView.alpha = 0F
            coupleRingView.scaleX = 0F
            coupleRingView.scaleY = 0F
            
            // In Arabic layouts the -200dp off-screen start moves from the left head to the right
            // head.
            if (AppCommonSp.isArabicLanguage()) {
                leftHeadView.setX(downY)
                rightHeadView.setX(-(ResourceUtils.dpToPx(200F).toFloat()))
            } else {
                leftHeadView.setX(-(ResourceUtils.dpToPx(200F).toFloat()))
                rightHeadView.setX(downY)
            }
            leftHeadView.loadAvatar(coupleShowLoveModel.sender?.user?.avatar)
            rightHeadView.loadAvatar(coupleShowLoveModel.receiver?.user?.avatar)
            PictureLoader.loadImage(coupleShowLoveModel.ring?.img, coupleRingView)
            
            // The PAG files are loaded on IO and applied on Main, because the views can only be
            // touched on the UI thread. lifecycleScope cancels this when the activity is
            // destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                val entranceAnimPag = PAGFile.Load(assets, getRoomIdOf(this@BaseLantaRenActivity))
                val bgAnimPag = PAGFile.Load(assets, "galvavik_cp_success.pag")
                withContext(Dispatchers.Main) {
                    coupleLottieAnimationContentView.setComposition(entranceAnimPag)
                    coupleLottieAnimationContentView.play()
                    coupleLottieAnimationBgView.setComposition(bgAnimPag)
                    coupleLottieAnimationBgView.play()
                }
            }
            // The 200 ms content fade is started here. The 250 ms background fade is only handed
            // to EnterAnimationListener.
            coupleSuccessAnimator = ObjectAnimator.ofFloat(coupleSuccessAnimationView, "alpha", 0F, 1F).apply {
                duration = 200
            }
            val coupleBgAnimator = ObjectAnimator.ofFloat(coupleRedBGView, "alpha", 0F, 1F).setDuration(250)
            
            coupleSuccessAnimator?.addListener(EnterAnimationListener(coupleBgAnimator, this@BaseLantaRenActivity, viewBinding))
            coupleSuccessAnimator?.start()
        }
    }
    
    /**
     * EnterRoomSuccessEvent is posted for every finished component, not once per room.
     */
    fun onCompRenderFinish(type: RoomCompType) {
        AppLog.infoWithTag(TAG, "onCompRenderFinish: $type")
        val dataBinding = viewBinding ?: return
        
        EnterRoomSuccessEvent().post()
        if (type == RoomCompType.COMP_SEAT) {
            // The 32 ms delay is about two frames at 60 fps (16.7 ms each) after the seat
            // component finishes.
            dataBinding.root.postDelayed({
                initRoomView(this, dataBinding)
            }, 32)
        } else if (type == RoomCompType.COMP_MSG) {
            updateEffectChannelViewBottomMargin()
        }
    }
    
    protected fun releaseSocialState() {
        SmallWindowManager.showVoiceMiniView()
    }
    
    override fun inflateViewBinding(
        inflater: LayoutInflater, savedInstanceState: Bundle?
    ): GalvavikActivityLantaRenBinding = GalvavikActivityLantaRenBinding.inflate(inflater)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.infoWithTag(TAG, "onCreate")
        AppLog.infoWithTag("VoiceActivityOpt", "onCreate")
        super.onCreate(savedInstanceState)
        
        initComponents()
    }
    
    /**
     * Releases animators, PAG views, the effect view, every room component and this screen's hooks
     * on the voice room context, which the application holds and which can outlive this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        /*清理缓存池*/
        CoinAnimUtils.clearImagePool()
        RoomManager.unregisterCallback(resultCallback)
        coupleSuccessAnimator?.cancel()
        animatorSet?.cancel()
        val dataBinding = viewBinding
        dataBinding?.coupleLottieAnimationContentView?.releasePag()
        dataBinding?.coupleLottieAnimationBgView?.releasePag()
        dataBinding?.ivCoinPotFull?.j()
        dataBinding?.pagLuckyGift?.releasePag()
        lantaRenContext?.getJoinEffectUsers()?.clear()
        dataBinding?.enterRoomEffectView?.reset()
        
        // Components are destroyed in the order they were added, since roomComponents is a
        // LinkedHashMap.
        for ((key, value) in roomComponents) {
            value.destroy()
        }
        
        job?.cancel()
        
        // 移除上下文的监听
        lantaRenContext?.removeHandler(contextListener)
        dataBinding?.effectAnimView?.stop(true)
        SoundEffectPlayer.release()
        
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLog.infoWithTag(TAG, "onNewIntent")
    }
    
    /**
     * Undoes the registration made in onResume. The receiver is registered only while resumed, so
     * each pause must match exactly one resume.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(dateReceiver)
    }
    
    override fun onRestart() {
        super.onRestart()
        AppLog.infoWithTag(TAG, "onRestart")
        // The application can drop the voice room context while this screen is stopped. Coming
        // back then only shows the closed-room notice.
        if (GalvavikApplication.getInstance().getModuleContext<Any>(ContextType.ROOM_VOICE) == null) {
            // 回到语聊房时，语聊房数据被清空，提示用户
            val tips = ResourceUtils.resourceString(R.string.room_closed_tips)
            showConfirmDialog(tips)
        }
    }
    
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppLog.infoWithTag(TAG, "onRestoreInstanceState")
    }
    
    override fun onResume() {
        super.onResume()
        AppLog.infoWithTag(TAG, "onResume")
        AppLog.infoWithTag("VoiceActivityOpt", "onResume")
        // 移除小窗
        SmallWindowManager.removeVoiceMiniView()
        // Refreshed before the receiver is registered, because date or time changes made while
        // paused were never received.
        updateCurrentDate()
        // 监听系统时间的变化
        val dateFilter = IntentFilter()
        dateFilter.addAction(Intent.ACTION_DATE_CHANGED)
        dateFilter.addAction(Intent.ACTION_TIME_CHANGED)
        dateFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        registerReceiver(dateReceiver, dateFilter)
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLog.infoWithTag(TAG, "onSaveInstanceState")
    }
    
    protected fun hideRedPacketViews() {
        viewBinding?.redPacketRainCountDownViewContainer?.visibility = View.GONE
        viewBinding?.redPacketViewContainer?.visibility = View.GONE
    }
    
    protected fun showPrideLixDialog(source: Int) {
        // A null room notice is passed as an empty string.
        val dialog = PrideLixDialog(source, lantaRenContext?.getRoomNotice().orEmpty(), lantaRenContext)
        dialog.show(supportFragmentManager, classTag)
    }
    
    override fun onViewBindingCreated(viewBinding: GalvavikActivityLantaRenBinding, savedInstanceState: Bundle?) {
        AppLog.infoWithTag("VoiceActivityOpt", "onViewBindingCreated")
        AppLog.infoWithTag(TAG, "onViewBindingCreated, lantaRenContext:" + this.lantaRenContext)
        window?.setBackgroundDrawableResource(R.drawable.room_window_bg)
        
        if (lantaRenContext != null) {
            refreshRoomInfo()
            initView(viewBinding)
        } else if (autoScroll) {
            scheduleAutoHide(true)
        }
        // Posted so reloadRoomState runs after the current main-thread message, whether or not a
        // room context exists.
        viewBinding.root.post { reloadRoomState(this) }
    }
    
    /**
     * Every started activity shows the voice mini view, and onResume removes it again.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        AppLog.infoWithTag("BaseLantaRenActivity", "startActivity:${intent?.component?.className}")
        releaseSocialState()
    }
    
    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createSystemBarConfig(R.color.room_status_bar, SystemBarCompat.FitsMode.MARGIN)
    }
    
    /**
     * 异步加载【房间】的组件
     * @param layoutResId 布局资源Id
     * @param fragment 要添加的组件
     * @param delayTime 延迟加载的时间
     */
    protected suspend fun enqueueUIComp(
        @IdRes layoutResId: Int, fragment: RoomPageProvider, delayTime: Long
    ) {
        
        // If the calling scope is cancelled during the delay, the component is never added.
        if (delayTime > 0) {
            delay(delayTime)
        }
        addUIComponent(layoutResId, fragment)
        
    }
    
    /**
     * Gifts the current user receives get high priority. Effects whose b matches the current user
     * play in the separate "mine" channel, which also shows lucky coins.
     */
    fun showGiftEffect(giftBean: GiftBean, count: Int, b: Long, senderName: String, sendAvatar: String, recName: String, isMeReceive: Boolean) {
        val highPriority = if (isMeReceive) ChannelAnimPriority.PRIORITY_HIGH else ChannelAnimPriority.PRIORITY_NORMAL
        val channel = ChannelAnim(b, senderName, sendAvatar, recName, EffectPlayBean(giftBean.effect, giftBean.img, count), giftBean.price, highPriority)
        channel.luckyTimes = giftBean.luckyTimes
        channel.luckyCoins = giftBean.luckyCoins
        channel.onClick = Runnable {
            val context = getRoomContext()
            context?.joinRoom(b, context, 1062)
        }
        if (GalvavikConfigSp.isCurrentUser(b)) {
            viewBinding?.effectChannelViewMine?.playAnim(this, channel) { showLuckyCoins(this@BaseLantaRenActivity, it) }
        } else {
            viewBinding?.effectChannelView?.playAnim(this, channel)
        }
    }
}
