/*
 * Shows one subscribe-and-save subscription: it reads the subscription id and frequency from the
 * arguments, asks SubscriptionViewModel to load the subscription, and fills the data-binding
 * layout when manageSubscriptionLiveData emits. Loading and error states come through
 * statusLiveData. Cancelling goes from a bottom sheet to the view model, and a true value on
 * cancelSubscriptionLiveData pops the screen. The monthly flag and the cancel-date text are shared
 * state: bindData writes them, and the edit and cancel actions read them later. A one-time coach
 * mark over the edit button is shown once layout has measured it.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.sns.Frequency
import com.jalladex.carrefouruae.api.model.sns.ManageSubscriptionData
import com.cysanex.base.model.data.Status
import com.cysanex.base.presentation.BaseFragment
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import app.pricing.PriceFormatter
import app.databinding3.SubscribeAndSaveBinding
import app.ui.support.SubscriptionNavigator
import subscription2.CoachmarkPresenter
import subscription.SubscriptionViewModel
import subscription.analytics.SubscriptionAnalytics
import bottomsheet.ProductEditBottomSheet
import app.logging.Logger2
import javax.inject.Inject

class ManageSubscriptionFragment : BaseLoadingBindingFragment<SubscribeAndSaveBinding>() {

    /**
     * Created in initiView and used to open the edit-items screen; other classes can read it, but
     * only this fragment assigns it.
     */
    var actionSheet: SubscriptionNavigator? = null
        private set

    private var subscriptionId: String? = null

    /**
     * Built on the first cancel tap and reused for later taps, so its listeners are attached only
     * once.
     */
    private var cancelBottomSheet: ProductEditBottomSheet? = null

    @Inject
    lateinit var subscribeNSavePdpViewModel: SubscriptionViewModel

    @Inject
    lateinit var analytics: SubscriptionAnalytics

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences
    /**
     * Assigned in initiView only when an activity is attached; the coach-mark listener reads it.
     */
    lateinit var subscriptionCoachMarkHelper: CoachmarkPresenter

    /**
     * Written only by bindData from the loaded frequency, so it stays false until data arrives.
     */
    private var monthly: Boolean = false
    /**
     * Stays empty until bindData formats cancelDeliveryDate; the cancel sheet receives whatever
     * value it holds at the time of the tap.
     */
    private var cancelDeliveryDateText = ""

    override fun getLayout() = R.layout.fragment_manage_subscription

    override fun initiView() {
        // This local value only chooses the title; the monthly field is set separately from the
        // loaded data.
        val monthly = arguments?.getBoolean("subscriptionFrequency") ?: false
        requireActivity().also {
            it.setTitle(
                when (monthly) {
                    true -> getString(R.string.manage_monthly_subscription)
                    else -> getString(R.string.manage_weekly_subscription)
                }
            )
        }
        // Observers and listeners are attached before manageSubscription is called, so the result
        // and status updates it produces are handled.
        observeViewModel()
        bindListeners()

        binding.isSubscribed = true
        actionSheet = SubscriptionNavigator(
            requireActivity().supportFragmentManager
        )

        subscriptionId = arguments?.getString("subscriptionId")
        subscribeNSavePdpViewModel.manageSubscription(subscriptionId.orEmpty())
        activity?.also { subscriptionCoachMarkHelper = CoachmarkPresenter(it) }
        // The preference flag makes the coach mark a one-time display across visits.
        if (!baseSharedPreferences.getBoolean("IS_POST_SUBSCRIBE_COACH_MARK_SHOWN")) {
            showCoachMarkWhenLaidOut()
        }
    }

    // Shows the coach mark once the edit button has been measured, then stops listening.
    private fun showCoachMarkWhenLaidOut() {
         binding.basketView.editView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout can fire before the edit view has a size, so the listener waits
                // for a positive measured height and stays attached until then.
                if (binding.basketView.editView.measuredHeight > 0) {
                    // The flag is stored before the coach mark is shown, so the mark is not
                    // scheduled again even if showing it fails.
                    baseSharedPreferences.setBoolean("IS_POST_SUBSCRIBE_COACH_MARK_SHOWN", true)
                    subscriptionCoachMarkHelper.showPostSubscriptionDalmedex(
                        binding.basketView.editView,
                        binding.cancelSubscriptionButton
                    )
                    // The listener removes itself after the first measured pass, so later layouts
                    // do not show the mark again.
                    binding.basketView.editView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun observeViewModel() {
        // The cancel observer pops the screen on any true value, so the old result is cleared
        // before observing.
        subscribeNSavePdpViewModel.clearCancelResult()
        subscribeNSavePdpViewModel.manageSubscriptionLiveData.observe(this) { data ->
            onDataLoaded(data)
        }
        subscribeNSavePdpViewModel.cancelSubscriptionLiveData.observe(this) { result ->
            handleBackOnSuccess(result)
        }
        subscribeNSavePdpViewModel.statusLiveData.observe(this) { status ->
            handleStatus(status)
        }
    }

    private fun onDataLoaded(data: ManageSubscriptionData?) {
        // A null emission is ignored, which leaves the current bindings and analytics untouched.
        data?.let {
            bindData(it)

            val products = it.basket?.products.orEmpty()
            analytics.trackProductsInSubscription(
                products,
                "manage_subscription"
            )
        }
    }

    private fun bindListeners() {
        binding.cancelSubscriptionButton.setOnClickListener {
            showCancelSheet()
        }
        binding.basketView.setOnEditButtonClick {
            // Passes the monthly field, so a tap before data loads sends false.
            actionSheet?.navigateToEditSubscriptionItems(subscriptionId, monthly)
        }
    }

    private fun handleBackOnSuccess(cancelSubscriptionResponse: Boolean?) {
        // Only true navigates back; false or null leaves the screen open.
        cancelSubscriptionResponse?.let {
            if (it)
                requireActivity().onBackPressed()
        }
    }

    private fun handleStatus(status: Status?) {
        when (status) {
            Status.LOADING -> {
                showProgressBar(binding.subscribedHeader.progressOverlay, binding.subscribedHeader.progressBar)
            }
            // On error the screen is left straight away, and a generic error toast is shown.
            Status.ERROR -> {
                binding.isSubscribed = false
                hideProgressBar(binding.subscribedHeader.progressBar)
                requireActivity().onBackPressed()
                Toast.makeText(
                    context,
                    getString(com.cysanex.base.R.string.something_wrong_error_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                binding.isSubscribed = false
                hideProgressBar(binding.subscribedHeader.progressBar)
            }
        }
    }

    private fun bindData(data: ManageSubscriptionData) {
        with(binding) {
            // For example, a frequency equal to Frequency.Monthly.value sets monthly and
            // isAutoRenew to true, and any other value sets both to false.
            monthly = data.frequency == Frequency.Monthly.value
            isAutoRenew = monthly
            subtotal = data.currency
            // The frequency binding receives the product count, and 0 when the basket or its list
            // is missing.
            frequency = data.basket?.products?.size ?: 0
            footer = PriceFormatter.formatPriceDefault(
                context,
                data.price?.subTotal ?: 0.0,
                data.currency
            )
            deliveryText = getDeliveryDayText(
                data.frequency,
                data.deliveryDay ?: 0
            )
            // A missing date is passed as 0L. If toLong throws NumberFormatException, total keeps
            // its previous value and the error is only logged.
            try {
                total = DateUtils.formatDateLocalized(
                    data.nextDeliveryDate?.toLong() ?: 0L,
                    "dd MMMM yyyy"
                )
            } catch (e: NumberFormatException) {
                Logger2.d(e)
            }
            nextDate = data.paymentMethod?.card?.maskedCardDetails ?: ""
            savingsText = data.deliveryAddress?.visibleAddress ?: ""
            title = PriceFormatter.formatPriceDefault(
                context,
                data.price?.discount ?: 0.0,
                data.currency
            )
            // True only when a discount above zero exists; a null price or discount counts as 0.0.
            isRecurring = (data.price?.discount ?: 0.0) > 0.0
            description = data.freeDeliveryMessage?.let {
                AndroidUtils.toSpanned(it)
            }
            // equals on a nullable string returns false for null, so a missing card or type code
            // falls to the second icon, as does any code that is not "VISA".
            basketCount = when (data.paymentMethod?.card?.type?.code.equals(
                "VISA",
                ignoreCase = true
            )) {
                true -> com.cysanex.base.R.drawable.ic_visa_filled
                else -> com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_master
            }
            basketView.run {
                setEditMode(true)
                setHideSubTotal(true)
                setBasketProductList(data.basket?.products)
            }
            footerView.run {
                setHideSubTotal(true)
                setCurrencyName(data.currency ?: "")
                // The grand total is formatted with the binding's currencyName variable, not with
                // data.currency directly.
                setGrandTotal(PriceFormatter.formatPriceDefault(
                    context,
                    data.price?.grandTotal ?: 0.0,
                    this@with.currencyName
                ))
                // A positive fee is shown as a formatted price, zero or a negative fee as the
                // "free" string, and a null fee passes null.
                setDeliveryFee(data.price?.deliveryFee?.let {
                    if (it.toDouble() > 0.0) {
                        PriceFormatter.formatPriceDefault(
                            context,
                            it.toDouble(),
                            this@with.currencyName
                        )
                    } else {
                        getString(com.cysanex.base.R.string.free)
                    }
                })
            }
            try {
                // Saved for the cancel sheet. A parse failure keeps the previous text, which may
                // still be empty.
                cancelDeliveryDateText = DateUtils.formatDateLocalized(
                    data.cancelDeliveryDate?.toLong() ?: 0L,
                    "EEEE, dd MMM yyyy"
                )
            } catch (e: NumberFormatException) {
                Logger2.d(e)
            }
        }
    }

    /**
     * Monthly gives the day number plus DateUtils' ordinal suffix, for example deliveryDay 3 gives
     * the arguments "3" and getOrdinalSuffix(3). Weekly gives the weekday name for the number, and
     * any other frequency gives "". Any exception is logged and also gives "".
     */
    private fun getDeliveryDayText(frequency: String?, deliveryDay: Int): String {
        try {
            return when {
                frequency == Frequency.Monthly.value -> getString(
                    R.string.sns_delivery_day_monthly, deliveryDay.toString(),
                    DateUtils.getOrdinalSuffix(deliveryDay)
                )
                frequency == Frequency.Weekly.value -> getString(
                    R.string.sns_delivery_day_weekly, DateUtils.getWeekDayName(deliveryDay, context)
                )
                else -> ""
            }
        } catch (ex: Exception) {
            Logger2.d(ex)
        }
        return ""
    }

    private fun showCancelSheet() {
        if (cancelBottomSheet == null) {
            cancelBottomSheet = ProductEditBottomSheet().apply {
                // Confirming records the choice, closes the sheet, and requests cancellation only
                // when an id was passed in the arguments. Success then arrives through
                // cancelSubscriptionLiveData.
                setOnConfirmListener {
                    analytics.trackCancelSubscription(
                        true,
                        "manage_subscription"
                    )
                    cancelBottomSheet?.dismiss()
                    subscriptionId?.let {
                        subscribeNSavePdpViewModel.cancelSubscription(it)
                    }
                }
                setOnCancelListener {
                    analytics.trackCancelSubscription(
                        false,
                        "manage_subscription"
                    )
                }
            }
        }
        // Details are refreshed on every tap, so the reused sheet shows the current monthly flag
        // and date text.
        cancelBottomSheet?.setSubscriptionDetails(monthly, cancelDeliveryDateText, context)
        cancelBottomSheet?.show(
            (context as AppCompatActivity).supportFragmentManager,
            BaseFragment.TAG
        )
    }

    private fun trackScreenView() {
        analytics.trackScreenView("manage_subscription")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // When a binding already exists its root is returned unchanged, so the screen view is
        // tracked only when the view is first inflated.
        binding?.run {
            return root
        } ?: run {
            trackScreenView()
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }
}
