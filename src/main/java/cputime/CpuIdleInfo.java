package cputime;

import java.util.ArrayList;
import java.util.List;

import cpu.monitor.StatInfo;

/**
 * Idle time per cpu, one list per cpu holding each idle state's total in microseconds, and the
 * idle time of all cpus since the previous sample.
 */
public class CpuIdleInfo extends StatInfo {

    private final List<List<Long>> idleTimes = new ArrayList<>();
    private final List<List<Long>> idleDeltas = new ArrayList<>();
    private long idleTime;

    public List<List<Long>> getIdleTimes() {
        return idleTimes;
    }

    /**
     * The change of each state's total since last. A cpu whose state count differs from last's,
     * or that last lacks, gets no entry.
     */
    public void computeDelta(CpuIdleInfo last) {
        idleDeltas.clear();
        if (last == null) return;
        for (int i = 0; i < idleTimes.size() && i < last.idleTimes.size(); i++) {
            List<Long> cur = idleTimes.get(i);
            List<Long> old = last.idleTimes.get(i);
            if (cur.size() != old.size()) continue;
            List<Long> delta = new ArrayList<>(cur.size());
            for (int j = 0; j < cur.size(); j++) {
                delta.add(cur.get(j) - old.get(j));
            }
            idleDeltas.add(delta);
        }
    }

    /**
     * Sums the deltas into the idle time, in ms. With no previous sample (an empty last) the
     * idle time is 0, so the first sample yields no usage.
     */
    public void computeIdleTime(CpuIdleInfo last) {
        idleTime = 0;
        if (last == null || last.idleTimes.isEmpty()) return;
        long sum = 0;
        for (List<Long> delta : idleDeltas) {
            for (Long d : delta) sum += d;
        }
        idleTime = sum / 1000;
    }

    public long getIdleTime() {
        return idleTime;
    }
}
