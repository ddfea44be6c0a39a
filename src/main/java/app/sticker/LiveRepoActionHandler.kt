/*
 * Passes every action straight to the base repository's handler, adding no behaviour of its own.
 */
package app.sticker

import app.beauty.repo.BaseBizRepo
import com.galvavik.android.video.beauty.arch.LiveAction

class LiveRepoActionHandler : BaseBizRepo() {

    override fun handleAction(action: LiveAction) {
        super.handleAction(action)
    }

}
