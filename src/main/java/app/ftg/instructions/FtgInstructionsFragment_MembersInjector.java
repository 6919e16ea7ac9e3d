/*
 * Fills the injected fields of an FtgInstructionsFragment. injectMembers asks each provider for a
 * value and writes it straight into the fragment: first the LocationPermissionViewModel into
 * permissionVM, then the BaseSharedPreferences into mBaseSharedPreferences.
 */
package app.ftg.instructions;

import com.jalladex.carrefouruae.mobilefoodtogo.feature.instruction.ui.FtgInstructionsFragment;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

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
    // Both fields are overwritten on every call, so injecting twice replaces earlier values with
    // fresh provider results.
    injectPermissionVM(instance, permissionViewModelProvider.get());
    injectMBaseSharedPreferences(instance, baseUtilsProvider.get());
  }

  public static void injectMBaseSharedPreferences(FtgInstructionsFragment instance,
      BaseSharedPreferences mBaseSharedPreferences) {
    // Direct assignment with no check, so a null argument leaves the field null.
    instance.mBaseSharedPreferences = mBaseSharedPreferences;
  }

  /**
   * Stores a LocationPermissionViewModel into permissionVM.
   */
  public static void injectPermissionVM(FtgInstructionsFragment instance,
      LocationPermissionViewModel permissionVM) {
    instance.permissionVM = permissionVM;
  }
}
