/*
 * Exposes three event streams as read-only SharedFlows backed by private MutableSharedFlows. These
 * are built without replay, so collectors see only values emitted after they subscribe.
 */
package app.viewmodel2

import com.galvavik.android.room.pridelix.model.PrideLixModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PrideLixViewModel : RegisteredViewModel() {

    private val mutablePrideLix = MutableSharedFlow<PrideLixModel>()

    val prideLixFlow: SharedFlow<PrideLixModel> = mutablePrideLix

    private val mutableVisibility = MutableSharedFlow<Boolean>()

    val visibilityFlow: SharedFlow<Boolean> = mutableVisibility

    private val mutableStageRefresh = MutableSharedFlow<Unit>()

    val stageRefreshFlow: SharedFlow<Unit> = mutableStageRefresh
}
