package cputime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpu.monitor.StatInfo;

/**
 * Time spent at each frequency, one table per cpu cluster (frequency to time in 10 ms ticks,
 * already multiplied by the cluster's cpu count), with the per-frequency change since the last
 * sample, the interval and the usage worked out from it.
 */
public class CpuFreqInfo extends StatInfo {

    private final List<LinkedHashMap<Long, Long>> freqTimes = new ArrayList<>();
    private final List<Map<Long, Long>> freqTimeDeltas = new ArrayList<>();
    private long intervalTime;
    private double usage;

    public List<LinkedHashMap<Long, Long>> getFreqTimes() {
        return freqTimes;
    }

    public List<Map<Long, Long>> getFreqTimeDeltas() {
        return freqTimeDeltas;
    }

    /** All cpu time counted so far over every cluster and frequency, in ms. */
    public long getCumulativeTime() {
        long sum = 0;
        for (Map<Long, Long> table : freqTimes) {
            for (Long t : table.values()) {
                if (t != null) sum += t;
            }
        }
        return sum * 10;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public double getUsage() {
        return usage;
    }

    public void setUsage(double usage) {
        this.usage = usage;
    }
}
