package startup

import com.galvavik.android.AppInitializer
import com.galvavik.android.GalvavikApplication

/**
 * The first step of the application's start, before its own setup: the initializers that run
 * off the main thread (AppInitializer).
 */
class StartupTask(private val application: GalvavikApplication) : Runnable {

    override fun run() {
        AppInitializer.init(application)
    }
}
