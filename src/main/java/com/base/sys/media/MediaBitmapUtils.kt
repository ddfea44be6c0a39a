/*
 * Thin wrappers over libx bitmap helpers. They decode a resource with the app context's resources,
 * or decode a URI with BitmapTargetSide(720, 1280) and an added rotation. They can also scale a
 * bitmap and save it as JPEG at quality 100. decodeUriBitmap is the zero-rotation case used by
 * AlbumBitmapSaver.
 */
@file:JvmName("MediaBitmapUtils")

package com.base.sys.media

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import libx.android.common.AppInfoUtils
import libx.android.media.bitmap.bitmapScaleAndRecycle
import libx.android.media.bitmap.decodeBitmapResId
import libx.android.media.bitmap.decodeBitmapRightDegree
import libx.android.media.bitmap.saveBitmapToFileQualityAndRecycle
import libx.android.media.bitmap.BitmapTargetSide

fun loadResourceBitmap(resId: Int): Bitmap? {
    return decodeResourceBitmap(
        resId,
        AppInfoUtils.appContext?.resources
    )
}

fun decodeResourceBitmap(resId: Int, resources: Resources?): Bitmap? {
    return decodeBitmapResId(resources, resId)
}

fun decodeUriBitmap(uri: Uri?): Bitmap? {
    // Passes 0 as the added rotation, so only the rotation decodeBitmapRightDegree itself applies
    // is used.
    return decodeUriBitmapRotated(uri, 0)
}

fun decodeUriBitmapRotated(uri: Uri?, plusDegree: Int): Bitmap? {
    return decodeBitmapRightDegree(uri, BitmapTargetSide(720, 1280), plusDegree)
}

/**
 * 保存图片到本地文件, 返回是否保存成功
 */
fun saveScaledBitmap(filePath: String?, bitmap: Bitmap?, maxSize: Float): Boolean {
    // The bitmap is scaled by maxSize first, and the scaled result, not the input, is what gets
    // saved.
    return saveBitmapToFileQualityAndRecycle(filePath, bitmapScaleAndRecycle(bitmap, maxSize), Bitmap.CompressFormat.JPEG, 100)
}
