package di;

import com.jalladex.carrefouruae.feature.deeplink.view.BannerExternalLinkWebActivity;

/**
 * The application component as the screens reach it through CarrefourApplication.getMainAppComponent().
 */
public interface MainAppComponent {

    void injectBannerExternalLinkWebActivity(BannerExternalLinkWebActivity activity);
}
