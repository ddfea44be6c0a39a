package report

import app.analytics.StatReporter

/**
 * Reports that a voice match connected: the entry it came from and the matched user.
 */
class MatchReporter {
    fun report(source: Int, toUid: Long) {
        StatReporter.reportEvent("voice_match_success", hashMapOf(
                "source" to source.toString(),
                "to_uid" to toUid.toString()
        ))
    }
}
