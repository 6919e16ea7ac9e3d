/*
 * Runs the add-card step of an in-store checkout, for concrete fragments that supply the order,
 * gateway and card settings. The save button submits the cart through PaymentMethodsViewModel, and
 * its force-scan answer either shows a force-scan dialog or, once the card form validates, starts
 * one of two flows. With useIntentFlow, a CREDITCARD payment intent is registered, the response is
 * turned into a SCANGO payment init, and the init action opens a 3DS web activity or reports
 * success directly. Without it, a web activity tokenizes the card and the returned token is saved
 * through AddCardViewModel. Outcomes are published as AddCardEvent values on events, and
 * paymentData carries the registration response between these steps.
 */
package app.addcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.basket2.PaymentIntent
import app.basket2.PaymentRegistrationRequest
import app.basket2.PaymentRegistrationResponse
import app.country.CountryConfigManager
import app.lorletix.model.PaymentFlow
import app.impression.getFragmentString
import app.instore.base.InStoreBaseBindingFragment
import app.instore.databinding.AbstractNewCardLayoutBinding
import app.instore.databinding.AddNewCardBinding
import app.instore.payment.AddCardViewModel
import app.instore.payment.CardSelectionViewModel
import app.instore.view.ForceScanDialog
import app.loyalty.burn.InStorePaymentViewModel
import app.loyalty.burn.PaymentMethodsViewModel
import app.payment.mapper.CardPaymentMapper
import app.picker.toBooleanOrFalse
import app.ui.feedback.AlertDialogHelper
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.ui.activity.InStoreV3PaymentWebActivity
import com.jalladex.carrefour.instore.util.AnalyticsTracker
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.model.data.CardDetailsData
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApiResult
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.cards.data.model.CardInfo
import com.teldatec.features.payment.view.non_hosted_cyberource.PaymentWebActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import javax.inject.Inject
import androidx.activity.result.ActivityResultLauncher
import payment.saved.SavedCard
import payment.viewmodel.PaymentViewModel
import scanner.CardDetailsScanListener
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR

/**
 * Subclasses must provide the card form binding through viewBinding; every card-form step here is
 * skipped quietly when it or its cardView is null.
 */
abstract class AddNewCardFragment<B : ViewDataBinding> :
    InStoreBaseBindingFragment<B>(), CardDetailsScanListener, AnalyticsTracker {

    /**
     * Each case overrides toString, so the logged names differ from the class names, for example
     * CardSavedEvent prints as CardSavedSuccessfully.
     */
    sealed class AddCardEvent {
        object SavedCardEvent : AddCardEvent() { override fun toString() = "SavedCardEvent" }
        object CardSavedEvent : AddCardEvent() { override fun toString() = "CardSavedSuccessfully" }
        data class ErrorEvent(val errorEntity: ErrorEntity?) : AddCardEvent() {
            override fun toString() = "AddCardErrorEvent(errorEntity=$errorEntity)"
        }
    }

    /**
     * Only this class writes events; outside code reads it through the read-only LiveData view
     * below.
     */
    private val eventsMutable = SingleLiveEvent2<AddCardEvent>()
    val events: LiveData<AddCardEvent> get() = eventsMutable

    abstract val orderId: String
    abstract val cardSaveViewModel: CardSelectionViewModel
    abstract val viewBinding: AddNewCardBinding?
    abstract val checkoutDotComGatewayUrl: String
    abstract val isCheckoutDotComSupported: Boolean
    abstract val cardType: String
    abstract val isAmexSupported: Boolean
    /**
     * Called only for a NO_OP init action, with empty strings when no registration response has
     * been stored.
     */
    abstract fun onPaymentSuccess(merchantRefNum: String, transactionId: String)

    @Inject lateinit var paymentViewModel: PaymentViewModel
    @Inject lateinit var inStoreCardsViewModel: AddCardViewModel
    @Inject lateinit var intentRegistrationViewModel: InStorePaymentViewModel
    @Inject lateinit var baseSharedPreferences: BaseSharedPreferences
    @Inject internal lateinit var paymentModeViewModel: PaymentMethodsViewModel

    private lateinit var paymentWebLauncher: ActivityResultLauncher<Intent>
    /**
     * Registered in the field initializer so it exists before the fragment starts; paymentData is
     * read when the result arrives, so the 3DS callback gets the ids of the latest registration
     * response, or empty strings if there is none.
     */
    private val threeDsResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            onThreeDsResult(
                result,
                paymentData?.merchantRefNum.orEmpty(),
                paymentData?.transactionId.orEmpty()
            )
        }

    /**
     * Set by the intent registration observer and read later by the 3DS callback and the
     * init-payment handling.
     */
    private var paymentData: PaymentRegistrationResponse? = null
    /**
     * These owners record which view lifecycle already has the observer. A second save click adds
     * no duplicate observer, while a recreated view has a new owner and observes again.
     */
    private var forceScanObserverOwner: LifecycleOwner? = null
    private var paymentInitObserverOwner: LifecycleOwner? = null

    abstract fun onThreeDsResult(result: ActivityResult, merchantRefNum: String, transactionId: String)

    protected val savedCardInfo: SavedCard = SavedCard()

    protected var useIntentFlow: Boolean = false
    protected var cartDetails: CartDetails? = null
    private var amount = 1.0

    /**
     * Copied into the CardInfo sent by saveTokenizedCard.
     */
    open val isSaveCardEnabled: Boolean = false

    override fun getLayout() = R.layout.fragment_addnewcard

    /**
     * The web launcher is registered here rather than in onViewReady, because registration has to
     * happen before the fragment starts and only once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerWebLauncher()
    }

    /**
     * Observers of the card-save results are attached on every view creation so that results reach
     * the current view.
     */
    override fun onViewReady() {
        setupSaveButton()
        observeCardSaveResult()
        observeCardSaveSuccess()
        setupCardScanner()
        viewBinding?.cardView?.apply {
            setAmexSupported(isAmexSupported)
            showNickNameField()
            resetTitleToCardLabel()
            setAnalyticsEventListener(this@AddNewCardFragment)
            setSaveCardText(useIntentFlow)
        }
        viewBinding?.addButton?.text = InStoreHelper.toTitleCase(getFragmentString(R.string.save_label))
        observeCardDataResult()
    }

    private fun setupCardScanner() = viewBinding?.cardView?.setupCardDetailsScanner(this)

    override fun onScanCardClicked() {
    }

    /**
     * SavedCardEvent is emitted before either flow starts, so listeners hear of the attempt even
     * if the flow fails later.
     */
    protected open fun handleSavedCard() {
        eventsMutable.value = AddCardEvent.SavedCardEvent
        if (useIntentFlow) startCreditCardIntent()
        else launchPaymentWebActivity()
    }

    /**
     * Depends on savedCardInfo having been filled by saveTokenizedCard; it runs only after a
     * successful save of a card marked default.
     */
    protected open fun saveDefaultCard() {
        val defaultCardInfo = CardInfo(
            cardHolderName = savedCardInfo.accountHolderName,
            bin = savedCardInfo.bin,
            isDefault = savedCardInfo.isDefault,
            lastFourDigits = savedCardInfo.lastFourDigits,
            token = savedCardInfo.token
        )
        cardSaveViewModel.selectCard(defaultCardInfo)
    }

    private fun setupSaveButton() {
        viewBinding?.addButton?.apply {
            // When cartDetails is null nothing is submitted, but the force-scan observer is still
            // attached.
            with(InStoreHelper) { setDebouncedClickListener {
                hideKeyboard()
                // The observer is attached before submitPayment so that the force-scan answer
                // produced by this submit is received.
                observeForceScanState()
                cartDetails?.let {
                    onDelegateStart()
                    paymentModeViewModel.submitPayment(
                        it,
                        getParentScreenName(),
                        paymentModeViewModel.getSelectedPaymentMethod().orEmpty()
                    )
                }
            } }
        }
    }


    /**
     * The extras configure the tokenizing web activity; its result comes back through
     * paymentWebLauncher to handlePaymentWebResult.
     */
    private fun launchPaymentWebActivity() {
        val isSaveChecked=viewBinding?.cardView?.isSaveCardChecked()
        val intent =
            Intent(activity, PaymentWebActivity::class.java).apply {
                putExtra(
                    "CYBERSOURCE_PAYMENT_MODEL",
                    viewBinding?.cardView?.getCyberSourceRequest(orderId, baseSharedPreferences.email)
                )
                putExtra("isCheckoutDotComSupported", isCheckoutDotComSupported)
                putExtra("isSaved", true)
                putExtra("saveAsDefault", isSaveChecked)
                putExtra("fromCheckOut", true)
                putExtra("currencyISO", CountryConfigManager.getDefaultCurrency())
                putExtra("CHECKOUTDOTCOM_GATEWAY_URL", checkoutDotComGatewayUrl)
            }
        paymentWebLauncher.launch(intent)
    }

    private fun observeForceScanState() {
        // Identity check against the current view owner; see forceScanObserverOwner.
        if (forceScanObserverOwner === viewLifecycleOwner) return
        forceScanObserverOwner = viewLifecycleOwner
        paymentModeViewModel.getForceScanLiveData().observe(viewLifecycleOwner) { isForceScan ->
            onDelegatePause()
            // If the card form fails validation, nothing further runs and the loading state has
            // already been paused.
            if (isForceScan.toBooleanOrFalse()) showForceScanPopup()
            else {
                if (viewBinding?.cardView?.validateCardDetails().toBooleanOrFalse())
                    handleSavedCard()
            }
        }
    }

    private fun showForceScanPopup() {
        // The cart is flagged before the dialog is shown.
        cartDetails?.apply { isForceScan = true }
        ForceScanDialog(InStoreHelper.isFemaleTitle(baseSharedPreferences.getTitle())).show(
            (context as FragmentActivity).supportFragmentManager, "ForceScanPopup"
        )
    }

    private fun observeCardSaveResult() {
        // MessageLoading shows loading; success pauses it, selects the card when it was marked
        // default, then emits CardSavedEvent; error emits an ErrorEvent with the server message or
        // the generic text.
        inStoreCardsViewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.MessageLoading -> onDelegateStart()
                is UiResult.MessageSuccess -> {
                    onDelegatePause()
                    if (savedCardInfo.isDefault) saveDefaultCard()
                    eventsMutable.value = AddCardEvent.CardSavedEvent
                }
                is UiResult.MessageError -> {
                    onDelegatePause()
                    eventsMutable.postValue(
                        AddCardEvent.ErrorEvent(
                            ErrorEntity(result.message ?: getFragmentString(BaseR.string.something_wrong_error_message))
                        )
                    )
                }
            }
        }
    }

    private fun observeCardSaveSuccess() {
        // Network loss is reported as an ErrorEvent with a null entity, unlike the other error
        // paths, which always carry a message.
        inStoreCardsViewModel.noNetwork.observe(viewLifecycleOwner) {
            eventsMutable.postValue(AddCardEvent.ErrorEvent(null))
        }
    }

    /**
     * Only RESULT_OK with data is handled. A payment_token extra leads to a save; an OK result
     * without that extra emits an error using the returned errorMessage or the generic text. A
     * non-OK result or missing data emits nothing, and a present but null token also does nothing.
     */
    private fun handlePaymentWebResult(result: ActivityResult) {
        val errorMessage = result.data?.getStringExtra("errorMessage")
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                if (intent.hasExtra("payment_token")) {
                    intent.getStringExtra("payment_token")?.let { token ->
                        saveTokenizedCard(token)
                    }
                } else {
                    eventsMutable.value = AddCardEvent.ErrorEvent(
                        ErrorEntity(errorMessage ?: getFragmentString(BaseR.string.something_wrong_error_message))
                    )
                }
            }
        }
    }

    /**
     * Two observers form the intent flow: the registration response starts payment init, and the
     * init result chooses the next screen.
     */
    private fun observePaymentInit() {
        if (paymentInitObserverOwner === viewLifecycleOwner) return
        paymentInitObserverOwner = viewLifecycleOwner
        intentRegistrationViewModel.paymentLiveData.observe(viewLifecycleOwner) { response ->
            onDelegatePause()
            // Data present means paymentData is stored before init starts, because the init
            // branches read it; a null response or null data shows the error dialog instead.
            response?.data?.let { paymentResponse ->
                paymentData = paymentResponse
                startScanGoPaymentFor(paymentResponse)
            } ?: run {
                showError()
            }
        }
        paymentViewModel.paymentInitLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Loading -> {
                    onDelegateStart()
                }

                is ApiResult.Success -> {
                    onDelegatePause()
                    // A success without data ends the handling with loading already paused.
                    val initPayment = result.data ?: return@observe

                    // REDIRECT and FORM both open the 3DS web activity, NO_OP means no further
                    // customer step, and any other action shows the error dialog.
                    when (initPayment.action) {
                        PaymentFlow.REDIRECT, PaymentFlow.FORM -> {
                            // With no attached context the 3DS screen is not launched and no error
                            // is shown.
                            context?.let {
                                threeDsResultLauncher.launch(
                                    InStoreV3PaymentWebActivity.newIntent(
                                        context = it,
                                        merchantTransactionId = paymentData?.merchantRefNum ?: "",
                                        txnHeader = PaymentViewModel.getOrCreateGuid(paymentData?.transactionId ?: ""),
                                        initPayment = initPayment
                                    )
                                )
                            }
                        }

                        PaymentFlow.NO_OP -> {
                            onPaymentSuccess(paymentData?.merchantRefNum ?: "", paymentData?.transactionId ?: "")
                        }

                        else -> {
                            showError()
                        }
                    }
                }

                is ApiResult.Error -> {
                    onDelegatePause()
                    showError()
                }

                else -> Unit
            }
        }
    }


    /**
     * requireContext throws if the fragment is no longer attached when an error arrives.
     */
    private fun showError() {
        AlertDialogHelper.createDialog(
            requireContext(),
            message = getFragmentString(BaseR.string.something_wrong_error_message),
            positive = getFragmentString(LandeRiaR.string.dialog_ok_text),
        ).show()
    }

    /**
     * If the card view cannot build saved-card info from the response, no payment init is sent and
     * loading stays paused as set by the caller's observer.
     */
    private fun startScanGoPaymentFor(paymentRegistrationResponse: PaymentRegistrationResponse){
        viewBinding?.cardView?.createSavedCardInfo(paymentRegistrationResponse)?.run {
            CardPaymentMapper.toPaymentRequest(this).apply {
                paymentViewModel.initPayment(this, "SCANGO")
            }
        }
    }

    /**
     * observePaymentInit must run before submitPayment so that the registration response is
     * observed; loading started here is paused by that observer.
     */
    private fun startCreditCardIntent() {
        observePaymentInit()
        onDelegateStart()
        // Card data travels separately as cardKey; the intent carries only the method, with an
        // empty option.
        val paymentIntent = PaymentIntent(method = "CREDITCARD", option = "")
        intentRegistrationViewModel.submitPayment(
            countryCode = CountryConfigManager.getSelectedCountry()?.code.orEmpty(),
            requestBody = PaymentRegistrationRequest(
                basketId = cartDetails?.cartId.orEmpty(),
                cardKey = baseSharedPreferences.getCardNumber(),
                currencyCode = CountryConfigManager.getDefaultCurrencyCode(),
                firstName = baseSharedPreferences.firstName,
                intents = listOf(paymentIntent),
                lastName = baseSharedPreferences.lastName,
                productSource = cartDetails?.productType.orEmpty(),
                storeKey = cartDetails?.storeId.orEmpty(),
                username = baseSharedPreferences.email,
            )
        )
    }

    private fun registerWebLauncher() {
        paymentWebLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            handlePaymentWebResult(result)
        }
    }

    /**
     * Fills the card form from card data delivered under the SetCardData result key, with the
     * value read from CardDataValue and cast to CardDetailsData.
     */
    private fun observeCardDataResult() {
        setFragmentResultListener("SetCardData") { _, bundle ->
            val resultValue = bundle.get("CardDataValue") as CardDetailsData
            resultValue.let { cardData ->
                (viewBinding?.cardView?.binding as AbstractNewCardLayoutBinding?)
                    ?.newCardForm?.let { newCardView ->
                        newCardView.holderEdit.setText(cardData.number)
                        // Name and expiry are applied only when present; the number is always
                        // written into holderEdit.
                        cardData.name?.let { newCardView.nameEdit.setText(it) }
                        cardData.expireDate?.let {
                            // Expiry date arrives as "MM/YY"
                            val parts = it.split('/')
                            // For "08/27" the parts are 8 and 27, giving setDate(2027, 8, 1);
                            // "0827" yields one part, so year is null and the date is left
                            // unchanged.
                            val month = parts.getOrNull(0)?.toIntOrNull()
                            val year = parts.getOrNull(1)?.toIntOrNull()
                            if (month == null || year == null) return@let
                            // Two-digit years are placed in the 2000s, and the day is fixed to 1.
                            newCardView.expirationDateView.setDate(2000 + year, month, 1)
                        }
                    }
            }
        }
    }

    /**
     * Turns the token returned by the web activity into a saved card; a null request from the card
     * view emits a generic ErrorEvent instead.
     */
    private fun saveTokenizedCard(token: String) {
        viewBinding?.cardView?.createCardTokenRequest(token)?.let { requestModel ->
            savedCardInfo.apply {
                this.token = token
                accountHolderName = requestModel.accountHolderName
                bin = requestModel.bin
                lastFourDigits = requestModel.lastFourDigits
                isDefault = requestModel.isDefault
                IsMerchantAuthorized = true
            }
            inStoreCardsViewModel.addCard(
                CardInfo(
                    cardHolderName = requestModel.accountHolderName,
                    bin = requestModel.bin,
                    cardNickName = requestModel.cardNickName,
                    expiryMonth = requestModel.expiryMonth,
                    expiryYear = requestModel.expiryYear,
                    isDefault = requestModel.isDefault,
                    lastFourDigits = requestModel.lastFourDigits,
                    token = token,
                    cardType = cardType,
                    isSaveCardEnabled = isSaveCardEnabled
                )
            )
        } ?: eventsMutable.setValue(
            AddCardEvent.ErrorEvent(ErrorEntity(getFragmentString(BaseR.string.something_wrong_error_message)))
        )
    }
}
