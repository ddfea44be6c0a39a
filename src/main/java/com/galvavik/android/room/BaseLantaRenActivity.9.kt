package com.galvavik.android.room

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import anim.SimpleAnimationListener
import app.event.callback.TriValueCallback
import app.pridelix.PrideLixOpenState
import app.settings.DeviceMkv
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AttrIds
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringResourceIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.couple.dialog.CoupleReceiveCheckDialog
import com.galvavik.android.couple.fragment.ShowLoveHalfScreenFragment
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.VoiceCoupleReceiveModel
import com.galvavik.android.couple.type.ShowLoveDisplaySceneType
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import com.galvavik.android.main.gift.effect.EffectAnimPriority
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.effect.GiftUser
import com.galvavik.android.main.gift.effect.SVGAType
import com.galvavik.android.main.gift.effect.SoundEffectPlayer
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.inputpanel.model.InputPanelOption
import com.galvavik.android.room.inputpanel.widget.LantaRenInputPanel
import com.galvavik.android.room.ui.adapter.GiftUserAdapter
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.context.GiftContextImpl
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import callback.ResultCallback2

abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {
    companion object {
        val TAG: String = BaseLantaRenActivity::class.java.simpleName
    }

    private var pageMode = 0
    private var inputPanel: LantaRenInputPanel? = null
    private var animating = false
    /**
     * Insertion order is kept, so components iterate in the order they were registered.
     */
    private val roomComponents: MutableMap<RoomCompType, RoomPageProvider> = LinkedHashMap<RoomCompType, RoomPageProvider>()
    private var job: Job? = null
    private var timerJob: Job? = null
    private var selectedGift: GiftBean? = null
    private var lastAllMicSelected = false
    private var lastAllUserSelected = false
    private var allMicSelected = false
    private var allUserSelected = false
    private lateinit var giftHeaderView: GalvavikLayoutRoomVoiceGiftHeaderBinding
    private var giftUserAdapter: GiftUserAdapter? = null
    private var backgroundLoaded = false
    private var lastUpdateTime: Long = 0
    private var lantaRenContext: LantaRenContext? = GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
    private var bottomOffset = (ResourceUtils.getScreenHeight() - DensityUtils.dp2px(482f))
    private lateinit var resultCallback: ResultCallback2<Boolean, String>

    protected fun setPageMode(mode: Int) {
        this.pageMode = mode
    }

    protected fun initData() {
        AppLog.infoWithTag(TAG, "initData")
        RoomManager.updateResultCallback(resultCallback)
        // Looked up again so the field holds the module context current at this point, not the one
        // from construction.
        lantaRenContext = GalvavikApplication.getInstance()
            .getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
        initComp()
        initGiftHeaderView()
        subscribeUI()
        lantaRenContext?.removeHandler(contextListener)
        binding?.flGift?.setOnClickFunction {
            onViewClick(it)
        }

        requestPhoneStatePermission()
        eventListener.getPanelGifts(1006, 0L)
    }

    protected fun addUIComponent(layoutResId: Int, fragment: RoomPageProvider?) {
        AppLog.infoWithTag(TAG, "addUIComp: $fragment")
        // A null provider adds nothing. Otherwise it replaces whatever is in the container, tagged
        // with its class name.
        if (fragment == null) return
        supportFragmentManager.beginTransaction()
            .replace(layoutResId, fragment as Fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    private val eventListener: GiftContext = GiftContextImpl()

    protected fun showInputPanel(inputPanelOption: InputPanelOption) {
        if (inputPanel == null) {
            inputPanel = LantaRenInputPanel()
        }
        // The panel is created once and reused; the room notice is passed again on every show so
        // it reflects the current value.
        inputPanel!!.withRoomNotice(lantaRenContext?.getRoomNotice())
            .showPanel(this@BaseLantaRenActivity, inputPanelOption)
    }

    open fun refreshRoomInfo() {
        //load background
        if (!backgroundLoaded) {
            // The background is marked loaded only when an id exists and a binding is present;
            // until then each refresh shows the default image.
            val backId = lantaRenContext?.getRoomRoleInfo()?.backgroundFid?.fid
            binding?.takeIf {
                backId?.isNotEmpty() == true
            }?.apply {
                backgroundLoaded = true
                PictureLoader.loadImage(
                    backId!!,
                    ivRoomBg,
                    ImageSourceType.LARGE_IMAGE,
                    false,
                    false
                )
            } ?: run {
                binding?.ivRoomBg?.setActualImageResource(AppResourceIds.defaultRoomBackground)
            }
        }
        observeCoinPot()
        loadRoomOperateList()
        roomViewModel.markCanClickOperate(lantaRenContext)
        postDelayed({
            invokeRefresh(this)
        }, 500)
        fetchRoomInfo()

        SoundEffectPlayer.load2(this, StringResourceIds.roomEffectSound)
    }

    protected fun hideGiftPanel() {
        giftUserAdapter?.resetSelection()
        lastAllMicSelected = false
        lastAllUserSelected = false
        allMicSelected = false
        allUserSelected = false
        giftHeaderView.tvAllUser.setBackgroundResource(AppResourceIds.giftTabNormalBg)
        giftHeaderView.tvAllUser.setTextColor(ResourceUtils.getColor(ColorIds.giftTabNormalText))
        giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.giftTabNormalBg)
        giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(ColorIds.giftTabNormalText))
        // A non-clickable panel is already hiding
        if (binding?.flGift?.isClickable == false) return
        // Clearing clickable marks the exit as in progress, so a second call cannot start the
        // animation again.
        binding?.flGift?.isClickable = false
        val animation = AnimationUtils.loadAnimation(this, AttrIds.panelExitAnim)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            // The fragment is hidden only after the slide-out ends and only if it is still
            // attached.
            override fun onAnimationEnd(animation: Animation?) {
                binding?.flGift?.visibility = View.GONE
                if (giftPanel != null && giftPanel!!.isAdded) {
                    supportFragmentManager.beginTransaction()
                        .hide(giftPanel!!)
                        .commitAllowingStateLoss()
                }
            }
        })
        binding?.flGift?.startAnimation(animation)
    }

    fun updateEffectChannelViewBottomMargin() {
        AppLog.infoWithTag(BaseLantaRenActivity.Companion.TAG, "updateEffectChannelViewBottomMargin")
        binding?.let {
            // Offset is the root height minus the message panel top minus 60dp. With a 2000px
            // root, top at 1400px and 3x density, it is 2000 - 1400 - 180 = 420px.
            bottomOffset = it.root.measuredHeight - it.idPartyMsgPanel.top - DensityUtils.dp2px(60f)
            (it.effectChannelView.layoutParams as ConstraintLayout.LayoutParams).let { lp ->
                if (lp.bottomMargin != bottomOffset.toInt()) {
                    lp.setMargins(0, 0, 0, bottomOffset.toInt())
                }
            }
        }
    }

    fun clearRoomState(){
        lantaRenContext?.clearRoomData()
    }

    override fun finish() {
        openChatList()
        RoomManager.updateResultCallback(resultCallback)
        super.finish()
    }

    fun updateBalance(visible: Boolean, amount: Long) {
        // With the gift shield enabled the balance views are never touched.
        if (DeviceMkv.isEffectShieldGiftEnabled()) {
            return
        }
        binding?.llBalance?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        // A zero amount leaves the last shown balance text as it is; visibility is still applied.
        if (amount != 0L) {
            val value = ErrorCodeChecker.formatBalance(amount)
            binding?.tvBalance?.text = value
        }
    }

    protected fun showCoupleLovePanel(
        source: Int,
        coupleShowLoveModel: CoupleShowLoveModel?,
        isFromEnter: Int,
        tabType: Int,
        endCall: TriValueCallback<Boolean, String, String>?){
        binding?.coupleLoveContainer?.visibility = View.VISIBLE
        binding?.coupleLoveContainer?.isClickable = true
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                AttrIds.panelEnterAnim,
                AttrIds.panelExitAnim
            )
            .replace(
                ResourceIds.coupleLoveContainer,
                ShowLoveHalfScreenFragment(
                    source,
                    ShowLoveDisplaySceneType.VOICE_ROOM_PAGE.code,
                    coupleShowLoveModel,
                    endCall = endCall,
                    lantaRenContext = lantaRenContext,
                    tabType = tabType,
                    isFromEnter = isFromEnter
                )
            )
            .addToBackStack("VoiceCoupleLovePanel")
            .commit()
    }

    //prideLix start
    protected fun showPrideLixEffect(
        fid: String,
        showPrideLixCountDownEvent: PrideLixOpenState
    ){
        // An empty fid plays nothing, and onLevelChanged is then not invoked.
        if (TextUtils.isEmpty(fid))return
        val effectPlayBean = EffectPlayBean(fid, playTimes = 1)
        // Highest priority, so this effect ranks above any other queued effect.
        effectPlayBean.priority = EffectAnimPriority.PRIORITY_MAX
        val userInfo = showPrideLixCountDownEvent.roomPrideLixOpen.userInfo
        val userId = GalvavikConfigSp.getUid()
        // The sender uses the local uid with the name and avatar from the event, falling back to
        // empty strings.
        effectPlayBean.sender =
            GiftUser(userId, userInfo?.name ?:"", userInfo?.fid?:"")
        effectPlayBean.subtitle = ResourceUtils.getString(ResourceIds3.luckyTimeSubtitle)
        effectPlayBean.type = SVGAType.SVGA_LUCKYTIME
        binding?.effectAnimView?.play(effectPlayBean){
            onLevelChanged(showPrideLixCountDownEvent)
        }
    }
    //prideLix end

    //couple check start
    protected fun showCoupleReceiveDialog(
        source: Int,
        voiceCoupleReceiveModel: VoiceCoupleReceiveModel
    ){
        AppLog.infoWithTag(BaseLantaRenActivity.Companion.TAG, "showCoupleReceiveCheckDialog: source=$source")
        voiceCoupleReceiveModel.receiver?.user?.let { user ->
            if (GalvavikConfigSp.getUid() == user.uid) {
                CoupleReceiveCheckDialog.newInstance(
                    this,
                    lantaRenContext,
                    lantaRenContext?.getRoomNotice() ?: "",
                    lantaRenContext?.getRoomBackground() ?: "",
                    source,
                    voiceCoupleReceiveModel,
                    "pageTag${++lastUpdateTime}"
                ).show(supportFragmentManager, "pageTag${lastUpdateTime}")
            }
        }
    }
    //couple check end
}
