package options

import libx.android.media.album.MediaType

/**
 * What an image select screen offers: the camera tile, the album list, the preview bar, videos,
 * and how many items may be picked (one unless set; more than one makes the selection multiple
 * and shows the next button). withGif() records that gif images were asked for; the select
 * screens' gallery query does not read it.
 */
class SelectOptions private constructor(builder: Builder) {

    private val camera = builder.camera
    private val albumList = builder.albumList
    private val preview = builder.preview
    private val maxCount = builder.maxCount
    private val mediaType = builder.mediaType

    fun multiSelect(): Boolean = maxCount > 1

    fun showCamera(): Boolean = camera

    fun showFolders(): Boolean = albumList

    fun showPreviewLayout(): Boolean = preview

    fun showNextButton(): Boolean = multiSelect()

    fun limit(): Int = maxCount

    fun mediaType(): MediaType = mediaType

    class Builder {
        internal var camera = false
        internal var albumList = false
        internal var preview = false
        internal var gif = false
        internal var maxCount = 1
        internal var mediaType = MediaType.IMAGE

        /** The camera tile and the album list, one image at a time. */
        fun withDefaults(): Builder = apply {
            camera = true
            albumList = true
        }

        fun withCamera(): Builder = apply { camera = true }

        fun withAlbumList(): Builder = apply { albumList = true }

        fun withPreview(): Builder = apply { preview = true }

        fun withGif(): Builder = apply { gif = true }

        fun withVideo(): Builder = apply { mediaType = MediaType.VIDEO }

        fun withMaxCount(count: Int): Builder = apply { maxCount = count }

        fun withMediaType(type: MediaType): Builder = apply { mediaType = type }

        fun build(): SelectOptions = SelectOptions(this)
    }
}
