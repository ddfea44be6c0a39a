/*
 * Converts family models to and from database beans by serializing the model to JSON with Gson and
 * storing it as a Base64 string in the bean's content field, together with the time of conversion.
 * The reverse functions decode the Base64 text, parse the JSON and return null on empty content or
 * on any decoding or parsing failure, which is logged.
 */
package com.galvavik.android.main.chat.family

import com.google.gson.Gson
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.main.chat.db.bean.IMFamilyBean
import com.galvavik.android.main.chat.db.bean.IMFamilyExtraBean
import com.galvavik.android.main.chat.group.model.FamilyExtraInfo
import libx.android.common.CommonLog
import libx.android.common.LibxBase64

/**
 * 数据转换
 */
fun FamilyInfoModel.toIMFamilyBean(): IMFamilyBean {
    val content1 = Gson().toJson(this)
    val encodeByte = LibxBase64.encodeBase64String(content1.toByteArray())
    // Id, name and image are also kept as separate bean fields beside the encoded blob; the last
    // argument is the current time at conversion.
    return IMFamilyBean(this.id, this.familyName, this.image, encodeByte, System.currentTimeMillis())
}

fun FamilyExtraInfo.toIMFamilyExtraBean(): IMFamilyExtraBean {
    val content1 = Gson().toJson(this)
    val encodeByte = LibxBase64.encodeBase64String(content1.toByteArray())
    return IMFamilyExtraBean(this.id, encodeByte, System.currentTimeMillis())
}

fun IMFamilyBean.toFamilyInfoModel(): FamilyInfoModel? {
    return if (this.content.isEmpty()) {
        null
    } else {
        try {
            val byteArray = LibxBase64.decodeBase64(this.content)
            val contentString = String(byteArray)
            // The decoded model takes the bean's updateTime instead of whatever time was
            // serialized into the JSON.
            Gson().fromJson(contentString, FamilyInfoModel::class.java)?.copy(updateTime = updateTime)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
    }
}

fun IMFamilyExtraBean.toFamilyExtraInfo(): FamilyExtraInfo? {
    return if (this.content.isEmpty()) {
        null
    } else {
        try {
            val byteArray = LibxBase64.decodeBase64(this.content)
            val contentString = String(byteArray)
            // Unlike the family variant, no time is copied from the bean onto the result.
            Gson().fromJson(contentString, FamilyExtraInfo::class.java)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
    }
}
