/*
 * Dagger Factory for NewPasswordViewModel, which needs only an Application and a
 * SchedulerProvider. get() fetches both from the stored providers and passes them through the
 * static provideNewPasswordViewModel to LoginModule.provideNewPasswordViewModel. The resulting
 * type is one of LoginViewModelFactory2's inputs.
 */
package app.di.login;

import android.app.Application;

import com.jalladex.carrefouruae.feature.login.viewmodel.NewPasswordViewModel;
import com.cysanex.base.utils.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPasswordViewModelFactory implements Factory<NewPasswordViewModel> {
    private final LoginModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public NewPasswordViewModelFactory(LoginModule module,
                                       Provider<Application> applicationProvider,
                                       Provider<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    public static NewPasswordViewModelFactory create(LoginModule module, Provider<Application> applicationProvider,
                                                     Provider<SchedulerProvider> schedulerProviderProvider) {
        return new NewPasswordViewModelFactory(module, applicationProvider, schedulerProviderProvider);
    }

    public static NewPasswordViewModel provideNewPasswordViewModel(LoginModule module,
                                                                   Application application, SchedulerProvider schedulerProvider) {
        // A null from the module becomes a NullPointerException here, so callers never see a null
        // view model.
        return Preconditions.checkNotNull(module.provideNewPasswordViewModel(application, schedulerProvider));
    }

    @Override
    public NewPasswordViewModel get() {
        // The application is fetched before the scheduler. Both are requested again on every call,
        // since this class keeps no instance.
        return provideNewPasswordViewModel(module, applicationProvider.get(), schedulerProviderProvider.get());
    }
}
