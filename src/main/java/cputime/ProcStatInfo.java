package cputime;

/**
 * The process's line of /proc/self/stat, read like a thread's, with the main thread's own
 * sample attached.
 */
public class ProcStatInfo extends ThreadStatInfo {

    private ThreadStatInfo mainThreadStat;

    public ThreadStatInfo getMainThreadStat() {
        return mainThreadStat;
    }

    public void setMainThreadStat(ThreadStatInfo mainThreadStat) {
        this.mainThreadStat = mainThreadStat;
        if (mainThreadStat != null) {
            mainThreadStat.setProcCpuTimeDelta(getCpuTimeDelta());
        }
    }
}
