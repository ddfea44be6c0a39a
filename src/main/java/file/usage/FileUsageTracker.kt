/*
 * Tallies file accesses per directory and path while tracking is on, then passes the tallies to
 * the listener in batches on flush. Flush also runs when the app goes to the background. Until
 * startTracking runs, recordAccess and flush do nothing. One map holds the tallies, and a flush
 * that finishes clears it.
 */
package file.usage

import app.foreground.AppForegroundTracker
import app.foreground.ForegroundListener
import fileusage.FileUsageLifecycleCallback

class FileUsageTracker {
  private var listener: UsageReportListener? = null
  private var lifecycleCallback: FileUsageLifecycleCallback? = null

  private var tracking = false
  private val maxBatchSize = 30

  private val entries = hashMapOf<String, FileUsageReportItem>()

  fun recordAccess(dir: String, path: String, exist: Boolean) {
    if (tracking) {
      try {
        // Items whose dir and path join to the same string share one tally.
        val key = "${dir}_${path}"
        if (entries.containsKey(key)) {
          entries[key]?.let {
            if (exist) it.exist += 1 else it.inexist += 1
          }
        } else {
          val item = FileUsageReportItem(dir, path, 0, 0)
          if (exist) item.exist += 1 else item.inexist += 1
          entries[key] = item
        }
      } catch (e: Exception) { return }
    }
  }

  fun setListener(listener: UsageReportListener?) {
    this.listener = listener
  }

  fun setLifecycleCallback(callback: FileUsageLifecycleCallback?) {
    lifecycleCallback = callback
  }

  fun startTracking(): FileUsageReportItem? {
    tracking = true
    AppForegroundTracker.getInstance()?.addObserver(object : ForegroundListener {
      override fun onForeground(isChangingConfigurations: Boolean) { }
      override fun onBackground(isChangingConfigurations: Boolean) {
        flush()
      }
    })

    return null
  }

  fun flush() {
    if (tracking) {
      try {
        var batch = arrayListOf<FileUsageReportItem>()
        var index = 0
        for (entry in entries) {
          index += 1
          batch.add(entry.value)
          // With a batch size of 30, 65 entries go out as reports of 30, 30 and then 5.
          if (index >= maxBatchSize) {
            listener?.onReport(FileUsageReportData(batch.toMutableList()))
            batch.clear()
            index = 0
          }
        }
        if (batch.size != 0) {
          listener?.onReport(FileUsageReportData(batch.toMutableList()))
          batch.clear()
        }
      } catch (e: Exception) {
        // On an exception the map is not cleared, so its entries stay for a later flush.
        return
      }
      entries.clear()
    }
  }

}
