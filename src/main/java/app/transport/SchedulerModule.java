/*
 * Turns a Clock into a SchedulerConfig through SchedulerConfig.f; the method is package-private,
 * so only same-package code such as SchedulerConfigFactory can call it.
 */
package app.transport;

import time.Clock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class SchedulerModule {
  static SchedulerConfig provideSchedulerConfig(Clock config) {
    return SchedulerConfig.f(config);
  }
}
