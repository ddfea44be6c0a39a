/*
 * A bottom-sheet dialog where the user picks one greeting gift from a list and sends it to the
 * user identified by uid. bindContent selects the first gift whose isFull() is false, builds the
 * list adapter and wires up the chat and leave buttons. GiftAdapter changes the selection by
 * setting each item's selected flag and the shared selectedGift field. The chat button sends
 * selectedGift through GiftRepository.sendGreetingGift2. On success it records greetingSent,
 * updates the cached balance and the local receive count, then dismisses. onDismiss then passes
 * greetingSent to the caller's callback.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.event.callback.ValueCallback
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogGreetingGiftBinding
import com.galvavik.android.databinding.GalvavikGreetingGiftItemBinding
import com.galvavik.android.main.gift.GiftRepository
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.GreetingLimitGift
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.utils.ErrorCodeChecker
import kotlinx.coroutines.launch

/**
 * 聊天礼物招呼卡
 */
class ChatGiftGreetingDialog(
    private val uid: Long,
    private val chatConf: ChatConf?,
    private val gifts: List<GreetingLimitGift>,
    private val onDismiss: ValueCallback<Boolean>?,
) : BaseBottomDialogFragment() {

    /**
     * With this constructor the gift list is empty, so bindContent selects nothing and
     * bindGreetingText hides the chat button.
     */
    constructor() : this(0L, null, emptyList(), null)

    /**
     * This value is passed to sendGreetingGift2, RechargeActivity.start and showRechargeTip. The
     * event reports use the literal 1064 instead.
     */
    private var scene = 1064

    /**
     * Set only after a successful send. onDismiss reads it, so the callback gets true only if a
     * gift was sent while this dialog was open.
     */
    private var greetingSent: Boolean = false

    /**
     * Shared by bindContent's chat click handler and GiftAdapter's item click. It stays null when
     * the list is empty or every gift is full.
     */
    private var selectedGift: GreetingLimitGift? = null

    override fun getLayoutResId(): Int = ResourceIds2.galvavik_dialog_greeting_gift

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every close path: the leave button, dismiss after a
        // successful send, or any other dismissal.
        onDismiss?.call(greetingSent)
    }

    /** 所有礼物都已领满时切换为默认话术 */
    private fun refreshIfAllFull(binding: GalvavikDialogGreetingGiftBinding) {
        // For example, with A full and B not full, canSend is B and the text is kept. Once B also
        // fills up, canSend is null and the default text replaces it.
        val canSend = gifts.firstOrNull { !it.isFull() }
        if (canSend == null) {
            bindGreetingText(binding)
        }
    }

    /** 余额不足时弹出充值确认弹窗 */
    private fun showRechargeDialog() {
        // When the fragment has no context, no recharge dialog is built.
        val ctx = context ?: return
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(ResourceIds3.insufficient_balance_title))
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirm_text_color))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.insufficient_balance_confirm))
            .setCancelText(ResourceUtils.getString(ResourceIds3.insufficient_balance_cancel))
            .setConfirmBgSrc(AppResourceIds.confirm_button_bg)
            .setCancelBgSrc(AppResourceIds.cancel_button_bg)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                // The confirm button only closes the dialog.
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                // The cancel button, not the confirm button, opens RechargeActivity. The context
                // is cast to Activity for this.
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    RechargeActivity.start(ctx as Activity, scene)
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1064)
                    dialog.dismissDialog()
                }
            })
            .build()
            .also {
                // The dialog is shown and its display reported only when the context is a
                // FragmentActivity. Otherwise it is built but never shown.
                if (ctx is FragmentActivity) {
                    it.showInActivity(ctx, dialogTag)
                    AppEventReporter.reportInsufficientBalanceCardShow(1064)
                }
            }
    }

    /** 隐藏去聊天按钮并绑定默认话术 */
    private fun bindGreetingText(binding: GalvavikDialogGreetingGiftBinding) {
        // The chat button is hidden because no gift can be selected in this state.
        binding.btnChat.visibility = View.GONE
        // The title and message from chatConf win when present. Otherwise the built-in default
        // strings are used.
        val conf = chatConf?.greetingGiftConf
        if (conf != null) {
            binding.tvTitle.text = conf.title
            binding.tvContent.text = conf.msg
        } else {
            binding.tvTitle.text = ResourceUtils.getString(ResourceIds3.greeting_gift_default_title)
            binding.tvContent.text = ResourceUtils.getString(ResourceIds3.greeting_gift_default_content)
        }
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogGreetingGiftBinding.bind(view)
        // 默认选中第一个未领满的礼物
        if (gifts.isNotEmpty()) {
            // Marks the model object itself, so GiftAdapter draws this item with the selected
            // background.
            val firstAvailable = gifts
                .firstOrNull { !it.isFull() }
            if (firstAvailable != null) {
                firstAvailable.selected = true
                selectedGift = firstAvailable
            }
        }
        // ── 礼物列表 ──────────────────────────────
        context?.let { ctx ->
            binding.recyclerView.adapter = GiftAdapter(ctx, gifts)
        }

        // ── 去聊天按钮 ──────────────────────────────
        binding.btnChat.setOnClickFunction {
            // With nothing selected, the tap sends no request.
            val gift = selectedGift ?: return@setOnClickFunction
            // The result is handled inside lifecycleScope.launch, so the view updates run in this
            // fragment's lifecycle scope.
            GiftRepository.sendGreetingGift2(scene, gift.id, uid) { r ->
                lifecycleScope.launch {
                    if (r.isSuccess) {
                        greetingSent = true
                        // 更新缓存的 balance
                        r.data?.let { sendGiftD ->
                            GalvavikBizMkv.setWalletBalance(sendGiftD.balance)
                        }
                        // 本地更新已接收数量
                        gift.alreadyRecv = gift.alreadyRecv + 1
                        // 局部刷新礼物列表
                        val index = gifts.indexOfFirst { it.id == gift.id }
                        // Gifts are matched by id. When a match is found only that row is redrawn;
                        // otherwise the whole list is.
                        if (index >= 0) {
                            gifts[index].alreadyRecv = gift.alreadyRecv
                            binding.recyclerView
                                .adapter?.notifyItemChanged(index)
                        } else {
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        }
                        // 刷新话术
                        refreshIfAllFull(binding)
                        // 提示发送成功并关闭弹框
                        ToastUtil.showToastRes(ResourceIds3.greeting_gift_send_success)
                        // Dismissing triggers onDismiss, which now reports true.
                        dismissDialog()
                    } else when {
                        // 余额不足
                        ErrorCodeChecker.isInsufficientBalance(r.errorCode) -> showRechargeDialog()
                        // Insufficient balance opens the recharge confirm dialog. The
                        // need-recharge error shows a tip built from the gift price and scene. Any
                        // other error shows its errorMsg as a toast.
                        ErrorCodeChecker.isNeedRecharge(r.errorCode) ->
                            ErrorCodeChecker.showRechargeTip(context as? BaseActivity, gift.price, scene)
                        else -> ToastUtil.showToast(r.errorMsg)
                    }
                }
            }
        }

        // ── 离开按钮 ──────────────────────────────
        binding.btnLeave.setOnClickFunction { dismissDialog() }

        // ── 话术 ──────────────────────────────
        // 没选中礼物，使用外部 chatConf 标题+话术
        if (selectedGift == null) {
            // No gift can be sent, so the chat button is hidden and the greeting text is filled
            // in.
            bindGreetingText(binding)
        } else {
            // 有选中礼物时使用 chatConf 的标题和话术
            val conf = chatConf?.greetingGiftConf
            // Without a chatConf greeting config, the title and content keep whatever the layout
            // already shows.
            if (conf != null) {
                binding.tvTitle.text = conf.title
                binding.tvContent.text = conf.msg
            }
        }
    }

    // ─────────────────────────────────────────────
    //  礼物列表 Adapter
    // ─────────────────────────────────────────────

    private inner class GiftAdapter(
        context: Context,
        datas: List<GreetingLimitGift>,
    ) : BindingAdapter<GalvavikGreetingGiftItemBinding, GreetingLimitGift>(context, datas) {

        @SuppressLint("SetTextI18n")
        override
        /**
         * The price line is the number, a space, then the unit string, e.g. price 10 gives "10 "
         * followed by the unit.
         */
        fun bindItem(itemVBinding: GalvavikGreetingGiftItemBinding, data: GreetingLimitGift, position: Int) {
            itemVBinding.tvName.text = data.name
            itemVBinding.tvPrice.text = "${data.price} ${ResourceUtils.getString(ResourceIds3.gift_price_unit)}"

            PictureLoader.loadImageView(data.img, itemVBinding.ivIcon)

            // 选中态
            if (data.selected) {
                itemVBinding.clGiftItem.setBackgroundResource(AppResourceIds.greeting_gift_item_selected_bg)
            } else {
                itemVBinding.clGiftItem.setBackgroundResource(AppResourceIds.greeting_gift_item_normal_bg)
            }

            // 已领满的礼物半透明显示
            if (data.isFull())
                // Full gifts are dimmed but still take taps, which only show the full tip.
                itemVBinding.root.alpha = 0.3f
            else
                itemVBinding.root.alpha = 1f

            itemVBinding.root.setOnClickFunction {
                if (data.isFull()) {
                    // 点击弹出提示
                    ToastUtil.showToastRes(ResourceIds3.greeting_gift_full_tip)
                    return@setOnClickFunction
                }
                // Clearing every flag before setting this one leaves exactly one item selected in
                // the list. Updating selectedGift makes the chat button send this gift. The full
                // redraw repaints both the old and the new background.
                dataList.forEach { it.selected = false }
                data.selected = true
                selectedGift = data
                // 重绘列表
                notifyDataSetChanged()
            }
        }
    }
}
