/*
 * Lists the kinds of liveness task, with numeric indexes from 0 and Unknown as -1.
 */
package libx.liveness

enum class LivenessTaskType(val index: Int) {
    Facing(0),
    EyesBlink(1),
    HeadUp(2),
    HeadDown(3),
    MouthOpen(4),
    Shake(5),
    Smile(6),
    Unknown(-1)
}
