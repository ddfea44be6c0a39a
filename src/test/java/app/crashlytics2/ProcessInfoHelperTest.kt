/*
 * Feeds Robolectric's ActivityManager a fixed process list and checks how ProcessInfoHelper picks
 * out this app's processes and the current one. The first test lists three entries, one under
 * another uid. It expects only the two with the app's uid, in list order, and only the one named
 * like the application's process marked as default. The second test empties the list to show the
 * fallback entry built for this pid.
 */
package app.crashlytics2

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessInfoHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The constructor takes only the name, pid and package list, so uid and importance are set on
     * the built entry afterwards.
     */
    private fun process(name: String, pid: Int, uid: Int, importance: Int) =
        ActivityManager.RunningAppProcessInfo(name, pid, null).also {
            it.uid = uid
            it.importance = importance
        }

    @Test
    fun crashReportsListOnlyTheAppsOwnProcessesAndMarkTheMainOne() {
        val uid = context.applicationInfo.uid
        val main = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The third entry differs from the others only by its uid, so leaving it out must come
        // from the uid check.
        shadowOf(am).setProcesses(listOf(
            process(main, Process.myPid(), uid, 100),
            process("$main:push", 4242, uid, 300),
            process("other.app", 5151, uid + 1, 100),
        ))

        // The helper keeps the list order, so the main process comes first and its push process
        // second.
        val found = ProcessInfoHelper.findSameUidProcesses(context)
        assertEquals(listOf(main, "$main:push"), found.map { it.processName })
        assertEquals(listOf(true, false), found.map { it.isDefaultProcess })

        val current = ProcessInfoHelper.getCurrentProcessInfo(context)
        assertEquals(100, current.importance)
        assertTrue(current.isDefaultProcess)
    }

    @Test
    fun currentProcessMissingFromTheListFallsBackToANonDefaultEntry() {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setProcesses(emptyList())

        // The current process is matched by its pid, so it gets the main entry's importance of 100
        // and its default mark.
        val current = ProcessInfoHelper.getCurrentProcessInfo(context)
        assertEquals(Process.myPid(), current.pid)
        // With no listed entry for this pid, the fallback keeps the pid but has importance 0 and
        // is not default.
        assertEquals(0, current.importance)
        assertFalse(current.isDefaultProcess)
    }
}
