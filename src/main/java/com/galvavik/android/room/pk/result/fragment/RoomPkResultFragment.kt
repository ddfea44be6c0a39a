/*
 * Renders a PK result list. The first entry fills a top header with avatar, name and formatted
 * score, and the remaining entries go to a PkResultAdapter list. An empty result swaps in an
 * empty-state background and view. Tapping the header or a list row opens the user profile dialog
 * when a room context was given. The close button posts RoomPkResultDialogDismissEvent so the
 * hosting dialog can dismiss itself.
 */
package com.galvavik.android.room.pk.result.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.NumberFormatter
import roomevent.RoomPkResultDialogDismissEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikFragmentRoomPkResultBinding
import com.galvavik.android.room.pk.result.model.PartyPkSendUser
import com.galvavik.android.room.pk.result.model.PkResultList
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.avatar.AvatarImageView
import app.pk.adapter.PkResultAdapter

class RoomPkResultFragment(
    private val source: Int = 0,
    private val roomID: String = "",
    private val hostID: String = "",
    private val pkResultModel: PkResultList? = null,
    private val lantaRenContext: LantaRenContext? = null
) : BaseViewBindingFragment<GalvavikFragmentRoomPkResultBinding>() {

    private var adapter: PkResultAdapter? = null
    /**
     * Holds every result entry after the first. It is cleared before refilling, so repeated setup
     * never doubles entries.
     */
    private val otherUsers = mutableListOf<PartyPkSendUser>()
    private var currentUser: PartyPkSendUser? = null


    private fun setupRankList() {
        // The adapter is created once. Its row click opens the profile dialog for the clicked
        // user, and does nothing when no room context was passed.
        if(adapter == null) {
            adapter = PkResultAdapter(context) {
                lantaRenContext?.also { roomCtx ->
                    LantaRenUserProfileDialog()
                        .setRoomArgs(it.uid, roomCtx, 1090)
                        .showInFragment(this@RoomPkResultFragment, "LantaRenUserProfileDialog")
                }
            }
        }

        viewBinding?.rankRecyclerview?.adapter = adapter
        // There are three cases. An empty list shows the empty state, and exactly one entry fills
        // only the header. Anything else shows the content view, including a null list, which then
        // leaves the header and the ranks unset.
        if(pkResultModel?.pkResult?.isEmpty() == true) {
            viewBinding?.roomPkResultBg?.background = ResourceUtils.getDrawable(AppResourceIds.room_pk_result_empty_bg)
            viewBinding?.contentViewPrent?.visibility = View.GONE
            viewBinding?.emptyViewPrent?.visibility = View.VISIBLE
        } else if ((pkResultModel?.pkResult?.size ?: 0) == 1) {
            viewBinding?.roomPkResultBg?.background = ResourceUtils.getDrawable(AppResourceIds.room_pk_result_bg)
            viewBinding?.contentViewPrent?.visibility = View.VISIBLE
            viewBinding?.emptyViewPrent?.visibility = View.GONE

            pkResultModel?.pkResult?.also {
                currentUser = it[0]
                bindCurrentUser()
            }

        } else {
            viewBinding?.roomPkResultBg?.background = ResourceUtils.getDrawable(AppResourceIds.room_pk_result_bg)
            viewBinding?.contentViewPrent?.visibility = View.VISIBLE
            viewBinding?.emptyViewPrent?.visibility = View.GONE

            pkResultModel?.pkResult?.also {
                currentUser = it[0]
                bindCurrentUser()

                otherUsers.clear()
                // For a list of three users, index 0 has already gone to the header, and indices 1
                // and 2 land here in order.
                it.forEachIndexed { index, partyPkSendUser ->
                    if (index > 0) {
                        otherUsers.add(partyPkSendUser)
                    }
                }

                // toList hands the adapter a copy, so a later clear of otherUsers doesn't change
                // what it holds.
                adapter?.setDataList(otherUsers.toList())
            }
        }
    }

    private fun setupDeleteButton() {
        viewBinding?.roomPkResultDelete?.setOnClickFunction {
            // The fragment doesn't close its host directly. RoomPkResultDialog listens for this
            // event and dismisses itself.
            EventBusProxy.post(RoomPkResultDialogDismissEvent())
        }
    }

    private fun bindCurrentUser() {
        viewBinding?.headIcon?.loadImage(currentUser?.avatar)
        viewBinding?.nameView?.text = currentUser?.name
        // A missing user or score formats as 0.
        viewBinding?.coinNumberView?.text = NumberFormatter.format( (currentUser?.score  ?: 0L) )

        viewBinding?.topHeaderView?.setOnClickFunction {
            // Like a list-row tap, this opens the profile only when a room context exists, and a
            // missing uid falls back to 0.
            lantaRenContext?.also { roomCtx ->
                LantaRenUserProfileDialog()
                    .setRoomArgs( currentUser?.uid ?: 0L, roomCtx, 1090)
                    .showInFragment( this@RoomPkResultFragment, "LantaRenUserProfileDialog")
            }
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentRoomPkResultBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        // Both setup steps run once the binding exists, since each one reaches its views through
        // viewBinding.
        setupRankList()

        setupDeleteButton()
    }

}
