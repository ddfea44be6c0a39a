package com.galvavik.android.video.engine

import quality.LocalQualityInfo
import quality.RemoteQualityInfo

// 默认空实现
abstract class QualityCallbackAdapter : VideoEngineListener {

    /**
     * Every callback is a no-op, so a subclass overrides only the ones it needs.
     */
    override fun onLocalQuality(qualityInfo: LocalQualityInfo) {
    }

    override fun onRemoteQuality(qualityInfo: RemoteQualityInfo) {
    }

    override fun onConnectionLost() {
    }

    override fun onNetworkQuality(userID: String?, txQuality: Int, rxQuality: Int) {
    }
}
