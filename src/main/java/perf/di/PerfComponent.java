/*
 * Exposes the metrics logger; DaggerPerfComponent implements it, and the accessor is declared
 * @NonNull.
 */
package perf.di;

import androidx.annotation.NonNull;

import metrics.PerfMetricsLogger;

public interface PerfComponent {

    @NonNull
    PerfMetricsLogger getPerfMetricsLogger();
}
