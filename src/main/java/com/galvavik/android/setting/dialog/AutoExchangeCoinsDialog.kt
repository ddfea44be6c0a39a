/*
 * Shows a dialog offering to exchange diamonds for coins. bindContent binds the layout, reports
 * the show event, wires the buttons and the check box, then asks the server for exchange tips. The
 * tips reply fills in the title and diamond balance and only then arms the confirm button.
 * Confirming calls the exchange API. Its reply first saves the auto-exchange choice from the check
 * box, then on success posts an event, calls the callback and dismisses.
 */
package com.galvavik.android.setting.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogAutoExchangeCoinsBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.social.model.ExchangeCoinsResultResponse
import com.galvavik.android.main.social.model.ExchangeCoinsTipsResponse
import com.galvavik.android.setting.model.ExchangeCoinsSuccessEvent
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch

/**
 * coins is only sent to the tips request, source is only passed to the show report, callback runs
 * only after a successful exchange, and closeCallback runs only from the close icon.
 */
class AutoExchangeCoinsDialog(
    private val coins: Int = 0,
    private val source: Int = 0,
    private val callback: (() -> Unit)? = null,
    private val closeCallback: (() -> Unit)? = null,
) : BaseCenterDialogFragment() {

    /**
     * This is read only when the exchange reply arrives, so toggling the check box after
     * confirming still changes the saved setting.
     */
    private var autoExchange = false
    private lateinit var binding: GalvavikDialogAutoExchangeCoinsBinding

    override fun getLayoutResId() = R.layout.galvavik_dialog_auto_exchange_coins

    override fun bindContent(view: View, inflater: LayoutInflater) {
        // The tips and exchange handlers write to the binding, so it must be assigned before
        // requestTips starts the request.
        binding = GalvavikDialogAutoExchangeCoinsBinding.bind(view)
        AppEventReporter.reportInsufficientCoinDiamondExchangeShow(source)
        binding.idButtonRecharge.setOnClickFunction { onRechargeClick(it) }
        binding.ivClose.setOnClickFunction { onCloseClick(it) }
        binding.ivCheck.setOnCheckedChangeListener(::onAutoCheckChanged)
        requestTips()
    }

    private fun requestTips() {
        showLoading()
        UserApiService.walletBalanceTips(coins) { onTipsResult(it) }
    }

    /**
     * The content root is made visible only on this success path; a failed tips request just shows
     * a toast.
     */
    private fun onTipsResult(result: ResponseDTO<ExchangeCoinsTipsResponse?>) = lifecycleScope.launch {
        hideLoading()
        if (result.isFailure) {
            ToastUtil.showToast(result.errorMsg)
            return@launch
        }
        binding.rootView.visibility = View.VISIBLE
        binding.idTitle.text = ResourceUtils.getFormatString(
            R.string.galvavik_exchange_diamond_tip,
            result.data?.costDiamond,
            result.data?.coins,
        )
        binding.tvDiamond.text = result.data?.diamondBalance.toString()
        binding.idButtonConfirm.setOnClickFunction {
            // The amount comes from the server reply, not the constructor's coins; a missing value
            // becomes 0 and the Long is narrowed to Int.
            exchangeCoins((result.data?.coins ?: 0L).toInt())
        }
    }

    private fun exchangeCoins(diffCoins: Int) {
        showLoading()
        UserApiService.exchangeCarryout(diffCoins) { onExchangeResult(it) }
    }

    private fun onExchangeResult(dto: ResponseDTO<ExchangeCoinsResultResponse?>) = lifecycleScope.launch {
        hideLoading()
        // 1: auto exchange on, 2: off
        updateUserAutoExchangeCoins(if (autoExchange) 1 else 2)
        if (dto.isFailure) {
            ToastUtil.showToast(dto.errorMsg)
            return@launch
        }
        ExchangeCoinsSuccessEvent().post()
        ToastUtil.showToast(ResourceUtils.getString(R.string.galvavik_coin_recharge_success))
        callback?.invoke()
        dismissDialog()
    }

    private fun onRechargeClick(view: View) {
        // The recharge path dismisses without invoking closeCallback.
        RechargeActivity.start(context as Activity, 1140)
        dismissDialog()
    }

    private fun onCloseClick(view: View) {
         closeCallback?.invoke()
         dismissDialog()
    }
    
    private fun onAutoCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        autoExchange = isChecked
    }

    fun getCallback(): (() -> Unit)? {
        return callback
    }

    private fun updateUserAutoExchangeCoins(auto: Int) {
        UserApiService.updateUserSettingInfo(auto) { onUpdateResult(it) }
    }

    /**
     * A successful update does nothing; only a failure shows a toast.
     */
    private fun onUpdateResult(dto: ResponseDTO<Any?>) = lifecycleScope.launch {
        if (dto.isFailure) {
            ToastUtil.showToast(dto.errorMsg)
            return@launch
        }
    }
}
