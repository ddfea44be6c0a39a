package callback

import libx.android.image.fresco.controller.FetchFrescoImageCallback
import java.lang.ref.WeakReference

/**
 * An image-fetch callback that holds its view holder weakly, so a pending fetch does not keep a
 * recycled holder alive.
 */
abstract class WeakViewHolderCallback<VH>(viewHolder: VH) : FetchFrescoImageCallback() {

    private var holderRef: WeakReference<VH>? = WeakReference(viewHolder)

    /**
     * The holder, or null once it is collected or released. With release, later calls get null,
     * so one fetch reaches the holder at most once.
     */
    fun getViewHolder(release: Boolean): VH? {
        val holder = holderRef?.get()
        if (release) {
            holderRef = null
        }
        return holder
    }
}
