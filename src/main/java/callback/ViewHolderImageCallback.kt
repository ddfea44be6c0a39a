package callback

/**
 * A [WeakViewHolderCallback] whose callers take the holder by [takeViewHolder].
 */
abstract class ViewHolderImageCallback<VH>(viewHolder: VH) : WeakViewHolderCallback<VH>(viewHolder) {

    fun takeViewHolder(release: Boolean): VH? = getViewHolder(release)
}
