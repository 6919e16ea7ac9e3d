/*
 * Runs the scan-and-go product scanning screen. A camera preview sends barcodes into the fragment,
 * which adds them to the basket through BasketViewModel. Results show on two Compose surfaces: a
 * top area with the torch, the camera section and the basket total, and an expandable bottom sheet
 * for the current item. LiveData observers registered in setupViews fill the Compose state
 * holders, play a beep and may schedule a rescan after each unit change, and raise alert dialogs
 * on errors. The camera is unbound when a barcode is found, on pause and on stop, and rebound on
 * resume, on dialog OK or when the item is cleared. Every dialog shares this fragment as listener,
 * and the shared FendeMexSettings.stateValue, set before each dialog is shown, decides what its
 * buttons do.
 */
package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import app.country.CountryConfigManager.getDefaultCurrencyCode
import app.country.CountryConfigManager.loadSelectedCountry
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.BarcodeScanListener
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.jalladex.persistence.data.switchcountry.ScngMoreConfig
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ServiceType
import com.cysanex.base.viewmodel.ApiResult
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.impression.getFragmentString
import instore.ui.InstoreAlertDialog
import app.analytics.ScanGoEvents
import app.analytics7.UserProperty
import payment.viewmodel.PaymentViewModel
import network.NetworkUtils.isNetworkAvailable
import app.base.AppComponentHolder
import javax.inject.Inject
import app.callbacks.ValueCallback2
import app.productscan.view.AddScannerStatusView as AddItemDetailBottomSheet
import app.productscan.view.ScannerPlaceHolder as ScanCameraSection
import app.productscan.view.BottomView as ScannedItemBar
import app.picker.toBooleanOrFalse
import app.picker.toIntOrZero
import basket.request.AddItemToBasketRequest
import basket.request.UpdateItemInBasketRequest
import basket.items.BasketViewModel
import app.init.AppBootstrap
import dimens.Dimens
import app.ui.AppColors
import app.instore.payment.InStorePaymentViewModel
import app.loyalty.burn.PaymentMethodsViewModel
import product.viewmodel.ProductViewModel
import fendemex.basket.FendeMexSettings
import app.fendemex.base.FendeMexBaseActivity
import app.fendemex.base.FendeMexBaseFragment
import app.fendemex.viewmodel.FendeMexViewModel
import app.basket2.OnlinePaymentResponse
import analytics.AnalyticsTracker
import app.databinding2.CameraLayoutBase
import app.product.ProductRequest
import app.fendemex.di.FendeMexInjector
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideKeyboard
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.setDebouncedClickListener
import quantitypicker.QuantityPickerDialog

/**
 * Receives scanned codes from cameraxPreview once setupListeners registers it, and acts as the
 * button listener for every alert dialog it shows.
 */
class ProductScanningFragment : FendeMexBaseFragment<CameraLayoutBase>(), InstoreAlertDialog.AlertButtonListener,
    BarcodeScanListener {

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    @Inject
    lateinit var permissionViewModel: LocationPermissionViewModel

    /**
     * Used here only for its barcode-found flag, which the observer in observeScannerEvents turns
     * into unbinding or binding the camera.
     */
    @Inject
    lateinit var scanProductViewModel: AppBootstrap

    @Inject
    lateinit var basketViewModel: BasketViewModel

    @Inject
    lateinit var paymentViewModel: PaymentViewModel

    /**
     * Fetches a single product for the recommendation sheet and carries the loading and
     * availability flags that the bottom sheet reads.
     */
    @Inject
    lateinit var scngRecommendedProductsViewModel: ProductViewModel

    /**
     * Receives the cart details and the online payment response when an incoming basket is already
     * in payment.
     */
    @Inject
    lateinit var inStoreNavigationViewModel: InStorePaymentViewModel


    @Inject
    lateinit var paymentModeViewModel: PaymentMethodsViewModel

    /**
     * Holds the last permission, declined or error dialog; onResume returns early while it is
     * showing. The QR dialog is never stored here, so it does not block onResume.
     */
    private var currentDialog: InstoreAlertDialog? = null
    /**
     * Attached to composeView in addItemView and null before that or without that view. The
     * sheet's setBottomSheet callback changes its draggable flag and peek height.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ComposeView>? = null
    /**
     * Reread from preferences on every onResume. When true, each successful unit increase or
     * decrease schedules a delayed resumeScanning.
     */
    private var continuousScanEnabled = false
    private var lastBarcode: String? = null

    /**
     * Read from the feature config once, on first access. A null config makes every recommendation
     * check here evaluate to false through toBooleanOrFalse.
     */
    private val scngMoreConfig: ScngMoreConfig? by lazy {
        FeatureToggleHelperImp.getFeatureConfigDataModel(
            ScngMoreConfig::class.java,
            "scng.more.config"
        )
    }
    /**
     * Set to "add_to_cart" or "remove_from_cart" before each basket request, and read when the
     * next basket item arrives to pick the analytics event. It is never reset to null, so the last
     * value also applies to later item updates.
     */
    private var pendingAction: String? = null

    /**
     * Passed by reference to the bottom sheet so it recomposes on change. Null means no item is
     * shown: the torch icon appears, and the item observer rebinds the camera.
     */
    private var selectedItemState = mutableStateOf<BasketItems?>(null)
    /**
     * The basket item count. The scanned-item bar appears only while it is above zero, and the
     * unit count observer compares against it to tell an increase from a decrease.
     */
    private var quantityState = mutableIntStateOf(0)
    /**
     * Filled from totalAmountLiveDataView, with null becoming an empty string, and formatted as a
     * price in the scanned-item bar.
     */
    private var searchQueryState by mutableStateOf("")
    /**
     * Set to false when item details are opened and back to true in onResume; beeps play only
     * while it is true.
     */
    private var canScan: Boolean = true


    override fun getLayout(): Int {
        return R.layout.fragment_product_scanning
    }

    /**
     * With a null component nothing is injected, and the first use of any lateinit field then
     * throws.
     */
    override fun initDagger() {
        component?.let { (it as FendeMexInjector).injectProductScanning(this) }
    }

    /**
     * Releases the camera and clears the unit-updating flag and unit state before super, so the
     * next view starts without the old "updating" banner state.
     */
    override fun onDestroyView() {
        binding?.cameraxPreview?.unbindUseCases()
        basketViewModel.updatingUnit = (false)
        basketViewModel.resetUnitState()
        super.onDestroyView()
    }

    /**
     * The camera is unbound on every pause; onResume rebinds it only when camera permission is
     * granted and no stored dialog is showing.
     */
    override fun onPause() {
        binding?.cameraxPreview?.unbindUseCases()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a change made on the settings screen applies when the user
        // comes back.
        continuousScanEnabled =
            AppComponentHolder.getInstance().preferences().getSCNGSettingsBooleanPreference("continuous_scan", false)
        // The basket is refetched on every resume, before the dialog check, so it is refreshed
        // even when the early return below is taken.
        basketViewModel.fetchBasketInfo()
        // Returning here skips the camera bind, the unit reset and the canScan reset, so the
        // preview stays unbound under the dialog until its buttons or a later resume bind it.
        currentDialog?.let { if (it.isShowing) return }
        // Without camera permission nothing is bound here; asking for permission is left to the
        // flow started by initScanFlow.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            resumeScanning()
        }
        basketViewModel.resetUnitState()
        canScan = true
    }

    /**
     * The torch is switched off in the view model and in the preview together, so the stored flag
     * that picks the torch icon matches the hardware when the screen returns.
     */
    override fun onStop() {
        basketViewModel.setTorchOn(false)
        binding?.cameraxPreview?.enableTorch(false)
        binding?.cameraxPreview?.unbindUseCases()
        super.onStop()
    }

    /**
     * Order matters: handleArguments may start the permission and scanner observers or show a
     * dialog before the other observers and the Compose content are set up. The payment channel is
     * fetched only when the payment feature is on and the host FendeMexActivity has an empty
     * pendingStatus. After a success, observePaymentState fills pendingStatus, so a later setup
     * skips the fetch when the version is not empty.
     */
    override fun setupViews() {
        setBlackNavigationBar()
        trackScreenView("scan_and_go_scan_product")
        AnalyticsTracker.getInstance(context)
            .track(UserProperty("customer_type", AppComponentHolder.getInstance().preferences().getUserTypeForAnalytics()))
        binding?.lifecycleOwner = this
        setupComposeBar()
        handleArguments()
        // The beep is loaded before the cart observers that play it are registered.
        prepareSound(com.jalladex.carrefouruae.scanning.R.raw.scan_beep)
        setupListeners()
        observeLoading()
        observeViewModels()
        observeCartUpdates()
        setupView()
        addItemView()
        observeScanState()
        if (FeatureToggleHelperImp.isFeatureSupported("scng.payment_v3_support.enabled")) {
            val hostActivity = activity
            if (hostActivity is FendeMexActivity && hostActivity.pendingStatus.isEmpty()) {
                observePaymentState()
                paymentViewModel.fetchChannelDetails("SCANGO")
            }
        }
    }

    /**
     * The title is the basket token in title case. The settings icon shows only when its feature
     * toggle is on; otherwise it is GONE and takes no space.
     */
    private fun setupComposeBar() {
        binding?.toolbarBinding?.let { binding ->
            binding.setTitle(InStoreHelper.toTitleCase(navigationViewModel.getBasketToken()))
            binding.backIcon.setImageResource(com.jalladex.carrefour.instore.style.R.drawable.ic_instore_close)
            binding.actionIcon.visibility =
                if (FeatureToggleHelperImp.isFeatureSupported("scng.show_settings.enabled")) View.VISIBLE
                else View.GONE
        }
    }

    /**
     * Called from onGloballyPositioned on the bottom bar, so the spacer takes the bar's measured
     * height in pixels.
     */
    private fun setSheetHeight(height: Int) {
        binding?.bottomSpacerView?.layoutParams?.height = height
    }

    /**
     * When QR support is off, QR codes are reported and answered with an alert. Other codes,
     * including QR codes when support is on, are cleaned and trimmed and then passed to
     * processScannedCode.
     */
    override fun onBarcodeScanned(itemBarcode: String, isQrCode: Boolean) {
        when {
            isQrCode && !FeatureToggleHelperImp.isFeatureSupported("scng.qr_code_support.enabled") -> {
                context?.let {
                    // State 6 makes the dialog's OK rebind the camera that processScannedCode
                    // never got to unbind here.
                    FendeMexSettings.stateValue = 6
                    AnalyticsTracker.getInstance(it)
                        .trackEvent(ScanGoEvents.productQrCodeScanned(itemBarcode))
                    val qrDialog = InstoreAlertDialog(
                        context = it,
                        message = getFragmentString(R.string.scng_qr_scan_alert_desc),
                        negativeButtonMsg = getFragmentString(com.jalladex.carrefour.instore.style.R.string.lbl_Empty),
                        positiveButtonMsg = getFragmentString(R.string.lbl_ok)
                    )
                    qrDialog.setButtonClickListener(this)
                    qrDialog.show()
                }
            }

            else -> {
                val onlyCode = Regex("/r/n").replace(itemBarcode, "").trim()
                processScannedCode(onlyCode)
            }
        }
    }

    // Which action runs depends on the dialog state stored when the dialog was shown
    override fun onPositiveClick() {
        // State 1 comes from the camera permission dialog and opens the app settings with request
        // code 3. States 5 (scan error) and 6 (QR alert) rebind the camera. State 7 (declined
        // payment) finishes scanning.
        when (FendeMexSettings.stateValue) {
            1 -> permissionViewModel.openAppSettings(this, 3)
            2 -> navigationViewModel.notifyScanCompleted()
            5, 6 -> binding?.cameraxPreview?.bindUseCases()
            7 -> finishScanning()
        }
    }

    /**
     * For the permission dialog, Cancel ends scanning. For the declined payment dialog, Cancel
     * starts the normal scan flow. Other states do nothing on this button.
     */
    override fun onNegativeClick() {
        when (FendeMexSettings.stateValue) {
            1 -> navigationViewModel.notifyScanCompleted()
            7 -> initScanFlow()
        }
    }

    /**
     * The back icon uses a debounced listener, so repeated taps do not close scanning twice. The
     * scanner listener is what routes decoded codes into onBarcodeScanned.
     */
    private fun setupListeners() {
        binding?.toolbarBinding?.backIcon?.let {
            it.setDebouncedClickListener {
                activity.hideKeyboard()
                trackCartTapped()
                navigationViewModel.closeScanning()
            }
        }
        binding?.toolbarBinding?.actionIcon?.setOnClickListener { onSettingsClicked(it) }
        binding?.cameraxPreview?.setScannedBarcodeListener(this)
    }

    private fun onSettingsClicked(view: View) {
        activity.hideKeyboard()
        navigationViewModel.notifyScanningSettingsSelected()
    }

    /**
     * The price is amountWithTax parsed as a Double, or 0.0 when it is empty, so any non-empty
     * value must be numeric. The country code is empty when there is no context or no selected
     * country.
     */
    private fun trackAddToCart(items: BasketItems) {
        val country = context?.let { loadSelectedCountry(it)?.code.orEmpty() }.orEmpty()
        AnalyticsTracker.getInstance(context as Activity).trackEvent(
            ScanGoEvents.addToCart(
                app.analytics.tracker.AnalyticsTracker.truncateScreenName(items.itemNameEnglish),
                items.itemBarCode.orEmpty(),
                if (!TextUtils.isEmpty(items.amountWithTax)) items.amountWithTax.toString()
                    .toDouble() else 0.0,
                country,
                getDefaultCurrencyCode(),
                items.unitQty.toIntOrZero(),
                "scan_and_go_scan_product",
                navigationViewModel.getBasketId()
            )
        )
    }

    /**
     * There are three outcomes. A basket already in payment goes straight to payment, and the scan
     * flow is not started. An active basket whose payment was declined shows dialog state 7.
     * Anything else starts the scan flow. If the key is present but its value is null or not a
     * BasketResponse, none of these runs.
     */
    private fun handleArguments() {
        if (arguments?.containsKey("basket_response").toBooleanOrFalse()) {
            val response = arguments?.get("basket_response") as? BasketResponse
            if (response != null) {
                if (response.basketStatus == "PAYMENT_IN_PROGRESS") {
                    navigateToPayment(response)
                } else if (response.basketStatus == "ACTIVE" && response.paymentServiceStatus == "DECLINED") {
                    // State 7 routes OK to finishScanning and Cancel to initScanFlow.
                    FendeMexSettings.stateValue = 7
                    currentDialog = context?.let { context1 ->
                        InstoreAlertDialog(
                            context = context1,
                            titleMsg = "",
                            message = getFragmentString(R.string.scng_txn_declined_msg),
                            negativeButtonMsg = getFragmentString(com.jalladex.carrefour.instore.style.R.string.lbl_cancel),
                            positiveButtonMsg = getFragmentString(com.jalladex.carrefour.instore.style.R.string.lbl_ok)
                        )
                    }
                    currentDialog?.setButtonClickListener(this@ProductScanningFragment)
                    currentDialog?.show()
                } else initScanFlow()
            }
        } else initScanFlow()
    }

    /**
     * The delay comes from remote config, or 2000 ms when the value is null. The runnable is
     * posted to the main looper and rebinds the camera through resumeScanning.
     */
    private fun scheduleContinuousScan() {
        if (continuousScanEnabled) {
            Handler(Looper.getMainLooper()).postDelayed({
                resumeScanningDelayed()
            }, FeatureToggleHelperImp.getLongValueFromConfig("scng.continuous_scan_interval.config") ?: 2000L)
        }
    }

    private fun resumeScanningDelayed() {
        resumeScanning()
    }

    /**
     * Always sends a change of 1 and marks the next item update as an add.
     */
    private fun incrementItem(barcode: String) {
        pendingAction = "add_to_cart"
        sendCartRequest(1, barcode)
    }

    /**
     * Sends -1 and marks the next item update as a removal for analytics.
     */
    private fun removeItem(barcode: String) {
        pendingAction = "remove_from_cart"
        sendCartRequest(-1, barcode)
    }

    private fun fetchRecommendations(itemCode: String) {
        // With no network, a toast is shown and no request is made.
        if (!isNetworkAvailable(context))
            return showToast(getFragmentString(com.jalladex.carrefouruae.landeria.R.string.no_internet_msg))
        // toInt() drops leading zeros, so "00123" is sent as "123". An item code that is not a
        // plain integer throws NumberFormatException.
        // The held endpoint takes the product id and the language; it has no placement, currency
        // or location fields.
        scngRecommendedProductsViewModel.fetchProduct(
            itemCode.toInt().toString(),
            ProductRequest().apply {
                lang = AppComponentHolder.getInstance().preferences().getCurrentLanguage()
            }
        )
    }

    /**
     * With no network, a dialog is shown and nothing else changes. Otherwise the barcode is marked
     * found, which unbinds the camera, before the in-flight check. A scan that arrives while a
     * request is pending therefore still pauses the camera but is dropped. Non-numeric codes only
     * clear the error, an empty code logs a failure event, and a numeric code such as "0123456" is
     * added with quantity "1".
     */
    private fun processScannedCode(barcode: String?) {
        if (!isNetworkAvailable(context))
            return showNoInternetDialog()
        // The observer registered in observeScannerEvents turns this into unbindUseCases. The
        // camera then stays paused until a null item, a dialog OK, a resume or a continuous rescan
        // binds it again.
        scanProductViewModel.setBarcodeFound(true)
        lastBarcode = barcode
        if (basketViewModel.isRequestInFlight())
            return
        // The flag is set before the code is checked, so it is set for empty and non-numeric codes
        // as well.
        basketViewModel.setRequestInFlight(true)
        lastBarcode = barcode
        if (!barcode.isNullOrEmpty()) {
            if (!InStoreHelper.isNumericCode(barcode.toString())) {
                basketViewModel.clearError()
            } else {
                showScanMessage(barcode.toString(), "product_scanned")
                pendingAction = "add_to_cart"
                // The basket id comes from the current basket wrapper and is empty if no basket
                // has loaded yet.
                basketViewModel.addItem(
                    AddItemToBasketRequest(
                        basketViewModel.observeBasketWrapper().value?.data?.data?.basketId.orEmpty(),
                        sessionId,
                        navigationViewModel.getBasketId(),
                        userId,
                        barcode.toString(),
                        "1"
                    ),
                    true
                )
            }
        } else {
            showScanMessage("", "scan_product_failure")
        }
    }

    /**
     * Permission observers are attached before the camera permission is requested, and scanner
     * observers after it. Each call adds another set of observers on the view lifecycle.
     */
    private fun initScanFlow() {
        observePermissions()
        requestCameraPermission()
        observeScannerEvents()
    }

    /**
     * Fetches only when recommendations are allowed and no product is cached, using the item code
     * of the item currently shown; nothing happens when no item is shown.
     */
    private fun fetchRecommendationsIfNeeded() {
        if (shouldShowRecommendations() && scngRecommendedProductsViewModel.product == null) {
            selectedItemState.value?.itemCode?.let { fetchRecommendations(it) }
        }
    }

    /**
     * Hands the simple class name "ProductScanningFragment" to navigation as the source screen
     * after logging the cart tap and the customer type.
     */
    private fun finishScanning() {
        trackCartTapped()
        activity.hideKeyboard()
        AnalyticsTracker.getInstance(context)
            .track(UserProperty("customer_type", AppComponentHolder.getInstance().preferences().getUserTypeForAnalytics()))
        val sourceScreen = ProductScanningFragment::class.java.simpleName
        navigationViewModel.setFragmentNavigation(sourceScreen)
    }

    /**
     * Null counts in the response fall back through toIntOrZero and null strings become empty. The
     * cart details, payment method and online payment response are all stored before
     * showPaymentSuccess is called.
     */
    private fun navigateToPayment(response: BasketResponse) {
        inStoreNavigationViewModel.cartDetails = CartDetails(
                response.basketId,
                response.totalQty.toIntOrZero(),
                response.storeKey.orEmpty(),
                response.totalAmout.orEmpty(),
                response.grandTotal.orEmpty(),
                response.amountBurned.orEmpty(),
                userId,
                response.isForceScan,
                null,
                response.orderId.orEmpty(),
                ServiceType.SCAN_AND_GO.value
            )
        paymentModeViewModel.setSelectedPaymentMethod(response.paymentSource.orEmpty())
        inStoreNavigationViewModel.updateOnlinePaymentResponse(
            OnlinePaymentResponse(response.merchantRefNum.orEmpty(), response.transactionId.orEmpty())
        )
        inStoreNavigationViewModel.showPaymentSuccess()
    }

    /**
     * The item observer stores the item first, so handleAction and the sheet both see it, and then
     * fires the analytics event chosen by pendingAction. A null item rebinds the camera for the
     * next scan. The count and total observers feed the bottom bar's state.
     */
    private fun observeViewModels() {
        basketViewModel.basketItemLiveDataView.observe(viewLifecycleOwner) {
            selectedItemState.value = it
            activity.hideKeyboard()
            pendingAction?.let { action ->
                handleAction(action, it)
            }
            if (it == null) binding?.cameraxPreview?.bindUseCases()
        }
        basketViewModel.getBasketCountLiveData().observe(viewLifecycleOwner) {
            quantityState.intValue = it.toIntOrZero()
        }
        basketViewModel.totalAmountLiveDataView.observe(viewLifecycleOwner) {
            searchQueryState = it.orEmpty()
        }

    }

    /**
     * Unit count changes go out as cart requests. For example, if quantityState is 3 and the unit
     * count becomes 5, increase is true, pendingAction becomes add, and "5" is sent for the
     * selected item's barcode (empty when no item is shown).
     */
    private fun observeScannerEvents() {
        basketViewModel.unitCountLiveDataView.observe(viewLifecycleOwner) {
            applyCartChange(it.toIntOrZero(), selectedItemState.value?.itemBarCode.orEmpty(), it.toIntOrZero() > quantityState.intValue)
        }
        // true unbinds the camera; false or null binds it.
        scanProductViewModel.getBarcodeFound().observe(viewLifecycleOwner) {
            if (it == true) {
                binding?.cameraxPreview?.unbindUseCases()
            } else {
                binding?.cameraxPreview?.bindUseCases()
            }
        }
    }

    /**
     * Adds are tracked with the incoming item and skipped when it is null. Any other action is
     * tracked as a removal using selectedItemState, which the observer has already set to that
     * same item.
     */
    private fun handleAction(action: String, items: BasketItems?) {
        if (action == "add_to_cart") {
            items?.let { trackAddToCart(it) }
        } else {
            selectedItemState.value?.let { trackItemEvent(it) }
        }
    }

    /**
     * The removal event sends an empty country, and unitQty falls back to 0 when it is null.
     */
    private fun trackItemEvent(items: BasketItems) {
        AnalyticsTracker.getInstance(context as Activity).trackEvent(
            ScanGoEvents.removeFromCart(
                app.analytics.tracker.AnalyticsTracker.truncateScreenName(items.itemNameEnglish),
                items.itemBarCode.orEmpty(),
                if (!TextUtils.isEmpty(items.amountWithTax)) items.amountWithTax.toString()
                    .toDouble() else 0.0,
                "",
                getDefaultCurrencyCode(),
                items.unitQty ?: 0,
                "scan_and_go_scan_product",
                navigationViewModel.getBasketId()
            )
        )
    }

    /**
     * Both observers ignore false. On true they set the banner text and the updating flag that
     * ScanCameraSection reads, beep unless item details were opened, and schedule a rescan when
     * continuous scan is on.
     */
    private fun observeCartUpdates() {
        basketViewModel.unitIncreaseLiveDataView.observe(viewLifecycleOwner) {
            if (it == true) {
                basketViewModel.scanText = getLocalizedString(R.string.item_added_to_cart)
                basketViewModel.updatingUnit = (true)
                if (canScan) playSoundIfEnabled()
                scheduleContinuousScan()
            }
        }
        basketViewModel.unitDecreaseLiveDataView.observe(viewLifecycleOwner) {
            if (it == true) {
                basketViewModel.scanText = getLocalizedString(R.string.item_update)
                basketViewModel.updatingUnit = (true)
                if (canScan) playSoundIfEnabled()
                scheduleContinuousScan()
            }
        }
    }

    private fun observePermissions() {
        // These observers are bound to the view lifecycle rather than the fragment lifecycle. Any
        // denial leads to dialog state 1.
        permissionViewModel.rationaleVisible.observe(viewLifecycleOwner) {
            // true starts the preview scanning on the view lifecycle; false shows the denied
            // dialog.
            if (it) {
                binding?.cameraxPreview?.startScanning("All", viewLifecycleOwner)
            } else {
                showCameraPermissionDialog()
            }
        }
        // Every emission shows the dialog, whatever the results hold.
        permissionViewModel.results.observe(viewLifecycleOwner) {
            showCameraPermissionDialog()
        }
    }

    private fun requestCameraPermission() {
        permissionViewModel.requestPermissionsFromActivity(arrayOf(Manifest.permission.CAMERA), activity)
    }

    /**
     * State 1 makes OK open app settings and Cancel end scanning. The state is set even when there
     * is no context and no dialog is built. Storing the dialog in currentDialog keeps onResume
     * from rebinding the camera while it shows.
     */
    private fun showCameraPermissionDialog() {
        FendeMexSettings.stateValue = 1
        currentDialog = context?.let {
            InstoreAlertDialog(
                context = it,
                titleMsg = "",
                message = getLocalizedString(com.cysanex.base.R.string.camera_permission_denied),
                negativeButtonMsg = getLocalizedString(com.cysanex.base.R.string.cancel),
                positiveButtonMsg = getLocalizedString(com.cysanex.base.R.string.settings_label)
            )
        }
        currentDialog?.setButtonClickListener(this@ProductScanningFragment)
        currentDialog?.show()
    }

    /**
     * Only logs an analytics event. The context is cast to Activity.
     */
    private fun showScanMessage(label: String, action: String) {
        context?.let {
            AnalyticsTracker.getInstance(it as Activity)
                .trackEvent(ScanGoEvents.screenActionEvent(label, action, "scan_and_go_scan_product"))
        }
    }

    /**
     * requireContext throws if the fragment is not attached when this runs.
     */
    private fun trackCartTapped() {
        AnalyticsTracker.getInstance(requireContext())
            .trackEvent(ScanGoEvents.cartTapped(basketViewModel.getItemBarcodesText()))
    }

    /**
     * All three must hold: continuous scan is off (default off), the recommendations preference is
     * on (default on), and remote config supports it. For example, with continuous scan on the
     * result is false whatever the others are. Preferences are read on each call, unlike
     * continuousScanEnabled, which is cached in onResume.
     */
    private fun shouldShowRecommendations(): Boolean {
        return !AppComponentHolder.getInstance().preferences()
            .getSCNGSettingsBooleanPreference("continuous_scan", false) &&
                AppComponentHolder.getInstance().preferences()
                    .getSCNGSettingsBooleanPreference("scng_recommendations", true) &&
                scngMoreConfig?.isProductRecommendationsSupported.toBooleanOrFalse()
    }

    private fun applyCartChange(quantityChange: Int, barcode: String, increase: Boolean) {
        pendingAction = if (increase)
            "add_to_cart" else "remove_from_cart"
        sendCartRequest(quantityChange, barcode)
    }

    /**
     * With no network, a dialog is shown and no request is sent, though callers have already
     * changed pendingAction. The quantity goes out as text, so -1 is sent as "-1".
     */
    private fun sendCartRequest(displayQty: Int, barcode: String) {
        if (!isNetworkAvailable(context))
            return showNoInternetDialog()
        val payload = UpdateItemInBasketRequest(
            basketViewModel.observeBasketWrapper().value?.data?.data?.basketId.orEmpty(),
            sessionId,
            navigationViewModel.getBasketId(),
            userId,
            barcode,
            displayQty.toString()
        )
        basketViewModel.updateItemQty(payload, true)
    }

    /**
     * The picker starts at the current unit count. Its callback must deliver two Ints, new then
     * old, and only their difference is sent: old 2 and new 5 gives applyCartChange(3, barcode,
     * true), while old 4 and new 1 gives -3 as a removal. The host must be an AppCompatActivity
     * for the cast to succeed.
     */
    private fun showQuantityEditor(barcode: String) {
        val dialog = QuantityPickerDialog.newInstance(
            InStoreHelper.getQuantityOptions(),
            basketViewModel.getUnitCount().toString(),
            object : ValueCallback2 {
                override fun accept(param1: Any?, param2: Any?) {
                    val newQuantity = param1 as Int
                    val oldQuantity = param2 as Int
                    applyCartChange(newQuantity - oldQuantity, barcode, newQuantity > oldQuantity)
                }
            }
        )
        dialog.show(
            (context as AppCompatActivity).supportFragmentManager,
            QuantityPickerDialog.getTitle()
        )
    }

    /**
     * Called from onResume, from the delayed continuous scan and from the scanned-item bar. It
     * drops the cached recommended product and the unit state before the camera is bound again.
     */
    private fun resumeScanning() {
        scngRecommendedProductsViewModel.clearProduct()
        basketViewModel.resetUnitState()
        binding?.cameraxPreview?.bindUseCases()
    }

    /**
     * Sets the navigation bar to black only when the host is a FendeMexBaseActivity. Other hosts
     * are left unchanged.
     */
    private fun setBlackNavigationBar() {
        (context as? FendeMexBaseActivity)?.window?.navigationBarColor = Color.BLACK
    }

    /**
     * Passes the coordinates reported by ScanCameraSection to the preview, so the preview knows
     * where the scan area is laid out.
     */
    private fun updateCameraLayout(coordinates: LayoutCoordinates) {
        binding?.cameraxPreview?.setLayoutCoordinates(coordinates)
    }

    /**
     * The sheet starts expanded. Recommendation handling happens only when a drag begins, not on
     * settle or slide.
     */
    private fun addItemView() {
        binding?.composeView?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheetV: View, i: Int) {
                    // When a drag starts, a swipe event is logged, and a loaded product is marked
                    // available. Without a loaded product, a fetch is tried through
                    // fetchRecommendationsIfNeeded.
                    if (i == BottomSheetBehavior.STATE_DRAGGING) {
                        if (shouldShowRecommendations() && scngRecommendedProductsViewModel.product != null)
                            scngRecommendedProductsViewModel.isAvailable = false
                        context?.let { context ->
                            AnalyticsTracker.getInstance(context).trackEvent(
                                ScanGoEvents.productDetailsSwiped(
                                    selectedItemState.value?.itemCode.orEmpty()
                                )
                            )
                            if (scngRecommendedProductsViewModel.product != null) {
                                scngRecommendedProductsViewModel.isAvailable = true
                            } else {
                                fetchRecommendationsIfNeeded()
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheetV: View, f1: Float) {}
            })
        }
        // The state holders go in by reference, so the sheet recomposes as observers update them.
        // Decrease always sends -1, while increase sends +1 only when the item allows quantity
        // updates. Opening details turns off the beep and hands the item to navigation. A
        // recommended product tap is only logged.
        binding?.composeView?.setContent {
            AddItemDetailBottomSheet(
                uiStatus = basketViewModel.selectedQty,
                cartItemCounter = quantityState,
                basketItems = selectedItemState,
                quantity = basketViewModel.getUnitCount(),
                // The recommendation endpoint held here answers with one Product2, not the
                // placements this sheet lists, so no list is handed on.
                selectedRecommendedProducts = null,
                shouldScanDirectly = scngRecommendedProductsViewModel.isLoading,
                showRecommendedProductDetails = scngRecommendedProductsViewModel.isAvailable,
                isBackNavigating = scngMoreConfig?.isProductRecommendationsSupported.toBooleanOrFalse(),
                setBottomSheet = { flag, height ->
                    flag?.let { bottomSheetBehavior?.isDraggable = it }
                    height?.let { bottomSheetBehavior?.peekHeight = it }
                },
                setFlashLight = {
                    basketViewModel.setTorchOn(it)
                },
                decreaseQuantityCallback = {
                    removeItem(it.itemBarCode.orEmpty())
                },
                increaseQuantityCallback = {
                    if (it.isQuantityUpdateAllowed.toBooleanOrFalse())
                        incrementItem(it.itemBarCode.orEmpty())
                },
                showDetailsCallback = {
                    context?.let { context ->
                        AnalyticsTracker.getInstance(context)
                            .trackEvent(ScanGoEvents.productDetailsTapped(it.itemBarCode.orEmpty()))
                    }
                    canScan = false
                    navigationViewModel.setBasketItems(it)
                },
                showQuantityPickerCallback = {
                    showQuantityEditor(it.itemBarCode.orEmpty())
                },
                recommendedProductClicked = {
                    context?.let { context ->
                        AnalyticsTracker.getInstance(context)
                            .trackEvent(ScanGoEvents.recommendationsProductDetailsTapped(it.id.orEmpty()))
                    }
                },
                resetRecommendedProducts = {
                    scngRecommendedProductsViewModel.clearProduct()
                }
            )
        }
    }

    /**
     * Hosts the torch, camera section and scanned-item bar in the top Compose view.
     */
    private fun setupView() {
        binding?.topComposeView?.setContent {
            AddTopView()
        }
    }


    /**
     * The outer column spreads the camera area and the bottom bar apart. The bar's measured height
     * sizes the spacer that sits under the sheet. setBlackNavigationBar runs in both branches on
     * every recomposition of the bar.
     */
    @Composable
    private fun AddTopView() {
        Column(
            modifier = Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Transparent),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)
                    .background(androidx.compose.ui.graphics.Color.Transparent)
            ) {
                Column(modifier = Modifier.fillMaxWidth().height(Dimens.scanTopBarHeight)) {
                    // Reading selectedItemState here makes this block recompose when an item
                    // appears or clears; the torch icon shows only while no item is shown.
                    if (selectedItemState.value == null) {
                        Image(
                            painter = painterResource(
                                if (basketViewModel.isTorchOn()) R.drawable.ic_scan_torch
                                else R.drawable.ic_scan_torch_off
                            ),
                            contentDescription = "",
                            modifier = Modifier.padding(Dimens.torchPadding)
                                .align(Alignment.End)
                                .testTag("torch")
                                .clickable {
                                    // Torch toggling is skipped for scanner type "1"
                                    if (basketViewModel.selectedQty != "1") {
                                        activity.hideKeyboard()
                                        // The flag is flipped first and the preview is set from
                                        // the new value, so the icon and the hardware stay in
                                        // step.
                                        basketViewModel.setTorchOn(!basketViewModel.isTorchOn())
                                        binding?.cameraxPreview?.enableTorch(basketViewModel.isTorchOn())
                                    }
                                    // This event fires even when the toggle is skipped, and then
                                    // records the unchanged state.
                                    context?.let {
                                        AnalyticsTracker.getInstance(it)
                                            .trackEvent(ScanGoEvents.torchSelection(basketViewModel.isTorchOn()))
                                    }
                                }
                        )
                    }
                }
                // Shows the updating flag and banner text set by the cart observers, and reports
                // its coordinates back through updateCameraLayout.
                ScanCameraSection(
                    Modifier.weight(1f),
                    basketViewModel.updatingUnit,
                    basketViewModel.scanText
                ) { updateCameraLayout(it) }
            }
            Box(
                modifier = Modifier.fillMaxWidth()
                    .background(AppColors.palette.scanBarBackground)
                    .onGloballyPositioned { setSheetHeight(it.size.height) }
            ) {
                // The bar's first action resumes scanning only when an item is shown; the second
                // finishes scanning.
                if (quantityState.intValue > 0) {
                    ScannedItemBar(
                        selectedItemState.value,
                        InStoreHelper.PriceFormatter.format(searchQueryState),
                        quantityState.intValue.toString(),
                        { if (selectedItemState.value != null) resumeScanning() },
                        { finishScanning() }
                    )
                    setBlackNavigationBar()
                } else {
                    setBlackNavigationBar()
                }
            }
        }
    }

    /**
     * Every error marks the barcode found, which keeps the camera unbound. An expired token ends
     * the flow. Any other error shows dialog state 5, whose OK rebinds the camera. The message
     * values "451" and "453" pick their own title and text; anything else, including null, gets
     * the generic pair.
     */
    private fun observeScanState() {
        basketViewModel.errorLiveDataView.observe(viewLifecycleOwner) {
            scanProductViewModel.setBarcodeFound(true)
            if (isTokenExpired(it)) {
                finishWithTokenExpired()
            } else {
                FendeMexSettings.stateValue = 5
                val (title, desc, value) = when (it?.message) {
                    "451" -> Triple(
                        R.string.scanned_item_not_added_title,
                        R.string.scanned_item_not_added_desc,
                        com.jalladex.carrefour.instore.style.R.string.lbl_Empty
                    )

                    "453" -> Triple(
                        R.string.scanned_item_not_added_transaction_limit_title,
                        R.string.scanned_item_not_added_transaction_limit_desc,
                        com.jalladex.carrefour.instore.style.R.string.lbl_Empty
                    )

                    else -> Triple(
                        R.string.scanned_item_not_added,
                        R.string.try_again_or_contact_assistant,
                        com.jalladex.carrefour.instore.style.R.string.lbl_Empty
                    )
                }
                currentDialog = context?.let { context1 ->
                    InstoreAlertDialog(
                        context = context1,
                        titleMsg = getFragmentString(title),
                        message = getFragmentString(desc),
                        negativeButtonMsg = getFragmentString(value),
                        positiveButtonMsg = getFragmentString(R.string.lbl_ok)
                    )
                }
                currentDialog?.setButtonClickListener(this)
                currentDialog?.show()
            }
        }
    }

    /**
     * true shows the progress indicator; false or null hides it.
     */
    private fun observeLoading() {
        basketViewModel.getLoadingData().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) showProgress() else hideProgress()
        }
    }

    /**
     * Only a success is handled: its version, or an empty string when null, is stored on the host
     * activity. A non-empty value makes setupViews skip the channel fetch from then on.
     */
    private fun observePaymentState() {
        paymentViewModel.channelLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                (activity as? FendeMexActivity)?.let {
                    it.pendingStatus = result.data?.version.orEmpty()
                }
            }
        }
    }
}
