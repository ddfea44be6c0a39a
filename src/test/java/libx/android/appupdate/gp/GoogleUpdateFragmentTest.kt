/*
 * Checks that calling AppUpdateHelper.checkUpdate on an activity leaves no receiver for the Play
 * install-status action registered once that activity is destroyed.
 */
package libx.android.appupdate.gp

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import updater.AppUpdateHelper

@RunWith(RobolectricTestRunner::class)
class GoogleUpdateFragmentTest {

    @Test
    fun destroyingTheActivityUnregistersTheInstallStateListener() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AppUpdateHelper.checkUpdate(controller.get())
        // Runs the queued fragment transactions now, so anything the check added to the fragment
        // manager is attached before teardown.
        controller.get().supportFragmentManager.executePendingTransactions()

        // Takes the activity through pause, stop and destroy in that order, as the system would.
        controller.pause().stop().destroy()

        // Keeps the receivers Robolectric still records on the application whose filter has the
        // install-status action; zero means it was unregistered.
        val installReceivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .filter { it.intentFilter.hasAction("com.google.android.play.core.install.ACTION_INSTALL_STATUS") }
        assertEquals(0, installReceivers.size)
    }
}
