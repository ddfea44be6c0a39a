/*
 * A fixed set of picker options, copied from a Builder when build is called. Each enable call only
 * turns its flag on, and all flags start off, with maxCount 1 and IMAGE media. The Builder can be
 * chained.
 */
package option

import libx.android.media.album.MediaType

/**
 * What the image select panel offers: the camera entry, multiple selection, video, preview, the
 * album chooser, cropping, how many items and which media. Built with [Builder].
 */
class ImageSelectOption private constructor(builder: Builder) {
    val showCamera: Boolean = builder.showCamera
    val allowMultiple: Boolean = builder.allowMultiple
    val allowVideo: Boolean = builder.allowVideo
    val allowPreview: Boolean = builder.allowPreview
    val showAlbumOption: Boolean = builder.showAlbumOption
    val allowCrop: Boolean = builder.allowCrop
    val maxCount: Int = builder.maxCount
    val mediaType: MediaType = builder.mediaType

    class Builder {
        internal var showCamera = false
        internal var allowMultiple = false
        internal var allowVideo = false
        internal var allowPreview = false
        internal var showAlbumOption = false
        internal var allowCrop = false
        internal var maxCount = 1
        internal var mediaType = MediaType.IMAGE

        fun enableCamera(): Builder = apply { showCamera = true }

        fun enableMultiple(): Builder = apply { allowMultiple = true }

        fun enablePreview(): Builder = apply { allowPreview = true }

        fun enableAlbumOption(): Builder = apply { showAlbumOption = true }

        fun enableCrop(): Builder = apply { allowCrop = true }

        /**
         * The count is stored as given, without any range check.
         */
        fun setMaxCount(count: Int): Builder = apply { maxCount = count }

        /**
         * allowVideo follows the media type: VIDEO sets it true and any other type sets it false,
         * so the last call decides.
         */
        fun setMediaType(type: MediaType): Builder = apply {
            mediaType = type
            allowVideo = type == MediaType.VIDEO
        }

        /**
         * Values are copied now, so later Builder changes do not reach this option.
         */
        fun build(): ImageSelectOption = ImageSelectOption(this)
    }
}
