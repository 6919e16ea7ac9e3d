/*
 * Shows the return-method step of a return request and records the customer's choice. The
 * consignment code and return request id come from the shared ReturnRequestState. These are sent
 * through ReturnCreationViewModel, and the loading, success and error states it publishes drive
 * the loader, the method list and a retry panel. On Continue, the adapter's selected method is
 * written back into ReturnRequestState and PostOrderViewModel is told to move on. onCreateView
 * hands back the existing binding root when there is one, so the same view can pass through
 * initiView more than once, and an `initialized` flag keeps the one-time setup from repeating.
 */
package com.teldatec.features.postorder.myorders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.ReturnMethodAdapter
import app.constants3.OrderDetailsHeaderOrderNumberAndDate
import app.databinding.ErrorLayoutBinding
import app.impression.getFragmentString
import app.postorder.di.PostOrderComponent2
import app.postorder.orderdetails.PostOrderViewModel
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethodRequest
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethodResponse
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import orders.ui.ShipmentUiHelper
import postorder.databinding.ReturnOrderBaseBinding
import postorder.returns.analytics.ReturnTracker
import postorder.returns.state.ReturnCreationViewModel
import postorder.returns.state.ReturnRequestState
import javax.inject.Inject

class ReturnMethodsFragment : BaseDaggerFragment<ReturnOrderBaseBinding>(),
    ReturnMethodAdapter.ReturnMethodListener {

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    @Inject
    lateinit var dataHolder: ReturnRequestState

    @Inject
    lateinit var returnCreationViewModel: ReturnCreationViewModel

    @Inject
    lateinit var analytics: ReturnTracker

    /**
     * Set on the first initiView pass. A reused view runs initiView again, and without this flag
     * observers would be added twice and the methods fetched again.
     */
    private var initialized = false
    /**
     * Built once with this fragment as listener and kept across view reuse; onContinueClicked
     * reads its current selection.
     */
    private val returnMethodsAdapter: ReturnMethodAdapter = ReturnMethodAdapter(this)

    override fun getLayout(): Int = R.layout.fragment_return_methods

    override fun initDagger() {
        // Requires the component to be a PostOrderComponent2; if component is null nothing is
        // injected, and the first read of a lateinit field throws.
        component?.let { (it as PostOrderComponent2).injectReturnMethodsFragment(this) }
    }

    override fun initiView() {
        activity?.title = getFragmentString(R.string.return_method_title)

        (activity as MyOrdersActivityV3).getToolbar().setNavigationOnClickListener {
            onNavigateUpClicked(it)
        }

        // Runs before the guard, so the progress bar is laid out again with the current width on
        // every pass.
        setupReturnProgress()

        if (initialized) return
        initialized = true

        binding.setViewModel(dataHolder)
        binding.recyclerView.adapter = returnMethodsAdapter

        // With no arguments the refund flag is left at the binding's default; with arguments but
        // no key it is false.
        arguments?.let { binding.setRefundVisible(it.getBoolean("PICKUP_ENABLED", false)) }

        // Observers are registered before the request is started, so the loading state reaches the
        // loader.
        observeViewModels()
        fetchReturnMethods()

        binding.btnContinue.background = ShipmentUiHelper.createButtonBackground()
        binding.btnContinue.setOnClickListener { onContinueClicked(it) }
        // The header shows only when the order, its code and its date are all non-null; otherwise
        // the content is empty.
        binding.composeHeader.setContent {
            dataHolder.order?.let { order ->
                order.code?.let { code ->
                    order.date?.let { date -> OrderDetailsHeaderOrderNumberAndDate(code, date) }
                }
            }
        }
    }

    override fun onActionClick() {
        navigationViewModel.notifyRefreshList()
    }

    // Private helpers
    private fun showNoConnectionMessage() {
        ToastHelper.show(ToastType.Error, requireContext(),getString(R.string.no_connection_message_text))
    }

    /**
     * The retry button hides this panel and then calls buttonCta; observeViewModels passes
     * fetchReturnMethods, so a retry repeats the same request.
     */
    private fun showErrorState(buttonCta: () -> Unit) {
        binding.customErrorLayout.apply {
            root.show()
            errorImage.show()
            errorImage.setImageResource(BaseR.drawable.system_error)
            errorMsgText.show()
            errorMsgText.text = getString(LanderiaR.string.address_error_message_text)
            errorMsgTwoText.show()
            errorMsgTwoText.text = getString(LanderiaR.string.address_fixing_message_text)
            errorButton.show()
            errorButton.text = getString(LanderiaR.string.retry_text)
            errorButton.setOnClickListener { onRetryClicked(this, buttonCta, it) }
        }
    }

    private fun onRetryClicked(errorLayout: ErrorLayoutBinding, buttonCta: () -> Unit, view: View) {
        errorLayout.root.hide()
        buttonCta()
    }

    private fun bindReturnMethodResponse(response: ReturnMethodResponse?) {
        // The pickup time is kept in reasonText for later steps and is also formatted into the
        // disclaimer text.
        dataHolder.reasonText = response?.pickupTime
        binding.pickupDisclaimer.text = String.format(getString(R.string.pick_up_time_details), response?.pickupTime)

        binding.setCodNoticeVisible(response?.cashflag)

        // Continue is enabled only when the response carries a method list; a null response or
        // list leaves the button and the adapter as they were. An empty list still enables it.
        val returnMethods = response?.returnMethods
        if (returnMethods != null) {
            binding.btnContinue.isEnabled = true
            returnMethodsAdapter.setItems(returnMethods)
        }
    }

    private fun setupReturnProgress() {
        // The arguments are the total steps (3 for a food consignment, else 4), the current step
        // 1, and the window width converted by pxToDp. The width falls back to 0 when the decor
        // view has not been measured.
        binding.returnProgress.setProgress(
            if (dataHolder.consignment?.isFoodConsignment == true) 3 else 4,
            1,
            UiHelpers.pxToDp(requireContext(), activity?.window?.decorView?.measuredWidth?.toFloat() ?: 0f).toInt()
        )
    }

    private fun fetchReturnMethods() {
        val requestData =
            ReturnMethodRequest.getRequestData(
                dataHolder.consignment?.code,
                dataHolder.returnRequestId
            )

        returnCreationViewModel.fetchReturnMethod(requestData)
    }

    private fun observeViewModels() {
        returnCreationViewModel.getInternetError.observe(this) {
            showNoConnectionMessage()
        }

        // Loading shows the loader. Success hides it and binds the data. Error hides it and shows
        // the retry panel wired to fetchReturnMethods.
        returnCreationViewModel.returnMethod.observe(this) { state ->
            when (state) {
                is UiResult.MessageLoading -> showProgressBar(
                    binding.loaderView,
                    binding.loaderView
                )
                is UiResult.MessageSuccess -> hideProgressBar(binding.loaderView)
                    .run { bindReturnMethodResponse(state.data) }

                is UiResult.MessageError -> hideProgressBar(binding.loaderView)
                    .run { showErrorState(::fetchReturnMethods) }
            }
        }
    }

    // Event dispatchers
    private fun onNavigateUpClicked(view: View) {
        analytics.trackReturnMethodBack()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onContinueClicked(view: View) {
        // The method is stored in dataHolder even when nothing is selected. Only the ids "PICKUP"
        // and "STORERETURN" trigger notifyReturnOrderCreated; any other id, or null, stores the
        // value without advancing.
        val method = returnMethodsAdapter.getSelectedItem()
        navigationViewModel.apply {
            dataHolder.returnMethod = method
            when (method?.id) {
                "PICKUP" -> {
                    notifyReturnOrderCreated()
                }
                "STORERETURN" -> {
                    notifyReturnOrderCreated()
                }
            }
        }
        // Reads the adapter selection again, so the tracked name matches the method stored above.
        analytics.trackReturnMethodContinue(
            dataHolder.returnRequestId,
            returnMethodsAdapter.getSelectedItem()?.name
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the existing root when a binding already exists, keeping list and state across
        // returns to this screen; otherwise the base class inflates.
        return binding?.let {
            it.root
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Compose content is recreated on each resume for the progress bar and the header.
        binding.returnProgress.createComposition()
        binding.composeHeader.createComposition()
    }
}
