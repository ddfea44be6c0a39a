/*
 * Shows a paged bottom list of everyone who received a given red packet (bonusID in roomID).
 * Refresh reloads from the first page and load-more continues from the cursor in nextId. Each
 * RedPacketApi.fetchRewardList callback is applied on the dialog's lifecycle scope: it stops the
 * spinner, advances the cursor or shows the end footer, and replaces or appends the adapter's
 * rows. Tapping a row hands the receiver's uid to onItemClick and closes the dialog.
 */
package com.galvavik.android.room.redpacket.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.event.callback.ValueCallback
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.RelationChecker
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogRedPacketReceiveListBinding
import com.galvavik.android.databinding.GalvavikItemRedPacketReceiveDetailBinding
import com.galvavik.android.room.redpacket.model.RedPacketRewordBean
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import app.redpacket.network.RedPacketApi

class RedPacketReceiveListDialog(
    private var roomID: String,
    private var bonusID: Long, val onItemClick: ValueCallback<Long>?
) : BaseBottomDialogFragment() {

    private var binding : GalvavikDialogRedPacketReceiveListBinding? = null
    private var adapter: ReceiveListAdapter? = null

    /**
     * Gives an empty roomID, bonusID 0 and no click callback.
     */
    constructor() : this("", 0,null)
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRedPacketReceiveListBinding.bind(view)

        // Refresh restarts at the first page, while load-more continues from the last cursor.
        binding?.swipeDetails?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                getData(true)
            }

            override fun onLoadMore() {
                getData(false)
            }
        })
        // Starts empty; getData fills it in.
        adapter = ReceiveListAdapter(view.context, emptyList())
        (binding?.swipeDetails?.refreshView as LibxFixturesRecyclerView?)?.setAdapter(adapter)

        binding?.swipeDetails?.requestRefresh()
        // Fetches the first page right away while the refresh indicator shows.
        getData(true)
    }

    override fun getLayoutResId(): Int=R.layout.galvavik_dialog_red_packet_receive_list

   override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists; here it is stretched to full screen width
        // with a transparent background and no dim.
        dialog?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = it.attributes
            params.width = ResourceUtils.getScreenWidth()
            params.dimAmount = 0f
            it.attributes = params
        }
    }

    // Paging cursor for the next page; reset to 0 on a full reload
    private var nextId: Long = 0

    /**
     * With init true the list is replaced from the start; with false rows are appended from the
     * stored cursor.
     */
    private fun getData(init: Boolean) {
        if (init) {
            nextId = 0
        }
        RedPacketApi.fetchRewardList(roomID, bonusID, nextId) { resp ->
            // Results are applied on the dialog's lifecycle scope
            lifecycleScope.launch {
                // Runs for success and failure alike, so the spinner never stays on.
                binding?.swipeDetails?.stopRefresh()
                if (resp.isSuccess) {
                    resp.data?.let {
                        // For example, a page with hasNextPage and nextID 40 makes the next
                        // load-more request from 40. On the last page the cursor is kept and the
                        // end footer is shown instead.
                        if (it.hasNextPage) {
                            nextId = it.nextID
                        } else {
                            binding?.swipeDetails?.showLoadingFooter()
                        }

                        if (init) {
                            adapter?.setDataList(it.list)
                        } else {
                            adapter?.appendDataList(it.list, true)
                        }
                    }
                } else {
                    // On failure the rows and cursor stay as they were.
                    ToastUtil.showToast(resp.errorMsg)
                }
            }
        }
    }

    /**
     * Inner so that row clicks can reach onItemClick and dismissDialog on the enclosing dialog.
     */
    inner class ReceiveListAdapter(
        private val context: Context,
        list: List<RedPacketRewordBean>
    ) : BindingAdapter<GalvavikItemRedPacketReceiveDetailBinding, RedPacketRewordBean>(
        context,
        list
    ) {
        override fun bindItem(
            itemVBinding: GalvavikItemRedPacketReceiveDetailBinding,
            data: RedPacketRewordBean,
            position: Int
        ) {
            // Rows are reused, so name, avatar, badge and click are cleared first. Otherwise a row
            // whose owner or user is null would keep the previous user's data.
            itemVBinding.run {
                tvName.text = ""
                PictureLoader.loadPicture("", idItemAvatarIv)
                ivV.setVisibility(View.GONE)
                root.setOnClickListener(null)
            }
            data.ownerInfo?.let { ownerInfo ->
                ownerInfo.user?.let { userInfo ->
                    itemVBinding.run {
                        tvName.text = userInfo.name
                        // The age derived from the birthday is shown with the gender.
                        val age = GalvavikConfigSp.instance.calculateAgeFromBirthday(userInfo.birthday)
                        idItemGender.bind(userInfo.gender, age)
                        PictureLoader.loadPicture(userInfo.avatar,idItemAvatarIv)
                        // The badge only shows for uids that RelationChecker reports as verified.
                        if (RelationChecker.instance.isVerifiedUser(userInfo.uid)) {
                            ivV.setVisibility(View.VISIBLE)
                        } else {
                            ivV.setVisibility(View.GONE)
                        }
                        root.setOnClickFunction {
                            onItemClick?.call(userInfo.uid)
                            dismissDialog()
                        }
                    }
                }
            }

            itemVBinding.run {
                // The uid and vip may be null when owner info is missing.
                tvName.setVipNameStyle(data.ownerInfo?.user?.uid, data.ownerInfo?.vip, StringIds.defaultNameStyle)

                data.recvDetails?.let { recvDetails ->
                    if (recvDetails.recvGold > 0) {
                        tvCoin.setText("" + recvDetails.recvGold)
                        tvCoin.setVisibility(View.VISIBLE)
                        ivCoin.setVisibility(View.VISIBLE)
                    } else {
                        tvCoin.setVisibility(View.GONE)
                        ivCoin.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
