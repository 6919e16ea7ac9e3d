/*
 * Creates the CardsViewModel from its three inputs; LockScreenModuleProvideFactory calls this to
 * build it.
 */
package lockscreen.di;

import android.app.Application;

import api.PayApi;
import com.cysanex.base.utils.DataSourceProvider;
import titanium.syrevex.cards.CardsViewModel;

public class LockScreenModule {
    CardsViewModel createViewModel(Application application, PayApi service, DataSourceProvider utils) {
        return new CardsViewModel(application, service, utils);
    }
}
