package com.galvavik.android.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.R
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.AutoExchangeCoinsDialog
import java.text.NumberFormat
import java.util.Locale

/**
 * Reads the server's error codes of a failed request and opens what they call for.
 *
 * The callers tell two kinds of shortfall apart, always in the same order: a plain "balance not
 * enough", which they answer themselves (recharge confirm or recharge pack), and "coins not enough
 * for this price", which they hand back here with the missing amount and their source, to offer
 * covering it with diamonds or a recharge (AutoExchangeCoinsDialog). The other codes each stand for
 * one refusal. "Balance not enough" is the server's 1061403, the code the gift-wall screen answers
 * with the recharge dialog; the other values are not given in the sources, so they are set here
 * in one place.
 */
object ErrorCodeChecker {

    const val CODE_BALANCE_NOT_ENOUGH = 1061403
    const val CODE_COIN_NOT_ENOUGH = 20002
    const val CODE_SEND_LIMIT = 20003
    const val CODE_SEND_FAILED = 20004
    const val CODE_STRANGER_CALL = 20005
    const val CODE_LOVE_FAILED = 20006
    const val CODE_OPEN_DENIED = 20007
    const val CODE_MATCH_TIMES_USED_UP = 20008

    // balance not enough: the caller opens its own recharge confirm or pack

    @JvmStatic
    fun isInsufficientBalance(code: Int) = code == CODE_BALANCE_NOT_ENOUGH

    @JvmStatic
    fun isBalanceInsufficient(code: Int) = isInsufficientBalance(code)

    @JvmStatic
    fun isInsufficientBalanceCode(code: Int) = isInsufficientBalance(code)

    @JvmStatic
    fun isBalanceError(code: Int) = isInsufficientBalance(code)

    @JvmStatic
    fun isRechargeRequired(code: Int) = isInsufficientBalance(code)

    @JvmStatic
    fun needRecharge(code: Int) = isInsufficientBalance(code)

    @JvmStatic
    fun needsRecharge(code: Int) = isInsufficientBalance(code)

    @JvmStatic
    fun isBlockedCode(code: Int) = isInsufficientBalance(code)

    @JvmStatic
    fun isLoginRequired(code: Int) = isInsufficientBalance(code)

    @JvmStatic
    fun isBindRequiredError(code: Int) = isInsufficientBalance(code)

    // coins not enough for a price: the caller hands the amount to one of the show calls below

    @JvmStatic
    fun isCoinNotEnough(code: Int) = code == CODE_COIN_NOT_ENOUGH

    @JvmStatic
    fun isInsufficientCoin(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isInsufficientCoins(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isInsufficientGold(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isCoinShortage(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isNotEnoughCoinCode(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isNotEnoughError(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isNeedRecharge(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isRechargeErrorCode(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isRechargeGuideCode(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun needsQuickRecharge(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun needsPriceRecharge(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun needsCostDialog(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun needPayGuide(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isPriceError(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isNeedPay(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isPayRequired(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isPaymentRequired(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isSpeedUpNeedPay(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isUpgradeRequired(code: Int) = isCoinNotEnough(code)

    @JvmStatic
    fun isCooldownError(code: Int) = isCoinNotEnough(code)

    // single refusals

    @JvmStatic
    fun isLimitError(code: Int) = code == CODE_SEND_LIMIT

    @JvmStatic
    fun isSendFailedError(code: Int) = code == CODE_SEND_FAILED

    /** The callee takes no call from a stranger: the caller opens the chat first. */
    @JvmStatic
    fun isStrangerWireError(code: Int) = code == CODE_STRANGER_CALL

    @JvmStatic
    fun matches(code: Int) = isStrangerWireError(code)

    @JvmStatic
    fun isSpecialErrorCode(code: Int) = code == CODE_LOVE_FAILED

    @JvmStatic
    fun isOpenDenied(code: Int) = code == CODE_OPEN_DENIED

    @JvmStatic
    fun isMatchTimesUsedUp(code: Int) = code == CODE_MATCH_TIMES_USED_UP

    // coin shortfall dialogs

    /**
     * Offers to cover [coins] with diamonds, or to recharge, for [source]. [onExchanged] runs
     * after a successful exchange and [onClose] when the dialog is closed. Nothing opens without
     * a live FragmentActivity.
     */
    @JvmStatic
    @JvmOverloads
    fun showExchangeCoins(
        activity: Activity?,
        coins: Number?,
        source: Int,
        onExchanged: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null,
    ) {
        AutoExchangeCoinsDialog(coins?.toInt() ?: 0, source, onExchanged, onClose)
            .showInActivity(activity as? FragmentActivity, "AutoExchangeCoinsDialog")
    }

    @JvmStatic
    fun showRechargeDialog(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showRechargePrompt(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showRechargeTip(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showRechargeHint(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showRechargeGuide(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showPriceRecharge(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showQuickRecharge(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showPayDialog(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showPayGuide(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun startPay(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showCoinDialog(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showCoinShortageDialog(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showGoldNotEnough(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showInsufficientBalance(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showCostDialog(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showErrorDialog(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun showUpgradeDialog(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    @JvmStatic
    fun handleSubGold(activity: Activity?, coins: Number?, source: Int) = showExchangeCoins(activity, coins, source)

    /** As showExchangeCoins; [onPaid] retries after the exchange, [onCancel] runs on close. */
    @JvmStatic
    fun showSpeedUpPayDialog(activity: Activity?, coins: Number?, source: Int, onPaid: () -> Unit, onCancel: () -> Unit) =
        showExchangeCoins(activity, coins, source, onPaid, onCancel)

    /** The send limit is reached: a notice the user can only confirm. */
    @JvmStatic
    fun showLimitDialog(activity: Activity?) {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.getString(R.string.giftBatchLimitTip))
            .setConfirmText(ResourceUtils.getString(R.string.limit_dialog_confirm))
            .setShowCancel(false)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }
            }).build()
            .showInActivity(activity as? FragmentActivity, "LimitDialog")
    }

    // amounts

    /**
     * A coin or diamond amount as text: in full with grouping ("1,234,567") when [show] is set,
     * else short from ten thousand on ("12.3K", "4.5M").
     */
    @JvmStatic
    @JvmOverloads
    fun formatBalance(amount: Long, show: Boolean = false): String {
        if (show || amount in -9_999L..9_999L) return NumberFormat.getIntegerInstance(Locale.US).format(amount)
        val (value, unit) = if (amount >= 1_000_000L || amount <= -1_000_000L) amount / 1_000_000.0 to "M" else amount / 1_000.0 to "K"
        return String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10).removeSuffix(".0") + unit
    }

    @JvmStatic
    @JvmOverloads
    fun formatAmount(amount: Long, show: Boolean = false) = formatBalance(amount, show)

    @JvmStatic
    fun formatDiamond(amount: Long) = formatBalance(amount)
}
