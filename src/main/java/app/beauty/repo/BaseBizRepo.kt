package app.beauty.repo

import com.galvavik.android.video.beauty.arch.LiveAction

/**
 * Base of a business repository: it receives the live actions handed to it. By default an action
 * changes nothing.
 */
abstract class BaseBizRepo {
    open fun handleAction(action: LiveAction) {
    }
}
