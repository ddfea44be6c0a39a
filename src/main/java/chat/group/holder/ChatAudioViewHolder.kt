/*
 * Renders a voice-message bubble in a group chat and plays or stops its audio on tap. bindContent
 * styles the bubble for sender or receiver, may start a background download of the audio file, and
 * calls bindAudio to match the PAG animation, duration label and bubble size to the shared
 * VoicePlayer singleton. A tap goes through playAudio, which picks a playable source in order: the
 * message's local path, then the per-conversation cached file, then the remote URL. Download
 * results are reported to ApmReporter and logged through the holder.
 */
package chat.group.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import apm.ApmReporter
import app.chat.MessageItem
import app.chat.action.ProfileNavigator
import app.files.getAudioFilePath
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.base.widget.view.setPagPath
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.AppResourceIds
import com.galvavik.android.R
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatAudioElement
import com.galvavik.android.main.chat.utils.VoicePlayer
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import config.ServerConfig
import libx.android.common.isFileExists
import libx.android.okhttp.download.FileDownloadHandler
import org.libpag.PAGImageView

class ChatAudioViewHolder(itemView: View) : BaseGroupChatViewHolder(itemView) {

    private val durationText: TextView = itemView.findViewById(R.id.tv_duration)
    private val audioContainer: View = itemView.findViewById(R.id.fl_audio)
    private val playIcon: ImageView = itemView.findViewById(R.id.iv_play)
    private val animView: PAGImageView = itemView.findViewById(R.id.pag_audio)

    /**
     * Picks one of four PAG assets by side and length; 15 seconds is the cut-off, so a duration of
     * 15 gives the short asset and 16 the long one, the same split updateBubbleSize uses.
     */
    private fun pagAssetName(duration: Int, isSender: Boolean): String = when {
        isSender && duration <= 15 -> "galvavik_anim_play_audio_send_short.pag"
        isSender -> "galvavik_anim_play_audio_send_long.pag"
        duration <= 15 -> "galvavik_anim_play_audio_recv_short.pag"
        else -> "galvavik_anim_play_audio_recv_long.pag"
    }

    private fun playAudio(msg: GimMessage) {
        val customElement = msg.customElement
        if (customElement is ChatAudioElement) {
            val content = customElement.audioBean
            if (content != null) {
                val fid = content.fid
                // Source priority: an existing local file, else the cached download for this
                // conversation and fid, else the remote URL built as ServerConfig.baseUrl followed
                // by fid; an empty fid with no local file leaves the path empty.
                var path = if (content.localPath.isNotEmpty() && isFileExists(content.localPath)) {
                    content.localPath
                } else if (!TextUtils.isEmpty(fid)) {
                    val url = ServerConfig.baseUrl + fid
                    getAudioFilePath(msg.convId, fid).let {
                        if (it.isNotEmpty() && isFileExists(it)) {
                            it
                        } else {
                            url
                        }
                    }
                } else {
                    ""
                }
                // Having no source at all means nothing can be played yet, so the user sees the
                // downloading tip and playback is not started.
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.showToastRes(ResourceIds3.tip_downloading)
                    return
                }
                val audioItem = VoicePlayer.PlayAudioItem(msg.localMsgId.toString(), path, content.duration)
                // The playing check comes first, so tapping a bubble that is already playing
                // always stops it, even during a call or matching; those states only block
                // starting new playback.
                if (VoicePlayer.getInstance().isPlayingItem(audioItem)) {
                    VoicePlayer.getInstance().stopAndReset()
                } else if (GalvavikBizMkv.isCalling) {
                    ToastUtil.showToastRes(ResourceIds3.tip_voice_unavailable_when_calling)
                } else if (GalvavikApplication.getApplication().hasRallaLiaContext()) {
                    ToastUtil.showToastRes(ResourceIds3.tip_voice_unavailable_when_matching)
                } else {
                    VoicePlayer.getInstance().play(audioItem)
                }
            }
        }
    }


    /**
     * Does nothing for an empty fid. The target path comes from getAudioFilePath, the same one
     * playAudio checks, so a finished download is used on a later tap; a new download is queued
     * only when checkDownloadState returns 0 for this URL and path.
     */
    private fun downloadAudio(fid: String, convId: String) {
        if (!TextUtils.isEmpty(fid)) {
            val url = ServerConfig.baseUrl + fid
            val path = getAudioFilePath(convId, fid)
            val hasTask = OkHttpDownloadRequest.checkDownloadState(url, path)
            if (hasTask == 0) {
                OkHttpDownloadRequest.download(url, AudioDownloadHandler(path, this, url))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindAudio(audioItem: VoicePlayer.PlayAudioItem, isSender: Boolean) {
        val pagDuration = audioItem.duration
        animView.setPagPath("assets://${pagAssetName(pagDuration, isSender)}")
        // Each bind mirrors VoicePlayer's current item: while it plays, the animation runs with a
        // repeat count of -1 and the icon is selected; otherwise it pauses at frame 0 so a
        // recycled view does not keep an earlier frame.
        if (VoicePlayer.getInstance().isPlayingItem(audioItem)) {
            animView.setRepeatCount(-1)
            animView.play()
            playIcon.isSelected = true
        } else {
            animView.pause()
            animView.setCurrentFrame(0)
            playIcon.isSelected = false
        }
        // A duration of 0 or less clears the text and uses the short bubble size.
        if (pagDuration > 0) {
            durationText.text = "${pagDuration}S"
            updateBubbleSize(pagDuration)
        } else {
            durationText.text = ""
            updateBubbleSize(pagDuration)
        }
    }

    /**
     * Clips of 15 s or less, including 0 or negative, get a 53x45 dp bubble and longer ones 121x38
     * dp; the params are assigned back so the view lays out again with the new size.
     */
    private fun updateBubbleSize(duration: Int) {
        val params = animView.layoutParams
        if (duration <= 15) {
            params.width = ResourceUtils.dpToPx(53f)
            params.height = ResourceUtils.dpToPx(45f)
        } else {
            params.width = ResourceUtils.dpToPx(121f)
            params.height = ResourceUtils.dpToPx(38f)
        }
        animView.layoutParams = params
    }

    override fun bindContent(position: Int, entity: MessageItem.MsgInfo, itemAction: ProfileNavigator?) {
        val msg = entity.msg
        val customElement = msg.customElement

        if (entity.isSelf) {
            audioContainer.setBackgroundResource(AppResourceIds.bgChatBubbleSelf)
            playIcon.setImageResource(AppResourceIds.icAudioPlaySelf)
            durationText.setTextColor(ResourceUtils.getColor(StringIds.colorChatTextSelf))
        } else {
            audioContainer.setBackgroundResource(AppResourceIds.bgChatBubbleOther)
            playIcon.setImageResource(AppResourceIds.icAudioPlayOther)
            durationText.setTextColor(ResourceUtils.getColor(StringIds.colorChatTextOther))
        }

        if (customElement is ChatAudioElement) {
            val audio = customElement.audioBean
            if (audio != null) {
                val audioItem = VoicePlayer.PlayAudioItem(msg.localMsgId.toString(), audio.localPath, audio.duration)

                // A missing fid is passed as an empty string, which downloadAudio ignores.
                downloadAudio(audio.fid ?: "", entity.msg.convId)
                bindAudio(audioItem, entity.isSelf)
                // The listener captures this message, so each bind replaces it with the one for
                // the current item.
                audioContainer.setOnClickFunction { playAudio(msg) }
            }
        }
    }

    override fun getOptions(msgInfo: MessageItem.MsgInfo): List<ChatItemOption> = listOf(ChatItemOption.OPTION_QUOTE)

    fun logMessage(msg: String) {
        AppLog.infoWithTag("chatAudioViewHolder", msg)
    }

    override fun getLongClickViews(): List<View> = listOf(audioContainer)

    /**
     * Download callback that only reports the result for localPath to ApmReporter and logs it
     * together with the URL; it keeps the holder only to reach logMessage.
     */
    class AudioDownloadHandler(
        private val localPath: String,
        private val holder: ChatAudioViewHolder,
        private val url: String
    ) : FileDownloadHandler(localPath) {
        override fun onFailed() {
            ApmReporter.reportFileAnalysis(localPath, false)
            holder.logMessage("download [$url] to [$localPath] failed")
        }

        override fun onSuccess() {
            ApmReporter.reportFileAnalysis(localPath, true)
            holder.logMessage("download [$url] to [$localPath] success")
        }
    }
}
