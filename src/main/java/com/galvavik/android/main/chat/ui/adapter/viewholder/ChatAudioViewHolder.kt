/*
 * Binds a voice-message row in the single chat list: it shows the duration, sizes and picks the
 * Lottie animation by length and direction, and toggles playback on tap. Two sources are handled.
 * A locally recorded clip plays straight from its path. A remote ChatAudioElement is downloaded to
 * a per-conversation file through AudioDownloadHandler, with the bean's state tracking progress.
 * The shared state is the playing flag on each UIMessageBean in the adapter's dataList:
 * updatePlaybackSwitch moves it to the tapped item and stopPlaybackUi clears it, and both refresh
 * rows offset by the header count so the next bind shows the right state.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chataction.ChatItemAction
import com.airbnb.lottie.LottieAnimationView
import com.base.sys.utils.dp
import com.base.sys.utils.resourceString
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatAudioBean
import com.galvavik.android.main.chat.model.ChatAudioElement
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.main.chat.utils.AmrManager
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import downloadpath.DownloadPathResolver
import downloadrecord.DownloadRecorder
import filepath.FilePathHelper
import libx.android.okhttp.download.FileDownloadHandler

/**
 * 左/右 语音消息
 */
class ChatAudioViewHolder(
    itemView: View,
    private val isSend: Boolean,
    private val adapter: SingleChatAdapter
) : BaseChatViewHolder(itemView = itemView, adapter = adapter, isSend = isSend) {

    // 声音时长
    private val contentText: TextView = itemView.findViewById(R.id.chatting_content_tv)

    // 播放按钮
    private val playIcon: ImageView = itemView.findViewById(R.id.iv_play)

    /// 内容区域，用于点击
    private val bodyView = itemView.findViewById<View>(R.id.ll_body)

    //  语音动画
    private val lottieView = itemView.findViewById<LottieAnimationView>(R.id.lottieAnimationView)

    /**
     * 停止并开始播放动画
     * @param uiMschat  要开始播放的那个
     */
    private fun updatePlaybackSwitch(uiMschat: UIMessageBean?) {
        // Scans every row once, recording a row whose playing flag is set as the one to stop and a
        // non-playing row that matches the tapped message as the one to start; either index stays
        // -1 when nothing qualifies.
        uiMschat ?: return
        val dataSource = adapter.dataList
        var indexStop = -1
        var indexStart = -1
        for ((i, item) in dataSource.withIndex()) {
            if (item.playing) {
                indexStop = i
            } else {
                // Local clips match by audioPath and remote clips by fid, so a tapped remote
                // message with fid "a" marks every non-playing row with fid "a", the last one
                // winning.
                val oneTemp = when {
                    uiMschat.localAudio != null -> {
                        item.localAudio != null &&
                            TextUtils.equals(uiMschat.localAudio?.audioPath, item.localAudio?.audioPath)
                    }
                    uiMschat.gimMessage?.customElement is ChatAudioElement -> {
                        val aa = uiMschat.gimMessage?.customElement as ChatAudioElement
                        val bb = item.gimMessage?.customElement
                        bb is ChatAudioElement && TextUtils.equals(
                            aa.audioBean?.fid, bb.audioBean?.fid
                        )
                    }
                    else -> false
                }
                if (oneTemp) {
                    indexStart = i
                }
            }
        }
        log("stopOldAndStartNew: old:$indexStop, new:$indexStart")
        // Adapter positions include header rows, so with 2 headers data index 5 refreshes adapter
        // position 7.
        if (indexStop >= 0) {
            adapter.dataList[indexStop].playing = false
            adapter.notifyItemChanged(indexStop + adapter.headerManager.headerCount)
        }
        if (indexStart >= 0) {
            // The flag is set on both the passed bean and the list entry so the click closure's
            // object and the rebound row agree even when they are distinct instances.
            uiMschat.playing = true
            adapter.dataList[indexStart].playing = true
            adapter.notifyItemChanged(indexStart + adapter.headerManager.headerCount)
        }
    }

    private fun stopPlaybackUi(uiItemData: UIMessageBean?) {
        uiItemData ?: return
        val dataSource = adapter.dataList
        // indexOf relies on equality; when the item is absent (-1) no row is refreshed, but the
        // animation below is still reset to its first frame.
        val index = dataSource.indexOf(uiItemData)
        log("uiStopPlay: $index")
        if (index >= 0) {
            uiItemData.playing = false
            adapter.dataList[index].playing = false
            adapter.notifyItemChanged(index + adapter.headerManager.headerCount)
        }
        lottieView.j()
        lottieView.progress = 0f
    }

    private fun updateLottieSize(audioTime: Int) {
        val lp = lottieView.layoutParams
        // Uses the same 15-second cutoff as getAnimationFile: a 15-second clip gets 53x45dp and a
        // 16-second clip gets 121x38dp.
        if (audioTime <= 15) {
            lp.width = dp(53f)
            lp.height = dp(45f)
        } else {
            lp.width = dp(121f)
            lp.height = dp(38f)
        }
        lottieView.layoutParams = lp
    }

    override fun setThisViews(data: UIMessageBean?, option: ChatItemAction?) {
        // Holders are recycled, so any animation left running from the previous bind is stopped
        // before rebinding.
        getAnimatable()?.stop()
        // 本地录制的语音
        if (data?.localAudio != null) {
            data.localAudio?.let { audio ->
                contentText.text = "${audio.recordTime}S"
                //  播放动画
                if (data.playing) {
                    // A row marked playing shows the play icon selected; otherwise the animation
                    // file for this duration and direction is loaded and rewound to progress 0.
                    lottieView.v()
                    playIcon.isSelected = true
                } else {
                    lottieView.j()
                    lottieView.setAnimation(getAnimationFile(audio.recordTime))
                    lottieView.progress = 0f
                    playIcon.isSelected = false
                }
                // 根据时长改变动画尺寸
                updateLottieSize(audio.recordTime)
                //  播放点击事件
                bodyView.setClickAction {
                    // data.playing is read when the tap happens, so one listener toggles between
                    // stopping and starting as the flag changes.
                    if (data.playing) {
                        log("停止播放")
                        AmrManager.stopAudio()
                        stopPlaybackUi(data)
                    } else {
                        // Playback is refused with a toast while a call is in progress or while
                        // isLantaRenActive reports true.
                        if (GalvavikBizMkv.isCallingNow()) {
                            ToastUtil.showToastRes(R.string.toast_text_in_calling_voice)
                            return@setClickAction
                        }
                        if (GalvavikApplication.instance.isLantaRenActive()) {
                            ToastUtil.showToastRes(R.string.str_voice_room_not_allow_room)
                            return@setClickAction
                        }
                        log("开始播放: ${audio.audioPath}")
                        // Flags move to this row before audio starts; the completion callback
                        // later clears them through stopPlaybackUi.
                        updatePlaybackSwitch(data)
                        lottieView.v()
                        AmrManager.playAudio(audioPath = audio.audioPath) {
                            log("播放完毕")
                            stopPlaybackUi(data)
                        }
                    }
                }
            }
        } else if (data?.gimMessage?.customElement is ChatAudioElement) {
            val element = data.gimMessage?.customElement as ChatAudioElement
            element.audioBean?.let { bean ->
                // url
                val url = DownloadPathResolver.basePath() + element.audioBean?.fid
                // 本地保存路径
                val saveFilePath = data.gimMessage?.convId?.let { cid ->
                    FilePathHelper.filePath(cid, bean.fid)
                } ?: ""
                // 文件已经存在，不需要下载
                if (libx.android.common.isFileExists(saveFilePath)) {
                    log("$saveFilePath already save")
                    bean.state = DownloadState.FINISH
                }
                // 下载语音
                if (bean.state != DownloadState.FINISH && bean.state != DownloadState.DOWN_ING) {
                    bean.state = DownloadState.DOWN_ING
                    OkHttpDownloadRequest.download(
                        url, AudioDownloadHandler(saveFilePath, this, url, bean)
                    )
                }

                //  播放动画
                if (data.playing) {
                    lottieView.v()
                    playIcon.isSelected = true
                } else {
                    lottieView.j()
                    lottieView.setAnimation(getAnimationFile(bean.duration))
                    lottieView.progress = 0f
                    playIcon.isSelected = false
                }
                // A duration of zero or less shows blank text, and the size still falls into the
                // short branch.
                if (bean.duration > 0) {
                    contentText.text = "${bean.duration}S"
                    // 根据时长改变动画尺寸
                    updateLottieSize(bean.duration)
                } else {
                    contentText.text = ""
                    updateLottieSize(bean.duration)
                }


                //  播放点击事件
                bodyView.setClickAction {
                    //  如果已下载则播放本地文件
                    val playPath = if (bean.state == DownloadState.FINISH) saveFilePath else url
                    if (data.playing) {
                        log("停止播放")
                        AmrManager.stopAudio()
                        stopPlaybackUi(data)
                    } else {
                        if (GalvavikBizMkv.isCallingNow()) {
                            ToastUtil.showToastRes(R.string.toast_text_in_calling_voice)
                            return@setClickAction
                        }
                        if (GalvavikApplication.instance.isLantaRenActive()) {
                            ToastUtil.showToastRes(R.string.str_voice_room_not_allow_room)
                            return@setClickAction
                        }
                        log("开始播放: $playPath")
                        updatePlaybackSwitch(data)
                        lottieView.v()
                        AmrManager.playAudioAsync(audioPath = playPath) {
                            log("播放完毕: $playPath")
                            stopPlaybackUi(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every message from this holder and its download handler is logged under one debug tag.
     */
    fun log(text: String) {
        Logger.d("chatAudioViewHolder", text)
    }

    /**
     * 根据发送者，已经语音长度 获取动画资源路径
     */
    private fun getAnimationFile(audioTime: Int): String = if (isSend) {
        // Picks one of four animation assets by direction and the 15-second cutoff; for example, a
        // received 20-second clip gets the recv_long file.
        if (audioTime <= 15) {
            "galvavik_anim_play_audio_send_short.json"
        } else {
            "galvavik_anim_play_audio_send_long.json"
        }
    } else {
        if (audioTime <= 15) {
            "galvavik_anim_play_audio_recv_short.json"
        } else {
            "galvavik_anim_play_audio_recv_long.json"
        }
    }

    /**
     * When the message is quoted, the quote shows a fixed audio label string and is typed as a
     * voice quote.
     */
    override fun getQuoteText(): String {
        return resourceString(R.string.galvavik_string_chat_audio)
    }

    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_VOICE
    }

    /**
     * Voice rows offer no default item options, and the body area is the anchor for option menus.
     */
    override fun getDefaultOptions(): List<ChatItemOption> {
        return emptyList()
    }

    override fun getOptionAnchors(): List<View> {
        return listOf(bodyView)
    }

    // 下载语音
    class AudioDownloadHandler(
        private val savePath: String,
        private val holder: ChatAudioViewHolder,
        private val url: String,
        private val bean: ChatAudioBean
    ) : FileDownloadHandler(savePath) {

        /**
         * A failure is recorded, and the state is reset to NON_START on the view's thread, so a
         * later bind issues the download again.
         */
        override fun onFailed() {
            DownloadRecorder.record(savePath, false)
            holder.log("download [$url] to [$savePath] failed")

            holder.bodyView.post {
                notFoundAfterDownload()
            }
        }

        /**
         * A success is recorded, and the bean is marked FINISH on the view's thread; the row
         * itself is not refreshed here, but the next tap's path choice sees the new state.
         */
        override fun onSuccess() {
            DownloadRecorder.record(savePath, true)
            holder.log("download [$url] to [$savePath] success")
            holder.bodyView.post {
                downloadFinish()
            }
        }

        private fun notFoundAfterDownload() {
            bean.state = DownloadState.NON_START
        }

        private fun downloadFinish() {
            bean.state = DownloadState.FINISH
        }

    }
}
