/*
 * Runs a barcode-scanning screen: a scanned code becomes a product search, and the first match is
 * shown with add and remove cart controls. initiView wires it all up. It builds a
 * BarcodeScanController from the two view models taken from the app component, injects the other
 * dependencies, subscribes to the search view model's loading and listing streams, and starts
 * scanning. A scanned code goes through searchByBarCode into searchViewModel.performSearch, and
 * the listing stream then binds the product, shows the not-found state or restarts scanning. Cart
 * actions from the embedded add/remove view come back through the MelsaRen overrides and are
 * passed to the cart and edit-order view models.
 */
package barcodesearch

import app.country.CountryConfigManager
import postorder.amend.AmendOrderListener
import android.Manifest
import android.content.Intent
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.loadImage
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.presentation.LoadingBindingFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import app.analytics.FirebaseEvents
import app.address3.AddressFormatter
import app.postorder.viewmodel.EditOrderViewModel
import app.searchstate.ProductSearchState
import app.searchstate.SearchViewModel
import app.ui.binding.hide
import app.ui.binding.show
import app.logging.Logger2
import analytics.AnalyticsTracker
import app.cart7.CartViewModel
import app.databinding2.ScanProductLayoutBase
import app.databinding3.AddRemoveCartItemBinding
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Shown by placing it into a container with the companion's show, not as a dialog, so dismiss
 * depends on the FragmentManager stored by show.
 */
class SearchBarCodeBottomSheet : LoadingBindingFragment<ScanProductLayoutBase>(),
    MelsaRen {

    /**
     * Both are assigned in initViewModels, which must run before the BarcodeScanController is
     * built in initiView.
     */
    private lateinit var permissionViewModel: LocationPermissionViewModel
    private lateinit var scanProductViewModel: BarcodeSearchViewModel

    /**
     * The injected fields are only filled when setupTitles calls inject(this), so every observer
     * that reads them must be set up after setupTitles.
     */
    @Inject
    lateinit var searchViewModel: SearchViewModel

    @Inject
    lateinit var baseSharedPref: BaseSharedPreferences

    @Inject
    lateinit var schedulersProvider: DataSourceProvider

    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    @Inject
    lateinit var amendOrderViewModel: EditOrderViewModel

    private lateinit var layoutProductScanned: AddRemoveCartItemBinding
    /**
     * Invoked before dismissing when the back icon is tapped or the permission dialog is
     * cancelled; stays null unless show or setOnBackPressed set it.
     */
    private var onBackPressed: (() -> Unit)? = null
    private var fragmentManager: FragmentManager? = null
    private lateinit var scanProductHelper: BarcodeScanController
    /**
     * Set to true by the permission callbacks passed to startBarcodeScanning and reset to false in
     * onResume; read from outside through isScanPending.
     */
    private var scanPending: Boolean = false

    /**
     * Holds the loading and listing subscriptions so that onDestroyView can cancel both together.
     */
    private val disposables = CompositeDisposable()

    //define the colors
    private val errorColor: Int by lazy {
        // Resolved lazily on first use, because requireContext throws until the fragment is
        // attached.
        ContextCompat.getColor(
            requireContext(),
            com.jalladex.carrefouruae.landeria.R.color.ColorEF2C2E
        )
    }
    private val waitScanningString: String by lazy {
        requireContext().getString(com.jalladex.carrefouruae.fendemex.R.string.pls_wait_prd_scanning)
    }
    private val hintScanningString: String by lazy {
        requireContext().getString(com.jalladex.carrefouruae.R.string.barcode_search_loader_message)
    }


    /**
     * Each value set here reaches observeSearchQuery, which forwards it to updateScanStatus
     * together with the two scanning strings.
     */
    private val searchQuery: SingleLiveEvent2<String> = SingleLiveEvent2()

    override fun getLayout(): Int = com.jalladex.carrefouruae.fendemex.R.layout.fragment_scan_product

    override fun initiView() {
        // Must come first: the controller below reads permissionViewModel and
        // scanProductViewModel, which are lateinit and would throw if read before assignment.
        initViewModels()
        scanProductHelper = BarcodeScanController(
            requireContext(),
            permissionViewModel,
            scanProductViewModel,
            binding as ScanProductLayoutBase,
            this,
            this
        ) {
            // Called by the controller when it reports no connection; shows a toast only while a
            // context is available.
            showNoConnection()
        }

        // Also performs injection, so it has to come before the observe calls that use
        // searchViewModel and addUpdateViewModel.
        setupTitles()
        setClickListeners()
        observeSearchLoader()
        observeBarcodeSearch()
        observeSearchQuery()
        observeScanState()

        // A scanned code is handed to searchByBarCode; a cancelled permission dialog runs the back
        // callback, pauses the scanner and removes the sheet.
        scanProductHelper.startBarcodeScanning(
            onPermissionGranted = { scanPending = true },
            onDialogueCancelClicked = { onBackPressed?.invoke(); stopScanner(); dismiss() },
            setComingFromPermissionScreens = { scanPending = true },
            onBarCodeScanned = { code -> searchByBarCode(code) }
        )

        // Inflated with attachToRoot false and then added explicitly, so the binding refers to the
        // product view itself rather than to the container.
        layoutProductScanned = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_product_scanned_view,
            binding.upperScanningBinding.container,
            false
        )

        binding.upperScanningBinding.container.addView(layoutProductScanned.root)

        DrawableCompat.setTint(
            layoutProductScanned.progressBar.indeterminateDrawable,
            ContextCompat.getColor(
                requireContext(),
                com.cysanex.base.R.color.red
            )
        )

        // Lets LiveData-backed bindings follow this fragment's lifecycle; executePendingBindings
        // applies them at once instead of on the next frame.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        // Puts the screen into its initial scanning state: the product footer and not-found
        // divider are hidden, and the scan card is shown and rotating.
        startScan()
    }

    private fun setClickListeners() {
        binding.toolbarBinding.backIcon.setOnClickListener {
            onBackPressed?.invoke()
            dismiss()
        }
        // Lets the user retry by hand after a not-found result, resetting the view the same way as
        // at start-up.
        binding.upperScanningBinding.messagesView.buttonStartScanning.setOnClickListener { startScan() }
    }

    private fun setupTitles() {
        CarrefourApplication.getInstance().getAppComponent().inject(this)
        binding.toolbarBinding.setTitle(getString(R.string.barcode_search_title))
        binding.upperScanningBinding.itemsView.tvReadyToScan.text =
            getString(R.string.barcode_search_scan_message_title)
        binding.upperScanningBinding.itemsView.tvStatusMsg.text =
            getString(R.string.barcode_search_scan_message_body)
    }

    private fun observeScanState() {
        // Cart add results drive the controller's feedback: a main add shows "added" and a
        // secondary add shows "updated".
        addUpdateViewModel.getMainAddSuccess().observe(this) {
            scanProductHelper.showItemAdded()
        }
        addUpdateViewModel.getSecondaryAddSuccess().observe(this) {
            scanProductHelper.showItemUpdated()
        }
    }

    fun observeSearchLoader() {
        // The loader card follows the search view model's loading flag, and the flag is handled on
        // the UI scheduler because it touches views.
        disposables.add(
            searchViewModel.getLoadingSubject()
                .observeOn(schedulersProvider.ui())
                .subscribe({ isLoading ->
                    if (isLoading) {
                        showSearchCard()
                    } else {
                        hideSearchCard()
                    }
                }, { error ->
                    Logger2.logError(error)
                })
        )
    }

    private fun observeSearchQuery() {
        searchQuery.observe(this) {
            scanProductHelper.updateScanStatus(it, waitScanningString, hintScanningString)
        }
    }

    fun stopScanner() {
        scanProductHelper.pauseScanning()
    }


    fun observeBarcodeSearch() {
        disposables.add(
            searchViewModel.getListingSubject()
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({
                    when (it) {
                        is ProductSearchState.ProductSearchSuccess -> {
                            val products = it.productList
                            // A null or empty product list is treated the same as an error: the
                            // details are hidden and the not-found state is shown for the searched
                            // query, or for an empty string when there is none.
                            if (products.isNullOrEmpty()) {
                                hideProductDetails()
                                showNotFound(it.searchedQuery ?: "")
                                searchQuery.setValue("1")
                            } else {
                                val totalCount = it.totalResults
                                // Only the first product is displayed, and totalResults is passed
                                // to trackScannedBarcode as the position; when the list is
                                // non-empty but the count is 0 or less, scanning simply restarts.
                                if (totalCount > 0) {
                                    val loadedProduct =
                                        products.first()
                                    searchQuery.setValue("1")
                                    hideNoItemFound()
                                    bindProduct(loadedProduct)
                                    // Track the scanned barcode
                                    loadedProduct.barCode?.let { code ->
                                        trackScannedBarcode(code, totalCount)
                                    } ?: Logger2.log(
                                        "Bar code not found for product " +
                                                loadedProduct.productId
                                    )
                                } else
                                    startScan()
                            }
                        }
                        is ProductSearchState.ProductSearchError -> {
                            searchQuery.setValue("1")
                            hideProductDetails()
                            showNotFound(it.searchedQuery ?: "")
                        }
                        is ProductSearchState.ProductSearchEmptyState -> {
                            searchQuery.setValue("1")
                            hideProductDetails()
                            showNotFound(it.searchedQuery ?: "")
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }, {
                    // A stream failure does not stop the screen; it resets to scanning and logs
                    // the error, but the subscription has ended, so later listing states are no
                    // longer received.
                    startScan()
                    Logger2.logError(it)
                })
        )
    }

    /**
     * Fills the scanned-product view and then makes it visible; the add/remove view is bound to
     * this product and reports cart changes back through this class's MelsaRen overrides.
     */
    fun bindProduct(product: SingleSourceContract) {
        val productView = layoutProductScanned
        product.thumbnailImage?.let { productView.imageView.loadImage(it) }
            ?: productView.imageView.setImageResource(R.drawable.emptystate_placeholder)
        productView.quantityText.text = product.name
        // With an old price, priceText shows the current value in errorColor and titleText shows
        // the old value struck through, for example a price now 8 that was 10; otherwise titleText
        // is hidden and the price is shown in black.
        if (product.price?.hasOldValue == true) {
            productView.priceText.text = Product.formatPriceCurrency(
                context,
                product.price?.value,
                product.price?.currencyName
            )
            productView.priceText.setTextColor(errorColor)
            productView.titleText.text = Product.formatPriceCurrency(
                context,
                product.price?.oldValue,
                product.price?.currencyName
            )
            productView.titleText.paintFlags =
                productView.titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            productView.titleText.show()
        } else {
            productView.titleText.hide()
            productView.priceText.setTextColor(
                ContextCompat.getColor(requireContext(), com.cysanex.base.R.color.black)
            )
            productView.priceText.text = Product.formatPriceCurrency(
                context,
                product.price?.value,
                product.price?.currencyName
            )
        }
        productView.addRemoveView.onProductListingChanged(product, "/bar_code_search", 0, "search", "productsearch")
        productView.addRemoveView.setAddRemoveCallback(this)
        productView.addRemoveView.observeProductQuantityStream()
        showProductDetails()
    }

    /**
     * Resets the visible state before scanning, so no product or not-found view stays on screen
     * while the card rotates.
     */
    private fun startScan() {
        hideProductDetails()
        hideNoItemFound()
        showScanCard()

        scanProductHelper.updateScanStatus("4", waitScanningString, hintScanningString)
        scanProductHelper.startRotating()
    }

    /**
     * Switches the view to the loader and records the scan before starting the search; the store,
     * language and area come from shared preferences, and isScanSearch marks it as a scan-driven
     * search.
     */
    private fun searchByBarCode(barCode: String) {
        showSearchCard()
        hideScanCard()
        hideNoItemFound()
        trackBarcode(barCode)
        searchViewModel.performSearch(
            baseSharedPref.tryToGetStoreID(),
            barCode,
            baseSharedPref.getCurrentLanguage(),
            "",
            "",
            1,
            0,
            baseSharedPref.getUserArea(),
            requestOffset = 0,
            selectedFilter = "",
            parameterNode = "",
            isScanSearch = true
        )
    }

    private fun showNoConnection() {
        context?.let {
            AddressFormatter.showToast(it, it.getString(R.string.no_connection_message_text))
        }
    }

    /**
     * Runs only while the fragment has an activity; the shared analytics parameters from
     * preferences are added to the event before it is sent.
     */
    fun trackBarcode(barCode: String) {
        activity?.apply {
            val event = FirebaseEvents.createBarcodeSearchEvent(
                barCode,
                "barcode_search",
                CountryConfigManager.getCurrency()
            )
            event.params?.putAll(
                app.analytics.tracker.AnalyticsTracker.buildAnalyticsParams(baseSharedPref)
            )
            AnalyticsTracker.getInstance(this).trackEvent(event)
        }
    }

    /**
     * The position argument receives the result count from observeBarcodeSearch; the store id
     * falls back to an empty string when there is no country config.
     */
    fun trackScannedBarcode(barCode: String, position: Int) {
        context?.apply {
            val event = FirebaseEvents.createScannedBarcodeEvent(
                barCode,
                activity?.title.toString(),
                CountryConfigManager.getCountryConfig()?.storeId ?: "",
                position,
                "barcode_search",
                "non_interaction",
                CountryConfigManager.getCurrency()
            )
            event.params?.putAll(
                app.analytics.tracker.AnalyticsTracker.buildAnalyticsParams(baseSharedPref)
            )
            AnalyticsTracker.getInstance(this).trackEvent(event)
        }
    }

    fun setScanPending(scanPending: Boolean) {
        this.scanPending = scanPending
    }

    fun setFragmentManager(mFragmentManager: FragmentManager) {
        fragmentManager = mFragmentManager
    }

    /**
     * Removes this sheet from the manager it was shown with; nothing happens when no manager was
     * set.
     */
    fun dismiss() {
        // commitAllowingStateLoss lets the removal go through even after the host's state has been
        // saved, where a plain commit would throw.
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    fun setOnBackPressed(onBackPressed: () -> Unit) {
        this.onBackPressed = onBackPressed
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 3 triggers a new camera permission request; all other codes are ignored.
        when (requestCode) {
            3 -> {
                permissionViewModel.requestPermissions(arrayOf(Manifest.permission.CAMERA), this)
            }
        }
    }

    override fun onResume() {
        // Clears the pending flag before the controller checks permissions again, so a flag set by
        // an earlier permission flow does not outlast the resume.
        scanPending = false
        super.onResume()
        scanProductHelper.startScanningIfPermitted()
    }

    override fun onDestroyView() {
        // clear, rather than dispose, leaves the composite usable if the view is created again and
        // the observers re-subscribe.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The boolean passed to addProductToCart is always false here, and recommendedBy is not
     * forwarded.
     */
    override fun addToCart(
        cartProduct: CartProduct,
        recommendedBy: String?,
        productCartUpdateCallback: ProductCartCallback
    ) {
        addUpdateViewModel.addProductToCart(
            cartProduct,
            false,
            productCartUpdateCallback
        )
    }

    override fun removeFromCart(
        cartProduct: CartProduct,
        productCartUpdateCallback: ProductCartCallback
    ) {
        // Removing an item is sent as a quantity update with the flag false, not as a delete.
        addUpdateViewModel.updateQuantity(
            false,
            cartProduct,
            productCartUpdateCallback
        )
    }

    override fun onDeleteCart(
        entryNumber: String,
        offerId: String,
        productCartUpdateCallback: ProductCartCallback,
        staggeredIntersection: String?,
        confirmedSubstitution: Boolean
    ) {
        // Deleting an entry goes through addEntry with express turned off; staggeredIntersection
        // and confirmedSubstitution are not used.
        addUpdateViewModel.addEntry(
            entryNumber,
            offerId,
            false,
            productCartUpdateCallback,
            isExpress = false
        )
    }

    override fun clearCart() {
        // do nothing
    }

    override fun amendOrder(
        amendOrderBody: AmendOrderBody?,
        editOrdersCallback: AmendOrderListener
    ) {
        // A null body returns without calling the view model, so the listener gets no callback at
        // all.
        amendOrderViewModel.amendOrder(amendOrderBody ?: return, editOrdersCallback)
    }

    private fun initViewModels() {
        // Taken directly from the app component and not through field injection, so these are
        // available before setupTitles runs inject.
        permissionViewModel = CarrefourApplication.getInstance().getAppComponent().locationPermissionViewModel()
        scanProductViewModel = CarrefourApplication.getInstance().getAppComponent().barcodeSearchViewModel()
    }

    fun isScanPending(): Boolean {
        return scanPending
    }

    private fun showScanCard() {
        binding?.upperScanningBinding?.cardView?.show()
    }

    private fun hideScanCard() {
        binding?.upperScanningBinding?.cardView?.hide()
    }

    private fun showSearchCard() {
        binding?.loaderCard?.show()
    }

    private fun hideSearchCard() {
        binding?.loaderCard?.hide()
    }

    /**
     * Replaces the loader with the scan card and shows the product footer, the final step of
     * bindProduct.
     */
    private fun showProductDetails() {
        hideSearchCard()
        showScanCard()
        layoutProductScanned.footerLayout.show()
    }

    private fun hideProductDetails() {
        layoutProductScanned.footerLayout.hide()
    }

    /**
     * Besides showing the divider, this records a not-found analytics event with the normalized
     * query; requireContext here needs the fragment to still be attached.
     */
    private fun showNotFound(barcode: String) {
        hideSearchCard()
        showScanCard()
        layoutProductScanned.dividerView.show()

        FirebaseEvents.createBarcodeNotFoundEvent(
            StringUtils.normalize(barcode),
            "barcode_search",
            "",
            "non_interaction",
            CountryConfigManager.getCurrency()
        ).also {
            it.params?.putAll(
                app.analytics.tracker.AnalyticsTracker.buildAnalyticsParams(baseSharedPref)
            )
            AnalyticsTracker.getInstance(requireContext()).trackEvent(it)
        }
    }

    private fun hideNoItemFound() {
        layoutProductScanned.dividerView.hide()
    }

    companion object {

        private const val TAG = "SearchBarCodeBottomSheet"

        fun getTag(): String = TAG

        /**
         * Stores the manager and back callback before committing, so dismiss can later remove this
         * same instance; the tag comes from getTag.
         */
        fun show(
            fragmentManager: FragmentManager,
            containerId: Int,
            onBackPressed: (() -> Unit)
        ): SearchBarCodeBottomSheet {
            val barcodeSearchBottomSheet = SearchBarCodeBottomSheet()
            barcodeSearchBottomSheet.setFragmentManager(fragmentManager)
            barcodeSearchBottomSheet.setOnBackPressed(onBackPressed)

            fragmentManager.beginTransaction()
                .replace(containerId, barcodeSearchBottomSheet, getTag())
                .commit()

            return barcodeSearchBottomSheet
        }
    }
}
