package com.galvavik.android.main.chat.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityChatBinding
import com.galvavik.android.databinding.GalvavikChatHeaderBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.login.widget.UserMineLabelView
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.model.LocalGreetingBean
import com.galvavik.android.main.chat.single.SingleChatViewModel
import com.galvavik.android.main.chat.ui.adapter.ChatRecommendReplyAdapter
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.utils.AmrManager
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import dimens.dpToPxInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import span.CenteredImageSpan

class SingleChatActivity : BaseMixToolbarVBActivity<GalvavikActivityChatBinding>(),
    ChatKeyboardActions {
    private val logTag: String
    private val viewModel: SingleChatViewModel by lazy { ViewModelProvider(this)[SingleChatViewModel::class.java] }
    private lateinit var userInfo: BaseUserInfo
    private var chatAdapter: SingleChatAdapter? = null
    private var greetingAdapter: ChatRecommendReplyAdapter? = null
    private var headerBinding: GalvavikChatHeaderBinding? = null
    private var extraFidList = listOf<String>()
    private var chatConf: ChatConf? = null
    private var canAnimate = false

    /**
     * Volatile makes a write from one thread visible to reads on another.
     */
    @Volatile
    private var chatQuote: ChatQuoteBean? = null
    private var currentAnimator: AnimatorSet? = null
    private var activeAnimator: AnimatorSet? = null
    private var dragThreshold = 0f
    private var busy = false
    private var currentIndex = 0
    private val blockedIds: List<Int>

    private fun logMessage(msg: String) {
        AppLog.infoWithTag(logTag, msg)
    }

    private fun openUserProfile(uid: Long, from: Int = 1001) {
        val intent = Intent(this, UserProfileActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("TAG_PROFILE_SOURCE", from)
        startActivity(intent)
    }

    private fun updateGreetings() {
        if (extraFidList.isNotEmpty()) {
            getViewBinding()?.recommendRecyclerview?.visibility = View.VISIBLE
            getViewBinding()?.idPullRefreshLayout?.let { root ->
                val bottom =
                    dpToPxInt(52)
                // The 52dp bottom padding keeps the last messages above the quick-reply row; it
                // drops back to zero when the row is hidden.
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    bottom
                )
            }
            // The first entry is a placeholder item with id "-1"
            val greetingList =
                extraFidList.map { LocalGreetingBean(it) }.toMutableList().apply {
                    // Inserting at index 0 shifts every fid entry down by one, so fid n sits at
                    // adapter position n + 1.
                    add(0, LocalGreetingBean("", "-1"))
                }
            greetingAdapter?.setItems(greetingList)
            // The show event is reported on every call that has entries, not only on the first
            // display.
            AppEventReporter.reportFastReplyShow()
        } else {
            getViewBinding()?.recommendRecyclerview?.visibility = View.GONE
            getViewBinding()?.idPullRefreshLayout?.let { root ->
                val bottom =
                    dpToPxInt(0)
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    bottom
                )
            }
        }
    }

    private fun showTipWithAnimation(targetView: View?) {
        canAnimate = true
        currentAnimator?.cancel()
        targetView?.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        activeAnimator = animatorSet
        // Scale starts at 0.1 rather than 0 so the view is never drawn at zero size.
        val scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 0.1f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 0.1f, 1f)
        val alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
        // Pivot at (70dp, 40dp) makes the tip grow from that point instead of from its centre.
        targetView?.pivotX = DensityUtils.dpToPx(60f + 10f).toFloat()
        targetView?.pivotY = DensityUtils.dpToPx(40f).toFloat()
        activeAnimator?.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        activeAnimator?.duration = 250

        // Post the hide runnable 3 seconds after the animation ends
        activeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The hide runnable is posted once the 250ms scale-in finishes, so the tip stays
                // fully visible for 3 seconds.
                postDelayedRunnable(getHideRunnable(), 3000)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        activeAnimator?.start()
    }

    private fun toggleFollow(targetUid: Long, follow: Boolean) {
        // A zero uid is ignored so no follow request or dialog is made for it.
        if (targetUid == 0L) return
        // Following happens right away; unfollowing needs a confirmed dialog first.
        if (follow) {
            followUser(this, targetUid, targetUid, follow = true)
        } else {
            AppConfirmDialog.AppConfirmDialogBuilder()
                .setTitle(ResourceUtils.resourceString(ResourceIds3.unfollowConfirmTitle))
                .setConfirmText(
                    ResourceUtils.resourceString(ResourceIds3.unfollowConfirmButton)
                ).setConfirmTextColor(
                    ResourceUtils.resourceColor(StringIds.confirmTextColor)
                ).setCancelText(
                    ResourceUtils.resourceString(ResourceIds3.cancel)
                ).setConfirmBgSrc(
                    AppResourceIds.confirmButtonBg
                ).setCancelBgSrc(
                    AppResourceIds.cancelButtonBg
                ).setListener(BlockConfirmListener(targetUid, this)).build()
                .showDialog(this, getPageTag())
        }
    }

    private fun showVideoCallPriceDialog() {
        val videoCall = chatConf?.videoCall?.payInfo
        // Both amounts zero means no priced call, so the dialog is skipped and the fallback runs
        // at once, as it does when payInfo is null.
        if (videoCall == null || (videoCall.incomeAmount == 0 && videoCall.payAmount == 0)) {
            handleVideoCallFallback()
            return
        }

        val iconSize =
            ResourceUtils.dpToPx(20f)
        val content: SpannableString
        // Income zero selects the payer's tip; any nonzero income selects the income tip. Each tip
        // is shown at most once, because its flag is stored before the dialog opens and a set flag
        // sends later calls to the fallback.
        if (videoCall.incomeAmount == 0) {
            if (GalvavikBizMkv.userVideoCallTipsPay) {
                handleVideoCallFallback()
                return
            }
            // The flag is written before the dialog shows, so dismissing the dialog without a
            // choice still counts as seen.
            GalvavikBizMkv.setUserVideoCallTipsPay()
            val text =
                ResourceUtils.resourceString(ResourceIds3.videoCallPayTip) + " [icon] ${videoCall.payAmount}/${videoCall.timeUnit}"
            content = SpannableString(text)
            // The span covers the first "[icon]" in text, which is the appended token only while
            // the tip string itself does not contain "[icon]".
            val idx = text.indexOf("[icon]")
            val icon: Drawable = ResourceUtils.resourceDrawable(
                if (videoCall.payCoinType == 0) AppResourceIds.coinTypeZeroIcon else AppResourceIds.coinTypeOtherIcon
            )
            // Bounds must be set before the span is attached, or the image has no size; here it is
            // a 20dp square.
            icon.setBounds(0, 0, iconSize, iconSize)
            val align = CenteredImageSpan(
                icon,
                1
            )
            content.setSpan(align, idx, idx + "[icon]".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            if (GalvavikBizMkv.userVideoCallTipsIncome) {
                handleVideoCallFallback()
                return
            }
            GalvavikBizMkv.setUserVideoCallTipsIncome()
            val text =
                ResourceUtils.resourceString(ResourceIds3.videoCallIncomeTip) + " [icon] ${videoCall.incomeAmount}/${videoCall.timeUnit}"
            content = SpannableString(text)
            val idx = text.indexOf("[icon]")
            val icon: Drawable = ResourceUtils.resourceDrawable(
                if (videoCall.incomeCoinType == 0) AppResourceIds.coinTypeZeroIcon else AppResourceIds.coinTypeOtherIcon
            )
            icon.setBounds(0, 0, iconSize, iconSize)
            val align = CenteredImageSpan(
                icon,
                1
            )
            content.setSpan(align, idx, idx + "[icon]".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(content)
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.videoCallTipConfirm))
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor)).setConfirmBgSrc(
                AppResourceIds.confirmButtonBg
            )
            .setCancelBgSrc(
                AppResourceIds.cancelButtonBg
            )
            .setCancelBgSrc(
                AppResourceIds.cancelButtonBg
            )
            .setListener(object :
                AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(commonDialog: BaseCenterDialogFragment) {
                    commonDialog.dismissDialog()
                }

                // Only cancel falls through to the fallback; confirm just closes the dialog.
                override fun onCancelClick(commonDialog: BaseCenterDialogFragment) {
                    handleVideoCallFallback()
                    commonDialog.dismissDialog()
                }
            })
            .build().showDialog(this, getPageTag())
    }

    companion object {
        private fun stopAudioPlayback() {
            AmrManager.stopAudio()
        }

        private fun bindUserLabels(
            labels: List<UserResourceModel>,
            activity: SingleChatActivity
        ) {
            // Without the current user's info no label views are touched at all.
            val myInfo = GalvavikConfigSp.userInfo ?: return
            val sameLabels = mutableListOf<UserResourceModel>()
            val otherLabels = mutableListOf<UserResourceModel>()
            val myLabels = myInfo.labels
            for (resource in labels) {
                // Labels are matched by id only, so a label counts as shared when any of the
                // user's own labels has the same id.
                val found = myLabels.any { item -> item.id == resource.id }
                if (found) sameLabels.add(resource) else otherLabels.add(resource)
            }
            // Show the labels shared with the current user
            if (sameLabels.isNotEmpty()) {
                activity.headerBinding?.sameLabelLayout?.removeAllViews()
                activity.headerBinding?.tvSameLabelTag?.visibility = View.VISIBLE
                activity.headerBinding?.sameLabelLayout?.visibility = View.VISIBLE
                for (labelModel in sameLabels) {
                    val labelView = UserMineLabelView(activity)
                    labelView.bindData(labelModel)
                    activity.headerBinding?.sameLabelLayout?.addView(labelView)
                }
            }
            // Show up to three of the other labels
            if (otherLabels.isNotEmpty()) {
                activity.headerBinding?.herLabelLayout?.removeAllViews()
                activity.headerBinding?.tvHerLabelTag?.visibility = View.VISIBLE
                // Gender 2 selects its own heading; every other value, including unknown, uses the
                // default.
                activity.headerBinding?.tvHerLabelTag?.setText(
                    if (activity.userInfo.gender == 2)
                        ResourceIds3.labelTitleGender2
                    else
                        ResourceIds3.labelTitleDefault
                )
                activity.headerBinding?.herLabelLayout?.visibility = View.VISIBLE
                for (labelModel in otherLabels.take(3)) {
                    val labelView = UserMineLabelView(activity)
                    labelView.bindData(labelModel)
                    activity.headerBinding?.herLabelLayout?.addView(labelView)
                }
            }
        }

        private fun onAudioUploaded(
            activity: SingleChatActivity,
            bean: AudioRecordBean,
            duration: Long,
            success: Boolean,
            url: String?
        ) {
            if (success) {
                // The send runs on the IO dispatcher inside the activity's lifecycle scope, so it
                // is cancelled with the activity.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    sendAudioMessage(activity, url, bean, duration)
                }
            } else {
                ToastUtil.showToastRes(ResourceIds3.audioUploadFailed)
                AppEventReporter.reportP2pSendFail(
                    activity.getUserUid().toString(),
                    ChatCode.SEND_AUDIO.code,
                    false,
                    "语音上传阿里云失败"
                )
            }
        }

        private fun onShowLoveResponse(
            activity: SingleChatActivity,
            bean: GiftBean,
            coins: Int,
            chatCallback: Runnable,
            response: ResponseDTO
        ) {
            // Loading is cleared first so every branch below leaves it hidden.
            activity.showLoading(false)
            // A success flag with null data is handled as a failure.
            if (response.isSuccess && response.data != null) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    showLoveSuccess(response, activity, coins, chatCallback)
                }
            } else {
                val code = response.errorCode
                // Special codes are checked before recharge codes, so a code matching both takes
                // the special path.
                if (ErrorCodeChecker.isSpecialErrorCode(code)) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        handleLoveFailure(activity)
                    }
                } else if (ErrorCodeChecker.isRechargeErrorCode(code)) {
                    ErrorCodeChecker.showRechargeDialog(activity, bean.price, 1104)
                } else {
                    ToastUtil.showToast(response.errorMsg)
                }
            }
        }
    }
}
