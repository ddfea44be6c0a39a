/*
 * Chrome client that keeps the base logging but ignores progress, title and file chooser requests.
 */
package web.client

class NoopChromeClient : FileChooserChromeClient() {
    override fun onProgress(newProgress: Int) {
    }

    override fun onTitle(title: String?) {
    }

    override fun onFileChooserRequested(type: String, isCapture: Boolean) {
    }

}
