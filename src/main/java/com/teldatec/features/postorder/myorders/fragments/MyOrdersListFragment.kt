/*
 * Shows the signed-in user's orders as a paged list with sticky date headers, swipe-to-refresh,
 * and loading, empty, error and offline states. initiView does the one-time setup: it wires the
 * LiveData observers, builds the paging adapter, and reads the fragment arguments. If an order
 * code was passed, it loads that one order through the view model's holder result; otherwise it
 * pages through the full list with fetchOrders. View-model results (cancellation, a refetched
 * order, a created return) update single rows in place by matching the order code. The buy-again
 * and shipment-detail arguments decide what happens after the single-order data is submitted.
 */
package com.teldatec.features.postorder.myorders.fragments

import adapters.OrdersAdapter
import adapters.LoadStateFooterAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.flutter.channel.FlutterApi
import com.jalladex.persistence.data.criteo.toCriteo
import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.Status
import com.cysanex.base.network.NoContentException
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.AlertDialogUtils
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import postorder.databinding.OrderListBindingBase
import app.postorder.view.StickyHeaderDecoration
import app.postorder.di.PostOrderComponent2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dialog.ConfirmationDialog
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import app.config.FlutterEngineLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.locale.LocaleHelper
import network.NetworkUtils
import app.postorder.orderdetails.OrderDetailsViewModel
import app.postorder.orderdetails.PostOrderViewModel
import postorder.returns.state.ReturnCreationViewModel
import app.impression.getFragmentString
import postorder.returns.analytics.OrderTracker
import app.ui.binding.hide
import app.deeplink.IntentRouter
import app.ui.binding.makeInvisible
import app.ui.binding.show
import javax.inject.Inject

/**
 * Also the swipe-to-refresh listener, so a pull gesture calls onRefresh, which reloads the paged
 * list.
 */
class MyOrdersListFragment : BaseDaggerFragment<OrderListBindingBase>(), SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var ordersViewModel: OrderDetailsViewModel

    @Inject
    lateinit var adtechViewModel: AdtechViewModel

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    @Inject
    lateinit var analytics: OrderTracker

    @Inject
    lateinit var returnCreationViewModel: ReturnCreationViewModel

    /**
     * Set on the first pass through initiView so that observers, the adapter and the initial fetch
     * are set up only once; later calls only re-attach the toolbar back handler.
     */
    private var initialized: Boolean = false
    /**
     * Read from the arguments; after single-order data is submitted, buyAgain takes priority over
     * shipmentDetail.
     */
    private var buyAgain: Boolean = false
    private var shipmentDetail: Boolean = false

    private lateinit var pagingAdapter: OrdersAdapter

    /**
     * A non-null orderCode switches initiView to the single-order fetch. shipmentCode is read only
     * by openConsignmentDetail to pick the consignment.
     */
    private var orderCode: String? = null
    private var shipmentCode: String? = null

    private val disposables = CompositeDisposable()

    /**
     * Both jobs are kept so fetchOrders can cancel the previous collectors first; otherwise two
     * flows would feed submitData and the load-state handling at once.
     */
    private var ordersJob: Job? = null
    private var loadStateJob: Job? = null

    override fun getLayout(): Int {
        return R.layout.fragment_my_orders_list
    }

    override fun initDagger() {
        // Injection happens only when a component exists; without it, every @Inject field stays
        // uninitialised and the first access throws.
        val injectedComponent = component
        if (injectedComponent != null) {
            (injectedComponent as PostOrderComponent2).injectMyOrdersListFragment(this)
        }
    }

    /**
     * Initializes the view and its components.
     */
    override fun initiView() {
        activity?.title = getFragmentString(R.string.orders)
        // The hard cast throws ClassCastException if this fragment is hosted by any other
        // activity.
        val activityV3 = activity as MyOrdersActivityV3
        activityV3.getToolbar().setNavigationOnClickListener { _ ->
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        if (initialized) return
        val ctx = requireContext()
        analytics.openMyOrders(ctx)
        initialized = true
        observeViewModel()
        // Falls back to "en" when the fragment has no context; the adapter uses this language.
        val lang = context?.let { LocaleHelper.getLanguage(it) } ?: "en"
        pagingAdapter = OrdersAdapter(
            lang,
            navigationViewModel,
            ordersViewModel,
            analytics,
            returnCreationViewModel,
            requireActivity(),
            lifecycle
        )
        setupRecyclerView()

        buyAgain = arguments?.getBoolean("buyAgain") ?: false
        shipmentDetail = arguments?.getBoolean("shipmentDetail") ?: false
        orderCode = arguments?.getString("orderCode")
        shipmentCode = arguments?.getString("shipmentCode")
        val oc = orderCode
        val sc = shipmentCode
        // Both single-order branches make the same call; shipmentCode does not change what is
        // fetched, only which consignment openConsignmentDetail opens later.
        if (oc != null && sc != null) {
            ordersViewModel.fetchOrderHolders(oc)
        } else if (oc != null) {
            ordersViewModel.fetchOrderHolders(oc)
        } else {
            fetchOrders()
        }
        observeCriteo()
        setupScrollListeners()
    }

    private fun observeCriteo() {
        // Ads are wired only behind this toggle. A true consignment flag requests the "orders"
        // placement, and the first returned ad is set on the adapter and row 0 is redrawn.
        if (FeatureToggleHelperImp.isFeatureSupported("criteo_ad_phase_2_enabled")) {
            adtechViewModel.criteoLiveData.observe(this) { listNetworkResponse ->
                listNetworkResponse?.data?.firstOrNull()?.let { criteo ->
                    pagingAdapter.setCriteoAd(criteo.toCriteo())
                    pagingAdapter.notifyItemChanged(0)
                }
            }
            ordersViewModel.consignmentLiveData.observe(this){
                if (it) {
                    adtechViewModel.getCriteo("orders")
                }
            }
        }
    }

    private fun observeViewModel() {
        // The pair's first value is the code passed to the cancel dialog; its second value is used
        // below to reload the order once cancellation succeeds.
        ordersViewModel.orderCodeResult.observe(this) { pair ->
            showCancelDialog(pair.first)
        }
        ordersViewModel.cancelOrderResult.observe(this) { response ->
            if (response.status == true) {
                context?.let { ctx ->
                    ToastHelper.show(ToastType.Success, ctx, response.message)
                }
                // The reloaded order comes back through orderResult, which replaces only that row.
                ordersViewModel.orderCodeResult.value?.second?.let {
                    ordersViewModel.fetchOrder(it)
                }
            } else {
                context?.let { ctx ->
                    ToastHelper.show(ToastType.Error, ctx, response.message)
                }
            }
        }
        // LOADING turns the loader flag off but shows the page include, while SUCCESS, ERROR and
        // null hide that include entirely.
        ordersViewModel.cancelStatus.observe(this) { status ->
            when (status) {
                Status.LOADING -> hideLoadingIndicator()
                Status.SUCCESS -> hideNoInternetState()
                Status.ERROR -> hideNoInternetState()
                null -> hideNoInternetState()
                else -> Unit
            }
        }
        // Finds the loaded row with the same code and swaps its data in place. For example, with
        // codes [A, B, C] and order B, index is 1 and only row 1 is rebound. A code that is not
        // loaded gives -1 and is ignored.
        ordersViewModel.orderResult.observe(this) { order ->
            val items = pagingAdapter.getItems()
            val index = items.indexOfFirst { it.data.code?.equals(order.code) ?: false }
            if (index >= 0 && index < items.size) {
                items[index].data = order
                pagingAdapter.notifyItemChanged(index)
            }
        }
        // Single-order path: the list is made visible and the empty-state container hidden before
        // the paging data is submitted in the view's lifecycle scope.
        ordersViewModel.orderHolderResult.observe(this) { pagingData ->
            show(binding.recyclerViewOrderList)
            hide(binding.showMoreOrders.container)
            viewLifecycleOwner.lifecycleScope.launch {
                pagingAdapter.submitData(pagingData)
                if (buyAgain) {
                    sendBuyAgainItems()
                } else if (shipmentDetail) {
                    openConsignmentDetail()
                }
            }
        }
        ordersViewModel.orderStatus.observe(this) { status ->
            when (status) {
                Status.LOADING -> hideLoadingIndicator()
                Status.SUCCESS -> hideNoInternetState()
                Status.ERROR -> hideNoInternetState()
                else -> Unit
            }
        }
        // These three observers ignore the emitted value; any emission alone triggers the empty
        // state, the offline snackbar or the loader.
        ordersViewModel.flagLiveData.observe(this) {
            showEmptyState()
        }
        ordersViewModel.someStatusLiveData.observe(this) {
            showNoConnectionMessage()
        }
        ordersViewModel.flagLiveDataSecond.observe(this) {
            showLoadingIndicator()
        }
        // If order is null, no non-null row code equals it, so index is -1 and the non-null
        // assertion below is reached only for a matched, non-null order.
        returnCreationViewModel.order.observe(this) { order ->
            val items = pagingAdapter.getItems()
            val index = items.indexOfFirst { it.data.code?.equals(order?.code) ?: false }
            if (index >= 0 && index < items.size) {
                items[index].data = order!!
                pagingAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun setupRecyclerView() {
        // The footer's retry calls back into the paging adapter. Headers are 30dp tall and their
        // placement and text come from HeaderSpanCallback.
        val footerAdapter = LoadStateFooterAdapter { pagingAdapter.retry() }
        binding.recyclerViewOrderList.adapter = pagingAdapter.withLoadStateFooter(footerAdapter)
        binding.recyclerViewOrderList.addItemDecoration(
            StickyHeaderDecoration(
                binding.recyclerViewOrderList.resources.getDimensionPixelSize(
                    com.jalladex.carrefouruae.landeria.R.dimen.dp_30
                ),
                true,
                HeaderSpanCallback()
            )
        )
    }

    /**
     * Loads the orders into the paging adapter and updates the UI from the adapter's load state.
     *
     * When the network is unavailable, the no-connection state is shown instead.
     */
    private fun fetchOrders() {
        // When offline, the page include is hidden and the offline layout shown; its retry button
        // calls fetchOrders again.
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            hideNoInternetState()
            showNoConnectionState()
            return
        }
        ordersJob?.cancel()
        loadStateJob?.cancel()
        // Collection runs in the fragment's lifecycleScope rather than the view's. collectLatest
        // drops a PagingData still being handled when a newer one arrives.
        ordersJob = lifecycleScope.launch {
            ordersViewModel.loadCancelledShipments().collectLatest {
                pagingAdapter.submitData(it)
            }
        }
        loadStateJob = lifecycleScope.launch {
            pagingAdapter.loadStateFlow.collectLatest {
                // Only the source refresh state drives the screen: append and prepend states are
                // left to the footer adapter.
                when (val refresh = it.source.refresh) {
                    is LoadState.Loading -> hideLoadingIndicator()
                    is LoadState.NotLoading -> {
                        hideNoInternetState()
                        stopSwipeRefresh()
                    }
                    is LoadState.Error -> {
                        hideNoInternetState()
                        stopSwipeRefresh()
                        // NoContentException means the account has no orders, so the empty state
                        // is shown; any other error shows the generic error layout.
                        if (refresh.error is NoContentException) showEmptyState()
                        else showErrorState()
                    }
                }
            }
        }
    }

    private fun sendBuyAgainItems() {
        // Takes only the first item of the first consignment of the first loaded order, and
        // returns early if any level is null or empty.
        val item = pagingAdapter.getItems().firstOrNull()?.data
            ?.consignments?.firstOrNull()?.items?.firstOrNull() ?: return
        val holder = ordersViewModel.buildBuyAgainItems(listOf(item))
        pagingAdapter.getItems().firstOrNull()?.data?.let { order ->
            navigationViewModel.addAllBuyAgainItems(
                holder,
                order.code,
                order.consignments?.firstOrNull()?.status?.statusCode,
                "my_order"
            )
        }
    }

    private fun openConsignmentDetail() {
        // Nothing is opened unless the order matching orderCode is among the loaded items and it
        // contains a consignment matching shipmentCode.
        ordersViewModel.findOrderDataHolder(pagingAdapter.getItems(), orderCode)?.data?.let { order ->
            ordersViewModel.findConsignment(order, shipmentCode)?.let { consignment ->
                navigationViewModel.notifyConsignmentDetails(order, consignment)
            }
        }
    }

    /**
     * Sets up scroll listeners for the RecyclerView and SwipeRefreshLayout.
     * The method configures the SwipeRefreshLayout based on the scroll position of the RecyclerView.
     * It enables or disables the SwipeRefreshLayout according to whether the RecyclerView can scroll up or down.
     * This ensures that the SwipeRefreshLayout can be triggered for refreshing content only when the user
     * is at the top of the list.
     */
    private fun setupScrollListeners() {
        // Needs API 23 for the view scroll listener. Refresh is enabled only when the list is at
        // the top and can still scroll down. If it can scroll neither way (a short list), no
        // branch matches and the current enabled state stays as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val swipeRefreshLayout = binding.orderListRefreshLayout
            binding.recyclerViewOrderList.setOnScrollChangeListener { v, _, _, _, _ ->
                when {
                    v.canScrollVertically(-1) && v.canScrollVertically(1) -> {
                        swipeRefreshLayout.isEnabled = false
                    }
                    v.canScrollVertically(-1) && !v.canScrollVertically(1) -> {
                        swipeRefreshLayout.isEnabled = false
                    }
                    !v.canScrollVertically(-1) && v.canScrollVertically(1) -> {
                        swipeRefreshLayout.isEnabled = true
                        swipeRefreshLayout.setOnRefreshListener(this)
                    }
                }
            }
        }
        // Registered on every API level, so pull-to-refresh also works where the scroll-based
        // toggling is skipped.
        binding.orderListRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Delegates to the adapter to decide where a date section starts and what its header text is,
     * given an adapter position.
     */
    inner class HeaderSpanCallback : StickyHeaderDecoration.SectionCallback {
        override fun isSectionStart(position: Int): Boolean {
            return pagingAdapter.shouldShowStickyHeader(position)
        }

        override fun getSectionTitle(position: Int): CharSequence? {
            return pagingAdapter.getLocalizedOrderDate(position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the existing root when a binding already exists, so the view is not re-inflated
        // when the fragment's view is recreated.
        binding?.let {
            return it.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onRefresh() {
        // The spinner is stopped right away; the load-state collector in fetchOrders also stops it
        // when the refresh settles.
        fetchOrders()
        stopSwipeRefresh()
    }

    private fun showEmptyState() {
        binding.recyclerViewOrderList.makeInvisible()
        binding.showMoreOrders.container.visibility = View.VISIBLE
        // With the home revamp on, the Flutter side is asked to switch to its home tab and this
        // activity finishes; otherwise the native home intent is started.
        binding.showMoreOrders.button.setOnClickListener {
            if(FeatureToggleHelperImp.isHomeRevampEnabled()) {
                flutterApiChannel.invokeMethod("navigateToFlutterHomeTab", null) {}
                activity?.finish()
            } else {
                startActivity(IntentRouter.homeIntent(requireContext()))
            }
        }
    }

    private fun showNoConnectionState() {
        with(binding.orderListErrorLayout) {
            root.visibility = View.VISIBLE
            errorImage.visibility = View.VISIBLE
            errorImage.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection)
            errorMsgText.visibility = View.VISIBLE
            errorMsgText.text = getFragmentString(com.jalladex.carrefouruae.landeria.R.string.no_internet_msg)
            errorMsgTwoText.visibility = View.VISIBLE
            errorMsgTwoText.text = getFragmentString(com.jalladex.carrefouruae.titaniumfeatures.R.string.no_connection_text)
            errorButton.visibility = View.VISIBLE
            errorButton.text = getFragmentString(com.jalladex.carrefouruae.landeria.R.string.retry_text)
            // Hides the offline layout before retrying so fetchOrders can show it again if the
            // device is still offline.
            errorButton.setOnClickListener {
                root.visibility = View.GONE
                fetchOrders()
            }
        }
    }

    private fun showErrorState() {
        with(binding.orderListErrorLayout) {
            root.visibility = View.VISIBLE
            errorImage.visibility = View.VISIBLE
            errorImage.setImageResource(com.cysanex.base.R.drawable.system_error)
            errorMsgText.visibility = View.VISIBLE
            errorMsgText.text = getString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text)
            errorMsgTwoText.visibility = View.VISIBLE
            errorMsgTwoText.text = getString(com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text)
            errorButton.visibility = View.VISIBLE
            errorButton.text = getString(com.cysanex.base.R.string.retry_text)
            // Same retry flow as the offline layout, but it follows a load error rather than a
            // missing connection.
            errorButton.setOnClickListener {
                root.visibility = View.GONE
                fetchOrders()
            }
        }
    }

    private fun showLoadingIndicator() {
        binding.includePage.setShowLoader(true)
        binding.includePage.executePendingBindings()
    }

    private fun hideLoadingIndicator() {
        binding.includePage.setShowLoader(false)
        show(binding.includePage.root)
    }

    private fun showCancelDialog(code: String) {
        context?.let { ctx ->
            ConfirmationDialog.newInstance(
                ctx.getString(R.string.cancel_shipment_title),
                ctx.getString(R.string.cancel_shipment_message),
                ctx.getString(com.cysanex.base.R.string.yes),
                ctx.getString(com.cysanex.base.R.string.no)
            ).setListener(object : ConfirmationDialog.ButtonListener {
                override fun onPositiveButtonClick() {
                    // Only the positive button acts; the outcome comes back through
                    // cancelOrderResult, which shows a toast and reloads the order.
                    ordersViewModel.cancelConsignment(code)
                }

                override fun onNegativeButtonClick() {
                }
            }).showDialog(requireActivity())
        }
    }

    private fun hideNoInternetState() {
        val toolbarBinding = binding.includePage
        hide(toolbarBinding.root)
    }

    private fun stopSwipeRefresh() {
        val swipeRefreshLayout = binding.orderListRefreshLayout
        swipeRefreshLayout.isRefreshing = false
    }

    private fun showNoConnectionMessage() {
        AlertDialogUtils.showSnackBar(
            context,
            getFragmentString(R.string.no_connection_message_text),
            "ERROR",
            getFragmentString(com.jalladex.carrefouruae.landeria.R.string.ok),
            binding.nonEmptyOrderListLayout,
            null,
            5000
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because showEmptyState's button uses this lateinit channel; touching
        // it before this point would throw.
        flutterApiChannel = FlutterEngineLauncher.createMessageChannel(
            "teldatec",
            "teldatec",
            requireContext()
        )

        // Another screen can post "refreshOrder" with an order code; that order is refetched and
        // its row replaced through orderResult, and a missing code is ignored.
        setFragmentResultListener(
            "refreshOrder"
        ) { _: String, result: Bundle ->
            val orderCode = result.getString("orderCode")
            if (orderCode != null) {
                ordersViewModel.fetchOrder(orderCode)
            }
        }
    }

    private lateinit var flutterApiChannel: FlutterApi

}
