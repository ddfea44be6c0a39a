package com.galvavik.android.room.core.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.BaseViewModel
import app.model.LantaRenSendMsg
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.room.inputpanel.model.InputPanelOption
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RoomInputViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val inputPanelOption = MutableSharedFlow<InputPanelOption>()
    internal val intSignal = MutableSharedFlow<Int>()
    private val boolSignal = MutableSharedFlow<Boolean>()
    private val giftUser = MutableSharedFlow<BaseGiftUserBean>()
    private val longValueA = MutableSharedFlow<Long>()
    private val longValueB = MutableSharedFlow<Long>()
    internal val panelState = MutableSharedFlow<LantaRenSendMsg>()

    /**
     * These getters expose the mutable flows, so callers can emit as well as collect. With no
     * replay, values emitted before anyone collects are lost.
     */
    fun getIntSignal() = intSignal

    fun getBoolSignal() = boolSignal

    fun getLongValueA() = longValueA

    fun getGiftUser() = giftUser

    fun getInputPanelOption() = inputPanelOption

    fun getPanelState() = panelState

    fun getLongValueB() = longValueB

    /** The input panel requests, as the room screen collects them. */
    val inputPanelOptionFlow: SharedFlow<InputPanelOption>
        get() = inputPanelOption

    /** Show (true) or hide (false) the emoji panel, as the room screen collects it. */
    val emojiToggleFlow: SharedFlow<Boolean>
        get() = boolSignal

    /** The users a gift goes to, as the room screen collects them. */
    val giftFlow: SharedFlow<BaseGiftUserBean>
        get() = giftUser

    /** The users to report, as the room screen collects them. */
    fun reportUserFlow(): SharedFlow<Long> = longValueA

    /** The users whose profile card opens, as the room screen collects them. */
    fun userProfileFlow(): SharedFlow<Long> = longValueB

    /** The messages the input panel sends, as the room screen collects them. */
    fun messageFlow(): SharedFlow<LantaRenSendMsg> = panelState

    /** The message background choices, as the room screen collects them. */
    fun msgBackgroundFlow(): SharedFlow<Int> = intSignal
}
