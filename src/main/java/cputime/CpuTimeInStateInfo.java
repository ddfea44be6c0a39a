package cputime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpu.monitor.StatInfo;

/**
 * A time_in_state file: one table per cpu cluster, frequency to time in ms. computeDelta turns
 * the raw totals into the time spent since the previous sample, which getFreqTimes then returns.
 */
public class CpuTimeInStateInfo extends StatInfo {

    private final List<LinkedHashMap<Long, Long>> times = new ArrayList<>();
    private final List<LinkedHashMap<Long, Long>> deltas = new ArrayList<>();

    /** A null table is ignored. */
    public void addTimes(LinkedHashMap<Long, Long> table) {
        if (table != null) {
            times.add(table);
        }
    }

    /**
     * Each frequency's time minus last's. Without last (a thread's first sample), or when the
     * cluster count differs, the raw times stand as the interval's; a frequency last lacks keeps
     * its raw time.
     */
    public void computeDelta(CpuTimeInStateInfo last) {
        deltas.clear();
        boolean comparable = last != null && last.times.size() == times.size();
        for (int i = 0; i < times.size(); i++) {
            LinkedHashMap<Long, Long> cur = times.get(i);
            LinkedHashMap<Long, Long> delta = new LinkedHashMap<>();
            for (Map.Entry<Long, Long> e : cur.entrySet()) {
                Long old = comparable ? last.times.get(i).get(e.getKey()) : null;
                delta.put(e.getKey(), old == null ? e.getValue() : e.getValue() - old);
            }
            deltas.add(delta);
        }
    }

    /** Adds another sample's interval times into this one's, cluster by cluster. */
    public void addThreadTimes(CpuTimeInStateInfo other) {
        if (other == null) return;
        for (int i = 0; i < other.deltas.size() && i < deltas.size(); i++) {
            LinkedHashMap<Long, Long> mine = deltas.get(i);
            for (Map.Entry<Long, Long> e : other.deltas.get(i).entrySet()) {
                Long v = mine.get(e.getKey());
                mine.put(e.getKey(), v == null ? e.getValue() : v + e.getValue());
            }
        }
    }

    /** The interval times per cluster; empty until computeDelta has run. */
    public List<LinkedHashMap<Long, Long>> getFreqTimes() {
        return deltas;
    }

    /** The sum of every interval time. */
    public long getTotalTime() {
        long sum = 0;
        for (Map<Long, Long> table : deltas) {
            for (Long t : table.values()) sum += t;
        }
        return sum;
    }
}
