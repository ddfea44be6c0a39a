/*
 * Holds process-wide caches for live streams: stream info by uid and by stream ID, played-stream
 * marks, first-frame and voice-level state flows, resource types, and bounded per-stream quality
 * histories. Each uid keeps one stream info; saving a different stream ID for that uid drops the
 * old entry from both maps and notifies the registered callbacks. Voice levels come from a
 * sampling job on streamScope that writes into the shared flow from getStreamVoiceFlow once a
 * second until removeStreamVoiceInfo cancels it. Stream IDs may carry a _180p or _360p suffix,
 * which the two helpers add and strip.
 */
package libx.live.service.global

import app.biz.log.BizLog
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import live.core.LiveHub
import livequality.PlayStreamQuality
import livequality.PublishStreamQuality

/**
 * 直播流缓存存储实例
 *
 * 直播用户对应直播流的缓存
 */
private val userStreamCached by lazy {
    ConcurrentHashMap<Long, LiveStreamInfo>()
}
private val userStreamCachedByStreamId by lazy {
    ConcurrentHashMap<String, LiveStreamInfo>()
}
private val playedStreamCached by lazy {
    ConcurrentHashMap<String, Boolean>()
}
private val streamFirstFrameStatus by lazy {
    ConcurrentHashMap<String, MutableStateFlow<Boolean>>()
}
/**
 * 流声音电平存储实例
 * <streamId, streamVoice>
 */
private val streamVoiceCached by lazy {
    ConcurrentHashMap<String, StreamVoice>()
}
/**
 * Job 存储实例
 * <streamId, Job>
 */
private val streamVoiceJob by lazy {
    ConcurrentHashMap<String, Job>()
}

/**
 * 流类型存储实例
 * <streamId, resourceType>
 */
private val _streamResourceTypes by lazy {
    ConcurrentHashMap<String, String>()
}
val streamResourceTypes: Map<String, String> = _streamResourceTypes
val cachedPlayStreamQualities by lazy {
    ConcurrentHashMap<String, BoundedQueue<PlayStreamQuality>>()
}
val cachedPublishStreamQuality by lazy {
    ConcurrentHashMap<String, BoundedQueue<PublishStreamQuality>>()
}

/**
 * Appends the suffix for the stream type without doubling it: "abc" with type 2 gives "abc_180p",
 * with type 1 "abc_360p", and "abc_180p" with type 2 stays as is; any other type returns the ID
 * unchanged.
 */
fun withStreamTypeSuffix(originStreamId: String, streamType: Int): String {
    return when (streamType) {
        2 -> if (originStreamId.endsWith("_180p")) {
            originStreamId
        } else {
            "${originStreamId}_180p"
        }

        1 -> if (originStreamId.endsWith("_360p")) {
            originStreamId
        } else {
            "${originStreamId}_360p"
        }

        else -> originStreamId
    }
}

/**
 * Drops the last five characters when a _180p or _360p suffix is present, so "abc_360p" becomes
 * "abc"; only one suffix is removed.
 */
fun stripResolutionSuffix(originStreamId: String): String {
    return when {
        originStreamId.endsWith("_180p") -> originStreamId.substring(0, originStreamId.length - 5)
        originStreamId.endsWith("_360p") -> originStreamId.substring(0, originStreamId.length - 5)
        else -> originStreamId
    }
}

/**
 * The flow is created with false on first request, so every caller for a stream ID shares one
 * instance.
 */
fun getFirstFrameStatusFlow(streamId: String): MutableStateFlow<Boolean> {
    return streamFirstFrameStatus.getOrPut(streamId) { MutableStateFlow(false) }
}

/**
 * 标记已拉流信息
 */
fun markWrappedStreamId(wrappedStreamId: String) {
    playedStreamCached[wrappedStreamId] = true
}
/**
 * 获取已经拉流的整合ID列表
 */
fun getPlayedStreamIds(): ConcurrentHashMap<String, Boolean> {
    return playedStreamCached
}
/**
 * 保存流信息到缓存中
 *
 * 每个uid只缓存一个流
 * 如果本地已经存在该uid且流ID不同的缓存，
 * 将移除旧流并通知流已删除
 */
fun saveStreamInfo(uid: Long, liveStreamInfo: LiveStreamInfo) {
    val oldStream = userStreamCached[uid]
    // Saving the same stream ID again just overwrites the entry, with no deletion notice.
    if (oldStream != null && oldStream.streamID != liveStreamInfo.streamID) {
        BizLog.logDebug("LIVE", "saveStreamInfo foundOldStreamInfo $oldStream")
        // Removing through removeStreamInfo also clears the old stream ID from the stream-ID map,
        // which the puts below would not overwrite.
        removeStreamInfo(uid)
        for (liveEventCallback in LiveHub.liveEventCallbacks) {
            liveEventCallback.onStreamDeleted(oldStream)
        }
        // Weakly held callbacks whose targets are gone return null and are skipped.
        LiveHub.liveEventCallbackRefs.forEach {
            it.get()?.onStreamDeleted(oldStream)
        }
    }
    BizLog.logDebug("LIVE", "saveStreamInfo $liveStreamInfo")
    userStreamCached[uid] = liveStreamInfo
    userStreamCachedByStreamId[liveStreamInfo.streamID] = liveStreamInfo
}

/**
 * 获取流信息
 */
fun getStreamInfo(uid: Long): LiveStreamInfo? {
    return userStreamCached[uid]
}

/**
 * 获取流信息
 */
fun getStreamInfos(): ConcurrentHashMap<Long, LiveStreamInfo> {
    // Returns the live map itself, so changes made through it alter the cache.
    return userStreamCached
}

fun saveStreamResourceType(streamID: String, streamResourceType: String) {
    _streamResourceTypes[streamID] = streamResourceType
}

/**
 *
 * 存储流的声音变化流
 */
fun saveStreamVoiceInfo(streamId: String, job: () -> Float) {
    val streamVoiceEmit = getStreamVoiceFlow(streamId)
    // put returns any job stored for this ID between the check and the put, and that job is
    // cancelled, leaving the new one running.
    if (!streamVoiceJob.containsKey(streamId)) {
        streamVoiceJob.put(streamId, streamScope.launch {
            // 每秒发送一次当前声音电平
            repeat(Int.MAX_VALUE) {
                streamVoiceEmit.emit(job())
                delay(1000)
            }
        }.also { launched ->
            launched.invokeOnCompletion {
                // The two-argument remove deletes the entry only while it still maps to this job,
                // so a finished job never drops a newer one.
                streamVoiceJob.remove(streamId, launched)
            }
        })?.cancel()
    }
}

/**
 * 获取流声音变化流
 */
fun getStreamVoiceFlow(streamId: String): MutableStateFlow<Float> {
    val streamVoice = streamVoiceCached[streamId]
    if (streamVoice != null) {
        return streamVoice.voiceFlow
    }
    val streamVoiceEmit = MutableStateFlow(0f)
    // putIfAbsent makes concurrent first callers agree on one flow; a caller that loses the race
    // returns the winner's flow.
    val existing = streamVoiceCached.putIfAbsent(streamId, StreamVoice(
        originStreamID = streamId,
        voiceFlow = streamVoiceEmit
    ))
    return existing?.voiceFlow ?: streamVoiceEmit
}
/**
 * 告知要清空本地的已拉流标记
 */
fun removeWrappedStreamId(wrappedStreamId: String) {
    playedStreamCached.remove(wrappedStreamId)
}

/**
 * 清除直播流缓存
 */
fun clearStreamInfos() {
    userStreamCached.clear()
    userStreamCachedByStreamId.clear()
}

fun removeFirstFrameStatus(streamId: String) {
    streamFirstFrameStatus.remove(streamId)
}
/**
 * 指定用户删除直播流缓存
 */
fun removeStreamInfo(uid: Long) {
    val removed = userStreamCached.remove(uid)
    removed?.let { userStreamCachedByStreamId.remove(it.streamID) }
}

fun removeStreamResourceTypesWhere(condition: (String) -> Boolean) {
    // Removing through the entry iterator is permitted on ConcurrentHashMap while other threads
    // update it.
    val iterator = _streamResourceTypes.entries.iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next()
        if (condition(entry.key)) {
            iterator.remove()
        }
    }
}

/**
 * 移除流声音缓存并取消对应的 Job
 */
fun removeStreamVoiceInfo(streamId: String) {
    streamVoiceCached.remove(streamId)
    // Cancelling runs the completion handler set in saveStreamVoiceInfo, which clears this job
    // entry.
    streamVoiceJob[streamId]?.cancel()
}

fun cachePlayStreamQuality(streamId: String, quality: PlayStreamQuality) {
    val maxCachedLimit = LiveHub.sdkConfig.entityQueueCachedLimit
    // A limit of zero or below turns quality caching off, so no queue is created.
    if (maxCachedLimit <= 0) {
        return
    }
    // The limit is read only when the queue is first created; a later config change does not
    // resize existing queues.
    val boundedQueue = cachedPlayStreamQualities.getOrPut(streamId) { BoundedQueue<PlayStreamQuality>(LiveHub.sdkConfig.entityQueueCachedLimit) }
    boundedQueue.enqueue(quality)
}

fun cachePublishStreamQuality(streamId: String, quality: PublishStreamQuality) {
    val maxCachedLimit = LiveHub.sdkConfig.entityQueueCachedLimit
    if (maxCachedLimit <= 0) {
        return
    }
    // Follows the same rules as the play-side cache, kept in a separate map.
    val boundedQueue = cachedPublishStreamQuality.getOrPut(streamId) { BoundedQueue<PublishStreamQuality>(LiveHub.sdkConfig.entityQueueCachedLimit) }
    boundedQueue.enqueue(quality)
}
