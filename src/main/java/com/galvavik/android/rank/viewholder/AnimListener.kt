/*
 * Keeps the Animatable that Fresco produces once the final image is set by storing it on the given
 * rank bean.
 */
package com.galvavik.android.rank.viewholder

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.galvavik.android.rank.model.VipRankModelBean

class AnimListener(private val bean: VipRankModelBean) : BaseControllerListener<ImageInfo>() {

    override fun onFinalImageSet(id: String?, info: ImageInfo?, animatable: Animatable?) {
        super.onFinalImageSet(id, info, animatable)
        // The Animatable may be null, for example when the image is not animated, so the bean's
        // field can hold null.
        bean.anim = animatable
    }

}
