/*
 * Feeds a RecyclerView whose first row is a room header and whose remaining rows are footers. Each
 * row is bound with the RoomListResponse at the same index. The adapter keeps the most recently
 * created header and footer holders. It exposes the footer's inner list through getRecyclerView
 * for the RecyclerViewProvider contract. setRoomList only swaps the data, so callers must notify
 * the adapter themselves.
 */
package com.galvavik.android.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.room.seat.LantaRenFooterHolder
import app.room.seat.LantaRenHeaderHolder
import com.galvavik.android.ResourceIds2
import com.galvavik.android.main.me.ui.me.RecyclerViewProvider
import com.galvavik.android.room.bean.RoomListResponse

class RoomListAdapter(private val lifecycleOwner: LifecycleOwner, private val fragmentManager: FragmentManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RecyclerViewProvider {
    private var roomList: List<RoomListResponse>? = null
    /**
     * Each of these holds only the latest holder created for its type, and is replaced whenever a
     * new one is inflated.
     */
    private var roomViewHolder: LantaRenHeaderHolder? = null
    private var bannerViewHolder: LantaRenFooterHolder? = null
    private val itemViewType = 1
    private val bannerViewType = 2

    /**
     * Returns null until a footer holder has been created.
     */
    override fun getRecyclerView(): RecyclerView? {
        return bannerViewHolder?.getCurrentRecyclerView()
    }

    /**
     * Replaces the list reference without notifying, so nothing redraws until a notify call
     * follows.
     */
    fun setRoomList(list: List<RoomListResponse>?) {
        roomList = list
    }

    override fun getItemCount(): Int {
        return roomList?.size ?: 0
    }

    /**
     * Only position 0 is the header type. For a list of three, the rows are header, footer,
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            itemViewType
        } else {
            bannerViewType
        }
    }

    /**
     * Both holders get the element at the same position. Only the header also gets the lifecycle
     * owner.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is LantaRenHeaderHolder -> {
                holder.bindData(lifecycleOwner, roomList?.get(position))
            }

            holder is LantaRenFooterHolder -> {
                holder.bindData(roomList?.get(position))
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            bannerViewType -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(ResourceIds2.layoutRoomFooter, viewGroup, false)
                bannerViewHolder = LantaRenFooterHolder(view, fragmentManager)
                return bannerViewHolder!!
            }

            itemViewType -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(ResourceIds2.layoutRoomHeader, viewGroup, false)
                roomViewHolder = LantaRenHeaderHolder(view)
                return roomViewHolder!!
            }

            else -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(ResourceIds2.layoutRoomHeader, viewGroup, false)
                return LantaRenHeaderHolder(view)
            }
        }
    }
}
