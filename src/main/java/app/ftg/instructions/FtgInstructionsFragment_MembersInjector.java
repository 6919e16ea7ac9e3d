package app.ftg.instructions;

import com.jalladex.carrefouruae.mobilefoodtogo.feature.instruction.ui.FtgInstructionsFragment;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;

import wn0.b_2;

/**
 * Static setters write the fields directly, so those fields must stay non-private.
 */
public final class FtgInstructionsFragment_MembersInjector implements b_2<FtgInstructionsFragment> {
  public static void injectBaseUtils(FtgInstructionsFragment instance,
      BaseSharedPreferences baseUtils) {
    instance.baseSharedPreferences = baseUtils;
  }

  /**
   * Stores a LocationPermissionViewModel into permissionViewModel, whatever the parameter name
   * says.
   */
  public static void injectViewModelFactory(FtgInstructionsFragment instance,
      LocationPermissionViewModel viewModelFactory) {
    instance.permissionViewModel = viewModelFactory;
  }
}
