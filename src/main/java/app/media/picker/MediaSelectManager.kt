/*
 * Holds the picker selection for the whole process as an ordered list of URIs, capped by a count
 * that init sets. It also keeps a position-indexed cache of MediaData. init should run first: it
 * clears the old selection and sets the cap. toggleSelect adds or removes a URI and posts
 * MediaSelectEvent. The grid reads the selection order back through setCurrentImageIndex. The
 * getters return copies, so callers cannot change the stored lists.
 */
package app.media.picker

import android.net.Uri
import android.widget.TextView
import app.ui.TextViewUtils
import com.base.image.select.MediaSelectEvent
import com.base.sys.media.AppMediaData
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import libx.android.media.album.MediaData

/**
 * 选择管理器
 */
object MediaSelectManager {
    val takePhotoUri: Uri = Uri.parse("FEED_CREATE_TAKE_PHOTO")
    private val selectedMedia: ArrayList<MediaData> = ArrayList()
    /**
     * The cap is 0 until init runs, so toggleSelect rejects every add before then.
     */
    private var maxSelectCount = 0
    private val selectedUris: ArrayList<Uri> = ArrayList()
    private val photoCacheDatas = ArrayList<MediaData>()

    fun getSelectedUris(): ArrayList<Uri>{
        return ArrayList(selectedUris)
    }

    fun getPhotoCacheDatas(): ArrayList<MediaData>{
        return ArrayList(photoCacheDatas)
    }

    /**
     * Adds with no duplicate or cap check, unlike toggleSelect.
     */
    fun addSelectedUris(uriList: List<Uri>){
        MediaLog.debug("addSelectPhotoUri:$uriList")
        selectedUris.addAll(uriList)
    }
    fun updateSelectedUris(uriList: List<Uri>){
        MediaLog.debug("updateSelectPhotoUri:$uriList")
        selectedUris.also {
            it.clear()
            it.addAll(uriList)
        }
    }


    /**
     * The photo cache is not cleared here and survives re-init.
     */
    fun init(maxCount: Int, selected: List<Uri>?) {
        clearSelection()
        maxSelectCount = maxCount
        MediaLog.debug("initService maxCount:$maxCount,selected:$selected")
        if (!selected.isNullOrEmpty()) {
            selectedUris.addAll(selected)
        }
    }

    fun clearSelection() {
        selectedMedia.clear()
        selectedUris.clear()
    }

    fun hasSelectedUris(): Boolean {
        return selectedUris.size > 0
    }

    fun toggleSelect(mediaData: MediaData?) {
        if (mediaData == null) return
        MediaLog.d("onSelectUri:" + selectedUris.size + ",uri:" + mediaData)
        // remove returns true when the URI was present, so a second tap deselects it. The event is
        // posted on add and on remove, but not when an add is rejected.
        val removed = selectedUris.remove(mediaData.uri)
        if (removed) {
            MediaSelectEvent(mediaData.mediaId).post()
            MediaLog.d("onSelectUri removed:" + mediaData.uri)
        } else {
            MediaLog.d("onSelectUri prepareAdd:" + selectedUris.size + "," + mediaData.uri)
            // With a cap of 9 and 9 selected, the add is refused and the tip is shown.
            if (selectedUris.size < maxSelectCount) {
                selectedUris.add(mediaData.uri)
                MediaSelectEvent(mediaData.mediaId).post()
            } else {
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.selectMaxCountTip, maxSelectCount))
            }
        }
    }

    fun getPhotoCacheData(selectedPosition: Int): MediaData? {
        // Any out-of-range position, including -1 from preparePhotoCachePosition, gives null.
        return if (selectedPosition in 0..<photoCacheDatas.size) photoCacheDatas[selectedPosition] else null
    }

    fun preparePhotoCachePosition(targetMediaData: MediaData?, appDatas: List<AppMediaData>?): Int {
        // A null target returns -1 and leaves the cache as it was. Otherwise the cache is rebuilt
        // from appDatas, skipping entries with no mediaData, and the target's index is found by
        // equals; the result is -1 if it is absent.
        return if (targetMediaData != null) {
            photoCacheDatas.clear()
            appDatas?.forEach {
                if (null != it.mediaData) {
                    photoCacheDatas.add(it.mediaData!!)
                }
            }
            val position = photoCacheDatas.indexOf(targetMediaData)
            MediaLog.debug("preparePhotoCachePosition:$position,photoCacheDatas:${photoCacheDatas.size},mediaData:$targetMediaData")
            position
        } else -1
    }

    fun setCurrentImageIndex(uri: Uri?, textView: TextView?) {
        uri?.let {
            val index: Int = selectedUris.indexOf(uri)
            val selected = index != -1
            if (selected) {
                MediaLog.d("setCurrentImageIndex index:$index,uri:$uri")
            }
            // The label is the 1-based position. An unselected item gets empty text and a cleared
            // selected state.
            val label: String = if (selected) (index + 1).toString() else ""
            textView?.isSelected = selected
            TextViewUtils.setText(textView, label)
        }
    }
}
