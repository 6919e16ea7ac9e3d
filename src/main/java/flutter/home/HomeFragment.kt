/*
 * Builds and drives the home page: a list of page components, plus optional strips and an order
 * widget added around it. initiView installs the ComponentAdapter and strips. onInitComplete then
 * subscribes to the view models and requests the first load. Address changes, swipe-to-refresh and
 * activity results all reload through refreshPaymentState. Ad data and page feeds arrive
 * separately and are both pushed into the same adapter, which onDestroy detaches after the Rx
 * subscriptions are disposed.
 */
package flutter.home

import postorder.amend.ui.StartAddingItemsDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.address2.AddressViewModel2
import app.analytics.FirebaseEvents
import app.checkout.bagless.BagLessCheckoutBottomSheet
import app.country.CountryConfigManager
import app.databinding3.CollapsingListBinding
import app.deeplink.addTouchAndScrollListener
import app.expressorder.ExpressOrdersWidget
import app.postorder.injection.ZenreRioView
import app.postorder.viewmodel.EditOrderViewModel
import app.quickfilter.ComponentAdapter
import app.singlesource.CategoryPageViewModel
import app.theme.ThemeProvider
import callbacks.DaggerIdentityComponent
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.app.base.SearchBaseActivity
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotView
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.util.ui.PreCachingLayoutManager
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.presentation.BaseRxFragment
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.SchedulerProvider
import com.teldatec.features.payment.lorletix.LorleTixActivity
import cpay.MainCPViewModel
import app.base.AppComponentHolder
import intflow.IntFlowHelper
import javax.inject.Inject
import di.mainAppComponent
import app.tokens.Spacing
import app.tokens.Typography
import themestate.TypographyState
import analytics.AnalyticsTracker
class HomeFragment :
    BaseRxFragment<CollapsingListBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    ComponentAdapter.ComponentListener {
    @Inject
    lateinit var pageComponentsViewModel: CategoryPageViewModel

    @Inject
    lateinit var editOrderViewModel: EditOrderViewModel

    @Inject
    lateinit var mSchedulerProvider: SchedulerProvider

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var addressViewModel: AddressViewModel2

    @Inject
    lateinit var addressViewModelWithMap: AddressViewModel

    @Inject
    lateinit var adtechViewModel: AdtechViewModel

    /**
     * Stays null unless the "earliest_delivery_strip" toggle is on and a context was available
     * when addStrips ran, so slot refreshes are then skipped.
     */
    private var earliestDeliveryStripView: DeliverySlotView? = null
    private var zenreRioView: ZenreRioView? = null
    /**
     * Created at most once, by ensurePaymentStrip, and only for a logged-in user.
     */
    private var paymentStripView: ExpressOrdersWidget? = null

    private lateinit var mainCPViewModel: MainCPViewModel
    /**
     * Handed to PreCachingLayoutManager in initiView.
     */
    private val preCacheSize = 1000

    private fun addZenreRio() {
        zenreRioView = ZenreRioView(requireContext())
        // Attachment waits 500 ms after the view is created, so refreshStrip first runs in
        // attachZenreRio and not here.
        binding.bottomLayout.postDelayed({
            attachZenreRio()
        }, 500)
    }

    private fun attachZenreRio() {
        // Index 0 puts this view ahead of the existing children of bottomLayout, including the
        // delivery strip, which addStrips posts first with the same delay.
        binding.bottomLayout.addView(zenreRioView, 0)
        zenreRioView?.refreshStrip()
    }

    private fun addStrips() {
        if (FeatureToggleHelperImp.isFeatureSupported("earliest_delivery_strip")) {
            // Without an attached context the delivery strip is not created at all.
            context?.let {
                earliestDeliveryStripView = DeliverySlotView(it)
                binding.bottomLayout.postDelayed({
                    attachEarliestDeliveryStrip()
                }, 500)
            }
        }

        if (FeatureToggleHelperImp.isFeatureSupported("marketing_strip")) {
            addZenreRio()
        }
    }

    private fun attachEarliestDeliveryStrip() {
        binding.bottomLayout.addView(earliestDeliveryStripView)
    }

    /**
     * Reloads the page components and ads. It reloads amendable orders only for a logged-in user
     * in a country that supports adding items.
     */
    private fun refreshPaymentState() {
        pageComponentsViewModel.loadSearchComponents()
        loadAdtechCarousel()
        if (sharedPreferences.isUserLoggedIn() && CountryConfigManager.isAddItemSupported()) {
            editOrderViewModel.loadAmendableOrders()
        }
    }

    private fun ensurePaymentStrip(): ExpressOrdersWidget? {
        // The null check keeps a second call from adding another widget. When a condition fails,
        // the existing widget or null is returned, so callers must handle null.
        if (CountryConfigManager.isNowWidgetV2Supported() && sharedPreferences.isUserLoggedIn() && paymentStripView == null) {
            paymentStripView = context?.let { ExpressOrdersWidget(it, lifecycle = lifecycle) }
            binding.rootConstraint.addView(paymentStripView)
        }

        return paymentStripView
    }

    private fun observeAmendableOrders() {
        // The order list itself is ignored; each emission only reinstalls the location click
        // handler on the coordinator.
        editOrderViewModel.getAmendableOrders().observe(viewLifecycleOwner) {
            setupLocationClick()
        }
    }

    private fun observePageComponents() {
        pageComponentsViewModel.components.observe(viewLifecycleOwner) { (feed, isUpdate) ->
            if (feed != null && !pageComponentsViewModel.isLoading) {
                pageComponentsViewModel.isLoading = true

                (activity as? BaseActivity)?.hideProgressDialog()

                if (feed.pageComponents != null) {
                    // Relies on the adapter installed in initiView.
                    val componentAdapter =
                        binding.recycler.adapter as ComponentAdapter
                    componentAdapter.replaceComponents(
                        feed.pageComponents as MutableList<PageComponent>,
                        "home_page",
                        null,
                        isUpdate
                    )
                    // The refresh spinner is cleared only when the feed carries components, so a
                    // feed without them leaves it spinning.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * The ads of the home page's sponsored carousel and brand shelf, asked only while a toggle
     * lets the page place one of them (ComponentTypes 314 and 316).
     */
    private fun loadAdtechCarousel() {
        // Any one of the three toggles is enough to request the ads.
        if (FeatureToggleHelperImp.isFeatureSupported("adtech.criteo_api_v2.enabled")
            || FeatureToggleHelperImp.isFeatureSupported("adtech.criteo_api_v2_now.enabled")
            || FeatureToggleHelperImp.isFeatureSupported("adtech.brandshelf_home.enabled")) {
            adtechViewModel.getCriteoCarousel("home")
        }
    }

    /**
     * Hands the carousel's and the brand shelves' ads to the adapter, which rebinds their items; a
     * failed request (null) hides them.
     */
    private fun observeAdtechCarousel() {
        adtechViewModel.criteoV2LiveData.observe(viewLifecycleOwner) { response ->
            val componentAdapter = binding.recycler.adapter as ComponentAdapter
            componentAdapter.setAdtechDataMap(response?.data?.carousel)
            componentAdapter.setAdtechDataMapThree(response?.data?.brandShelves)
            // Rebinding runs once, after both ad maps are set, so items see the carousel and brand
            // shelves together.
            componentAdapter.refreshTypedItems()
        }
    }

    private fun observeAddressChanges() {
        if (addressViewModelWithMap.isAddressWithMapSupported()) {
            // The Rx subscriptions are added to disposables and live until onDestroy. observeOn
            // moves delivery to the UI thread, since the handlers touch views.
            disposables.add(
                AddressController.addressHasChangedPublishSubject
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe {
                        (activity as BaseActivity).refreshDeliveryAddress()
                        refreshNextDeliverySlot()
                        refreshPaymentState()
                    },
            )

            disposables.add(
                AddressController.loginOrRegisterLiveEvent
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe {
                        // Only a true event opens the login screen; false is ignored.
                        if (it) {
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    LoginActivityV2.getActivityClass(),
                                ),
                            )
                        }
                    },
            )
        } else {
            // This branch is tied to viewLifecycleOwner instead, so it stops with the fragment's
            // view.
            addressViewModel.getAddressChangedLiveData().observe(viewLifecycleOwner) { addressChanged ->
                onAddressUpdated(addressChanged)
            }
        }
    }

    private fun onAddressUpdated(addressChanged: Boolean?) {
        // Null and false are both ignored. Only true triggers the same three refreshes as the Rx
        // path in observeAddressChanges.
        addressChanged?.let { addressHasChanged ->
            if (addressHasChanged) {
                (activity as BaseActivity).refreshDeliveryAddress()
                refreshNextDeliverySlot()
                refreshPaymentState()
            }
        }
    }

    /**
     * Requires the host activity to be a SearchBaseActivity, or the cast throws.
     */
    private fun openSearch(view: View) {
        (activity as SearchBaseActivity).focusSearchView()
    }

    fun showLocationSheet() {
        val addressController = StartAddingItemsDialog.newInstance()
        addressController.setClickListener { view: View -> openSearch(view) }
        addressController.show(childFragmentManager, "")
    }

    private fun showUnderstandDialog() {
        if (CountryConfigManager.isSingleUseBagsHomeSupported()) {
            // Example: a count of 2 becomes 3 here, and the next call is blocked by count < 3.
            var count = sharedPreferences.getBagLessSheetShownCount()
            // Only the day of the month is compared. A sheet shown on the 5th is not shown on the
            // 5th of a later month, but is shown on the 6th.
            val date = DateUtils.getCurrentDayOfMonth()
            val frequency = sharedPreferences.getBagLessSheetShownDate()
            // Shown at most three times and not again for the same date
            if (date != frequency && count < 3 && !sharedPreferences.isBagLessSheetDisabled()) {
                count++
                sharedPreferences.setBagLessSheetShownDate(date)
                sharedPreferences.setBagLessSheetShownCount(count)
                val bottomSheet = BagLessCheckoutBottomSheet()
                bottomSheet.configure(
                    false,
                    false,
                    false,
                    R.string.i_understand
                ) {}
                bottomSheet.show(
                    childFragmentManager,
                    BagLessCheckoutBottomSheet.TAG
                )
            }
        }
    }

    private fun setupLocationClick() {
        // Tapping the coordinator opens the location sheet built by showLocationSheet.
        AlertDialogUtils.setClickListener(context, binding.coordinator) { showLocationSheet() }
    }

    private fun refreshNextDeliverySlot() {
        earliestDeliveryStripView?.getNextDeliverySlot()
    }

    override fun getLayout(): Int = R.layout.home_fragment_v2

    override fun onItemSelected(s: String) {
        // The callback builds IntFlowHelper with mainCPViewModel, which is only assigned at the
        // end of onInitComplete, so that method must have run first.
        LorleTixActivity.open(context) { context: Context, hideProgress: (Void?) -> Unit ->
            IntFlowHelper(
                context as AppCompatActivity,
                mainCPViewModel,
                sharedPreferences,
                { t: Void? -> hideProgress(t) },
            ).start()
        }
        // Tracks a "wallet_click" event on the home screen, with the selected string as its value.
        context?.let {
            AnalyticsTracker.getInstance(it)
                .track(
                    FirebaseEvents.screenCustomEvent(
                        "home",
                        "wallet_click",
                        s,
                        sharedPreferences.getLanguageCode(),
                        CountryConfigManager.getDefaultCurrencyCode(),
                    ),
                )
        }
    }

    override fun initDagger() {
        DaggerIdentityComponent.builder()
            .appComponent(
                CarrefourApplication.getInstance().mainAppComponent,
            )
            .build()
            .inject(this)
    }

    override fun initiView() {
        val adapter = ComponentAdapter(lifecycle, this)
        adapter.setScreenType("home")
        // Stable ids let the RecyclerView match items across replaceComponents and
        // refreshTypedItems calls.
        adapter.setHasStableIds(true)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = PreCachingLayoutManager(requireContext(), preCacheSize)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.setItemViewCacheSize(40)
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.recycler.addTouchAndScrollListener()

        // Runs last, once binding.bottomLayout exists.
        addStrips()
    }

    override fun onInitComplete() {
        sharedPreferences.setHomeReloadRequired(false)
        val spacing = Spacing(
            sharedPreferences.getDeliveryArea(),
            sharedPreferences.getLatitude(),
            sharedPreferences.getLongitude(),
        )
        // Theme spacing and typography are set before the component subscription starts below.
        ThemeProvider.spacing = spacing
        ThemeProvider.typography = Typography(TypographyState.UNKNOWN_STATE)
        // categoryId must be set before subscribeToComponents uses it.
        pageComponentsViewModel.categoryId = "HOME_PAGE"
        pageComponentsViewModel.subscribeToComponents()
        observePageComponents()
        observeAdtechCarousel()

        (binding.recycler.adapter as ComponentAdapter).setExternalFlag(sharedPreferences.isUserLoggedIn())

        observeAddressChanges()

        refreshPaymentState()
        // Shows the order widget right away when its conditions already hold.
        ensurePaymentStrip()

        showUnderstandDialog()
        if (sharedPreferences.isUserLoggedIn() && CountryConfigManager.isAddItemSupported()) {
            // The observer is registered before the load. Under this same condition
            // refreshPaymentState above has already requested the orders once.
            observeAmendableOrders()
            editOrderViewModel.loadAmendableOrders()
        }

        mainCPViewModel = AppComponentHolder.getComponent().cPayMainViewModel
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes when request code 100 returns RESULT_OK, and whenever the result code is 101,
        // whatever the request code.
        if (requestCode == 100 || resultCode == 101) {
            if (resultCode == Activity.RESULT_OK || resultCode == 101) {
                refreshPaymentState()
            }
        }
    }

    override fun onDestroy() {
        // The guard avoids touching an injected field that was never set, for example when
        // injection did not run.
        if (::sharedPreferences.isInitialized) {
            sharedPreferences.setHomeScreenCallback(null)
            sharedPreferences.setHomePageCallback(null)
        }
        // Ends both Rx subscriptions from observeAddressChanges.
        disposables.dispose()
        binding.recycler.adapter = null
        super.onDestroy()
    }

    /**
     * Triggered by the swipe gesture. ensurePaymentStrip may create the widget now if the user
     * logged in since the page opened.
     */
    override fun onRefresh() {
        refreshPaymentState()
        ensurePaymentStrip()?.reload()
        refreshNextDeliverySlot()
        zenreRioView?.refreshStrip()
    }

    override fun onResume() {
        super.onResume()

        // Each return to the screen re-requests the next slot; nothing happens if the delivery
        // strip was never created.
        refreshNextDeliverySlot()
    }
}
