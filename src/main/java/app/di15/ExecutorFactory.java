/*
 * Gives Dagger a Factory for ReturnRequestState that forwards to ManagerModule. The constructor
 * and create() only store the module, and each get() calls the static provide method.
 */
package app.di15;

import postorder.returns.state.ReturnRequestState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * ReturnRequestState comes from ManagerModule.provideReturnRequestState, which takes no inputs,
 * so get() needs no providers.
 */
public final class ExecutorFactory implements Factory<ReturnRequestState> {
  private final ManagerModule module;

  public ExecutorFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public ReturnRequestState get() {
    return provideReturnRequestState(module);
  }

  public static ExecutorFactory create(ManagerModule module) {
    return new ExecutorFactory(module);
  }

  public static ReturnRequestState provideReturnRequestState(ManagerModule instance) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReturnRequestState());
    }
}
