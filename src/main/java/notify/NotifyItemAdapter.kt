/*
 * Adapts NotifyAdapter's row callbacks, which may carry a null notification, to the screen's
 * listener, which always gets a non-null one. RowListener wraps that listener and is handed to the
 * base class at construction. Each base callback maps to exactly one screen callback, and a tap
 * whose data is null is dropped.
 */
package notify

import adapter.NotifyAdapter
import android.content.Context
import com.galvavik.android.main.chat.model.IMUINotifyBean

/**
 * The notification screen's list: [NotifyAdapter]'s rows, reporting to the screen's own
 * [NotifyItemListener] (family, team and room applications each by name).
 */
class NotifyItemAdapter(context: Context?, listener: NotifyItemListener) :
    NotifyAdapter(context, RowListener(listener)) {

    /**
     * The screen's side of the rows, with each apply kind's accept and reject given its own
     * method.
     */
    interface NotifyItemListener {
        fun onItemClick(item: IMUINotifyBean, position: Int)
        fun onAvatarClick(item: IMUINotifyBean, position: Int)
        fun onFamilyApplyAcceptClick(item: IMUINotifyBean, position: Int)
        fun onFamilyApplyRejectClick(item: IMUINotifyBean, position: Int)
        fun onOasisApplyAcceptClick(item: IMUINotifyBean, position: Int)
        fun onOasisApplyRejectClick(item: IMUINotifyBean, position: Int)
        fun onPartyApplyAcceptClick(item: IMUINotifyBean, position: Int)
        fun onPartyApplyRejectClick(item: IMUINotifyBean, position: Int)
        fun onCallToJoinRoomClick(item: IMUINotifyBean, position: Int)
    }

    /** Maps the rows' taps to the screen's listener; a row without a notification reports nothing. */
    private class RowListener(private val listener: NotifyItemListener) : NotifyAdapter.NotifyItemListener {
        /**
         * Null data means the row has no notification, so nothing is reported.
         */
        override fun onItemClick(data: IMUINotifyBean?, position: Int) {
            data?.let { listener.onItemClick(it, position) }
        }

        override fun onAvatarClicked(data: IMUINotifyBean?, position: Int) {
            data?.let { listener.onAvatarClick(it, position) }
        }

        // The family apply row
        override fun onAcceptClick(data: IMUINotifyBean?, position: Int) {
            data?.let { listener.onFamilyApplyAcceptClick(it, position) }
        }

        override fun onRejectClick(data: IMUINotifyBean?, position: Int) {
            data?.let { listener.onFamilyApplyRejectClick(it, position) }
        }

        // The team (oasis) apply row
        override fun onPartyApplyAccepted(data: IMUINotifyBean?, position: Int) {
            // The base's party-apply callbacks reach the screen as its oasis methods.
            data?.let { listener.onOasisApplyAcceptClick(it, position) }
        }

        override fun onPartyApplyRejected(data: IMUINotifyBean?, position: Int) {
            data?.let { listener.onOasisApplyRejectClick(it, position) }
        }

        // The room (party) apply row
        override fun onRoomApplyAccepted(data: IMUINotifyBean?, position: Int) {
            // The base's room-apply callbacks reach the screen as its party methods.
            data?.let { listener.onPartyApplyAcceptClick(it, position) }
        }

        override fun onRoomApplyRejected(data: IMUINotifyBean?, position: Int) {
            data?.let { listener.onPartyApplyRejectClick(it, position) }
        }

        /**
         * The join tap of a call-to-join-room row.
         */
        override fun onJoinClick(data: IMUINotifyBean?, position: Int) {
            data?.let { listener.onCallToJoinRoomClick(it, position) }
        }
    }
}
