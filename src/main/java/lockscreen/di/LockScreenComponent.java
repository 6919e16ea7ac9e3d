/*
 * Assembles the lock-screen injector from an AppComponent. The Builder requires the AppComponent
 * and creates a default LockScreenModule. The implementation wraps AppComponent getters in
 * providers and feeds them to the module factory, wrapped in DoubleCheck so one CardsViewModel is
 * reused per component. LockScreenActivity receives only the barcode interactor.
 * LockScreenZionActivity receives five members, including that shared CardsViewModel.
 */
package lockscreen.di;

import android.app.Application;

import api.PayApi;
import app.injection5.AppComponent;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreen.LockScreenActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreen.LockScreenActivityMembersInjector;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreenzion.LockScreenZionActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreenzion.LockScreenZionActivity_MembersInjector;
import com.cysanex.base.utils.DataSourceProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import titanium.syrevex.cards.CardsViewModel;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class LockScreenComponent {

	public static final Builder builder() {
		return new Builder();
	}

	public static final class Builder {

		private LockScreenModule lockScreenModule;

		private AppComponent appComponent;

		/**
		 * Rejects a null AppComponent at once with a NullPointerException.
		 */
		public final Builder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		/**
		 * The module is optional, but build throws IllegalStateException if setAppComponent was
		 * never called.
		 */
		public final LockScreenInjector build() {
			if (lockScreenModule == null) {
				// initialise unset module
				lockScreenModule = new LockScreenModule();
			}
			// fail fast if dependency is not set
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new LockScreenComponentImpl(lockScreenModule, appComponent);
		}

		private Builder() {
		}
	}

	private static final class LockScreenComponentImpl implements LockScreenInjector {

		private Provider<Application> applicationProvider;

		private	Provider<PayApi> cartServiceProvider;

		private	Provider<DataSourceProvider> utilsProvider;

		private	Provider<CardsViewModel> lockScreenViewModelProvider;

		private final LockScreenComponentImpl self;

		private	final AppComponent appComponent;

		private LockScreenComponentImpl(LockScreenModule lockScreenModule, AppComponent appComponent) {
			self = this;
			this.appComponent = appComponent;
			initialize(lockScreenModule, appComponent);
		}

		/**
		 * The three providers must exist before the factory is created, because the factory takes
		 * them as arguments.
		 */
		private void initialize(LockScreenModule lockScreenModule, AppComponent appComponent) {
			this.applicationProvider = new ApplicationProvider(appComponent);
			this.cartServiceProvider = new ServiceClientProvider(appComponent);
			this.utilsProvider = new UtilsProvider(appComponent);
			// DoubleCheck creates the CardsViewModel on the first get() and returns that same
			// instance afterwards, also across threads.
			this.lockScreenViewModelProvider = DoubleCheck.provider(LockScreenModuleProvideFactory.create(lockScreenModule, this.applicationProvider, this.cartServiceProvider, this.utilsProvider));
		}

		@Override
		public final void injectLockScreenZion(LockScreenZionActivity target) {
			injectLockScreenZionActivity(target);
		}

		@Override
		public final void injectLockScreen(LockScreenActivity target) {
			injectLockScreenActivity(target);
		}

		@CanIgnoreReturnValue
		private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
			LockScreenActivityMembersInjector.injectViewModel(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getBarcodeInteractor()));
			return instance;
		}

		@CanIgnoreReturnValue
		private LockScreenZionActivity injectLockScreenZionActivity(LockScreenZionActivity instance) {
			LockScreenZionActivity_MembersInjector.injectViewModel(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getBarcodeInteractor()));
			LockScreenZionActivity_MembersInjector.injectPayViewModel(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPaymentViewModel()));
			LockScreenZionActivity_MembersInjector.injectBarCodeRepository(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getBarCodeRepository()));
			LockScreenZionActivity_MembersInjector.injectPinResetViewModel(instance, this.lockScreenViewModelProvider.get());
			LockScreenZionActivity_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSharedPreferences()));
			return instance;
		}

		/**
		 * This provider and the two below ask AppComponent on every get() rather than holding a
		 * value, and they fail with NullPointerException if it returns null.
		 */
		private static final class ApplicationProvider implements Provider<Application> {

			private final AppComponent appComponent;

			ApplicationProvider(AppComponent appComponent) {
				this.appComponent = appComponent;
			}

			@Override
			public Application get() {
				return Preconditions.checkNotNullFromComponent(this.appComponent.getApplication());
			}
		}

		private static final class ServiceClientProvider implements Provider<PayApi> {

			private final AppComponent appComponent;

			ServiceClientProvider(AppComponent appComponent) {
				this.appComponent = appComponent;
			}

			@Override
			public PayApi get() {
				return Preconditions.checkNotNullFromComponent(this.appComponent.getApiService());
			}
		}

		private static final class UtilsProvider implements Provider<DataSourceProvider> {

			private final AppComponent appComponent;

			UtilsProvider(AppComponent appComponent) {
				this.appComponent = appComponent;
			}

			@Override
			public DataSourceProvider get() {
				// The schedulers object is cast to DataSourceProvider before being handed to the
				// view model.
				return (DataSourceProvider) Preconditions.checkNotNullFromComponent(this.appComponent.getSchedulers());
			}
		}

		
	}
}
