/*
 * Module method that builds a new AddressFormViewModel from its three arguments on every call;
 * AppRepositoryFactory calls it.
 */
package app.cityarea.di;

import android.app.Application;

import app.address2.AddressFormViewModel;
import com.cysanex.base.utils.Labeled;
import com.cysanex.base.utils.SchedulerProvider;

public class RepositoryModule {
    AddressFormViewModel createRepository(Application context, SchedulerProvider schedulerProvider,Labeled repository) {
        return new AddressFormViewModel(context,schedulerProvider,repository);
    }
}
