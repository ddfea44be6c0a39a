package files

/**
 * File names for media that the app records or saves: a voice message's file and a jpg image.
 */
object ChatLog {
    fun newFileName(): String = UniqueIdGenerator.nextId()

    fun generateImgJpgFileName(): String = "IMG_" + UniqueIdGenerator.nextId() + ".jpg"
}
