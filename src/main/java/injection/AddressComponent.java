/*
 * Builds the address screens' dependency graph by hand. Builder collects an
 * address.component.AddressComponent, which shares its simple name with this outer class and so is
 * always written fully qualified, and build() returns AppComponentImpl. That component wraps the
 * dependency's Application and DataSourceProvider in providers and, for each
 * createAddressComponent call, creates an AddressSubcomponentImpl bound to a LocationModule. The
 * subcomponent caches an AddressResolver and a PlaceSearchViewModel, while its inject methods fill
 * screen fields mostly with values fetched from the dependency's getters at injection time.
 */
package injection;

import android.app.Application;

import com.jalladex.carrefouruae.address.ui.AddressActivity;
import com.jalladex.carrefouruae.address.ui.MyAddressesActivity;
import com.cysanex.base.utils.DataSourceProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import address.form.AddEditAddressFormFragment;
import form.AddEditAddressFormInjector;
import address.form.AddressPhoneNumberBottomSheet;
import form.AddressPhoneNumberBottomSheetInjector;
import address.form.ChooseLocationFragment;
import form.ChooseLocationFragmentInjector;
import address.form.SelectAddressBottomSheet;
import form.SelectAddressBottomSheetInjector;

import listener.AddressActivityInjector;
import listener.MyAddressesActivityInjector;

import app.di5.UtilsFactory;
import app.di5.UtilsModule;

import app.location.address.AddressResolver;

import app.places.PlaceSearchViewModel;

import address.injection.AddressComponentFactory;
import address.injection.AddressInjector;


import location.AddressPresenterFactory;
import location.AddressRepositoryFactory;
import location.LocationModule;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wiring for the address screens. The builder takes a address.component.AddressComponent, and the resulting component
 * creates one subcomponent per LocationModule. Each subcomponent fills fields on the address
 * activities and fragments.
 */
public final class AddressComponent {
  /**
   * Returns a fresh Builder with nothing set; build() fails until appModule is supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private address.component.AddressComponent appModule;

    /**
     * Private, so outside this class builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * Calling this again replaces the earlier address.component.AddressComponent. Only the last one set reaches
     * build().
     */
    public Builder appModule(address.component.AddressComponent appModule) {
      // A null argument throws NullPointerException here, at the setter, instead of later at
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AddressComponentFactory build() {
      // Throws IllegalStateException if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, address.component.AddressComponent.class);
      // Each build() makes a separate component; two builds from one Builder share the dependency
      // but not their providers.
      return new AppComponentImpl(appModule);
    }
  }

  private static final class AppComponentImpl implements AddressComponentFactory {
    /**
     * Self reference handed to each subcomponent, so the subcomponent can reach this component's
     * providers and address.component.AddressComponent.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Assigned once in initialize; subcomponents read it directly to build the AddressResolver and
     * PlaceSearchViewModel providers.
     */
    private Provider<Application> applicationProvider;

    private Provider<DataSourceProvider> utilsProvider;

    /**
     * Read directly by the subcomponent's inject methods, which call its getters on every
     * injection.
     */
    private final address.component.AddressComponent appModule;

    private AppComponentImpl(address.component.AddressComponent appModule) {
      this.appModule = appModule;
      // Runs after appModule is assigned, so both providers exist before any subcomponent can be
      // created.
      initialize(appModule);
    }

    /**
     * These providers hold no instance. Each get() asks address.component.AddressComponent again.
     */
    private void initialize(final address.component.AddressComponent appModule) {
      this.applicationProvider = new ApplicationProvider(appModule);
      this.utilsProvider = new UtilsProvider(appModule);
    }

    @Override
    public AddressInjector createAddressComponent(LocationModule module) {
      // A null LocationModule is rejected before anything is built.
      Preconditions.checkNotNull(module);
      // Each call gets its own subcomponent, so two calls do not share cached providers; each
      // caches its own AddressResolver and PlaceSearchViewModel.
      return new AddressSubcomponentImpl(appComponentImpl, module);
    }

    /**
     * Adapts getApplication to Provider so factories such as AddressRepositoryFactory can take it.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final address.component.AddressComponent appModule;

      ApplicationProvider(address.component.AddressComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public Application get() {
        // The Application is looked up on every get(), so the result is whatever address.component.AddressComponent
        // returns at that moment.
        return Preconditions.checkNotNullFromComponent(appModule.getApplication());
      }
    }

    private static final class UtilsProvider implements Provider<DataSourceProvider> {
      private final address.component.AddressComponent appModule;

      UtilsProvider(address.component.AddressComponent appModule) {
        this.appModule = appModule;
      }

      @Override
      public DataSourceProvider get() {
        // Same per-call lookup as ApplicationProvider; a null from getAppUtils throws
        // NullPointerException. The inject methods call getAppUtils directly rather than through
        // this provider.
        return Preconditions.checkNotNullFromComponent(appModule.getAppUtils());
      }
    }
  }

  /**
   * Subcomponent bound to one LocationModule; keeps a back reference to the root component for its
   * providers and dependency.
   */
  private static final class AddressSubcomponentImpl implements AddressInjector {
    private final AddressSubcomponentImpl addressSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * One UtilsModule per subcomponent; UtilsFactory.provideUtilsInstance is called with it each
     * time an AddEditAddressFormFragment is injected.
     */
    private final UtilsModule utilsModule;

    private Provider<AddressResolver> apiServiceProvider;

    private Provider<PlaceSearchViewModel> imageLoaderProvider;

    private AddressSubcomponentImpl(AppComponentImpl appComponentImpl,
        LocationModule module) {
      this.appComponentImpl = appComponentImpl;
      this.utilsModule = new UtilsModule();
      initialize(module);
    }

    private void initialize(final LocationModule module) {
      // Must be created before the PlaceSearchViewModel provider, which receives it as a
      // dependency. DoubleCheck makes the first get() build the AddressResolver, and later calls
      // return that same instance.
      this.apiServiceProvider = DoubleCheck.provider(AddressRepositoryFactory.create(module, appComponentImpl.applicationProvider));
      // Also memoized, so AddressActivity and ChooseLocationFragment injected through one
      // subcomponent receive the same PlaceSearchViewModel.
      this.imageLoaderProvider = DoubleCheck.provider(AddressPresenterFactory.create(module, appComponentImpl.applicationProvider, appComponentImpl.utilsProvider, apiServiceProvider));
    }

    @CanIgnoreReturnValue
    private AddEditAddressFormFragment injectOrderFragment(AddEditAddressFormFragment instance) {
      AddEditAddressFormInjector.injectAddressViewModel(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAddressViewModel()));
      AddEditAddressFormInjector.injectAppUtils(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAppUtils()));
      AddEditAddressFormInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getBaseSharedPreferences()));
      // The only value here not taken from the dependency.
      AddEditAddressFormInjector.injectUtils(instance, UtilsFactory.provideUtilsInstance(utilsModule));
      AddEditAddressFormInjector.injectAddressOtpViewModel(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAddressOtpViewModel()));
      AddEditAddressFormInjector.injectCityAreaViewModel(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getCityAreaViewModel()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AddressPhoneNumberBottomSheet injectFragment(AddressPhoneNumberBottomSheet instance) {
      // Only the OTP view model is injected into this bottom sheet.
      AddressPhoneNumberBottomSheetInjector.injectAddressOtpViewModel(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAddressOtpViewModel()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AddressActivity injectAddressActivity2(AddressActivity instance) {
      AddressActivityInjector.injectAddressViewModel(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAddressViewModel()));
      // The first get() in a subcomponent builds the PlaceSearchViewModel; later calls reuse it.
      AddressActivityInjector.injectPlaceSearchViewModel(instance, imageLoaderProvider.get());
      AddressActivityInjector.injectAppUtils(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAppUtils()));
      AddressActivityInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getBaseSharedPreferences()));
      return instance;
    }

    @CanIgnoreReturnValue
    private ChooseLocationFragment injectCheckoutActivity(ChooseLocationFragment instance) {
      ChooseLocationFragmentInjector.injectAddressViewModel(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAddressViewModel()));
      ChooseLocationFragmentInjector.injectPlaceSearchViewModel(instance, imageLoaderProvider.get());
      // Only this injection receives the ViewModelFactory. The others get their view models
      // directly from address.component.AddressComponent.
      ChooseLocationFragmentInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getViewModelFactory()));
      ChooseLocationFragmentInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getBaseSharedPreferences()));
      return instance;
    }

    @CanIgnoreReturnValue
    private MyAddressesActivity injectMyAddressesActivity2(MyAddressesActivity instance) {
      // Unlike AddressActivity, this screen gets no PlaceSearchViewModel, so injecting it never
      // touches the cached providers.
      MyAddressesActivityInjector.injectAddressViewModel(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAddressViewModel()));
      MyAddressesActivityInjector.injectAppUtils(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAppUtils()));
      MyAddressesActivityInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getBaseSharedPreferences()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectAddressBottomSheet injectPaymentActivity(SelectAddressBottomSheet instance) {
      // Two fields: the address view model and shared preferences, both fetched from the
      // dependency at this moment.
      SelectAddressBottomSheetInjector.injectAddressViewModel(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getAddressViewModel()));
      SelectAddressBottomSheetInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.appModule.getBaseSharedPreferences()));
      return instance;
    }

    /**
     * Each public inject method below delegates to one private helper and discards its returned
     * instance; this one covers AddEditAddressFormFragment.
     */
    @Override
    public void injectAddressSelection(AddEditAddressFormFragment fragment) {
      injectOrderFragment(fragment);
    }

    @Override
    public void injectMyAddressesActivity(MyAddressesActivity address) {
      injectMyAddressesActivity2(address);
    }

    @Override
    public void injectAddressForm(AddressPhoneNumberBottomSheet addressForm) {
      injectFragment(addressForm);
    }

    @Override
    public void injectAddressActivity(AddressActivity address) {
      injectAddressActivity2(address);
    }

    @Override
    public void injectAddressPicker(ChooseLocationFragment location) {
      injectCheckoutActivity(location);
    }

    @Override
    public void injectAddressSearchView(SelectAddressBottomSheet view) {
      injectPaymentActivity(view);
    }
  }
}
