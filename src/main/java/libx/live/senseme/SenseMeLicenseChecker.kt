// Stand-in for the beauty renderer's licence check (the renderer is a stand-in, stubs/softsugar):
// no licence authority can be reached, so every licence is refused.
package libx.live.senseme

import android.content.Context

object SenseMeLicenseChecker {

    /** Whether the licence file at [filePath] lets the renderer run: always false here. */
    fun checkLicense(context: Context, filePath: String): Boolean = false
}
