/*
 * Shows the user's current signal in a bottom sheet and lets them delete it or go on to change it.
 * The caller passes the SignalStatus through setCurrentSignal, and bindContent later fills the
 * title gradient, avatar, avatar shadow and text from it. Deleting calls the social API; on
 * success it posts a DELETE SignalEvent, clears the stored signal and closes the dialog. Changing
 * opens PublishSignalActivity and closes the dialog at once.
 */
package com.galvavik.android.main.social.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogCurrentSignalBinding
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.event.SignalEvent
import com.galvavik.android.main.social.event.SignalUpdateType
import com.galvavik.android.main.social.model.SignalStatus
import com.galvavik.android.sys.LengthLimitFilter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.base.image.loader.ImageLoader
import com.base.sys.utils.ScreenUtils
import kotlinx.coroutines.launch
import libx.android.common.CommonLog

class CurrentSignalDialog : BaseBottomDialogFragment() {

    private var currentSignal: SignalStatus? = null

    private var binding: GalvavikDialogCurrentSignalBinding? = null

    /**
     * Must be called before bindContent runs; if it is not, the views keep their layout defaults.
     */
    fun setCurrentSignal(signal: SignalStatus) {
        currentSignal = signal
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            val params = attributes
            params.width = ResourceUtils.getScreenWidth()
            // Fills the screen height minus the status bar, so the sheet stops just below it.
            params.height = ScreenUtils.getScreenHeight(activity) - ScreenUtils.getStatusBarHeight(activity)
            params.dimAmount = 0.7f

            params.gravity = Gravity.BOTTOM
            attributes = params
        }
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogCurrentSignalBinding.bind(view).also {
            this.binding = it
        }

        // A null or unparsable color string makes Color.parseColor throw. runCatching logs the
        // error and leaves that gradient unset without stopping the rest of the binding.
        currentSignal?.let { signal ->
            runCatching {
                binding?.idTitle?.setGradientColors(
                    Color.parseColor(signal.beginColor ?: ""),
                    Color.parseColor(signal.endColor ?: ""),
                    false
                )
            }.onFailure {
                CommonLog.e("safeThrowable", it)
            }
            ImageLoader.load(binding?.idAvatar, signal.fid)
            binding?.idAvatarShadow
                ?.background
                ?.let {

                    runCatching {
                        (it as? GradientDrawable)?.colors =
                            intArrayOf(
                                Color.parseColor(signal.beginColor ?: ""),
                                Color.parseColor(signal.endColor ?: "")
                            )
                    }.onFailure { e ->
                        CommonLog.e("safeThrowable", e)
                    }
                }
            // TextUtils.isEmpty is true for null or "", so either case falls back to
            // defaultContent.
            binding?.idEt?.setText(
                if (TextUtils.isEmpty(signal.content)) signal.defaultContent else signal.content
            )
            binding?.idTitle?.text = signal.name
        }

        binding?.tvButtonDelete?.setClickAction {
            deleteSignal()
        }
        binding?.tvButtonChange?.setClickAction {
            ActivityLauncher.start(activity, PublishSignalActivity::class.java)
            activity?.overridePendingTransition(R.anim.alpha_show, 0)
            dismissDialog()
        }

        // Together with unlimited max lines, this makes long text wrap onto new lines instead of
        // scrolling sideways.
        binding?.idEt?.setHorizontallyScrolling(false)
        binding?.idEt?.setMaxLines(Int.MAX_VALUE)

        // The filter limit is twice the configured max; for example, a max of 30 gives 60. A
        // missing max gives 0.
        GalvavikBizMkv.signalEditConf()?.let { conf ->
            binding?.idEt?.filters = arrayOf(LengthLimitFilter(
                conf.textWordsLimit?.max?.times(2) ?: 0
            ))
        }
    }


    private fun deleteSignal() {
        SocialApiService.deleteSignal { result ->
            lifecycleScope.launch {
                if (result.isFailure) {
                    ToastUtil.show(result.errorMsg)
                } else {
                    ToastUtil.show(ResourceUtils.getString(R.string.signal_delete_confirm))
                    // Other screens are told about the deletion before the stored signal is
                    // cleared and the dialog closes.
                    SignalEvent(SignalUpdateType.DELETE).post()
                    GalvavikBizMkv.clearSignal()

                    dismissDialog()
                }

            }

        }
    }

    override fun getLayoutResId(): Int = R.layout.galvavik_dialog_current_signal
}
