package app.ftg.instructions;

import com.jalladex.carrefouruae.mobilefoodtogo.feature.instruction.ui.FtgInstructionsFragment;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters write the fields directly, so those fields must stay non-private.
 */
public final class FtgInstructionsFragment_MembersInjector implements MembersInjector<FtgInstructionsFragment> {
  private final Provider<LocationPermissionViewModel> permissionViewModelProvider;

  private final Provider<BaseSharedPreferences> baseUtilsProvider;

  public FtgInstructionsFragment_MembersInjector(
      Provider<LocationPermissionViewModel> permissionViewModelProvider,
      Provider<BaseSharedPreferences> baseUtilsProvider) {
    this.permissionViewModelProvider = permissionViewModelProvider;
    this.baseUtilsProvider = baseUtilsProvider;
  }

  @Override
  public void injectMembers(FtgInstructionsFragment instance) {
    injectViewModelFactory(instance, permissionViewModelProvider.get());
    injectBaseUtils(instance, baseUtilsProvider.get());
  }

  public static void injectBaseUtils(FtgInstructionsFragment instance,
      BaseSharedPreferences baseUtils) {
    instance.mBaseSharedPreferences = baseUtils;
  }

  /**
   * Stores a LocationPermissionViewModel into permissionVM, whatever the parameter name says.
   */
  public static void injectViewModelFactory(FtgInstructionsFragment instance,
      LocationPermissionViewModel viewModelFactory) {
    instance.permissionVM = viewModelFactory;
  }
}
