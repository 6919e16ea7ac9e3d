package app.di12;

import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchFlutterHolderActivity;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link SearchFlutterHolderActivity}.
 */
public interface SearchFlutterInjector extends AndroidInjector<SearchFlutterHolderActivity> {

    /**
     * Creates this injector for one SearchFlutterHolderActivity instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<SearchFlutterHolderActivity> {
    }
}
