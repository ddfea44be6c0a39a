/*
 * Fetches the live video beauty configuration from the server and turns its filter, style makeup
 * and partial makeup sections into entity lists. The raw JSON of those three sections is cached in
 * BeautyMmkvStore, and the beauty_params section goes to LiveBeautyMkv instead. The getLocal
 * functions pass the cached strings back through the same parsers, so what fetchVideoConfig stores
 * is what they read. A section is cached only when it differs from the stored string and parses to
 * at least one entry. Each parser catches any Throwable, logs it and returns the entries built so
 * far, so one bad item cuts the list short instead of failing the call.
 */
package com.galvavik.android.video.beauty.model.net

import callback.BaseResponseCallback
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.video.beauty.mkv.BeautyMmkvStore
import com.galvavik.android.video.beauty.mkv.LiveBeautyMkv
import download.DownloadPathResolver
import app.beauty.model.FilterEntity
import app.beauty.model.PartialMakeUpEntity
import app.beauty.model.PartialMakeUpTab
import app.beauty.model.StyleEntity
import libx.android.common.CommonLog
import libx.android.common.JsonWrapper
import okhttp3.Request
import kotlin.math.roundToInt

/**
 * Sends the request through SecureApiClient with getVideoConfig and handles the result in the
 * callback. Nothing is returned to the caller, and failures are only logged.
 */
fun fetchVideoConfig() {
    val callback = object : BaseResponseCallback<JsonWrapper>() {
        override fun onSuccess(json: JsonWrapper, message: String?, rsp: Request?) {
            super.onSuccess(json, message, rsp)
            try {
                Logger.log("fetchVideoConfig", "onSuccess $json")
                // The response is wrapped again from its string form before descending into
                // "data". When dataJson is null, all four sections are null and nothing is
                // written.
                val dataJson = JsonWrapper(json.toString()).getJsonNode("data")
                val beautyParams = dataJson?.getJsonNode("beauty_params")
                val styleMakeupParams = dataJson?.getJsonNode("style_makeup_params")
                val partialBeautyParams = dataJson?.getJsonNode("partial_beauty_params")
                val filterParams = dataJson?.getJsonNode("filter_params")
                //美颜效果列表
                if (styleMakeupParams != null && styleMakeupParams.toString() != BeautyMmkvStore.getString("TAG_LIVE_STYLE_MAKE_UP_ST")) {
                    val list = parseStyleMakeupParams(styleMakeupParams)
                    if (list.isNotEmpty()) {
                        BeautyMmkvStore.putString("TAG_LIVE_STYLE_MAKE_UP_ST", styleMakeupParams.toString())
                    }
                }
                //局部美颜列表
                if (partialBeautyParams != null && partialBeautyParams.toString() != BeautyMmkvStore.getString("TAG_LIVE_PARTIAL_MAKEUP_ST")) {
                    val list = parsePartialMakeupGroups(partialBeautyParams)
                    if (list.isNotEmpty()) {
                        BeautyMmkvStore.putString("TAG_LIVE_PARTIAL_MAKEUP_ST", partialBeautyParams.toString())
                    }
                }
                //滤镜列表
                if (filterParams != null && filterParams.toString() != BeautyMmkvStore.getString("TAG_LIVE_FILTER_ST")) {
                    val list = parseBeautyParams(filterParams)
                    if (list.isNotEmpty()) {
                        BeautyMmkvStore.putString("TAG_LIVE_FILTER_ST", filterParams.toString())
                    }
                }
                //美颜参数
                if (beautyParams != null) {
                    LiveBeautyMkv.saveBeautyConfig(beautyParams)
                }
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }

        override fun onSuccessRsp(rsp: ResponseDTO<JsonWrapper>) {
            Logger.log("fetchVideoConfig", "onSuccessRsp ${rsp.data}")
        }

        override fun onFailure(rspCode: Int, rspMsg: String?) {
            Logger.log("fetchVideoConfig", "onFailure $rspCode , $rspMsg")
        }
    }
    SecureApiClient.request(callback) { it.getVideoConfig() }
}

/**
 * Rebuilds the filter list from the cached text; the result is an empty list whenever the stored
 * text does not make a valid wrapper.
 */
fun getLocalFilterParams(): List<FilterEntity> {
    return parseBeautyParams(JsonWrapper(BeautyMmkvStore.getString("TAG_LIVE_FILTER_ST")))
}

fun getLocalPartialMakeupParams(): List<PartialMakeUpTab> {
    return parsePartialMakeupGroups(JsonWrapper(BeautyMmkvStore.getString("TAG_LIVE_PARTIAL_MAKEUP_ST")))
}

fun getLocalStyleMakeupParams(): List<StyleEntity> {
    return parseStyleMakeupParams(JsonWrapper(BeautyMmkvStore.getString("TAG_LIVE_STYLE_MAKE_UP_ST")))
}

/**
 * Maps a JSON array of filter items to FilterEntity objects in array order. Each one is created
 * unselected and tagged with its array position as index.
 */
fun parseBeautyParams(json: JsonWrapper): List<FilterEntity> {
    val list = mutableListOf<FilterEntity>()
    // An invalid wrapper returns an empty list without logging anything.
    if (json.isValid) {
        try {
            // Values arrive as fractions and are scaled to whole numbers with rounding, so 0.5
            // gives 50 and 0.29 gives 29. An empty effect_file gives a null path instead of a
            // resolved one.
            val paramsList = json.jsonArrayListJson
            paramsList.forEachIndexed { index, item ->
                val entity = FilterEntity(
                    item.getInt("id"),
                    item.getString("name"),
                    item.getString("image"),
                    item.getString("imageOnSelect"),
                    item.getString("effect_file").takeIf { it.isNotEmpty() }?.let { DownloadPathResolver.resolve(it) },
                    item.getString("md5"),
                    (item.getDouble("value", 0.0) * 100).roundToInt(),
                    isSelected = false)
                entity.index = index
                list.add(entity)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    return list
}

/**
 * Applies the same mapping as parseBeautyParams to style makeup items and adds filter_value,
 * scaled the same way, so filter_value 0.35 and value 0.8 become 35 and 80.
 */
fun parseStyleMakeupParams(json: JsonWrapper): List<StyleEntity> {
    val list = mutableListOf<StyleEntity>()
    if (json.isValid) {
        try {
            val paramsList = json.jsonArrayListJson
            paramsList.forEachIndexed { index, item ->
                val entity = StyleEntity(
                    item.getInt("id"),
                    item.getString("name"),
                    item.getString("image"),
                    item.getString("imageOnSelect"),
                    item.getString("effect_file").takeIf { it.isNotEmpty() }?.let { DownloadPathResolver.resolve(it) },
                    item.getString("md5"),
                    (item.getDouble("filter_value", 0.0) * 100).roundToInt(),
                    (item.getDouble("value", 0.0) * 100).roundToInt(), isSelected = false).apply { this.index = index }
                list.add(entity)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    return list
}

/**
 * Each group carries a name and a "list" of items. The group's type comes from its first item's
 * effectType, while every item keeps its own effectType.
 */
fun parsePartialMakeupGroups(json: JsonWrapper): List<PartialMakeUpTab> {
    val list = mutableListOf<PartialMakeUpTab>()
    if (json.isValid) {
        try {
            val groups = json.jsonArrayListJson
            groups.forEach { group ->
                var effectType: Int? = null
                val groupList = mutableListOf<PartialMakeUpEntity>()
                val partialMakeupInfo = group.getJsonNodeList("list")
                // index restarts at zero for every group, so it is a position within the tab, not
                // within the whole response.
                partialMakeupInfo.forEachIndexed { index, item ->
                    if (effectType == null) {
                        effectType = item.getInt("effectType")
                    }
                    val itemEntity = PartialMakeUpEntity(
                        item.getInt("id"),
                        item.getString("name"),
                        item.getString("image"),
                        item.getString("imageOnSelect"),
                        item.getInt("effectType"),
                        item.getString("effect_file").takeIf { it.isNotEmpty() }?.let { DownloadPathResolver.resolve(it) },
                        item.getString("md5"),
                        (item.getDouble("value", 0.0) * 100).roundToInt(),
                        isSelected = false).apply { this.index = index }
                    groupList.add(itemEntity)
                }
                // A group with an empty list never sets effectType and is dropped, so no tab is
                // built without items.
                if (effectType != null) {
                    val groupEntity = PartialMakeUpTab(
                        group.getString("name"),
                        effectType!!,
                        groupList)
                    list.add(groupEntity)
                }
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
    return list
}
