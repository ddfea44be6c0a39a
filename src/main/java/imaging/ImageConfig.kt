package imaging

/**
 * How an image view treats a fetched image: whether an animated image (gif, animated webp)
 * plays as soon as it is shown.
 */
class ImageConfig(val autoPlayAnimations: Boolean) {

    companion object {
        @JvmStatic
        fun defaultConfig() = ImageConfig(true)
    }
}
