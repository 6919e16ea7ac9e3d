package di;

import app.singlesource.CoachMarkViewModel;
import app.splash.SplashViewModel;
import app.cart.CheckoutCartViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.jalladex.carrefouruae.app.AppStartupHelper;
import com.jalladex.carrefouruae.feature.deeplink.view.BannerExternalLinkWebActivity;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel;
import com.teldatec.identity.ui.location.viewmodel.SwitchCountryViewModel;

import home.HomeViewModel;
import homedata.HomeDataProvider;
import viewmodel.AppViewModel;
import wishlist.WishlistViewModel;

/**
 * The application component as the screens reach it through CarrefourApplication.getMainAppComponent().
 */
public interface MainAppComponent {

    void injectBannerExternalLinkWebActivity(BannerExternalLinkWebActivity activity);

    // The home screen's (HomeActivityV2) dependencies.
    AppViewModel appViewModel();

    CoachMarkViewModel coachMarkViewModel();

    CountryLanguageSelectorViewModel countryLanguageSelectorViewModel();

    SwitchCountryViewModel switchCountryViewModel();

    LoginViewModel loginViewModel();

    BaseSharedPreferences baseSharedPreferences();

    HomeDataProvider homeDataProvider();

    WishlistViewModel wishlistViewModel();

    HomeViewModel homeViewModel();

    AppStartupHelper appStartupHelper();

    LocationPermissionViewModel locationPermissionViewModel();

    SplashViewModel splashViewModel();

    CheckoutCartViewModel checkoutCartViewModel();

    ProductQuantityViewModel productQuantityViewModel();
}
