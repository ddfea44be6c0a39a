/*
 * Converts picked images into PhotoInfo records for upload. Each source URI is copied into a new
 * temporary image file, and that copy's width and height are read. Both methods share these steps:
 * one takes URIs, the other PhotoBeans whose uri may be null. Entries that fail to copy or decode
 * are dropped, so the result can be shorter than the input and positions need not line up.
 */
package app.upload.media

import android.net.Uri
import android.util.Log
import app.files.newTempImgPath
import app.upload.dir.PhotoInfo
import com.base.sys.media.saveUriToFile
import com.galvavik.android.main.upload.PhotoBean
import libx.android.media.bitmap.BitmapInfo
import libx.android.media.bitmap.getBitmapInfo

object UploadImageCollector {

    /**
     * 将 imagePaths（List<Uri>）转换为 photoList
     */
    fun collectFromUris(imagePaths: List<Uri>): List<PhotoInfo> {
        Log.d("AliOssUploadApi", "选中的数量:" + imagePaths.size)
        val photoList: List<PhotoInfo> = imagePaths.mapNotNull { uri ->
            val picPath = newTempImgPath()

            val saved = saveUriToFile(
                originUri = uri,
                targetFilePath = picPath
            )
            // A failed copy or an empty path skips this image rather than failing the whole list.
            if (!saved || picPath.isNullOrEmpty()) return@mapNotNull null

            val bitmapInfo: BitmapInfo = getBitmapInfo(picPath) ?: return@mapNotNull null
            // fid starts empty here; the width and height come from the saved copy, not from the
            // source URI.
            PhotoInfo(
                filePath = picPath,
                fid = "",
                width = bitmapInfo.width,
                height = bitmapInfo.height
            )
        }
        return photoList
    }

    /**
     * 将 imagePaths（List<PhotoBean>）转换为 photoList
     */
    fun collectFromPhotoBeans(imagePaths: List<PhotoBean?>): List<PhotoInfo> {
        Log.d("AliOssUploadApi", "选中的数量:" + imagePaths.size)
        val photoList: List<PhotoInfo> = imagePaths.mapNotNull { bean ->
            val picPath = newTempImgPath()
            // A null bean passes a null uri, and the save result alone decides whether the entry
            // is kept.
            val saved = saveUriToFile(
                originUri = bean?.uri,
                targetFilePath = picPath
            )
            if (!saved || picPath.isNullOrEmpty()) return@mapNotNull null

            val bitmapInfo: BitmapInfo = getBitmapInfo(picPath) ?: return@mapNotNull null
            PhotoInfo(
                filePath = picPath,
                fid = "",
                width = bitmapInfo.width,
                height = bitmapInfo.height
            )
        }
        return photoList
    }
}
