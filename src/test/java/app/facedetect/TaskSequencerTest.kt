/*
 * Drives TaskSequencer with hand-built ML Kit faces on a 640-pixel frame and logs every listener
 * call. Each process call hands one frame's faces to the current task. The tests pin down the
 * order of start and done events, the restart from the first task when several faces appear, and
 * an out-of-frame error that keeps progress. They also pin down how cached faces cover empty
 * frames. The last test checks FaceValidator's rect, pose, eye and yaw rules directly.
 */
package app.facedetect

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceLandmark
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskSequencerTest {
    private val size = 640

    /**
     * The default box, 220..420, has its center at 320, the middle of the frame, and a side of
     * 200, inside 80..480, so it passes the frame checks.
     */
    private fun face(box: Rect = Rect(220, 220, 420, 420), yaw: Float = 0f, landmarks: List<FaceLandmark> = emptyList()) =
        Face(box, 0f, yaw, 0f, null, null, landmarks)

    /** Accepts a face turned further than minYaw; records its starts. */
    private class TurnTask(private val minYaw: Float) : DetectionTask {
        var starts = 0
        override fun start() { starts++ }
        // A minYaw of -100 accepts any ordinary face, so that task completes on its first frame. A
        // minYaw of 20 needs a real turn.
        override fun accepts(face: Face) = face.headEulerAngleY > minYaw
        override fun describe(context: Context): CharSequence = "turn"
    }

    private class Events : TaskSequencer.TaskListener {
        val log = mutableListOf<String>()
        override fun onTaskStarted(task: DetectionTask) { log += "start" }
        override fun onTaskCompleted(task: DetectionTask, isLastTask: Boolean) { log += "done:$isLastTask" }
        override fun onTaskError(task: DetectionTask, code: Int) { log += "error:$code" }
    }

    @Test
    fun livenessCheckRunsTasksInOrderAndStopsAfterTheLast() {
        val first = TurnTask(-100f)
        val second = TurnTask(20f)
        val events = Events()
        val sequencer = TaskSequencer(listOf(first, second)).apply { setListener(events) }

        // Frame one starts and completes the first task. Frame two starts the second task, and yaw
        // 5 is not enough. Frame three completes it as the last task. Frame four adds nothing, so
        // the second task starts only once.
        sequencer.process(listOf(face()), size)
        sequencer.process(listOf(face(yaw = 5f)), size)
        sequencer.process(listOf(face(yaw = 30f)), size)
        sequencer.process(listOf(face(yaw = 30f)), size)

        assertEquals(listOf("start", "done:false", "start", "done:true"), events.log)
        assertEquals(1, second.starts)
    }

    @Test
    fun tooManyFacesRestartsFromTheFirstTaskAndAPersistingErrorIsReportedOnce() {
        val first = TurnTask(-100f)
        val events = Events()
        val sequencer = TaskSequencer(listOf(first, TurnTask(20f))).apply { setListener(events) }

        sequencer.process(listOf(face()), size)
        // The second task starts on this frame, then two faces give an error and the first task
        // restarts. The third frame repeats the condition, but the error is not logged again and
        // nothing restarts, so first.starts is 2.
        sequencer.process(listOf(face(), face()), size)
        sequencer.process(listOf(face(), face()), size)

        assertEquals(listOf("start", "done:false", "start", "error:${TaskSequencer.ERROR_TOO_MANY_FACES}", "start"), events.log)
        assertEquals(2, first.starts)
    }

    @Test
    fun faceOutOfFrameKeepsProgressAndEmptyFramesAreBridgedOnlyByCachedFaces() {
        val second = TurnTask(20f)
        val events = Events()
        val sequencer = TaskSequencer(listOf(TurnTask(-100f), second)).apply { setListener(events) }
        // Completes the first task, so the next frame starts the second. The log is cleared so
        // later asserts see only what follows.
        sequencer.process(listOf(face()), size)
        events.log.clear()

        // Center outside 160..480: an error, but the second task stays current.
        sequencer.process(listOf(face(Rect(0, 0, 100, 100))), size)
        // The second task's start appears in this frame, because a task starts on the first frame
        // after the previous one completes.
        assertEquals(listOf("start", "error:${TaskSequencer.ERROR_FACE_OUT_OF_FRAME}"), events.log)

        // Faces in frame are cached (the first task's one too); each empty frame uses up the newest,
        // and once none is left an empty frame is an error.
        sequencer.process(listOf(face(yaw = 5f)), size)
        // The empty frame here and the null one next each consume one cached face: the yaw-5 face,
        // then the first task's face. The out-of-frame face is not counted, so neither frame logs
        // anything.
        sequencer.process(emptyList(), size)
        sequencer.process(null, size)
        assertEquals(2, events.log.size)
        // The cache is now empty, so this null frame is reported as no face, and the second task
        // is not restarted.
        sequencer.process(null, size)
        assertEquals(listOf("start", "error:${TaskSequencer.ERROR_FACE_OUT_OF_FRAME}", "error:${TaskSequencer.ERROR_NO_FACE}"), events.log)
        assertEquals(1, second.starts)
    }

    @Test
    fun detectionRectAndPoseRules() {
        // 640 gives a rect of 160..480 and face sides of 80..480.
        assertTrue(FaceValidator.isInDetectionRect(face(Rect(280, 280, 360, 360)), size))
        // The box above has side 80 at center 320 and passes at the lower bound. This one, side
        // 70, fails although its center of 325 lies inside the rect. The full frame fails with
        // side 640.
        assertFalse(FaceValidator.isInDetectionRect(face(Rect(290, 290, 360, 360)), size))
        assertFalse(FaceValidator.isInDetectionRect(face(Rect(0, 0, 640, 640)), size))

        // Builds a face with two landmarks 2 pixels apart on the x axis and a third at the given
        // point. The nose offset in y decides the result: 1 passes, while 0.2 and 0 fail. A face
        // with no landmarks fails.
        fun pose(nose: PointF) = face(landmarks = listOf(
            FaceLandmark(4, PointF(0f, 0f)), FaceLandmark(10, PointF(2f, 0f)), FaceLandmark(6, nose)))
        assertTrue(FaceValidator.isFacePoseValid(pose(PointF(1f, 1f))))
        assertFalse(FaceValidator.isFacePoseValid(pose(PointF(1f, 0.2f))))
        assertFalse(FaceValidator.isFacePoseValid(pose(PointF(0f, 0f))))
        assertFalse(FaceValidator.isFacePoseValid(face()))

        assertFalse(FaceValidator.hasClosedEye(face()))
        // The default face has null eye probabilities and does not count as closed; with 0.9 and
        // 0.3, the one low value makes it closed.
        assertTrue(FaceValidator.hasClosedEye(Face(Rect(), 0f, 0f, 0f, 0.9f, 0.3f, emptyList())))
        assertTrue(FaceValidator.isFacingStraight(face(yaw = 7f)))
        // Yaw 7 counts as straight and -7.78 does not, so the limit lies between these magnitudes,
        // whatever the sign.
        assertFalse(FaceValidator.isFacingStraight(face(yaw = -7.78f)))
    }
}
