package libx.arch.mvi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import mvi.MviLogger

/**
 * Obtains repository view models from their owners' stores (activating each [BizRepo] it hands
 * out), sends their events, and keeps the background jobs of each repository.
 */
object MviRepoUtils {

    private val globalJobMap = ConcurrentHashMap<Any, CopyOnWriteArrayList<Job>>()
    private val normalJobMap = ConcurrentHashMap<Any, CopyOnWriteArrayList<Job>>()

    internal fun globalJobs(): Map<Any, CopyOnWriteArrayList<Job>> = globalJobMap

    internal fun normalJobs(): Map<Any, CopyOnWriteArrayList<Job>> = normalJobMap

    /**
     * The view model of [clazz] in [owner]'s store, created on first use; a [BizRepo] is activated.
     */
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T {
        val viewModel = ViewModelProvider(owner)[clazz]
        (viewModel as? BizRepo)?.activate()
        return viewModel
    }

    fun <T : ViewModel> createViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T =
        getViewModel(owner, clazz)

    fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T =
        getViewModel(owner, clazz)

    /** The activity's instance, shared by all of its fragments. */
    fun <T : ViewModel> activityViewModel(activity: FragmentActivity, clazz: Class<T>): T =
        getViewModel(activity, clazz)

    fun <T : ViewModel> obtainImmutableFromActivity(activity: FragmentActivity, clazz: Class<T>): T =
        getViewModel(activity, clazz)

    /**
     * Emits [value] on [flow] while [intent] is active; an inactive repository drops it.
     */
    suspend fun <T> emitEvent(intent: BizRepo, flow: MutableSharedFlow<T>, value: T, printLog: Boolean) {
        if (intent.isActive) {
            if (printLog) MviLogger.debug("emitEvent -> ${intent.key}: $value")
            flow.emit(value)
        } else {
            MviLogger.log("${intent.key}处于未工作状态，事件丢弃: $value")
        }
    }

    suspend fun <T> emit(intent: BizRepo, flow: MutableSharedFlow<T>, value: T) {
        emitEvent(intent, flow, value, false)
    }

    /**
     * Cancels the jobs still running for the repository [repoName] and forgets them.
     */
    fun unregisterRepo(repoName: RepoName) {
        normalJobMap.remove(repoName)?.forEach { it.cancel() }
        globalJobMap.remove(repoName)
    }
}

suspend fun <T> BizRepo.emitEvent(flow: MutableSharedFlow<T>, value: T) =
    MviRepoUtils.emitEvent(this, flow, value, false)

@JvmName("emitEventOf")
suspend fun <T> emitEvent(intent: BizRepo, flow: MutableSharedFlow<T>, value: T) =
    MviRepoUtils.emitEvent(intent, flow, value, false)

suspend fun <T : MviAction> BizRepo.sendAction(flow: MutableSharedFlow<T>, action: T) =
    MviRepoUtils.emitEvent(this, flow, action, false)

suspend fun <T : UiEvent> BizRepo.sendUIIntentSync(flow: MutableSharedFlow<T>, event: T) =
    MviRepoUtils.emitEvent(this, flow, event, false)

fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T =
    MviRepoUtils.getViewModel(owner, clazz)

fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T =
    MviRepoUtils.getViewModel(owner, clazz)

@JvmName("obtainOwnViewModel")
fun <T : ViewModel> ViewModelStoreOwner.obtainViewModel(clazz: Class<T>): T =
    MviRepoUtils.getViewModel(this, clazz)

fun <T : ViewModel> createViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T =
    MviRepoUtils.getViewModel(owner, clazz)

@JvmName("createOwnViewModel")
fun <T : ViewModel> ViewModelStoreOwner.createViewModel(clazz: Class<T>): T =
    MviRepoUtils.getViewModel(this, clazz)

fun <T : ViewModel> FragmentActivity.repoViewModel(clazz: Class<T>): T =
    MviRepoUtils.getViewModel(this, clazz)

fun <T : ViewModel> FragmentActivity.getActivityViewModel(clazz: Class<T>): T =
    MviRepoUtils.getViewModel(this, clazz)

/** The fragment's own instance, not the activity's. */
fun <T : ViewModel> Fragment.getFragmentLevelViewModel(clazz: Class<T>): T =
    MviRepoUtils.getViewModel(this, clazz)
