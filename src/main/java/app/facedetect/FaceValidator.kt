package app.facedetect

import android.graphics.PointF
import android.util.Log
import com.google.mlkit.vision.face.Face
import kotlin.math.acos
import kotlin.math.sqrt

object FaceValidator {
    /**
     * The detection rect spans 2/8 to 6/8 of detectionSize on both axes. For example, 640 gives
     * 160..480, and the face width and height must each be within 80..480 inclusive.
     */
    fun isInDetectionRect(
        face: Face,
        detectionSize: Int,
    ): Boolean {
        val faceBox = face.boundingBox

        // Face center point
        val csp_sx = faceBox.centerX()
        val csp_sy = faceBox.centerY()
        // Detection rect, in eighths of the detection size
        val drUnit: Int = detectionSize / 8
        val drLeft: Int = drUnit * 2
        val drRight: Int = drUnit * 6

        // Detected face size
        val wSize = faceBox.width()
        val hSize = faceBox.height()

        // check face center point is inside of detection rect
        if (csp_sx in drLeft..drRight && csp_sy in drLeft..drRight) {
            if (wSize >= drUnit && wSize <= drRight && hSize >= drUnit && hSize <= drRight) {
                return true
            } else {
                Log.d("isFaceInDetectionRect", "unexpected face size: $wSize x $hSize")
            }
        } else {
            Log.d("isFaceInDetectionRect", "face center point is out of rect: ($csp_sx, $csp_sy)")
        }

        return false
    }

    fun hasClosedEye(face: Face): Boolean {
        // Without both eye-open probabilities the eyes are not treated as closed.
        if (face.leftEyeOpenProbability == null || face.rightEyeOpenProbability == null) return false
        // Either eye below 0.4 counts as closed.
        return face.leftEyeOpenProbability!! < 0.4 || face.rightEyeOpenProbability!! < 0.4
    }

    fun isFacingStraight(face: Face): Boolean {
        val minAbsY: Float = 7.78f
        val minAbsZ: Float = 11.8f
        val minAbsX: Float = 19.8f
        // All bounds are exclusive: each angle must lie strictly within plus or minus its limit.
        return face.headEulerAngleY < minAbsY &&
            face.headEulerAngleY > -minAbsY &&
            face.headEulerAngleZ < minAbsZ &&
            face.headEulerAngleZ > -minAbsZ &&
            face.headEulerAngleX < minAbsX &&
            face.headEulerAngleX > -minAbsX
    }

    fun isFacePoseValid(face: Face): Boolean {
        val leftEye = face.getLandmark(4)?.position // FaceLandmark.LEFT_EYE
        val rightEye = face.getLandmark(10)?.position // FaceLandmark.RIGHT_EYE
        val nose = face.getLandmark(6)?.position // FaceLandmark.NOSE_BASE

        if (leftEye != null && rightEye != null && nose != null) {
            val angle = calcFaceAngle(leftEye, rightEye, nose)

            val maxAngle = 115.0
            // A NaN angle, such as when the nose coincides with an eye, compares false and is
            // rejected.
            return angle < maxAngle
        }
        return false
    }

    private fun distanceSquared(
        a: PointF,
        b: PointF,
    ): Float {
        val dx = a.x - b.x
        val dy = a.y - b.y
        return dx * dx + dy * dy
    }

    /**
     * Returns the angle at the nose between the two eyes, in degrees. For example, eyes (0,0) and
     * (2,0) with nose (1,1) give cos 0, so 90.
     */
    private fun calcFaceAngle(
        leftEye: PointF,
        rightEye: PointF,
        nose: PointF,
    ): Double {
        val dist1 = distanceSquared(rightEye, nose)
        val dist2 = distanceSquared(leftEye, nose)
        val dist3 = distanceSquared(leftEye, rightEye)

        // cos of angle between the first 2 points is   (a^2 + b^2 - c^2) / (2ab)
        // where a and b are the triangle sides leading up to the angle and c is
        // the third side of the triangle.
        val anglePI = (dist1 + dist2 - dist3) / (2 * sqrt(dist1) * sqrt(dist2))
        return acos(anglePI) * 180 / Math.PI
    }
}
