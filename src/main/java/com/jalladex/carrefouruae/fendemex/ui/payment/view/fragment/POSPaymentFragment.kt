/*
 * Runs the in-store payment scan screen: it asks for camera permission, shows a live barcode
 * preview, and sends the first valid QR code it reads as a basket checkout request. Observers on
 * the checkout view model connect the steps. A non-null barcode value triggers validation and
 * submission. The barcode-found flag stops or restarts the camera. The checkout result either
 * records the payment and navigates on, or resets scanning so the user can try again. The
 * isProcessing flag lets only one code be submitted at a time, and it is cleared on every failure
 * path and on each result.
 */
package com.jalladex.carrefouruae.fendemex.ui.payment.view.fragment

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import analytics.AnalyticsTracker
import barcode.CameraSource
import app.basket2.CheckoutBasketRequest
import app.basket2.CheckoutBasketResponse
import app.loyalty.burn.CheckoutViewModel
import app.loyalty.burn.PaymentMethodsViewModel
import com.jalladex.carrefour.instore.model.payment.RecentPaymentMode
import com.jalladex.carrefour.instore.ui.fragment.payment.BasePaymentFragment
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.base.AppComponentHolder
import app.databinding2.FendeMexBaseBinding
import app.fendemex.di.FendeMexInjector
import instore.ui.InstoreAlertDialog
import instore.ui.InstoreAlertDialog.AlertButtonListener
import app.analytics.ScanGoEvents
import app.impression.getFragmentString
import app.fendemex.base.FendeMexBaseFragment
import java.io.IOException
import javax.inject.Inject
import app.logging.Logger2
import app.fendemex.viewmodel.FendeMexViewModel
import network.NetworkUtils
import fendemex.basket.FendeMexSettings

@Instrumented
class POSPaymentFragment : FendeMexBaseFragment<FendeMexBaseBinding>(),
    AlertButtonListener {

    /**
     * The four view models below are set only by initDagger; reading any of them before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var permissionViewModel: LocationPermissionViewModel

    @Inject
    lateinit var posPaymentViewModel: CheckoutViewModel

    @Inject
    lateinit var paymentModeViewModel: PaymentMethodsViewModel

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    private var permissionDialog: InstoreAlertDialog? = null
    /**
     * Holds the last trimmed code that passed validation, so the success or failure analytics
     * event can report it once the checkout result arrives.
     */
    private var qrCode : String? = null
    /**
     * Set when a barcode value is accepted for handling and cleared on invalid input, missing
     * network, or any checkout result; while set, further barcode values are ignored.
     */
    private var isProcessing: Boolean = false
    private var isPaymentPending:Boolean = false

    // The braces end the declaration: a bare companion object would take the next word
    // (override) as its name.
    companion object {}

    override fun getLayout(): Int {
        return R.layout.fragment_pos_payment
    }

    override fun initDagger() {
        val mComponent = this.component
        // With no component, nothing is injected and the lateinit fields stay unset.
        if (mComponent != null) (mComponent as FendeMexInjector).injectPayment(this)
    }

    override fun setupViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenView("scan_and_go_posScan")
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera in the background; onResume restarts it through the same guarded path
        // used by scan events.
        binding?.barcodeScannerBinding?.cameraPreview?.stop()
    }

    override fun onResume() {
        super.onResume()
        startCameraPreview()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached first, and the camera permission request is issued last.
        observePermissions()
        setupInstructions()
        setupClickListener()
        observeLoading()
        observeScanCompleted()
        observeCameraState()
        observeQrCode()
        observePaymentResult()
        requestCameraPermission()
    }

    /**
     * Without a network, no request is made and the scanner is reset instead of the flow waiting.
     */
    private fun submitPayment(qrCode: String) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            isPaymentPending = true
            posPaymentViewModel.checkoutBasket(
                CheckoutBasketRequest(
                    navigationViewModel.getFragmentTag(),
                    sessionId,
                    navigationViewModel.getBasketId(), userId, qrCode
                )
            )
        } else {
            // Clearing both the lock and the barcode-found flag restarts the preview through
            // observeCameraState, so the user can scan again after the dialog.
            isProcessing = false
            posPaymentViewModel.setBarcodeFound(false)
            showNoInternetDialog()
        }
    }

    private fun createScanner(): CameraSource? {
        // A fresh CameraSource is built on each call and draws onto the binding's graphic overlay;
        // a null overlay is passed through as it is.
        return CameraSource(activity, binding?.barcodeScannerBinding?.graphicOverlay)
    }

    private fun trackEvent(qrCode: String,eventName:String) {
        context?.let {
            // The context is cast to Activity, so a non-Activity context would throw
            // ClassCastException here.
            AnalyticsTracker.getInstance(it as Activity)
                .track(ScanGoEvents.posScanEvent(qrCode, eventName))

        }
    }
    private fun observeCameraState(){
        posPaymentViewModel.getBarcodeFound().observe(viewLifecycleOwner){
            // A null value counts as false, so it restarts the preview rather than stopping it.
            handleCameraState(it == true)
        }
    }

    private fun handleCameraState(state:Boolean){
        if (state) {
            // Freezing the preview once a code is found stops further frames from producing new
            // barcode values while the checkout runs.
            binding?.barcodeScannerBinding?.cameraPreview?.stop()
        } else {
            startCameraPreview()
        }
    }
    private fun observePermissions() {
        permissionViewModel.rationaleVisible.observe(viewLifecycleOwner) {
            handlePermissionGranted(it)
        }
        permissionViewModel.settingsRequested.observe(viewLifecycleOwner) {
            handlePermissionError(it)
        }
    }

    /**
     * A true value starts QR loading with a new scanner, but only when the network is available; a
     * false value shows the camera-permission dialog.
     */
    private fun handlePermissionGranted(it:Boolean){
        if (it) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                posPaymentViewModel.loadQrCode(createScanner())
            } else {
                showNoInternetDialog()
            }
        } else {
            showPermissionDialog()
        }
    }

    private fun handlePermissionError(it:Boolean?){
        // The emitted value is ignored; every emission shows the dialog.
        showPermissionDialog()
    }

    private fun observePaymentResult(){
        posPaymentViewModel.checkoutBasketResult.observe(viewLifecycleOwner){
            handlePaymentResult(it)
        }
    }

    private fun handlePaymentResult(data:DataWrapper<*>){
        // The lock is released before branching, so the next scan is accepted whether this
        // checkout failed or succeeded.
        isProcessing = false
        if(data.errorEntity != null){
            // Resetting the flag restarts the camera, and clearCache runs before the toast so the
            // retry starts clean.
            posPaymentViewModel.setBarcodeFound(false)
            clearCache()
            showToast(getLocalizedString(R.string.scng_invalid_qr_code))
            qrCode?.let {
                trackEvent(it,"pos_scanning_failure")
            }
        }else{
            val payment = paymentModeViewModel.getSelectedPaymentMethod()
            payment?.let {
                val gson = Gson()
                // The chosen method is stored as JSON in shared preferences, with null for the
                // second RecentPaymentMode field, so it can be reused as the recent payment mode.
                val json: String = GsonInstrumentation.toJson(gson, RecentPaymentMode(it,null))
                AppComponentHolder.getInstance().getBaseSharedPreferences().setRecentPaymentModeJson(json)
            }
            // The result is cast unchecked to BaseResponse<CheckoutBasketResponse>; its updateDate
            // and orderTransactionId become the card identifiers before navigating on.
            paymentModeViewModel.setCardIdentifiers((data.data as BaseResponse<CheckoutBasketResponse>).data.updateDate,
                (data.data as BaseResponse<CheckoutBasketResponse>).data.orderTransactionId
            )
            navigationViewModel.requestFragment("POSPaymentFragment")
            qrCode?.let {
                trackEvent(it,"pos_scanning_success")
            }
        }
    }

    private fun observeLoading(){
        posPaymentViewModel.loadingData.observe(viewLifecycleOwner){
            handleLoading(it)
        }
    }

    private fun handleLoading(it:Boolean?){
        // A null loading value hides the progress indicator, the same as false.
        if(it != null && it){
            showProgress()
        }else{
            hideProgress()
        }
    }

    private fun observeQrCode(){
        posPaymentViewModel.getBarcodeValue().observe(viewLifecycleOwner){
            handleQrCode(it)
        }
    }

    private fun handleQrCode(qrCode:String?){
        // Extra barcode values that arrive while a code is being handled are dropped, not queued.
        if (!isProcessing) {
            isProcessing = true
            // Surrounding whitespace is removed before validation, so "  ABC123 " is checked and
            // submitted as "ABC123".
            val trimmedQrString = qrCode?.trim()?.toString()
            if (InStoreHelper.isValidQrCode(trimmedQrString)) {
                this.qrCode = trimmedQrString
                submitPayment(trimmedQrString.toString())
            } else {
                // An invalid code releases the lock and resets the barcode flag at once, so
                // scanning resumes behind the toast.
                isProcessing = false
                posPaymentViewModel.setBarcodeFound(false)
                showToast(getLocalizedString(R.string.scng_invalid_qr_code))
            }
        }
    }


    private fun observeScanCompleted(){
        posPaymentViewModel.getScanStarted().observe(viewLifecycleOwner){
            handleScanCompleted(it)
        }
    }

    private fun handleScanCompleted(it:Boolean?){
        // Every emission of the scan-started value restarts the preview, whatever its value.
        startCameraPreview()
    }

    private fun handleNavigationClick(view:View){
        // With payment mode 100, the back icon goes to the basket item list; otherwise it posts a
        // fragment-tag event naming this screen.
        if (BasePaymentFragment.getPaymentMode() == 100) {
            navigationViewModel.setFragmentNavigation("BasketItemListFragment")
        } else {

            navigationViewModel.setFragmentTagEvent("POSPaymentFragment")
        }
    }

    private fun requestCameraPermission(){
        permissionViewModel.requestPermissionsFromActivity(arrayOf(Manifest.permission.CAMERA), activity)
    }
    private fun setupClickListener(){
        binding?.toolbarBinding?.backIcon?.setOnClickListener { view ->
            handleNavigationClick(view)
        }
    }

    private fun setupInstructions(){
        // Only the three listed method names change the text, and a method matching none of them
        // leaves the layout defaults. POS and ValetTrolley fill in two instruction steps. Self
        // checkout fills in a third bottom step and is the only case that makes that row visible.
        when (paymentModeViewModel.getSelectedPaymentMethod()) {
            "POS" -> {
                binding?.toolbarBinding?.setSubtitle(getLocalizedString(R.string.in_store_payment))
                binding?.setStrHeaderText(getLocalizedString(R.string.scng_pos_scan_msg))
                binding?.instructionTop?.setStrTitleBinding(getLocalizedString(R.string.scng_pos_instruction_step1))
                binding?.instructionTop?.setStrCounterBinding(getLocalizedString(R.string.step_1))
                binding?.instructionMiddle?.setStrTitleBinding(getLocalizedString(R.string.scng_scan_qrcode_instruction_step2))
                binding?.instructionMiddle?.setStrSubtitleBinding(
                    getLocalizedString(R.string.scng_pos_instruction_step2)
                )
                binding?.instructionMiddle?.subtitleView?.let {
                    it.showView()
                }
                binding?.instructionMiddle?.setStrCounterBinding(getLocalizedString(R.string.step_2))
            }
            "ValetTrolley" -> {
                binding?.toolbarBinding?.setSubtitle(getLocalizedString(com.jalladex.carrefour.instore.style.R.string.scng_valet_trolley))
                binding?.setStrHeaderText(getLocalizedString(R.string.scng_valet_trolley_scan_msg))
                binding?.instructionTop?.setStrTitleBinding(getLocalizedString(R.string.scng_valet_trolley_instruction_step1))
                binding?.instructionTop?.setStrCounterBinding(getLocalizedString(R.string.step_1))
                binding?.instructionMiddle?.setStrTitleBinding(getLocalizedString(R.string.scng_scan_qrcode_instruction_step2))
                binding?.instructionMiddle?.setStrSubtitleBinding(
                    getLocalizedString(R.string.scng_valet_trolley_instruction_step2)
                )
                binding?.instructionMiddle?.subtitleView?.let {
                    it.showView()
                }
                binding?.instructionMiddle?.setStrCounterBinding(getLocalizedString(R.string.step_2))
            }
            "selfcheckout" -> {
                binding?.toolbarBinding?.setSubtitle(getLocalizedString(com.jalladex.carrefour.instore.style.R.string.scng_selfcheckout))
                binding?.setStrHeaderText(getLocalizedString( R.string.scng_selfcheckout_scan_msg))
                binding?.instructionTop?.setStrTitleBinding(
                    getLocalizedString(R.string.scng_selfcheckout_instruction_step1)
                )
                binding?.instructionTop?.setStrCounterBinding(getLocalizedString(R.string.step_1))
                binding?.instructionMiddle?.setStrTitleBinding(getLocalizedString(R.string.scng_scan_qrcode_instruction_step2))
                binding?.instructionMiddle?.setStrSubtitleBinding(
                    getLocalizedString(R.string.scng_selfcheckout_instruction_step4)
                )
                binding?.instructionMiddle?.subtitleView?.let {
                    it.showView()
                }
                binding?.instructionMiddle?.setStrCounterBinding(getLocalizedString(R.string.step_2))
                binding?.instructionBottom?.setStrTitleBinding(
                    getLocalizedString(R.string.scng_selfcheckout_instruction_step3)
                )
                binding?.instructionBottom?.setStrSubtitleBinding(
                    getLocalizedString(R.string.scng_selfcheckout_instruction_step5)
                )
                binding?.instructionBottom?.subtitleView?.let {
                    it.showView()
                }
                binding?.instructionBottom?.setStrCounterBinding(getLocalizedString(R.string.step_3))
                binding?.instructionBottom?.getRoot()?.let { it.showView() }
            }
        }
    }




    private fun showPermissionDialog() {
        // 1 marks the camera-permission-denied dialog for the button callbacks
        FendeMexSettings.stateValue = 1
        // Without an attached context, no dialog is built, and the two calls that follow do
        // nothing because of the null-safe calls.
        permissionDialog = context?.let { InstoreAlertDialog(
            it, "",
            getLocalizedString(com.cysanex.base.R.string.camera_permission_denied),
            getLocalizedString(com.cysanex.base.R.string.cancel),
            getLocalizedString(com.cysanex.base.R.string.settings_label)
        ) }
        permissionDialog?.setButtonClickListener(this)
        permissionDialog?.show()
    }

    private fun startCameraPreview() {
        // The preview starts only when the view model holds a scan listener and both the preview
        // and the overlay views exist; otherwise the call quietly does nothing.
        if (posPaymentViewModel.getScanListener() == null) return
        if (binding?.barcodeScannerBinding?.cameraPreview == null || binding?.barcodeScannerBinding?.graphicOverlay == null) return

        try {
            binding?.barcodeScannerBinding?.cameraPreview?.start(
                posPaymentViewModel.getScanListener(),
                binding?.barcodeScannerBinding?.graphicOverlay
            )
        } catch (e: IOException) {

            // On a failed start, the listener is released and cleared, so later calls return at
            // the first guard until a new listener is set.
            posPaymentViewModel.getScanListener()?.release()
            posPaymentViewModel.setScanListener(null)
            Logger2.logError(getFragmentString(R.string.error_camera_start))
        }
    }


    override fun onPositiveClick() {
        // Settings open only when the active dialog is the camera-permission one.
        if (FendeMexSettings.stateValue == 1
        ) permissionViewModel.openAppSettings(this, 3)
    }

    override fun onNegativeClick() {
        // Declining camera permission asks the navigation view model to leave the flow.
        if (FendeMexSettings.stateValue == 1
        ) navigationViewModel.notifyExitRequested()
    }

    override fun onDestroyView() {
        // The scan listener is released before the view is torn down, so the camera source does
        // not outlive the preview.
        posPaymentViewModel.getScanListener()?.release()
        super.onDestroyView()
    }
}
