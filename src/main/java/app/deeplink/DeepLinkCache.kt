package app.deeplink

import android.net.Uri
import android.util.Log
import com.base.sys.link.DeepLinkLog
import com.galvavik.android.main.MainActivityIds
import com.galvavik.android.main.feed.model.LantaRenTab

/**
 * 类名：DeepLinkCache
 * 功能说明：深链缓存与跳转状态管理
 */
object DeepLinkCache {

    /**
     * Read-once: getAndClear returns the link and resets it to null, so a second call returns null
     * until setPendingLink runs again.
     */
    private var pendingLink: String? = null
    private var pendingTabIndex: Int? = null

    private var cachedLink: String = ""

    private var feedTab: String? = null
    private var profileTab: String? = null
    private var voiceTab: String? = null


    @JvmStatic
    fun getAndClear(): String? = pendingLink.also { pendingLink = null }
    @JvmStatic
    fun setPendingLink(link: String?) { pendingLink = link }

    /** The main screen opens on [tab] (read by getMainTabIndexAndClear). */
    @JvmStatic
    fun setPendingTabIndex(tab: Int?) { pendingTabIndex = tab; tab?.let { mainTabIndex = it } }

    /**
     * Defaults to the social tab only until the first read; getMainTabIndexAndClear then resets it
     * to 0, not to the social tab.
     */
    private var mainTabIndex = MainActivityIds.socialTab()
    // 与 mainTabIndex 同步写入，仅做记录
    private var savedTabIndex = mainTabIndex

    @JvmStatic
    fun getMainTabIndexAndClear():Int{
        val index = mainTabIndex
        mainTabIndex = 0
        DeepLinkLog.d("deeplink getMainTabIndexAndClear:$index")
        return index
    }

    /** 深链path映射主Tab索引。 */
    private fun tabIndexForPath(path: String): Int =
        when (path) {
            "/chatPage" -> MainActivityIds.chatTab()
            "/socialPage", "/profile" -> MainActivityIds.socialTab()
            "/mainProfile" -> MainActivityIds.profileTab()
            "/feedPage", "/feedPage/momentDetail" -> MainActivityIds.feedTab()
            "/room/recommendPage", "/room/followPage", "/roomPage" -> MainActivityIds.roomTab()
            else -> MainActivityIds.socialTab()
        }

    /** 根据深链保存主Tab索引与对应的子Tab。 */
    @JvmStatic
    fun saveCachedLink(cacheLink: String?) {
        // A null or empty link returns early and leaves the earlier tab and sub-tab state as it
        // was.
        if (cacheLink.isNullOrEmpty()){
            return
        }
        val uri = Uri.parse(cacheLink)
        val path = uri.path

        DeepLinkLog.d("deeplink saveMainTabIndex cacheLink :$cacheLink")

        // A URI with no path gives index 0. Paths not listed in tabIndexForPath fall back to the
        // social tab.
        val tabIndex = if(path!=null)tabIndexForPath(path) else 0
        mainTabIndex = tabIndex
        savedTabIndex = tabIndex
        // Only these three paths store a sub-tab. Other paths leave any earlier feed, voice or
        // profile tab in place.
        when(path){
            "/feedPage"->{
                // getQueryParameter returns null when "tab" is absent; an empty tab is then stored,
                // which replaces any earlier tab and leaves the feed page unchanged.
                saveFeedTab(uri.getQueryParameter("tab") ?: "")
            }
            "/room/followPage"->saveVoiceTab(LantaRenTab.FOLLOW_PAGE.tab)
            "/room/recommendPage"->saveVoiceTab(LantaRenTab.RECOMMEND_PAGE.tab)
        }
    }

    /** 缓存深链携带的房间Tab。 */
    @JvmStatic
    fun saveVoiceTab(tab: String){
        Log.d("MainVoiceTab", "save:$tab")
        voiceTab = tab
    }

    /** 缓存深链携带的动态Tab。 */
    @JvmStatic
    fun saveFeedTab(tab: String){
        Log.d("MainFeedTab", "save:$tab")
        feedTab = tab
    }

    /** 缓存深链携带的档案Tab。 */
    @JvmStatic
    fun saveProfileTab(tab: String){
        Log.d("MainProfileTab", "save:$tab")
        profileTab = tab
    }

    /** 获取动态Tab缓存并在获取后清空。 */
    fun consumeFeedTab(): String?{
        // Read-once, like getProfileTab and consumeVoiceTab: the value is cleared before it is
        // returned.
        val tempTab = feedTab
        feedTab = null
        Log.d("MainFeedTab", "get:$tempTab")
        return tempTab
    }

    /** 获取档案Tab缓存并在获取后清空。 */
    fun getProfileTab(): String?{
        val tempTab = profileTab
        profileTab = null
        Log.d("MainProfileTab", "get:$tempTab")
        return tempTab
    }

    /** 获取房间Tab缓存并在获取后清空。 */
    fun consumeVoiceTab(): String?{
        val tempTab = voiceTab
        voiceTab = null
        Log.d("MainVoiceTab", "get:$tempTab")
        return tempTab
    }

    /**
     * An empty string means no page is pending. Reading it resets it to empty.
     */
    private var outpageLink = ""
    @JvmStatic
    fun getOutpageLinkAndClear():String{
        val link = outpageLink
        outpageLink = ""
        DeepLinkLog.d("deeplink getOutpageLinkAndClear:$link")
        return link
    }

}
