/*
 * Binds the home header's text, voice, live and video chat entries and decides, for each click,
 * whether to start a match screen, show a dialog or show a toast explaining why not. Text, voice
 * and video clicks share a guard sequence: an active RallaLia context, an active LantaRen state or
 * an ongoing call each end the click with a toast before anything starts. The hosting activity is
 * captured once at construction and used for most launches and dialogs. bindHeader runs once from
 * init and fills icons and tip texts from the configs that GalvavikBizMkv returns at that moment.
 */
package app.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.link.LinkNavigator
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikHomeHeaderViewBinding
import com.galvavik.android.main.social.MatchingActivity
import com.galvavik.android.main.social.dialog.MatchNoTimesDialog
import com.galvavik.android.payvideo.RallaLiaLoadingActivity
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ConfirmDialogUtils
import com.galvavik.android.utils.ErrorMessageProvider
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.match.RallaLiaActivity

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = GalvavikHomeHeaderViewBinding.bind(itemView)
    /**
     * Top activity at construction time, or null if it is not a FragmentActivity. It is not
     * refreshed, so later clicks use this captured activity.
     */
    private val activity: FragmentActivity?

    companion object {
        // Intent extras for the paid text-match entry, used when the user accepts the offer in
        // MatchNoTimesDialog.
        fun putPayTextExtra(intent: Intent) {
            intent.putExtra("type", "text")
            intent.putExtra("pay", true)
        }

        fun putTextTypeExtra(intent: Intent) {
            intent.putExtra("type", "text")
        }

        fun putSourceExtra(intent: Intent) {
            // The same 1028 is passed to RallaLiaActivity.start in onChatVideoClicked.
            intent.putExtra("source", 1028)
        }
    }

    init {
        AppLog.infoWithTag("HomeMultiTypeAdapter","HomeHeaderVH init")
        activity = GalvavikApplication.getApplication().getTopActivity() as? FragmentActivity

        binding.llTopContainer.llChatText.setOnClickFunction {
            this.onChatTextClicked(it)
        }
        binding.llTopContainer.llChatVoice.setOnClickFunction {
            this.onChatVoiceClicked(it)
        }
        binding.llTopContainer.llChatLiving.setOnClickFunction {
            this.onChatLivingClicked(it)
        }
        binding.llTopContainer.llChatVideo.setOnClickFunction {
            this.onChatVideoClicked(it)
        }

        bindHeader()
    }

    /**
     * Unlike the other launches, this reads the top activity at call time instead of using the
     * captured activity. It runs as the MatchNoTimesDialog callback.
     */
    private fun openMatchingActivity() {
        ActivityUtils.startActivityWithIntent(
            GalvavikApplication.getApplication().getTopActivity(),
            MatchingActivity::class.java
        ) { putPayTextExtra(it) }
    }

    private fun openRallaLiaLoading() {
        ActivityUtils.startActivityWithIntent(activity, RallaLiaLoadingActivity::class.java) {
            putSourceExtra(it)
        }
    }


    /**
     * The checks run in a fixed order and the first one that fails decides the toast: RallaLia
     * context, LantaRen state, call in progress, then the ban reason in the match config.
     */
    private fun onChatTextClicked(view: View) {
        if (GalvavikApplication.getApplication().hasRallaLiaContext()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.inRallaLiaTip))
            return
        }
        if (GalvavikApplication.getApplication().isLantaRenActive) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.inLantaRenTip))
            return
        }
        if (GalvavikBizMkv.isCalling) {
            ToastUtil.showToastRes(ResourceIds3.inCallTip)
            return
        }
        val matchTypeConfig = GalvavikBizMkv.getMatchTypeConfig()
        // A missing match config counts as ban reason 0, so the user goes straight to text
        // matching.
        var banReason = matchTypeConfig?.banReason ?: 0
        if (banReason != 0) {
            // Reason 6: no match times left, offer the paid option instead of a toast
            if (banReason == 6) {
                val matchNoTimesDialog =
                    MatchNoTimesDialog(
                        GalvavikBizMkv.getMatchTypeConfig(),
                        GalvavikConfigSp.isVip(),
                        false
                    ) { openMatchingActivity() }
                // The dialog needs the captured activity's fragment manager. Without an activity
                // nothing is shown, but the click still ends here.
                activity?.getSupportFragmentManager()?.let {
                    matchNoTimesDialog.show(
                        it,
                        ""
                    )
                }
                return
            }
            // Any other non-zero reason is turned into a message by ErrorMessageProvider.
            ToastUtil.showToast(ErrorMessageProvider.getErrorMessage(banReason))
            return
        }
        ActivityUtils.startActivityWithIntent(activity, MatchingActivity::class.java) {
            putTextTypeExtra(it)
        }
    }

    /**
     * Unlike the text and video entries, this one checks the voice config's disable flag before
     * the shared guards and shows the config's own reason text.
     */
    private fun onChatVoiceClicked(view: View) {
        val voiceCallingConf = GalvavikBizMkv.getVoiceCallingConf()
        if (voiceCallingConf != null && voiceCallingConf.disable) {
            ToastUtil.showToast(voiceCallingConf.reason)
            return
        }
        if (GalvavikApplication.getApplication().hasRallaLiaContext()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.inRallaLiaTip))
            return
        }

        if (GalvavikApplication.getApplication().isLantaRenActive) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.inLantaRenTip))
            return
        }
        if (GalvavikBizMkv.isCalling) {
            ToastUtil.showToastRes(ResourceIds3.inCallTip)
            return
        }
        // Matching starts from VoiceMatchPermissionCallback, and only after the requested
        // permissions are granted.
        PermissionService.requestFromActivity(
            activity,
            PermissionService.getAudioPhoneStatePermissions(),
            VoiceMatchPermissionCallback(this)
        )
    }

    /**
     * Opens a recommended room without any of the guards used by the other entries.
     */
    private fun onChatLivingClicked(view: View) {
        LinkNavigator.openRecommendRoom(activity)
    }

    private fun onChatVideoClicked(view: View) {
        if (GalvavikApplication.getApplication().hasRallaLiaContext()) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.inRallaLiaTip))
            return
        }
        if (GalvavikApplication.getApplication().isLantaRenActive) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.inLantaRenTip))
            return
        }
        if (GalvavikBizMkv.isCalling) {
            ToastUtil.showToastRes(ResourceIds3.inCallTip)
            return
        }

        // Male users confirm first and then go through RallaLiaLoadingActivity. Others open
        // RallaLiaActivity directly in PREPARE status. Both paths send source 1028.
        if (GalvavikConfigSp.isMale()) {
            ConfirmDialogUtils.showConfirmDialog(
                activity
            ) { this.openRallaLiaLoading() }
        } else {
            RallaLiaActivity.start(activity, MatchingStatus.PREPARE, source = 1028)
        }
    }

    private fun bindHeader() {
        val matchTypeConfig = GalvavikBizMkv.getMatchTypeConfig()
        val isPartyMatchOpen = GalvavikBizMkv.getPartyMatchOpen()
        val rallaLiaConfig = GalvavikBizMkv.getRallaLiaConfig()
        // A missing RallaLia config counts as hideAll. The party icon therefore appears only when
        // party matching is open and a config with hideAll false exists.
        val hideAll = if (rallaLiaConfig != null) rallaLiaConfig.hideAll else true
        if (isPartyMatchOpen && !hideAll) {
            binding.llTopContainer.ivVoiceMatch.setImageResource(AppResourceIds.voiceMatchPartyIcon)
        } else {
            binding.llTopContainer.ivVoiceMatch.setImageResource(AppResourceIds.voiceMatchIcon)
        }
        // The voice tip text set here is replaced below by the branch on voiceCallingConf.disable.
        binding.llTopContainer.tvVoiceChatTips.visibility = View.VISIBLE
        binding.llTopContainer.tvVoiceChatTips.text = ResourceUtils.getString(ResourceIds3.voiceChatTips)
        binding.llTopContainer.tvTipsVideo.visibility = View.VISIBLE
        binding.llTopContainer.tvTipsLiving.visibility = View.VISIBLE
        binding.llTopContainer.ivIconMatchText.setImageResource(AppResourceIds.textMatchIcon)
        var leftPlayCounts = matchTypeConfig?.leftPlayCounts ?: 0
        // For example, 3 plays left formats textChatLeftTimesTip with 3. Zero plays or a missing
        // config shows textChatNoTimesTip.
        if (leftPlayCounts > 0) {
            binding.llTopContainer.tvTextChatTips.text = ResourceUtils.getStringFormat(
                ResourceIds3.textChatLeftTimesTip,
                matchTypeConfig?.leftPlayCounts
            )
        } else {
            binding.llTopContainer.tvTextChatTips.text = ResourceUtils.getString(ResourceIds3.textChatNoTimesTip)
        }
        val voiceCallingConf = GalvavikBizMkv.getVoiceCallingConf()
        // A null voice config counts as enabled.
        val isVoiceCallingDisabled = voiceCallingConf?.disable == true
        if (isVoiceCallingDisabled) {
            binding.llTopContainer.tvVoiceChatTips.text = ResourceUtils.getString(ResourceIds3.voiceChatDisabledTip)
        } else {
            binding.llTopContainer.tvVoiceChatTips.text = ResourceUtils.getString(ResourceIds3.voiceChatTips)
        }
    }

    /**
     * Holds the holder itself so it can reach the captured activity. A denied request does
     * nothing.
     */
    internal class VoiceMatchPermissionCallback(private val holder: HeaderViewHolder) :
        PermissionService.PermissionCallback() {
        override fun onPermissionResult(
            weakActivity: FragmentActivity?,
            isGrantedSuccess: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            if (isGrantedSuccess) {
                // isCalling is checked again because a call can begin while the permission request
                // is pending.
                if (GalvavikBizMkv.isCalling) {
                    ToastUtil.showToastRes(ResourceIds3.inCallTip)
                } else {
                    ActivityUtils.startActivityWithIntent(
                        holder.activity,
                        MatchingActivity::class.java
                    ) { putVoiceTypeExtra(it) }
                }
            }
        }

        private fun putVoiceTypeExtra(intent: Intent) {
            intent.putExtra("type", "voice")
        }
    }
}
