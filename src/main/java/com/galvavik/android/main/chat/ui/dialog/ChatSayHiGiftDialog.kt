/*
 * Shows a centered dialog that offers two greeting gifts, the first and last entries of an
 * unlock-chat config's gift list, and sends the chosen one to the user `uid`. bindContent fills in
 * the images and prices, preselects the first gift and wires the clicks. Confirm calls sendGift,
 * which hands the gift id to GiftRepository. On success it stores the returned balance; on failure
 * it sends the error code to a recharge dialog, a pay dialog or a toast. The dialog then closes,
 * and onDismiss reports through the callback whether a send succeeded.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.event.callback.ValueCallback
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceString
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogChatSayhiGiftBinding
import com.galvavik.android.main.gift.GiftRepository
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.social.model.UnlockChatConf
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.VipSubscriptBottomDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.utils.ErrorCodeChecker
import kotlinx.coroutines.launch
import libx.android.common.CommonLog

class ChatSayHiGiftDialog : BaseCenterDialogFragment {

    private var binding: GalvavikDialogChatSayhiGiftBinding? = null

    /**
     * Mutable because bindContent replaces a null value with the stored config from AppCommonSp.
     */
    private var unlockChatConf: UnlockChatConf? = null

    private val uid: Long
    /**
     * The gift that confirm will send; each tile's click handler changes it.
     */
    private var gift: GiftBean? = null

    private val isVip: Boolean

    /**
     * Receives `sent` when the dialog is dismissed, by any path.
     */
    private val onDismiss: ValueCallback<Boolean>?

    private var sent: Boolean = false

    constructor(unlockChatConf: UnlockChatConf?, uid: Long, isVip: Boolean, dismissCallback: ValueCallback<Boolean>?) {
        this.unlockChatConf = unlockChatConf
        this.uid = uid
        this.isVip = isVip
        this.onDismiss = dismissCallback
    }

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogChatSayhiGiftBinding.bind(contentView)

        // Fall back to the stored config when none was passed in
        if (unlockChatConf == null) {
            unlockChatConf = AppCommonSp.unlockChatConf
        }

        try {
            // On an empty list get(0) and last() throw, the catch logs it, and the images and
            // prices stay unset. With one gift, both tiles show the same entry.
            val gift1 = unlockChatConf?.giftList?.get(0)
            val gift2 = unlockChatConf?.giftList?.last()

            PictureLoader.loadSmallImage(gift1?.img, binding?.ivImg1)
            PictureLoader.loadSmallImage(gift2?.img, binding?.ivImg2)

            binding?.tvPrice1?.text = gift1?.price?.toString()
            binding?.tvPrice2?.text = gift2?.price?.toString()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }

        binding?.clGift1.apply {
            this?.isSelected = true
        }
        binding?.clGift2.apply {
            this?.isSelected = false
        }

        // Defaults to id 0 when the list is null or empty, so the report still goes out.
        val giftId1 = unlockChatConf?.giftList?.firstOrNull()?.id ?: 0
        AppEventReporter.reportGiftIconClick(null, 1001, giftId1)

        binding?.clGift1?.setOnClickFunction {
            binding?.clGift1.apply {
                this?.isSelected = true
            }
            binding?.clGift2.apply {
                this?.isSelected = false
            }
            gift = unlockChatConf?.giftList?.firstOrNull()

            AppEventReporter.reportGiftIconClick(null, 1001, gift?.id ?: 0)
        }

        // Sets the default selection directly as well as through the handler that performClick
        // runs below.
        gift = unlockChatConf?.giftList?.firstOrNull()

        // Runs the first tile's handler, which is already attached at this point. The second
        // tile's handler is attached afterwards.
        binding?.clGift1?.performClick()

        binding?.clGift2?.setOnClickFunction {
            binding?.clGift1.apply {
                this?.isSelected = false
            }
            binding?.clGift2.apply {
                this?.isSelected = true
            }
            // lastOrNull picks the same gift as the first tile when the list holds a single item.
            gift = unlockChatConf?.giftList?.lastOrNull()

            AppEventReporter.reportGiftIconClick(null, 1001, gift?.id ?: 0)
        }
        binding?.idButtonConfirm?.setOnClickFunction {
            sendGift(gift)
        }
        binding?.idButtonCancel?.setOnClickFunction {
            dismissDialog()
        }
        // The VIP upsell row is shown only to users who are not VIP.
        if (!isVip) {
            binding?.llVipGuide?.visibility = View.VISIBLE
        } else {
            binding?.llVipGuide?.visibility = View.GONE
        }
        binding?.tvVipGuide?.text = resourceString(R.string.say_hi_vip_guide, unlockChatConf?.vipCount)

        // Opens the subscription sheet under this dialog's tag, then closes this dialog at once.
        // The sheet's own callback also calls dismissDialog.
        binding?.tvVipGuide?.setOnClickFunction {
            AppEventReporter.reportVipEnter(1055, isVip)

            val diag = VipSubscriptBottomDialog(1055) {
                dismissDialog()
            }
            activity?.let {
                diag.showInActivity(it, dialogTag)
            }
            dismissDialog()
        }
        AppEventReporter.reportMsgSayHiLimitShow(uid.toString())
    }

    private fun sendGift(gift: GiftBean?) {
        // With no selected gift, no request is made and the dialog stays open.
        val giftLocal = gift ?: return

        GiftRepository.sendGreetingGift2(
            1055, giftLocal.id,
            uid
        ) { responseDto ->
            lifecycleScope.launch {
                // The repository callback is moved into lifecycleScope, which runs on the main
                // dispatcher. The work is dropped if the fragment's lifecycle is destroyed first.
                if (responseDto.isSuccess) {
                    sent = true
                    // success
                    val balance = responseDto.data?.balance
                    if (balance != null) {
                        GalvavikBizMkv.setWalletBalance(balance)
                    }
                    ToastUtil.showToastRes(R.string.say_hi_gift_sent)
                } else {
                    // The recharge-required check runs before the coin-shortage check, so a code
                    // that matches both opens the recharge dialog.
                    if (ErrorCodeChecker.isRechargeRequired(responseDto.errorCode)) {
                        showRechargeDialog()
                    } else if (ErrorCodeChecker.isCoinNotEnough(responseDto.errorCode)) {
                        // The selected gift's price is passed on, so the pay dialog gets the
                        // amount this send needed.
                        ErrorCodeChecker.showPayDialog(context as? BaseActivity, giftLocal.price, 1055)
                    } else {
                        ToastUtil.showToast(responseDto.errorMsg)
                    }
                }
                // Runs after every outcome, so the dialog closes whether or not the send
                // succeeded.
                dismissDialog()
            }
        }
    }

    /**
     * Builds the insufficient-balance prompt. Its cancel button opens RechargeActivity and reports
     * a recharge click; its confirm button only closes the prompt.
     */
    private fun showRechargeDialog() {
        val cxt = this.context ?: return

        val confirmDialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(resourceString(R.string.recharge_dialog_title))
            .setConfirmTextColor(resourceColor(R.color.recharge_dialog_confirm_text))
            .setConfirmText(resourceString(R.string.recharge_dialog_confirm))
            .setCancelText(resourceString(R.string.recharge_dialog_cancel))
            .setConfirmBgSrc(R.drawable.res_app_big_btn_brown_1)
            .setCancelBgSrc(R.drawable.res_app_big_btn_lower_opacity)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    RechargeActivity.launcher.start(cxt as Activity, 1055)
                    dialog.dismissDialog()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1055)
                }
            })
            .build()

        (cxt as? FragmentActivity)?.let { act ->
            confirmDialog.showInActivity(act, dialogTag)
            // The show event is reported only when the context is a FragmentActivity and the
            // prompt was actually shown.
            AppEventReporter.reportInsufficientBalanceCardShow(1055)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_chat_sayhi_gift
    }

    /**
     * `sent` is true only after a successful send response. Otherwise the callback receives false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.call(sent)
    }

    /**
     * Fragments need a no-argument constructor to be recreated. This one passes no config, so
     * bindContent uses the stored one; the uid is 0 and the user counts as non-VIP.
     */
    constructor() : this(null, 0L, false, null)

}
