/*
 * Shows a bottom-sheet list of room members, either for opening a member's profile or, in invite
 * mode, for choosing a user to put on a seat. bindContent connects the swipe layout's refresh and
 * load-more events to getUsers, builds the adapter and asks for an initial refresh. getUsers
 * requests a page from LantaRenContext and, on the main dispatcher, stores the returned nextIndex
 * in keyword as the cursor for the next request. A refresh clears keyword, so paging starts over.
 * onStart makes the window full-width, transparent and undimmed.
 */
package com.galvavik.android.room.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogOnlineUserListBinding
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.adapter.LantaRenUserAdapter
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RoomMemberInfo

/**
 * invite picks the title, the adapter mode and which loader getUsers calls; position is the seat
 * that a picked user is assigned to.
 */
class OnlineUserListDialog(
    private val lantaRenContext: LantaRenContext? = null,
    private var invite: Boolean = false,
    private var position: Int? = null
) : BaseBottomDialogFragment() {
    private var binding: GalvavikDialogOnlineUserListBinding? = null;

    companion object {
        private const val TAG = "OnlineUserListDialog";
    }

    private var adapter: LantaRenUserAdapter? = null;
    /**
     * Paging cursor rather than a search term: empty asks for the first page, and each response
     * overwrites it with nextIndex.
     */
    private var keyword = "";

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogOnlineUserListBinding.bind(view)
        if (invite) {
            binding?.tvTitle?.text = ResourceUtils.getString(ResourceIds3.invite_user_title)
        }

        binding?.swipeRefreshLayout?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Reuses the cursor from the last response, so the next page follows on from the
                // current list.
                getUsers(false);
            }

            override fun onRefresh() {
                // Clearing the cursor before loading makes the refreshed list begin at the first
                // page.
                keyword = "";
                getUsers(true);
            }
        })

        // Stays null if the fragment has no context yet; every later use of adapter is null-safe.
        adapter = this.context?.let {
            LantaRenUserAdapter(
                it,
                emptyList(),
                isInvite = invite,
                callback = { uptRoomUser, _ ->
                    val mposition = position
                    if (mposition != null) {
                        // The seat is only assigned when a position was given; without one, the
                        // pick callback does nothing.
                        lantaRenContext?.setSeatUser(mposition, uptRoomUser.userProfile.uid)
                        dismissDialog()
                    }
                })
        }

        adapter?.setItemClickListener { view, position, uptRoomUser ->
            val context = lantaRenContext
            if (context != null) {
                // Closing the profile, or its gift action, also dismisses this list. The host
                // context must be a LantaRenHostActivity for the cast below.
                LantaRenUserProfileDialog().setRoomArgs(
                    uptRoomUser.userProfile.uid,
                    context,
                    1035
                ).setGiftCallback(object : Runnable {
                    override fun run() {
                        dismissDialog()
                    }

                }).setCloseCallback(object : Runnable {
                    override fun run() {
                        dismissDialog()
                    }

                }).showInActivity(this@OnlineUserListDialog.context as LantaRenHostActivity, "LantaRenUserProfileDialog");
            }
        }

        // The adapter must be attached before the refresh request, because results are written
        // into it.
        binding?.swipeRefreshLayout?.refreshView?.adapter = adapter;
        binding?.swipeRefreshLayout?.requestRefresh();
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_online_user_list;
    }

    /**
    init  true 刷新列表  false 下一页
     **/
    private fun getUsers(init: Boolean) {
       AppLog.infoWithTag(TAG,"getUsers- init: $init")
        if (invite) {
            // Invite mode loads through loadRank with false and the cursor; browse mode uses
            // loadRankByIndex.
            lantaRenContext?.loadRank(false, keyword) { ptRoomUsers ->
                lifecycleScope.launch(Dispatchers.Main) {
                    keyword = ptRoomUsers.nextIndex;
                    binding?.swipeRefreshLayout?.stopRefresh()
                    binding?.tvTitleLength?.text = ptRoomUsers.viewerNum.toString()
                    val temps = mutableListOf<RoomMemberInfo>();
                    // An anchor with uid 0 counts as absent, so that page is just admins followed
                    // by room users.
                    if(ptRoomUsers.anchor.userProfile.uid != 0L) temps.add(ptRoomUsers.anchor)
                    temps.addAll(ptRoomUsers.adminList);
                    temps.addAll(ptRoomUsers.roomUserList);
                    // A refresh replaces the whole list; a load-more page is appended after the
                    // rows already shown.
                    if (init) {
                        adapter?.setDataList(temps)
                    } else {
                        adapter?.addData(temps, true)
                    }
                }
            }
        } else {
            lantaRenContext?.loadRankByIndex(keyword) { ptRoomUsers ->
                lifecycleScope.launch(Dispatchers.Main) {
                    keyword = ptRoomUsers.nextIndex;
                    binding?.swipeRefreshLayout?.stopRefresh()
                    binding?.tvTitleLength?.text = ptRoomUsers.viewerNum.toString()
                    val temps = mutableListOf<RoomMemberInfo>();
                    // Same ordering as in invite mode: anchor first if its uid is non-zero, then
                    // admins, then room users.
                    if(ptRoomUsers.anchor.userProfile.uid != 0L) temps.add(ptRoomUsers.anchor)
                    temps.addAll(ptRoomUsers.adminList);
                    temps.addAll(ptRoomUsers.roomUserList);
                    if (init) {
                        adapter?.setDataList(temps)
                    } else {
                        adapter?.addData(temps, true)
                    }
                }
            }
        }


    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Keeps the soft keyboard hidden when the sheet opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            // Width is set to the full screen width, and a dimAmount of 0 leaves the content
            // behind the sheet undarkened.
            layoutParams.width = ResourceUtils.screenWidth()
            layoutParams.dimAmount = 0.0f
            window.attributes = layoutParams
        }
    }
}
