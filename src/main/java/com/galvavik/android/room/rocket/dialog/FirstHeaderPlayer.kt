/*
 * Loads the given PAG file into the dialog's first headgear avatar view, sets its repeat count to
 * -1, then starts playback.
 */
package com.galvavik.android.room.rocket.dialog

import org.libpag.PAGFile

internal class FirstHeaderPlayer(
    val dialog: BrideDorDialog,
    val pagFile: PAGFile
) {

    fun play() {
        BrideDorDialog.from(dialog).ivAvatarHeadgearFirst.setComposition(
            pagFile
        )
        BrideDorDialog.from(dialog).ivAvatarHeadgearFirst.setRepeatCount(-1)
        BrideDorDialog.from(dialog).ivAvatarHeadgearFirst.play()
    }
}
