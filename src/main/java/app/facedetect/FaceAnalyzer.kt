/*
 * Adapts CameraX image analysis to an ML Kit face detector, passing each frame's detected faces
 * and the frame's longer side to a TaskSequencer. analyze records that size before handing the
 * frame to MlKitAnalyzer. MlKitAnalyzer's callback runs on the main thread and reads the recorded
 * size. The other overrides delegate to the wrapped analyzer.
 */
package app.facedetect

import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.core.os.ExecutorCompat
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlin.math.max

class FaceAnalyzer(detector: TaskSequencer) : ImageAnalysis.Analyzer {

    companion object {
        private const val MAX_IMAGE_SIZE = 640
    }

    private val options = FaceDetectorOptions.Builder()
        .setPerformanceMode(2)
        .setLandmarkMode(2)
        .setContourMode(2)
        .setClassificationMode(2)
        .setMinFaceSize(0.75f)
        .build()
    private val client = FaceDetection.getClient(options)

    private val mlKitAnalyzer: MlKitAnalyzer = MlKitAnalyzer(
        listOf(client),
        ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL,
        ExecutorCompat.create(Handler(Looper.getMainLooper())),
    ) { result -> detector.process(result.getValue(client), imageSize) }

    /**
     * Holds MAX_IMAGE_SIZE until the first frame arrives; a 480x640 frame then sets it to 640.
     */
    private var imageSize: Int = MAX_IMAGE_SIZE

    override fun analyze(image: ImageProxy) {
        imageSize = max(image.width, image.height)
        mlKitAnalyzer.analyze(image)
    }

    override fun getTargetCoordinateSystem(): Int = mlKitAnalyzer.targetCoordinateSystem

    override fun updateTransform(matrix: Matrix?) = mlKitAnalyzer.updateTransform(matrix)

    override fun getDefaultTargetResolution(): Size? = mlKitAnalyzer.defaultTargetResolution
}
