/*
 * Bottom dialog that lists the receivers of one gift send, fetched page by page from
 * GiftRepository using sendID and giftId. bindContent wires the swipe view's refresh and load-more
 * callbacks to loadData. loadData resets page on refresh and passes the response to
 * handleResponse, which does its UI work inside lifecycleScope. handleResponse advances page only
 * when the server reports another page, then replaces or appends rows. GiftReceiveAdapter draws
 * each receiver and builds a nested RecvPropAdapter from that receiver's props plus extra diamond
 * and gold entries; tapping a receiver reports its uid through onItemClick and closes the dialog.
 */
package com.galvavik.android.main.gift.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.NumberFormatter
import app.event.callback.ValueCallback
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.RelationChecker
import com.galvavik.android.databinding.GalvavikDialogGiftReceiveListBinding
import com.galvavik.android.databinding.GalvavikItemLuckBoxGiftReceiveDetailBinding
import com.galvavik.android.databinding.GalvavikItemLuckboxGiftResultBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.gift.model.GiftReceiveBean
import com.galvavik.android.main.gift.model.GiftReceiveResult
import com.galvavik.android.main.gift.model.RecvProp
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.main.gift.GiftRepository
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView

class GiftReceiveListDialog(
    private val sendID: String,
    private val giftId: Int,
    private val onItemClick: ValueCallback<Long>?,
) : BaseBottomDialogFragment() {

    private var binding: GalvavikDialogGiftReceiveListBinding? = null
    private var giftAdapter: GiftReceiveAdapter? = null
    /**
     * Page to request next, starting at 1; it moves forward only after a response says more pages
     * exist.
     */
    private var page = 1
    /**
     * Sent unchanged with every request.
     */
    private val pageSize = 20

    /**
     * init true means a refresh: page drops back to 1 before the request.
     */
    private fun loadData(init: Boolean) {
        if (init) {
            page = 1
        }
        GiftRepository.requestGiftReceiveDetail(sendID, giftId, page, pageSize) { t ->
            handleResponse(init, t)
        }
    }

    /**
     * Each bound row overwrites this, so it holds only the most recently built nested adapter.
     */
    private var recvPropAdapter: RecvPropAdapter? = null

    private fun handleResponse(init: Boolean, resp: ResponseDTO<GiftReceiveResult>) {
        lifecycleScope.launch {
            // The refresh indicator is stopped for both success and failure.
            binding?.swipeDetails?.stopRefresh()
            if (resp.isSuccess) {
                val result = resp.data
                // Successful responses with null data change nothing further.
                result?.apply {
                    // Example: page 1 returns hasNextPage true, so page becomes 2 and the next
                    // load-more asks for page 2.
                    if (hasNextPage) {
                        page++
                    } else {
                        // With no further pages, page stays where it is and showLoadingFooter is
                        // called.
                        binding?.swipeDetails?.showLoadingFooter()
                    }
                    // A refresh replaces all rows, while load-more concatenates onto the existing
                    // ones.
                    if (init) {
                        giftAdapter?.setDataList(list)
                    } else {
                        // Example: 20 rows already shown plus 20 new rows gives a list of 40.
                        giftAdapter?.let { it.setDataList(it.items + list) }
                    }
                }
            } else {
                // On failure the current rows stay in place and only errorMsg is toasted.
                ToastUtil.showToast(resp.errorMsg)
            }
        }
    }

    /**
     * Adapter and listeners are installed before the first load, so the response has somewhere to
     * go.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogGiftReceiveListBinding.bind(view)
        this.binding = binding

        binding.swipeDetails.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                loadData(true)
            }

            override fun onLoadMore() {
                loadData(false)
            }
        })

        giftAdapter = GiftReceiveAdapter(view.context, emptyList())

        // If refreshView is null, no adapter is attached and loaded rows are never displayed.
        val refreshView =
            binding.swipeDetails.refreshView as LibxFixturesRecyclerView?

        refreshView?.adapter = giftAdapter

        // requestRefresh is called on the swipe view, then loadData(true) fetches page 1 directly.
        binding.swipeDetails.requestRefresh()

        loadData(true)
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.dialogGiftReceiveList
    }

    //构造函数  需要传递一些数据
    constructor() : this(
        "",
        0,
        null,
    )


    /**
     * Inner class, so rows can reach onItemClick, dismissDialog and activity.
     */
    inner class GiftReceiveAdapter(
        private val context: Context,
        list: List<GiftReceiveBean>,
    ) :
        BindingAdapter<GalvavikItemLuckBoxGiftReceiveDetailBinding, GiftReceiveBean>(context, list) {
        override fun bindItem(
            itemVBinding: GalvavikItemLuckBoxGiftReceiveDetailBinding,
            data: GiftReceiveBean,
            position: Int,
        ) {

            // When user is null, the name, gender, avatar and verified mark are left as they are
            // and the click is removed.
            val userInfo = data.user

            if (userInfo != null) {
                itemVBinding.apply {
                    tvName.text = userInfo.name
                    val age = GalvavikConfigSp.instance.calculateAgeFromBirthday(userInfo.birthday)
                    idItemGender.bind(userInfo.gender, age)
                    PictureLoader.instance.loadImage(userInfo.avatar, idItemAvatarIv)

                    // Visibility is set in both branches, so the mark always reflects this row's
                    // uid.
                    if (RelationChecker.isVerifiedUser(userInfo.uid)) {
                        ivV.visibility = View.VISIBLE
                    }else{
                        ivV.visibility = View.GONE
                    }

                    root.setOnClickFunction { v -> onUserClick(userInfo, v) }

                }
            } else {
                itemVBinding.root.setOnClickListener(null)
            }

            // Runs even when user is null, passing a null uid.
            itemVBinding.tvName.setVipNameStyle(
                data.user?.uid,
                data.vip,
                ResourceIds.receiveListNameStyle
            )

            val recvDetails = data.recvDetails

            if (recvDetails != null) {
                // Order is the server props first, then diamond, then gold. Example: 2 props,
                // recvDiamond 5 and recvGold 0 gives 3 items, the last being diamond.
                val propItems = ArrayList<RecvProp>()

                if (recvDetails.recvProps != null) {
                    propItems.addAll(recvDetails.recvProps)
                }

                //diamond
                if (recvDetails.recvDiamond > 0) {
                    // The empty fid makes RecvPropAdapter show the res drawable instead of loading
                    // an image.
                    propItems.add(RecvProp(res = AppResourceIds.diamondIcon, count = recvDetails.recvDiamond, fid = ""))
                }

                //gold
                if (recvDetails.recvGold > 0) {
                    propItems.add(RecvProp(res = AppResourceIds.goldIcon, count = recvDetails.recvGold, fid = ""))
                }

                // With no activity, the adapter is null and the row shows no props.
                recvPropAdapter = activity?.let { RecvPropAdapter(it, propItems) }

                itemVBinding.recyclerView.adapter = recvPropAdapter
            } else {
                // A row without recvDetails gets no nested adapter at all.
                itemVBinding.recyclerView.adapter = null
            }

        }



        // Reports the uid first, then closes the dialog.
        private fun onUserClick(userInfo: UserInfo, v: View) {
            this@GiftReceiveListDialog.onItemClick?.call(userInfo.uid)

            this@GiftReceiveListDialog.dismissDialog()
        }
    }

    /**
     * Keeps recvProps so bindItem can tell which position is last.
     */
    inner class RecvPropAdapter(
        context: Context,
        private val recvProps: List<RecvProp>,
    ) :
        BindingAdapter<GalvavikItemLuckboxGiftResultBinding, RecvProp>(context, recvProps) {
        override fun bindItem(
            itemVBinding: GalvavikItemLuckboxGiftResultBinding,
            data: RecvProp,
            position: Int,
        ) {
            // Params are read here and assigned back unchanged after the icon is set.
            val params = itemVBinding.ivIcon.layoutParams as FrameLayout.LayoutParams
            // A non-empty fid is loaded through PictureLoader; otherwise the local res drawable is
            // used.
            if (!data.fid.isNullOrEmpty()) {
                PictureLoader.instance.loadImage(data.fid, itemVBinding.ivIcon)
            } else {
                itemVBinding.ivIcon.setImageResource(data.res)
            }
            itemVBinding.ivIcon.layoutParams = params

            itemVBinding.tvCount.text = NumberFormatter.format(data.count)
            val param2 = itemVBinding.idUserInfoView.layoutParams as RecyclerView.LayoutParams
            // the last item gets a wider end margin
            if(position == recvProps.size - 1){
                // Example: with 3 items, position 2 gets 16dp and positions 0 and 1 get 4dp.
                param2.marginEnd = ResourceUtils.dpToPx(16f)
            }else{
                param2.marginEnd = ResourceUtils.dpToPx(4f)
            }
            itemVBinding.idUserInfoView.layoutParams = param2

        }
    }

}
