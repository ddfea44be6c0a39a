package com.galvavik.android.main.feed.context

import android.os.Handler
import android.os.Looper
import app.event.callback.SameTypeTriCallback
import app.event.callback.ValueCallback
import app.feed.api.FeedApi
import app.upload.dir.AliOssUploadApi
import app.upload.dir.FeedDir
import app.upload.media.UploadImageCollector
import callback.BiCallback
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.main.feed.events.FeedPublishEvent
import com.galvavik.android.main.feed.events.FeedPublishState
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedModel
import com.galvavik.android.main.feed.model.FeedPublishPackage
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.MomentsType
import com.galvavik.android.main.feed.model.NotifyBean
import com.galvavik.android.main.feed.model.SubTopicBean
import com.galvavik.android.main.upload.PhotoBean
import com.galvavik.android.model.BannerItemBean
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO

/**
 * The feed module's context, kept by the application: the feed lists of each type (and topic) with
 * their next-page cursor, the sub-topics a post may go under, the feed notifications that came in,
 * and the posts being published. A post is published in the background (its photos uploaded first)
 * and reported as FeedPublishEvents; a failed one is kept so that it can be sent again.
 */
class FeedContextImpl : FeedController {

    private val handler = Handler(Looper.getMainLooper())
    private val feeds = HashMap<String, MutableList<Feed>>()
    private val nextIds = HashMap<String, Long>()
    private val loading = HashSet<String>()
    private var subTopics: List<SubTopicBean> = emptyList()
    private var currentType = FeedType.HOT
    private val banners = ArrayList<BannerItemBean>()
    private val notifies = ArrayList<NotifyBean>()
    private val publishing = LinkedHashMap<Long, FeedPublishPackage>()
    private val failed = LinkedHashMap<Long, FeedPublishPackage>()

    override fun getContextType(): ContextType = ContextType.FEED_CONTEXT

    private fun key(type: FeedType, theme: Int?) = "${type.name}_${theme ?: 0}"

    override fun getFeeds(type: FeedType, theme: Int?): List<Feed>? = feeds[key(type, theme)]

    /** Forgets every loaded list, so each is fetched anew, and fetches the sub-topics again. */
    override fun reload() {
        feeds.clear()
        nextIds.clear()
        FeedApi.fetchThemeList(GalvavikConfigSp.getUid()) { dto ->
            if (dto.isSuccess) subTopics = dto.data?.list ?: emptyList()
        }
    }

    override fun reset() {
        subTopics = emptyList()
    }

    override fun getSubTopics(): List<SubTopicBean> = subTopics

    override fun switchFeedType(type: FeedType) {
        currentType = type
    }

    override fun getBanners(): List<BannerItemBean> = banners

    override fun preLoadData(type: FeedType, theme: Int?, keys: Set<String>) {
        fetchFeeds(type, theme, keys, null)
    }

    /**
     * Returns the list as loaded so far and fetches its first page anew; [action] then gets the
     * old list, the new one and the feeds that were not in the old one.
     */
    override fun fetchFeeds(
        type: FeedType,
        theme: Int?,
        keys: Set<String>,
        action: SameTypeTriCallback<List<Feed>>?
    ): List<Feed> {
        val key = key(type, theme)
        val old = feeds[key]?.toList() ?: emptyList()
        FeedApi.fetchFeedList(type, PAGE_SIZE, 0L, theme, keys) { dto ->
            handler.post {
                val list = dto.data?.feedList
                if (dto.isSuccess && list != null) {
                    feeds[key] = list.toMutableList()
                    nextIds[key] = dto.data?.nextID ?: 0L
                    val oldIds = old.map { it.feedID }.toSet()
                    action?.accept(old, list, list.filter { it.feedID !in oldIds })
                } else {
                    AppLog.info("fetchFeeds $key failed: ${dto.errorCode} ${dto.errorMsg}")
                    action?.accept(old, old, emptyList())
                }
            }
        }
        return old
    }

    /**
     * Returns the list as loaded so far and fetches its next page, which is appended; [action]
     * gets the feeds of that page (empty when there is none or the request failed).
     */
    override fun fetchFeedsCallback(
        type: FeedType,
        theme: Int?,
        keys: Set<String>,
        action: ValueCallback<List<Feed>>?
    ): List<Feed> {
        val key = key(type, theme)
        val current = feeds[key]?.toList() ?: emptyList()
        if (!loading.add(key)) return current
        FeedApi.fetchFeedList(type, PAGE_SIZE, nextIds[key] ?: 0L, theme, keys) { dto ->
            handler.post {
                loading.remove(key)
                onPage(key, dto, action)
            }
        }
        return current
    }

    private fun onPage(key: String, dto: ResponseDTO<FeedModel>, action: ValueCallback<List<Feed>>?) {
        val page = dto.data
        if (!dto.isSuccess || page == null) {
            action?.call(emptyList())
            return
        }
        val list = feeds.getOrPut(key) { ArrayList() }
        val known = list.map { it.feedID }.toSet()
        val added = page.feedList.filter { it.feedID !in known }
        list.addAll(added)
        nextIds[key] = page.nextID
        action?.call(added)
    }

    override fun deleteFeed(feedID: Long) {
        FeedApi.deleteFeed2(feedID) { dto ->
            if (dto.isSuccess && dto.data == true) {
                handler.post { feeds.values.forEach { list -> list.removeAll { it.feedID == feedID } } }
            }
        }
    }

    /**
     * Sends a failed post (by the id of its FeedPublishEvent) again; for any other id, drops that
     * feed from the loaded lists.
     */
    override fun removeFeed(id: Long) {
        val pkg = failed.remove(id)
        if (pkg != null) {
            publish(pkg)
        } else {
            feeds.values.forEach { list -> list.removeAll { it.feedID == id } }
        }
    }

    /**
     * A post (by the id of its FeedPublishEvent) is given up: it is no longer sent. For any other
     * id, the feeds of that user leave the loaded lists.
     */
    override fun blockUser(id: Long) {
        if (publishing.remove(id) != null || failed.containsKey(id)) return
        feeds.values.forEach { list -> list.removeAll { it.userInfo?.uid == id } }
    }

    override fun handleNotify(notifyBean: NotifyBean) {
        notifies.add(notifyBean)
        EventBusProxy.post(notifyBean)
    }

    override fun clearCache() {
        notifies.clear()
    }

    override fun publishFeed(
        source: Int,
        subTopic: SubTopicBean?,
        text: String?,
        images: List<PhotoBean>?,
        callback: BiCallback<Boolean, String>?
    ) {
        publish(FeedPublishPackage(System.currentTimeMillis(), source, subTopic, text, images, callback))
    }

    private fun publish(pkg: FeedPublishPackage) {
        publishing[pkg.id] = pkg
        val photos = pkg.images.orEmpty()
        EventBusProxy.post(
            FeedPublishEvent(pkg.id, FeedPublishState.START, photos.size.coerceAtLeast(1), "", photos.firstOrNull()?.uri?.toString())
        )
        if (photos.isEmpty()) {
            send(pkg, emptyList())
            return
        }
        Thread {
            val infos = UploadImageCollector.collectFromUris(photos.mapNotNull { it.uri })
            AliOssUploadApi.uploadPhotos(FeedDir, infos.toMutableList(), null) { success, uploaded ->
                val fids = uploaded?.mapNotNull { it.fid?.takeIf { fid -> fid.isNotEmpty() } }.orEmpty()
                handler.post {
                    if (success == true && fids.isNotEmpty()) send(pkg, fids) else fail(pkg, null)
                }
            }
        }.start()
    }

    private fun send(pkg: FeedPublishPackage, fids: List<String>) {
        if (!publishing.containsKey(pkg.id)) return
        val type = when {
            fids.isEmpty() -> MomentsType.TEXT
            fids.size == 1 -> MomentsType.IMAGE
            else -> MomentsType.IMAGES
        }
        var newId = 0L
        FeedApi.sendFeed2(pkg.subTopic?.id, pkg.text.orEmpty(), type, fids, pkg.source, { newId = it }) { dto ->
            handler.post {
                if (dto.isSuccess) succeed(pkg, if (newId > 0) newId else dto.data ?: 0L, type, fids) else fail(pkg, dto.errorMsg)
            }
        }
    }

    private fun succeed(pkg: FeedPublishPackage, feedId: Long, type: MomentsType, fids: List<String>) {
        if (publishing.remove(pkg.id) == null) return
        EventBusProxy.post(FeedPublishEvent(pkg.id, FeedPublishState.SUCCESS, fids.size.coerceAtLeast(1)))
        val feed = Feed(
            content = pkg.text,
            createTime = System.currentTimeMillis(),
            feedID = feedId,
            imgs = fids,
            theme = pkg.subTopic,
            type = type.status,
            userInfo = GalvavikConfigSp.getUserInfo()
        )
        feeds[key(FeedType.NEW, null)]?.add(0, feed)
        EventBusProxy.post(FeedEvent(FeedType.NEW, FeedOpType.ADD, 0, feed))
        pkg.subTopic?.let {
            feeds[key(FeedType.TOPIC, it.id)]?.add(0, feed)
            EventBusProxy.post(FeedEvent(FeedType.TOPIC, FeedOpType.ADD, 0, feed))
        }
        pkg.callback?.onResult(true, "")
    }

    private fun fail(pkg: FeedPublishPackage, msg: String?) {
        if (publishing.remove(pkg.id) == null) return
        failed[pkg.id] = pkg
        EventBusProxy.post(FeedPublishEvent(pkg.id, FeedPublishState.FAILURE, pkg.images.orEmpty().size, msg))
        pkg.callback?.onResult(false, msg.orEmpty())
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
