/*
 * When Fresco finishes loading the ring image, runs the dialog's ring effect with this card.
 */
package com.galvavik.android.room.ui.dialog

import android.graphics.drawable.Animatable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.facebook.imagepipeline.image.ImageInfo
import com.galvavik.android.databinding.GalvavikRoomUserDialogBinding
import com.galvavik.android.room.bean.RoomMiniCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.image.fresco.listener.FrescoImageLoaderListener

class RingImageLoadListener(
    private val binding: GalvavikRoomUserDialogBinding,
    private val roomMiniCard: RoomMiniCard
) : FrescoImageLoaderListener() {

    override fun onImageLoadComplete(uri: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        super.onImageLoadComplete(uri, imageInfo, animatable)
        // Runs on the main thread in the ring view's lifecycle scope, so the delayed effect is
        // cancelled with that owner. If the view has no lifecycle owner, nothing runs.
        binding.ivRing.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
            binding.applyRingEffect(roomMiniCard)
        }
    }
}
