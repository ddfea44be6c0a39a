/*
 * Lets the user pick a coin amount and a waiting time for a red packet in a room, send it, and see
 * their wallet balance. On view creation it shows any model held by the room context, asks the
 * view model for fresh data, and collects the view model's flows. Each fetched model replaces the
 * local one, is passed back to the context, resets the selection to the first coin and its first
 * open delay, and stores the new balance. Coin and delay picks arrive as EventBus events that
 * carry a position. Those picks set the isSelect flags on the shared model's items in place and
 * set the selected ids that sendRedPacket reads.
 */
package com.galvavik.android.room.redpacket.fragment

import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bonus.PositionHolder
import app.bonus.IndexHolder
import app.redpacket.ui.RedPacketAdapter
import app.redpacket.ui.RedPacketDelayAdapter
import com.base.image.loader.ImageHelper
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRedPacketBinding
import com.galvavik.android.room.redpacket.model.RedPacketModel
import com.galvavik.android.room.redpacket.viewmodel.RedPacketDialogViewModel
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.model.ExchangeCoinsSuccessEvent
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import app.settings.AppCommonSp
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.utils.ErrorCodeChecker
import com.widget.ui.view.GradientTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.core.featuring.LibxImageView
import libx.android.design.core.featuring.LibxTextView

/**
 * roomID is passed to both the fetch and the send calls. When lantaRenContext is present, it
 * supplies the first model shown and receives each fetched model.
 */
class RedPacketFragment(
    private val source: Int = 0,
    private val roomID: String = "",
    val lantaRenContext: LantaRenContext? = null,
) :
    BaseViewBindingFragment<GalvavikFragmentRedPacketBinding>() {

    private val viewModel: RedPacketDialogViewModel by viewModels()
    /**
     * The model whose list items have their isSelect flags changed in place by selectCoin,
     * selectDelay and updateSelectionAndAdapters. The adapters are handed the same lists.
     */
    private var redPacketModel: RedPacketModel? = null

    //redPacketList
    private var coinAmountAdapter: RedPacketAdapter? = null
    private var waitingTimeAdapter: RedPacketDelayAdapter? = null
    private var balanceLayout: ConstraintLayout? = null
    private var balanceNumberView: LibxTextView? = null
    private var balanceRechargeView: LibxTextView? = null
    private var balanceFirstChargeView: GradientTextView? = null
    private var balanceGotoIv: LibxImageView? = null
    private var balance: Long = 0L
    /**
     * The balance must be strictly above this value for the number to show. Nothing shown
     * reassigns it from 0, so any positive balance counts.
     */
    private var rechargeThreshold = 0


    //选择coin的id
    private var selectedPacketId = 0

    //实际coin价值
    private var selectedPrice = 0L

    //选择delay的Id
    private var selectedDelayId = -1

    /**
     * setupViews must run first, because bindClickListeners attaches to the balance views it
     * caches. If it didn't, those listeners would be attached to nulls.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikFragmentRedPacketBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        setupViews()
        loadRedPacket()
        loadRedPacketList()
        updateBalanceView()
        bindClickListeners()
        subscribeData()
        AppEventReporter.reportEvent("social_chatroom_coinrainsetting_enter")
    }

    /**
     * Re-reads the stored balance each time the fragment resumes, for example after returning from
     * the recharge screen that the balance views open.
     */
    override fun onResume() {
        super.onResume()
        updateBalanceView()
    }

    private fun setupViews() {
        //tops
        if (AppCommonSp.isArabicLanguage) {
            binding?.topViewTitle?.gravity = Gravity.RIGHT
            binding?.topViewInstructions?.gravity = Gravity.RIGHT
        } else {
            binding?.topViewTitle?.gravity = Gravity.LEFT
            binding?.topViewInstructions?.gravity = Gravity.LEFT
        }

        //balances
        balanceLayout = binding?.balanceLayout
        balanceNumberView = binding?.balanceNumberView
        balanceRechargeView = binding?.balanceRechargeView
        balanceFirstChargeView = binding?.balanceFirstChargeView
        balanceGotoIv = binding?.balanceGotoIv
        ImageHelper.loadResource(balanceGotoIv, AppResourceIds.icBalanceGoto)

        //redPackets
        if (coinAmountAdapter == null) {
            // The adapters are made only once and kept in fields, so a recreated view reuses them.
            // Each stays null if there is no context yet.
            coinAmountAdapter = context?.let { RedPacketAdapter(it) }
        }
        if (waitingTimeAdapter == null) {
            waitingTimeAdapter = context?.let { RedPacketDelayAdapter(it) }
        }
        binding?.coinAmountRecyclerView?.adapter = coinAmountAdapter
        binding?.waitingTimeRecyclerView?.adapter = waitingTimeAdapter
    }

    private fun subscribeData() {
        // All four collectors are children of one lifecycleScope coroutine, so they are cancelled
        // together when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            launch {
                viewModel.redPacketState.collect { model ->
                    setLoading(false)
                    // The model is stored before updateSelectionAndAdapters, which reads it. The
                    // balance is saved before updateBalanceView, which reads it back from storage.
                    redPacketModel = model
                    lantaRenContext?.sendRedPacket(model)
                    updateSelectionAndAdapters()
                    GalvavikBizMkv.setWalletBalance(model.balance)
                    updateBalanceView()
                }
            }
            launch {
                viewModel.fetchFailedState.collect {
                    setLoading(false)
                }
            }
            launch {
                viewModel.sendFailedState.collect {
                    showRechargeDialog()
                }
            }
            launch {
                viewModel.notEnoughFlow.collect {
                    // The selected price is narrowed to Int here, so a Long above Int.MAX_VALUE
                    // wraps.
                    ErrorCodeChecker.showErrorDialog(activity, selectedPrice.toInt(), 1066)
                }
            }

        }
    }


    private fun bindClickListeners() {
        //paybtn
        binding?.payBtn?.setOnClickFunction { sendRedPacket() }
        balanceNumberView?.setOnClickFunction {
            // All four balance views open the same recharge screen with the same code, 1066.
            RechargeActivity.launcher.start(context as Activity, 1066)
        }
        balanceRechargeView?.setOnClickFunction {
            RechargeActivity.launcher.start(context as Activity, 1066)
        }
        balanceFirstChargeView?.setOnClickFunction {
            RechargeActivity.launcher.start(context as Activity, 1066)
        }
        balanceGotoIv?.setOnClickFunction {
            RechargeActivity.launcher.start(context as Activity, 1066)
        }
    }

    private fun loadRedPacket() {
        redPacketModel = lantaRenContext?.getRedPacket()
        updateSelectionAndAdapters()
    }

    private fun loadRedPacketList() {
        // When offline, loading is turned off and nothing is fetched. The screen keeps whatever
        // model the room context supplied.
        if (!libx.android.common.isConnected()) {
            setLoading(false)
            return
        }
        viewModel.fetchRedPacketDialogInfo(roomID)
    }

    private fun sendRedPacket() {
        // A send is silently dropped when offline or when no delay is chosen. -1 is the no-delay
        // marker that selectCoin sets before it picks one.
        if (!libx.android.common.isConnected()) return
        if (selectedDelayId == -1) return
        viewModel.sendRedPacket(roomID, selectedPacketId, selectedDelayId)
    }

    private fun showRechargeDialog() {
        val rechargeDialog = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.getString(StringIds.rechargeDialogTitle))
            .setConfirmText(ResourceUtils.getString(StringIds.rechargeDialogConfirm))
            .setCancelText(ResourceUtils.getString(StringIds.rechargeDialogCancel))
            .setConfirmBgSrc(AppResourceIds.bgRechargeDialogConfirm)
            .setCancelBgSrc(AppResourceIds.bgRechargeDialogCancel)
            .setConfirmTextColor(ResourceUtils.getColor(ColorIds.rechargeDialogConfirmText))
            .setListener(object : AppConfirmDialog.Listener {
                // Confirm only closes the dialog. It is the cancel button that opens the recharge
                // screen and reports the recharge click.
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    RechargeActivity.launcher.start(context as Activity, 1066)
                    dialog.dismissDialog()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1066)
                }
            })
            .build()
        activity?.let {
            rechargeDialog.showInActivity(it, "RechargeDialog")
        }
        // The show event is reported even when there is no activity and the dialog was not shown.
        AppEventReporter.reportInsufficientBalanceCardShow(1066)
    }

    @Subscribe
    fun onUpdateRedPacketCoinSelectEvent(updateRedPacketCoinSelectEvent: PositionHolder) {
        selectCoin(updateRedPacketCoinSelectEvent.position)
    }

    @Subscribe
    fun onUpdateRedPacketDelaySelectEvent(updateRedPacketDelaySelectEvent: IndexHolder) {
        selectDelay(updateRedPacketDelaySelectEvent.position)
    }


    @Subscribe
    fun onExchangeCoinsSuccessEvent(event: ExchangeCoinsSuccessEvent) {
        // Once the wallet balance request calls back, the view refresh is launched on the Main
        // dispatcher, because it touches views.
        PayApiService.getWalletBalance {
            lifecycleScope.launch(Dispatchers.Main) {
                updateBalanceView()
            }
        }
    }

    /**
     * This clears the delay id, then marks only the coin at position as selected and records its
     * id and price. For that coin, it keeps the last delay already flagged as selected. If none is
     * flagged, it selects delay 0, whether or not that delay is open. Example: picking coin 1 when
     * its delays are [a, b*] gives selectedDelayId = b. With [a, b], a is flagged and chosen. If
     * position matches no item, selectedDelayId stays -1, so sendRedPacket ignores the pay button.
     */
    private fun selectCoin(position: Int) {
        //clear delayId
        selectedDelayId = -1
        redPacketModel?.list?.let { list ->
            for (i in list.indices) {
                if (i == position) {
                    list[i].isSelect = true
                    selectedPacketId = list[i].id
                    selectedPrice = list[i].price
                    for (delay in list[i].delayTimes) {
                        if (delay.isSelect) {
                            selectedDelayId = delay.id
                        }
                    }
                    if (selectedDelayId == -1) {
                        list[i].delayTimes[0].isSelect = true
                        selectedDelayId = list[i].delayTimes[0].id
                    }
                } else {
                    list[i].isSelect = false
                }
            }
        }
        coinAmountAdapter?.setDataList(redPacketModel?.list)
        waitingTimeAdapter?.setDataList(redPacketModel?.list?.get(position)?.delayTimes)
    }

    /**
     * The coin is found by selectedPacketId, not by position. Only open delays change. A closed
     * delay at position is ignored, which leaves the earlier selection and id in place. Closed
     * delays elsewhere keep whatever flag they had.
     */
    private fun selectDelay(position: Int) {
        redPacketModel?.list?.let { list ->
            for (i in list.indices) {
                if (list[i].id == selectedPacketId) {
                    val delayTimes = list[i].delayTimes
                    for (j in delayTimes.indices) {
                        if (j == position) {
                            if (delayTimes[j].open) {
                                delayTimes[j].isSelect = true
                                selectedDelayId = delayTimes[j].id
                            }
                        } else {
                            if (delayTimes[j].open)
                                delayTimes[j].isSelect = false
                        }
                    }
                    waitingTimeAdapter?.setDataList(list[i].delayTimes)
                }
            }
        }
    }

    /**
     * This always resets to the first coin: index 0 is flagged, and its id and price become the
     * selection. Every other coin is cleared. Example: with three coins, coin 0 is selected and
     * selectedPrice becomes its price. This runs on every model load, so a user's earlier pick is
     * replaced.
     */
    private fun updateSelectionAndAdapters() {
        redPacketModel?.list?.forEachIndexed { index, coinModel ->
            if (index == 0) {
                coinModel.isSelect = true
                selectedPacketId = coinModel.id
                selectedPrice = coinModel.price
            } else {
                coinModel.isSelect = false
            }
        }
        coinAmountAdapter?.setDataList(redPacketModel?.list)

        // Only the first open delay is marked selected, and selectedDelayId is its id. If none is
        // open, the previous id is kept.
        var delayPicked = false
        redPacketModel?.list?.get(0)?.delayTimes?.forEachIndexed { index, delayTimeModel ->
            if (delayTimeModel.open && !delayPicked) {
                delayPicked = true
                delayTimeModel.isSelect = true
                selectedDelayId = delayTimeModel.id
            } else {
                delayTimeModel.isSelect = false
            }
        }
        waitingTimeAdapter?.setDataList(redPacketModel?.list?.get(0)?.delayTimes)
    }

    /**
     * Exactly one of the three balance views is made visible. With a first-pay reward and a
     * balance of 0 or less, the first-charge prompt shows. A balance above rechargeThreshold shows
     * the number. Anything else shows the recharge text. Example: a balance of 0 and no reward
     * shows the recharge text.
     */
    private fun updateBalanceView() {
        balance = GalvavikBizMkv.getWalletBalance()
        when {
            // This reads the stored balance a second time instead of the field. It matches the
            // field because nothing changes storage between the two reads.
            GalvavikBizMkv.hasFirstPayReward && GalvavikBizMkv.getWalletBalance() <= 0 -> {
                balanceNumberView?.visibility = View.GONE
                balanceRechargeView?.visibility = View.GONE
                balanceFirstChargeView?.visibility = View.VISIBLE
            }

            balance > rechargeThreshold -> {
                balanceNumberView?.visibility = View.VISIBLE
                balanceRechargeView?.visibility = View.GONE
                balanceFirstChargeView?.visibility = View.GONE
            }

            else -> {
                balanceNumberView?.visibility = View.GONE
                balanceRechargeView?.visibility = View.VISIBLE
                balanceFirstChargeView?.visibility = View.GONE
            }
        }
        // The number text is updated even while its view is hidden, so it is already current when
        // the view becomes visible.
        balanceNumberView?.text =
            ErrorCodeChecker.formatAmount(balance, show = true)
    }
}
