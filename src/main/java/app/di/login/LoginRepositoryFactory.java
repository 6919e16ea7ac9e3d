/*
 * Dagger Factory that produces a PasswordViewModel. get() takes an Application, a
 * SchedulerProvider and BaseSharedPreferences from the stored providers and passes them to the
 * static provideLoginRepository. That method forwards them to
 * LoginModule.provideLoginSharePasswordViewModel and null-checks the result. PasswordViewModel is
 * also one of the inputs that LoginViewModelFactory2 requires.
 */
package app.di.login;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import javax.inject.Provider;

import ui.password.PasswordViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginRepositoryFactory implements Factory<PasswordViewModel> {
    private final LoginModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Preferences handed to the view model; they are read from the provider on each get(), not
     * held by this class.
     */
    private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

    public LoginRepositoryFactory(LoginModule module,
                                  Provider<Application> applicationProvider,
                                  Provider<SchedulerProvider> schedulerProviderProvider,
                                  Provider<BaseSharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static LoginRepositoryFactory create(LoginModule module,
                                                Provider<Application> applicationProvider,
                                                Provider<SchedulerProvider> schedulerProviderProvider,
                                                Provider<BaseSharedPreferences> sharedPreferencesProvider) {
        return new LoginRepositoryFactory(module, applicationProvider, schedulerProviderProvider, sharedPreferencesProvider);
    }

    public static PasswordViewModel provideLoginRepository(LoginModule module,
                                                           Application application,
                                                           SchedulerProvider schedulerProvider,
                                                           BaseSharedPreferences sharedPreferences) {
        // The three values go to the module in the order received, and a null result throws
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNull(module.provideLoginSharePasswordViewModel(application, schedulerProvider, sharedPreferences));
    }

    @Override
    public PasswordViewModel get() {
        // Provider calls run left to right, so the application is obtained first and the
        // preferences last. Nothing is cached, so every call repeats all three lookups.
        return provideLoginRepository(module, applicationProvider.get(), schedulerProviderProvider.get(), sharedPreferencesProvider.get());
    }
}
