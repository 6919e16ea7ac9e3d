/*
 * Runs the loyalty-card flow as Compose content. onCreate reads intent flags, injects use cases
 * through a lazily built injector and builds the summary view model. It then either fetches the
 * country-specific card or opens the dashboard straight away. While the card is fetched,
 * handleStateOfCardApi shows a loader, the dashboard, the link-card graph or an error toast. A
 * generated card flips a shared MutableState flag, so OnSuccessfulCardLinking is composed to save
 * the number and then finish or show the dashboard.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.base.AppComponentHolder
import app.base.BaseActivity
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import app.analytics7.UserProperty
import com.jalladex.carrefouruae.feature.fendetra.activity.FendetraCardActivity
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.data.usecase.loyaltycard.HelpCenterUseCase
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardOffersUseCase
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardUseCases
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyGenericOffersUseCase
import com.teldatec.identity.data.usecase.loyaltycard.SwitchLoyaltyOfferActivationUseCase
import com.teldatec.identity.domain.constents.Screens
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState
import com.teldatec.identity.ui.lib.MafCenterLoader
import com.teldatec.identity.ui.loyaltycard.LinkCardNavGraph
import com.teldatec.identity.ui.loyaltycard.LoyaltyNavGraph
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyViewModelFactory
import com.teldatec.identity.ui.utils.SystemSettingIdentityUtil
import identity.loyalty.di.LoyaltyCardActivityInjector
import identity.loyalty.di.LoyaltyCardModule
import javax.inject.Inject
import analytics.AnalyticsTracker

class LoyaltyCardActivity : BaseActivity() {
    @Inject
    lateinit var loyaltyCardUseCases: LoyaltyCardUseCases
    /**
     * Cached by injector() so the application component builds the injector only once per activity
     * instance.
     */
    private var injectorInstance: LoyaltyCardActivityInjector? = null
    /**
     * Read from extras in onCreate; when true, OnSuccessfulCardLinking finishes without setting a
     * result.
     */
    private var moreToShareCard: Boolean = false

    @Inject
    lateinit var switchLoyaltyOfferActivationUseCase: SwitchLoyaltyOfferActivationUseCase

    @Inject
    lateinit var loyaltyGenericOffersUseCase: LoyaltyGenericOffersUseCase

    @Inject
    lateinit var loyaltyCardOffersUseCase: LoyaltyCardOffersUseCase

    @Inject
    lateinit var helpCenterUseCase: HelpCenterUseCase

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences


    /**
     * Assigned only by the link-card callback, before linkedState becomes true; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var generatedCard: GeneratedCard

    /**
     * Assigned in onCreate only after injection, because the factory needs the injected use cases.
     */
    lateinit var loyaltyCardSummeryViewModel: LoyaltyCardSummaryViewModel
    private var fromCpay: Boolean = false


    /**
     * Saves and tracks the generated card number, then picks an exit: plain finish, finish with
     * RESULT_OK, or the dashboard.
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    private fun OnSuccessfulCardLinking(
        generatedCard: GeneratedCard
    ) {
        loyaltyCardSummeryViewModel.saveCardNumber(generatedCard.cardNumber)
        AnalyticsTracker.getInstance(this)
            .track(
                UserProperty(
                    "myclub_member_id",
                    generatedCard.cardNumber
                )
            )
        if (intent != null) {
            val dataBundle = intent.getStringExtra("key_bundle_data")
            val scngBundleExtra = intent.getStringExtra("key_scng_bundle_data")
            // moreToShareCard is checked first, so it wins even when the bundle extras carry the
            // join-share or guest-login markers; those markers are matched ignoring case.
            if (moreToShareCard) {
                finish()
            } else if (dataBundle?.contains("JOIN_SHARE_FLOW_FLAG", true) == true || scngBundleExtra?.contains(
                    "SCNG_GUEST_LOGIN", true
                ) == true
            ) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                OpenLoyaltyDashboard()
            }
        }
    }


    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    private fun OpenLoyaltyDashboard() {
        val navigateTo = intent.getStringExtra("offer-id")
        LoyaltyNavGraph(
            FeatureToggleHelperImp.isFeatureSupported("mshare"),
            loyaltyCardSummeryViewModel,
            fendetraLinkCard = {
                startActivity(Intent(this, FendetraCardActivity::class.java))
            },
            baseSharedPreferences = baseSharedPreferences,
            startDestination = if (navigateTo.isNullOrEmpty().not()) {
                Screens.OfferDetail.route
            } else Screens.CardSummery.route,
            deepLinkedOfferId = navigateTo ?: ""
        )

        // Keyed on Unit, so callInitialApis runs once when this composable enters composition, not
        // on each recomposition; it receives the mshare toggle and the localized error text.
        LaunchedEffect(Unit) {
            loyaltyCardSummeryViewModel.callInitialApis(
                FeatureToggleHelperImp.isFeatureSupported(
                    "mshare"
                ), getString(R.string.generic_error_message_text)
            )
        }
    }


    /**
     * Builds the injector from the application component with a LoyaltyCardModule set by the
     * mshare toggle; the nullable return is why onCreate uses a safe call.
     */
    private fun injector(): LoyaltyCardActivityInjector? {
        if (injectorInstance == null) {
            injectorInstance = CarrefourApplication.getInstance().mainAppComponent
                .loyaltyCardActivityInjector(
                    LoyaltyCardModule(
                        FeatureToggleHelperImp.isFeatureSupported(
                            "mshare"
                        )
                    )
                )
        }
        return injectorInstance
    }


    @SuppressLint("UnrememberedMutableState")
    @Composable
    private fun handleStateOfCardApi(
        linkedState: MutableState<Boolean>
    ) {
        // Each read casts the state to LoyaltyCardUiState, so any other ILoyaltyCardUiState
        // subtype would throw ClassCastException. Branches are tried in order: loading, card
        // present, then errors. When none matches, nothing is drawn.
        if ((loyaltyCardSummeryViewModel.countrySpecificCardData.value as ILoyaltyCardUiState.LoyaltyCardUiState).isLoading) {
            MafCenterLoader()
        } else if ((loyaltyCardSummeryViewModel.countrySpecificCardData.value as ILoyaltyCardUiState.LoyaltyCardUiState).countrySpecificCard != null
        ) {
            (loyaltyCardSummeryViewModel.countrySpecificCardData.value as ILoyaltyCardUiState.LoyaltyCardUiState).countrySpecificCard?.let {
                // A non-empty card number means the card is already linked, so the member id is
                // tracked, persisted and the dashboard opens; an empty number sends the user to
                // linking.
                if (!TextUtils.isEmpty(it.countrySpecificCard.cardNumber)) {
                    AnalyticsTracker.getInstance(this)
                        .track(
                            UserProperty(
                                "myclub_member_id",
                                it.countrySpecificCard.cardNumber
                            )
                        )
                    baseSharedPreferences.saveMemberId(it.countrySpecificCard.cardNumber)
                    OpenLoyaltyDashboard()
                } else {
                    // The callback stores generatedCard before setting linkedState, so the
                    // recomposition it triggers reads an initialized card.
                    LinkCardNavGraph(
                        FeatureToggleHelperImp.isFeatureSupported("mshare"),
                        loyaltyCardSummeryViewModel,
                        startDestination = Screens.LinCard.route,
                        onSuccessfulCardGenerated = {
                            generatedCard = it
                            linkedState.value = true
                        })
                }

            }
        } else if ((loyaltyCardSummeryViewModel.countrySpecificCardData.value as ILoyaltyCardUiState.LoyaltyCardUiState).errorMessages != null
        ) {
            // An error shows a short generic toast and ends the activity.
            Toast.makeText(
                this,
                getString(R.string.generic_error_message_text),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    @SuppressLint("UnrememberedMutableState")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras both flags stay false, and getBoolean also returns false for a missing
        // key.
        intent.extras?.let {
            fromCpay = it.getBoolean("fromCpay")
            moreToShareCard = it.getBoolean("moreToShareCard")
        }
        // Injection must come before the factory below, or reading the lateinit use cases throws.
        injector()?.injectLoyaltyCardActivity(this)
        loyaltyCardSummeryViewModel =
            LoyaltyViewModelFactory(
                loyaltyCardUseCases,
                switchLoyaltyOfferActivationUseCase,
                loyaltyCardOffersUseCase,
                loyaltyGenericOffersUseCase,
                helpCenterUseCase,
            ).create(LoyaltyCardSummaryViewModel::class.java)

        // Screen brightness is adjusted before any content is set.
        SystemSettingIdentityUtil().adjustScreenBrightness(this)
        setContent {
            val linkedState = remember {
                // initialize MutableState
                mutableStateOf(false)
            }
            // Without a locally saved card, the card list is requested once with an empty
            // argument, since LaunchedEffect keyed on true does not relaunch, and the result state
            // drives handleStateOfCardApi.
            if (loyaltyCardSummeryViewModel.isCardNotSavedLocally()) {
                LaunchedEffect(true) {
                    loyaltyCardSummeryViewModel.getCountrySpecificCards("")
                }
                handleStateOfCardApi(linkedState)
            } else {
                OpenLoyaltyDashboard()
                // On this path the member id comes from the user manager instead of a freshly
                // fetched card.
                AnalyticsTracker.getInstance(this)
                    .track(
                        UserProperty(
                            "myclub_member_id",
                            AppComponentHolder.getInstance().getUserManager().getMemberId()
                        )
                    )
            }
            // Checked after the if/else, so once linking succeeds, OnSuccessfulCardLinking is
            // composed alongside whichever branch is showing.
            if (linkedState.value) OnSuccessfulCardLinking(generatedCard)


        }
    }

    companion object {
        /**
         * Returns LoyaltyCardActivity when "loyalty_rewards_revamp" is enabled and MyClubActivity
         * otherwise, so callers launch the result instead of naming a class.
         */
        fun activityClass(): Class<out AppCompatActivity> {
            return if (FeatureToggleHelperImp.isFeatureSupported("loyalty_rewards_revamp")) {
                LoyaltyCardActivity::class.java
            } else {
                MyClubActivity::class.java
            }
        }
    }
}
