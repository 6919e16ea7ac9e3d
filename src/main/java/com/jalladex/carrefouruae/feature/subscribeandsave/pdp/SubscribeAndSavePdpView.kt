/*
 * Renders the subscribe-and-save block on a product page and drives the subscribe flow from it.
 * The host hands in the view models, preferences, analytics and interaction through the setters,
 * then calls configure; without them the null-safe calls do nothing and isLoggedIn reads false.
 * For a logged-in user, configure attaches observers and fetches the product's subscription, whose
 * result picks the subscribed or unsubscribed layout. A subscribe click loads saved cards; the
 * card result either sends the user to add a seller or payment, or requests a weekly preview. The
 * preview result is tracked and opens the preview screen. The view borrows its lifecycle from its
 * context, and its dialogs cast that context to AppCompatActivity.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.pdp

import subscription.analytics.SubscriptionAnalytics
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import payment.cards.viewmodel2.CardsViewModel
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.sns.Error
import com.jalladex.carrefouruae.api.model.sns.Frequency
import com.jalladex.carrefouruae.api.model.sns.PreviewSubscriptionRequest
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.feature.subscribeandsave.SubscribeNSaveActivity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.UiResult
import app.databinding3.SnsPdpViewBinding
import java.util.Locale
import app.impression.getContextString
import app.pricing.PriceFormatter
import app.country.CountryConfigManager
import subscription.ActionCallback
import subscription.SubscribeNSavePdpInteraction
import subscription.SubscriptionDialogFragment
import subscription.SubscriptionViewModel

/**
 * Serves as its own LifecycleOwner so it can observe LiveData, and as the ActionCallback that the
 * dialogs and the layout (bound through setSnsModel) call back into.
 */
class SubscribeAndSavePdpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner, ActionCallback {

    /**
     * Assigned in init, so it is set before any setter or configure call touches it.
     */
    private lateinit var binding: SnsPdpViewBinding
    private var sharedPrefs: BaseSharedPreferences? = null
    private var viewModel: SubscriptionViewModel? = null
    private var cardsViewModel: CardsViewModel? = null

    private var enabled = false
    private var analytics: SubscriptionAnalytics? = null

    private var productCode: String? = null
    private var sellerId: String? = null
    private var subscriptionId: String? = null
    /**
     * An empty value means no discount: the subtitle is cleared and the plain info title is used
     * instead of the discounted one.
     */
    private var discountPercentage: String = ""
    private var price: Double = 0.0
    /**
     * Stays null until a cards success sets it, and a cards error leaves whatever value it already
     * had.
     */
    private var cardId: String? = null
    /**
     * One fragment instance is shared by the error dialog and the card selection dialog, created
     * lazily on first need.
     */
    private var dialogFragment: SubscriptionDialogFragment?=null
    /**
     * Set only in showSubscribedState and passed on when opening subscription management.
     */
    private  var isMonthly: Boolean = false
    private var interaction: SubscribeNSavePdpInteraction? = null




    init {
        inflateBinding()
    }

    fun setViewModel(viewModel: SubscriptionViewModel) {
        this.viewModel = viewModel
    }

    fun setSubscribeNSavePdpInteraction(interaction: SubscribeNSavePdpInteraction) {
        this.interaction = interaction
    }

    fun setSharedPrefs(sharedPrefs: BaseSharedPreferences) {
        this.sharedPrefs = sharedPrefs
    }

    fun setCardsViewModel(cardsViewModel: CardsViewModel) {
        this.cardsViewModel = cardsViewModel
    }

    fun setAnalytics(analytics: SubscriptionAnalytics) {
        this.analytics = analytics
    }

    fun setButtonClickable(clickable: Boolean) {
        binding.actionButton.isClickable = clickable
    }

    /**
     * Call after the setters, because observers, login state and analytics all read the fields
     * they assign.
     */
    fun configure(
        productCode: String,
        enabled: Boolean,
        price: Double,
        sellerId: String?,
        discountPercentage: String,
    ) {
        this.enabled = enabled
        if (enabled) {
            // In an unsupported country this returns with the view's visibility untouched and
            // without storing the product data.
            if (!CountryConfigManager.isSubscriptionSupported()) return

            setButtonClickable(true)

            this.productCode = productCode
            this.price = price
            this.discountPercentage = discountPercentage

            this.sellerId = sellerId
            bindClickListener()
            // The observers are attached before the fetch so that its result reaches them; guests
            // get the unsubscribed layout without any fetch.
            if(isLoggedIn()) {
                observeViewModel()
                observeCards()
                viewModel?.fetchProductSubscription(productCode)

            }
            else
                showUnsubscribedState()

        } else hideContent()
    }

    private fun showSubscribedState(frequency: String?, subscriptionId: String?) {
        this.subscriptionId = subscriptionId
        InStoreHelper.showView(binding.root)
        binding.lifecycleOwner = this
        binding.setSnsModel(this)
        binding.setIsExpanded(true)
        binding.actionButton.text = getContextString(context, R.string.View_subscription)
        binding.actionButton.setBackgroundResource(com.jalladex.carrefouruae.landeria.R.drawable.borders_ligh_blue)
        binding.actionButton.setTextColor(ContextCompat.getColor(context, R.color.blue_pre_order))
        // Any frequency other than Frequency.Monthly.value, null included, shows the weekly
        // message, and management later opens with isMonthly false.
        isMonthly = frequency == Frequency.Monthly.value
        binding.titleText.text = getContextString(
            context,
            if (isMonthly) R.string.subscribed_message_monthly else R.string.subscribed_message_weekly
        )
        binding.executePendingBindings()
    }

    /**
     * The left icon opens the card selection dialog rather than starting the subscribe flow.
     */
    private fun bindClickListener() = binding.leftIcon.setOnClickListener {
        showDialog()
    }

    // Missing card or seller sends the user to complete them first, otherwise the preview is requested
    private fun handleSubscribeClick() {
        // Example: with sellerId null and cardId "c1", the activity starts with seller-missing
        // true and card-missing false, and no preview is requested.
        if (isCardIdEmpty() || isSellerIdEmpty())
            context?.let {
                SubscribeNSaveActivity.startAddAddressPayment(
                    it,
                    isSellerIdEmpty(),
                    isCardIdEmpty()
                )
            }
        else requestSubscriptionPreview()
    }

    private fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SnsPdpViewBinding.inflate(inflater, this, true)
    }

    private fun isSellerIdEmpty(): Boolean = sellerId.isNullOrEmpty()

    private fun isCardIdEmpty(): Boolean = cardId.isNullOrEmpty()

    /**
     * A missing preferences object counts as logged out.
     */
    private fun isLoggedIn(): Boolean = sharedPrefs?.isUserLoggedIn() == true

    private fun requestSubscriptionPreview() {
        // The preview always asks for the weekly frequency, and null product, seller or card
        // values are sent as empty strings.
        viewModel?.previewSubscription(
            PreviewSubscriptionRequest(
                productCode.orEmpty(),
                Frequency.Weekly.value,
                sellerId.orEmpty(),
                cardId.orEmpty(),
                price
            )
        )
    }

    private fun observeCards() {
        // Removing earlier observers first keeps repeated configure calls from stacking handlers
        // and running the subscribe flow several times per event.
        cardsViewModel?.cardsListEvents?.removeObservers(this)
        cardsViewModel?.cardsListEvents?.observe(this) {
            when (it) {
                is UiResult.MessageLoading -> {
                    interaction?.showLoader()
                }

                is UiResult.MessageSuccess -> {
                    interaction?.hideLoader()
                    // Only the card flagged as default is taken; with none, cardId becomes null
                    // and handleSubscribeClick routes to adding payment.
                    cardId = it.data?.find { it.isDefault == true }?.id
                    handleSubscribeClick()
                }

                is UiResult.MessageError -> {
                    interaction?.hideLoader()
                    // A failed card load still continues the flow, using whatever cardId was held
                    // before.
                    handleSubscribeClick()
                }

            }
        }
    }

    private fun observeViewModel() {
        // Cleared before re-observing, since a LiveData observer gets the latest stored value as
        // soon as it is attached.
        viewModel?.clearErrors()
        viewModel?.productSubscriptionLiveData?.removeObservers(this)
        viewModel?.subscriptionPreviewLiveData?.removeObservers(this)
        viewModel?.errorLiveData?.removeObservers(this)
        viewModel?.productSubscriptionLiveData?.observe(this) {
            it?.let {
                // Case: subscribed state
                if (it.isSubscribed) {
                    showSubscribedState(it.frequency, it.subscriptionId)
                }
                // Case: not subscribed
                else if (!it.isSubscribed) {
                    showUnsubscribedState()
                }
            }
        }

        viewModel?.subscriptionPreviewLiveData?.observe(this) {
            // Each non-null preview is first reported to analytics, then opens the preview screen
            // titled to match the unsubscribed button text.
            it?.let { response ->
                analytics?.trackSubscribed(
                    productCode.orEmpty(),
                    String.format(
                        Locale.ENGLISH,
                        context.getString(R.string.discount_percentage_sns),
                        discountPercentage
                    ),
                    PriceFormatter.formatPriceDefault(
                        context,
                        response.subscriptionProduct?.price?.discountedPrice,
                        response.currency
                    ),
                    "product_details"
                )
                context?.let {
                    SubscribeNSaveActivity.startPreviewSubscription(
                        context,
                        response,
                        getContextString(
                            it,
                            if (discountPercentage.isNotEmpty()) R.string.sns_pdp_info_title_sns
                            else R.string.sns_pdp_info_title
                        )
                    )
                }
            }
        }

        viewModel?.errorLiveData?.observe(this) {
            when {
                // Only the not-eligible-for-area code gets a dialog showing the server's detail
                // text; this needs the context to be an AppCompatActivity.
                it?.error?.code == Error.ProductNotEligibleForArea.value -> {

                    if (dialogFragment == null) {
                        dialogFragment = SubscriptionDialogFragment()
                    }
                    dialogFragment?.showErrorDialog(
                        (context as AppCompatActivity).supportFragmentManager,
                        it?.error?.detail,
                        getContextString(context, R.string.sns_pdp_error_title),
                        this
                    )
                }

                // Any other non-null error shows a generic toast; a null value shows nothing.
                it != null -> {
                    Toast.makeText(
                        context,
                        getContextString(context, com.cysanex.base.R.string.something_wrong_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun showUnsubscribedState() {
        // The impression is tracked every time this layout is shown, including after each refetch.
        analytics?.trackSubscribeImpression(productCode.orEmpty(), "product_details")

        InStoreHelper.showView(binding.root)
        binding.lifecycleOwner = this
        binding.setSnsModel(this)
        binding.setIsExpanded(false)
        // The discount text is shown as it was passed in, with no formatting.
        binding.subtitleText.text =
            if (discountPercentage.isNotEmpty()) discountPercentage else ""
        binding.actionButton.text = getContextString(
            context,
            if (discountPercentage.isNotEmpty()) R.string.sns_pdp_info_title_sns
            else R.string.sns_pdp_info_title
        )
        binding.executePendingBindings()
    }

    override val lifecycle: Lifecycle
        get() {
            // Throws ClassCastException if the view sits in a context that is not a
            // LifecycleOwner.
            val owner = context as LifecycleOwner
            return owner.lifecycle
        }

    override fun onViewSubscriptionClick() {
        analytics?.trackViewSubscription(productCode.orEmpty(), "product_details")
        // subscriptionId comes from the last subscribed response and may be null.
        context?.let { SubscribeNSaveActivity.startManageSubscription(it, subscriptionId, isMonthly) }
    }

    // Guests are sent to login; logged-in users load their saved cards first
    override fun onSubscribeClick() {
        // The gateway name depends on country support for saved Checkout.com cards; the cards
        // result then reaches handleSubscribeClick through observeCards.
        if ( !isLoggedIn()) interaction?.navigateToLogin()
        else cardsViewModel?.loadCardsForGateway(
            if (CountryConfigManager.isCheckoutDotComSavedCardSupported()) "CHECKOUT"
            else "CYBERSOURCE"
        )
    }

    private fun showDialog() {
        if (dialogFragment == null) {
            dialogFragment = SubscriptionDialogFragment()
        }
        // The card selection dialog opens with both optional arguments null and reports back
        // through this view's callbacks.
        dialogFragment?.showCardSelectionDialog((context as AppCompatActivity).supportFragmentManager,
            null , null,
            this)
    }

    fun getBtnSubscriptionView(): View = binding.actionButton

    fun clickSubscribeButton() {
        // Runs whatever click listener is on the action button, as though the user had tapped it.
        binding.actionButton.performClick()
    }

    fun hideContent() {
        binding.root.setGone()
    }

    /**
     * Hides the block and restyles the button as a primary action, then refetches; what is shown
     * next depends on the observers attached in configure, and with no view model the fetch does
     * not happen.
     */
    fun showPrimaryButton() {
        binding.root.setGone()
        binding.actionButton.setBackgroundResource(com.jalladex.carrefouruae.landeria.R.drawable.primary_button_states)
        binding.actionButton.setTextColor(ContextCompat.getColor(context, com.cysanex.base.R.color.white))
        viewModel?.fetchProductSubscription(productCode.orEmpty())

    }

}
