/*
 * Offers only a static call that forwards five values to
 * ComponentsModule.provideComponentsViewModel and returns the resulting ComponentListViewModel
 * after checkNotNullFromProvides. It holds no providers, so callers must resolve every argument
 * themselves.
 */
package app.components;

import android.app.Application;

import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.componentlist.ComponentListViewModel;
import network.api.PageComponentsApi;
import dagger.internal.Preconditions;

public final class ComponentsViewStateFactory {
    public static ComponentListViewModel proxyProvideViewState(
            ComponentsModule instance, Application application, DataSourceProvider accountRepository, ComponentsRepository repository,
            PageComponentsApi client, BaseSharedPreferences clientId ) {
        return Preconditions.checkNotNullFromProvides(instance.provideComponentsViewModel(application, accountRepository, repository, client, clientId));
    }
}
