/*
 * Runs the tasks in order against per-frame face results: process starts the current task once,
 * picks one face via selectFace, and advances when the task accepts it. Too many faces, or none
 * with nothing buffered, resets to the first task; an empty frame reuses a buffered face.
 */
package app.facedetect

import java.util.Deque
import java.util.LinkedList
import com.google.mlkit.vision.face.Face

class TaskSequencer(private val tasks: List<DetectionTask>) {

    interface TaskListener {
        fun onTaskStarted(task: DetectionTask)
        fun onTaskCompleted(task: DetectionTask, isLastTask: Boolean)
        fun onTaskError(task: DetectionTask, code: Int)
    }

    companion object {
        const val ERROR_NO_FACE = 0
        const val ERROR_TOO_MANY_FACES = 1
        const val ERROR_FACE_OUT_OF_FRAME = 2
    }

    init {
        check(tasks.isNotEmpty()) { "no tasks" }
    }

    private var taskIndex = 0
    /**
     * Differs from taskIndex only until process starts that task, so start runs once per index; -1
     * forces a restart after reset.
     */
    private var lastStartedIndex = -1

    private var listener: TaskListener? = null
    private var errorState = -1
    private val recentFaces: Deque<Face> = LinkedList()

    private fun reportErrorState(task: DetectionTask, newErrorState: Int) {
        // Only changes are reported, so a run of frames with the same error calls onTaskError
        // once; returning to -1 notifies nothing.
        if (newErrorState != errorState) {
            errorState = newErrorState
            if (newErrorState != -1) {
                listener?.onTaskError(task, newErrorState)
            }
        }
    }

    private fun selectFace(
        task: DetectionTask,
        faces: List<Face>?,
        detectionSize: Int,
    ): Face? {
        if (faces != null && faces.size > 1) {
            reportErrorState(task, ERROR_TOO_MANY_FACES)
            reset()
            return null
        }
        if ((faces.isNullOrEmpty()) && recentFaces.isEmpty()) {
            reportErrorState(task, ERROR_NO_FACE)
            reset()
            return null
        }
        // A null or empty list consumes the newest buffered face, so at most five empty frames are
        // bridged before ERROR_NO_FACE.
        val face = faces?.firstOrNull() ?: recentFaces.pollFirst()

        if (!FaceValidator.isInDetectionRect(face, detectionSize)) {
            reportErrorState(task, ERROR_FACE_OUT_OF_FRAME)
            return null
        }

        if (!faces.isNullOrEmpty()) {
            recentFaces.offerFirst(face)
            if (recentFaces.size > 5) {
                recentFaces.pollLast()
            }
        }
        reportErrorState(task, -1)
        return face
    }

    private fun reset() {
        taskIndex = 0
        lastStartedIndex = -1
        recentFaces.clear()
    }

    fun process(faces: List<Face>?, detectionSize: Int) {
        // After the last task completes, taskIndex passes lastIndex and later frames are ignored.
        val task = tasks.getOrNull(taskIndex) ?: return
        if (taskIndex != lastStartedIndex) {
            lastStartedIndex = taskIndex
            task.start()
            listener?.onTaskStarted(task)
        }
        val face = selectFace(task, faces, detectionSize) ?: return
        if (task.accepts(face)) {
            listener?.onTaskCompleted(task, taskIndex == tasks.lastIndex)
            taskIndex++
        }
    }

    fun setListener(listener: TaskListener?) { this.listener = listener }
}
