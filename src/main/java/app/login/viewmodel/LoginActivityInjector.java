/*
 * Holds static setters that each write one field of a LoginActivityV2. There is no injectMembers
 * here, so a caller must invoke each setter it needs, and the class keeps no state. Every setter
 * stores its argument as passed, null included, and each touches a different field, so the order
 * of calls has no effect on the result.
 */
package app.login.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2;
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.registration.IdentityBrazeRepo;
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics;
import com.teldatec.identity.usecase.login.BioMetricLoginHelper;
import com.teldatec.identity.usecase.login.LocalDataManager;
import com.teldatec.identity.usecase.login.social_login.FacebookLoginUseCase;

import app.analytics4.ConfigRepository;
import app.cart.viewmodel.CartViewModel;

import dagger.MembersInjector;

/**
 * Has no fields, and all twelve of its members are static setters.
 */
public final class LoginActivityInjector {
  /**
   * Fields are written directly, so LoginActivityV2's fields must be accessible from this package.
   */
  public static void injectBioMetricLoginHelper(LoginActivityV2 paramLoginActivityV2, BioMetricLoginHelper paramBioMetricLoginHelper) {
    paramLoginActivityV2.bioMetricLoginHelper = paramBioMetricLoginHelper;
  }
  
  public static void injectCartViewModel(LoginActivityV2 paramLoginActivityV2, CartViewModel paramCartViewModel) {
    paramLoginActivityV2.cartViewModel = paramCartViewModel;
  }
  
  public static void injectFacebookLoginUseCase(LoginActivityV2 paramLoginActivityV2, FacebookLoginUseCase paramFacebookLoginUseCase) {
    paramLoginActivityV2.facebookLoginUseCase = paramFacebookLoginUseCase;
  }
  
  public static void injectFeatureToggleViewModel(LoginActivityV2 paramLoginActivityV2, FeatureToggleViewModel paramFeatureToggleViewModel) {
    paramLoginActivityV2.featureToggleViewModel = paramFeatureToggleViewModel;
  }
  
  public static void injectIdentityBrazeRepo(LoginActivityV2 paramLoginActivityV2, IdentityBrazeRepo paramIdentityBrazeRepo) {
    paramLoginActivityV2.identityBrazeRepo = paramIdentityBrazeRepo;
  }
  
  /**
   * The field receives the IRegisterAnalytics interface type, so any implementation can be passed
   * in.
   */
  public static void injectRegisterAnalytics(LoginActivityV2 paramLoginActivityV2, IRegisterAnalytics paramIRegisterAnalytics) {
    paramLoginActivityV2.registerAnalytics = paramIRegisterAnalytics;
  }
  
  public static void injectLocalDataManager(LoginActivityV2 paramLoginActivityV2, LocalDataManager paramLocalDataManager) {
    paramLoginActivityV2.localDataManager = paramLocalDataManager;
  }
  
  public static void injectLoginViewModel(LoginActivityV2 paramLoginActivityV2, LoginViewModel paramLoginViewModel) {
    paramLoginActivityV2.loginViewModel = paramLoginViewModel;
  }
  
  public static void injectBaseSharedPreferences(LoginActivityV2 paramLoginActivityV2, BaseSharedPreferences paramBaseSharedPreferences) {
    paramLoginActivityV2.baseSharedPreferences = paramBaseSharedPreferences;
  }
  
  /**
   * Takes a ConfigRepository but assigns it to the field named permissionHelper, so that field's
   * declared type must accept a ConfigRepository.
   */
  public static void injectPermissionHelper(LoginActivityV2 paramLoginActivityV2, ConfigRepository paramConfigRepository) {
    paramLoginActivityV2.permissionHelper = paramConfigRepository;
  }
  
  /**
   * Takes androidx ViewModelProvider.Factory, the type that creates ViewModel instances, and
   * stores it in viewModelFactory.
   */
  public static void injectViewModelFactory(LoginActivityV2 paramLoginActivityV2, ViewModelProvider.Factory paramFactory) {
    paramLoginActivityV2.viewModelFactory = paramFactory;
  }
  
  /**
   * An OtpViewModel is stored in the field named legacyLoginViewModel, separate from the
   * LoginViewModel set by injectLoginViewModel.
   */
  public static void injectLegacyLoginViewModel(LoginActivityV2 paramLoginActivityV2, OtpViewModel paramOtpViewModel) {
    paramLoginActivityV2.legacyLoginViewModel = paramOtpViewModel;
  }
}
