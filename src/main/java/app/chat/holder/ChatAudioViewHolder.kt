/*
 * Binds one voice-message row in a chat list: it applies sender or receiver styling, shows a
 * duration label and a PAG wave animation sized by recording length, and toggles playback when the
 * bubble is tapped. A locally recorded message (localAudio) plays straight from its path; a remote
 * ChatAudioElement is downloaded once to a per-conversation file and plays from disk when
 * finished, otherwise from the URL. Playback state is each UIMessageBean's playing flag in the
 * adapter's dataList. updatePlayingState moves that flag from the old row to the tapped one, and
 * stopPlayUi clears it. AudioDownloadHandler posts download results back through the bubble view
 * to update the bean's state.
 */
package app.chat.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.action.ChatMessageListener
import app.files.getAudioFilePath
import apm.ApmReporter
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.base.widget.view.setPagPath
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatAudioBean
import com.galvavik.android.main.chat.model.ChatAudioElement
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.utils.AmrManager
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import config.ServerConfig
import libx.android.common.isFileExists
import libx.android.okhttp.download.FileDownloadHandler
import org.libpag.PAGImageView

/**
 * 音频消息ViewHolder
 */
class ChatAudioViewHolder(itemView: View, private val isSender: Boolean, adapter: SingleChatAdapter) : BaseChatViewHolder(itemView, adapter, isSender) {
    private val durationText: TextView = itemView.findViewById(ResourceIds.chat_audio_duration)
    override val bubbleView: View = itemView.findViewById(ResourceIds.chat_audio_bubble)
    private val playIcon: ImageView = itemView.findViewById(ResourceIds.chat_audio_icon)
    private val animView: PAGImageView = itemView.findViewById(ResourceIds.chat_audio_anim)
    /**
     * Kept as a field because the constructor parameter is not a property; used to reach dataList
     * and to notify row changes.
     */
    private val chatAdapter = adapter

    override fun getLongClickViews() = listOf(bubbleView)
    override fun getQuoteType() = ChatQuoteType.QUOTE_VOICE
    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        // Pausing first keeps a recycled holder from animating the previous message before the new
        // state is applied.
        animView.pause()
        // 设置背景
        if (isSender) {
            bubbleView.setBackgroundResource(AppResourceIds.bg_chat_audio_send)
            playIcon.setImageResource(AppResourceIds.ic_chat_audio_send)
            durationText.setTextColor(ResourceUtils.getColor(ColorIds.chat_audio_text_send))
        } else {
            bubbleView.setBackgroundResource(AppResourceIds.bg_chat_audio_recv)
            playIcon.setImageResource(AppResourceIds.ic_chat_audio_recv)
            durationText.setTextColor(ResourceUtils.getColor(ColorIds.chat_audio_text_recv))
        }
        msgEntity ?: return
        // Local recordings are handled entirely here and return at the end, so the remote branch
        // below is skipped.
        msgEntity.localAudio?.let { audio ->
            durationText.text = "${audio.recordTime}S"
            showAnim(msgEntity.playing, audio.recordTime)
            playIcon.setSelected(msgEntity.playing)
            adjustSize(audio.recordTime)
            bubbleView.setOnClickFunction {
                // The bean's playing flag decides the toggle: a tap while playing stops the audio
                // and resets the row.
                if (msgEntity.playing) {
                    logInfo("停止播放")
                    AmrManager.stopAudio()
                    stopPlayUi(msgEntity, audio.recordTime)
                } else {
                    // Playback is refused with a toast while a call is active or while the
                    // application's hasRallaLiaContext() returns true.
                    if (GalvavikBizMkv.getIsCalling()) {
                        ToastUtil.showToastRes(StringIds.tip_in_call)
                        return@setOnClickFunction
                    } else if (GalvavikApplication.getApplication().hasRallaLiaContext()) {
                        ToastUtil.showToastRes(StringIds.tip_in_video_match)
                        return@setOnClickFunction
                    }
                    logInfo("开始播放: ${audio.audioPath}")
                    // Runs before playAudio so the previously playing row is cleared and this one
                    // marked; the completion callback then calls stopPlayUi.
                    updatePlayingState(msgEntity)
                    showAnim(true, audio.recordTime)
                    AmrManager.playAudio(audio.audioPath) {
                        logInfo("播放完毕")
                        stopPlayUi(msgEntity, audio.recordTime)
                    }
                }
            }
            return
        }

        // Returns when the custom element is not a ChatAudioElement or has no audioBean; the let
        // lambda yields Unit otherwise, so the elvis fires only on the null chain.
        var audioBean: ChatAudioBean? = null
        (msgEntity.gimMessage?.customElement as? ChatAudioElement)?.audioBean?.let {
            audioBean = it
        } ?: return
        audioBean?.let { audio ->
            val audioFid = audio.fid
            // Without a fid there is no URL or file path, so only the styling above is applied.
            if (audioFid.isNullOrEmpty()) {
                return
            }
            val url = "${ServerConfig.baseUrl}${audioFid}"

            val filePath = msgEntity.gimMessage?.convId?.let { getAudioFilePath(it, audioFid) } ?: ""
            // An existing file forces FINISH, so no download starts and taps play from disk.
            if (filePath.isFileExists()) {
                logInfo("$filePath already save")
                audio.state = DownloadState.FINISH
            }
            // Skipping DOWN_ING prevents a second download when the row is rebound mid-download;
            // NON_START, which is set on failure, lets a later bind retry.
            if (audio.state != DownloadState.FINISH && audio.state != DownloadState.DOWN_ING) {
                audio.state = DownloadState.DOWN_ING
                OkHttpDownloadRequest.download(url, AudioDownloadHandler(filePath, this, url, audio))
            }
            showAnim(msgEntity.playing, audio.duration)
            playIcon.setSelected(msgEntity.playing)
            // With a duration of 0 or less, the text is left empty and the size follows the short
            // asset.
            durationText.text = if (audio.duration > 0) "${audio.duration}S" else ""
            adjustSize(audio.duration)
            bubbleView.setOnClickFunction {
                // Chosen at tap time, so a download that finishes after binding is picked up:
                // FINISH plays filePath, any other state streams from url.
                val playPath = if (audio.state == DownloadState.FINISH) filePath else url
                if (msgEntity.playing) {
                    logInfo("停止播放")
                    AmrManager.stopAudio()
                    stopPlayUi(msgEntity, audio.duration)
                } else {
                    if (GalvavikBizMkv.getIsCalling()) {
                        ToastUtil.showToastRes(StringIds.tip_in_call)
                        return@setOnClickFunction
                    } else if (GalvavikApplication.getApplication().hasRallaLiaContext()) {
                        ToastUtil.showToastRes(StringIds.tip_in_video_match)
                        return@setOnClickFunction
                    }
                    logInfo("开始播放: $playPath")
                    updatePlayingState(msgEntity)
                    showAnim(true, audio.duration)
                    AmrManager.playAudioAsync(playPath) {
                        logInfo("播放完毕: $playPath")
                        stopPlayUi(msgEntity, audio.duration)
                    }
                }
            }
        }
    }

    override fun getOptionTypes() = listOf(ChatItemOption.OPTION_QUOTE)

    /**
     * Scans the whole list: oldPlayIndex ends as the last row flagged playing, and newPlayIndex as
     * the last non-playing row matching currentBean.
     */
    private fun updatePlayingState(currentBean: UIMessageBean?) {
        currentBean ?: return
        var oldPlayIndex = -1
        var newPlayIndex = -1
        chatAdapter.dataList.forEachIndexed { index, item ->
            if (item.playing) {
                oldPlayIndex = index
            } else if (currentBean.localAudio != null) {
                if (item.localAudio != null
                    && TextUtils.equals(currentBean.localAudio?.audioPath, item.localAudio?.audioPath)) {
                    newPlayIndex = index
                }
            } else {
                val localBeanContent = currentBean.gimMessage?.customElement
                if (localBeanContent is ChatAudioElement) {
                    val itemBeanContent = item.gimMessage?.customElement
                    if (itemBeanContent is ChatAudioElement && TextUtils.equals(
                            itemBeanContent.audioBean?.fid,
                            localBeanContent.audioBean?.fid
                        )
                    ) {
                        newPlayIndex = index
                    }
                }
            }
        }
        logInfo("stopOldAndStartNew: old:$oldPlayIndex, new:$newPlayIndex")
        if (oldPlayIndex >= 0) {
            chatAdapter.dataList[oldPlayIndex].playing = false
            // Adapter positions are the list index plus the header count, e.g. index 3 with one
            // header refreshes position 4.
            chatAdapter.notifyItemChanged(oldPlayIndex + chatAdapter.getRecyclerView().getHeaderCount())
        }
        if (newPlayIndex >= 0) {
            // Both the tapped bean and the matched entry are flagged so the click closure reads
            // playing as true on the next tap; with no match, neither is flagged.
            currentBean.playing = true
            chatAdapter.dataList[newPlayIndex].playing = true
            chatAdapter.notifyItemChanged(newPlayIndex + chatAdapter.getRecyclerView().getHeaderCount())
        }
    }

    private fun stopPlayUi(currentBean: UIMessageBean?, duration: Int) {
        currentBean ?: return
        // indexOf compares with equals; when the bean is no longer in the list (-1), only the
        // animation is reset.
        val index = chatAdapter.dataList.indexOf(currentBean)
        logInfo("uiStopPlay: $index")
        if (index >= 0) {
            currentBean.playing = false
            chatAdapter.dataList[index].playing = false
            chatAdapter.notifyItemChanged(index + chatAdapter.getRecyclerView().getHeaderCount())
        }
        showAnim(false, duration)
    }

    private fun showAnim(isPlaying: Boolean, duration: Int) {
        // The asset is reloaded on every call; getAnimFileName picks the sender or receiver and
        // short or long variant.
        animView.setPagPath("assets://${getAnimFileName(duration)}")
        if (isPlaying) {
            // A repeat count of -1 loops until pause is called.
            animView.setRepeatCount(-1)
            animView.play()
        } else {
            animView.pause()
            // Rewinding to frame 0 makes the idle bubble show the first frame.
            animView.setCurrentFrame(0)
        }
    }

    private fun adjustSize(duration: Int) {
        val layoutParams = animView.layoutParams
        // Uses the same 15-second threshold as getAnimFileName, so the view fits the chosen asset:
        // 15 gives 53×45 dp, 16 gives 121×38 dp.
        if (duration <= 15) {
            layoutParams.width = ResourceUtils.dp2px(53f)
            layoutParams.height = ResourceUtils.dp2px(45f)
        } else {
            layoutParams.width = ResourceUtils.dp2px(121f)
            layoutParams.height = ResourceUtils.dp2px(38f)
        }
        // Reassigning the params makes the view apply the new size.
        animView.layoutParams = layoutParams
    }

    private fun getAnimFileName(duration: Int): String {
        if (isSender) {
            return if (duration <= 15) "galvavik_anim_play_audio_send_short.pag"
            else "galvavik_anim_play_audio_send_long.pag"
        } else {
            return if (duration <= 15) "galvavik_anim_play_audio_recv_short.pag"
            else "galvavik_anim_play_audio_recv_long.pag"
        }
    }

    fun logInfo(text: String) {
        AppLog.infoWithTag("chatAudioViewHolder", text)
    }

    /**
     * Ties one download to the holder that started it, for logging and posting, and to the bean
     * whose state it updates.
     */
    class AudioDownloadHandler(
        filePath: String,
        private val holder: ChatAudioViewHolder,
        private val url: String,
        private val bean: ChatAudioBean) : FileDownloadHandler(filePath) {
        override fun onSuccess() {
            // Reports the file path and the outcome to ApmReporter.
            ApmReporter.reportFileAnalysis(filePath, true)
            holder.logInfo("download [$url] to [$filePath] success")
            // Posted so the state changes on the UI thread, where binding and click handlers read
            // bean.state.
            holder.bubbleView.post {
                markFinished(bean)
            }
        }

        override fun onFailed() {
            ApmReporter.reportFileAnalysis(filePath, false)
            holder.logInfo("download [$url] to [$filePath] failed")
            holder.bubbleView.post {
                // Returning to NON_START instead of staying in DOWN_ING lets the next bind start a
                // new download; until then, taps stream from the URL.
                resetState(bean)
            }
        }

        private fun markFinished(bean: ChatAudioBean) {
            // No row refresh is requested; the next tap sees FINISH and plays the local file.
            bean.state = DownloadState.FINISH
        }

        private fun resetState(bean: ChatAudioBean) {
            bean.state = DownloadState.NON_START
        }
    }
}
