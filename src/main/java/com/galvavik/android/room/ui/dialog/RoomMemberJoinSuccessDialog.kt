/*
 * A full-screen activity styled as a dialog that shows the user's avatar and a "joined member"
 * message, plays two PAG animations, and closes itself about three seconds after appearing.
 * onCreate inflates the binding, loads the avatar and calls playAnim. playAnim starts a 200 ms
 * background fade and, in parallel, loads both PAG files on the IO dispatcher. Whichever finishes
 * last, the fade or the load, starts the PAG views. The fade's end listener also animates the
 * avatar and text and schedules finish, which releases both PAG views.
 */
package com.galvavik.android.room.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.view.releasePag
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ThemeRes
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikDialogRoomMemberJoinSuccessBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import app.settings.AppCommonSp

class RoomMemberJoinSuccessDialog : BaseActivity() {

    companion object {
        /**
         * Opens the screen with no enter animation; with a null context the intent is still built
         * but neither call runs.
         */
        fun start(context: FragmentActivity?) {
            val intent = Intent(context, RoomMemberJoinSuccessDialog::class.java)
            context?.startActivity(intent)
            context?.overridePendingTransition(0, 0)
        }
    }

    private var binding: GalvavikDialogRoomMemberJoinSuccessBinding? = null
    /**
     * Fetched once when the activity is constructed and may be null; it is used only for the
     * billboard title in the message text.
     */
    private val roomVoiceContext =
        GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the dialog theme is in place before the window is created.
        setTheme(ThemeRes.dialog_theme)
        super.onCreate(savedInstanceState)
        binding = GalvavikDialogRoomMemberJoinSuccessBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        window?.setBackgroundDrawableResource(AppResourceIds.window_background)

        binding?.headView?.apply {
            loadAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
        }

        playAnim(binding)

    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    /**
     * Chooses the localized tips asset. For example, Turkish gives the "_tr" file, and any
     * language not listed here falls back to the English file.
     */
    private fun pickTipsFileName(): String = when {
        AppCommonSp.getCurrentSupportLanguage() == Language.ENGLISH -> "galvavik_anim_join_member_success_tips_en.pag"
        AppCommonSp.getCurrentSupportLanguage() == Language.TURKISH -> "galvavik_anim_join_member_success_tips_tr.pag"
        AppCommonSp.getCurrentSupportLanguage() == Language.ARABIC  -> "galvavik_anim_join_member_success_tips_ar.pag"
        // 默认回退到英文
        else             -> "galvavik_anim_join_member_success_tips_en.pag"
    }


    private fun playAnim(dialogRoomMemberJoinSuccessBinding: GalvavikDialogRoomMemberJoinSuccessBinding?) {
        val alphaAnimator = ObjectAnimator.ofFloat(dialogRoomMemberJoinSuccessBinding?.background, "alpha", 0f, 1f)
        alphaAnimator.duration = 200
        AppCommonSp.getSupportedLanguages()

        // Both asset files are parsed off the main thread; the views are touched only after
        // switching back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val assets = dialogRoomMemberJoinSuccessBinding
                ?.successTipsPagAnim
                ?.context
                ?.assets
            val pagFileTips = PAGFile.Load(assets, pickTipsFileName())
            val pagFileFlavor = PAGFile.Load(
                dialogRoomMemberJoinSuccessBinding?.successTipsPagAnim?.context?.assets,
                "galvavik_cp_success.pag"
            )
            withContext(Dispatchers.Main) {
                dialogRoomMemberJoinSuccessBinding?.successTipsPagAnim?.setComposition(pagFileTips)
                dialogRoomMemberJoinSuccessBinding?.successTipsPagAnim?.setRepeatCount(1)
                dialogRoomMemberJoinSuccessBinding?.flavorPagAnimationBgView?.setComposition(pagFileFlavor)
                dialogRoomMemberJoinSuccessBinding?.flavorPagAnimationBgView?.setRepeatCount(1)
                // If the fade has already ended, the listener's play calls ran before any
                // composition was set, so playback starts here. While the fade is still running,
                // the listener starts it instead.
                if (!alphaAnimator.isRunning) {
                    dialogRoomMemberJoinSuccessBinding?.successTipsPagAnim?.play()
                    dialogRoomMemberJoinSuccessBinding?.flavorPagAnimationBgView?.play()
                }
            }
        }


        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // 头像缩放 + 透明度
                animateHeadIn(dialogRoomMemberJoinSuccessBinding?.headView)

                // 文本淡入
                animateTextIn(dialogRoomMemberJoinSuccessBinding?.tvJoinMemberSuccess)

                dialogRoomMemberJoinSuccessBinding?.successTipsPagAnim?.play()

                dialogRoomMemberJoinSuccessBinding?.flavorPagAnimationBgView?.play()

                dialogRoomMemberJoinSuccessBinding?.tvJoinMemberSuccess?.apply {
                    // The message is the localized string, a line break, then the room billboard
                    // title.
                    text = "${ResourceUtils.getString(ResourceIds3.join_member_success)} \n" + roomVoiceContext?.getRoomBillboard()?.getTitle()
                }


                // The lifecycleScope job is cancelled if the activity is destroyed first.
                // Otherwise it closes roughly 3.2 s after launch: 200 ms of fade plus 3000 ms of
                // delay.
                lifecycleScope.launch {
                    delay(3000)
                    this@RoomMemberJoinSuccessDialog.finish()
                }
            }
        })

        alphaAnimator.start()
    }


    private fun animateHeadIn(view: View?) {
        view?.apply {
            // Starts at 60% size and invisible. It grows to full size over 500 ms, and the
            // overshoot interpolator briefly pushes the scale past 1 before it settles.
            scaleX = 0.6f
            scaleY = 0.6f
            alpha = 0f
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(500)
                .setInterpolator(OvershootInterpolator())
                .start()
        }
    }


    private fun animateTextIn(view: View?) {
        view?.apply {
            // Fades the text from invisible to opaque over 800 ms, longer than the avatar's 500
            // ms.
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(800)
                .start()
        }
    }

    override fun finish() {
        super.finish()
        // Suppresses the exit transition, matching the zero-transition open in start. Then both
        // PAG views are released whether finish came from the timer or elsewhere.
        overridePendingTransition(0, 0)
        binding?.successTipsPagAnim?.releasePag()
        binding?.flavorPagAnimationBgView?.releasePag()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start. It hides the soft keyboard, sizes the window to the full
        // screen and dims whatever is behind it to 0.7.
        window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val params = attributes
            params.width = ResourceUtils.getScreenWidth()
            params.height = ResourceUtils.getScreenHeight()
            params.dimAmount = 0.7f
            attributes = params
        }

    }
}
