/*
 * A functional interface, so a lambda can take the RoomSeatModelDialogBean that
 * onSeatDialogConfirm passes.
 */
package listener

import com.galvavik.android.room.evvinor.model.RoomSeatModelDialogBean

fun interface RoomSeatDialogListener {
    fun onSeatDialogConfirm(data: RoomSeatModelDialogBean)
}
