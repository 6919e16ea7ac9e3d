/*
 * Reads a store QR code with the camera, resolves it to a store, records that store on shared view
 * models, then loads the basket and routes to either the receipt or the scanning screen. The flow
 * is driven by LiveData: setupViews requests camera permission, and a granted answer attaches the
 * scanning observers and hands a camera source to busViewModel. A decoded barcode triggers the
 * store lookup, the store result triggers the basket request, and the basket result chooses the
 * navigation event. The camera preview is paused whenever a barcode is being handled, and it
 * restarts on failure, retry or resume. basketObserverAttached and busViewModel.dataLoading keep
 * the basket observer and the lookup from being set up twice.
 */
package com.jalladex.carrefouruae.fendemex.ui.bus.view.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import barcode.CameraSource
import app.fendemex.base.FendeMexBaseFragment
import basket.items.BasketViewModel
import basket.request.CreateBasketRequest
import app.store.scan.BusQrStoreViewModel
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.cysanex.base.utils.ServiceType
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import app.base.AppComponentHolder
import fendemex.basket.FendeMexConstants
import databinding.ScanBusQRCodeBinding
import app.fendemex.di.FendeMexInjector
import app.analytics4.CustomAlertDialog
import analytics.AnalyticsTracker as EventTracker
import app.instore.payment.InStorePaymentViewModel
import app.logging.Logger2
import app.fendemex.viewmodel.FendeMexViewModel
import network.NetworkUtils
import app.loyalty.burn.PaymentMethodsViewModel
import app.basket2.InStorePaymentIds
import app.store.ScngError
import java.io.IOException
import javax.inject.Inject

class RennoRelQRCodeFragment : FendeMexBaseFragment<ScanBusQRCodeBinding>(),
    CustomAlertDialog.AlertButtonListener {

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    @Inject
    lateinit var inStoreNavigationViewModel: InStorePaymentViewModel

    @Inject
    lateinit var busViewModel: BusQrStoreViewModel

    @Inject
    lateinit var permissionViewModel: LocationPermissionViewModel

    @Inject
    lateinit var basketViewModel: BasketViewModel

    @Inject
    lateinit var paymentModeViewModel: PaymentMethodsViewModel

    /**
     * Reset in setupViews and set in loadBasket, so the basket observer is attached at most once
     * per view.
     */
    private var basketObserverAttached = false

    override fun getLayout(): Int = R.layout.fragment_scanbusqrcode

    override fun initDagger() {
        component?.let {
            (it as FendeMexInjector).injectBusQrCode(this)
        }
    }

    override fun setupViews() {
        // A new view brings a new viewLifecycleOwner, so the guard is cleared to let observeBasket
        // attach again for it.
        basketObserverAttached = false
        setupToolbar()
        setupBackButton()
        observePermissions()
        requestCameraPermission()
        paymentModeViewModel.resetState()
        binding?.mobimartTitle?.text = getLocalizedString(R.string.mobimart)
        binding?.proceedTitle?.text = getLocalizedString(R.string.scng_proceed_to_mobimart_title)
        binding?.scanQrTitle?.text = getLocalizedString(R.string.scng_scan_qr_code_title)
    }

    private fun setupToolbar() {
        binding?.toolbar?.setSubtitle(getLocalizedString(R.string.mobimart))
        binding?.toolbar?.backIcon?.setImageResource(com.jalladex.carrefour.instore.style.R.drawable.back_blue)
    }

    private fun setupBackButton() {
        binding?.toolbar?.backIcon?.setOnClickListener {
            // Back navigation uses the same exit as the negative button of the permission-denied
            // dialog.
            trackBackNavigation("scan_and_go_onboard","scan_and_go_bus_scanning")
            navigationViewModel.notifyScanCompleted()
        }
    }

    private fun observePermissions() {
        permissionViewModel.rationaleVisible.observe(
            viewLifecycleOwner
        ) { granted ->
            if (granted) {
                observeLoading()
                observeRetry()
                observeCameraReady()
                observeQrCode()
                // The camera source is handed over before the preview starts. startCameraPreview
                // does nothing while busViewModel.getScanListener() is null.
                busViewModel.filterAll(buildCameraSource())
                observeBusData()
                startCameraPreview()
            } else {
                showPermissionDenied()
            }
        }

        // Any emission here shows the denied dialog; the value itself is ignored.
        permissionViewModel.results.observe(viewLifecycleOwner) { showPermissionDenied() }
    }

    private fun requestCameraPermission() {
        permissionViewModel.requestPermissionsFromActivity(arrayOf(Manifest.permission.CAMERA), activity)
    }

    private fun buildCameraSource(): CameraSource {
        return CameraSource(
            activity,
            binding?.cameraOverlay?.graphicOverlay
        )
    }

    /**
     * Handles the store lookup result that rennoRelQr produces for a scanned code.
     */
    private fun observeBusData() {
        busViewModel.getStoreData().observe(
            viewLifecycleOwner
        ) { response ->
            if (response.errorEntity != null) {
                // Setting barcode-found to false makes observeCameraReady restart the preview, so
                // the user can scan again after an error.
                busViewModel.setBarcodeFound(false)
                val error = response.errorEntity
                if (isTokenExpired(ScngError(error.message, error))) {
                    finishWithTokenExpired()
                } else {
                    // This alert gets no button listener, so tapping either button just closes it.
                    showAlert(
                        getLocalizedString(R.string.scng_scan_invalid_qr_code_title),
                        getLocalizedString(R.string.scng_valid_qr_code_mobilmart_message),
                        getLocalizedString(com.jalladex.carrefour.instore.style.R.string.lbl_Empty),
                        getLocalizedString(R.string.lbl_ok)
                    )
                }
            } else {
                hideProgress()
                val response1 = response.data.data
                // Only the first store is used. If the list is null or empty, storeKey and
                // storeName are null, and storeKey.toString() later passes the text "null" to
                // loadBasket.
                val storeKey = response1.foundStores?.stores?.getOrNull(0)?.storeKey
                val storeName = response1.foundStores?.stores?.getOrNull(0)?.storeName
                AppComponentHolder.getInstance().getPreferences().setSCNGStoreKey(storeKey)
                navigationViewModel.setBasketIds(storeKey, storeName)
                navigationViewModel.setInStoreMode(true)
                inStoreNavigationViewModel.inStore = true
                val paymentOptions = response1.foundStores?.stores?.getOrNull(0)?.paymentModeOption
                paymentOptions?.let {
                    // Flattens each option into its type followed by its sub-options. For example,
                    // [{CARD: [VISA, MC]}, {WALLET: []}] becomes [CARD, VISA, MC, WALLET].
                    val paymentModes = mutableListOf<String>()
                    for (option in it) {
                        paymentModes.add(option.type)
                        paymentModes.addAll(option.paymentOptions as Collection<String>)
                    }
                    // Skipped entirely when the store has no paymentModeOption.
                    navigationViewModel.setPaymentModes(paymentModes)
                }
                EventTracker.getInstance(context).setStoreId(storeKey)
                loadBasket(storeKey.toString())
            }
        }
    }
    private fun loadBasket(storeKey: String) {
        // The basket observer is attached once per view.
        if (!basketObserverAttached) {
            basketObserverAttached = true
            observeBasket()
        }
        // The request is sent on every store result, while the observer from the guard above stays
        // single.
        basketViewModel.removeItem(CreateBasketRequest(sessionId, storeKey, userId))
    }

    private fun observeBasket() {
        basketViewModel.observeBasketWrapper().observe(
            viewLifecycleOwner
        ) { response ->
            response?.let {
                val basketResponse = it.data.data
                // A force-scan basket goes to the receipt with cart details filled in; any other
                // basket passes its id on and goes to scanning.
                if (basketResponse.isForceScan) {
                    sendCartDetails(basketResponse)
                    navigationViewModel.notifyReceiptLoaded()
                }
                else{
                    // The basket id is passed on before leaving for the scanning screen.
                    navigationViewModel.setFragmentTag(basketResponse.basketId)
                    navigationViewModel.notifyQrCodeToScanning()
                }
            }
        }
    }

    private fun sendCartDetails(
        basketResponse: BasketResponse?
    ) {
        inStoreNavigationViewModel.paymentSelection=InStorePaymentIds(FendeMexConstants.getPaymentMode(requireContext()),
            FendeMexConstants.getPaymentTypes(requireContext()))
        // Null basket fields become the text "null", totalQty falls back to 0 and isForceScan to
        // false.
        inStoreNavigationViewModel.cartDetails=
            CartDetails(basketResponse?.basketId.toString(),basketResponse?.totalQty?:0,
                basketResponse?.storeKey.toString(),basketResponse?.totalAmout.toString(),
                basketResponse?.grandTotal.toString(),basketResponse?.amountBurned.toString(),
                basketViewModel.amountBurnedLiveData.toString(),basketResponse?.isForceScan?:false,
                navigationViewModel.getPaymentModes(),basketResponse?.orderId.toString(),
                ServiceType.SCAN_AND_GO.value)
    }

    private fun observeCameraReady() {
        busViewModel.getBarcodeFound().observe(
            viewLifecycleOwner
        ) { paused ->
            if (paused == true) {
                binding?.cameraOverlay?.cameraPreview?.stop()
            } else {
                startCameraPreview()
            }
        }
    }

    /**
     * Both loaders drive the same progress indicator, so whichever emits last decides. For
     * example, a bus false after a basket true hides the progress.
     */
    private fun observeLoading() {
        busViewModel.getLoadingData().observe(
            viewLifecycleOwner
        ) { inProgress ->
            if (inProgress == true) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        basketViewModel.getLoadingData().observe(
            viewLifecycleOwner
        ) { inProgress: Boolean? ->
            if (inProgress == true) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    private fun showPermissionDenied() {
        // With no context, no dialog appears. The positive button opens app settings with request
        // code 3, and the negative button leaves the scan flow.
        val dialog = context?.let { safeContext ->
            CustomAlertDialog(
                safeContext,
                "",
                getLocalizedString(com.cysanex.base.R.string.camera_permission_denied),
                getLocalizedString(com.jalladex.carrefour.instore.style.R.string.cancel),
                getLocalizedString(com.cysanex.base.R.string.settings_label)
            )
        }
        dialog?.setAlertButtonListener(this)
        dialog?.show()
    }

    private fun showAlert(
        title: String,
        message: String,
        buttonText: String,
        secondButtonText: String
    ) {
        context?.let { context ->
            CustomAlertDialog(
                context,
                title,
                message,
                buttonText,
                secondButtonText
            ).show()
        }
    }

    private fun observeQrCode() {
        busViewModel.getBarcodeValue().observe(
            viewLifecycleOwner
        ) { s ->
            busViewModel.setBarcodeFound(true)
            if(NetworkUtils.isNetworkAvailable(context)) {
                // While a lookup is pending, further decoded codes are ignored instead of sending
                // a second request.
                if (!busViewModel.dataLoading) {
                    busViewModel.dataLoading = true
                busViewModel.rennoRelQr(s.toString())
            }
            }else{
                // With no network, the camera is resumed right away and the no-internet dialog is
                // shown.
                busViewModel.setBarcodeFound(false)
                showNoInternetDialog()
            }
        }
    }

    private fun observeRetry() {
        // Every emission restarts the preview; the emitted value is not read.
        busViewModel.getScanStarted().observe(viewLifecycleOwner) {
                startCameraPreview()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            // Request code 3 matches the one passed to openAppSettings, so returning from settings
            // asks for camera permission again.
            3 -> permissionViewModel.requestPermissionsFromActivity(
                arrayOf(Manifest.permission.CAMERA),
                activity
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment instance, not once per recreated view.
        trackScreenView("scan_and_go_bus_scanning")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera source is released with the fragment itself, not with its view.
        busViewModel.getScanListener()?.release()
    }

    override fun onPause() {
        super.onPause()
        binding?.cameraOverlay?.cameraPreview?.stop()
    }

    override fun onResume() {
        super.onResume()
        // This does nothing until the permission grant has supplied a scan listener.
        startCameraPreview()
    }

    override fun onNegativeClick() {
        navigationViewModel.notifyScanCompleted()
    }

    override fun onPositiveClick() {
        permissionViewModel.openAppSettings(
            this,
            3
        )
    }

    private fun startCameraPreview() {
        // A null listener means permission has not been granted yet, or an earlier start failed
        // and cleared it.
        if (busViewModel.getScanListener() != null) {
            val cameraPreviewView = binding?.cameraOverlay?.cameraPreview
            val graphicOverlay = binding?.cameraOverlay?.graphicOverlay
            if (cameraPreviewView != null && graphicOverlay != null) {
                try {
                    cameraPreviewView.start(
                        busViewModel.getScanListener(),
                        graphicOverlay
                    )
                } catch (e: IOException) {
                    // After a failed start, the source is released and cleared, so later calls
                    // here return early instead of retrying a broken source.
                    busViewModel.getScanListener()?.release()
                    busViewModel.setScanListener(null)
                    Logger2.error(getLocalizedString(R.string.error_camera_start))
                }
            }
        }
    }

    companion object
}
