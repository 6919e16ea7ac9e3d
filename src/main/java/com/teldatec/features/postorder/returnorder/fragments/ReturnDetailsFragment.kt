/*
 * Shows the details of one return, found by the RMA number passed in the fragment arguments.
 * initiView sets up observers and then asks ReturnOrderViewModel for the details. orderLiveData
 * then drives three states: a progress indicator, the bound content, or an error footer with a
 * retry button. Click handlers start contact-us, open the related order, go back, or copy the air
 * waybill number. A companion LiveData lets other parts of the return flow close the host
 * activity.
 */
package com.teldatec.features.postorder.returnorder.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import app.databinding.ErrorLayoutBinding
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import app.config.FlutterEngineLauncher
import javax.inject.Inject
import app.logging.Logger2
import postorder.databinding.ReturnOrderDetailBinding
import app.postorder.di.ReturnOrderComponent
import returnorder.ReturnOrderViewModel
import returnorder.RmaNumberViewModel
import app.returns.analytics.ReturnsAnalytics
import app.ui.binding.hide
import app.ui.binding.show

class ReturnDetailsFragment : BaseDaggerFragment<ReturnOrderDetailBinding>() {
    @Inject
    lateinit var analytics: ReturnsAnalytics

    @Inject
    lateinit var ordersViewModel: ReturnOrderViewModel

    @Inject
    lateinit var returnOrderRepository: RmaNumberViewModel

    /**
     * Supplies the screen title: the default title until details arrive, and the current title
     * after a successful load.
     */
    @Inject
    lateinit var shredPrefs: BaseSharedPreferences
    override fun getLayout(): Int = R.layout.fragment_return_details

    /**
     * With no component, nothing is injected, and any later access to the lateinit fields throws.
     */
    override fun initDagger() {
        component?.let {
            (it as ReturnOrderComponent).injectReturnDetailsFragment(this)
        }
    }

    override fun initiView() {
        binding.setTitle(shredPrefs.getDefaultTitle())

        // Shows an error toast each time the view model reports a connection problem. The observer
        // lasts as long as the fragment itself.
        ordersViewModel.getInternetError.observe(this) {
            showNoConnectionMessage()
        }

        // Without an RMA number argument, nothing is observed or fetched, and the screen keeps its
        // default title.
        arguments?.getString("KEY_RMA_NUMBER")?.let { rmaNumber ->
            activity?.title = String.format(getString(R.string.return_details_fragment_title), rmaNumber)
            // The observer is registered before the fetch, so it is already in place when the
            // request's states are posted.
            observeReturnDetails(rmaNumber)
            fetchReturnDetails(rmaNumber)
        }

        with(binding) {
            submitButton.setOnClickListener(this@ReturnDetailsFragment::onContactUsClick)
            cancelButton.setOnClickListener(this@ReturnDetailsFragment::onViewOrdersClick)
            // The cast requires the host to be ReturnOrderActivity; any other host throws
            // ClassCastException here.
            with(activity as ReturnOrderActivity) {
                setNavigationClickListener(this@ReturnDetailsFragment::onBackClick)
            }
            titleText.setOnClickListener(this@ReturnDetailsFragment::onCopyAwbClick)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When a binding already exists, its root view is reused, so the bound state survives view
        // recreation; otherwise the base class inflates the layout.
        binding?.let { return it.root }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prepare the Flutter engine up front when the Flutter contact-us screen is enabled
        if (FeatureToggleHelperImp.isFeatureSupported("more.returns_contact_us.enabled")) {
            // Uses the same toggle as onContactUsClick, so the engine is ready before the Flutter
            // contact-us screen opens.
            FlutterEngineLauncher.getOrCreateEngine(requireContext(), "teldatec", "teldatec")
        }

        // Closes the screen once another part of the flow posts true, then resets the event
        finishEvent.observe(this) { shouldFinish ->
            if (shouldFinish == true) {
                activity?.finish()
                // LiveData replays its last value to new observers. Resetting to false stops a
                // later instance from finishing as soon as it observes.
                finishEvent.value = false
            }
        }
    }

    private fun observeReturnDetails(rmaNumber: String) {
        ordersViewModel.orderLiveData.observe(this, Observer {
            when (it) {
                is UiResult.MessageLoading -> {
                    // The status icon is passed as both arguments of showProgressBar.
                    showProgressBar(binding.statusIcon, binding.statusIcon)
                }

                is UiResult.MessageSuccess -> {
                    binding.contentScroll.show()
                    hideProgressBar(binding.statusIcon)
                    binding.setTitle(shredPrefs.getCurrentTitle())
                    binding.returnOrder = it.data
                    // Applies the new returnOrder binding at once instead of waiting for the next
                    // frame.
                    binding.executePendingBindings()
                }

                is UiResult.MessageError -> {
                    hideProgressBar(binding.statusIcon)
                    showErrorState(rmaNumber)
                }
            }
        })
    }

    /**
     * Fills the shared error layout and wires its button to retry with the same RMA number.
     */
    private fun showErrorState(rmaNumber: String) {
        with(binding.footerComponent) {
            root.show()
            errorImage.show()
            errorImage.setImageResource(BaseR.drawable.system_error)
            errorMsgText.show()
            errorMsgText.text = getString(LanderiaR.string.address_error_message_text)
            errorMsgTwoText.show()
            errorMsgTwoText.text = getString(LanderiaR.string.address_fixing_message_text)
            errorButton.show()
            errorButton.text = getString(LanderiaR.string.retry_text)
            errorButton.setOnClickListener {
                onRetryClick(this, rmaNumber, it)
            }
        }
    }

    private fun onRetryClick(view: ErrorLayoutBinding, rmaNumber: String, viewInvoise: View) {
        // Hiding the footer first lets the next result redraw the screen cleanly; a new error
        // shows the footer again.
        view.root.hide()
        fetchReturnDetails(rmaNumber)
    }


    private fun showNoConnectionMessage() {
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            getString(R.string.no_connection_message_text)
        )
    }

    private fun fetchReturnDetails(rmaNumber: String) {
        ordersViewModel.fetchReturnDetails(rmaNumber)
    }

    /**
     * The toggle picks which action string starts the screen. setPackage limits resolution to this
     * app. If no activity matches, startActivity throws, and the exception is logged instead of
     * crashing.
     */
    private fun onContactUsClick(view: View) {
        analytics.onContactUsClick()
        try {
            context?.let { context ->
                val intent = if (FeatureToggleHelperImp.isFeatureSupported(
                        "more.returns_contact_us.enabled"
                    )) {
                    Intent("ContactUsFlutterActivity")
                } else {
                    Intent("ContactUsActivity")
                }
                intent.setPackage(context.packageName)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    private fun onViewOrdersClick(view: View) {
        analytics.onViewOrderClick()

        // Does nothing if the details have not loaded yet or the return has no order ID.
        binding.returnOrder?.orderID?.let { orderId ->
            MyOrdersActivityV3.startOrder(requireContext(), orderId)
        }
    }

    private fun onBackClick(view: View) {
        analytics.onBackToReturnsClick()
        // Going through the dispatcher lets any registered back callbacks and the back stack
        // handle the press.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onCopyAwbClick(view: View) {
        // Copies whatever air waybill number is bound, which is null before the details load. The
        // toast is shown in either case.
        AndroidUtils.copyToClipboard(context, "AWB_CODE", binding.returnOrder?.airWayBillNumber)
        Toast.makeText(context, getString(R.string.copied), Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Lives in the companion object, so one instance is shared by every fragment instance in
         * the process and keeps its last value between them.
         */
        val finishEvent = MutableLiveData<Boolean?>()
    }
}
