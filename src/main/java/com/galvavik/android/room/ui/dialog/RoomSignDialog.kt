/*
 * Lists the days of signInList in a four-column grid and signs the first signable day through
 * RoomApiService.roomSignIn. On success it swaps the list card for a reward card with that day's
 * coins and icon. A day counts as signed if its status says so or if it is in signedNow, which
 * records sign-ins made while the dialog is open without changing the day objects. isSigned, today
 * and the adapter all read through that set, so after a success the grid, the button and the next
 * candidate day all change together.
 */
package com.galvavik.android.room.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogRoomSignBinding
import com.galvavik.android.databinding.GalvavikLayoutSignItemBinding
import com.galvavik.android.room.api.RoomApiService
import com.galvavik.android.room.bean.RoomSignIn
import com.galvavik.android.room.bean.RoomSignInList
import com.galvavik.android.room.bean.SignStatus
import kotlinx.coroutines.launch

/**
 * 房间签到弹窗: shows the days of signInList, marks the signed ones, and signs today in through
 * roomSignIn, then shows today's reward. roomId is sent with the request; null leaves it out.
 */
class RoomSignDialog(
    private val roomId: String?,
    private val signInList: RoomSignInList?
) : BaseCenterDialogFragment() {

    /** Used when the system recreates the fragment: no days are shown then. */
    constructor() : this(null, null)

    private var binding: GalvavikDialogRoomSignBinding? = null
    private var adapter: SignItemAdapter? = null

    /** Days signed while this dialog is open. */
    private val signedNow = mutableSetOf<RoomSignIn>()

    private val days: List<RoomSignIn>
        get() = signInList?.signInList.orEmpty()

    override fun getLayoutResId(): Int = ResourceIds2.galvavik_dialog_room_sign

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogRoomSignBinding.bind(contentView)
        this.binding = binding
        binding.viewSignReward.root.visibility = View.GONE
        binding.viewSignList.root.visibility = View.VISIBLE
        // The adapter gets isSigned as a lambda rather than a snapshot of the states, so
        // notifyDataSetChanged redraws the cells with signedNow included.
        val adapter = SignItemAdapter(context, days) { isSigned(it) }
        this.adapter = adapter
        binding.viewSignList.recyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.viewSignList.recyclerView.adapter = adapter
        // The button is disabled when no day is signable, for example when every day is SIGNED or
        // the list is empty.
        updateSignButton()
    }

    /**
     * Does nothing unless bindContent has already stored the binding.
     */
    override fun initListeners() {
        val binding = binding ?: return
        binding.ivClose.setOnClickFunction { dismissDialog() }
        binding.viewSignList.btnSign.setOnClickFunction { signIn() }
        binding.viewSignReward.btnConfirm.setOnClickFunction { dismissDialog() }
    }

    private fun isSigned(item: RoomSignIn): Boolean =
        item.status == SignStatus.SIGNED.state || item in signedNow

    /** The first day that can be signed now, if any. */
    private fun today(): RoomSignIn? =
        days.firstOrNull { it.status == SignStatus.SIGN_CAN.state && it !in signedNow }

    private fun updateSignButton() {
        binding?.viewSignList?.btnSign?.isEnabled = today() != null
    }

    private fun signIn() {
        // Nothing left to sign: the button only closes the dialog.
        val today = today() ?: return dismissDialog()
        // The day is fixed before the request, so the reward shown is that of the day found when
        // the button was tapped.
        showLoading(true)
        RoomApiService.roomSignIn(roomId) { result ->
            lifecycleScope.launch {
                showLoading(false)
                // A response whose data is false counts as a failure, while null data with
                // isSuccess counts as success.
                if (!result.isSuccess || result.data == false) {
                    ToastUtil.show(result.errorMsg)
                    return@launch
                }
                // Adding the day to signedNow is what marks it: isSigned then returns true for it,
                // and today moves to the next SIGN_CAN day, or to null.
                signedNow.add(today)
                adapter?.notifyDataSetChanged()
                updateSignButton()
                showReward(today)
            }
        }
    }

    private fun showReward(item: RoomSignIn) {
        val binding = binding ?: return
        binding.viewSignList.root.visibility = View.GONE
        val reward = binding.viewSignReward
        reward.root.visibility = View.VISIBLE
        reward.ivVip.visibility = View.GONE
        reward.btnVip.visibility = View.GONE
        // A day with coin 50 shows as x50; the VIP image and button are hidden on this card.
        reward.tvCoin.text = "x${item.coin}"
        PictureLoader.loadImage(item.icon, reward.ivPicture)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // These are applied in onStart, once the dialog's window exists: a transparent
            // background, full width and height that wraps the content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /** One cell a day: its number, its coins, and a cover over the signed ones. */
    private class SignItemAdapter(
        context: Context?,
        list: List<RoomSignIn>,
        private val isSigned: (RoomSignIn) -> Boolean
    ) : BindingAdapter<GalvavikLayoutSignItemBinding, RoomSignIn>(context, list) {

        override fun bindItem(itemVBinding: GalvavikLayoutSignItemBinding, data: RoomSignIn, position: Int) {
            itemVBinding.tvDay.text = data.day.toString()
            itemVBinding.tvDay2.visibility = View.GONE
            itemVBinding.tvSurprise.visibility = View.GONE
            itemVBinding.tvCoin.text = "x${data.coin}"
            PictureLoader.loadImage(data.icon, itemVBinding.ivCoin)
            val signed = isSigned(data)
            itemVBinding.viewBg.visibility = if (signed) View.VISIBLE else View.GONE
            // The highlight marks a day that is signable and not yet signed; a day signed just now
            // shows the cover instead.
            itemVBinding.ivBg.isSelected = data.status == SignStatus.SIGN_CAN.state && !signed
        }
    }

    private companion object {
        /**
         * The number of columns in the day grid; 7 days, for example, lay out as a row of 4, then
         * a row of 3.
         */
        const val SPAN_COUNT = 4
    }
}
