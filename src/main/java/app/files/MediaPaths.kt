/*
 * Maps media identifiers to file paths under internal storage folders. Most names are hashed with
 * md5String, so arbitrary ids become fixed-form file names. The exceptions are the timestamped
 * capture path, the raw beauty bundle md5 and the last segment of a pag fid.
 */
package app.files

import com.galvavik.android.sys.mkv.GalvavikConfigSp
import java.text.SimpleDateFormat
import java.util.Date
import libx.android.common.fileInnerDirPath
import libx.android.common.md5String

fun getPictureFilePath(fid: String?): String {
    return fileInnerDirPath("picture") + md5String(fid) + ".png"
}

fun getAudioFilePath(tag: String, audioFileName: String?): String {
    // The audio folder is nested under the current uid and the md5 of tag, so the same file name
    // under different tags gives different paths.
    return fileInnerDirPath(GalvavikConfigSp.getUid().toString(), "audio", md5String(tag)) + audioFileName
}

fun getCaptureVideoPath(): String {
    // The timestamp has second precision, so calls within the same second return the same path.
    return fileInnerDirPath("capture_video") + "capture_" +
            SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(Date()) + ".mp4"
}

fun getGiftFilePath(effect: String?): String {
    return fileInnerDirPath("gift") + md5String(effect)
}

fun getBeautyBundlePath(fileMd5: String?): String? {
    // Null or empty input returns null instead of the bare folder path.
    if (fileMd5.isNullOrEmpty()) {
        return null
    }
    return fileInnerDirPath("beauty_bundle") + fileMd5
}

fun getPagFilePath(fid: String?): String {
    // Only the last segment of the fid is used as the file name
    val fileName = fid?.split("/")?.lastOrNull()
    return fileInnerDirPath("pagFile") + fileName
}

fun getPreloadResourcePath(path: String?): String {
    return fileInnerDirPath("pre_load_resource") + md5String(path)
}
