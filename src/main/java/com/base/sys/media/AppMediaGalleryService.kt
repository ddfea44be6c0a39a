/*
 * Builds the data for a media picker from the device gallery. loadAppMediaGalleryData launches on
 * the main dispatcher, and queryAppMediaGalleryData runs the query on the default dispatcher. The
 * query drops unsupported media and returns spinner folders in query order with a matching
 * folder-id-to-media map. The result then goes to loadAfter back on the main thread.
 * withCaptureItems can put a capture tile in front of a folder's list, and the all-media folder is
 * always stored under the fixed id "GALLERY_ALL_FOLDER".
 */
package com.base.sys.media

import com.base.image.select.ImageSelectExtendType
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds3
import app.media.picker.MediaLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.media.album.MediaData
import libx.android.media.album.MediaGalleryFolderType
import libx.android.media.album.MediaType
import libx.android.media.album.mediaQueryAllGalleryData

/**
 * One tile of the media picker's grid: a medium of the device, or (without one) the tile that
 * starts a capture.
 */
class AppMediaData @JvmOverloads constructor(
    val mediaData: MediaData?,
    val extendType: ImageSelectExtendType = ImageSelectExtendType.TYPE_NORMAL,
)

/**
 * What a gallery query gives the picker: the folders for its spinner, and each folder's media by
 * folder id.
 */
data class AppMediaGalleryResult(
    val spinnerItems: List<MediaSpinnerItem>,
    val folderMediaMap: Map<String, List<AppMediaData>>,
)

/**
 * 过滤不支持的图片格式
 */
val defaultFilterMimeTypes = arrayOf("image/webp", "image/gif")

/**
 * With the default array, "image/gif" returns true and a null type returns false; a null filter
 * array filters nothing.
 */
fun isMimeTypeFiltered(
    mediaMineType: String?,
    filterMediaMineType: Array<out String?>? = defaultFilterMimeTypes
): Boolean {
    return filterMediaMineType?.contains(mediaMineType) ?: false
}

fun loadAppMediaGalleryData(
    mediaTypes: List<MediaType>,
    loadAfter: (appGalleryResult: AppMediaGalleryResult) -> Unit,
    filterMediaMineType: Array<out String?>? = defaultFilterMimeTypes
) {
    // GlobalScope ties the coroutine to no screen, so loadAfter can still run after the caller is
    // gone.
    GlobalScope.launch(Dispatchers.Main) {
        loadAfter(queryAppMediaGalleryData(mediaTypes, filterMediaMineType))
    }
}

fun loadGalleryData(mediaTypes: Array<MediaType>, loadAfter: (appGalleryResult: AppMediaGalleryResult) -> Unit) {
    // Uses the default filter of WebP and GIF images.
    loadGalleryDataWithFilter(mediaTypes, loadAfter)
}

fun loadGalleryDataWithFilter(
    mediaTypes: Array<MediaType>,
    loadAfter: (appGalleryResult: AppMediaGalleryResult) -> Unit,
    filterMediaMineType: Array<out String?>? = defaultFilterMimeTypes
) {
    loadAppMediaGalleryData(mediaTypes.toList(), loadAfter, filterMediaMineType)
}

/**
 * The input is copied into a new list, so the caller's list is not changed; null or empty input
 * yields either just the capture tile or an empty list.
 */
fun withCaptureItems(appMediaDatas: List<AppMediaData>?, canCaptureImage: Boolean, canCaptureVideo: Boolean): List<AppMediaData> {
    val mediaDatas: MutableList<AppMediaData> = mutableListOf()
    if (!appMediaDatas.isNullOrEmpty()) {
        mediaDatas.addAll(appMediaDatas)
    }
    if (canCaptureImage) {

        // The capture tile has no medium and always sits at index 0.
        mediaDatas.add(0, AppMediaData(null, ImageSelectExtendType.TYPE_CAPTURE))
    }

    return mediaDatas
}

suspend fun queryAppMediaGalleryData(
    mediaTypes: List<MediaType>,
    filterMediaMineType: Array<out String?>?
): AppMediaGalleryResult {
    return withContext(Dispatchers.Default) {
        val rawGalleryData = mediaQueryAllGalleryData(mediaTypes.toList(), true)


        val appGalleryData = mutableListOf<MediaSpinnerItem>()

        val hashMap: LinkedHashMap<String, List<AppMediaData>> = LinkedHashMap()
        for (index in rawGalleryData.indices) {
            val mediaGalleryData = rawGalleryData[index]
            var folderId = mediaGalleryData.folderId
            val folderName = mediaGalleryData.folderName
            val mediaDatas = mutableListOf<AppMediaData>()
            for (data in mediaGalleryData.mediaDatas) {
                // The MIME filter applies only to images, so videos and other types are never
                // dropped here.
                val filterUnsupportedImages = data.mediaType == MediaType.IMAGE && isMimeTypeFiltered(
                    data.mediaMineType,
                    filterMediaMineType
                )
                // 过滤未支持的输入格式
                val filterUnsupportedMedias = !filterUnsupportedImages && data.mediaType == MediaType.VIDEO && data.mediaMineType != "video/mp4"
                if (!filterUnsupportedImages && !filterUnsupportedMedias) {
                    mediaDatas.add(AppMediaData(data))
                }
            }

            val mediaData = mediaDatas.size
            // A folder left empty by filtering gets neither a spinner item nor a map entry.
            if (mediaData == 0) continue
            // The first remaining medium's URI serves as the folder's cover, passed both as a Uri
            // and as text.
            val mediaDataFirstImageUri = mediaDatas[0].mediaData?.uri
            val mediaFirstImageUriText = mediaDataFirstImageUri?.toString()

            if (mediaGalleryData.mediaGalleryFolderType == MediaGalleryFolderType.ALL) {
                val name = ResourceUtils.resourceString(ResourceIds3.galleryAllFolderName)
                appGalleryData.add(
                    MediaSpinnerItem(
                        "GALLERY_ALL_FOLDER",
                        name,
                        mediaData,
                        mediaDataFirstImageUri,
                        mediaFirstImageUriText
                    )
                )
                MediaLog.debug("queryAppMediaGalleryData:" + mediaDatas.size)

                // Replaces the folder id so the map key matches the spinner item's fixed id.
                folderId = "GALLERY_ALL_FOLDER"
            } else {
                appGalleryData.add(
                    MediaSpinnerItem(
                        folderId,
                        folderName,
                        mediaData,
                        mediaDataFirstImageUri,
                        mediaFirstImageUriText
                    )
                )
            }

            // A later folder with the same id replaces the earlier map entry, while the spinner
            // keeps both items.
            hashMap[folderId] = mediaDatas
        }

        // LinkedHashMap keeps the map's order the same as the spinner order.
        AppMediaGalleryResult(appGalleryData, hashMap)
    }
}
