package app.di15;

import postorder.returns.state.ReturnRequestState;

import zn0.d_2;
import zn0.g_2;

/**
 * ReturnRequestState comes from ManagerModule.provideHelper, which takes no inputs, so get() needs
 * no providers.
 */
public final class ExecutorFactory implements d_2<ReturnRequestState> {
  private final ManagerModule module;

  public ExecutorFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public ReturnRequestState get() {
    return provideExecutor(module);
  }

  public static ExecutorFactory create(ManagerModule module) {
    return new ExecutorFactory(module);
  }

  public static ReturnRequestState provideExecutor(ManagerModule instance) {
    return g_2.f(instance.provideHelper());
    }
}
