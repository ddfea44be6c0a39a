/*
 * Backs the photo grid for a new feed post, showing chosen PhotoBean items and, while there is
 * room, a trailing "add" tile. setData copies the input into mDataList and appends a shared
 * placeholder bean when fewer than maxCount items remain; photos and selectedPhotos filter that
 * placeholder back out. getItemViewType maps the placeholder to AddViewHolder and every other item
 * to PhotoViewHolder. Tapping a delete icon removes the bean stored in its tag, rebuilds the list
 * through setData and passes the remaining photos to PhotoListCallback.
 */
package app.moments.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.base.widget.adapter.BaseListAdapter
import app.media.picker.MediaSelectManager
import app.ui.ClickHelper
import app.ui.ViewVisibility
import com.base.image.loader.PictureLoader
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.MdItemFeedCreateBinding
import com.galvavik.android.main.upload.PhotoBean

class PhotoAdapter(
    context: Context, private var maxCount: Int, private val canDelete: Boolean,
    private val callback: PhotoListCallback?
) : HolderListAdapter<PhotoAdapter.ItemViewHolder, PhotoBean>(context), View.OnClickListener {

    /**
     * It is detected and filtered by equality (== and !=), both when choosing the view type and
     * when building photos.
     */
    val placeholder = PhotoBean(MediaSelectManager.takePhotoUri)
    /**
     * Passed to every bind; PhotoViewHolder shows the video icon only when it equals 1.
     */
    private var uiStatus: Int = 0

    /**
     * Example: with maxCount 9, three photos become four items with the placeholder last, while
     * nine photos get no placeholder.
     */
    override fun setData(dataList: List<PhotoBean>) {
        CheckUtils.replaceAll(this.mDataList, dataList)
        if (this.mDataList.size < maxCount) {
            this.mDataList.add(placeholder)
        }
        notifyDataSetChanged()
    }

    val photos: ArrayList<PhotoBean>
        get() {
            val item = mDataList
            val beans = ArrayList<PhotoBean>()
            for (i in item) {
                if (i != placeholder) {
                    beans.add(i)
                }
            }
            return beans
        }

    val selectedPhotos: ArrayList<PhotoBean>
        get() = photos

    override fun getViewTypeCount(): Int {
        return 3
    }

    /**
     * 1 marks the placeholder and selects AddViewHolder in onCreateViewHolder; 0 marks a real
     * photo.
     */
    override fun getItemViewType(position: Int): Int {
        return if (placeholder == getItem(position)) 1 else 0
    }

    /**
     * The tag is the bean that bind stored on the delete icon; removing it from a placeholder-free
     * copy and calling setData again re-adds the placeholder now that there is room.
     */
    override fun onClick(v: View) {
        val tag = v.tag
        if (!CheckUtils.isEmpty(tag) && tag is PhotoBean) {
            val beans = photos
            beans.remove(tag)
            setData(beans)
            if (callback != null) callback.onPhotosChanged(beans)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(uiStatus, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (viewType == 1) {
            //加号占位
            return AddViewHolder(inflateView(parent, ResourceIds2.itemFeedCreateAdd))
        }
        return PhotoViewHolder(
            MdItemFeedCreateBinding.inflate(inflater, parent, false),
            canDelete,
            this
        )
    }

    internal class PhotoViewHolder(
        private val binding: MdItemFeedCreateBinding,
        private val canDelete: Boolean,
        listener: View.OnClickListener?
    ) :
        ItemViewHolder(binding.getRoot()) {

        init {
            ClickHelper.setClickListener(listener, binding.ivDelete)
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            if (!canDelete) binding.ivDelete.setVisibility(View.INVISIBLE)
        }

        override fun bind(uiStatus: Int, item: PhotoBean) {
            // The screen width minus four 16dp gaps, split into three equal squares; for example,
            // 1080px at 48px per 16dp gives (1080 - 192) / 3 = 296px.
            val size = (ResourceUtils.screenWidth() - ResourceUtils.dp2px(16f) * 4) / 3
            val layoutParams = binding.rootView.getLayoutParams()
            layoutParams.width = size
            layoutParams.height = size
            binding.rootView.setLayoutParams(layoutParams)
            // This tag is how onClick finds out which bean to delete.
            binding.ivDelete.tag = item
            ViewVisibility.setVisible(binding.idVideoIv, uiStatus == 1)
            val uri = item.uri
            // A uri is loaded when present; otherwise the bean's path is used.
            if (uri != null) {
                PictureLoader.displayImage(uri.toString(), binding.ivFeedPic)
            } else {
                PictureLoader.loadPicture(item.path, binding.ivFeedPic)
            }
        }
    }

    /**
     * Sizes the upload view with the same formula as the photo tiles so the add tile lines up with
     * them.
     */
    internal class AddViewHolder(itemView: View) : ItemViewHolder(itemView) {
        override fun bind(uiStatus: Int, item: PhotoBean) {
            super.bind(uiStatus, item)
            val vUpload = itemView.findViewById<View>(ResourceIds.vUpload)
            val size = (ResourceUtils.screenWidth() - ResourceUtils.dp2px(16f) * 4) / 3
            val layoutParams = vUpload.getLayoutParams()
            layoutParams.width = size
            layoutParams.height = size
            vUpload.setLayoutParams(layoutParams)
        }
    }

    /**
     * Sealed so that only the photo and add holders extend it; the base bind does nothing.
     */
    sealed class ItemViewHolder(itemView: View) :
        BaseListAdapter.BaseViewHolder<PhotoBean>(itemView) {
        open fun bind(uiStatus: Int, item: PhotoBean) {
        }
    }

    interface PhotoListCallback {
        fun onPhotosChanged(beans: List<PhotoBean>)
    }
}
