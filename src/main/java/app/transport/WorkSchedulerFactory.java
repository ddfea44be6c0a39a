/*
 * Provides a WorkScheduler: each get() resolves the context, event store, scheduler config and
 * clock providers and passes them to WorkSchedulerModule, and the result goes through d.c. create
 * and newWorkScheduler give the same path, starting from providers or from concrete values.
 */
package app.transport;

import javax.inject.Provider;

import jobs.WorkScheduler;

import persistence.EventStore;

import time.Clock;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.b_2;
import com.google.android.datatransport.runtime.dagger.internal.d;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class WorkSchedulerFactory implements b_2<WorkScheduler> {
  /**
   * The fields hold providers rather than values, so each dependency is fetched only when get()
   * runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<EventStore> eventStoreProvider;
  private final Provider<SchedulerConfig> schedulerConfigProvider;
  /**
   * Supplies the Clock despite the guard name.
   */
  private final Provider<Clock> guardProvider;

  public WorkSchedulerFactory(
          Provider<Context> contextProvider,
          Provider<EventStore> eventStoreProvider,
          Provider<SchedulerConfig> schedulerConfigProvider,
          Provider<Clock> guardProvider)
  {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerConfigProvider = schedulerConfigProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public WorkScheduler get() {
    // All four providers are resolved on every call, and nothing is kept between calls.
    return newWorkScheduler(
            contextProvider.get(),
            eventStoreProvider.get(),
            schedulerConfigProvider.get(),
            guardProvider.get());
  }

  /**
   * Only wraps the providers; resolution waits until get().
   */
  public static WorkSchedulerFactory create(
          Provider<Context> contextProvider,
          Provider<EventStore> eventStoreProvider,
          Provider<SchedulerConfig> schedulerConfigProvider,
          Provider<Clock> guardProvider)
  {
    return new WorkSchedulerFactory(contextProvider, eventStoreProvider, schedulerConfigProvider, guardProvider);
  }

  public static WorkScheduler newWorkScheduler(
          Context context,
          EventStore eventStore,
          SchedulerConfig config,
          Clock clock) {
    // Context, store, config and clock are passed to the module in that order.
    return d.c(
            WorkSchedulerModule.provideWorkScheduler(context, eventStore, config, clock),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
