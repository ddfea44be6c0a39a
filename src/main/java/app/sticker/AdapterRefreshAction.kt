/*
 * Events naming which avatar, filter, partial make-up or style rows to redraw, either by old and
 * new position or as the whole list.
 */
package app.sticker

import com.galvavik.android.video.beauty.arch.Event

sealed class AdapterRefreshAction : Event {
    object RefreshAllAvatarAdapter : AdapterRefreshAction()
    data class RefreshAvatarAdapter(val oldPosition: Int?, val newPosition: Int?) : AdapterRefreshAction()
    data class RefreshFilterAdapter(val oldPosition: Int?, val newPosition: Int?) : AdapterRefreshAction()
    /**
     * Here the new position is non-null, and makeUpType picks which partial make-up list is
     * redrawn.
     */
    data class RefreshPartialMakeUpAdapter(val makeUpType: Int, val oldPosition: Int?, val newPosition: Int) : AdapterRefreshAction()
    data class RefreshPartialMakeUpAdapterAll(val makeUpType: Int) : AdapterRefreshAction()
    data class RefreshStyleAdapter(val oldPosition: Int?, val newPosition: Int?) : AdapterRefreshAction()
}
