/*
 * Lists reasons a liveness check fails, each carrying a numeric code, with Unknown as 0.
 */
package libx.liveness

enum class LivenessFailReason(val code: Int) {
    FaceDetectionFail(1),
    SingleTimeout(2),
    TotalTimeout(3),
    Unknown(0)
}
