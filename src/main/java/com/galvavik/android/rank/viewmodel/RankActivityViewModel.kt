/*
 * Requests several ranking lists from RankApi and republishes each result to the UI through its
 * own pair of shared flows: one carries the model and one carries an error signal. Each fetch
 * method passes a callback to RankApi, and that callback launches a coroutine in viewModelScope on
 * Dispatchers.Default. The coroutine emits the data when the response succeeded and holds non-null
 * data. Otherwise it emits true on the matching error flow. Coroutines still running are cancelled
 * when the ViewModel is cleared.
 */
package com.galvavik.android.rank.viewmodel

import androidx.lifecycle.viewModelScope
import rank.net.RankApi
import com.galvavik.android.rank.model.CharmRankModel
import com.galvavik.android.rank.model.FamilyRankModel
import com.galvavik.android.rank.model.LoversRankModel
import com.galvavik.android.rank.model.TalriLixModel
import com.galvavik.android.rank.model.VipRankModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RankActivityViewModel : TrackedViewModel() {

    /**
     * Every flow here is built with MutableSharedFlow() defaults: no replay and no extra buffer. A
     * value emitted while nothing is collecting is dropped, and emit suspends until active
     * collectors take it, so screens must start collecting before a fetch result arrives.
     */
    private val talriLixMutable: MutableSharedFlow<TalriLixModel> = MutableSharedFlow()
    val talriLix: SharedFlow<TalriLixModel> get() = talriLixMutable
    /**
     * Despite its name, this is the error channel for talriLix, filled by fetchTalriLixData.
     */
    private val roomErrorMutable: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val roomError: SharedFlow<Boolean> get() = roomErrorMutable

    private val charmRankMutable: MutableSharedFlow<CharmRankModel> = MutableSharedFlow()
    val charmRank: SharedFlow<CharmRankModel> get() = charmRankMutable
    /**
     * Carries the same VipRankModel type as richRank, so collectors tell the two lists apart only
     * by which flow they subscribe to.
     */
    private val sendGiftRankMutable: MutableSharedFlow<VipRankModel> = MutableSharedFlow()
    val sendGiftRank: SharedFlow<VipRankModel> get() = sendGiftRankMutable
    private val charmErrorMutable: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val charmError: SharedFlow<Boolean> get() = charmErrorMutable
    private val sendGiftErrorMutable: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val sendGiftError: SharedFlow<Boolean> get() = sendGiftErrorMutable

    private val richRankMutable: MutableSharedFlow<VipRankModel> = MutableSharedFlow()
    val richRank: SharedFlow<VipRankModel> get() = richRankMutable
    /**
     * Emits only true; a success is signalled by richRank instead, never by false here.
     */
    private val richErrorMutable: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val richError: SharedFlow<Boolean> get() = richErrorMutable

    private val loversRankMutable: MutableSharedFlow<LoversRankModel> = MutableSharedFlow()
    val loversRank: SharedFlow<LoversRankModel> get() = loversRankMutable
    private val loversErrorMutable: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val loversError: SharedFlow<Boolean> get() = loversErrorMutable

    private val familyRankMutable: MutableSharedFlow<FamilyRankModel> = MutableSharedFlow()
    val familyRank: SharedFlow<FamilyRankModel> get() = familyRankMutable
    private val familyErrorMutable: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val familyError: SharedFlow<Boolean> get() = familyErrorMutable

    fun fetchRichRankData(rankType: Int, cyclesType: Int) {
        // The two arguments reach getVipRank in the order cyclesType, rankType, the reverse of
        // this method's own parameter order.
        RankApi.getVipRank(cyclesType, rankType) {
            viewModelScope.launch(Dispatchers.Default) {
                // A failure flag and a null payload both fall to the error branch, so an empty
                // response is reported as an error rather than emitted as data. The null check
                // comes before the !! on the next line.
                if (it.isSuccess && it.data != null) {
                    richRankMutable.emit(it.data!!)
                } else {
                    richErrorMutable.emit(true)
                }
            }
        }
    }

    fun fetchTalriLixData(cyclesType: Int) {
        RankApi.getTalriLix(cyclesType) {
            viewModelScope.launch(Dispatchers.Default) {
                if (it.isSuccess && it.data != null) {
                    talriLixMutable.emit(it.data!!)
                } else {
                    roomErrorMutable.emit(true)
                }
            }
        }
    }

    fun fetchSendGiftRankData(cyclesType: Int) {
        // The result of getVipRankCharm feeds the send-gift flows, not charmRank.
        RankApi.getVipRankCharm(cyclesType) {
            viewModelScope.launch(Dispatchers.Default) {
                if (it.isSuccess && it.data != null) {
                    sendGiftRankMutable.emit(it.data!!)
                } else {
                    sendGiftErrorMutable.emit(true)
                }
            }
        }
    }

    fun fetchCharmRankData(cyclesType: Int) {
        RankApi.getCharmRank(cyclesType) {
            viewModelScope.launch(Dispatchers.Default) {
                if (it.isSuccess && it.data != null) {
                    charmRankMutable.emit(it.data!!)
                } else {
                    charmErrorMutable.emit(true)
                }
            }
        }
    }


    /**
     * Follows the same success-or-error pattern as the other fetches, feeding familyRank or
     * familyError.
     */
    fun fetchFamilyRankData(cyclesType: Int) {
        RankApi.getFamilyRank(cyclesType) {
            viewModelScope.launch(Dispatchers.Default) {
                if (it.isSuccess && it.data != null) {
                    familyRankMutable.emit(it.data!!)
                } else {
                    familyErrorMutable.emit(true)
                }
            }
        }
    }

    fun fetchLoversRankInfo(cyclesType: Int) {
        // The response goes to loversRank, or true goes to loversError when the call fails or
        // returns no data.
        RankApi.getLoversRank(cyclesType) {
            viewModelScope.launch(Dispatchers.Default) {
                if (it.isSuccess && it.data != null) {
                    loversRankMutable.emit(it.data!!)
                } else {
                    loversErrorMutable.emit(true)
                }
            }
        }
    }
}
