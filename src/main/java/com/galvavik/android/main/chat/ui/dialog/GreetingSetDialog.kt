/*
 * Bottom dialog that lets the user choose between accepting greetings and do-not-disturb.
 * bindContent fills the title with the given time and highlights the row matching the given type,
 * with null treated as allow. Tapping a row highlights it, reports the choice to callback at once,
 * sends it to UserApiService and closes the dialog. The response shows a toast and stores the
 * local no-disturb flag. onStart stretches the window to full width and to screen height minus the
 * status bar, anchored at the bottom.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogGreetSetBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.base.sys.utils.ScreenUtils
import app.event.callback.ValueCallback

class GreetingSetDialog(private val type: GreetingSetType?=null, private val time:String="8:00"): BaseBottomDialogFragment() {
    private lateinit var binding: GalvavikDialogGreetSetBinding
    /**
     * Called as soon as a row is tapped, before the server responds, so it fires even when the
     * update later fails.
     */
    var callback: ValueCallback<GreetingSetType>?=null

    enum class GreetingSetType(value: Int){
        ALLOW(1),
        NOT(0)
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogGreetSetBinding.bind(view)
        // Taps on the root that no child consumes close the dialog.
        view.setOnClickListener {
            dismissOnClick(it)
        }
        binding.llAllow.setClickAction {
            highlightAllow()
            callback?.call(GreetingSetType.ALLOW)

            // 0 allows greetings, 1 turns on do-not-disturb
            UserApiService.updateGreetSetting(0) {
                // A non-empty error message is toasted, and the return skips the local flag write.
                // With no message, the flag is stored whether or not isSuccess is true.
                if(!TextUtils.isEmpty(it.errorMsg)){
                    ToastUtil.showMessage(it.errorMsg)
                    return@updateGreetSetting
                }
                if(it.isSuccess) {
                    ToastUtil.showMessageRes(com.galvavik.android.R.string.galvavik_setting_successfully)
                }
                GalvavikBizMkv.setGreetNoDisturb(false)
            }
            // Closing does not wait for the response; the response callback above only shows
            // toasts and writes storage.
            dismissDialog()
        }
        binding.llNoDisturb.setClickAction {
            highlightNotDisturb()
            callback?.call(GreetingSetType.NOT)
            UserApiService.updateGreetSetting(1) {
                if(!TextUtils.isEmpty(it.errorMsg)){
                    ToastUtil.showMessage(it.errorMsg)
                    return@updateGreetSetting
                }
                if(it.isSuccess) {
                    ToastUtil.showMessageRes(com.galvavik.android.R.string.galvavik_setting_successfully)
                }
                GalvavikBizMkv.setGreetNoDisturb(true)
            }
            dismissDialog()
        }

        binding.tvTitle.text = ResourceUtils.getString(com.galvavik.android.R.string.galvavik_all_anyone_can_approach_desc, time)
        when (type) {
            GreetingSetType.NOT->{
                highlightNotDisturb()
            }
            else->{
                highlightAllow()
            }
        }
    }

    private fun dismissOnClick(view: View)  {
        dismissDialog()
    }

    /**
     * Gives the allow row the selected background and text color, and the no-disturb row the
     * unselected pair; highlightNotDisturb is its mirror. Both read binding, so they work only
     * after bindContent has set it.
     */
    private fun highlightAllow() {
        binding.llAllow.setBackgroundResource(R.drawable.galvavik_shape_ffffff_r6)
        binding.tvAllow.setTextColor(ResourceUtils.getColor(R.color.galvavik_333333))

        binding.llNoDisturb.setBackgroundResource(R.drawable.galvavik_shape_f9f9f9_r6)

        binding.tvNot.setTextColor(ResourceUtils.getColor(R.color.galvavik_777777))
    }

    private fun highlightNotDisturb() {
        binding.llNoDisturb.setBackgroundResource(R.drawable.galvavik_shape_ffffff_r6)
        binding.tvNot.setTextColor(ResourceUtils.getColor(R.color.galvavik_333333))
        binding.llAllow.setBackgroundResource(R.drawable.galvavik_shape_f9f9f9_r6)

        binding.tvAllow.setTextColor(ResourceUtils.getColor(R.color.galvavik_777777))
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            layoutParams.width = ResourceUtils.getScreenWidth()
            // Example: a 2400 px screen with an 80 px status bar gives a window 2320 px high.
            layoutParams.height = ScreenUtils.getScreenHeight(activity) - ScreenUtils.getStatusBarHeight(activity)
            layoutParams.dimAmount = 0.7f
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
    }

    override fun getLayoutResId() = com.galvavik.android.R.layout.galvavik_dialog_greet_set

}
