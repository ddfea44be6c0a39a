/*
 * Schedules transport events asynchronously: the executor runs a task that finds the context's
 * backend and has it decorate the event. The task then persists the event and schedules the
 * context inside the SynchronizationGuard's critical section, and reports to the callback on the
 * executor thread.
 */
package app.transport;

import transport.TransportContext;
import transport.TransportEvent;
import transport.TransportRuntime;

import backends.BackendRegistry;
import backends.TransportBackend;

import com.google.android.datatransport.TransportScheduleCallback;

import jobs.WorkScheduler;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler implements Scheduler {

  /**
   * Logs under TransportRuntime's class name rather than under this class.
   */
  private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

  private final Executor executor;
  private final BackendRegistry backendRegistry;
  private final WorkScheduler scheduler;
  private final EventStore eventStore;
  private final SynchronizationGuard guard;

  public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler scheduler, EventStore eventStore, SynchronizationGuard guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.scheduler = scheduler;
    this.eventStore = eventStore;
    this.guard = guard;
  }

  @Override
  public void schedule(
          final TransportContext transportContext,
          final TransportEvent event,
          final TransportScheduleCallback callback) {
    executor.execute(
            () -> {
              try {
                // An unregistered backend name ends the task early with an
                // IllegalArgumentException passed to the callback, and nothing is stored.
                TransportBackend backend = backendRegistry.get(transportContext.getBackendName());

                /* No backend is registered for this context */
                if (backend == null) {
                  String errorMessage = String.format(
                          "Transport backend '%s' is not registered",
                          transportContext.getBackendName());
                  logger.warning(errorMessage);
                  callback.onSchedule(new IllegalArgumentException(errorMessage));
                  return;
                }

                // The decorated event, not the original, is what gets persisted.
                final TransportEvent finalEvent = backend.decorate(event);
                guard.runCriticalSection(() -> {
                  eventStore.persist(transportContext, finalEvent);
                  // The store write comes before scheduling within one critical section.
                  scheduler.schedule(transportContext, 1);
                  return null;
                });
                // Success is reported only after the critical section returns without throwing.
                callback.onSchedule(null);

              } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                callback.onSchedule(e);
              }
            });
  }
}
