package com.galvavik.android.room

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkRouter
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.DurationFormatter
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.AttrIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ViewIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.couple.model.VoiceCoupleReceiveModel
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.gift.GiftPanelFragment
import com.galvavik.android.main.gift.effect.EffectAnimPriority
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.effect.GiftUser
import com.galvavik.android.main.gift.effect.SVGAType
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.social.SmallWindowManager
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.level.dialog.RoomLevelCenterDialog
import com.galvavik.android.room.rocket.dialog.RocketDialog
import com.galvavik.android.room.rocket.models.RocketStatusModel
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.context.GiftContextImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.DeviceMkv
import unnamed.GiftMessage
import unnamed.Source
import unnamed.UserInfo3
import unnamed.UserInfo4

abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {

    companion object {
        val TAG: String = BaseLantaRenActivity::class.java.simpleName
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    /**
     * Taken from the application when the activity is constructed and may be null, so every use is
     * null-safe.
     */
    private var lantaRenContext: LantaRenContext? =
        GalvavikApplication.getApplication().getRoomContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private val roomComponents: MutableMap<RoomCompType, RoomPageProvider> = mutableMapOf()

    private var pageMode: Int = 0

    private var giftPanel: GiftPanelFragment? = null

    private var autoScroll: Boolean = true

    /**
     * With a 2000 px screen and 3x density, 482 dp is 1446 px, giving 554.
     */
    private var bottomOffset2: Float = ResourceUtils.getScreenHeight() - DensityUtils.dp2px(482f)

    private var job: Job? = null

    private var refreshJob: Job? = null

    private val eventListener: GiftContext = GiftContextImpl()

    private var lastLevel = 0L
    private var lastUpdateTime = 0L

    private var giftCount: Int = 0

    private var isReady: Boolean = false

    private var isBusy: Boolean = false

    private var selectedGift: GiftBean? = null

    private var allMicSelected: Boolean = false

    private var lastAllMicSelected: Boolean = false

    private lateinit var giftHeaderView: GalvavikLayoutRoomVoiceGiftHeaderBinding

    private val contextListener: RoomContextListener

    private val pendingTask: Runnable

    private val followUpTask: Runnable

    fun exitRoom() {
        // Clears local state and drops the listener before the room context call, so no further
        // room callbacks reach this activity.
        clearRoomState()
        lantaRenContext?.removeListener(contextListener)
        lantaRenContext?.let{
            it.callExitRoom()
        }
        finish()
    }

    fun quitRoom() {
        clearRoomState()
        lantaRenContext?.removeListener(contextListener)
        // Unlike exitRoom, this leaves the room and closes the small window as well.
        lantaRenContext?.leaveRoom()
        lantaRenContext?.let{
            SmallWindowManager.close()
        }
        finish()
    }

    private var currentTab = 0

    private val giftPanelTag: String

    fun playGiftAnim(
        gift: GiftMessage,
        giftBean: GiftBean,
        count: Int,
        sender: UserInfo3?,
        receiver: UserInfo4?,
        extra: Boolean
    ) {
        // With the effect shield on, all gift effects are skipped except ring and rocket gifts,
        // which always play.
        if (DeviceMkv.isEffectShieldGift() && !giftBean.isRing && !giftBean.isRocket) {
            AppLog.d(TAG, "GalvavikBizMkv.isEffectShieldGift() = ${DeviceMkv.isEffectShieldGift()}")
            return
        }
        // A gift with no effect resource plays nothing, so the ring dialog, letter-id save and
        // rocket link below also never happen for it.
        if (!TextUtils.isEmpty(giftBean.getEffect())) {
            // Stays null unless this is a ring gift or a rocket gift with extra set; addEffect
            // then gets no follow-up action.
            var runnable: Runnable? = null
            val effectPlayBean = EffectPlayBean(giftBean.getEffect(), giftBean.img, count)
            sender?.getUser()?.let {
                effectPlayBean.setSender(GiftUser(it.getUid(), it.getName(), it.getAvatar()))
            }
            receiver?.let {
                effectPlayBean.setReceiver(GiftUser(it.getUid(), it.getNickname(), it.getAvatar()))
            }
            // The first matching branch wins, so a rocket outranks a ring or lucky gift even when
            // sender or receiver is highlighted.
            val priority = when {
                giftBean.isRocket -> EffectAnimPriority.PRIORITY_MAX
                (giftBean.isRing || giftBean.isLucky) -> EffectAnimPriority.PRIORITY_HIGH_L3
                GalvavikConfigSp.isHighlightUser(sender?.getUser()?.getUid()) -> EffectAnimPriority.PRIORITY_HIGH_L2
                (GalvavikConfigSp.isHighlightUser(receiver?.getUid())) || (gift.getAllMic()) -> EffectAnimPriority.PRIORITY_HIGH
                else -> EffectAnimPriority.PRIORITY_NORMAL
            }
            effectPlayBean.setPriority(priority)
            // 戒指礼物
            if (gift.getGift().getType() == 4) {
                val model = VoiceCoupleReceiveModel()
                model.action = gift.getCoupleInfo().getAction()
                model.cpID = gift.getCoupleInfo().getCpId()
                model.letterId = gift.getCoupleInfo().getLetterId()
                model.content = gift.getCoupleInfo().getContent()
                model.desc = gift.getCoupleInfo().getDesc()
                model.ringIcon = gift.getCoupleInfo().getRingIcon()
                gift.getSender().getUser().let {
                    model.sender =
                        CoupleUser(
                            BaseUserInfo(
                                it.getUid(),
                                it.getName(),
                                avatar = it.getAvatar()
                            )
                        )
                }
                receiver?.let {
                    model.receiver =
                        CoupleUser(
                            BaseUserInfo(
                                it.getUid(),
                                it.getNickname(),
                                avatar = it.getAvatar()
                            )
                        )
                }
                effectPlayBean.setTitle(gift.getCoupleInfo().getContent())
                effectPlayBean.setSubtitle(gift.getCoupleInfo().getRingIcon())
                effectPlayBean.setName(gift.getCoupleInfo().getName())
                effectPlayBean.setText(gift.getCoupleInfo().getText())
                effectPlayBean.setType(SVGAType.SVGA_RING)
                runnable = Runnable {
                    showCoupleReceiveDialog(1006, model)
                    DensityUtils.consume(Unit)
                }
                // A missing receiver is checked as uid 0L, so only a highlighted sender can
                // trigger this.
                if (GalvavikConfigSp.isHighlightUser(gift.getSender().getUser().getUid()) || GalvavikConfigSp.isHighlightUser(
                        receiver?.getUid() ?: 0L
                    )
                ) {
                    eventListener.notifyEvent(1006, 0L)
                }
                // Saved for every ring gift that has an effect, whether or not either user is
                // highlighted.
                GalvavikBizMkv.saveCoupleLetterId(gift.getCoupleInfo().getLetterId())
            }
            // Replaces any ring runnable set above, so a gift that is both ring and rocket opens
            // the rocket page instead of the couple dialog.
            if (giftBean.isRocket && extra) {
                runnable = Runnable {
                    LinkRouter.open(this@BaseLantaRenActivity, "somatchweb://galvavik/party/rocket")
                }
            }
            getBinding()?.effectAnimView?.addEffect(effectPlayBean, runnable)
        }
    }

    fun fetchRedPackageList(jump: Boolean) {
        lantaRenContext?.requestRedPackageList { data ->
            handleRedPackageList(jump, data)
        }
    }

    /**
     * 打开礼物选择面板
     */
    protected fun showGiftPanel(checkedUser: BaseGiftUserBean?, targetGiftId: Int, targetGiftType: Int) {
        updateCheckedUser(checkedUser)
        // Selecting all mic users needs more than one user on mic; with no room context the count
        // is taken as 0.
        giftHeaderView.tvAllUser.isEnabled = (lantaRenContext?.getMicUserCount() ?: 0) > 1
        getBinding()?.flGift?.visibility =
            View.VISIBLE
        getBinding()?.flGift?.isClickable = true
        // Without a checked user the source defaults to the party room.
        val from = checkedUser?.source ?: Source.SourceFrom.SourceFromPartyRoom
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(AttrIds.enterAnim, AttrIds.exitAnim)
        val fragment = giftPanel
        // Only the first call builds the panel and applies source, target uid and target gift.
        // Later calls reuse that instance and only refresh it, and its count callback keeps the
        // source from the first call.
        if (fragment == null) {
            giftPanel = GiftPanelFragment()
                .setGiftContext(eventListener)
                .setSource(from.number)
                .setTargetUid(checkedUser?.uid)
                .setTargetGift(targetGiftId, targetGiftType)
                .setRoomMode(true)
                .setHeaderView(giftHeaderView.root)
                .setOnStateChanged {
                    handleGiftPanelState(it)
                }
                .setOnGiftSent {
                    onGiftSent(it)
                }
                .setOnGiftClick {
                    onGiftClicked(it)
                }
                .setOnGiftCountChanged { index, gift, totalCount ->
                    onGiftCountChanged(from, index, gift, totalCount)
                }
            giftPanel?.refresh()
            transaction.replace(ViewIds.giftContainer, giftPanel!!, giftPanelTag)
            // On the back stack, so a system back pop removes the panel fragment along with the
            // transaction.
            transaction.addToBackStack(giftPanelTag)
        } else {
            //当前有礼物面板
            fragment.refresh()
            transaction.show(giftPanel!!)
        }
        // Does not throw if state is already saved, but the transaction can then be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    fun showRocketPanel() {
        // Created once per open and shared by every callback from this dialog, so counts and times
        // persist between its results.
        val countRef = Ref.IntRef()
        countRef.element = 1
        val timeRef = Ref.LongRef()
        // The tag check keeps a second rocket dialog from stacking on an open one.
        if (supportFragmentManager.findFragmentByTag("RocketDialog") != null) {
            return
        }
        val dialog = RocketDialog(
            lantaRenContext?.getRoomId(),
            lantaRenContext?.getRoomInfo()?.getOwner()?.getUser()?.getUid()
        ) { value, time ->
            onRocketDialogResult(timeRef, countRef, value, time)
        }
        lifecycleScope.launch {
            dialog.show(supportFragmentManager, "RocketDialog")
        }
    }

    /**
     * 火箭数据更新
     */
    fun updateRocketStatus(rocketStatus: RocketStatusModel?) {
        // A null status hides the rocket view like a stopped one.
        if (rocketStatus?.isRunning == true) {
            getBinding()?.clRocket?.visibility = View.VISIBLE
            PictureLoader.displayImage(
                rocketStatus.getRocketIcon(),
                getBinding()?.ivRocket
            )
            PictureLoader.displayImage(
                rocketStatus.getCdBackground(),
                getBinding()?.ivRocketCountdownBg
            )
            getBinding()?.tvRocketCountdown?.setText(rocketStatus.getLeftSecond().toString())
            // Cancels the previous countdown so only one loop writes to the label.
            job?.cancel()
            // Truncated to whole seconds. With 90 the label shows 90 and then counts down once per
            // second to 0; zero or negative values show once and never tick. The loop belongs to
            // lifecycleScope, so it ends when the activity is destroyed.
            val lat = rocketStatus.getLeftSecond().toInt()
            getBinding()?.tvRocketCountdown?.setText(
                DurationFormatter.format(lat)
            )
            job = lifecycleScope.launch {
                var remaining = lat
                while (remaining > 0) {
                    delay(1000L)
                    remaining--
                    getBinding()?.tvRocketCountdown?.setText(DurationFormatter.format(remaining))
                }
            }
        } else {
            getBinding()?.clRocket?.visibility = View.GONE
        }
    }

    /**
     * Back closes the couple view first, then the gift panel, and only then quits the room.
     */
    override fun handleBackPressed() {
        if (getBinding()?.coupleLoveContainer?.visibility == View.VISIBLE) {
            onCoupleLoveClosed()
            getBinding()?.coupleLoveContainer?.visibility =
                View.GONE
        } else if (getBinding()?.flGift?.visibility == View.VISIBLE) {
            hideGiftPanel()
        } else {
            quitRoom()
        }
    }

    /**
     * 等级弹窗
     */
    protected fun showRoomLevelDialog(source: Int) {
        // The dialog is shown on the top activity's fragment manager, which need not be this one;
        // nothing is shown if the top activity is not a FragmentActivity.
        if (GalvavikApplication.getApplication().getTopActivity() is FragmentActivity) {
            val roomContext = lantaRenContext
            val dialog = RoomLevelCenterDialog.newInstance(
                this@BaseLantaRenActivity,
                roomContext,
                roomContext?.getRoomId() ?: "",
                source
            )
            (GalvavikApplication.getApplication().getTopActivity() as? FragmentActivity)?.supportFragmentManager?.let {
                dialog.show(it, getPageTag())
            }
        }
    }
}
