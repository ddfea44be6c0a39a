/*
 * Logs every Zego device error and, for the device name "microphone", passes the error code to
 * LiveHub's strongly held callbacks and then its weakly referenced ones; "camera" and any other
 * name are only logged.
 */
package libx.live.zego.callbacks

import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback
import libx.live.zego.global.zegoLogD
import live.core.LiveHub

/**
 * zego设备异常事件回调
 */
class ILibxDeviceEventCallback : IZegoDeviceEventCallback {
    override fun onDeviceError(info: String?, code: Int) {
        zegoLogD("Zego设备信息 onDeviceError:$info,code:$code")
        // A null or blank device name ends the handling after the log line.
        info?.takeIf {
            it.isNotBlank()
        }?.let { deviceName ->
            when (deviceName) {
                "camera" -> {

                }
                "microphone" -> {
                    LiveHub.liveEventCallbacks
                        .forEach {
                            it.onDeviceMicrophoneError(code)
                        }
                    LiveHub.liveEventCallbackRefs
                        .forEach {
                            // Null or already collected references are skipped.
                            it?.get()?.onDeviceMicrophoneError(code)
                        }
                }
            }
        }
    }
}
