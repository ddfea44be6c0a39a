package cputime;

import cpu.monitor.StatInfo;

/**
 * One thread's line of /proc/.../stat: its id, name and cpu time in ms, with the cpu time used
 * since the previous sample and the totals that interval is measured against.
 */
public class ThreadStatInfo extends StatInfo {

    private int pid;
    private String name;
    private long cpuTime;
    private long cpuTimeDelta;
    private long totalCpuTime;
    private long wallTime;
    private long procCpuTimeDelta;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCpuTime() {
        return cpuTime;
    }

    public void setCpuTime(long cpuTime) {
        this.cpuTime = cpuTime;
    }

    /** Until computeDelta runs, the whole cpu time counts as the interval's. */
    public long getCpuTimeDelta() {
        return cpuTimeDelta;
    }

    public void computeDelta(ThreadStatInfo last) {
        cpuTimeDelta = last == null ? cpuTime : cpuTime - last.cpuTime;
    }

    public long getTotalCpuTime() {
        return totalCpuTime;
    }

    public void setTotalCpuTime(long totalCpuTime) {
        this.totalCpuTime = totalCpuTime;
    }

    public long getWallTime() {
        return wallTime;
    }

    public void setWallTime(long wallTime) {
        this.wallTime = wallTime;
    }

    /** The process's cpu time over the same interval, set when this is its main thread's sample. */
    public void setProcCpuTimeDelta(long procCpuTimeDelta) {
        this.procCpuTimeDelta = procCpuTimeDelta;
    }

    /** This interval's cpu time as a share of all cpu time in it; 0 before an interval is known. */
    public double getRateInSystem() {
        return totalCpuTime > 0 ? (double) cpuTimeDelta / totalCpuTime : 0;
    }

    /** This interval's cpu time as a share of the process's; 0 before the process's is known. */
    public double getRateInProc() {
        return procCpuTimeDelta > 0 ? (double) cpuTimeDelta / procCpuTimeDelta : 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{pid=" + pid + ", name=" + name + ", cpuTime=" + cpuTime
                + ", cpuTimeDelta=" + cpuTimeDelta + ", totalCpuTime=" + totalCpuTime
                + ", wallTime=" + wallTime + '}';
    }
}
