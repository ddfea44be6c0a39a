/*
 * Provides a SchedulerConfig by resolving a Clock provider and passing the clock to
 * SchedulerModule; the result goes through d.c together with a message text.
 */
package app.transport;

import javax.inject.Provider;

import time.Clock;

import com.google.android.datatransport.runtime.dagger.internal.b_2;
import com.google.android.datatransport.runtime.dagger.internal.d;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class SchedulerConfigFactory implements b_2<SchedulerConfig> {
  /**
   * Despite its name, this provider supplies the Clock, not a config.
   */
  private final Provider<Clock> configProvider;

  public SchedulerConfigFactory(Provider<Clock> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SchedulerConfig get() {
    // Calls the module again on every get(), and nothing is cached here.
    return provideSchedulerConfig(configProvider.get());
  }

  public static SchedulerConfig provideSchedulerConfig(Clock config) {
    return d.c(
            SchedulerModule.provideSchedulerConfig(config),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulerConfigFactory create(Provider<Clock> configProvider) {
    return new SchedulerConfigFactory(configProvider);
  }
}
