/*
 * Shows album media in a grid with optional capture tiles. setData merges the non-null items with
 * capture entries from withCaptureItems. Each item's extend type becomes its view type, which
 * chooses between the grid layout and the capture layout. The holder binds a normal item by
 * tagging its views with the MediaData, loading the thumbnail, and showing the selection index
 * from MediaSelectManager and any video duration. A capture item instead gets its Int extend value
 * as the tag. Every clickable view shares the one listener passed in, which tells items apart by
 * view id and tag.
 */
package app.media.picker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.image.loader.fresco.FrescoImage
import com.base.image.loader.fresco.FrescoLoader
import com.base.image.select.ImageSelectExtendType
import com.base.sys.media.AppMediaData
import com.base.sys.media.withCaptureItems
import com.base.sys.utils.CheckUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.base.widget.adapter.BaseListAdapter
import app.ui.TextViewUtils
import app.ui.ViewVisibility
import imaging.ImageConfig
import libx.android.common.time.formatTimeToPos
import libx.android.image.fresco.widget.LibxFrescoImageView
import libx.android.media.album.MediaType

class MediaGridAdapter(
    context: Context,
    listener: View.OnClickListener,
    private val canCaptureImage: Boolean,
    private val canCaptureVideo: Boolean,
    private val isEffectImageIndex: Boolean
) : BaseListAdapter<MediaGridAdapter.MediaGridViewHolder, AppMediaData>(context, listener) {

    override fun setData(list: List<AppMediaData?>?) {
        // Nulls are dropped before capture items are added. The adapter's existing list is
        // refilled in place, then fully redrawn.
        CheckUtils.replaceAll(getDataList(), withCaptureItems(list?.filterNotNull(), canCaptureImage, canCaptureVideo))
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val st = getItem(position)
        // A null item falls back to TYPE_NORMAL, so it gets the grid layout.
        return if (CheckUtils.isNotNull(st)) {
            st!!.extendType.value()
        } else ImageSelectExtendType.TYPE_NORMAL.value()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaGridViewHolder {
        // The Int view type is mapped back to the enum that getItemViewType took it from.
        val imageSelectExtendType = ImageSelectExtendType.valueOf(viewType)
        // TYPE_CAPTURE and TYPE_VIDEO share the capture layout; every other type gets the grid
        // layout.
        return if (ImageSelectExtendType.TYPE_CAPTURE != imageSelectExtendType && ImageSelectExtendType.TYPE_VIDEO != imageSelectExtendType) {
            MediaGridViewHolder(inflateView(parent, ResourceIds2.itemMediaGrid))
        } else MediaGridViewHolder(inflateView(parent, ResourceIds2.itemMediaCapture))
    }

    override fun onBindViewHolder(holder: MediaGridViewHolder, position: Int) {
        holder.bind(getItem(position), isEffectImageIndex, listener)
    }

    /**
     * One holder class serves both layouts. Any view id missing from the inflated layout leaves
     * its field null, which is why bind checks before each use.
     */
    class MediaGridViewHolder(itemView: View) : BaseListAdapter.BaseViewHolder<Any?>(itemView) {
        private val imageView: LibxFrescoImageView?
        private val indexText: TextView?
        private val selectBox: View?
        private val durationText: TextView?
        private val captureView: View?

        init {
            captureView = itemView.findViewById(ResourceIds.captureLayout)
            imageView = itemView.findViewById(ResourceIds.mediaImage)
            indexText = itemView.findViewById(ResourceIds.selectIndex)
            selectBox = itemView.findViewById(ResourceIds.selectArea)
            durationText = itemView.findViewById(ResourceIds.durationText)
        }

        /**
         * Normal items take the first branch and return. Any other item, including a null one,
         * goes on to the capture binding.
         */
        fun bind(appMedia: AppMediaData?, isEffectImageIndex: Boolean, onClickListener: View.OnClickListener?) {
            val extType = appMedia?.extendType
            if (ImageSelectExtendType.TYPE_NORMAL == extType) {
                val data = appMedia!!.mediaData
                // With index display on, the index text and select area carry the MediaData for
                // MediaSelectManager.toggleSelect. The index text then shows the 1-based selection
                // position, for example "2" for the second selected URI.
                if (isEffectImageIndex) {
                    if (null != indexText) {
                        indexText.tag = data
                    }
                    if (null != indexText) {
                        indexText.setOnClickListener(onClickListener)
                    }
                    if (null != selectBox) {
                        selectBox.tag = data
                    }
                    if (null != selectBox) {
                        selectBox.setOnClickListener(onClickListener)
                    }
                    MediaSelectManager.setCurrentImageIndex(data?.uri, indexText)
                }
                ViewVisibility.setVisible(indexText, isEffectImageIndex)
                ViewVisibility.setVisible(selectBox, isEffectImageIndex)
                if (null != imageView) {
                    imageView.tag = data
                }
                if (null != imageView) {
                    imageView.setOnClickListener(onClickListener)
                }
                if (data != null) {
                    // MIME types ending in "gif" load through FrescoLoader with
                    // ImageConfig.defaultConfig(); all others go through PictureLoader.
                    if (null != data.mediaMineType && data.mediaMineType.endsWith("gif")) {
                        FrescoLoader.display(
                            FrescoImage.Builder(imageView, data.uri.toString())
                                .setConfig(ImageConfig.defaultConfig())
                                .build()
                        )
                    } else {
                        PictureLoader.displayImage(data.uri.toString(), imageView)
                    }
                }
                // Visibility is set on the duration text's parent, so the whole container shows
                // only for video items.
                ViewVisibility.setVisible(durationText?.parent as ViewGroup, MediaType.VIDEO == data?.mediaType)
                if (MediaType.VIDEO == data?.mediaType) {
                    TextViewUtils.setText(
                        durationText,
                        formatTimeToPos(data.mediaDuration)
                    )
                }
                // Returning here keeps normal items out of the capture binding below.
                return
            }
            // Items whose layout has no capture view get no further binding.
            if (CheckUtils.isNull(captureView)) {
                return
            }
            if (captureView != null) {
                // MediaClickHandler compares this Int against TYPE_CAPTURE.
                captureView.tag = extType?.value()
            }
            if (captureView != null) {
                captureView.setOnClickListener(onClickListener)
            }
            // The icon is looked up on each bind rather than stored in a field.
            val imageView = itemView.findViewById<ImageView>(ResourceIds.captureIcon)
            // Any type other than capture or video leaves the icon unchanged.
            if (ImageSelectExtendType.TYPE_CAPTURE == extType) {
                ImageHelper.setImageRes(imageView, AppResourceIds.icCapturePhoto)
            } else if (ImageSelectExtendType.TYPE_VIDEO == extType) {
                ImageHelper.setImageRes(
                    imageView,
                    AppResourceIds.icCaptureVideo
                )
            }
        }
    }
}
