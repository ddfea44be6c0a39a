package pickeroptions

import libx.android.media.album.MediaType

/**
 * What the image picker dialog offers: how many items, which media, and which extras (the OK
 * button, the preview, the index badge on selected images). Built with [Builder].
 */
class PickerOptions private constructor(builder: Builder) {
    private val maxCount = builder.maxCount
    private val mediaType = builder.mediaType
    private val needVideo = builder.needVideo
    private val showOkBtn = builder.showOkBtn
    private val showPreview = builder.showPreview
    private val previewEnabled = builder.previewEnabled
    private val effectImageIndex = builder.effectImageIndex
    private val effectIndexEnabled = builder.effectIndexEnabled

    fun getMaxCount(): Int = maxCount

    fun getMediaType(): MediaType = mediaType

    fun isNeedVideo(): Boolean = needVideo

    fun isShowOkBtn(): Boolean = showOkBtn

    fun isShowPreview(): Boolean = showPreview

    fun isPreviewEnabled(): Boolean = previewEnabled

    fun isEffectImageIndex(): Boolean = effectImageIndex

    fun isEffectIndexEnabled(): Boolean = effectIndexEnabled

    class Builder {
        internal var maxCount = 9
        internal var mediaType = MediaType.IMAGE
        internal var needVideo = false
        internal var showOkBtn = false
        internal var showPreview = false
        internal var previewEnabled = false
        internal var effectImageIndex = false
        internal var effectIndexEnabled = false

        /** Images only, at most 9, a preview that can be opened and the index badge available. */
        fun withDefaults(): Builder = apply {
            maxCount = 9
            mediaType = MediaType.IMAGE
            previewEnabled = true
            effectIndexEnabled = true
        }

        fun setMaxCount(count: Int): Builder = apply { maxCount = count }

        fun setMediaType(type: MediaType): Builder = apply { mediaType = type }

        fun needVideo(): Builder = apply { needVideo = true }

        fun showOkButton(): Builder = apply { showOkBtn = true }

        fun showPreview(): Builder = apply { showPreview = true }

        fun effectImageIndex(): Builder = apply { effectImageIndex = true }

        fun build(): PickerOptions = PickerOptions(this)
    }
}
