/*
 * Contract for one sequenced step: started, then tested against faces, and describable.
 */
package app.facedetect

import android.content.Context
import com.google.mlkit.vision.face.Face

/**
 * Task used by TaskSequencer.
 */
interface DetectionTask {
    fun start()

    fun accepts(face: Face): Boolean

    fun describe(context: Context): CharSequence
}
