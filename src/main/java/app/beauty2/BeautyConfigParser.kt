/*
 * Fetches a video config from the server and keeps its beauty sections on the device. On success,
 * the "data" node is split into avatar, style makeup, partial makeup, filter and beauty
 * parameters. Each of the first four is run through its parser and stored in LiveBizCache as raw
 * JSON text; beauty_params goes straight to LiveBeautyCache.saveConfig. The load functions read
 * that cached text back through the same parsers. Every parser logs its own exceptions and returns
 * whatever entries it built before the failure, or an empty list when the JSON is not valid.
 */
package app.beauty2

import app.beauty.model.FilterEntity
import app.beauty.model.PartialMakeUpEntity
import app.beauty.model.PartialMakeUpTab
import app.beauty.model.StyleEntity
import beauty.LiveBeautyCache
import beauty.LiveBizCache
import R.JsonApiCallback
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.net.ResponseDTO
import config.ServerConfig
import libx.android.common.CommonLog
import libx.android.common.JsonWrapper
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response
import kotlin.math.roundToInt

/**
 * 解析美颜配置
 */

// 拉取线上配置
fun fetchVideoConfig() {
    // The trailing lambda chooses the getVideoConfig call on the API. The callback object below
    // receives the error, the response DTO or the parsed JSON.
    SecureApiClient.request(object : JsonApiCallback<JsonWrapper>() {
        override fun onApiError(errorCode: Int, errorMsg: String?) {
            AppLog.infoWithTag("fetchVideoConfig", "onFailure $errorCode , $errorMsg")
        }

        override fun handleData(data: ResponseDTO<JsonWrapper>) {
            AppLog.infoWithTag("fetchVideoConfig", "onSuccessRsp ${data.data}")
        }

        override fun onSuccess(
            json: JsonWrapper,
            url: String?,
            request: Request?,
            response: Response<ResponseBody>?
        ) {
            super.onSuccess(json, url, request, response)
            // One runCatching covers every section. An exception anywhere in this block skips the
            // sections after it and is only logged, so it never escapes the callback.
            runCatching {
                AppLog.infoWithTag("fetchVideoConfig", "onSuccess $json")
                // Rebuilds a wrapper from the callback's JSON text and reads the "data" node from
                // it. A missing node makes every section null, and then nothing is cached.
                val rootData = JsonWrapper(json.toString())
                val video = rootData.getJsonNode("data")

                val beauty_params = video?.getJsonNode("beauty_params")
                val style_makeup_params = video?.getJsonNode("style_makeup_params")
                val partial_beauty_params = video?.getJsonNode("partial_beauty_params")
                val filter_params = video?.getJsonNode("filter_params")
                val avatar_params = video?.getJsonNode("avatar_params")

                // The section is parsed only when its text differs from the cached copy. It is
                // stored only if parsing gives at least one entry. So an unchanged payload costs
                // no parse, and an empty or broken payload leaves the last good cache in place.
                // The style, partial makeup and filter blocks below follow the same steps with
                // their own keys.
                avatar_params?.let {
                    val last = LiveBizCache.getStringOrDefault("TAG_LIVE_AVATAR_ST")
                    if (it.toString() != last) {
                        if (parseAvatarParams(it).isNotEmpty()) {
                            LiveBizCache.setValue("TAG_LIVE_AVATAR_ST", it.toString())
                        }
                    }
                }

                style_makeup_params?.let {
                    val last = LiveBizCache.getStringOrDefault("TAG_LIVE_STYLE_MAKE_UP_ST")
                    if (it.toString() != last) {
                        if (parseStyleMakeupParams(it).isNotEmpty()) {
                            LiveBizCache.setValue("TAG_LIVE_STYLE_MAKE_UP_ST", it.toString())
                        }
                    }
                }

                partial_beauty_params?.let {
                    val last = LiveBizCache.getStringOrDefault("TAG_LIVE_PARTIAL_MAKEUP_ST")
                    if (it.toString() != last) {
                        if (parsePartialMakeupParams(it).isNotEmpty()) {
                            LiveBizCache.setValue("TAG_LIVE_PARTIAL_MAKEUP_ST", it.toString())
                        }
                    }
                }

                filter_params?.let {
                    val last = LiveBizCache.getStringOrDefault("TAG_LIVE_FILTER_ST")
                    if (it.toString() != last) {
                        if (parseFilterParams(it).isNotEmpty()) {
                            LiveBizCache.setValue("TAG_LIVE_FILTER_ST", it.toString())
                        }
                    }
                }

                // Beauty parameters get no change check and no parse here. Each fetch that
                // contains them hands them to LiveBeautyCache.saveConfig.
                beauty_params?.let {
                    LiveBeautyCache.saveConfig(it)
                }

            }.onFailure { CommonLog.e("safeThrowable", it) }
        }
    }, { it.getVideoConfig() })
}

///////////////////////////////////////////////解析参数/////////////////////////////////////////////

//普通滤镜
fun parseFilterParams(json: JsonWrapper): List<FilterEntity> {
    // Builds one FilterEntity per array element, in array order. If an element throws, the loop
    // stops, the error is logged, and the list keeps the entries added before that element.
    val entityList = mutableListOf<FilterEntity>()
    if (!json.isValid()) return entityList
    runCatching {
        val jsonList = json.getJsonArrayListJson()
        var index = 0
        for (obj in jsonList) {
            val id = obj.getInt("id")
            val name = obj.getString("name")
            val image = obj.getString("image")
            val imageOnSelect = obj.getString("imageOnSelect")
            // A missing or empty effect_file becomes null, so assetPath stays null instead of
            // being a URL built from an empty name.
            var effectFile: String? = obj.getString("effect_file")
            if (effectFile.isNullOrEmpty()) {
                effectFile = null
            }
            val assetPath = effectFile?.let { ServerConfig.buildUrl(it) }
            val md5 = obj.getString("md5")
            // Scaled by 100 and rounded, so 0.5 becomes 50. A missing value gives 0.
            val value = (obj.getDouble("value", 0.0) * 100).roundToInt()

            val filterEntity = FilterEntity(
                id, name, image, imageOnSelect, assetPath, md5, value, false
            )
            // index records the entity's position in the list. It starts at 0 and only grows as
            // entries are added, so it matches the list position.
            filterEntity.index = index

            entityList.add(filterEntity)
            index++
        }
    }.onFailure { CommonLog.e("safeThrowable", it) }
    return entityList
}

//美颜
fun parseAvatarParams(json: JsonWrapper): List<FilterEntity> {
    // Same steps as parseFilterParams, except that no value is read. Each entity uses
    // FilterEntity's default for that field.
    val entityList = mutableListOf<FilterEntity>()
    if (!json.isValid()) return entityList
    runCatching {
        val jsonList = json.getJsonArrayListJson()
        var index = 0
        for (obj in jsonList) {
            val id = obj.getInt("id")
            val name = obj.getString("name")
            val image = obj.getString("image")
            val imageOnSelect = obj.getString("imageOnSelect")

            var effectFile: String? = obj.getString("effect_file")
            if (effectFile.isNullOrEmpty()) {
                effectFile = null
            }
            val assetPath = effectFile?.let { ServerConfig.buildUrl(it) }
            val md5 = obj.getString("md5")

            val filterEntity =
                FilterEntity(id, name, image, imageOnSelect, assetPath, md5, isSelected = false)
            filterEntity.index = index

            entityList.add(filterEntity)
            index++
        }
    }.onFailure { CommonLog.e("safeThrowable", it) }
    return entityList
}

//风格化妆
fun parseStyleMakeupParams(json: JsonWrapper): List<StyleEntity> {
    val entityList = mutableListOf<StyleEntity>()
    if (!json.isValid()) return entityList
    runCatching {
        val jsonList = json.getJsonArrayListJson()
        var index = 0
        for (obj in jsonList) {
            val id = obj.getInt("id")
            val name = obj.getString("name")
            val image = obj.getString("image")
            val imageOnSelect = obj.getString("imageOnSelect")
            var effectFile: String? = obj.getString("effect_file")
            if (effectFile.isNullOrEmpty()) {
                effectFile = null
            }

            val assetPath = effectFile?.let { ServerConfig.buildUrl(it) }
            val md5 = obj.getString("md5")

            // Both strengths are scaled by 100 and rounded, and a missing key gives 0. For
            // example, filter_value 0.35 becomes 35 and value 0.8 becomes 80.
            val filterValue = (obj.getDouble("filter_value", 0.0) * 100).roundToInt()
            val styleValue = (obj.getDouble("value", 0.0) * 100).roundToInt()

            val styleEntity = StyleEntity(
                id,
                name,
                image,
                imageOnSelect,
                assetPath,
                md5,
                filterValue,
                styleValue,
                false
            )
            styleEntity.index = index

            entityList.add(styleEntity)
            index++
        }
    }.onFailure { CommonLog.e("safeThrowable", it) }
    return entityList
}

/**
 * Each top-level element becomes one tab built from its own "list" array. The index restarts at 0
 * for every tab, so entity indices are positions within their tab.
 */
fun parsePartialMakeupParams(json: JsonWrapper): List<PartialMakeUpTab> {
    val tabList = mutableListOf<PartialMakeUpTab>()
    if (!json.isValid()) return tabList
    runCatching {
        val jsonList = json.getJsonArrayListJson()
        for (obj in jsonList) {
            val entityList = mutableListOf<PartialMakeUpEntity>()
            var index = 0
            val subJsonList = obj.getJsonNodeList("list")
            // The tab's effectType comes from the first item in its list, and later items do not
            // change it. If the list is empty, the value stays null.
            var effectType: Int? = null
            for (subObj in subJsonList) {
                if (effectType == null) {
                    effectType = subObj.getInt("effectType")
                }
                val id = subObj.getInt("id")
                val name = subObj.getString("name")
                val image = subObj.getString("image")
                val imageOnSelect = subObj.getString("imageOnSelect")
                // This shadows the outer variable, so each entity gets its own effectType even
                // when it differs from the one the tab took from its first item.
                val effectType = subObj.getInt("effectType")
                var effectFile: String? = subObj.getString("effect_file")
                if (effectFile.isNullOrEmpty()) {
                    effectFile = null
                }
                val assetPath = effectFile?.let { ServerConfig.buildUrl(it) }
                val md5 = subObj.getString("md5")

                val styleValue = (subObj.getDouble("value", 0.0) * 100).roundToInt()

                val styleEntity = PartialMakeUpEntity(
                    id,
                    name,
                    image,
                    imageOnSelect,
                    makeUpType = effectType,
                    assetPath,
                    md5,
                    styleValue,
                    false
                )
                styleEntity.index = index

                entityList.add(styleEntity)
                index++
            }

            // Tabs whose list was empty are dropped, so every returned tab has at least one
            // entity.
            if (effectType != null) {
                val partialMakeUpTab =
                    PartialMakeUpTab(obj.getString("name"), effectType, entityList)
                tabList.add(partialMakeUpTab)
            }
        }
    }.onFailure { CommonLog.e("safeThrowable", it) }
    return tabList
}

///////////////////////////////////////////////解析参数/////////////////////////////////////////////

///////////////////////////////////////////////预加载参数/////////////////////////////////////////////
fun loadAvatarParams(): List<FilterEntity> {
    // Each loader reads the text that fetchVideoConfig last stored under its key and parses it
    // again. The result is only as fresh as the last fetch that produced a non-empty list.
    val avatarCache = LiveBizCache.getStringOrDefault("TAG_LIVE_AVATAR_ST")
    val avatarParams = JsonWrapper(avatarCache)
    return parseAvatarParams(avatarParams)
}

fun loadFilterParams(): List<FilterEntity> {
    val filterParamsCache = LiveBizCache.getStringOrDefault("TAG_LIVE_FILTER_ST")
    val filterParams = JsonWrapper(filterParamsCache)
    return parseFilterParams(filterParams)
}

fun loadPartialMakeupParams(): List<PartialMakeUpTab> {
    val makeupCache = LiveBizCache.getStringOrDefault("TAG_LIVE_PARTIAL_MAKEUP_ST")
    val partialMakeupParams = JsonWrapper(makeupCache)
    return parsePartialMakeupParams(partialMakeupParams)
}

fun loadStyleMakeupParams(): List<StyleEntity> {
    val makeupCache = LiveBizCache.getStringOrDefault("TAG_LIVE_STYLE_MAKE_UP_ST")
    val styleMakeupParams = JsonWrapper(makeupCache)
    return parseStyleMakeupParams(styleMakeupParams)
}
