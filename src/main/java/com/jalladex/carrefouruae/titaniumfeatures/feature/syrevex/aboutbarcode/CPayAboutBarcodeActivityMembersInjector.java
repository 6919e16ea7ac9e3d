package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.aboutbarcode;

import app.barcode.viewmodel.BarCodeViewModel;
import wn0.b_2;

/**
 * Assigns the package-private viewModel field directly, which is why that field is not private.
 */
public final class CPayAboutBarcodeActivityMembersInjector implements b_2<CPayAboutBarcodeActivity> {

    public static void injectViewModel(CPayAboutBarcodeActivity instance, BarCodeViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
