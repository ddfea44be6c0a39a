package imagecallback

import callback.WeakViewHolderCallback

/**
 * [WeakViewHolderCallback]s for the callers that take the holder by [getTarget].
 */
abstract class WeakImageCallback<VH>(viewHolder: VH) : WeakViewHolderCallback<VH>(viewHolder) {

    fun getTarget(release: Boolean): VH? = getViewHolder(release)
}

/**
 * [WeakViewHolderCallback]s for the callers that take the holder by [getHolder].
 */
abstract class ImageCallback<VH>(viewHolder: VH) : WeakViewHolderCallback<VH>(viewHolder) {

    fun getHolder(release: Boolean): VH? = getViewHolder(release)
}

abstract class HolderImageCallback<VH>(viewHolder: VH) : ImageCallback<VH>(viewHolder)
