/*
 * Assigns the view model into the activity's package-visible field, the way a generated members
 * injector does.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.aboutbarcode;

import app.barcode.viewmodel.BarCodeViewModel;

public final class CPayAboutBarcodeActivityMembersInjector {

    public static void injectViewModel(CPayAboutBarcodeActivity instance, BarCodeViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
