package app.di12;

import app.cart.sheets.TobaccoValidationBottomSheet;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link TobaccoValidationBottomSheet}.
 */
public interface TobaccoValidationInjector extends AndroidInjector<TobaccoValidationBottomSheet> {

    /**
     * Creates this injector for one TobaccoValidationBottomSheet instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<TobaccoValidationBottomSheet> {
    }
}
