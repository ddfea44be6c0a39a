package com.galvavik.android.room

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.BroadcastReceiver
import callback.ResultCallback2
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import com.galvavik.android.main.gift.GiftPanelFragment
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.inputpanel.widget.LantaRenInputPanel
import com.galvavik.android.room.ui.adapter.GiftUserAdapter
import com.galvavik.android.room.ui.component.FragmentDanMuComp
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.context.GiftContextImpl
import kotlinx.coroutines.s0

/**
 * Abstract base for the voice room screen, built on the GalvavikActivityLantaRenBinding layout.
 */
abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {
    /**
     * Keeping one Runnable instance matters because Handler.removeCallbacks matches by identity,
     * so cancelling the auto-hide needs this same object.
     */
    private val autoHideTask = Runnable { hideEntry() }

    /**
     * This is resolved when the activity is constructed. The cast throws ClassCastException unless
     * the ROOM_VOICE module context is a LantaRenContext.
     */
    private var lantaRenContext: LantaRenContext =
        GalvavikApplication.Companion.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext
    /**
     * LinkedHashMap iterates in insertion order. Putting an existing RoomCompType again replaces
     * its provider but keeps its first position.
     */
    internal val roomComponents: MutableMap<RoomCompType, RoomPageProvider> = LinkedHashMap()

    companion object {
        val TAG: String = "BaseLantaRenActivity"
    }

    internal var autoScroll: Boolean = true

    // Screen height minus the 482dp panel area
    internal var bottomOffset2: Float = ResourceUtils.getScreenHeight() - DensityUtils.dp2px(482f)

    /**
     * Each activity instance gets its own GiftContext, so gift state is not shared between room
     * screens.
     */
    private val giftContext: GiftContext = GiftContextImpl()

    // The following are assigned in the initializer blocks of this class
    private lateinit var inputPanel: LantaRenInputPanel
    /**
     * A vararg-free val with no initializer must be assigned exactly once in an init block before
     * construction ends.
     */
    private val giftPanelLazy: Lazy<*>
    private val roomViewModelLazy: Lazy<*>
    private val userViewModelLazy: Lazy<*>
    private val pageName: String
    private val joinCallback: ResultCallback2<Boolean, String>
    private val contextListener: ContextListener
    private val dateReceiver: BroadcastReceiver
    private val refreshTask: Runnable

    private var danMuComp: FragmentDanMuComp? = null
    private var giftComboCount = 0
    private var lastClickTime = 0L
    private var lastSendTime = 0L
    private var giftAnimator: Animator? = null
    private var giftAnimatorSet: AnimatorSet? = null
    private var giftPanelFragment: GiftPanelFragment? = null
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var minTranslationX = 0f
    private var maxTranslationX = 0f
    private var maxTranslationY = 0f
    private var screenWidth = 0
    private var screenHeight = 0
    private var touchDownTime = 0L
    private var keyboardHeight = 0
    private var isRoomJoined = false
    private var refreshJob: s0? = null
    private var retryCount = 0
    private var timerJob: s0? = null
    private var selectedPosition = 0
    private var selectedGift: GiftBean? = null
    private var isGiftPanelShowing = false
    private var isInputPanelShowing = false
    private var isFirstResume = false
    private var isMinimized = false
    private var giftHeaderBinding: GalvavikLayoutRoomVoiceGiftHeaderBinding? = null
    private var giftUserAdapter: GiftUserAdapter? = null
    private var isDragging = false
}
