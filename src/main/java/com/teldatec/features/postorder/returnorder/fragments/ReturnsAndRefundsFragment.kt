/*
 * Shows a paged list of return orders inside ReturnOrderActivity. The orders come either from the
 * fragment arguments or from the injected view model. Data setup in initiView runs only once per
 * fragment instance. loadReturnOrders starts two coroutines: one feeds pages into the adapter, and
 * the other watches the adapter's refresh load state to toggle the loader and choose between the
 * no-returns panel and the error panel. Retry buttons hide the error panel and call
 * loadReturnOrders again. The no-returns button opens the orders screen and finishes the host
 * activity.
 */
package com.teldatec.features.postorder.returnorder.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.carrefouruae.titaniumfeatures.R as TitaniumR
import com.cysanex.base.R as BaseR
import com.cysanex.base.network.NoContentException
import com.cysanex.base.presentation.BaseDaggerFragment
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import adapters.LoadStateFooterAdapter
import app.returns.analytics.ReturnsAnalytics
import postorder.databinding.ReturnOrdersBinding
import app.postorder.di.ReturnOrderComponent
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import network.NetworkUtils
import returnorder.ReturnOrderViewModel
import returnorder.RmaNumberViewModel
import postorder.returns.ui.ReturnOrdersAdapter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReturnsAndRefundsFragment : BaseDaggerFragment<ReturnOrdersBinding>() {

    @Inject
    lateinit var ordersViewModel: ReturnOrderViewModel

    @Inject
    lateinit var navigationViewModel: RmaNumberViewModel

    @Inject
    lateinit var analytics: ReturnsAnalytics

    private lateinit var returnOrderAdapter: ReturnOrdersAdapter
    /**
     * Set on the first initiView call so that later calls on the same instance keep the existing
     * adapter and loaded data instead of building and fetching again.
     */
    private var isDataInitialised = false
    /**
     * Both jobs are kept so each new load can cancel the previous collectors; otherwise a retry
     * would leave two collectors submitting into the same adapter.
     */
    private var dataJob: Job? = null
    private var stateJob: Job? = null

    override fun getLayout(): Int = R.layout.fragment_returns_and_refunds

    override fun initDagger() {
        // Without a component nothing is injected, and the lateinit fields would throw on their
        // first use in initiView.
        val component = component ?: return
        (component as ReturnOrderComponent).injectReturnsAndRefundsFragment(this)
    }

    override fun initiView() {
        // Analytics, title and back listener run on every call, ahead of the guard. The cast
        // throws if the fragment is hosted by any other activity.
        analytics.onTrackReturnsClick()
        activity?.title = getString(R.string.activity_title_returns)
        (activity as ReturnOrderActivity).setNavigationClickListener { onBackClick(it) }

        if (isDataInitialised) {
            return
        }
        isDataInitialised = true
        setupAdapter()
        observeInternetError()

        // A missing arguments bundle or key yields false, which leads to the network fetch path.
        val startWithReturnOrders = arguments?.getBoolean("key_start_to_show_item_returns") ?: false
        if (startWithReturnOrders) {
            // Returns handed over in the arguments are shown as they are instead of being fetched
            arguments?.getParcelableArrayList<ReturnOrder>("key_list_of_returns")?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each order is wrapped in DataHolder and submitted as one static page; no
                    // load-state collector is started on this path, so the loader is not driven
                    // here.
                    returnOrderAdapter.submitData(PagingData.from(it.map { order -> DataHolder(order) }))
                }
            } ?: showNoReturnsState()
        } else {
            loadReturnOrders()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning the existing binding root keeps the view, and the adapter attached to it, when
        // initiView skips setup.
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun loadReturnOrders() {
        // Offline, no collectors are started and only the no-internet panel is shown.
        if (NetworkUtils.isConnected(requireContext())) {
            dataJob?.cancel()
            stateJob?.cancel()
            dataJob = lifecycleScope.launch {
                // collectLatest drops an in-progress submission when the view model emits a newer
                // PagingData.
                ordersViewModel.fetchReturnOrderData().collectLatest {
                    returnOrderAdapter.submitData(it)
                }
            }
            stateJob = lifecycleScope.launch {
                returnOrderAdapter.loadStateFlow.collectLatest {
                    // Only the source refresh state is checked; page-append failures are left to
                    // the footer adapter. For example, a NoContentException on the first page
                    // shows the no-returns panel, while any other error shows the generic error
                    // with retry.
                    when (it.source.refresh) {
                        is LoadState.Loading -> showProgressBar(binding.loaderIcon, binding.loaderIcon)
                        is LoadState.NotLoading -> hideProgressBar(binding.loaderIcon)
                        is LoadState.Error -> {
                            hideProgressBar(binding.loaderIcon)
                            when ((it.source.refresh as LoadState.Error).error) {
                                is NoContentException -> showNoReturnsState()
                                else -> showErrorState()
                            }
                        }
                    }
                }
            }
        } else {
            hideProgressBar(binding.loaderIcon)
            showNoInternetState()
        }
    }

    private fun observeInternetError() {
        // Every emission shows the toast; the emitted value is ignored. The fragment itself is the
        // lifecycle owner.
        ordersViewModel.getInternetError.observe(this, Observer { showNoConnectionMessage() })
    }

    private fun setupAdapter() {
        returnOrderAdapter = ReturnOrdersAdapter(navigationViewModel, analytics)
        binding.ordersList.adapter =
            returnOrderAdapter.withLoadStateFooter(footer = LoadStateFooterAdapter { returnOrderAdapter.refresh() })
    }

    private fun showNoInternetState() {
        // showNoInternetState and showErrorState fill the same returnOrdersError layout with
        // different image, texts and retry handler; whichever ran last decides what is shown.
        val errorLayoutBinding = binding.returnOrdersError
        errorLayoutBinding.root.visibility = View.VISIBLE
        errorLayoutBinding.errorImage.visibility = View.VISIBLE
        errorLayoutBinding.errorImage.setImageResource(LandeRiaR.drawable.emptystate_internet_connection)
        errorLayoutBinding.errorMsgText.visibility = View.VISIBLE
        errorLayoutBinding.errorMsgText.text = getString(LandeRiaR.string.no_internet_msg)
        errorLayoutBinding.errorMsgTwoText.visibility = View.VISIBLE
        errorLayoutBinding.errorMsgTwoText.text = getString(TitaniumR.string.no_connection_text)
        errorLayoutBinding.errorButton.visibility = View.VISIBLE
        errorLayoutBinding.errorButton.text = getString(LandeRiaR.string.retry_text)
        errorLayoutBinding.errorButton.setOnClickListener { onInternetRetryClick(it) }
    }

    private fun showErrorState() {
        val errorLayoutBinding = binding.returnOrdersError
        errorLayoutBinding.root.visibility = View.VISIBLE
        errorLayoutBinding.errorImage.visibility = View.VISIBLE
        errorLayoutBinding.errorImage.setImageResource(BaseR.drawable.system_error)
        errorLayoutBinding.errorMsgText.visibility = View.VISIBLE
        errorLayoutBinding.errorMsgText.text = getString(LandeRiaR.string.address_error_message_text)
        errorLayoutBinding.errorMsgTwoText.visibility = View.VISIBLE
        errorLayoutBinding.errorMsgTwoText.text = getString(LandeRiaR.string.address_fixing_message_text)
        errorLayoutBinding.errorButton.visibility = View.VISIBLE
        errorLayoutBinding.errorButton.text = getString(LandeRiaR.string.retry_text)
        errorLayoutBinding.errorButton.setOnClickListener { onErrorRetryClick(it) }
    }

    private fun showNoConnectionMessage() {
        ToastHelper.show(
                ToastType.Error,
                context = requireContext(),
                message = getString(R.string.no_connection_message_text)
        )
    }

    private fun showNoReturnsState() {
        // This uses errorBinding, a separate layout from returnOrdersError, so both panels can be
        // visible at once.
        binding.errorBinding.root.visibility = View.VISIBLE
        binding.errorBinding.actionButton.setOnClickListener { navigateToMyOrders(it) }
    }

    private fun onInternetRetryClick(view: View) {
        val errorLayoutBinding = binding.returnOrdersError
        // The panel is hidden before reloading; if the device is still offline, loadReturnOrders
        // shows it again.
        errorLayoutBinding.root.visibility = View.GONE
        loadReturnOrders()
    }

    private fun onErrorRetryClick(view: View) {
        val errorLayoutBinding = binding.returnOrdersError
        errorLayoutBinding.root.visibility = View.GONE
        loadReturnOrders()
    }

    private fun navigateToMyOrders(view: View?) {
        startActivity(Intent(context, MyOrdersActivityV3::class.java))
        // Finishing the host activity keeps back navigation from returning to this list.
        activity?.finish()
    }

    private fun onBackClick(view: View) {
        analytics.onBackToMoreClick()
        // Going through the dispatcher lets any registered back callbacks handle the press.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
