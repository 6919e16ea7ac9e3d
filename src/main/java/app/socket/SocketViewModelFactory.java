/*
 * Builds a SocketViewModel on each get() by calling SocketModule's provideSocketViewModel with the
 * Application and the DataSourceProvider just read from their providers. The constructor and the
 * static create only store the module and the two providers.
 */
package app.socket;

import android.app.Application;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The socket view model from SocketModule; a new one per get().
 */
public final class SocketViewModelFactory implements Factory<SocketViewModel> {
  private final SocketModule module;
  private final Provider<Application> application;
  private final Provider<DataSourceProvider> schedulers;

  public SocketViewModelFactory(SocketModule module, Provider<Application> application, Provider<DataSourceProvider> schedulers) {
    this.module = module;
    this.application = application;
    this.schedulers = schedulers;
  }

  public static SocketViewModelFactory create(SocketModule module, Provider<Application> application, Provider<DataSourceProvider> schedulers) {
    return new SocketViewModelFactory(module, application, schedulers);
  }

  @Override
  public SocketViewModel get() {
    // Both providers are read on every call, so each result gets the instances they return at that
    // moment.
    return module.provideSocketViewModel(application.get(), schedulers.get());
  }
}
