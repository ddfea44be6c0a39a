/*
 * Builds an EffectAnim from a local effect folder by reading its animation_android.json file.
 * loadEffectAnim is the public entry and wraps loadFromFolder in a catch-all. loadFromFolder
 * checks that the path, the folder and the JSON file exist, hands the text to parseJson, and then
 * confirms that the first item's named resource file is present. Every failed step returns null,
 * and most of them log the reason with the caller's tag.
 */
package com.galvavik.android.main.gift.effect

import libx.android.common.CommonLog
import libx.android.common.JsonWrapper
import libx.android.common.readFromFile
import java.io.File

object EffectAnimLoader {
    /**
     * Only the first animation_list entry becomes animItem and the second, if any, becomes
     * svgaItem. A list of three items uses items 0 and 1 and ignores the rest, while an empty list
     * yields null.
     */
    private fun parseJson(josn: String?, effectFolderPath: String): EffectAnim? {
        if (josn.isNullOrEmpty()) {
            return null
        }
        val json = JsonWrapper(josn)
        if (!json.isValid) {
            return null
        }
        val animItemList = ArrayList<AnimItem>()
        json.getJsonNodeList("animation_list").forEach { animItemJson ->
            animItemList.add(
                AnimItem(
                    name = animItemJson.getString("name"),
                    scaleType = animItemJson.getInt("scaleType"),
                    type = animItemJson.getInt("type")
                )
            )
        }
        if (animItemList.size > 0) {
            // duration is read as a JSON double and narrowed to Float, so 2.5 becomes 2.5f.
            val effectAnim = EffectAnim(
                duration = json.getDouble("duration").toFloat(),
                effectFolderPath = effectFolderPath,
                animItem = animItemList[0],
                svgaItem = if (animItemList.size > 1) animItemList[1] else null
            )
            EffectAnimLog.debug("jsonToEffectAnim:$josn,$effectAnim")
            return effectAnim
        }
        return null
    }

    private fun loadFromFolder(effectFolderPath: String?, tag: String): EffectAnim? {
        if (effectFolderPath.isNullOrEmpty()) {
            EffectAnimLog.e("本地不存在此特效:filepath is null:$tag")
            return null
        }
        val effectFolderFile = File(effectFolderPath)
        if (!effectFolderFile.exists()) {
            EffectAnimLog.e("本地不存在此特效:filepath is not exist:$tag,$effectFolderPath")
            return null
        }
        val animJsonFile = File(effectFolderFile, "animation_android.json")
        if (!animJsonFile.exists()) {
            EffectAnimLog.e("本地不存在此特效:animJsonFile is not exist:$tag,$animJsonFile")
            return null
        }
        val jsonStr = animJsonFile.readFromFile("UTF-8")
        val effectAnim = parseJson(jsonStr, effectFolderPath)
        if (effectAnim == null) {
            EffectAnimLog.e("礼物效果解析失败:$tag,$jsonStr")
            return null
        }
        val name = effectAnim.animItem?.name
        // An item without a name is accepted as-is, with no resource file check.
        if (name.isNullOrEmpty()) {
            return effectAnim
        }
        val gift00Png = File(effectFolderFile, name)
        EffectAnimLog.d("礼物本地资源信息:$tag,${gift00Png.name},exists:${gift00Png.exists()},length:${gift00Png.length()}")
        // A named file that does not exist yet makes the whole effect count as unavailable, even
        // though the JSON parsed.
        return if (!gift00Png.exists()) {
            EffectAnimLog.d("礼物本地资源还未准备好:$tag,$effectAnim")
            null
        } else {
            EffectAnimLog.d("礼物本地资源已经准备好:$tag,$effectAnim")
            effectAnim
        }
    }

    /**
     * Any Throwable, such as an IO or parse error, is logged and turned into null, so callers only
     * need to handle a null result.
     */
    fun loadEffectAnim(effectFolderPath: String?, tag: String = ""): EffectAnim? {
        return try {
            loadFromFolder(effectFolderPath, tag)
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
            null
        }
    }
}
