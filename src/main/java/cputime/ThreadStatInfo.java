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

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{pid=" + pid + ", name=" + name + ", cpuTime=" + cpuTime
                + ", cpuTimeDelta=" + cpuTimeDelta + ", totalCpuTime=" + totalCpuTime
                + ", wallTime=" + wallTime + '}';
    }
}
