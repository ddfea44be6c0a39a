/*
 * A bottom-sheet dialog that lists the room's seat-count models and lets the user switch between
 * them. When the content is bound, it attaches a RoomSeatModelAdapter whose item clicks go to
 * callbackMethod. It then asks lantaRenContext to load the seat configuration and renders a tip
 * line with an inline icon. The loaded RoomSeatModelDialogBean is converted on the main dispatcher
 * into item beans held in roomSeatModelItems, which are pushed to the adapter. Choosing an
 * unlocked, unselected item posts a RoomSeatTypeHolder through EventBusProxy, and a received
 * ToolRoomSeatModelConfirmEvent dismisses the dialog.
 */
package com.galvavik.android.room.evvinor.dialog

import app.room.adapter.RoomSeatModelAdapter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import listener.RoomSeatDialogListener
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikEvviNorSeatModelLayoutDialogBinding
import com.galvavik.android.room.evvinor.event.ToolRoomSeatModelConfirmEvent
import com.galvavik.android.room.evvinor.model.RoomSeatModelDialogBean
import com.galvavik.android.room.ui.type.RoomSeatModelItemBean
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.dialog.ContainerDialog
import room.model.RoomSeatTypeHolder
import app.settings.AppCommonSp
import span.CenteredImageSpan

/**
 * The context is nullable; when it is null, fetchSeatData does nothing and the list stays empty.
 */
class EvviNorSeatModelChangeDialog(private var lantaRenContext: LantaRenContext?) : BaseBottomDialogFragment() {

    companion object {
        fun create(lantaRenContext: LantaRenContext?): EvviNorSeatModelChangeDialog {
            return EvviNorSeatModelChangeDialog(lantaRenContext)
        }
    }

    /**
     * Android recreates fragments through a no-argument constructor, so a dialog rebuilt that way
     * has a null lantaRenContext and loads no seat data.
     */
    constructor() : this(null)

    /**
     * Set in bindContent; until then every binding?. call in this class is a no-op.
     */
    private var binding: GalvavikEvviNorSeatModelLayoutDialogBinding? = null
    /**
     * Stays null if the fragment had no context at bind time, which makes submitSeatModels
     * silently do nothing.
     */
    private var adapter: RoomSeatModelAdapter? = null
    /**
     * One list reused across loads: updateSeatModels clears it first, and the same instance is
     * handed to the adapter.
     */
    private val roomSeatModelItems = mutableListOf<RoomSeatModelItemBean>()

    override fun getLayoutResId() = ResourceIds2.galvavik_room_tools_seat_model_layout_dialog

    /**
     * Dismisses on a confirm event, so the dialog closes after a model change is confirmed rather
     * than on the click itself.
     */
    @Subscribe
    fun onToolRoomSeatModelConfirmEvent(event: ToolRoomSeatModelConfirmEvent) {
        dismissDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val d = super.onCreateDialog(savedInstanceState)
        // A dim amount of 0 leaves the screen behind the bottom sheet undimmed.
        d.window?.setDimAmount(0f)
        return d
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikEvviNorSeatModelLayoutDialogBinding.bind(view)
        // Each item click from the adapter is routed to callbackMethod with the clicked bean.
        adapter = context?.let { RoomSeatModelAdapter(it) {
            roomSeatModelItemBean ->
            callbackMethod(roomSeatModelItemBean)
        } }
        binding?.roomSeatModelRecyclerView?.adapter = adapter
        // Loading starts after the adapter is attached, so the asynchronous result always has a
        // target to fill.
        fetchSeatData()
        showPkTips()
    }

    /**
     * A locked item only shows a toast. An unlocked item posts a change only if it is not already
     * selected, so tapping the current model does nothing.
     */
    private fun callbackMethod(roomSeatModelItemBean: RoomSeatModelItemBean) {
        if (roomSeatModelItemBean.lockState) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.seat_model_locked_tip))
            return
        }

        if (!roomSeatModelItemBean.select) {
            // 选中了
            EventBusProxy.post(RoomSeatTypeHolder(roomSeatModelItemBean.roomSeatModelType))
        }
    }

    private fun fetchSeatData() {
        // The result arrives through the listener, possibly later and off the main thread.
        lantaRenContext?.loadSeatModelType(object : RoomSeatDialogListener {
            override fun onSeatDialogConfirm(roomSeatModelDialogBean: RoomSeatModelDialogBean) {
                // The adapter is updated on the main dispatcher inside lifecycleScope, so a result
                // that arrives after the fragment's lifecycle is destroyed is not applied.
                lifecycleScope.launch(Dispatchers.Main) {
                    updateSeatModels(roomSeatModelDialogBean)
                }
            }
        })
    }

    /**
     * Builds fresh beans on every load. Defaults: only SIX is unlocked and EIGHT is pre-selected.
     * Three passes then apply the bean's data: the current type sets the selection,
     * canSelectRoomSeatModelList unlocks entries, and roomSeatModelList decides which items appear
     * and in what order.
     */
    private fun updateSeatModels(d: RoomSeatModelDialogBean) {
        roomSeatModelItems.clear()
        val six =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.SIX,
                select = false,
                lockState = false
            )
        val eight =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.EIGHT,
                select = true,
                lockState = true
            )
        val ten =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.TEN,
                select = false,
                lockState = true
            )
        val twelve =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.TWELVE,
                select = false,
                lockState = true
            )
        val fourteen =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.FOURTEEN,
                select = false,
                lockState = true
            )
        val sixteen =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.SIXTEEN,
                select = false,
                lockState = true
            )
        val seventeen =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.SEVENTEEN,
                select = false,
                lockState = true
            )
        val twenty =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.TWENTY,
                select = false,
                lockState = true
            )
        val twentyFour =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.TWENTY_FOUR,
                select = false,
                lockState = true
            )
        val thirty =
            RoomSeatModelItemBean(
                roomSeatModelType = RoomSeatModelType.THIRTY,
                select = false,
                lockState = true
            )

        // Compared against the enum codes; a value matching none of them keeps the default
        // selection, where EIGHT is selected.
        val roomSeatModelType = d.currentRoomSeatModelType

        // Each branch leaves exactly one bean selected, overriding the EIGHT default. For example,
        // the TEN code gives ten.select = true and all others false.
        when (roomSeatModelType) {
            RoomSeatModelType.SIX.code -> {
                six.select = true
                eight.select = false
                ten.select = false
                twelve.select = false
                fourteen.select = false
                sixteen.select = false
                seventeen.select = false
                twenty.select = false
                twentyFour.select = false
                thirty.select = false
            }
            RoomSeatModelType.EIGHT.code -> {
                six.select = false
                eight.select = true
                ten.select = false
                twelve.select = false
                fourteen.select = false
                sixteen.select = false
                seventeen.select = false
                twenty.select = false
                twentyFour.select = false
                thirty.select = false
            }
            RoomSeatModelType.TEN.code -> {
                six.select = false
                eight.select = false
                ten.select = true
                twelve.select = false
                fourteen.select = false
                sixteen.select = false
                seventeen.select = false
                twenty.select = false
                twentyFour.select = false
                thirty.select = false
            }
            RoomSeatModelType.TWELVE.code -> {
                six.select = false
                eight.select = false
                ten.select = false
                twelve.select = true
                fourteen.select = false
                sixteen.select = false
                seventeen.select = false
                twenty.select = false
                twentyFour.select = false
                thirty.select = false
            }
            RoomSeatModelType.FOURTEEN.code -> {
                six.select = false
                eight.select = false
                ten.select = false
                twelve.select = false
                fourteen.select = true
                sixteen.select = false
                seventeen.select = false
                twenty.select = false
                twentyFour.select = false
                thirty.select = false
            }
            RoomSeatModelType.SIXTEEN.code -> {
                six.select = false
                eight.select = false
                ten.select = false
                twelve.select = false
                fourteen.select = false
                sixteen.select = true
                seventeen.select = false
                twenty.select = false
                twentyFour.select = false
                thirty.select = false
            }
            RoomSeatModelType.SEVENTEEN.code -> {
                six.select = false
                eight.select = false
                ten.select = false
                twelve.select = false
                fourteen.select = false
                sixteen.select = false
                seventeen.select = true
                twenty.select = false
                twentyFour.select = false
                thirty.select = false
            }
            RoomSeatModelType.TWENTY.code -> {
                six.select = false
                eight.select = false
                ten.select = false
                twelve.select = false
                fourteen.select = false
                sixteen.select = false
                seventeen.select = false
                twenty.select = true
                twentyFour.select = false
                thirty.select = false
            }
            RoomSeatModelType.TWENTY_FOUR.code -> {
                six.select = false
                eight.select = false
                ten.select = false
                twelve.select = false
                fourteen.select = false
                sixteen.select = false
                seventeen.select = false
                twenty.select = false
                twentyFour.select = true
                thirty.select = false
            }
            RoomSeatModelType.THIRTY.code -> {
                six.select = false
                eight.select = false
                ten.select = false
                twelve.select = false
                fourteen.select = false
                sixteen.select = false
                seventeen.select = false
                twenty.select = false
                twentyFour.select = false
                thirty.select = true
            }
        }

        // This pass only unlocks, never locks. SIX is unlocked whatever the list holds, codes not
        // listed stay locked, and a null list keeps the defaults.
        d.canSelectRoomSeatModelList?.forEach {
            when (it) {
                RoomSeatModelType.SIX.code -> six.lockState = false
                RoomSeatModelType.EIGHT.code -> eight.lockState = false
                RoomSeatModelType.TEN.code -> ten.lockState = false
                RoomSeatModelType.TWELVE.code -> twelve.lockState = false
                RoomSeatModelType.FOURTEEN.code -> fourteen.lockState = false
                RoomSeatModelType.SIXTEEN.code -> sixteen.lockState = false
                RoomSeatModelType.SEVENTEEN.code -> seventeen.lockState = false
                RoomSeatModelType.TWENTY.code -> twenty.lockState = false
                RoomSeatModelType.TWENTY_FOUR.code -> twentyFour.lockState = false
                RoomSeatModelType.THIRTY.code -> thirty.lockState = false
            }
        }

        // Only listed types are shown, in list order. For example, codes for TWELVE then SIX give
        // [twelve, six]. Unknown codes are skipped, and a null or empty list shows nothing. A
        // repeated code adds the same bean instance twice.
        d.roomSeatModelList?.forEach {
            when (it) {
                RoomSeatModelType.SIX.code -> roomSeatModelItems.add(six)
                RoomSeatModelType.EIGHT.code -> roomSeatModelItems.add(eight)
                RoomSeatModelType.TEN.code -> roomSeatModelItems.add(ten)
                RoomSeatModelType.TWELVE.code -> roomSeatModelItems.add(twelve)
                RoomSeatModelType.FOURTEEN.code -> roomSeatModelItems.add(fourteen)
                RoomSeatModelType.SIXTEEN.code -> roomSeatModelItems.add(sixteen)
                RoomSeatModelType.SEVENTEEN.code -> roomSeatModelItems.add(seventeen)
                RoomSeatModelType.TWENTY.code -> roomSeatModelItems.add(twenty)
                RoomSeatModelType.TWENTY_FOUR.code -> roomSeatModelItems.add(twentyFour)
                RoomSeatModelType.THIRTY.code -> roomSeatModelItems.add(thirty)
            }
        }

        // 刷新界面
        submitSeatModels()
    }

    private fun submitSeatModels() {
        // Passes the same mutable list that the next load clears and refills.
        adapter?.setDataList(roomSeatModelItems)
    }

    /**
     * Renders the tip text with an icon 32×16 dp in size, placed after the text when AppCommonSp
     * reports Arabic and before it otherwise.
     */
    private fun showPkTips() {
        val drawable = ResourceUtils.getDrawable(AppResourceIds.pk_tips_icon)
        // Bounds must be set before the drawable is wrapped in a span, or the image would have no
        // size to draw.
        drawable.setBounds(0, 0, ResourceUtils.dp2px(32f), ResourceUtils.dp2px(16f))
        val ss = if (AppCommonSp.isArabicLanguage()) {
            SpannableString("${ResourceUtils.getString(ResourceIds3.pk_tips)} %AA%")
        } else {
            SpannableString("%AA%${" "}${ResourceUtils.getString(ResourceIds3.pk_tips)}")
        }
        // the "%AA%" placeholder is replaced by the icon
        val location = ss.indexOf("%AA%")
        // The span covers the four characters of "%AA%". In the non-Arabic text it starts at index
        // 0 and covers 0..4. In the Arabic text it starts one past the tip's length, after the
        // separating space. indexOf finds the first occurrence, so a tip string that itself
        // contains "%AA%" would move the icon.
        ss.setSpan(
            CenteredImageSpan(drawable),
            location,
            location + 4,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Does nothing if binding is not yet set.
        binding?.tvPkTips?.text = ss
    }
}
