/*
 * Holds a static setter that assigns the given HelpCenterViewModelFactory to the customer care
 * activity's viewModelFactory field, with no provider and no null check.
 */
package customercare.inject;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActivity;
import dagger.MembersInjector;

public final class CustomerCareActivity_MembersInjector implements MembersInjector<CustomerCareActivity> {
    public final static void injectNavigator(CustomerCareActivity instance, HelpCenterViewModelFactory thisEra) {
        instance.viewModelFactory = thisEra;
    }
}
