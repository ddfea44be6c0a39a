/*
 * Holds CPU collection, monitoring and upload intervals. They can be read outside the class but
 * set only inside it.
 */
package cpu

class CpuConfig {
    var frontCollectInterval: Long = 5
        private set
    var backCollectInterval: Long = 60
        private set
    var monitorInterval: Long = 20 * 60
        private set
    var uploadInterval: Long = 360
        private set
    private var enableUpload = false

    /**
     * uploadInterval is left out of this string.
     */
    override fun toString(): String {
        return "CpuConfig{" +
                "mFrontCollectInterval=" + frontCollectInterval +
                ", mBackCollectInterval=" + backCollectInterval +
                ", mMonitorInterval=" + monitorInterval +
                ", mEnableUpload=" + enableUpload +
                '}'
    }
}
