/*
 * Feeds a chat photo panel. Position 0 is a fixed header with take-photo and album buttons, and
 * each later position shows the media item one index earlier, as a video or an image cell.
 * Selection lives in selectedItems, which is handed to each view holder at bind time so the cell
 * can mark whether its item is picked. toggleSelection adds or removes an item, enforces
 * MAX_SELECTED_SIZE and redraws the rows. Loading a new list through setDataList drops the
 * selection. Clicks on the header buttons and on each cell's photo view all go to the one listener
 * passed in.
 */
package app.chat2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.base.widget.adapter.BaseListAdapter
import app.ui.ClickHelper
import app.ui.TextViewUtils
import com.base.image.loader.PictureLoader
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.ItemLayoutChattingPhotopanelVideoBinding
import com.galvavik.android.databinding.GalvavikItemLayoutChattingPhotopanelBinding
import com.galvavik.android.databinding.GalvavikLayoutCattingPhotopanelHeaderBinding
import libx.android.common.time.formatTimeToPos
import libx.android.design.core.featuring.LibxFrameLayout
import libx.android.media.album.MediaData
import libx.android.media.album.MediaType

class PhotoPickerAdapter(context: Context, listener: View.OnClickListener?) :
    BaseListAdapter<PhotoPickerAdapter.BaseMediaViewHolder, MediaData>(context, listener) {
    /**
     * Holds the picks in the order they were made. An item can't appear twice, because
     * toggleSelection removes an item that is already present instead of adding it again.
     */
    private val selectedItems: MutableList<MediaData> =
            ArrayList<MediaData>()

    override fun getItemCount(): Int {
        // Adds one slot for the header. A data list of 5 items gives 6 rows, and data index i sits
        // at position i + 1.
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return VIEW_TYPE_HEADER

        // If getItem returns null, the row falls through to the image type.
        return if (getItem(position - 1)?.mediaType === MediaType.VIDEO) VIEW_TYPE_VIDEO
        else VIEW_TYPE_IMAGE
    }

    override fun setDataList(list: List<MediaData>?) {
        // Cleared first, so items from the old list neither stay selected nor count against the
        // cap.
        selectedItems.clear();
        super.setDataList(list);
    }

    fun clearSelection() {
        // Only redraws when something was actually selected.
        if (selectedItems.isNotEmpty()) {
            selectedItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * With safely true, returns a copy, or null when nothing is chosen. With false, returns the
     * live list, so edits to it change what cells show on their next bind.
     */
    fun getSelectedItems(safely: Boolean): MutableList<MediaData>? {
        if (safely) {
            return if (selectedItems.isEmpty()) null
            else ArrayList(selectedItems);
        }

        return selectedItems;
    }

    override fun onBindViewHolder(viewHolder: BaseMediaViewHolder, position: Int) {
        // position 0 is the header
        if (position < 1) return;
        // Shifts by one to skip the header. A null item leaves the holder showing whatever it last
        // bound.
        val item = getItem(position - 1) ?: return
        viewHolder.bind(item, selectedItems);
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseMediaViewHolder {
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val mViewBinding =
                    GalvavikLayoutCattingPhotopanelHeaderBinding.inflate(inflater, viewGroup, false)
                ClickHelper.setClickListener(
                    listener, mViewBinding.idTakePhotoFl, mViewBinding.idAlbumSelectedFl
                );
                // The plain base holder is enough for the header, because its bind does nothing.
                return BaseMediaViewHolder(mViewBinding, listener);
            }

            VIEW_TYPE_VIDEO -> {
                val mViewBinding =
                    ItemLayoutChattingPhotopanelVideoBinding.inflate(inflater, viewGroup, false)
                return VideoViewHolder(mViewBinding, listener);
            }

            else -> {
                val mViewBinding =
                    GalvavikItemLayoutChattingPhotopanelBinding.inflate(inflater, viewGroup, false)
                return PhotoViewHolder(mViewBinding, listener);
            }
        }
    }

    fun toggleSelection(item: MediaData?) {
        if (item == null) return;

        // remove returning true means the item was already picked, so the tap deselects it.
        // Otherwise the item is added unless 3 are already chosen. For example, a 4th pick shows
        // the tip and returns before any redraw.
        if (!selectedItems.remove(item)) {
            if (selectedItems.size >= MAX_SELECTED_SIZE) {
                ToastUtil.showToastRes(ResourceIds3.maxSelectedTip);
                return;
            }

            selectedItems.add(item);
        }

        // Redraws every row, so the changed cell's selection mark updates.
        notifyDataSetChanged();
    }

    open class BaseMediaViewHolder(
        viewBinding: ViewBinding,
        onClickListener: View.OnClickListener?
    ) : BaseListAdapter.BaseViewHolder<MediaData>(viewBinding.getRoot()) {

        /**
         * Does nothing by default, which is what the header holder depends on.
         */
        open fun bind(item: MediaData, selectedList: MutableList<MediaData>) {
        }

        protected fun bindSelectIndex(
            indexTV: ImageView,
            item: MediaData,
            selectedList: MutableList<MediaData>
        ) {
            // Sets only a selected or unselected state from membership in the list. The item's
            // place in the pick order is not shown.
            ClickHelper.setSelectState(indexTV, selectedList.indexOf(item) >= 0);
        }

        protected fun bindContainer(view: LibxFrameLayout, item: MediaData) {
        }
    }

    class PhotoViewHolder(
        private val binding: GalvavikItemLayoutChattingPhotopanelBinding,
        onClickListener: View.OnClickListener?
    ) : BaseMediaViewHolder(binding, onClickListener) {

        init {
            // The photo view is the click target. bind sets its tag to the current MediaData, so a
            // handler that reads the clicked view's tag gets the item shown.
            ClickHelper.setClickListener(onClickListener, binding.idPhotoIv);
        }

        override fun bind(item: MediaData, selectedList: MutableList<MediaData>) {
            binding.idPhotoIv.setTag(item);
            bindSelectIndex(binding.idPhotoSelectedIndexTv, item, selectedList);
            bindContainer(binding.idPhotoContainerRfl, item);
            PictureLoader.showImage(item.uri.toString(), binding.idPhotoIv);
        }
    }

    class VideoViewHolder(
        private val binding: ItemLayoutChattingPhotopanelVideoBinding,
        onClickListener: View.OnClickListener?
    ) : BaseMediaViewHolder(binding, onClickListener) {

        init {
            ClickHelper.setClickListener(onClickListener, binding.idPhotoIv);
        }

        override fun bind(item: MediaData, selectedList: MutableList<MediaData>) {
            binding.idPhotoIv.setTag(item);
            bindSelectIndex(binding.idPhotoSelectedIndexTv, item, selectedList);
            // Video cells also show the duration, formatted by formatTimeToPos.
            TextViewUtils.setText(binding.idVideoTimeTv, formatTimeToPos(item.mediaDuration));
            bindContainer(binding.idPhotoContainerRfl, item);
            PictureLoader.showImage(item.uri.toString(), binding.idPhotoIv);
        }
    }

    companion object {
        /**
         * Cap checked in toggleSelection before an item is added.
         */
        private const val MAX_SELECTED_SIZE = 3;

        private const val VIEW_TYPE_IMAGE = 0;
        private const val VIEW_TYPE_HEADER = 1;
        private const val VIEW_TYPE_VIDEO = 2;
    }
}
