package app.viewmodel

import androidx.lifecycle.ViewModel
import com.galvavik.android.video.beauty.arch.LiveAction
import com.galvavik.android.video.beauty.arch.LiveBizRepo
import com.galvavik.android.video.beauty.arch.LiveEventManager
import com.galvavik.android.video.beauty.base.LiveBizRepoName

/**
 * A shared base for the app's view models. A model that names a business repository (repoName)
 * receives, while it lives, the live actions dispatched to that repository (handleAction).
 */
abstract class BaseViewModel : ViewModel(), LiveBizRepo {

    override val repoName: LiveBizRepoName?
        get() = null

    override fun handleAction(action: LiveAction) {
    }

    init {
        LiveEventManager.getInstance().register(this)
    }

    override fun onCleared() {
        super.onCleared()
        LiveEventManager.getInstance().unregister(this)
    }
}
