/*
 * Routes clicks from media grid views by view id. The capture tile opens the camera through
 * MediaCaptureLauncher unless the selection is already full. The thumbnail passes its MediaData
 * tag to the subclass's onImageClick. The index badge and select area toggle selection in
 * MediaSelectManager. The tags it reads are the ones MediaGridAdapter's holder sets: an Int extend
 * type on the capture view and MediaData on the other views.
 */
package app.media.picker

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.base.image.select.ImageSelectExtendType
import com.base.sys.media.MediaCaptureLauncher
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import click.BaseClickHandler
import libx.android.media.album.MediaData

abstract class MediaClickHandler(
    mdBaseActivity: BaseActivity,
    private val sender: String?,
    private val captureLauncher: ActivityResultLauncher<Uri?>?,
    private val maxCount: Int,
) : BaseClickHandler(mdBaseActivity) {

    override fun onClick(v: View, activity: BaseActivity) {
        val tag = v.tag
        val id = v.id
        if (id == ResourceIds.captureLayout) {
            // The capture view's tag is an Int extend value, and only TYPE_CAPTURE launches the
            // camera, so a tile tagged TYPE_VIDEO does nothing here.
            if (tag is Int
                && tag == ImageSelectExtendType.TYPE_CAPTURE.value()) {
                // The check uses this handler's maxCount, not the manager's cap. With maxCount 9
                // and 9 URIs selected, the tip shows instead of the camera.
                if (MediaSelectManager.getSelectedUris().size >= maxCount) {
                    ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.selectMaxCountTip, maxCount))
                } else {
                    // A null launcher skips capture silently.
                    captureLauncher?.let {
                        MediaCaptureLauncher.launch(activity, captureLauncher)
                    }
                }
            }
        } else if (id == ResourceIds.mediaImage) {
            // The safe cast gives null for any non-MediaData tag, so onImageClick must accept
            // null.
            onImageClick(activity, (tag as? MediaData), sender)
        } else if (id == ResourceIds.selectIndex
            || id == ResourceIds.selectArea
        ) {
            MediaSelectManager.toggleSelect(tag as? MediaData)
        }
    }

    abstract fun onImageClick(
        activity: BaseActivity,
        mediaData: MediaData?,
        sender: String?
    )
}
