/*
 * Builds and holds the rows of the checkout payment picker, tracks which payment type and saved
 * card are selected, and asks the force-scan API whether the cart must be scanned.
 * setupPaymentMethods or updatePaymentMethods clears the row list, and addPaymentMethods turns the
 * mode strings and cards into PaymentMethodState rows, preselecting some of them. Last,
 * applyRecentPaymentMode lays the mode remembered in shared preferences on top.
 * selectedPaymentType is the shared state: it is written during the build, by getSelectedState's
 * auto-selection and by the restore and reset calls, and markSelected in buildDisplayList reads it
 * back into the row flags. submitPayment reports only through the LiveData getters, which the UI
 * observes.
 */
package app.loyalty.burn

import android.app.Application
import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import app.base.AppComponentHolder
import app.basket2.ForceScanResponse
import app.basket2.MLFraudDetectionRequest
import app.country.CountryConfigManager
import app.impression.getContextString
import app.logging.Logger2
import app.network.api.ForceScanApi
import app.payment.option.CardTypeResolver
import app.store.ScngError
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.model.payment.RecentPaymentMode
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.Resource
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.Gson
import com.teldatec.features.payment.cards.data.model.CardInfo
import java.util.Locale

/**
 * The API is held both for submitPayment and for callers through getPaymentApi; the application
 * and scheduler go only to DataViewModel.
 */
class PaymentMethodsViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val paymentApi: ForceScanApi
) : DataViewModel(application, schedulerProvider) {

    /**
     * Codes for each row's viewType. resolveSelectedState, hasValidSavedCard and countSavedCards
     * match rows by these codes, while most other methods match by the type string. The negative
     * codes are only given to the section header rows built by addSectionHeader.
     */
    companion object {
        private const val VIEW_TYPE_VALET_TROLLEY = 3
        private const val VIEW_TYPE_POS = 2
        private const val VIEW_TYPE_DEBIT_CREDIT_CARD = 1
        private const val VIEW_TYPE_SELF_CHECKOUT = 6
        private const val VIEW_TYPE_SAVED_CARDS = 5
        private const val PAYMENT_TYPE_SELF_CHECKOUT = "selfcheckout"

        private const val VIEW_TYPE_CASHBACK = 7
        private const val VIEW_TYPE_ONLINE_POS = -1
        private const val VIEW_TYPE_INSTORE_POS = -2
        private const val VIEW_TYPE_DISCOUNT = -3
        private const val VIEW_TYPE_BENEFITPAY = 9
        private const val VIEW_TYPE_KNET = 8
    }

    /**
     * The one list all builders append to. Getters and methods that return it hand out this same
     * object, so later mutations show through. resetState swaps in a new list, and after that any
     * list handed out earlier keeps the old rows.
     */
    private var paymentMethods: MutableList<PaymentMethodState> = arrayListOf()
    /**
     * The method the UI last reported. It drives getPayButtonText and
     * restoreSelectedPaymentMethod, but it is not used to set row flags.
     */
    private var selectedPaymentMethod: String? = null
    private var status: String? = null
    private var selectedCard: CardInfo? = null
    private var selectedCardId: String? = null
    private var selectedCardToken: String? = null
    private var cardsExpanded = false
    private var enabled = true
    /**
     * The type treated as chosen when markSelected rebuilds the flags. It is written by the
     * self-checkout branches of addPaymentMethods, by applyRecentPaymentMode, by
     * resolveSelectedState, by restoreSelectedPaymentMethod and by resetSavedCardsSelection.
     */
    var selectedPaymentType: String? = null
        private set
    /**
     * When not empty, a saved card is preselected by an exact match of its cardNumber instead of
     * by the default-card rules in isCardEligible.
     */
    private var cardSearchToken: String = ""
    /**
     * Parsed from shared preferences on the first applyRecentPaymentMode that finds it null, then
     * reused until resetState clears it.
     */
    private var recentPaymentMode: RecentPaymentMode? = null
    /**
     * While this is null, each `restrictedModes?.contains(x) == false` test in
     * resolveSelectedState is false. So the POS, self-checkout, valet trolley and KNET branches of
     * auto-selection need a non-null list to apply.
     */
    private var restrictedModes: List<String>? = null
    private var visible = true
    private var savedCardsAdded = false // Set once saved cards have been listed

    /**
     * Private mutable event holders. The getters below expose them only as LiveData, so observers
     * can read but not post.
     */
    private val errorLiveData = SingleLiveEvent2<ScngError>()
    private val loadingLiveData = SingleLiveEvent2<Boolean>()
    private val forceScanLiveData = SingleLiveEvent2<Boolean>()
    private val activeStateLiveData = SingleLiveEvent2<Boolean>()

    fun getErrorLiveData(): LiveData<ScngError> = errorLiveData
    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData
    fun getForceScanLiveData(): LiveData<Boolean> = forceScanLiveData
    fun getActiveStateLiveData(): LiveData<Boolean> = activeStateLiveData
    fun getPaymentApi(): ForceScanApi = paymentApi

    fun getSelectedCard() = selectedCard

    fun setCardsExpanded(expanded: Boolean) {
        cardsExpanded = expanded
    }

    fun isCardsExpanded() = cardsExpanded

    fun isEnabled(): Boolean = enabled

    fun setEnabled(isEnable: Boolean) {
        enabled = isEnable
    }

    fun setSelectedPaymentMethod(selectedPaymentMethod: String) {
        // An empty string keeps the current auto-selected type. For example, "" while
        // selectedPaymentType is "DC_CC" stores "DC_CC", and it stores null if nothing was
        // auto-selected yet.
        this.selectedPaymentMethod = if (selectedPaymentMethod.isEmpty()) {
            selectedPaymentType
        } else {
            selectedPaymentMethod
        }
    }

    fun getSelectedPaymentMethod(): String? = selectedPaymentMethod

    fun setCardIdentifiers(cardToken: String?, cardId: String?) {
        this.selectedCardToken = cardToken
        this.selectedCardId = cardId
    }

    fun getSelectedCardToken(): String? = selectedCardToken

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun setCardSearchToken(token: String) {
        cardSearchToken = token
    }

    /**
     * For "SavedCards", only the saved-card row whose card id matches is selected, and its card
     * becomes selectedCard. Every other row, including rows of other types, is deselected along
     * with its card model. For any other type, every row of that type is selected. Each row gets
     * the title and share-points flag of the chosen method, not of its own type.
     * selectedPaymentType is not changed here.
     */
    fun selectPaymentMethod(paymentMethod: String, selectedCardId: String): List<PaymentMethodState> {
        if (paymentMethod == "SavedCards") {
            paymentMethods.forEach {
                if (it.type == paymentMethod && it.cardModel.id == selectedCardId) {
                    it.isSelected = true
                    it.cardModel.isSelected = true
                    setSelectedCard(it.cardModel)
                } else {
                    it.cardModel.isSelected = false
                    it.isSelected = false
                }
                it.paymentTitle = getPaymentTitle(paymentMethod)
                it.enableSharePointOption = isSharePointEnabledFor(paymentMethod)
            }
        } else {
            paymentMethods.forEach {
                it.isSelected = it.type == paymentMethod
                it.paymentTitle = getPaymentTitle(paymentMethod)
                it.enableSharePointOption = isSharePointEnabledFor(paymentMethod)
            }
        }
        return paymentMethods
    }

    fun setupPaymentMethods(
        context: Context,
        paymentModeList: List<String>,
        cards: List<CardInfo>?,
        selfCheckoutEnabled: Boolean,
        valetTrolleyEnabled: Boolean
    ) {
        // Clearing is needed because addPaymentMethods only appends. updatePaymentMethods runs the
        // same two steps.
        paymentMethods.clear()
        addPaymentMethods(context, paymentModeList, cards, selfCheckoutEnabled, valetTrolleyEnabled)
    }

    fun updatePaymentMethods(
        context: Context,
        paymentModeList: List<String>,
        cards: List<CardInfo>?,
        selfCheckoutEnabled: Boolean,
        valetTrolleyEnabled: Boolean
    ) {
        paymentMethods.clear()
        addPaymentMethods(context, paymentModeList, cards, selfCheckoutEnabled, valetTrolleyEnabled)
    }

    private fun setSelectedCard(card: CardInfo?) {
        selectedCard = card
    }

    fun getPaymentMethods(): List<PaymentMethodState> = paymentMethods

    fun setStatus(status: String) {
        this.status = status
    }

    fun getStatus(): String {
        // Kotlin's toString on a null String? gives the text "null", so this returns "null" before
        // setStatus is called or after resetState.
        return status.toString()
    }

    fun getPayButtonText(context: Context): String {
        // The in-store modes get the pay-in-store label, and cashback gets the complete-purchase
        // label. Every other value, null included, gets pay-with-card.
        return when (selectedPaymentMethod) {
            "selfcheckout" -> getStringFromContext(R.string.scng_pay_in_store, context)
            "ValetTrolley" -> getStringFromContext(R.string.scng_pay_in_store, context)
            "SavedCards" -> getStringFromContext(R.string.pay_with_card, context)
            "POS" -> getStringFromContext(R.string.scng_pay_in_store, context)
            "KNET" -> getStringFromContext(R.string.pay_with_card, context)
            "cashback" -> getStringFromContext(R.string.complete_purchase_button_text, context)
            else -> getStringFromContext(R.string.pay_with_card, context)
        }
    }

    /**
     * Returns the currently selected payment method state.
     * A single method already marked as selected is returned as-is. Otherwise falls back to an
     * auto-selection that prioritizes valid saved cards > DC_CC > other defaults.
     */
    fun getSelectedState(): PaymentMethodState? {
        try {
            if (paymentMethods.isEmpty()) return null

            // A single method already marked as selected is used directly
            val currentSelection = paymentMethods.singleOrNull { it.isSelected }
            return resolveSelectedState(currentSelection)
        } catch (e: Exception) {
            // Any exception while reading or marking rows is logged, and the caller gets null as
            // if there were no rows.
            Logger2.logException(e)
        }

        return null
    }

    /**
     * Returns the given selection, or when there is none marks methods as selected by priority
     * and returns the last one marked.
     */
    private fun resolveSelectedState(currentSelection: PaymentMethodState?): PaymentMethodState? {
        currentSelection?.let {
            // A lone cashback selection is returned but leaves selectedPaymentType as it was. For
            // example, if it was "DC_CC" before, it stays "DC_CC", so card payment stays the
            // underlying type.
            if (it.type != "cashback") {
                selectedPaymentType = it.type
            }
            return it
        }

        // No current selection - auto-select based on priority: saved cards > DC_CC > other
        // Track the last selected item so this function returns it
        var lastSelected: PaymentMethodState? = null
        // This is computed once before the loop. While true, it blocks every branch except the
        // saved-card one.
        val hasValidSavedCards = hasValidSavedCard()
        // The one saved card row to select: the card already chosen (the default, the eligible or
        // the remembered one), else the first non-expired card
        val savedCardToSelect = paymentMethods.firstOrNull {
            it.viewType == VIEW_TYPE_SAVED_CARDS && !it.isExpiredCard && it.cardModel.isSelected
        } ?: paymentMethods.firstOrNull { it.viewType == VIEW_TYPE_SAVED_CARDS && !it.isExpiredCard }

        // Every row is visited, and each row matching a branch is marked. So several rows can be
        // selected, and the last match in list order becomes the result and selectedPaymentType.
        // Example: no valid saved card, rows [DC_CC, POS] and restrictedModes ["KNET"]; both rows
        // are selected, and POS is returned.
        paymentMethods.forEach {
            when {
                // The identity check (===) marks only the single row picked above, even if another
                // row compares equal to it.
                it === savedCardToSelect -> {
                    it.isSelected = true
                    it.cardModel.isSelected = true
                    setSelectedCard(it.cardModel)
                    selectedPaymentType = it.type
                    lastSelected = it
                    return@forEach
                }

                // DC_CC is selected whenever no valid saved card exists, whatever restrictedModes
                // holds.
                it.viewType == VIEW_TYPE_DEBIT_CREDIT_CARD && !hasValidSavedCards -> {
                    it.isSelected = true
                    selectedPaymentType = it.type
                    lastSelected = it
                }

                it.viewType == VIEW_TYPE_POS && !hasValidSavedCards && restrictedModes?.contains(
                    "DC_CC"
                ) == false -> {
                    it.isSelected = true
                    selectedPaymentType = it.type
                    lastSelected = it
                    return@forEach
                }

                it.viewType == VIEW_TYPE_SELF_CHECKOUT && !hasValidSavedCards &&
                        restrictedModes?.contains("DC_CC") == false &&
                        restrictedModes?.contains("POS") == false -> {
                    it.isSelected = true
                    selectedPaymentType = it.type
                    lastSelected = it
                    return@forEach
                }

                it.viewType == VIEW_TYPE_VALET_TROLLEY && !hasValidSavedCards &&
                        restrictedModes?.contains("DC_CC") == false &&
                        restrictedModes?.contains("POS") == false &&
                        restrictedModes?.contains(PAYMENT_TYPE_SELF_CHECKOUT) == false -> {
                    it.isSelected = true
                    selectedPaymentType = it.type
                    lastSelected = it
                    return@forEach
                }

                // KNET needs a non-null restrictedModes that names none of DC_CC, POS,
                // ValetTrolley and selfcheckout.
                it.viewType == VIEW_TYPE_KNET &&
                        !hasValidSavedCards &&
                        restrictedModes != null &&
                        !restrictedModes!!.contains("DC_CC") &&
                        !restrictedModes!!.contains("POS") &&
                        !restrictedModes!!.contains("ValetTrolley") &&
                        !restrictedModes!!.contains(PAYMENT_TYPE_SELF_CHECKOUT) -> {
                    it.isSelected = true
                    selectedPaymentType = it.type
                    lastSelected = it
                    return@forEach
                }
            }
        }
        // This is null when no row matched any branch, for example when there are only header and
        // cashback rows.
        return lastSelected
    }

    /**
     * Rebuilds every row's flag from selectedPaymentType. Rows of that type are selected, except
     * saved-card rows, which follow their card model's flag so only the chosen card lights up.
     * Rows of any other type are cleared. Cashback rows also take the given disclaimer text.
     */
    private fun markSelected(
        it: List<PaymentMethodState>,
        paymentTypesTitle: Spanned?,
    ): List<PaymentMethodState> {

        it.forEach { paymentMethodState ->
            if (paymentMethodState.type == selectedPaymentType) {
                if (paymentMethodState.type == "SavedCards") {
                    paymentMethodState.isSelected = paymentMethodState.cardModel.isSelected == true
                } else {
                    paymentMethodState.isSelected = true
                }
            } else {
                paymentMethodState.isSelected = false
            }
            if (paymentMethodState.type == "cashback") {
                paymentMethodState.redeemSharePointDisclaimer = paymentTypesTitle
            }
        }
        return it
    }

    // True when no card is known to be unexpired
    private fun hasNoValidCard(cards: List<CardInfo>?) =
        (cards ?: arrayListOf()).none {
            it.isExpired == false
        }

    /**
     * A null or empty card type yields 0, meaning no icon resource. The resolver's codes 1, 2 and
     * 3 map to the Visa, Mastercard and Amex drawables, and any other code falls back to the
     * Mastercard drawable. The Amex feature toggle is passed so the resolver can take it into
     * account.
     */
    private fun getCardIconRes(cardType: String?): Int {
        if (cardType.isNullOrEmpty()) {
            return 0
        }
        val normalized = CardTypeResolver.resolveCardType(
            cardType, FeatureToggleHelperImp.isFeatureSupported("scng.amex_support.enabled")
        )
        return when (normalized) {
            1 -> com.jalladex.carrefour.instore.style.R.drawable.ic_visa_card_blue_background
            2 -> com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard
            3 -> com.cysanex.base.R.drawable.ic_amex
            else -> com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard
        }
    }

    private fun applyRecentPaymentMode(selfCheckoutEnabled: Boolean, valetTrolleyEnabled: Boolean) {
        // A parse failure is swallowed and leaves the field null, so the next call reads the
        // preferences again.
        if (recentPaymentMode == null) {
            try {
                recentPaymentMode = Gson().fromJson(
                    AppComponentHolder.get().getBaseSharedPreferences().recentPaymentModeJson,
                    RecentPaymentMode::class.java
                )
            } catch (e: Exception) {
            }
        }

        // A remembered cashback mode is ignored. Points redemption is never restored as the
        // payment type.
        recentPaymentMode?.takeIf {
            it.paymentMode != "cashback"
        }?.also { recentMode ->

            val cardToMarked: PaymentMethodState? = paymentMethods.firstOrNull { state ->
                if (state.type == recentMode.paymentMode) {
                    if (state.type == "SavedCards") {
                        recentMode.cardToken?.isNotEmpty() == true && recentMode.cardToken == state.cardModel.cardToken
                    } else {
                        true
                    }
                } else {
                    false
                }
            }

            val savedCardPosition = if (cardToMarked != null) paymentMethods.indexOf(cardToMarked) else -1
            val isInStoreSelected = (selfCheckoutEnabled || valetTrolleyEnabled)

            // When self-checkout or valet trolley is enabled, a remembered in-store mode
            // (selfcheckout, ValetTrolley or POS) is not applied, and the selection built by
            // addPaymentMethods stays.
            if (isInStoreSelected && cardToMarked?.type in arrayListOf(
                    PAYMENT_TYPE_SELF_CHECKOUT,
                    "ValetTrolley",
                    "POS"
                )
            ) {
                return@also
            }

            // savedCardPosition is -1 when no row matched, and then nothing changes.
            if (savedCardPosition != -1) {
                paymentMethods.forEach {
                    // Every row takes the title of the restored type, and each saved card's model
                    // is flagged by whether its token equals the matched row's card token.
                    it.paymentTitle = getPaymentTitle(cardToMarked?.type)
                    if ("SavedCards" == it.type) {
                        if (it.cardModel.cardToken == cardToMarked?.cardModel?.cardToken) {
                            setSelectedCard(it.cardModel)
                            it.cardModel.isSelected = true
                        } else {
                            it.cardModel.isSelected = false
                        }
                    }
                }
                // With self-checkout enabled, only selectedPaymentType is set, and the flags
                // follow later in markSelected. Otherwise exactly the matched row is selected: for
                // example, a remembered "POS" at index 3 leaves only row 3 selected.
                if (selfCheckoutEnabled) {
                    selectedPaymentType = cardToMarked?.type
                } else {
                    paymentMethods.forEachIndexed { index, paymentMethodState ->
                        paymentMethodState.isSelected = index == savedCardPosition
                    }
                }
            }
        }
    }

    /**
     * True when any saved-card row is not expired; header and other rows are ignored.
     */
    private fun hasValidSavedCard(): Boolean {
        var hasValidSavedCard = false
        paymentMethods.forEach { method ->
            if (method.viewType == VIEW_TYPE_SAVED_CARDS && !method.isExpiredCard) {
                hasValidSavedCard = true
            }
        }
        return hasValidSavedCard
    }

    /**
     * Builds the force-scan request from the cart totals, id and products plus user and store
     * details read from shared preferences. The arguments are positional, so their order must
     * match the request constructor. userCountry fills two slots, and a null product list is sent
     * as an empty list.
     */
    private fun buildCheckoutRequest(
        cartDetails: CartDetails, cardKey: String, paymentType: String
    ): MLFraudDetectionRequest {
        val sharedPreferences = AppComponentHolder.get().getBaseSharedPreferences()
        return MLFraudDetectionRequest(
            "Android",
            cartDetails.grandTotal,
            sharedPreferences.getNationalityId(),
            cartDetails.cartId,
            sharedPreferences.userName,
            sharedPreferences.userCountry,
            cardKey,
            sharedPreferences.getBirthday(),
            paymentType,
            sharedPreferences.getUserGender(),
            sharedPreferences.getSCNGStoreKey(),
            sharedPreferences.userCountry,
            sharedPreferences.isPhoneVerified(),
            cartDetails.productList ?: arrayListOf()
        )
    }

    /**
     * Card-based types get the share-points-redemption title. Every other type, null included,
     * gets the redeem-points-checkout text, read through the application context.
     */
    private fun getPaymentTitle(type: String?) = when (type) {
        "SavedCards", "DC_CC" ->
            getStringFromApp(R.string.share_points_redemption)

        else -> getStringFromApp(R.string.scng_redeem_points_checkout)
    }

    fun getStringFromApp(textId: Int): String {
        return getContextString(getApplication(), textId)
    }

    /**
     * Header rows get the type "SECTION", start unselected and carry the share-points icon, an
     * empty second text and an empty CardInfo. Their negative view codes keep them out of the
     * auto-selection branches.
     */
    private fun addSectionHeader(viewType: Int, paymentType: String, paymentTypeTitle: String) {
        paymentMethods.add(
            PaymentMethodState(
                viewType,
                false,
                paymentType,
                paymentTypeTitle,
                com.cysanex.base.R.drawable.ic_share_points,
                "",
                CardInfo(),
                true
            )
        )
    }

    fun getStringFromContext(textId: Int, context: Context): String {
        return getContextString(context, textId)
    }

    /**
     * Only cashback, saved cards and DC_CC offer the share-points option; every other type returns
     * false.
     */
    private fun isSharePointEnabledFor(paymentMethodType: String) =
        when (paymentMethodType) {
            "cashback", "SavedCards",
            "DC_CC" -> true

            else -> false
        }

    /**
     * Appends rows in the order of the mode list, one row per recognised mode string and one row
     * per card for "SavedCards"; unknown strings add nothing. With self-checkout disabled, a row
     * starts selected by a cascade: saved card, else DC_CC, else POS, else selfcheckout, else
     * ValetTrolley, KNET or BenefitPay. With self-checkout enabled, rows start unselected (except
     * cashback), and selectedPaymentType is set instead.
     */
    private fun addPaymentMethods(
        context: Context,
        validPaymentModesList: List<String>,
        cards: List<CardInfo>?,
        selfCheckoutEnabled: Boolean,
        valetTrolleyEnabled: Boolean,
    ) {

        // This is computed once from the raw cards, not from the rows. A null list, an empty list
        // or all-expired cards give true.
        val noValidCard = hasNoValidCard(cards)
        validPaymentModesList.forEachIndexed { index, it ->
            when (it) {
                "Online" -> addSectionHeader(
                    VIEW_TYPE_ONLINE_POS,
                    "SECTION",
                    getContextString(context, R.string.card_payment)
                )

                "Instore" -> addSectionHeader(
                    VIEW_TYPE_INSTORE_POS,
                    "SECTION",
                    getContextString(context, R.string.in_store_payment)
                )

                "Discount" -> addSectionHeader(
                    VIEW_TYPE_DISCOUNT,
                    "SECTION",
                    getContextString(context, R.string.loyalty)
                )

                "SavedCards" -> {
                    // A null or empty card list adds no rows and leaves savedCardsAdded unchanged.
                    if (cards.isNullOrEmpty()) return@forEachIndexed

                    // Mark that saved cards are present
                    savedCardsAdded = true

                    for (cardIndex in cards.indices) {
                        val isPaymentCard = if (cardSearchToken.isEmpty()) {
                            // isCardEligible reads isSelected on the earlier cards, as set by this
                            // loop. So when there is no valid default card, the
                            // first eligible card wins and later cards are refused.
                            isCardEligible(cards, cardIndex)
                        } else {
                            // In search mode, every card whose number equals the token is chosen,
                            // so duplicates can select more than one row.
                            cards.get(cardIndex).cardNumber == cardSearchToken
                        }

                        // A row starts selected only when its card was chosen and self-checkout is
                        // off.
                        paymentMethods.add(
                            PaymentMethodState(
                                VIEW_TYPE_SAVED_CARDS,
                                isPaymentCard && !selfCheckoutEnabled,
                                it, String.format(
                                    Locale.ENGLISH,
                                    getStringFromContext(com.jalladex.carrefour.instore.style.R.string.masked_creditcard_number, context),
                                    cards[cardIndex].cardNumber
                                ),
                                getCardIconRes(cards[cardIndex].cardType),
                                String.format(
                                    Locale.ENGLISH,
                                    getStringFromContext(com.jalladex.carrefouruae.landeria.R.string.masked_credit_card_formatter, context),
                                    cards[cardIndex].cardNumber
                                ),
                                cards[cardIndex],
                                true,
                                isExpiredCard = cards[cardIndex].isExpired ?: false
                            )
                        )
                        cards[cardIndex].isSelected = isPaymentCard

                        if (isPaymentCard) {
                            // selectedCard ends as the last chosen card, because each chosen card
                            // overwrites it.
                            setSelectedCard(cards[cardIndex])
                        }

                        // This is set for every card, chosen or not, once there is at least one
                        // card. markSelected then uses the card-model flags to pick which
                        // saved-card row shows as selected.
                        if (selfCheckoutEnabled) {
                            selectedPaymentType = "SavedCards"
                        }
                    }
                }

                "DC_CC" -> {
                    // Example: cards containing only expired entries, with self-checkout off, give
                    // noValidCard true, so the DC_CC row starts selected.
                    val isPaymentCard = noValidCard && !selfCheckoutEnabled
                    paymentMethods.add(
                        PaymentMethodState(
                            VIEW_TYPE_DEBIT_CREDIT_CARD,
                            isPaymentCard, it,
                            getStringFromContext(R.string.choose_payment_method, context),
                            R.drawable.ic_singlecard_selected,
                            getStringFromContext(R.string.dc_card, context),
                            CardInfo(),
                            true
                        )
                    )
                    if (selfCheckoutEnabled && noValidCard) {
                        selectedPaymentType = "DC_CC"
                    }
                }

                "BENEFITPAY" -> {
                    // BenefitPay starts selected only when no valid card exists, self-checkout is
                    // off and the mode list has none of DC_CC, POS and selfcheckout.
                    val isBenefitPayEnabledVale = noValidCard && !selfCheckoutEnabled && !validPaymentModesList.contains(
                        "DC_CC"
                    ) && !validPaymentModesList.contains("POS") && !validPaymentModesList.contains(
                        PAYMENT_TYPE_SELF_CHECKOUT
                    )
                    val isVallet = validPaymentModesList.contains("ValetTrolley")

                    paymentMethods.add(
                        PaymentMethodState(
                            VIEW_TYPE_BENEFITPAY,
                            isBenefitPayEnabledVale,
                            it,
                            getStringFromContext(
                                com.cysanex.base.R.string.benefit_pay,
                                context
                            ),
                            com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_new_benefit_pay,
                            getStringFromContext(
                                com.cysanex.base.R.string.benefit_pay,
                                context
                            ),
                            CardInfo(),
                            true
                        )
                    )

                }

                "KNET" -> {
                    // KNET follows the same rule as BenefitPay: it is preselected only when no
                    // higher-priority mode is in the list.
                    val isKnetPaymentCard =
                        noValidCard && !selfCheckoutEnabled && !validPaymentModesList.contains(
                            "DC_CC"
                        ) && !validPaymentModesList.contains("POS") && !validPaymentModesList.contains(
                            PAYMENT_TYPE_SELF_CHECKOUT
                        )
                    val isVallet = validPaymentModesList.contains("ValetTrolley")

                    paymentMethods.add(
                        PaymentMethodState(
                            VIEW_TYPE_KNET,
                            isKnetPaymentCard,
                            it,
                            "KNET",
                            com.jalladex.carrefouruae.landeria.R.drawable.ic_knet_24,
                            getStringFromContext(
                                R.string.pay_with_card,
                                context
                            ),
                            CardInfo(),
                            true
                        )
                    )
                }

                PAYMENT_TYPE_SELF_CHECKOUT -> {
                    // The selfcheckout row is preselected only when neither DC_CC nor POS is
                    // offered. This refers to the mode string, which is separate from the
                    // selfCheckoutEnabled flag.
                    val isSelfCheckoutPaymentCard =
                        noValidCard && !selfCheckoutEnabled && !validPaymentModesList.contains(
                            "DC_CC"
                        ) && !validPaymentModesList.contains("POS")

                    paymentMethods.add(
                        PaymentMethodState(
                            VIEW_TYPE_SELF_CHECKOUT,
                            isSelfCheckoutPaymentCard,
                            it,
                            getStringFromContext(
                                R.string.scng_selfcheckout, context
                            ),
                            R.drawable.ic_selfcheckout_black,
                            getStringFromContext(
                                R.string.scng_selfcheckout, context
                            ),
                            CardInfo(),
                            true
                        )
                    )
                }

                "ValetTrolley" -> {
                    // The valet trolley row is preselected only when DC_CC, POS and selfcheckout
                    // are all absent.
                    val isDebitPaymentCard =
                        noValidCard && !selfCheckoutEnabled && !validPaymentModesList.contains(
                            "DC_CC"
                        ) && !validPaymentModesList.contains("POS") &&
                                !validPaymentModesList.contains(PAYMENT_TYPE_SELF_CHECKOUT)
                    paymentMethods.add(
                        PaymentMethodState(
                            VIEW_TYPE_VALET_TROLLEY,
                            isDebitPaymentCard,
                            it, getStringFromContext(
                                R.string.scng_valet_trolley, context
                            ),
                            R.drawable.ic_valet_trolley, getStringFromContext(
                                R.string.in_store_payment, context
                            ),
                            CardInfo(),
                            true
                        )
                    )
                }

                "POS" -> {
                    // POS yields only to DC_CC. For example, the modes [POS, ValetTrolley] with no
                    // valid card select POS and leave valet trolley unselected.
                    val isInStorePaymentCard = noValidCard && !selfCheckoutEnabled &&
                            !validPaymentModesList.contains("DC_CC")

                    paymentMethods.add(
                        PaymentMethodState(
                            VIEW_TYPE_POS,
                            isInStorePaymentCard, it,
                            getStringFromContext(R.string.pay_instore, context),
                            R.drawable.ic_instore, getStringFromContext(
                                R.string.scng_pay_in_store, context
                            ),
                            CardInfo(),
                            true
                        )
                    )
                    // The same condition as the row flag, but used on the self-checkout path,
                    // where it sets the type instead of the row flag.
                    if (selfCheckoutEnabled && noValidCard && !validPaymentModesList.contains("DC_CC")) {
                        selectedPaymentType = "POS"
                    }
                }

                "cashback" -> {
                    // The cashback row's starting flag is just selfCheckoutEnabled.
                    paymentMethods.add(
                        PaymentMethodState(
                            VIEW_TYPE_CASHBACK,
                            selfCheckoutEnabled,
                            it,
                            getStringFromContext(R.string.loyalty, context),
                            com.cysanex.base.R.drawable.ic_share_points,
                            getStringFromContext(R.string.share_points_redemption, context),
                            CardInfo(),
                            true
                        )
                    )
                }
            }
        }
        // This runs after every row exists, so a remembered mode can override the preselection
        // made above.
        applyRecentPaymentMode(selfCheckoutEnabled, valetTrolleyEnabled)
    }

    // A valid default card is eligible and an expired card never is; any other card is eligible
    // only when there is no valid default card and no valid card is already selected
    private fun isCardEligible(cards: List<CardInfo>?, index: Int): Boolean {
        if (cards?.get(index)?.isDefault == true && cards?.get(index)?.isExpired == false) {
            return true
        }
        if (cards?.get(index)?.isExpired == true) {
            return false
        }
        // singleOrNull gives null when there are zero or several default cards, and both count as
        // having no default. Example: A is the default and expired, B and C are valid. A is
        // refused, B is eligible because no earlier valid card is selected, and C is refused
        // because B is.
        val defaultCard = cards?.singleOrNull { it.isDefault == true }
        if (defaultCard?.isExpired == true || defaultCard == null) {
            // An exception here counts as no selected card, which makes the card eligible.
            val validSelectedCard = try {
                cards?.take(index)?.firstOrNull { it.isExpired == false && it.isSelected == true }
            } catch (e: Exception) {
                null
            }
            return validSelectedCard == null
        }
        return false
    }

    /**
     * Remove duplicate payment methods based on type and card title combination
     * Keeps the first occurrence of each unique combination
     */
    fun removeDuplicateMethods(paymentMethods: List<PaymentMethodState>?): List<PaymentMethodState>? {
        if (paymentMethods == null) {
            return null
        }
        // Remove duplicates based on type and card title combination
        val uniqueKeys = mutableSetOf<Pair<String?, String?>>()
        // Set.add returns false for a key already seen, so filter keeps only the first row of each
        // type and title pair. For example, two "SECTION" rows with the same title leave one.
        return paymentMethods.filter { method ->
            val key = Pair(method.type, method.cardTitle)
            uniqueKeys.add(key)
        }
    }

    /**
     * Reset the view model state to initial empty state
     */
    fun resetState() {
        // Fields not listed here, such as cardSearchToken, keep their values.
        paymentMethods = arrayListOf()
        selectedPaymentMethod = null
        status = null
        selectedCard = null
        selectedCardId = null
        selectedCardToken = null
        cardsExpanded = false
        enabled = true
        visible = true
        selectedPaymentType = null
        recentPaymentMode = null
    }

    /**
     * Only the in-store rows (POS, selfcheckout and ValetTrolley) change; the list itself is
     * returned for rebinding.
     */
    fun setActiveForModes(
        isActive: Boolean
    ): List<PaymentMethodState> {
        paymentMethods.forEach { methods ->
            if (methods.type == "POS" || methods.type == PAYMENT_TYPE_SELF_CHECKOUT || methods.type == "ValetTrolley") {
                methods.isActive = isActive
            }
        }
        return paymentMethods
    }

    fun restoreSelectedPaymentMethod() {
        // This copies the UI's method back into the type, unless it is null or cashback, so a
        // later markSelected reselects it.
        selectedPaymentMethod?.takeIf {
            it != "cashback"
        }
            ?.let {
                selectedPaymentType = it
            }
    }

    fun resetSavedCardsSelection() {
        // Moves a saved-card choice to plain DC_CC in both fields; any other type is left alone.
        if (selectedPaymentType == "SavedCards") {
            selectedPaymentType = "DC_CC"
            selectedPaymentMethod = "DC_CC"
        }
    }

    fun buildDisplayList(
        isPointAvailable: Boolean,
        context: Context,
        paymentTypesTitle: Spanned? = null
    ) =

        if (isPointAvailable) {
            val pointRedemption = arrayListOf<PaymentMethodState>()
            if (paymentMethods.isNotEmpty()) {
                pointRedemption.add(0, paymentMethods.first())

            }

            paymentMethods.forEach {
                if (it.type == "cashback") {
                    it.paymentTitle = getStringFromContext(R.string.share_points_redemption, context)
                    it.redeemSharePointDisclaimer = paymentTypesTitle
                    pointRedemption.add(it)
                }
            }
            removeDuplicateMethods(pointRedemption)
        } else {
            removeDuplicateMethods(markSelected(paymentMethods, paymentTypesTitle))

        }


    fun setActiveState(isActive: Boolean) {
        // This posts to the active-state observers only; row flags are set separately through
        // setActiveForModes.
        activeStateLiveData.value = isActive
    }

    /**
     * This counts saved-card rows, one per listed card, not the cards passed in.
     */
    fun countSavedCards(): Int {
        var count = 0
        for (index in paymentMethods.indices) {
            if (paymentMethods[index].viewType == VIEW_TYPE_SAVED_CARDS) count++
        }
        return count
    }

    /**
     * Whether saved cards have been listed.
     */
    fun hasSavedCards(): Boolean {
        return savedCardsAdded
    }

    fun submitPayment(cartDetails: CartDetails, cardKey: String, paymentType: String) {
        // Two separate checks follow. The background request fires whenever its toggle is on and a
        // store id exists, so with both toggles on the force-scan endpoint is called twice.
        val countryConfig = CountryConfigManager.getCountryConfig()
        val storeId = countryConfig?.storeId

        // Background request (if enabled)
        if (FeatureToggleHelperImp.isFeatureSupported("scng.force_scan_ml_api_bg_request.enabled")
            && storeId != null) {
            // This is a fire-and-forget call; its response does not touch any LiveData.
            launchNetworkJobWithException({
                paymentApi.forceScan(
                    storeId,
                    buildCheckoutRequest(cartDetails, cardKey, paymentType)
                )
            }, { _: Resource<ForceScanResponse> ->
                // Background request, the result is ignored
            })
        }

        if (FeatureToggleHelperImp.isFeatureSupported("scng.force_scan_ml_api.enabled")
            && InStoreHelper.isScngStore(storeId)) {
            if (storeId != null) {
                launchNetworkJobWithException(
                    {
                        // Loading is raised inside the request block, so it is posted only when
                        // the job actually runs.
                        loadingLiveData.value = true
                        paymentApi.forceScan(storeId, buildCheckoutRequest(cartDetails, cardKey, paymentType))
                    },
                    { resource: Resource<ForceScanResponse> ->
                        loadingLiveData.value = false
                        // A response without data counts as no forced scan.
                        forceScanLiveData.value = resource.data?.forceScanFromML ?: false
                    })
            }
        } else {
            // Used when the ML toggle is off or the store is not an in-store one; the rules are
            // fetched by cart id and card key. Of the three lambdas, the first raises loading, the
            // second reads the data and the third reports an error.
            execute(true, paymentApi.fetchForceScanRules(cartDetails.cartId, cardKey)) {
                switchState(it, {
                    loadingLiveData.value = true
                }, { dataWrapper: DataWrapper<BaseResponse<ForceScanResponse>> ->
                    loadingLiveData.value = false
                    // A wrapper whose body or inner data is null counts as a failure: no forced
                    // scan, plus an error carrying the wrapper's error message.
                    if (dataWrapper.data == null || (dataWrapper.data as BaseResponse<*>).data == null) {
                        forceScanLiveData.value = false
                        errorLiveData.value = ScngError(
                            message = dataWrapper.errorEntity.message,
                            null
                        )
                    } else {
                        // The inner data is turned back into JSON and parsed as ForceScanResponse,
                        // so it can be read as that type whatever object the star-projected
                        // BaseResponse holds.
                        val forceScanResponse = Gson().fromJson(
                            Gson().toJson((dataWrapper.data as BaseResponse<*>).data),
                            ForceScanResponse::class.java
                        )
                        forceScanLiveData.value = forceScanResponse.forceScan
                    }
                }, { dataWrapper: DataWrapper<BaseResponse<ForceScanResponse>> ->
                    loadingLiveData.value = false
                    // On failure, the scan flag is cleared before the error is posted, so
                    // observers never keep a stale true.
                    forceScanLiveData.value = false
                    errorLiveData.value = ScngError(message = dataWrapper.errorEntity.message, errorEntity = dataWrapper.errorEntity)
                })
            }
        }
    }
}
