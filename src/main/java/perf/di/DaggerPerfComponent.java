/*
 * Wires a PerfComponent from one PerfModule. The builder stores the module and the constructor
 * runs initialize. initialize turns the module into seven providers through the matching factory
 * classes. It then builds the PerfMetricsLogger provider from all seven and passes it through
 * dagger.internal.a_2.a. Callers only see getPerfMetricsLogger, which reads from that final
 * provider.
 */
package perf.di;

import app.installation.InstallationTokenSource;

import com.google.firebase.f_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.r_2;

import loader.ConfigLoader;

import metrics.PerfMetricsLogger;
import metrics.PerfMetricsLoggerFactory;

import providers.ConfigLoaderFactory;
import providers.FirebaseAppFactory;
import providers.InstallationTokenSourceFactory;
import providers.PerfConfigFactory;
import providers.PerfModule;
import providers.RemoteConfigFactory;
import providers.RemoteConfigManagerFactory;
import providers.SessionManagerFactory;

public final class DaggerPerfComponent implements PerfComponent {
  private inject.Provider<RemoteConfigManager> remoteConfigManager;

  private inject.Provider<deferred.Deferred<ConfigLoader>> configLoaderProvider;

  private inject.Provider<com.google.firebase.perf.config.a_2> perfConfigProvider;

  private inject.Provider<f_2> firebaseApp;

  private inject.Provider<deferred.Deferred<r_2>> remoteConfigProvider;

  private inject.Provider<InstallationTokenSource> installationTokenSource;

  private inject.Provider<SessionManager> sessionManager;

  private inject.Provider<PerfMetricsLogger> perfMetricsLogger;

  /**
   * Private, so the component can only be built through Builder.build.
   */
  private DaggerPerfComponent(PerfModule perfModuleParam) {
    initialize(perfModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The seven providers must be assigned before the last statement, because it passes their
   * current field values to PerfMetricsLoggerFactory.create; moving that statement up would hand
   * it nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PerfModule perfModuleParam) {
    this.firebaseApp = FirebaseAppFactory.create(perfModuleParam);
    this.remoteConfigProvider = RemoteConfigFactory.create(perfModuleParam);
    this.installationTokenSource = InstallationTokenSourceFactory.create(perfModuleParam);
    this.configLoaderProvider = ConfigLoaderFactory.create(perfModuleParam);
    this.remoteConfigManager = RemoteConfigManagerFactory.create(perfModuleParam);
    this.perfConfigProvider = PerfConfigFactory.create(perfModuleParam);
    this.sessionManager = SessionManagerFactory.create(perfModuleParam);
    this.perfMetricsLogger = dagger.internal.a_2.a(PerfMetricsLoggerFactory.create(firebaseApp, remoteConfigProvider, installationTokenSource, configLoaderProvider, remoteConfigManager, perfConfigProvider, sessionManager));
  }

  @Override
  public PerfMetricsLogger getPerfMetricsLogger() {
    // Each call goes through get() on the stored provider, so whether callers share one logger
    // depends on the provider that a_2.a returned.
    return perfMetricsLogger.get();
  }

  public static final class Builder {
    private PerfModule perfModuleParam;

    private Builder() {
    }

    public PerfComponent build() {
      dagger.internal.b_2.a(perfModuleParam, PerfModule.class);
          return new DaggerPerfComponent(perfModuleParam);
    }

    /**
     * Must be called before build, because build hands the stored field to the constructor and
     * that field stays null otherwise. The argument passes through b_2.b before it is stored.
     */
    public Builder perfModuleParam(
        PerfModule perfModuleParam) {
      this.perfModuleParam = dagger.internal.b_2.b(perfModuleParam);
      return this;
    }
  }
}
