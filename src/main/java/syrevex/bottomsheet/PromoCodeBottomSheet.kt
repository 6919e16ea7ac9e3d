/*
 * Shows a bottom sheet where the user enters a voucher code, sends it through a PromoCodeViewModel
 * and shows the outcome in a Compose input field. The caller must supply the view model, and may
 * supply a card BIN and coupon analytics, through the setters before the view is created; without
 * a view model, observing and submitting do nothing. onCreate injects the cart, analytics and
 * preference objects, onCreateView starts observing cart results and builds the UI, and the UI's
 * button calls submitPromoCode. The observer turns loading, success and error results into
 * resultState and errorMessage, which the Compose content reads; on success this sheet dismisses
 * itself and opens a success sheet.
 */
package syrevex.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.analytics.coupon.CouponAnalytics
import app.impression.composeStringResource
import app.impression.getContextFormattedString
import app.cart.CartViewModel
import app.cart3.PromoCodeViewModel
import app.cart6.CheckoutAnalytics
import app.color.Color2
import app.ui.AppColors
import checkout.view.BottomSheetContentDataV2
import checkout.view.BottomSheetContentV2
import checkout.view.InputState
import checkout.view.PromoCodeSuccessBottomSheet
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.CurrencyFormatter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatec.features.cart.R as CartR
import javax.inject.Inject

class PromoCodeBottomSheet : BottomSheetDialogFragment() {

    private var promoCodeViewModel: PromoCodeViewModel? = null
    /**
     * Sent unchanged with every submission; stays empty unless setBinNumber is called.
     */
    private var binNumber = ""
    private val spcPath = "/spc"
    private val cartCheckoutRoute = "cart/checkout" + spcPath

    // State of the voucher input field and the message shown below it
    private val resultState: MutableState<String> = mutableStateOf(InputState.DisabledState.label)
    /**
     * An empty string means no message is shown; it is cleared on every text change and set only
     * by showErrorMessage.
     */
    private val errorMessage: MutableState<String> = mutableStateOf("")

    companion object {
        // JvmField exposes TAG to Java callers as a plain static field, without a getter.
        @JvmField
        var TAG: String = "ADD_PRO_CODE_BOTTOMSHEET"
    }

    @Inject
    lateinit var cartViewModel: CartViewModel

    @Inject
    lateinit var cartOOSAnalytics: CheckoutAnalytics

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    /**
     * Optional; while null, the manual-coupon event on success is skipped through the safe call.
     */
    private var availablePromotionsAnalytics: CouponAnalytics? = null

    override fun getTheme() = BaseR.style.BottomSheetRoundCornerAdjustResizeDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit fields below are assigned only by this injection; reading one before it has
        // run throws UninitializedPropertyAccessException.
        CarrefourApplication.getInstance().appComponent?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The observer must be registered before any submission, so that the result of the first
        // applyPromoCode call is delivered.
        observeCart()
        return ComposeView(requireContext()).apply {
            setContent {
                Box(
                    modifier = Modifier,
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                    ) {
                        // The MutableState objects themselves are passed in, so the observer's
                        // assignments to them recompose the input field and its message.
                        BottomSheetContentV2(BottomSheetContentDataV2(
                            header = composeStringResource(CartR.string.enter_your_voucher_code),
                            status = resultState,
                            infoMessage = errorMessage,
                            textFieldLabel = composeStringResource(CartR.string.voucher_code),
                            onButtonClick = { promoCode ->
                                submitPromoCode(promoCode)
                            },
                            onTextChanged = {
                                errorMessage.value = ""
                            },
                            placeholder = composeStringResource(CartR.string.voucher_code),
                            showRequiredText = false,
                            successButtonColor = Color2.carrefourButtonPrimary.value,
                            successBottomCornerRadius = AppColors.bottomCornerRadius,
                            inputFieldFailedBackgroundColor = Color.White,
                            inputFieldFocusColor = Color2.textBlack.value,
                            isInputFieldStateColorSame = false,
                            placeholderColor = Color2.textBlack.value,
                            showTextClearButtonOnError = true
                        ))
                    }
                }
            }
        }
    }

    private fun observeCart() {
        promoCodeViewModel?.clearCartData()
        promoCodeViewModel?.cartData?.observe(this) { cartDataWrapper ->
            cartDataWrapper?.run {
                // Three callbacks are passed in order: loading, success and error; the view model
                // decides which one runs for this wrapper.
                promoCodeViewModel?.switchState(
                    this,
                    {
                        resultState.value = InputState.LoadingState.label
                    },
                    { data ->
                        resultState.value = ""
                        // The success sheet below is shown through the activity's fragment manager
                        // rather than this fragment's, so it can appear after this sheet is
                        // dismissed.
                        dismiss()
                        // Only the first applied voucher is reported; with an empty list, the
                        // sheet just closes and nothing is tracked or shown.
                        val appliedVoucher = data.data.appliedVouchers.firstOrNull()
                        appliedVoucher?.run {
                            val voucher = code ?: ""
                            // A missing value is formatted as 0.0, and a missing currency is
                            // passed on as null.
                            val formattedAmount = CurrencyFormatter.formatPriceWithOptions(activity, value ?: 0.0, currency?.name)
                            val showAvailablePromotions =
                                FeatureToggleHelperImp.isFeatureSupported("checkout.available_promotion.enabled")
                            // The flag chooses both the event and the texts: when on,
                            // trackManualCoupon, voucher_applied and all_done_text_promotion are
                            // used; when off, trackPromoApplied(true, …), code_applied and
                            // off_on_order are used.
                            if (showAvailablePromotions) {
                                availablePromotionsAnalytics?.trackManualCoupon(voucher)
                            } else {
                                // The cart code comes from the result wrapper and falls back to an
                                // empty string.
                                cartOOSAnalytics.trackPromoApplied(true, cartDataWrapper?.data?.code ?: "", "checkout")
                            }
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                val voucherMessage = (
                                    context?.getContextFormattedString(
                                        if (showAvailablePromotions) CartR.string.voucher_applied else CartR.string.code_applied,
                                        voucher
                                    ) ?: ""
                                )
                                val voucherAmountMessage = (
                                    context?.getContextFormattedString(
                                        if (showAvailablePromotions) {
                                            CartR.string.all_done_text_promotion
                                        } else {
                                            CartR.string.off_on_order
                                        },
                                        formattedAmount
                                    ) ?: ""
                                )
                                // The formatted amount is shown as sub text only when the flag is
                                // on; otherwise an empty string is passed.
                                val subText =
                                    if (showAvailablePromotions) formattedAmount else ""
                                PromoCodeSuccessBottomSheet.newInstance(
                                    voucherMessage, voucherAmountMessage, subText
                                ).showPromoCodeSheet(fragmentManager)
                            }
                        }
                    },
                    { error ->
                        resultState.value = InputState.ErrorState.label
                        // The message is set after the status changes to the error label, so both
                        // show together in the field.
                        showErrorMessage(error.errorEntity)
                        // A failure is tracked only when the flag is off; with the flag on, failed
                        // codes send no event.
                        if (!FeatureToggleHelperImp.isFeatureSupported("checkout.available_promotion.enabled")) {
                            cartOOSAnalytics.trackPromoApplied(false, cartDataWrapper?.data?.code ?: "", "checkout")
                        }
                    }
                )
            }
        }
    }

    /**
     * Store, language, area and referral code come from preferences and the cart code from
     * CartViewModel; the result arrives later through the observer set up in observeCart.
     */
    private fun submitPromoCode(promoCode: String) {
        promoCodeViewModel?.applyPromoCode(
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            promoCode,
            baseSharedPreferences.getUserArea(),
            cartViewModel.getCurrentCartCode(),
            baseSharedPreferences.getPromoCodeFromReferral(),
            binNumber
        )
    }

    // Maps known backend error keys to localized messages, falling back to the raw message
    private fun showErrorMessage(error: ErrorEntity?) {
        // For example, "CouponNotFound" shows coupon_not_found and an unknown key such as "X" is
        // shown as is, while a null or empty message falls through to promo_code_invalid. Keys
        // must match the backend's spelling exactly, as in "CouponUsageLimitExeeded".
        error?.message?.takeIf { it.isNotEmpty() }?.let { msg ->
            errorMessage.value = when (msg) {
                "InvalidDateRange" -> getString(R.string.invalid_date_range)
                "MultipleCouponsNotAllowedToRedeem" -> getString(R.string.multiple_coupons_not_allowed_to_redeem)
                "FirstOrderRuleViolated" -> getString(R.string.first_order_rule_violated)
                "voucher.form.error.text" -> getString(R.string.promo_code_invalid)
                "CouponDisabled" -> getString(R.string.coupon_disabled)
                "CouponUsageLimitExeeded" -> getString(R.string.coupon_usage_limit_exceeded)
                "CouponNotActive" -> getString(R.string.coupon_not_active)
                "CustomerSegmentRulesViolated" -> getString(R.string.customer_segment_rules_violated)
                "CouponNotFound" -> getString(R.string.coupon_not_found)
                else -> error.message
            }
        } ?: run {
            errorMessage.value = getString(R.string.promo_code_invalid)
        }
    }

    /**
     * Must be set before a successful result arrives to have any effect.
     */
    fun setAvailablePromotionsAnalytics(availablePromotionsAnalytics: CouponAnalytics) {
        this.availablePromotionsAnalytics = availablePromotionsAnalytics
    }

    /**
     * Read each time a code is submitted, so it can still change after the sheet is created.
     */
    fun setBinNumber(binNumber: String) {
        this.binNumber = binNumber
    }

    /**
     * Must be called before onCreateView, since observeCart reads this field only once, at that
     * point.
     */
    fun setPromoCodeViewModel(promoCodeViewModel: PromoCodeViewModel) {
        this.promoCodeViewModel = promoCodeViewModel
    }
}
