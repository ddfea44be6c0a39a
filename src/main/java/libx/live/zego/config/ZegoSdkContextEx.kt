/*
 * Supplies the ZEGO live-room SDK with its extended context. It provides the application object
 * and a log file size from LiveHub.sdkConfig, and every other hook returns null.
 */
package libx.live.zego.config

import android.app.Application
import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.callback.IZegoLogHookCallback
import live.core.LiveHub

class ZegoSdkContextEx(val context: Application) : ZegoLiveRoom.SDKContextEx {
    override fun getAppContext(): Application {
        return context
    }

    override fun getLogPath(): String? {
        return null
    }

    override fun getSoFullPath(): String? {
        return null
    }

    /**
     * Read from LiveHub.sdkConfig on each call rather than cached here.
     */
    override fun getLogFileSize(): Long {
        return LiveHub.sdkConfig.logFileSize
    }

    override fun getSubLogFolder(): String? {
        return null
    }

    override fun getLogHookCallback(): IZegoLogHookCallback? {
        return null
    }
}
