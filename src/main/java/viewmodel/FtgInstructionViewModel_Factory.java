package viewmodel;

import content.ContentController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FtgInstructionViewModel_Factory implements Factory<FtgInstructionViewModel> {
  private final Provider<ContentController> contentControllerProvider;

  public FtgInstructionViewModel_Factory(Provider<ContentController> contentControllerProvider) {
    this.contentControllerProvider = contentControllerProvider;
  }

  @Override
  public FtgInstructionViewModel get() {
    return new FtgInstructionViewModel(contentControllerProvider.get());
  }

  public static FtgInstructionViewModel_Factory create(
      Provider<ContentController> contentControllerProvider) {
    return new FtgInstructionViewModel_Factory(contentControllerProvider);
  }
}
