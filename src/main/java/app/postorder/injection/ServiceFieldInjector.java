package app.postorder.injection;

import app.zenrerio.ZenreRioViewModel;

import wn0.b_2;

public final class ServiceFieldInjector implements b_2<ZenreRioView> {
  /**
   * Writes the given view model into the instance's hideOnError field and changes nothing else.
   */
  public static void injectService(final ZenreRioView instance,
      final ZenreRioViewModel viewModel) {
    instance.hideOnError = viewModel;
  }
}
