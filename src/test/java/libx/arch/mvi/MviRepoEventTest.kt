/*
 * Checks that a BaseMviViewModel passes events to a flow only between activate and deactivate;
 * before activation and after deactivation the event is dropped. The flow replays, so its replay
 * cache shows every emission without a collector.
 */
package libx.arch.mvi

import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseMviViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MviRepoEventTest {

    private enum class TestRepo : RepoName { Chat }

    private object Refresh : MviEvent

    private class ChatViewModel : BaseMviViewModel(SavedStateHandle()) {
        override fun getRepoName(): RepoName = TestRepo.Chat
    }

    @Test
    fun eventsReachViewsOnlyWhileTheRepositoryIsActive() = runBlocking {
        val viewModel = ChatViewModel()
        // A replay of 3 keeps up to three emissions, so the cache size shows whether each Refresh
        // got through.
        val events = MutableSharedFlow<MviEvent>(replay = 3)

        // not yet activated: the event is dropped
        viewModel.emitEvent(events, Refresh)
        assertEquals(0, events.replayCache.size)

        viewModel.activate()
        viewModel.emitEvent(events, Refresh)
        assertEquals(listOf<MviEvent>(Refresh), events.replayCache)

        // deactivated (as when the view model is cleared): dropped again
        viewModel.deactivate()
        // Emitting through MviRepoUtils directly is dropped after deactivate too, leaving only the
        // one earlier event.
        MviRepoUtils.emit(viewModel, events, Refresh)
        assertEquals(1, events.replayCache.size)
    }
}
