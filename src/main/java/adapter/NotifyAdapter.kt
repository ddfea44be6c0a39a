/*
 * Shows notification beans as rows of six kinds. getItemViewType maps each bean to a type
 * constant, first by its classify string and then by whether it carries a call-to-join-room bean.
 * onCreateViewHolder turns that constant into a holder with its own binding, and onBindViewHolder
 * hands the bean and position to that holder. Every holder except the unsupported one gets the
 * shared listener. addData either appends a load-more page or replaces the rows.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.notify.CallToJoinRoomViewHolder
import chat.notify.FeedNotifyViewHolder
import chat.notify.NotifyViewHolder
import chat.notify.PartyApplyViewHolder
import chat.notify.PartyApplyViewHolder2
import chat.notify.RoomApplyViewHolder
import chat.notify.UnsupportedNotifyViewHolder
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.databinding.GalvavikItemNotifyCallToJoinRoomBinding
import com.galvavik.android.databinding.GalvavikItemNotifyFeedBinding
import com.galvavik.android.databinding.GalvavikItemNotifyPartyApplyBinding
import com.galvavik.android.databinding.GalvavikItemNotifyUnSupportBinding
import com.galvavik.android.main.chat.model.IMUINotifyBean

/**
 * The system notification list: one row type per notification classify (feed, room, family and
 * team applications, room invitations), others as an unsupported row. Taps go to [listener].
 */
open class NotifyAdapter(context: Context?, private val listener: NotifyItemListener?) :
    BaseListAdapter<NotifyViewHolder, IMUINotifyBean>(context) {

    /** What the rows report; every tap passes the row's notification and position. */
    interface NotifyItemListener {
        /**
         * Every method defaults to doing nothing, so an implementer overrides only the taps it
         * handles.
         */
        fun onItemClick(data: IMUINotifyBean?, position: Int) {}
        /**
         * Forwards to onItemClick, so overriding onItemClick alone also covers onItemClicked.
         */
        fun onItemClicked(data: IMUINotifyBean?, position: Int) = onItemClick(data, position)
        fun onAvatarClicked(data: IMUINotifyBean?, position: Int) {}
        fun onAcceptClick(data: IMUINotifyBean?, position: Int) {}
        fun onRejectClick(data: IMUINotifyBean?, position: Int) {}
        fun onPartyApplyAccepted(data: IMUINotifyBean?, position: Int) {}
        fun onPartyApplyRejected(data: IMUINotifyBean?, position: Int) {}
        fun onRoomApplyAccepted(data: IMUINotifyBean?, position: Int) {}
        fun onRoomApplyRejected(data: IMUINotifyBean?, position: Int) {}
        fun onJoinClick(data: IMUINotifyBean?, position: Int) {}
    }

    /** Appends [list] after a load-more, else replaces the rows with it. */
    override fun addData(list: List<IMUINotifyBean>?, isLoadMore: Boolean) {
        if (isLoadMore) {
            // A null page on load-more leaves the rows untouched. Without load-more, a null list
            // goes to setDataList as it is.
            if (list == null) return
            // The old size is the index of the first new row. For example, 10 rows plus 5 more
            // inserts positions 10 to 14.
            val start = dataList.size
            dataList.addAll(list)
            notifyItemRangeInserted(start, list.size)
        } else {
            setDataList(list)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no bean gets the unsupported row instead of failing.
        val item = getItem(position) ?: return TYPE_UNSUPPORTED
        // Classify checks come first, so a bean whose classify matches keeps that type even if it
        // also has a call-to-join-room bean.
        return when {
            item.classify == "feed_event_notify" -> TYPE_FEED
            item.classify == "party_member_apply_notify" -> TYPE_ROOM_APPLY
            item.classify == "family_member_apply_notify" -> TYPE_FAMILY_APPLY
            item.classify == "team_build_apply_nty" -> TYPE_TEAM_APPLY
            item.callToJoinRoomBean != null -> TYPE_CALL_TO_JOIN_ROOM
            else -> TYPE_UNSUPPORTED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unmatched type, TYPE_UNSUPPORTED included, inflates the unsupported row, and that
        // row gets no listener.
        return when (viewType) {
            TYPE_FEED -> FeedNotifyViewHolder(GalvavikItemNotifyFeedBinding.inflate(inflater, parent, false), listener)
            // Room, family and team applications share one layout binding and differ only in their
            // holder.
            TYPE_ROOM_APPLY -> RoomApplyViewHolder(GalvavikItemNotifyPartyApplyBinding.inflate(inflater, parent, false), listener)
            TYPE_FAMILY_APPLY -> PartyApplyViewHolder(GalvavikItemNotifyPartyApplyBinding.inflate(inflater, parent, false), listener)
            TYPE_TEAM_APPLY -> PartyApplyViewHolder2(GalvavikItemNotifyPartyApplyBinding.inflate(inflater, parent, false), listener)
            TYPE_CALL_TO_JOIN_ROOM -> CallToJoinRoomViewHolder(GalvavikItemNotifyCallToJoinRoomBinding.inflate(inflater, parent, false), listener)
            else -> UnsupportedNotifyViewHolder(GalvavikItemNotifyUnSupportBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: NotifyViewHolder, position: Int) {
        // The holder receives the bean as getItem returns it, which getItemViewType treats as
        // possibly null.
        holder.bind(getItem(position), position)
    }

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them, so a new row
     * type must be added in both places.
     */
    companion object {
        const val TYPE_UNSUPPORTED = 0
        const val TYPE_FEED = 1
        const val TYPE_ROOM_APPLY = 2
        const val TYPE_FAMILY_APPLY = 3
        const val TYPE_TEAM_APPLY = 4
        const val TYPE_CALL_TO_JOIN_ROOM = 5
    }
}
