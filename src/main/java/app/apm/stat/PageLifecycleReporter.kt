/*
 * Turns page lifecycle callbacks into three staged event streams keyed by page identity:
 * apm_page_launch runs from create to first resume, apm_page_active from resume to pause, and
 * apm_page_full from create to destroy. Stage calls pass a stage name and false. reportPageEvent
 * then closes a stream with a null stage, true and the page name. pageIdentity ties a create to
 * the matching start and resume.
 */
package app.apm.stat

import apm.monitor.InsightMonitor

class PageLifecycleReporter : InsightMonitor.PageMonitorListener {
    /**
     * Identity of the page most recently created. 0 means no launch is pending.
     */
    private var pageIdentity = 0
    /**
     * Sends the closing call for a stream, passing the same identity string that the stage calls
     * used.
     */
    private fun reportPageEvent(eventName: String, page: String, identity: Int) {
        val customMap = HashMap<String, Any>()
        customMap["page"] = page
        StatSamplerHolder.getSampler().collectContinuousEvent(eventName, null, customMap, true, 0, identity.toString())
    }

    override fun onPagePause(page: String, identity: Int) {
        StatSamplerHolder.getSampler().collectContinuousEvent("apm_page_active", "page_onpause", null, false, 0, identity.toString())
        reportPageEvent("apm_page_active", page, identity)
    }

    override fun onPageStop(page: String, identity: Int) {}
    override fun onPageResume(page: String, identity: Int) {
        // The launch summary is sent only when the resumed page is the one last created. Resetting
        // to 0 makes it fire once.
        if (pageIdentity == identity) {
            StatSamplerHolder.getSampler().collectContinuousEvent("apm_page_launch", "page_onresume", null, false, 0, identity.toString())
            reportPageEvent("apm_page_launch", page, identity)
            pageIdentity = 0
        }
        StatSamplerHolder.getSampler().collectContinuousEvent("apm_page_active", "page_onresume", null, false, 0, identity.toString())
    }

    override fun onPageDestroy(page: String, identity: Int) {
        StatSamplerHolder.getSampler().collectContinuousEvent("apm_page_full", "page_ondestory", null, false, 0, identity.toString())
        reportPageEvent("apm_page_full", page, identity)
    }

    override fun onPageCreate(page: String, identity: Int) {
        // Only one pending launch is kept. A second create before the first page resumes replaces
        // it, and the first page's launch is then never closed here.
        pageIdentity = identity
        StatSamplerHolder.getSampler().collectContinuousEvent("apm_page_launch", "page_oncreate", null, false, 0, identity.toString())
        StatSamplerHolder.getSampler().collectContinuousEvent("apm_page_full", "page_oncreate", null, false, 0, identity.toString())
    }

    override fun onPageStart(page: String, identity: Int) {
        if (pageIdentity == identity) {
            StatSamplerHolder.getSampler().collectContinuousEvent("apm_page_launch", "page_onstart", null, false, 0, identity.toString())
        }
    }
}
