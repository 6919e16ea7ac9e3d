package app.postorder.injection;

import app.zenrerio.ZenreRioViewModel;


public final class ServiceFieldInjector {
  /**
   * Writes the given view model into the instance's viewModel field and changes nothing else.
   */
  public static void injectViewModel(final ZenreRioView instance,
      final ZenreRioViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
