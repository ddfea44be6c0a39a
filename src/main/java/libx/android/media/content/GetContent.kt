package libx.android.media.content

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import libx.android.common.CommonLog

/**
 * The content a person picked, or null when none was picked.
 */
abstract class GetContentCallback {
    abstract fun onGetResult(uri: Uri?)
}

/**
 * Registers a "get content" picker on the activity or fragment (before it starts); its result
 * goes to the callback.
 */
fun createActivityResultGetContent(caller: ActivityResultCaller, callback: GetContentCallback): ActivityResultLauncher<String> =
    caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> callback.onGetResult(uri) }

/**
 * Opens the picker for content of the mime type ("image/\*"); an empty type allows any.
 */
fun startActivityResultGetContent(mimeType: String?, launcher: ActivityResultLauncher<String>) {
    try {
        launcher.launch(mimeType?.takeIf { it.isNotEmpty() } ?: "*/*")
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
    }
}
