/*
 * Declares what the dependency graph hands out: member-injection entry points for the pay feature,
 * the component holder, the about-barcode activity and the welcome view, and getters for the
 * application, the pay API, the barcode repository, shared preferences, schedulers and several
 * view models. DaggerAppComponent.AppComponentImpl implements it, so each getter reads one of that
 * class's providers and each inject method sets fields on the target it is given. The inherited
 * inject(BaseInjectingApplication) from AndroidInjector sets only the application's Android
 * injector.
 */
package app.injection5;

import android.app.Application;
import android.content.SharedPreferences;

import app.base.AppComponentHolder;
import app.barcode.viewmodel.BarCodeViewModel;
import payment.PaymentViewModel;
import app.injection4.BaseInjectingApplication;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.aboutbarcode.CPayAboutBarcodeActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome.CPayWelcomeView;
import com.jalladex.persistence.data.barcode.BarCodeRepository;
import com.cysanex.base.utils.SchedulerProvider;

import api.PayApi;

import dagger.android.AndroidInjector;

import cpay.MainCPViewModel;

import interactor.BarcodeInteractor;

import promotions.pdf.MyClubOffersViewModel;
import promotions.pdf.UpdatePinZionViewModel;

import pay.PayFeature;

/**
 * Application Component used to expose all the
 * injectable object that are required by the Activities, Fragments
 * or viewmodels.
 */
public interface AppComponent extends AndroidInjector<BaseInjectingApplication> {

    /** Expose application to dependents */
    Application getApplication();

    void injectPayFeature(PayFeature fragment);


    void injectCPayBase(AppComponentHolder appComponentHolder);

    void injectAboutBarcode(CPayAboutBarcodeActivity barcodeActivity);
    void injectWelcome(CPayWelcomeView welcome);


    /**
     * Returns the BarCodeViewModel from the same provider that fills the about-barcode activity.
     */
    BarCodeViewModel getBarCodeViewModel();
    /**
     * Each getter in this interface is backed by a DoubleCheck-cached provider, so repeated calls
     * and injected members share one object per component.
     */
    PayApi getApiService();
    BarCodeRepository getBarCodeRepository();

    SharedPreferences getSharedPreferences();


    SchedulerProvider getSchedulers();

    PaymentViewModel getPaymentViewModel();

    MyClubOffersViewModel getMyClubOffersViewModel();
    UpdatePinZionViewModel getUpdatePinZionViewModel();

    BarcodeInteractor getBarcodeInteractor();

    MainCPViewModel getMainCPViewModel();

}
