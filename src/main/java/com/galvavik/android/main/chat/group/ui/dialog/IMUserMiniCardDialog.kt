package com.galvavik.android.main.chat.group.ui.dialog

import android.text.TextUtils
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikRoomUserDialogBinding
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.GroupMiniCardOptModel
import com.galvavik.android.main.chat.group.model.GroupOptionSuccessEvent
import com.galvavik.android.main.chat.group.model.GroupUserMiniCardResponse
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.BottomOptionDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.reflect.KProperty1

class IMUserMiniCardDialog : BaseBottomDialogFragment() {
    private lateinit var binding: GalvavikRoomUserDialogBinding

    class MiniCardConfirmListener(
        private val cardDiaog: IMUserMiniCardDialog,
        private val cardOptModel: GroupMiniCardOptModel,
        private val bottomDialog: BottomOptionDialog
    ) : AppConfirmDialogListener {
        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismissDialog()
        }

        /**
         * The cancel button is the one that runs the member operation and then closes both
         * dialogs. Confirm only closes the confirm dialog.
         */
        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            this.cardDiaog.miniCardViewModel.operateMember(
                this.cardDiaog.userId,
                this.cardOptModel.getOpId()
            )
            dialog.dismissDialog()
            this.bottomDialog.dismissDialog()
        }
    }

    // Runs after the CP ring image has loaded: plays the flash effect if there is one.
    private suspend fun ringEffectCoroutine(response: GroupUserMiniCardResponse) {
        delay(400)
        this.binding.ivRing.setAlpha(0.0f)
        val frontFlash = response.cp.frontFlash
        // With no flash effect, the effect view is hidden and the static ring is restored to full
        // opacity.
        if (TextUtils.isEmpty(frontFlash)) {
            this.binding.ringEffectPagView.setVisibility(View.INVISIBLE)
            this.binding.ivRing.setAlpha(1.0f)
            return
        }
        this.binding.ringEffectPagView.setVisibility(View.VISIBLE)
        this.binding.ivRing.setAlpha(0.0f)
        this.binding.ringEffectPagView.setupWithRing(frontFlash, this.binding.ivRing, response.cp.ringImg)
    }

    private suspend fun userCardEventCoroutine(flow: SharedFlow<*>) {
        flow.collect { value ->
            val responseDTO: ResponseDTO<GroupUserMiniCardResponse> =
                value as ResponseDTO<GroupUserMiniCardResponse>
            // Only this value is skipped. Collection carries on, so a later response can still be
            // delivered after the dismiss.
            if (responseDTO.isFailure() || responseDTO.getData() == null) {
                ToastUtil.showToast(responseDTO.errorMsg)
                dismissDialog()
                // return@collect leaves only the lambda for this value. It does not end the
                // collect call.
                return@collect
            }
            val data = responseDTO.getData()
            bindResponse(data as GroupUserMiniCardResponse)
        }
    }

    private suspend fun groupOptionEventCoroutine(flow: SharedFlow<*>) {
        flow.collect { value ->
            val responseDTO: ResponseDTO<GroupMemberInfo> =
                value as ResponseDTO<GroupMemberInfo>
            if (responseDTO.isFailure() || responseDTO.getData() == null) {
                ToastUtil.showToast(responseDTO.errorMsg)
                dismissDialog()
                return@collect
            }
            // The reload refreshes the card after the member operation. The event lets other
            // screens react to the same uid and action.
            responseDTO.getData()?.let {
                GroupOptionSuccessEvent(it.uid, it.action).post()
                this.miniCardViewModel.loadUserMiniCard(this.userId)
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.operateSuccess))
            }
        }
    }

    private suspend fun booleanStateCoroutine(
        flow: StateFlow<Any>,
        kProperty1: KProperty1<Any, Boolean>
    ) {
        // Different state objects can yield the same Boolean, so repeats are dropped and the
        // cancelable flag is set only when it changes.
        MappedStateFlow(flow, kProperty1).distinctUntilChanged().collect { data ->
            this.setCancelableFlag(data as Boolean)
        }
    }

    // Forwards each state value to the downstream collector as the selected property.
    class MappedStateCollector(
        private val collector: FlowCollector<Boolean>,
        private val kProperty1: KProperty1<Any, Boolean>
    ) :
        FlowCollector<Any> {
        override suspend fun emit(value: Any): Unit {
            collector.emit(this.kProperty1.get(value))
        }
    }

    /**
     * Maps each state value to one Boolean property. Collection of a StateFlow never completes, so
     * this collect runs until its coroutine is cancelled.
     */
    class MappedStateFlow(
        private val flow: StateFlow<Any>,
        private val kProperty1: KProperty1<Any, Boolean>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
            this.flow.collect(
                MappedStateCollector(
                    collector,
                    kProperty1
                )
            )
        }
    }
}
