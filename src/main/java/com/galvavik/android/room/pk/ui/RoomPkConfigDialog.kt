/*
 * Bottom dialog where the user picks a PK length from a three-column grid and picks normal or team
 * mode, then confirms. Time options come from the controller's requestPkInfo(true): a non-null
 * return value is drawn at once, and the callback's value is drawn as well. selectedMinutes is
 * written by renderTimeOptions and by grid clicks, and teamMode by the two mode methods; the
 * confirm button reads both. Team mode can only be picked once the seat model callback has wired
 * tvTeam, so registerSeatModelListener must run after binding is set.
 */
package com.galvavik.android.room.pk.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogRoomPkConfigBinding
import com.galvavik.android.databinding.GalvavikRoomPkConfigItemBinding
import com.galvavik.android.room.evvinor.model.RoomSeatModelDialogBean
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.room.voice.context.LantaRenContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pk.PkController
import pk.PKItemBean
import listener.RoomSeatDialogListener
import unnamed.TeamPkTimeInfo

/**
 * With a null controller (the no-arg constructor), no time options load, and confirm only
 * dismisses the dialog.
 */
class RoomPkConfigDialog(private val roomPkContext: PkController?) : BaseBottomDialogFragment() {

    /**
     * Null until bindContent runs, which is why every view access goes through binding?.
     */
    var binding: GalvavikDialogRoomPkConfigBinding? = null
        private set

    constructor() : this(null)

    /**
     * Stays 5 only if no time info ever arrives; otherwise renderTimeOptions replaces it.
     */
    private var selectedMinutes = 5

    private fun showNormalMode() {
        this.teamMode = false
        binding?.run {
            tvNormal.setBackgroundResource(R.drawable.bg_pk_option_selected)
            tvTeam.setBackgroundResource(R.drawable.bg_pk_option_normal)
        }
    }

    private fun showTeamMode() {
        this.teamMode = true
        binding?.run {
            tvNormal.setBackgroundResource(R.drawable.bg_pk_option_normal)
            tvTeam.setBackgroundResource(R.drawable.bg_pk_option_selected)
        }
    }

    private fun registerSeatModelListener() {
        // Only a LantaRenContext can report the seat model. Otherwise tvTeam never gets a click
        // listener, so team mode cannot be chosen.
        val roomContext = roomPkContext as? LantaRenContext ?: return
        roomContext.loadSeatModelType(object : RoomSeatDialogListener {
            override fun onSeatDialogConfirm(dialog: RoomSeatModelDialogBean) {
                // The fragment's lifecycleScope cancels this work once the lifecycle is destroyed,
                // and the views are changed on the main thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Team mode is not offered for the SEVENTEEN and TWENTY seat models
                    if (dialog.currentRoomSeatModelType == RoomSeatModelType.SEVENTEEN.code
                        || dialog.currentRoomSeatModelType == RoomSeatModelType.TWENTY.code
                    ) {
                        binding?.run {
                            tvTeam.setTextColor(ResourceUtils.getColor(R.color.pk_team_disabled))
                            tvTeam.setOnClickListener {
                                ToastUtil.showToast(ResourceUtils.getString(R.string.room_pk_team_unsupported))
                            }
                        }
                    } else {
                        binding?.run {
                            tvTeam.setTextColor(ResourceUtils.getColor(R.color.pk_team_enabled))
                            tvTeam.setOnClickListener {
                                showTeamMode()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Example: timeDefault 0 and list [3, 5, 10] give selectedMinutes 3, with the 3 item checked.
     * A timeDefault of 7 that is not in the list still selects 7, but no item is checked. An empty
     * list makes get(0) throw, which is caught, so the value stays 0. Each call installs a new
     * adapter, so any earlier grid choice is dropped.
     */
    private fun renderTimeOptions(pkConfig: TeamPkTimeInfo) {

        val list = ArrayList<PKItemBean>()
        selectedMinutes = pkConfig.timeDefault

        if (selectedMinutes == 0) {
            try {
                selectedMinutes = pkConfig.timeConfigList?.get(0) ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        pkConfig.timeConfigList?.forEach {
            list.add(PKItemBean(it, it == selectedMinutes))
        }
        binding?.run {
            recyclerView.adapter = SeatTimeAdapter(root.context, list)
        }
    }

    /**
     * Wires confirm, loads the time options, then sets normal mode as the default before the seat
     * model check can enable the team option.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRoomPkConfigBinding.bind(view)
        binding?.run {
            btnConfirm.setOnClickFunction {
                // Team mode only stores the countdown on the controller; only normal mode calls
                // startPk, with false and the chosen minutes.
                if (teamMode) {
                    roomPkContext?.countdown = selectedMinutes
                } else {
                    roomPkContext?.startPk(false, selectedMinutes)
                }
                dismissDialog()
            }
            recyclerView.layoutManager = GridLayoutManager(view.context, 3)

            val timeInfo = roomPkContext?.requestPkInfo(true) {
                renderTimeOptions(it)
            }
            if (timeInfo != null) {
                renderTimeOptions(timeInfo)
            }

            tvNormal.setOnClickListener { showNormalMode() }

            showNormalMode()
            registerSeatModelListener()
        }
    }

    override fun getLayoutResId() = R.layout.galvavik_dialog_room_pk_config

    private var teamMode: Boolean = false

    /**
     * Makes the sheet screen-wide, with a transparent background and no dimming, and keeps the
     * keyboard hidden.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wl = it.attributes
            wl.width = ResourceUtils.getScreenWidth()
            wl.dimAmount = 0f
            it.attributes = wl
        }
    }

    /**
     * An inner class, so its clicks can write the dialog's selectedMinutes. datas is the same list
     * passed to BindingAdapter, so changing its items changes what gets drawn.
     */
    inner class SeatTimeAdapter(context: Context, private val datas: List<PKItemBean>) :
        BindingAdapter<GalvavikRoomPkConfigItemBinding, PKItemBean>(context, datas) {
        @SuppressLint("SetTextI18n")
        override fun bindItem(
            itemVBinding: GalvavikRoomPkConfigItemBinding,
            data: PKItemBean,
            position: Int
        ) {
            if (data.checked) {
                itemVBinding.btnTime.setBackgroundResource(R.drawable.bg_pk_option_selected)
            } else {
                itemVBinding.btnTime.setBackgroundResource(R.drawable.bg_pk_option_normal)
            }
            // A time of 0 or less shows the unlimited label; 15 shows "15 min".
            if (data.time <= 0) {
                itemVBinding.btnTime.text = ResourceUtils.getString(R.string.pk_time_unlimited)
            } else {
                itemVBinding.btnTime.text = data.time.toString() + " min"
            }

            // Unchecks every item, checks this one and redraws the whole grid, so exactly one item
            // is checked after a click.
            itemVBinding.btnTime.setOnClickListener {
                datas.forEach {
                    it.checked = false
                }
                selectedMinutes = data.time
                data.checked = true
                notifyDataSetChanged()
            }
        }
    }

}
