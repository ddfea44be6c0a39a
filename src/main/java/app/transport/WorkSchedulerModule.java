/*
 * Supplies the WorkScheduler implementation, a JobInfoScheduler built from the context, event
 * store and scheduler config.
 */
package app.transport;

import jobs.JobInfoScheduler;
import jobs.WorkScheduler;

import persistence.EventStore;

import time.Clock;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class WorkSchedulerModule {
  static WorkScheduler provideWorkScheduler(
          Context context,
          EventStore eventStore,
          SchedulerConfig config,
          Clock clock) {
    // A new JobInfoScheduler is constructed on every call.
    return new JobInfoScheduler(context, eventStore, config);
  }
}
