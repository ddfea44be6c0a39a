package com.base.sys.media

/** Hears the path of a photo that the camera took. */
interface CaptureCallback {
    fun onCaptured(filePath: String)
}

/** Hears the path of a photo that the camera took. */
interface CaptureResultCallback {
    fun onFileCaptured(filePath: String)
}

/** Hears the path of a photo that the camera took, or that the user left the camera without one. */
interface TakePhotoCallback {
    fun onCancel()
    fun onResult(filePath: String)
}

/** Hears the path of a photo that the camera took. */
interface MediaCaptureListener {
    fun onCaptured(filePath: String)
}
