/*
 * Shows a received couple item: sender and receiver avatars, the ring icon and a description, all
 * taken from a VoiceCoupleReceiveModel. Its two buttons act only by posting events through
 * EventBusProxy. The check button posts a TagHolder carrying dialogTag and then a LoveLetterEvent
 * built from the model. The delete button posts only the TagHolder. Once the binding exists,
 * onViewBindingCreated fills the views first and then wires the clicks.
 */
package com.galvavik.android.couple.fragment

import android.os.Bundle
import android.view.LayoutInflater
import com.base.image.loader.PictureLoader
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.couple.model.VoiceCoupleReceiveModel
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.databinding.GalvavikFragmentCoupleReceiveCheckBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import couple.LoveLetterEvent
import couple.TagHolder

/**
 * Everything the fragment shows or posts comes from these constructor arguments; each has a
 * default, so a missing model still yields a fragment that posts zero ids.
 */
class CoupleReceiveCheckFragment(private var source:Int = 0,
                                 private var roomID:String="",
                                 private var hostID: String="",
                                 private var voiceCoupleReceiveModel: VoiceCoupleReceiveModel?=null,
                                 private var lantaRenContext: LantaRenContext?=null,
                                 private var dialogTag: String=""
                                 ) : BaseViewBindingFragment<GalvavikFragmentCoupleReceiveCheckBinding>() {

    private fun bindClickListeners() {
        binding?.checkBtnParent?.let {
           setOnClickFunction(it){
                // The TagHolder goes out before the LoveLetterEvent, so subscribers receive the
                // tag first.
                EventBusProxy.post(TagHolder(dialogTag))
                // Each field falls back to zero when the model or the field is null, so a missing
                // model posts a LoveLetterEvent with cpID, ringId and letterId 0L and action 0.
                // The origin is always FROM_VOICE_DIALOG_PAGE.
                EventBusProxy.post(
                    LoveLetterEvent(
                        source ?: 0,
                        voiceCoupleReceiveModel?.cpID ?: 0L,
                        voiceCoupleReceiveModel?.ringId ?: 0L,
                        voiceCoupleReceiveModel?.letterId ?: 0L,
                        voiceCoupleReceiveModel?.action ?: 0,
                        ShowLoveSourceFromType.FROM_VOICE_DIALOG_PAGE.code
                    )
                )
                
            }
        }
        // Delete posts the same TagHolder as check but sends no LoveLetterEvent.
        binding?.coupleReceiveCheckDelete?.let {
            setOnClickFunction(it){
                EventBusProxy.post(TagHolder(dialogTag))
            }
        }
    }

    private fun refreshViews() {
       // Each value is read with safe calls, so a null model or a null sender passes null on to
       // the avatar and icon loaders instead of throwing here.
       binding?.senderHeadView?.loadAvatar(voiceCoupleReceiveModel?.sender?.user?.avatar)
        binding?.receiveHeadView?.loadAvatar(voiceCoupleReceiveModel?.receiver?.user?.avatar)
        PictureLoader.loadRingIcon(voiceCoupleReceiveModel?.ringIcon, binding?.coupleRingView)
        binding?.contentView?.setText(voiceCoupleReceiveModel?.desc)
    }


    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentCoupleReceiveCheckBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Fills the views before it attaches the click handlers.
        refreshViews()
        bindClickListeners()
    }
}
