/*
 * Constructs the app-level barcode view model, the payment view model, the barcode interactor and
 * the main view model from dependencies that are already built. The generated factories in this
 * package call these methods, and DaggerAppComponent wires those factories to its providers. The
 * class keeps no state, so the one instance the builder creates serves every method.
 */
package app.injection5;

import android.app.Application;

import app.barcode.viewmodel.BarCodeViewModel;
import payment.PaymentViewModel;

import com.jalladex.persistence.data.barcode.BarCodeRepository;
import com.cysanex.base.utils.DataSourceProvider;

import api.PayApi;

import cpay.MainCPViewModel;

import interactor.BarcodeInteractor;

import promotions.pdf.AboutBarCodesViewModel;
import promotions.pdf.PinViewModel;

public class AppModule {

    BarCodeViewModel provideBarCodeViewModel(
            promotions.pdf.BarCodeViewModel inBarCodeViewModel,
            AboutBarCodesViewModel inAboutBarCodesViewModel,
            DataSourceProvider inSchedulers,
            BarCodeRepository inBarCodeRepository) {
        // The constructor takes the repository before the schedulers, the reverse of this method's
        // parameter order.
        return new BarCodeViewModel(
                inBarCodeViewModel,
                inAboutBarCodesViewModel,
                inBarCodeRepository,
                inSchedulers);
    }


    /**
     * The two PayApi arguments share a type and are told apart only by position; swapping
     * them still compiles but puts each API in the other's slot.
     */
    PaymentViewModel providePaymentViewModel(
            Application application,
            PayApi apiKotlin,
            DataSourceProvider inSchedulers,
            PayApi rxSyreVexApi) {

        return new PaymentViewModel(application, apiKotlin, inSchedulers,rxSyreVexApi);
    }

    BarcodeInteractor provideBarcodeInteractor(
            PinViewModel inPinViewModel,
            BarCodeRepository inBarCodeRepository,
            DataSourceProvider inSchedulers) {
        // In the component all three arguments come from cached providers, so this interactor
        // shares its PinViewModel with MainCPViewModel and its repository with the app
        // BarCodeViewModel.
        return new BarcodeInteractor(inPinViewModel, inBarCodeRepository, inSchedulers);
    }

    MainCPViewModel provideMainCPViewModel(
            PinViewModel inPinViewModel
    ){
        return new MainCPViewModel(inPinViewModel);
    }
}
