package libx.live.zego.apm

import live.statistics.LiveStatisticReporterHolder
import live.statistics.events.MediaPlayReportData
import live.statistics.events.MediaPublishReportData

/** Hands a play-quality sample to the live statistics reporter. */
fun collectMediaPlay(data: MediaPlayReportData) {
    LiveStatisticReporterHolder.getInstance().reportPullWatch(data)
}

/** Hands a publish-quality sample to the live statistics reporter. */
fun collectMediaPublish(data: MediaPublishReportData) {
    LiveStatisticReporterHolder.getInstance().reportPushWatch(data)
}
