/*
 * Shows the details or confirmation of one food order, taking the Operation passed in navigation
 * args. handleOperation asks OrderStatusViewModel to fetch the order. Socket messages carrying
 * FtgOrderInfo feed live status updates through updateOrderInfo. The Compose screen reports errors
 * back here: a 422 shows a blocking dialog that leads to the landing screen, and any other error
 * goes to the shared helper with a retry. For confirmations, each order emission is sent as a
 * purchase analytics event, and the tracked order id in preferences is cleared when the view is
 * destroyed.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.orderdetails.ui

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.trackCheckoutEvent
import android.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.AppComponentHolder
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgOrderInfo
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.Operation
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.Operation.OrderConfirmation
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.Operation.OrderDetail
import com.cysanex.base.model.error.ErrorEntity
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import app.belrenix.FtgBaseTrackingFragment
import app.country.CountryConfigManager
import app.elbelia.databinding.AbstractComposeBinding
import di2.AppComponent
import app.logging.Logger
import orderdetails.FtgOrderDetailsFragmentArgs
import ftg.orderdetails.ui.FtgOrderSummaryScreen
import orderdetails.OrderDetailsCallbacks
import app.instore.InstoreOrderItem
import app.injection3.OrderStatusViewModel
import org.json.JSONObject
import app.impression.composeStringResource
import app.impression.getContextString
import app.socket.SocketViewModel
import app.theme2.AppColors
import app.store.ToolbarConfig
import app.store.BackButtonType
import utils.ToolbarUtils
import javax.inject.Inject

@Instrumented
class FtgOrderDetailsFragment : FtgBaseTrackingFragment<AbstractComposeBinding>(),
    OrderDetailsCallbacks {

    /**
     * The latest known order. handleOperation fills it from the nav args, socket updates replace
     * it, and onRetry reads it to rebuild an OrderDetail.
     */
    private var orderInfo: FtgOrderInfo? = null

    private val operationViewModel by navArgs<FtgOrderDetailsFragmentArgs>()
    /**
     * Lazy, so the nav args are read on first use rather than at construction. handleOperation
     * expects an OrderConfirmation or an OrderDetail here.
     */
    private val currentOperation by lazy {
        operationViewModel.operationData.operation
    }
    private val orderStatusViewModel : OrderStatusViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var socketViewModel: SocketViewModel

    override fun getOperation(): Operation = currentOperation

    override fun screenName(): String = "order_confirmation"

    override fun updateStatus(newStatus: String): Pair<String, Boolean> =
        orderStatusViewModel.checkStatusProgress(newStatus)

    /**
     * Reached from the socket observer. It hides the loader, keeps the info for retries, and
     * passes it to the view model, which needs a Context.
     */
    override fun updateOrderInfo(orderInfo: FtgOrderInfo) {
        viewModel.printMessage(
            "updateStatusOnUI() called with: orderNotificationInfo = $orderInfo"
        )
        hideLoader()
        this.orderInfo = orderInfo
        orderStatusViewModel.onOrderInfoUpdated(requireContext(), orderInfo)
    }

    override fun getLayout(): Int = R.layout.ftg_fragment_more

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Blanks the tracked order id whenever this view goes away, whatever the order state.
        AppComponentHolder.getInstance().getPreferences().setTrackedOrderId("")
    }

    /**
     * When an operation is given, such as the retry's OrderDetail, it is fetched as is, without a
     * menuOrigin. When none is given, orderInfo is restored from the nav-arg operation and that
     * operation is fetched. Any Operation subtype other than the two casts throws
     * ClassCastException. Both paths silently skip the fetch if the fragment is detached and
     * context is null.
     */
    fun handleOperation(operation: Operation? = null) {
        if (operation != null) {
            context?.let { orderStatusViewModel.fetchOrder(it, operation, viewModel.getOrderSummary()) }
        } else {
            orderInfo = if (currentOperation is OrderConfirmation) {
                (currentOperation as OrderConfirmation).orderInfo
            } else {
                (currentOperation as OrderDetail).orderInfo
            }

            context?.let { applicationContext ->
                val serviceType = if (viewModel.isCartFetched()) "anywhere" else "instore"
                orderStatusViewModel.fetchOrder(
                    context = applicationContext,
                    operation = currentOperation,
                    cookingInstruction = viewModel.getOrderSummary(),
                    menuOrigin = serviceType
                )
            }
        }
    }

    private fun observeSocket() {
        // Bound to viewLifecycleOwner, so updates stop at onDestroyView and a recreated view
        // registers a fresh observer.
        socketViewModel.getMessageLiveData().observe(viewLifecycleOwner, Observer { msg ->
            try {
                // Only a non-empty array is used. Its first element must be a JSONObject with a
                // "data" key holding the order JSON.
                if (msg is Array<*> && msg.isNotEmpty()) {
                    Logger.debug("Socket msg inside try")
                    val data: JSONObject = msg[0] as JSONObject
                    val orderNotificationInfo = Gson().fromJson(
                        data.get("data").toString(),
                        FtgOrderInfo::class.java
                    )
                    // Gson can leave orderStatus null despite Kotlin types, so it is replaced with
                    // an empty string before the update.
                    updateOrderInfo(orderNotificationInfo.copy(orderStatus = orderNotificationInfo.orderStatus ?: ""))
                } else {
                    Logger.debug("Socket msg blank")
                }
            } catch (e: Exception) {
                // A bad cast, a missing "data" key or a parse failure is only logged; the screen
                // keeps its last state.
                Logger.error("${e.message} Socket msg failed with an exception")
            }
        })
    }

    override fun onViewReady() {
        observeSocket()
        // null hides the navigation icon, 0 shows a close icon, anything else a back arrow
        val toolbarType = when (ToolbarUtils.getNavigationIconId(requireActivity())) {
            null -> BackButtonType.NONE
            0 -> BackButtonType.CROSS
            else -> BackButtonType.BACK
        }
        setToolbarConfig(
            ToolbarConfig(
                toolbarType,
                R.string.ftg_order_details,
                0,
                false,
                com.cysanex.base.R.dimen.dimen_0,
                true,
                rightIcon = null
            )
        )
        // For confirmations a purchase event is sent on every emission, not just the first.
        orderStatusViewModel.orderLiveData.observe(viewLifecycleOwner) { orderInfo ->
            if (currentOperation is OrderConfirmation) trackPurchase(orderInfo)
        }

        binding.composeView.setContent {
            FtgOrderSummaryScreen(
                ftgOrderDetailsViewModel = orderStatusViewModel,
                ftgSharedViewModel = viewModel,
                operation = currentOperation,
                ctaText = composeStringResource(id = R.string.ftg_place_another_order),
                vatString = vatLabel,
                modifier = Modifier.background(AppColors.CarrefourBlue),
                onCtaClick = {
                    findNavController().navigate(R.id.global_action_landing_fragment)
                },
                onError = { it: ErrorEntity ->
                    if (it.code == 422) {
                        context?.let { context ->
                            val builder = AlertDialog.Builder(context)
                            builder.setMessage(it.message).setCancelable(false)
                                .setPositiveButton(
                                    context.getContextString(com.jalladex.carrefouruae.landeria.R.string.dialog_button_text_ok)
                                ) { dialog, _ ->
                                    dialog.dismiss()
                                    findNavController()
                                        .navigate(R.id.global_action_landing_fragment)
                                }
                            val alertDialog = builder.create()
                            alertDialog.show()
                        }
                    } else {
                        // forceError is true only for a 405 while viewing an OrderDetail. The
                        // retry callback re-fetches from the nav-arg operation.
                        helper.handleError(it = it,
                            forceError = (it.code == 405 && currentOperation is OrderDetail)) {
                            handleOperation()
                        }
                    }
                },
                onRetry = {
                    orderInfo?.let { orderInfo ->
                        handleOperation(OrderDetail(orderInfo, false, true, false))
                    }
                }
            )
        }

        // Runs after the observers and content are in place, so the first fetched result reaches
        // them.
        handleOperation()
    }

    private fun trackPurchase(item: InstoreOrderItem) {
        val activity = requireActivity()
        item.run {
            // Joins the order id and total price, for example "A12" and 35.5 give "A12_35.5". A
            // null payment gives "null_35.5", because Kotlin concatenates a null as "null".
            val revenue = payment?.orderId + "_" + summary.totalOrderPrice
            val serviceType = "mftg"
            val fulfillment = getScreenName()
            // Origin repeats handleOperation's rule, and the pick-up option is "pick_up" or
            // "dine_in".
            val serviceType2 = if (viewModel.isCartFetched()) "anywhere" else "instore"
            val serviceType3 = if (viewModel.isPickup()) "pick_up" else "dine_in"
            activity.trackCheckoutEvent(
                transactionId = revenue,
                screenName = fulfillment,
                moduleName = serviceType,
                eventAction = "purchase",
                eventName = "purchase",
                eventCategory = "enhanced_ecommerce",
                origin = serviceType2,
                pickUpOption = serviceType3,
                basketId = summary.basketId,
                eventLabel = payment?.orderId ?: "",
                items = viewModel.getAnalyticsItems(CountryConfigManager.loadSelectedCountry(requireContext())?.code ?: "")
            )

        }
    }
}
