/*
 * Focuses the label layout after 300 ms; cancellation skips it.
 */
package com.galvavik.android.room.ui.dialog

import com.galvavik.android.databinding.GalvavikRoomUserDialogBinding
import kotlinx.coroutines.delay

suspend fun GalvavikRoomUserDialogBinding.focusLabelAfterDelay() {
    delay(300)
    labelLayout.requestFocus()
}
