/*
 * Shows the page for ending a couple relationship: both partners' avatars, the ring image, the day
 * count, the lover value, a list of tips, and a pair of action buttons chosen by the relationship
 * status. The screen is first drawn from the model passed in, then redrawn whenever the view model
 * emits new disconnect info. Button clicks open confirmation dialogs or call the view model
 * directly. Results come back as separate flows, which post event-bus messages or open balance and
 * recharge dialogs. The two dialog paths, the click handlers and the collectors all read the
 * shared `model` field and `cpID`.
 */
package com.galvavik.android.couple.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.widget.activity.BaseActivity
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppColorIds
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AppStringIds
import com.galvavik.android.couple.dialog.CoupleRemoveConfirmDialog
import com.galvavik.android.couple.model.CoupleDisconnectModel
import com.galvavik.android.couple.viewmodel.CoupleDisconnectViewModel
import com.galvavik.android.databinding.GalvavikCpLayoutTipsItemBinding
import com.galvavik.android.databinding.GalvavikFragmentCoupleDisconnectBinding
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker
import couple.UserIdHolder
import app.ui.NumberFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * `cpID` identifies the relationship in every view model request made here. When the system
 * recreates the fragment it uses the no-argument path, so all three constructor values fall back
 * to their defaults.
 */
class CoupleDisconnectFragment(
    private var source: Int = 0,
    private var cpID: Long = 0,
    coupleDisconnectModel: CoupleDisconnectModel? = null
) : BaseViewBindingFragment<GalvavikFragmentCoupleDisconnectBinding>() {

    /**
     * Holds the data that every binding, click handler and report reads. It starts as the
     * constructor model and is replaced whenever `disconnectInfoState` emits.
     */
    var model: CoupleDisconnectModel? = coupleDisconnectModel

    /**
     * Scoped to this fragment through the `viewModels` delegate, so collectors and click handlers
     * share one instance.
     */
    private val viewModelLazy by viewModels<CoupleDisconnectViewModel>()

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentCoupleDisconnectBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // The first draw uses the constructor model, and collectors started next redraw it later.
        // The page-show report reads whatever `model` holds at this point.
        initData()
        subscribeData()
        trackRemoveStatus()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        bindUserInfo()
        setupTips()
        updateButtonsByStatus()
    }

    /**
     * 根据解除状态更新按钮
     */
    private fun updateButtonsByStatus() {
        // Statuses 4 and 5 give the same force or peaceful pair. Any other status, or a null
        // model, leaves the buttons exactly as the layout or an earlier call set them.
        when (model?.status) {
            4, 5 -> {
                binding?.leftBtn?.visibility = View.VISIBLE
                binding?.rightBtn?.visibility = View.VISIBLE
                binding?.waitBtn?.visibility = View.GONE
                binding?.leftBtn?.text =
                    ResourceUtils.resourceString(AppStringIds.force_remove)
                binding?.rightBtn?.text =
                    ResourceUtils.resourceString(AppStringIds.peaceful_remove)
                binding?.leftBtn?.setOnClickFunction { onForceRemoveClick(it) }
                binding?.rightBtn?.setOnClickFunction { onPeacefulRemoveClick(it) }
            }

            // 状态 6：区分发起方与被解除方
            6 -> {
                // For status 6 the remover only waits, and the removed user gets agree and refuse
                // buttons. If the current user matches neither id, nothing is changed.
                if (GalvavikConfigSp.isCurrentUser(model?.remover)) {
                    binding?.leftBtn?.visibility = View.GONE
                    binding?.rightBtn?.visibility = View.GONE
                    binding?.waitBtn?.visibility = View.VISIBLE
                } else if (GalvavikConfigSp.isCurrentUser(model?.beRemoved)){
                    binding?.leftBtn?.visibility = View.VISIBLE
                    binding?.rightBtn?.visibility = View.VISIBLE
                    binding?.waitBtn?.visibility = View.GONE
                    binding?.leftBtn?.text =
                        ResourceUtils.resourceString(AppStringIds.agree_remove)
                    binding?.rightBtn?.text =
                        ResourceUtils.resourceString(AppStringIds.refuse_remove)
                    binding?.leftBtn?.setOnClickFunction { onAcceptRemoveClick(it) }
                    binding?.rightBtn?.setOnClickFunction { onRejectRemoveClick(it) }
                }
            }
        }
    }

    /**
     * 强制解除点击事件
     */
    private fun onForceRemoveClick(view: View) {
        // The force path passes type 0 to the later disconnect request and reports button code 2.
        // The peaceful path below passes type 1 and reports code 1.
        showForceRemoveDialog(cpID, 0)
        AppEventReporter.reportCpReleaseButtonClick(model?.beRemoved ?: 0, 2)
    }

    /**
     * 和平分手点击事件
     */
    private fun onPeacefulRemoveClick(view: View) {
        showPeacefulRemoveDialog(cpID, 1)
        AppEventReporter.reportCpReleaseButtonClick(model?.beRemoved ?: 0, 1)
    }

    /**
     * 同意解除点击事件
     */
    private fun onAcceptRemoveClick(view: View) {
        // Agreeing sends 1 and refusing sends 0, with no dialog in between. The outcome arrives
        // through `peaceSelectedState`.
        viewModelLazy.peaceSelect(cpID, 1)
    }

    /**
     * 拒绝解除点击事件
     */
    private fun onRejectRemoveClick(view: View) {
        viewModelLazy.peaceSelect(cpID, 0)
    }

    /**
     * 设置 top 提示内容
     */
    private fun setupTips() {
        // With no attached context the adapter is null, so the list's adapter is cleared and no
        // tips are set.
        val adapter = context?.let { TipsAdapter(it) }
        binding?.topsRecyclerView?.adapter = adapter
        adapter?.setDataList(model?.tips)
    }

    /**
     * 设置左右用户信息
     */
    private fun bindUserInfo() {
        val leftAvatarUrl = model?.leftUser?.user?.avatar
        binding?.leftHeadView?.loadAvatar(leftAvatarUrl)

        val rightAvatarUrl = model?.rightUser?.user?.avatar
        binding?.rightHeadView?.loadAvatar(rightAvatarUrl)

        // 戒指图片
        PictureLoader.loadSmallImage(model?.ring?.img, binding?.ringImageView)

        // A null model shows the literal text "null" here. The lover value uses the absolute exp,
        // so an exp of -1200 is formatted from 1200, and a missing exp shows 0.
        binding?.timeNumberView?.text = "${model?.days}"

        // 恋人值（exp 绝对值）
        binding?.loverPointValueView?.text =
            NumberFormatter.format(abs(model?.exp ?: 0L))
    }

    /**
     * 上报解除页面展示
     */
    private fun trackRemoveStatus() {
        // Page view code 1 means the current user started the removal. Every other case, including
        // a null remover, reports code 2.
        if (GalvavikConfigSp.isCurrentUser(model?.remover)) {
            AppEventReporter.reportCpReleasePageShow(model?.beRemoved ?: 0, 1)
        } else {
            AppEventReporter.reportCpReleasePageShow(model?.beRemoved ?: 0, 2)
        }
    }

    /**
     * 显示强制解除弹框
     */
    private fun showForceRemoveDialog(coupleId: Long, type: Int) {
        // The price is substituted into the message template. The `!!` throws if the resource
        // lookup returns null.
        val msg = ResourceUtils.resourceFormatString(
            AppStringIds.force_remove_price_tip,
            model?.forcePrice
        )!!
        val forcePrice = "${model?.forcePrice}"
        // The price is found again in the formatted text so that only its characters get the
        // highlight color. For example, with forcePrice 520 placed at index 6, the span covers
        // indices 6 to 9, end exclusive.
        val startIndex = msg.indexOf(forcePrice)
        val ss = SpannableStringBuilder(msg)
        val highlightColor = ResourceUtils.resourceColor(AppColorIds.force_price_highlight)
        val foregroundColorSpan = ForegroundColorSpan(highlightColor)
        ss.setSpan(
            foregroundColorSpan,
            startIndex,
            startIndex + forcePrice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The highlighted spanned text goes through `setSpannedContent`. The peaceful dialog uses
        // a plain `setContent` string.
        CoupleRemoveConfirmDialog.Builder()
            .setMessage(ResourceUtils.resourceString(AppStringIds.force_remove_dialog_title))
            .setSpannedContent(ss)
            .setConfirmText(ResourceUtils.resourceString(AppStringIds.dialog_confirm))
            .setCancelText(ResourceUtils.resourceString(AppStringIds.dialog_cancel))
            .setConfirmBgSrc(AppResourceIds.dialog_confirm_bg)
            .setCancelBgSrc(AppResourceIds.dialog_cancel_bg)
            .setConfirmTextColor(
                ResourceUtils.resourceColor(
                    AppColorIds.dialog_confirm_text
                )
            )
            .setListener(object : CoupleRemoveConfirmDialog.Listener {
                override fun onConfirm(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }

                override fun onCancel(dialog: BaseCenterDialogFragment) {
                    // The disconnect request is sent from the cancel callback, with the type
                    // captured at click time. The confirm callback only dismisses.
                    viewModelLazy.sendDisconnect(coupleId, type)
                    dialog.dismiss()
                }
            })
            .build()
            .show(this, "coupleForceRemoveConfirmDialog")
    }


    /**
     * 显示和平分手弹框
     */
    private fun showPeacefulRemoveDialog(coupleId: Long, type: Int) {
        CoupleRemoveConfirmDialog.Builder()
            .setMessage(ResourceUtils.resourceString(AppStringIds.peaceful_remove_dialog_title))
            .setContent(ResourceUtils.resourceString(AppStringIds.peaceful_remove_dialog_content))
            .setConfirmText(ResourceUtils.resourceString(AppStringIds.dialog_confirm))
            .setCancelText(ResourceUtils.resourceString(AppStringIds.dialog_cancel))
            .setConfirmBgSrc(AppResourceIds.dialog_confirm_bg)
            .setCancelBgSrc(AppResourceIds.dialog_cancel_bg)
            .setConfirmTextColor(ResourceUtils.resourceColor(AppColorIds.dialog_confirm_text))
            .setListener(object : CoupleRemoveConfirmDialog.Listener {
                override fun onConfirm(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }

                override fun onCancel(dialog: BaseCenterDialogFragment) {
                    viewModelLazy.sendDisconnect(coupleId, type)
                    dialog.dismiss()
                }
            })
            .build()
            .show(this, "couplePeacefulRemoveConfirmDialog")
    }

    private fun subscribeData() {
        // Each flow gets its own child coroutine because `collect` suspends until its flow ends.
        // Collecting them one after another in a single coroutine would never reach the later
        // flows. All of them stop when the view's lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModelLazy.disconnectInfoState.collect {
                    showLoading(false)
                    // Replacing the model and calling `initData` again rebinds the user info,
                    // builds a new tips adapter, and reselects the buttons for the new status.
                    model = it
                    initData()
                }
            }

            launch {
                viewModelLazy.fetchFailedState.collect {
                    showLoading(false)
                }
            }

            launch {
                viewModelLazy.sendErrorState.collect {
                    // After a send-error emission the removed user's id is posted. After a
                    // peace-select emission, below, the remover's id is posted. Both do nothing
                    // while the model is null.
                    model?.let {
                        EventBusProxy.post(UserIdHolder(it.beRemoved))
                    }
                }
            }

            launch {
                viewModelLazy.peaceSelectedState.collect {
                    model?.let {
                        EventBusProxy.post(UserIdHolder(it.remover))
                    }
                }
            }

            launch {
                viewModelLazy.bindRequiredState.collect {
                    // The dialog is launched on the fragment's own lifecycle scope on the main
                    // dispatcher, not on the view's scope that runs this collector.
                    lifecycleScope.launch(Dispatchers.Main) {
                        openRechargeDialog()
                    }
                }
            }

            launch {
                viewModelLazy.cooldownState.collect {
                    // The force price is narrowed with `toInt` for the balance check, and a
                    // missing price passes 0.
                    lifecycleScope.launch(Dispatchers.Main) {
                        ErrorCodeChecker.showInsufficientBalance(
                            context as? BaseActivity,
                            model?.forcePrice?.toInt() ?: 0,
                            1073
                        )
                    }
                }
            }
        }
    }

    /**
     * 余额不足弹框
     */
    private fun openRechargeDialog() {
        // In this dialog the cancel callback opens recharge and the confirm callback only
        // dismisses. The card-show report is sent as soon as `show` is called, before the user
        // responds.
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(AppStringIds.balance_not_enough_title))
            .setConfirmText(ResourceUtils.resourceString(AppStringIds.go_recharge))
            .setCancelText(ResourceUtils.resourceString(AppStringIds.dialog_cancel))
            .setConfirmBgSrc(AppResourceIds.dialog_confirm_bg)
            .setCancelBgSrc(AppResourceIds.dialog_cancel_bg)
            .setConfirmTextColor(ResourceUtils.resourceColor(AppColorIds.dialog_confirm_text))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // The cast assumes the fragment's context is an Activity and throws otherwise.
                    // The same 1073 code is passed to the recharge screen and to both reports.
                    RechargeActivity.start(
                        context as Activity,
                        1073
                    )
                    dialog.dismiss()
                    AppEventReporter.reportInsufficientBalanceRechargeClick(1073)
                }
            })
            .build()
            .show(this, "CoupleDisconnectFragment")
        AppEventReporter.reportInsufficientBalanceCardShow(1073)
    }

    /**
     * tips 数据适配器
     */
    inner class TipsAdapter(context: Context) : BindingAdapter<GalvavikCpLayoutTipsItemBinding, String>(context) {
        /**
         * Each tip string is set directly as the item's text, with no formatting.
         */
        override fun bindItem(itemVBinding: GalvavikCpLayoutTipsItemBinding, data: String, position: Int) {
            itemVBinding.tvTip.text = data
        }
    }

}
