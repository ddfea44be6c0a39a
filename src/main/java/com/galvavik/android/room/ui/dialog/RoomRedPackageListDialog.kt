/*
 * Shows a list of red packages as a horizontal, one-page-at-a-time carousel with a row of dot
 * indicators beneath it. bindContent wires the binding, layout manager and adapter. It then builds
 * one dot per package and keeps the selected dot in step with the page the layout manager reports.
 * Dots are shown only when there are two or more. Red packages that arrive later through an
 * EventBus event are appended to the adapter and each gets a dot of its own.
 */
package com.galvavik.android.room.ui.dialog

import app.bonus.ShareDataHolder
import org.greenrobot.eventbus.Subscribe
import pager.OnViewPagerListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.DialogRoomRedPackageListBinding
import com.galvavik.android.room.bean.RedPackageInfo
import com.galvavik.android.room.ui.adapter.RedPackageAdapter
import com.galvavik.android.views.layoutmanager.ViewPagerLayoutManager

/**
 * packages is the initial list handed to the adapter; with the default empty list no dots are
 * built until an event adds one.
 */
class RoomRedPackageListDialog(private val packages: List<RedPackageInfo> = emptyList()) :
    BaseCenterDialogFragment() {
    private var binding: DialogRoomRedPackageListBinding? = null
    private var adapter: RedPackageAdapter? = null

    override fun getLayoutResId(): Int {
        return ResourceIds2.dialogRoomRedPackageList
    }

    private val layoutManager = ViewPagerLayoutManager(context, LinearLayoutManager.HORIZONTAL)

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = DialogRoomRedPackageListBinding.bind(view)
        binding?.rvRecyclerView?.layoutManager = layoutManager
        binding?.ivClose?.setOnClickFunction {
            dismissDialog()
        }

        // The adapter is created only when the fragment is attached to an activity; its callback
        // closes this dialog.
        adapter = activity?.let {
            RedPackageAdapter(it, packages) {
                dismissDialog()
            }
        }
        binding?.rvRecyclerView?.adapter = adapter

        refreshIndicator()

        layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {

            }

            override fun onPageRelease(isDragging: Boolean, offset: Int) {

            }

            // Marks only the dot whose index equals the new page as selected, so on page 2 of 4
            // the third dot is selected and the other three are cleared.
            override fun onPageSelected(position: Int, isTop: Boolean) {
                binding?.llIndicator?.children?.forEachIndexed { index, view ->
                    if (index == position) {
                        view.isSelected = true
                    } else {
                        view.isSelected = false
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the dots from the adapter's list by clearing the old dots, adding one per item and
     * selecting the first; an empty or absent list leaves the row untouched.
     */
    private fun refreshIndicator() {
        adapter?.getDataList()?.let { lst ->
            if (lst.isNotEmpty()) {
                binding?.llIndicator?.removeAllViews()
                adapter?.getDataList()?.forEachIndexed { index, redPackageInfo ->
                    addIndicatorDot()
                }
                binding?.llIndicator?.children?.forEachIndexed { index, view ->
                    if (index == 0) {
                        view.isSelected = true
                    }
                }
            }
        }
    }

    private fun addIndicatorDot() {
        val indicator = ImageView(context)
        indicator.setImageResource(AppResourceIds.redPackageIndicator)
        var layoutParams = LinearLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        )
        layoutParams.height = ResourceUtils.dpToPx(3f)
        layoutParams.width = ResourceUtils.dpToPx(20f)
        indicator.layoutParams = layoutParams
        binding?.llIndicator?.addView(indicator)
        // Visibility is checked again after every added dot: with one dot the row is hidden, and
        // adding a second dot shows it.
        val count = binding?.llIndicator?.childCount ?: 0
        if (count > 1)binding?.llIndicator?.visibility = View.VISIBLE else binding?.llIndicator?.visibility = View.GONE
    }

    @Subscribe
    fun onRedPacketRainDelayEvent(redPacketRainDelayEvent: ShareDataHolder) {
        // Builds a package from the event data, converting amount to Int and startTime to Long,
        // and fills the remaining fields with 0L and an empty string.
        val redPackageInfo = RedPackageInfo(redPacketRainDelayEvent.data.bonusId,
            redPacketRainDelayEvent.data.amount.toInt(),
            redPacketRainDelayEvent.data.startTime.toLong(),
            0L,
            redPacketRainDelayEvent.data.nick,
            "")
        adapter?.updateData(arrayListOf(redPackageInfo), true)
        // The new dot is appended without changing which dot is selected.
        addIndicatorDot()
    }
}
