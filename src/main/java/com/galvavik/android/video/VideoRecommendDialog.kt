/*
 * Shows a centred call-invitation dialog: the companion's show loads two PAG animations on the IO
 * dispatcher, puts up to four of the owner's avatars into the background animation, then shows or
 * queues the dialog on the main thread. bindContent sets the cost text and title image, starts
 * both animations, loops a notification sound and vibrates. Tapping the call animation opens the
 * matching screen, saves the gender filter and dismisses the dialog. onDestroyView stops the
 * vibration and releases the sound pool.
 */
package com.galvavik.android.video

import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikLayoutVideoRecommandBinding
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.match.RallaLiaActivity
import config.LayoutDirectionHelper
import config.UserSession
import files.FilePathHelper
import libx.android.common.CommonLog
import org.libpag.PAGFile
import org.libpag.PAGImage
import com.galvavik.android.utils.DialogQueue
import com.galvavik.android.utils.RandomUtils
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoRecommendDialog(
    private val cost: Int = 0,
    private val bgPagFile: PAGFile? = null,
    private val callPagFile: PAGFile? = null
) : BaseCenterDialogFragment() {

    private var vibrator: Vibrator? = null
    private var soundPool: SoundPool? = null
    /**
     * Stays -1 until load returns a sample id, and also if the pool could not be created.
     */
    private var soundId: Int = -1

    override fun getLayoutResId(): Int = R.layout.galvavik_layout_video_recommand

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikLayoutVideoRecommandBinding.bind(view)

        binding.ivTitle.setImageResource(getIconResId())

        // Any stored gender other than the FEMALE code maps to MALE, so nowGender always holds one
        // of those two codes.
        val nowGender = if ((GalvavikConfigSp.getGender() == GalvavikBizMkv.GenderFilter.FEMALE.code)) {
            GalvavikBizMkv.GenderFilter.FEMALE
        } else {
            GalvavikBizMkv.GenderFilter.MALE
        }.code

        // A cost of 0 or less shows the plain label without a coin amount.
        if (cost > 0) {
            binding.tvCost.text = ResourceUtils.formatString(R.string.galvavik_video_call_coin_cost_with_coins, cost.toString())
        } else {
            binding.tvCost.text = ResourceUtils.getString(R.string.galvavik_video_call_coin_cost)
        }
        binding.pagCall.setClickAction {
            context?.let {
                // The matching screen is opened first. The gender filter is stored only inside the
                // setMatchGender callback, so it is saved after the request returns.
                RallaLiaActivity.start(
                    it, MatchingStatus.WAITING, false, cost, nowGender,
                    1124, true
                )
                SocialApiService.setMatchGender(nowGender) {
                    GalvavikBizMkv.setGenderFilterCommon(nowGender)
                }
                // The whole tap is skipped when the fragment has no context, so a tap after detach
                // neither navigates nor dismisses.
                dismissDialog()
            }
        }
        binding.ivClose.setClickAction {
            dismissDialog()
        }
        AppEventReporter.trackVideoRecommendShow()
        binding.pagImg.setComposition(bgPagFile)
        binding.pagImg.setRepeatCount(-1)
        // The background animation starts 500 ms after binding, while the call animation plays at
        // once.
        binding.pagImg.postDelayed({ playBackgroundPag(binding) }, 500)
        binding.pagCall.setComposition(callPagFile)
        binding.pagCall.setRepeatCount(-1)
        binding.pagCall.play()
        loadSound()
        startVibration()
    }

    private fun getIconResId(): Int {
        return when {
            // Any language other than English, Turkish or Arabic falls back to the English title
            // image.
            LayoutDirectionHelper.getLanguage() == Language.ENGLISH -> R.drawable.galvavik_ic_video_guide_title_en
            LayoutDirectionHelper.getLanguage() == Language.TURKISH -> R.drawable.galvavik_ic_video_guide_title_tr
            LayoutDirectionHelper.getLanguage() == Language.ARABIC -> R.drawable.galvavik_ic_video_guide_title_ar
            else -> R.drawable.galvavik_ic_video_guide_title_en
        }
    }

    private fun loadSound() {
        try {
            // The pool allows up to 5 streams on the music stream. Play waits for the
            // load-complete callback, and a loop value of -1 repeats the sound until the pool is
            // released in onDestroyView.
            soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            soundId = soundPool?.load(
                GalvavikApplication.instance.currentActivity(),
                R.raw.galvavik_video_recommend_notification,
                1
            ) ?: -1

            soundPool?.setOnLoadCompleteListener { _, _, _ ->
                if (context != null) {
                    soundPool?.play(soundId, 2f, 2f, 0, -1, 1f)
                }
            }
        } catch (e: Throwable) {
            // If setup fails, the dialog stays silent but still works.
            e.printStackTrace()
        }
    }

    private fun playBackgroundPag(binding: GalvavikLayoutVideoRecommandBinding) {
        binding.pagImg.play()
    }

    private fun startVibration() {
        try {
            vibrator = GalvavikApplication.instance.currentActivity()?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            // SoundPool-style patterns alternate off and on times, starting with a delay. Four 300
            // ms entries mean wait 300, buzz 300, wait 300, buzz 300, and a repeat index of -1
            // plays the pattern once.
            vibrator?.vibrate(LongArray(4) { 300L }, -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are nullable because setup may have failed. Releasing the pool also stops the
        // looping sound.
        vibrator?.cancel()
        soundPool?.release()
    }

    companion object {
        fun show(activity: FragmentActivity, cost: Int, enqueue: Boolean = false) {
            // The work runs in the activity's lifecycleScope, so it is cancelled if the activity
            // is destroyed before loading finishes.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val bgPagFile = PAGFile.Load(activity.assets, "galvavik_ic_video_guide_bg.pag")
                val callPagFile = PAGFile.Load(activity.assets, "galvavik_ic_video_guide_call.pag")
                val ownerAvatars = UserSession.getOwnerAvatars()
                // With no owner avatars, no dialog is shown at all.
                if (ownerAvatars.isEmpty()) return@launch
                val size = ownerAvatars.size
                // Shuffling an index array gives each slot a different avatar. With 6 avatars only
                // the first 4 shuffled indices are used; with 2 avatars only slots 0 and 1 are
                // replaced.
                val indices = IntArray(size) { it }
                RandomUtils.shuffle(indices)
                // Fill up to four image slots of the background animation with randomly picked avatars
                for (i in 0 until size.coerceAtMost(4)) {
                    try {
                        val avatar = ownerAvatars[indices[i]]
                        val bitmap = FileInputStream(FilePathHelper.getFilePath(avatar)).use { inputStream ->
                            BitmapFactory.decodeStream(inputStream)
                        }
                        val image = PAGImage.FromBitmap(bitmap)
                        bgPagFile.replaceImage(i, image)
                    } catch (e: Throwable) {
                        CommonLog.e("safeThrowable", e)
                        // The first failing avatar ends the loop, so later slots keep their
                        // default images while earlier replacements stay.
                        break
                    }
                }
                withContext(Dispatchers.Main) {
                    // Queued dialogs get a weak reference to the fragment manager; otherwise the
                    // dialog is shown right away with the same tag.
                    if (enqueue) {
                        DialogQueue.enqueue(
                            VideoRecommendDialog(cost, bgPagFile, callPagFile),
                            java.lang.ref.WeakReference(activity.supportFragmentManager),
                            "VideoRecommendDialog"
                        )
                    } else {
                        VideoRecommendDialog(cost, bgPagFile, callPagFile).show(activity, "VideoRecommendDialog")
                    }
                }
            }
        }
    }
}
