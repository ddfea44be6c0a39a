/*
 * Provider-backed factory for DefaultScheduler that implements b_2: on each get() it resolves its
 * five providers and builds a new scheduler through newInstance. The static create wraps providers
 * without resolving them, and newInstance builds a scheduler directly from concrete values.
 */
package app.transport;

import backends.BackendRegistry;

import javax.inject.Provider;

import jobs.WorkScheduler;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.dagger.internal.b_2;

import java.util.concurrent.Executor;

public final class DefaultSchedulerFactory implements b_2<DefaultScheduler> {
  /**
   * Each provider is resolved only when get() runs, never in the constructor or in create.
   */
  private final Provider<Executor> executorProvider;
  private final Provider<BackendRegistry> backendRegistryProvider;
  private final Provider<WorkScheduler> workSchedulerProvider;
  private final Provider<EventStore> eventStoreProvider;
  private final Provider<SynchronizationGuard> guardProvider;

  public DefaultSchedulerFactory(
          Provider<Executor> executorProvider,
          Provider<BackendRegistry> backendRegistryProvider,
          Provider<WorkScheduler> workSchedulerProvider,
          Provider<EventStore> eventStoreProvider,
          Provider<SynchronizationGuard> guardProvider)
  {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Every call yields a new DefaultScheduler; whether the executor, registry and other parts are
    // shared depends on what their providers return.
    return newInstance(
            executorProvider.get(),
            backendRegistryProvider.get(),
            workSchedulerProvider.get(),
            eventStoreProvider.get(),
            guardProvider.get());
  }

  /**
   * Same as calling the constructor; no provider is resolved here.
   */
  public static DefaultSchedulerFactory create(
          Provider<Executor> executorProvider,
          Provider<BackendRegistry> BackendRegistryProvider,
          Provider<WorkScheduler> workSchedulerProvider,
          Provider<EventStore> eventStoreProvider,
          Provider<SynchronizationGuard> guardProvider)
  {
    return new DefaultSchedulerFactory(
            executorProvider,
            BackendRegistryProvider,
            workSchedulerProvider,
            eventStoreProvider,
            guardProvider);
  }

  /**
   * Arguments go to the DefaultScheduler constructor in the same order: executor, registry, work
   * scheduler, store, guard.
   */
  public static DefaultScheduler newInstance(
          Executor executor,
          BackendRegistry backendRegistry,
          WorkScheduler workSScheduler,
          EventStore eventStore,
          SynchronizationGuard guard)
  {
    return new DefaultScheduler(executor, backendRegistry, workSScheduler, eventStore, guard);
  }
}
