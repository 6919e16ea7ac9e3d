/*
 * Shows a bottom sheet that previews a subscription handed in through the fragment arguments, and
 * lets the user change quantity, frequency and delivery day and then confirm. initiView stores the
 * parcelable preview in previewResponse and addressId and binds it into the views. It then
 * registers the view model observers and the user-input listeners. Each user change builds a
 * PreviewSubscriptionRequest from the current previewResponse, and the view model's preview
 * LiveData replaces previewResponse and rebinds the views. Creating a subscription sets RESULT_OK
 * on the host activity and hides the sheet; the hidden state leads to dismiss, which finishes that
 * activity.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.setup

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResultListener
import app.databinding3.SubscriptionBinding2
import app.pricing.PriceFormatter
import app.ui.binding.hide
import app.ui.support.SubscriptionNavigator
import screen.ScreenLifecycle
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.sns.Address
import com.jalladex.carrefouruae.api.model.sns.CreateSubscriptionRequest
import com.jalladex.carrefouruae.api.model.sns.Frequency
import com.jalladex.carrefouruae.api.model.sns.PreviewSubscriptionRequest
import com.jalladex.carrefouruae.api.model.sns.SubscriptionBasketProduct
import com.jalladex.carrefouruae.api.model.sns.SubscriptionPaymentMethod
import com.jalladex.carrefouruae.api.model.sns.SubscriptionPreviewResponse
import com.jalladex.carrefouruae.api.model.sns.SubscriptionProduct
import com.cysanex.base.model.data.Status
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import subscription2.CoachmarkPresenter
import subscription.analytics.SubscriptionAnalytics
import subscription.SubscriptionViewModel
import app.logging.Logger2

/**
 * Bottom sheet bound to SubscriptionBinding2; the injected view model carries every preview and
 * create request, and analytics events are tagged with the "preview_subscription" screen name.
 */
class SubscribeFragment : BaseBottomSheetFragment<SubscriptionBinding2>(), ScreenLifecycle {

    /**
     * Assigned in initiView only when the fragment has an activity; showCoachMark uses it without
     * a check.
     */
    lateinit var subscriptionCoachMarkHelper: CoachmarkPresenter
    /**
     * Stays null until the dialog's show listener runs, so the safe-call state changes made
     * earlier do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Latest preview; replaced by every preview LiveData emission, and every new request and
     * analytics event is built from it.
     */
    private var previewResponse: SubscriptionPreviewResponse? = null
    /**
     * Set once from the argument preview; getAddressId prefers it over the address in later
     * responses.
     */
    private var addressId: String? = null
    private var headerText: String? = null

    @Inject
    lateinit var subscribeNSavePdpViewModel: SubscriptionViewModel

    @Inject
    lateinit var analytics: SubscriptionAnalytics

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    override val layout: Int get() = R.layout.fragment_subscribe

    /**
     * Entry point for binding; it needs the arguments to hold a "PREVIEW_SUBSCRIPTION_DATA"
     * parcelable, otherwise no views, observers, listeners or sheet sizing are set up.
     */
    override fun initiView() {
        activity?.let { subscriptionCoachMarkHelper = CoachmarkPresenter(it) }
        analytics.trackScreenView("preview_subscription")
        // Optional override for the discount text; bindPreviewContent only writes it when it is
        // non-null.
        headerText = arguments?.getString("header")
        arguments?.let {
            val response = it.getParcelable<SubscriptionPreviewResponse>("PREVIEW_SUBSCRIPTION_DATA")
            if (response != null) {
                previewResponse = response
                this.addressId = response.address?.id
                bindPreviewContent(response)
                // The show listener must be attached before the dialog is shown, because it both
                // sizes the content and captures bottomSheetBehavior.
                attachSheetShowListener()
                // The flag is written when the coach mark is actually displayed, so the coach mark
                // appears at most once per stored preferences.
                if (!baseSharedPreferences.getBoolean("IS_PRE_SUBSCRIBE_COACH_MARK_SHOWN")) {
                    showCoachMark()
                }
            }
        }
    }

    /**
     * Binds the initial preview, then registers the observers and listeners; any missing numeric
     * value falls back to 0.0 for the quantity picker.
     */
    private fun bindPreviewContent(response: SubscriptionPreviewResponse?) {
        with(binding) {
            //Basket
            setBasketText(response?.currency.orEmpty())

            // Product
            itemView.setupQuantityPicker(
                response?.subscriptionProduct?.minToOrder ?: 0.0,
                response?.subscriptionProduct?.maxToOrder ?: 0.0,
                response?.subscriptionProduct?.incrementValue ?: 0.0,
                response?.subscriptionProduct?.measurementUnit
            )
            headerText?.let { discountText.text = it }

            bindPaymentInfo(response?.address, response?.paymentMethod)
            bindPreview(response)
            bindListeners()
            // The weekly selection is made before setupListeners registers the radio listener, so
            // this initial check sends no preview request.
            weeklyMonthlyRadioGroup.check(R.id.weekly_radio_button)
            setupListeners()
        }
    }

    /**
     * Sum of top and bottom margins, e.g. 8 + 16 = 24 px; the cast fails with ClassCastException
     * if the view's params are not MarginLayoutParams.
     */
    private fun getVerticalMargin(view: View): Int {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        return params.bottomMargin + params.topMargin
    }


    /**
     * All observers use the fragment as lifecycle owner, so they stop delivering once the fragment
     * is destroyed.
     */
    private fun bindListeners() {
        // A new preview replaces previewResponse before rebinding, so later edits start from the
        // server's latest values.
        subscribeNSavePdpViewModel.getSubscriptionPreviewLiveData().observe(this) {
            previewResponse = it
            bindPaymentInfo(it?.address, it?.paymentMethod)
            bindPreview(it)
        }

        // On creation the event is tracked, the message is returned to the host activity, and the
        // sheet is hidden; the hidden-state callback then calls dismiss, which finishes the
        // activity.
        subscribeNSavePdpViewModel.getCreateSubscriptionLiveData().observe(this) {
            trackPreviewSubscription(it.id, it.frequency)
            val intent = Intent().apply {
                val subscriptionMessage = it.message
                putExtra("createSubscriptionMessage", subscriptionMessage)
            }
            // Assumes the fragment's context is an Activity; any other context throws
            // ClassCastException here.
            val activity = context as Activity
            activity.setResult(Activity.RESULT_OK, intent)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // A clickable, focusable loader consumes touches, so the controls underneath cannot be
        // used while it is shown.
        binding.loaderView.progressBarLayout.apply {
            isClickable = true
            isFocusable = true
        }
        // Only LOADING shows the loader; every other status, including errors, hides it.
        subscribeNSavePdpViewModel.getStatusLiveData().observe(this) { status ->
            if (status == Status.LOADING) {
                val progressBarLayout = binding.loaderView.progressBarLayout
                val progressImage = binding.loaderView.mafLoaderview
                showProgressBar(progressImage, progressBarLayout)
            } else {
                val progressBarLayout = binding.loaderView.progressBarLayout
                hideProgressBar(progressBarLayout)
            }
        }



        // Delivery-day results keep the current frequency, quantity, card and address and change
        // only the day; the old and new days are both sent to analytics.
        setFragmentResultListener("setDeliveryDay") { _, bundle ->
            val deliveryDay = bundle.getInt("deliveryDay")
            previewResponse?.let { response ->
                analytics.trackEditSubscription(
                    response.subscriptionProduct?.productId.orEmpty(), response.deliveryDay,
                    deliveryDay, response.frequency ?: Frequency.Monthly.value, "preview_subscription")
                subscribeNSavePdpViewModel.previewSubscription(PreviewSubscriptionRequest(
                    productId = response.subscriptionProduct?.productId,
                    frequency = response.frequency,
                    addressId = getAddressId(),
                    cardId = response.paymentMethod?.card?.id,
                    quantity = response.subscriptionProduct?.quantity ?: 0.0,
                    deliveryDay = deliveryDay
                ), true)
            }
        }
    }

    /**
     * Waits for a layout pass in which the radio group has a non-zero height, because the coach
     * mark needs measured anchor views.
     */
    private fun showCoachMark() {
        binding.weeklyMonthlyRadioGroup.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.weeklyMonthlyRadioGroup.measuredHeight > 0) {
                    subscriptionCoachMarkHelper.showPreSubscriptionDalmedex(
                        binding.weeklyMonthlyRadioGroup,
                        binding.subscriptionFromTextView,
                        binding.subscriptionButton,
                        binding.root
                    )
                    baseSharedPreferences.putBoolean("IS_PRE_SUBSCRIBE_COACH_MARK_SHOWN", true)
                    // The listener removes itself after the first successful show, so later
                    // layouts do not show it again.
                    binding.weeklyMonthlyRadioGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Casts the dialog to BottomSheetDialog and, on show, caps the scrollable content so the
     * header, strip and button stay visible.
     */
    private fun attachSheetShowListener() {
        val dialog = dialog as BottomSheetDialog
        dialog.setOnShowListener { di ->
            val screenHeight = dialog.findViewById<View?>(com.google.android.material.R.id.coordinator)?.height
                ?: Resources.getSystem().displayMetrics.heightPixels
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            val verticalMargin = getVerticalMargin(binding.llHeader) + getVerticalMargin(binding.deliveryChargeProgressStripView) + getVerticalMargin(binding.subscriptionButton)
            val totalVerticalHeight = binding.llHeader.height + binding.deliveryChargeProgressStripView.height + binding.subscriptionButton.height + verticalMargin
            // Example: screen 2000, header 200, strip 60, button 120 and margins 40 give 420; with
            // the sheet top at 300, maxHeight becomes 2000 - 420 - 300 = 1280.
            binding.contentLayout.maxHeight = screenHeight - totalVerticalHeight - (bottomSheet?.top ?: 0)
            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet1: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                // Recomputes the cap from the sheet's current top while it moves, so the visible
                // content grows or shrinks with the drag.
                override fun onSlide(bottomSheet1: View, slideOffset: Float) {
                    binding.contentLayout.maxHeight = screenHeight - totalVerticalHeight - bottomSheet1.top
                }
            })
            // Opening fully expanded puts the sheet top at its final position for the first height
            // calculation.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Chooses the event by basket content: a basket with at least one product is tracked as an
     * add, and an empty or missing basket as a start.
     */
    private fun trackPreviewSubscription(subsId:String?,freq:String?) {
        previewResponse?.let {
            if((it.basket?.products?.size ?: 0)>0) {
                analytics.trackAddToSubscription(
                    previewResponse?.subscriptionProduct?.productId.orEmpty(),
                    previewResponse?.subscriptionProduct?.quantity?.toString().orEmpty(),
                    PriceFormatter.formatPriceDefault(context, previewResponse?.price?.grandTotal, previewResponse?.currency),
                    subsId.orEmpty(),freq.orEmpty(),
                    "preview_subscription")

            } else{
                analytics.trackStartSubscription(
                    previewResponse?.subscriptionProduct?.productId.orEmpty(),
                    previewResponse?.subscriptionProduct?.quantity?.toString().orEmpty(),
                    PriceFormatter.formatPriceDefault(context, previewResponse?.price?.grandTotal, previewResponse?.currency),
                    subsId.orEmpty(),freq.orEmpty(),
                    "preview_subscription")
            }

        }
    }

    /**
     * Rebinds every section from one response; a null response binds zeros and empty strings and
     * clears footerText.
     */
    private fun bindPreview(response: SubscriptionPreviewResponse?) {
        bindFrequency(response?.frequency.orEmpty(), response?.deliveryDay ?: 0)
        bindProduct(response?.subscriptionProduct, response?.currency.orEmpty(), response?.nextDeliveryDate.orEmpty())
        bindBasket(response?.basket)
        bindPriceSummary(
            response?.price?.subTotal ?: 0.0,
            response?.getTotalUnits() ?: 0,
            response?.price?.deliveryFee ?: 0.0,
            response?.price?.grandTotal ?: 0.0,
            response?.currency.orEmpty()
        )
        bindFreeDeliveryProgress(
            response?.price?.subTotal ?: 0.0,
            response?.freeDeliveryThreshold ?: 0.0,
            response?.freeDeliveryMessage.orEmpty()
        )
        binding.footerText = response?.let {
            val resId = it.getButtonTextResId(
                startWeeklyRes = R.string.start_weekly_subscription,
                startMonthlyRes = R.string.start_monthly_subscription,
                addWeeklyRes = R.string.add_weekly_subscription,
                addMonthlyRes = R.string.add_monthly_subscription
            )
            getString(resId)
        }
        // Marks the view as adding to an existing basket whenever the basket has at least one
        // product.
        binding.isSelected = ((response?.basket?.products?.size ?: 0)>0)
    }

    /**
     * Only a card type code equal to "VISA", ignoring case, gets the Visa icon; any other value,
     * including a null card, gets the other card icon.
     */
    private fun bindPaymentInfo(address: Address?, method: SubscriptionPaymentMethod?) {
        val header = binding.headerView
        if (method?.card?.type?.code.equals("VISA", ignoreCase = true)) {
            header.setCardTypeDrawableRes(com.cysanex.base.R.drawable.ic_visa_filled)
        } else {
            header.setCardTypeDrawableRes(com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_master)
        }
        header.setMaskedCardNumber(method?.card?.maskedCardDetails.orEmpty())
        header.setDeliveryAddress(address?.visibleAddress.orEmpty())
    }

    private fun bindFrequency(frequency: String, deliveryDay: Int) {
        // Expanded only for the monthly frequency value; weekly or unknown values collapse it.
        binding.isExpanded = frequency == Frequency.Monthly.value
        binding.headerView.setSubscriptionText(getDeliveryDayText(frequency, deliveryDay))
    }

    /**
     * Binds nothing when the product is null; the delivery date string must parse as a Long before
     * it is formatted.
     */
    private fun bindProduct(product: SubscriptionProduct?, currency: String, nextDate: String) {
        product?.let {
            with(binding.itemView) {
                bindItem(
                    productName = it.onlineName,
                    imageUrl = it.thumbnail,
                    size = it.size,
                    currency = currency,
                    price = it.price,
                    oldPrice = it.discountMessage
                )
                setQuantity(it.quantity)
            }
            binding.headerText = PriceFormatter.formatPriceDefault(context, it.itemTotalPrice?.discountedPrice, currency)
            try {
                binding.deliveryText = DateUtils.formatDateLocalized(nextDate.toLong(), "EEEE, MMMM dd, yyyy")
            } catch (e: NumberFormatException) {
                Logger2.d(e)
            }
        }
    }

    /**
     * The basket view is shown whenever the product list is non-null, even if it is empty, and
     * hidden only when the basket or its list is null.
     */
    private fun bindBasket(basket: SubscriptionBasketProduct?) {
        basket?.products?.let {
            binding.basketView.setBasketProductList(it)
            binding.basketView.setTotalAmount(PriceFormatter.formatPriceDefault(context, basket.price, previewResponse?.currency))
            InStoreHelper.showView(binding.basketView)
        } ?: hide(binding.basketView)
    }

    private fun bindPriceSummary(subTotal: Double, totalUnit: Int, deliveryFee: Double, grandTotal: Double, currency: String) {
        with(binding.footerView) {updateFooter(totalUnit,currency,subTotal,deliveryFee,grandTotal)}
    }

    private fun bindFreeDeliveryProgress(subTotal: Double, threshold: Double, message: String) {
        binding.deliveryChargeProgressStripView.updateProgress(threshold, subTotal, message)
    }

    /**
     * Monthly day 3 passes "3" and its ordinal suffix to the format string; weekly resolves the
     * weekday name; any other frequency, or any exception, yields "".
     */
    private fun getDeliveryDayText(frequency: String, deliveryDay: Int): String {
        return try {
            when (frequency) {
                Frequency.Monthly.value -> {
                    getString(R.string.sns_delivery_day_monthly, deliveryDay.toString(), DateUtils.getOrdinalSuffix(deliveryDay))
                }
                Frequency.Weekly.value -> {
                    val numDay = DateUtils.getWeekDayName(deliveryDay, context)
                    getString(R.string.sns_delivery_day_weekly, numDay)
                }
                else -> ""
            }
        } catch (e: Exception) {
            Logger2.d(e)
            ""
        }
    }

   private fun setupListeners() {
        with(binding) {
            // Opens the setup screen through the activity's fragment manager, seeded with the
            // current frequency, address, payment method and day (0 if unknown).
            headerView.setOnEditButtonClick {
                SubscriptionNavigator(requireActivity().supportFragmentManager)
                    .navigateToSetupSubscription(previewResponse?.frequency,
                        previewResponse?.address,
                        previewResponse?.paymentMethod,
                        previewResponse?.deliveryDay ?: 0
                        )
            }

            // Analytics receives the old quantity from the current preview and the new one, while
            // the request keeps the current frequency and delivery day.
            itemView.setOnQuantityChangeListener { newQty ->
                previewResponse?.let { response ->
                    analytics.trackQuantityChange(
                        response.subscriptionProduct?.productId.orEmpty(), response.subscriptionProduct?.quantity ?: 0.0,
                        newQty, "preview_subscription")
                    subscribeNSavePdpViewModel.previewSubscription(PreviewSubscriptionRequest(
                        productId = response.subscriptionProduct?.productId,
                        frequency = response.frequency,
                        addressId = getAddressId(),
                        cardId = response.paymentMethod?.card?.id,
                        quantity = newQty,
                        deliveryDay = response.deliveryDay
                    ))
                }
                // Flushes pending data-binding changes immediately instead of waiting for the next
                // frame.
                binding.executePendingBindings()
            }

            // Hiding the sheet triggers the callback that dismisses the fragment and finishes the
            // host activity.
            itemView.setOnRemoveClickListener {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            // Takes the address id straight from the current response instead of using
            // getAddressId, and does nothing if no preview is loaded.
            subscriptionButton.setOnClickListener {
                previewResponse?.let { response ->
                    subscribeNSavePdpViewModel.createSubscription(CreateSubscriptionRequest(
                        productId = response.subscriptionProduct?.productId,
                        frequency = response.frequency,
                        addressId = response.address?.id,
                        cardId = response.paymentMethod?.card?.id,
                        quantity = response.subscriptionProduct?.quantity ?: 0.0,
                        null,
                        deliveryDay = response.deliveryDay
                    ))
                }
            }

            // Switching frequency sends a request without a delivery day, so the request's own
            // default is used rather than the current day.
            weeklyMonthlyRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.weekly_radio_button -> {
                        previewResponse?.let { response ->
                            analytics.trackFrequencyChange(
                                response.subscriptionProduct?.productId.orEmpty(), Frequency.Weekly.value,
                                "preview_subscription")
                            subscribeNSavePdpViewModel.previewSubscription(PreviewSubscriptionRequest(
                                productId = response.subscriptionProduct?.productId,
                                frequency = Frequency.Weekly.value,
                                addressId = getAddressId(),
                                cardId = response.paymentMethod?.card?.id,
                                quantity = response.subscriptionProduct?.quantity ?: 0.0,
                            ),true)
                        }
                    }

                    R.id.monthly_radio_button -> {
                        previewResponse?.let { response ->
                            analytics.trackFrequencyChange(response.subscriptionProduct?.productId.orEmpty()
                                , Frequency.Monthly.value, "preview_subscription")
                            subscribeNSavePdpViewModel.previewSubscription(PreviewSubscriptionRequest(
                                productId = response.subscriptionProduct?.productId,
                                frequency = Frequency.Monthly.value,
                                addressId = getAddressId(),
                                cardId = response.paymentMethod?.card?.id,
                                quantity = response.subscriptionProduct?.quantity ?: 0.0,
                                ),true)
                        }
                    }
                }
                binding.executePendingBindings()
            }



        }
    }

    /**
     * Fixes the quantity container at 90% of the display height, e.g. 2000 px gives 1800 px.
     */
    override fun onStart() {
        super.onStart()
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val containerLayout = binding.quantityLayout
        val layoutParams = containerLayout.layoutParams
        val screenRatio = 0.9
        layoutParams.height = (screenHeight * screenRatio).toInt()
    }


    /**
     * Acts only when the sheet is hidden or the dialog is not showing; in that case the host
     * activity is finished before the sheet is dismissed, and any other call is ignored.
     */
    override fun dismiss() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN || dialog?.isShowing != true) {
            requireActivity().finish()
            super.dismiss()
        }
    }

    /**
     * Prefers the address id captured from the arguments and falls back to the current response's
     * address.
     */
    private fun getAddressId(): String? =
        addressId ?: previewResponse?.address?.id
}
