/*
 * Builds the order-confirmation screen shown after an order is placed. onCreate reads the placed
 * order from cartViewModel, the loyalty points, and the intent extras (COD fee, submit request
 * body, order number, split-payment flag), then fills the payment, loyalty, item, shipment,
 * packaging and promotion sections of a data-bound layout and sends purchase analytics. Every
 * helper that reads cartViewModel's cart price runs before clearCheckoutState near the end of
 * onCreate, which empties that cart state. After that the screen only observes adtechViewModel's
 * two LiveData streams for the ad banner and the gamification card. The back key, the home button
 * and the keep-shopping button all end in navigateToHome, which starts home in a new task and
 * finishes this activity.
 */
package com.jalladex.carrefouruae.feature.checkout.order.view.activity;

import app.adapter.CheckoutEntryAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.cart.CheckoutCartViewModel;
import app.cart.LoyaltyPointsViewModel;

import checkout.view.FBCInfoViewKt;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.api.model.placeorder.PlaceOrderData;
import com.jalladex.carrefouruae.api.model.placeorder.submitorder.SubmitOrderRequestBody;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.SearchBaseActivity;
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product;
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import com.jalladex.carrefouruae.feature.privacypolicy.view.PrivacyPolicyActivity;
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity;
import com.jalladex.persistence.data.checkout.cart.AppliedPaymentModes;
import com.jalladex.persistence.data.checkout.cart.AppliedPaymentModesData;
import com.jalladex.persistence.data.checkout.cart.CartData;
import com.jalladex.persistence.data.checkout.shipment.Shipment;
import com.jalladex.persistence.data.checkout.voucher.LoyaltyVoucher;
import com.jalladex.persistence.data.checkout.voucher.VoucherValue;
import com.jalladex.persistence.data.criteo.Criteo;
import com.jalladex.persistence.data.criteo.CriteoData;
import com.jalladex.persistence.data.criteo.CriteoDataKt;
import com.jalladex.persistence.data.criteo.CriteoResponse;
import com.jalladex.persistence.data.switchcountry.PaymentPromotion;
import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp;
import com.cysanex.base.feature.featuretoggle.model.NewRelicCustomEventToggles;
import com.cysanex.base.model.data.adtech.CriteoBannerV2Response;
import com.cysanex.base.model.data.adtech.GameCode;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.AndroidUtils;
import com.cysanex.base.utils.CriteoTrackingExtensions;
import com.cysanex.base.utils.CurrencyFormatter;
import com.cysanex.base.utils.StringUtils;
import com.qualtrics.digital.IQualtricsCallback;
import com.qualtrics.digital.InitializationResult;
import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.TargetingResult;

import app.impression.LocalizedStringsKt;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import app.cart3.PlaceOrderViewModel;
import app.cart3.CartShipmentViewModel;

import app.databinding3.CartSummaryBinding;

import confirmation.shipment.ConfShipment;
import confirmation.shipment.ShipmentAdapter;

import app.review.ReviewLauncher;
import app.review.ReviewLauncherFactory;

import app.ui.callbacks.CriteoCallbacks;

import app.analytics.qualtrics.QualtricsTracker;

import app.cart6.CheckoutAnalytics;


import analytics.event.AnalyticsEventHandler;
import analytics.event.OpenScreenEvent;
import analytics.event.ScreenType;

import app.analytics3.CartAnalytics;

import analytics.criteo.CriteoEventMapperKt;

import app.braze.BrazeEventTracker;

import app.braze2.UserProfileFormatter;

import app.pricing.PriceFormatter;

import cart.CartUtils;

import analytics.AnalyticsEvents;

import app.analytics.tracker.AnalyticsTracker;

import destinations.DeepLinkNavigator;

import app.deeplink.IntentRouter;

import session.RecommendationTracker;

import adtech.gamification.AdTechGamificationKt;
import gamification.CriteoBannerHelper;

import app.draderex.ui.DradeRexComposeBinder;

import app.base.AppComponentHolder;

import yy.DimensionUtils;

import com.cysanex.base.utils.DateUtils;

import network.NetworkUtils;

import app.logging.Logger2;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;

import criteomapping.CriteoAudienceMapper;

import app.country.CountryConfigManager;

public class CheckoutOrderActivity extends SearchBaseActivity implements IQualtricsCallback {
    /**
     * Source of placeOrderData, the current cart price, the cart id and the selected store code.
     * Its cart data is cleared by clearCheckoutState at the end of onCreate, so any cart-price
     * read must come before that call.
     */
    @Inject
    CheckoutCartViewModel cartViewModel;
    /**
     * Builds the delivery confirmation text, resubmits the order on the "/error" path in
     * sendErrorEvent, and reports sponsored orders.
     */
    @Inject
    PlaceOrderViewModel placeOrderViewModel;
    /**
     * Turns the cart's shipments into adapter items and merges shipment details into the placed
     * order.
     */
    @Inject
    CartShipmentViewModel shipmentViewModel;

    /**
     * Only read once in onCreate, for the points-earned value.
     */
    @Inject
    LoyaltyPointsViewModel loyaltyViewModel;

    /**
     * Supplies customer, session, app and language ids for analytics and resubmission, and the
     * stored app version that the app-rating check compares against.
     */
    @Inject
    BaseSharedPreferences sessionHelper;

    /**
     * Sends the continue-shopping, order-confirmation and NPS-loaded events.
     */
    @Inject
    CheckoutAnalytics checkoutAnalytics;

    /**
     * Written fully qualified because the imported name AnalyticsTracker already refers to the
     * screen tracker used in logScreenOpenEvent.
     */
    @Inject
    app.contentcards.AnalyticsTracker purchaseTracker;
    /**
     * Only cleared, in clearCheckoutState.
     */
    @Inject
    ProductQuantityViewModel productQuantityViewModel;
    /**
     * Supplies two streams: getCriteoLiveData for the header ad and getCriteoV2LiveData for the
     * gamification codes.
     */
    @Inject
    public AdtechViewModel adtechViewModel;
    /**
     * Taken from AppComponentHolder in onCreate rather than injected.
     */
    AddressViewModel addressViewModel;

    /**
     * Used for the open-screen event when tracking v2 is enabled, and passed into
     * trackOrderConfirmation.
     */
    @Inject
    AnalyticsEventHandler analyticsEventLogger;

    /**
     * Read from the intent extras. When present it supplies the card type name, the masked card
     * number, the payment method checked by loadPromotionBanner, and the body resent by
     * sendErrorEvent.
     */
    private SubmitOrderRequestBody submitOrderRequestBody;

    /**
     * Boxed value from the loyalty data, formatted by one of three branches in onCreate and passed
     * as a string to trackOrderConfirmation.
     */
    private Double pointsEarned;
    /**
     * Stays 0.0 when the intent has no extras bundle.
     */
    private double codFee;
    /**
     * Read from cartViewModel in onCreate and replaced there by applyShipmentDetailsToOrder, so
     * trackCheckoutEvents and the later callbacks see the version that includes the shipment
     * details.
     */
    private PlaceOrderData placeOrderData;
    /**
     * Reference to the cart price taken in startQualtricsSurvey. That runs before
     * clearCheckoutState, so the asynchronous initialization callback does not have to read
     * cartViewModel after it has been cleared.
     */
    private CartData orderCartData;
    /**
     * Order number from the intent extras, used by purchase analytics and sendErrorEvent; the
     * displayed number comes from placeOrderData instead.
     */
    private String orderNumber;
    private ShipmentAdapter orderShipmentAdapter;
    private ReviewLauncher appRatingHelper;
    /**
     * Chooses the "processing your order" title in setupContent and hides the success animation
     * and delivery labels in showSplitPaymentPending.
     */
    private boolean splitPaymentPending;
    /**
     * Bound in onCreate; every view helper depends on it, so none of them may run before that
     * line.
     */
    private CartSummaryBinding binding;
    /**
     * Holds the first ad entry converted to Criteo, or null for an empty response, and is handed
     * to CriteoBannerHelper.refreshBanner.
     */
    private MutableLiveData<Criteo> criteoLiveData = new MutableLiveData<>();

    /**
     * Fires view or click tracking for banner events; built in onCreate before any ad response can
     * arrive.
     */
    private CriteoCallbacks criteoListener;

    /**
     * Refreshed on each trackPurchaseAnalytics call; when it is null or the purchase tracker flag
     * is off, nothing is sent.
     */
    private NewRelicCustomEventToggles newRelicToggles;
    /**
     * Empty until onCreate reads the device id, which happens before sendErrorEvent can use it.
     */
    private String deviceId = "";
    /**
     * True only when the last gamification response held exactly one code; it decides what
     * onGamificationClick does.
     */
    private Boolean hasGamification = false;
    /**
     * Deep link for the single-code case; it keeps its previous value when that code has no URL.
     */
    private String gamificationUrl = "";


    /**
     * A non-null voucher from getLoyaltyVoucherValue already means placeOrderData and its voucher
     * list are non-null and non-empty, so the later calls cannot dereference null. The extra
     * checks require the value and currencyIso, which onCreate needs before it formats the
     * cashback rows.
     */
    private boolean hasLoyaltyVoucher() {
        VoucherValue voucher = getLoyaltyVoucherValue();
        return voucher != null && !placeOrderData.getLoyaltyVouchers().isEmpty()
                && placeOrderData.getLoyaltyVouchers().get(0) != null && voucher.value != null
                && voucher.currencyIso != null;
    }

    /**
     * Empties the product quantities and both cart data holders; onCreate calls this only after
     * every reader of the cart price has run.
     */
    private void clearCheckoutState() {
        productQuantityViewModel.clearAll();
        cartViewModel.clearOutputCartData();
        cartViewModel.clearCartData();
    }

    /**
     * The request is made only under the gamification popup toggle, the same toggle under which
     * observeCriteoBanner subscribes to the V2 stream just before this call in onCreate.
     */
    private void showGamificationPopup(){
		if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("adtech.gamification_popup.enabled")) {
			// With no placed order no request is made and the info card keeps its layout state.
			if (placeOrderData != null)
				adtechViewModel.getAdTechGamification(placeOrderData.getUserEmail(), CriteoAudienceMapper.toAudience(placeOrderData));
		}
	}

    /**
     * Returns the amount of the first applied payment mode whose mode equals the wallet value,
     * ignoring case. Wallet entries with a null amount or a null amount value are skipped. The
     * result is 0.0 when there is no cart, no modes or no usable wallet entry, and onCreate shows
     * binding.headerPanel only for values above zero.
     */
    private double getWalletAmount() {

        if (cartViewModel.getCartPrice().getValue() != null) {
            List<AppliedPaymentModesData> appliedPaymentModes = cartViewModel.getCartPrice().getValue().getAppliedPaymentModes();
            if (appliedPaymentModes != null) {

                // Stops at the first usable wallet entry; for entries [card 40.0, wallet with null
                // amount, wallet 12.5] the loop skips the first two and returns 12.5.
                for (int index = 0; index < appliedPaymentModes.size(); index++) {

                    AppliedPaymentModesData appliedWalletPaymentModes = appliedPaymentModes.get(index);

                    // The null check on the mode comes first so equalsIgnoreCase is never called
                    // on null.
                    if (appliedWalletPaymentModes.getMode() != null
                            && appliedWalletPaymentModes.getMode().equalsIgnoreCase(AppliedPaymentModes.WALLET.INSTANCE.getValue())) {

                        if ((appliedWalletPaymentModes.getAmount() != null) && (appliedWalletPaymentModes.getAmount().getValue() != null)) {
                            return appliedWalletPaymentModes.getAmount().getValue();
                        }
                    }
                }
            }
        }

        return 0.0d;
    }

    /**
     * The "USD_CURRENCY_TRANSACTION" extra picks the currency. Callers must make sure
     * placeOrderData and its tax-inclusive total are non-null; onCreate only calls this inside its
     * placeOrderData null check.
     */
    private String formatTotalPrice() {
		final boolean isUsdTransaction = getIntent().getBooleanExtra("USD_CURRENCY_TRANSACTION", false);
		final Double totalPriceInclTax = placeOrderData.getTotalPriceInclTax().getValue();

		if (isUsdTransaction) {
            // The converted amount is null when convertToUsd fails, and it is formatted with the
            // USD currency label instead of the order's currency name.
            return CurrencyFormatter.formatPrice(this, convertToUsd(totalPriceInclTax), LocalizedStringsKt.getContextString(this, com.cysanex.base.R.string.currency_usd));
        }

		// Non-USD orders keep the order's own currency name.
		return PriceFormatter.Companion.formatPriceDefault(this, totalPriceInclTax, placeOrderData.getTotalPriceInclTax().getCurrencyName());
	}

    /**
     * Parses the country's currency rate and passes the total and that rate to
     * CurrencyFormatter.multiply. Any exception from reading, parsing or multiplying is caught and
     * logged, and null is returned.
     */
    private Double convertToUsd(Double totalPriceInclTax) {
        Double usd = null;
        try {
            final Double currencyConversionRate = Double.valueOf(CountryConfigManager.getCurrencyRate());
            usd = CurrencyFormatter.multiply(totalPriceInclTax, currencyConversionRate);
        } catch (Exception e) {
            Logger2.warn("USD conversion failed.");
        }
        return usd;
    }

    /**
     * Only the first loyalty voucher counts. The my_club_redemption_v2 toggle is passed to
     * getVoucherActualValue to choose which value it returns. Null means no order or no usable
     * first voucher.
     */
    private VoucherValue getLoyaltyVoucherValue() {
        if (placeOrderData != null && placeOrderData.getLoyaltyVouchers() != null
                && !placeOrderData.getLoyaltyVouchers().isEmpty()
                && placeOrderData.getLoyaltyVouchers().get(0) != null) {
            final LoyaltyVoucher voucher = placeOrderData.getLoyaltyVouchers().get(0);
			return voucher.getVoucherActualValue(FeatureToggleHelperImp.INSTANCE.isFeatureSupported("my_club_redemption_v2"));
        }
        return null;
    }

    /**
     * Clears the placed-order data before leaving. NEW_TASK together with CLEAR_TASK removes this
     * activity and everything below it from the task, and finish() closes this activity as well.
     */
    private void navigateToHome() {
        cartViewModel.clearPlaceOrderData();
        final Intent intent = IntentRouter.INSTANCE.homeIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The progress indicator is not hidden here; it is hidden later in onQualtricsInitialized or
     * run, once the SDK calls back.
     */
    private void startQualtricsSurvey() {

        String projectId = "YOUR_QUALTRICS_BRAND_ID";
        String zoneId = "YOUR_QUALTRICS_PROJECT_ID";
        // Snapshot taken before clearCheckoutState runs later in onCreate.
        orderCartData = cartViewModel.getCartPrice().getValue();

        // Initialize Qualtrics Digital SDK
        Qualtrics.instance().initialize(projectId, zoneId, "YOUR_QUALTRICS_INTERCEPT_ID", this, initializationResult -> {
            onQualtricsInitialized(initializationResult);
        });

    }

    /**
     * Hides progress before checking the result, so a failed or null initialization does not leave
     * the indicator showing. On success, evaluateTargetingLogic(this) sends its result to run, and
     * the order is reported to QualtricsTracker only when both the cart snapshot and the placed
     * order exist.
     */
    private void onQualtricsInitialized(InitializationResult initializationResult) {
        this.hideProgress();
        if (initializationResult == null || !initializationResult.passed()) {
            return;
        }

        Qualtrics.instance().evaluateTargetingLogic(this);
        QualtricsTracker tracker = new QualtricsTracker(this);
        if (orderCartData != null && placeOrderData != null) {
            tracker.trackOrder(sessionHelper.getCountry(), orderCartData, placeOrderData.getOrderNumber(), sessionHelper.getLanguage(), placeOrderData.getPaymentMode());
        }
    }


    /**
     * Returns Unit so it can be used from the Kotlin function type that setOnSlotSelected expects;
     * it opens a bottom sheet with the product name and link.
     */
    private Unit openProductLink(String productName, String link) {
        FBCInfoViewKt.showBottomSheet(CheckoutOrderActivity.this, productName, link);
        return Unit.INSTANCE;
    }

    /**
     * A null response or null data leaves the card as it is; an empty or null code list hides it.
     * With 3 codes, hasGamification becomes false and both plural strings use quantity 3, so a
     * click opens the list sheet. With 1 code, the single URL is stored for a direct link.
     */
    private void updateGamificationBanner(CriteoBannerV2Response response) {
        if (response != null && response.getData() != null) {
            List<GameCode> gameCodes = response.getData().getAdTechGamification();
            if (gameCodes == null || gameCodes.isEmpty()) {
                binding.infoCard.setVisibility(View.GONE);
            } else {
                binding.infoCard.setVisibility(View.VISIBLE);
                int couponCount = gameCodes.size();
                hasGamification = couponCount == 1;
                binding.footerText.setText(
                        getResources().getQuantityString(
                                com.cysanex.base.R.plurals.gamification_congratulation_title,
                                couponCount
                        )
                );
                binding.secondaryButton.setText(getResources().getQuantityString(com.cysanex.base.R.plurals.gamification_btn_text,
                        couponCount));
                // A single code with a null URL keeps the earlier gamificationUrl, which starts
                // empty, and then openGamificationUrl ignores the click.
                if (hasGamification && gameCodes.get(0).getUrl() != null) {
                    gamificationUrl = gameCodes.get(0).getUrl();
                }
            }
        }
    }



	/**
	 * Takes a View parameter so it can be passed as an OnClickListener method reference; the view
	 * is not used.
	 */
	private void openTermsAndConditions(View view) {
        startActivity(new Intent(CheckoutOrderActivity.this, TermsAndConditionsActivity.class));
    }

    private void openPrivacyPolicy(View view) {
        startActivity(new Intent(CheckoutOrderActivity.this, PrivacyPolicyActivity.class));
    }

    /**
     * One code opens its deep link directly; zero or several codes open the list sheet built from
     * the current V2 response.
     */
    private void onGamificationClick(View view) {
        if (hasGamification) {
            openGamificationUrl(gamificationUrl);
        } else {
            showGamificationDialog();
        }
    }

    /**
     * Sends an empty order number when the placed order or its number is missing, then leaves
     * through navigateToHome.
     */
    private void onKeepShoppingClick(View view) {
        if (null != placeOrderData && null != placeOrderData.getOrderNumber()) {
            checkoutAnalytics.trackContinueShopping(placeOrderData.getOrderNumber(), "/confirmation");
        } else {
            checkoutAnalytics.trackContinueShopping("", "/confirmation");
        }
        navigateToHome();
    }

    /**
     * Same exit as keep shopping, but without the continue-shopping event.
     */
    private void onHomeClick(View view) {
        navigateToHome();
    }

    /**
     * The confirmation message is computed from the order entries and the country's donation
     * products. The pair's first value goes to labelTwo and the second to labelOne; without a
     * placed order both labels keep their layout text.
     */
    private void bindDeliveryDates() {
        if (null != placeOrderData) {
            Pair<String, String> orderConfirmationValues = placeOrderViewModel
                    .getOrderConfirmationMessage(this, placeOrderData.getOrderEntryList(),
                            CountryConfigManager.getDonationProducts());
            binding.labelTwo.setText(orderConfirmationValues.getFirst());
            binding.labelOne.setText(orderConfirmationValues.getSecond());
        }
    }

    /**
     * Builds the shipment list from the live cart price, so it must run before clearCheckoutState.
     * When there is no shipment map, no cart, or no shipments, productList gets no adapter.
     */
    private void bindShipmentList() {
        orderShipmentAdapter = new ShipmentAdapter();

        // Slot taps open a bottom sheet with the product name and link.
        orderShipmentAdapter.setOnSlotSelected((productName, link) -> {
            return openProductLink(productName, link);
        });

        final String cartStoreCode;
        // A store code is passed only when a store is selected and the order has no time slot;
        // otherwise the adapter receives an empty code.
        if (!TextUtils.isEmpty(cartViewModel.getSelectedStoreCode()) && (null != placeOrderData) && (null == placeOrderData.getTimeSlot())) {
            cartStoreCode = cartViewModel.getSelectedStoreCode();
        } else {
            cartStoreCode = "";
        }
        final CartData data = cartViewModel.getCartPrice().getValue();

        if ((shipmentViewModel.getShipmentMap() != null) && (data != null)) {
            List<Shipment> shipments = data.getShipments();
            if (shipments != null && !shipments.isEmpty()) {
                // Steps run inside-out: buildShipments with false, then sortShipments, then
                // setShipmentNames with the four localized labels, then createShipmentItems.
                final List<ConfShipment> shipmentList = shipmentViewModel.createShipmentItems(shipmentViewModel.setShipmentNames(
                        shipmentViewModel.sortShipments(CartData.Companion.buildShipments(shipments, false)),
                        LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.teldatec.common.checkout.R.string.now_shipment),
                        LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.teldatec.common.checkout.R.string.qcomm_shipment),
                        LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.teldatec.common.checkout.R.string.qelec_shipment),
                        LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.teldatec.common.checkout.R.string.shipment_number)));
                // The delivery promise is looked up by shipment name, so the names set by
                // setShipmentNames must already be present.
                for (ConfShipment shipmentItem : shipmentList) {
                    shipmentItem.getShipment().setShipmentDeliveryPromiseDate(shipmentViewModel.getDeliveryTimeDescription(shipmentItem.getShipment().getShipmentName()));
                }

                // The time slot is null when there is no placed order.
                orderShipmentAdapter.updateShipments(shipmentList, cartStoreCode, placeOrderData != null ? placeOrderData.getTimeSlot() : null);
                CartSummaryBinding binding = this.binding;
                // The layout manager is set every time this method runs, before the adapter.
                binding.productList.setLayoutManager(new LinearLayoutManager(CheckoutOrderActivity.this, LinearLayoutManager.VERTICAL, false));
                binding.productList.setAdapter(orderShipmentAdapter);
            }
        } else {
            // Also reached when the shipment map exists but the cart price is null.
            Logger2.warn("Shipment Map is null in Order confirmation.");
        }
    }

    /**
     * Builds string fields by concatenation: a subtotal value of 45.5 becomes "45.5", 3 shipments
     * become "3", and a null payment mode becomes "null". The email is hashed with md5Base64
     * before it is sent. Any exception is caught and logged so onCreate continues.
     */
    private void trackPurchaseAnalytics() {
        try {
            newRelicToggles = FeatureToggleHelperImp.INSTANCE.getFeatureConfigDataModel(NewRelicCustomEventToggles.class, "common.new_relic_custom_tracker.enabled");
            if (newRelicToggles != null && newRelicToggles.isPurchaseAnalyticsTrackerEnabled()) {
                String paymentType = "";
                String subTotal = "";
                if (placeOrderData != null) {
                    if (placeOrderData.getSubTotal() != null)
                        subTotal = subTotal + placeOrderData.getSubTotal().getValue();
                    paymentType = paymentType + placeOrderData.getPaymentMode();
                }
                // Stays empty when there is no cart price or the cart has no shipment list.
                String shipmentCount = "";
                if (cartViewModel.getCartPrice().getValue() != null && cartViewModel.getCartPrice().getValue().getShipments() != null)
                    shipmentCount += cartViewModel.getCartPrice().getValue().getShipments().size();

                AnalyticsEvents.Companion.trackAnalyticsEvent("purchase", sessionHelper.getCustomerId(), sessionHelper.getLanguage(), "order_confirmation", orderNumber,
                        subTotal, cartViewModel.getCartId(), paymentType, shipmentCount, AndroidUtils.md5Base64(sessionHelper.getEmail()));
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /**
     * Registers the V2 gamification observer with this activity as lifecycle owner, only under the
     * popup toggle; a failure is logged and ignored.
     */
    private void observeCriteoBanner() {
        try {
            if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("adtech.gamification_popup.enabled")) {
                adtechViewModel.getCriteoV2LiveData().observe(CheckoutOrderActivity.this, this::updateGamificationBanner);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /**
     * Null or empty links are ignored, so a click does nothing until a URL has been stored.
     */
    private void openGamificationUrl(String link) {
        if (link!= null && !link.isEmpty()) {
            DeepLinkNavigator.Companion.navigate(link,false,true,"");
        }
    }

    /**
     * The voucher code is the normalized code of the first applied voucher, or empty. The
     * transaction ad event depends only on its toggle. Purchase tracking and the order count need
     * all six order fields checked below.
     */
    private void trackCheckoutEvents(PlaceOrderData placeOrderData) {
        String voucherCode = "";
        if (cartViewModel.getCartPrice().getValue() != null && cartViewModel.getCartPrice().getValue().getAppliedVouchers() != null
                && cartViewModel.getCartPrice().getValue().getAppliedVouchers().size() > 0
                && cartViewModel.getCartPrice().getValue().getAppliedVouchers().get(0).getCode() != null) {
            String voucher = cartViewModel.getCartPrice().getValue().getAppliedVouchers().get(
                    0).getCode();
            voucher = StringUtils.normalizeCode(voucher);
            voucherCode = voucher;
        }

        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("criteo_ad_enabled")) {
            adtechViewModel.getCriteoAndUpdateEvent(CriteoEventMapperKt.toTrackTransaction(placeOrderData));
        }

        if ((placeOrderData != null) && (placeOrderData.getPaymentMode() != null) && (placeOrderData.getTotalPriceInclTax() != null) && (placeOrderData.getTotalTax() != null)
                && (placeOrderData.getDeliveryCost() != null) && (placeOrderData.getOrderNumber() != null)) {

            // The cart type is read from the live cart price, so this must run before
            // clearCheckoutState; it is mapped to a category tag for the purchase event.
            String categories = UserProfileFormatter.mapCategoryToTag(CartAnalytics.Companion.cartType(cartViewModel.getCartPrice().getValue()));
            purchaseTracker.trackPurchase(this, placeOrderData, voucherCode, categories);
            // Sets the order count to 1 through BrazeEventTracker after each tracked purchase.
            BrazeEventTracker.setOrderCount(this, 1);

        }
    }


    /**
     * When the first applied voucher equals the stored voucher code, ignoring case, the stored
     * code is blanked, so a following checkout does not find this voucher code still stored.
     */
    private void clearAppliedVoucherIfMatch() {
        if (cartViewModel.getCartPrice().getValue() != null && cartViewModel.getCartPrice().getValue().getAppliedVouchers() != null
                && cartViewModel.getCartPrice().getValue().getAppliedVouchers().size() > 0
                && cartViewModel.getCartPrice().getValue().getAppliedVouchers().get(0).getCode() != null) {
            final String voucherCode = cartViewModel.getCartPrice().getValue().getAppliedVouchers().get(
                    0).getCode();
            String currentCheckoutAppliedVoucher = AppComponentHolder.getComponent().baseSharedPreferences().getVoucherCode();
            if (voucherCode.equalsIgnoreCase(currentCheckoutAppliedVoucher)) {
                sharedPreferenceData.setVoucherCode("");
            }
        }
    }

    /**
     * codFee comes from the "codFeeBundle" extra. Bundle.getDouble returns 0.0 when the extra is
     * absent, so that case is formatted as zero in the selected currency, as the packing charge is.
     */
    private void showCashOnDelivery(ImageView imageView, TextView cardNameTextView, TextView cardNumberTextView) {
        binding.bottomContainer.setVisibility(View.VISIBLE);
        imageView.setImageResource(com.teldatec.common.checkout.R.drawable.ic_cod_payment);
        cardNameTextView.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.cysanex.base.R.string.cash_on_delivery));
        // The fee is shown in the third text view passed in, which onCreate supplies as
        // detailThree.
        cardNumberTextView.setVisibility(View.VISIBLE);
        cardNumberTextView.setText(Product.Companion.formatPriceCurrency(this, codFee, CountryConfigManager.getSelectedCurrency2()));
    }

    /**
     * Unlike the cash-on-delivery case, the subtitle gets only the label and no amount.
     */
    private void showCardOnDelivery(ImageView imageView, TextView cardNameTextView) {
        binding.bottomContainer.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(com.teldatec.features.payment.R.drawable.ic_card_on_delivery_40_40);
        cardNameTextView.setText(getString(com.teldatec.features.payment.R.string.payment_card_on_delivery));
    }

    /**
     * Unknown or null card types leave the image unchanged, but binding.bottomContainer is still made visible.
     */
    private void showCardType(String cardType, ImageView imageView) {
        binding.bottomContainer.setVisibility(View.VISIBLE);
        if (cardType != null) {
            if ("visa".equalsIgnoreCase(cardType)) {
                imageView.setImageResource(com.cysanex.base.R.drawable.ic_visa_filled);
            } else if ("Mastercard".equalsIgnoreCase(cardType)) {
                imageView.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard);
            } else if ("amex".equalsIgnoreCase(cardType)) {
                imageView.setImageResource(com.cysanex.base.R.drawable.ic_amex);
            }
        }
    }

    /**
     * The icon is hidden because there is no debit card image.
     */
    private void showDebitCard(ImageView imageView, TextView cardNameTextView) {
        binding.bottomContainer.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        cardNameTextView.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.cysanex.base.R.string.debit_card));
    }

    /**
     * Only "easyPaisa" and "mpesa", compared ignoring case, set an icon and label; any other
     * wallet type leaves the icon visible with its previous image and the subtitle unchanged.
     */
    private void showMobileWallet(ImageView imageView, TextView cardNameTextView) {
        binding.bottomContainer.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        if (CountryConfigManager.getWalletPaymentType().equalsIgnoreCase("easyPaisa")) {
            imageView.setImageResource(com.teldatec.persistence.R.drawable.ic_easy_paisa_not_selected);
            cardNameTextView.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.teldatec.features.postorder.R.string.easypaisa));
        } else if (CountryConfigManager.getWalletPaymentType().equalsIgnoreCase("mpesa")) {
            imageView.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_payment_mpesa);
            cardNameTextView.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.cysanex.base.R.string.mpesa_payment_title));
        }
    }

    /**
     * Always writes to optionIcon and optionSubtitle, the same views the other payment helpers
     * receive from onCreate.
     */
    private void showBadgePayment(int drawable, String textItem) {
        ImageView logo = binding.optionIcon;
        binding.bottomContainer.setVisibility(View.VISIBLE);
        logo.setVisibility(View.VISIBLE);
        logo.setImageResource(drawable);
        binding.optionSubtitle.setText(textItem);
    }

    private void showStcPay(ImageView imageView, TextView cardNameTextView) {
        binding.bottomContainer.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(com.cysanex.base.R.drawable.ic_stc_pay);
        cardNameTextView.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.cysanex.base.R.string.stc_pay));
    }

    /**
     * Hides progress first and stores the current version code as the last rated version before
     * launching the review flow. A null launcher skips the prompt.
     */
    private void showAppRating() {
        this.hideProgress();
        AppComponentHolder.getComponent().baseSharedPreferences().setLastRatedVersion(DimensionUtils.getAppVersionCode(CheckoutOrderActivity.this));
        if (appRatingHelper != null) {
            appRatingHelper.launch(null);
        }
    }

    /**
     * Passes the header compose view, the current ad value and the tracking callbacks to the
     * banner helper.
     */
    private void showCriteoBanner() {
        CriteoBannerHelper.INSTANCE.refreshBanner(
                binding.composeHeader, criteoLiveData, criteoListener);
    }


    /**
     * Does nothing until a V2 response has arrived. A response without data or without codes opens
     * the sheet with an empty list.
     */
    private void showGamificationDialog() {
        if (adtechViewModel != null && adtechViewModel.getCriteoV2LiveData().getValue() != null) {
            CriteoBannerV2Response response = adtechViewModel.getCriteoV2LiveData().getValue();

            List<GameCode> gameCodes = (response.getData() != null && response.getData().getAdTechGamification() != null)
                    ? response.getData().getAdTechGamification()
                    : Collections.emptyList();

            AdTechGamificationKt.showGamificationListBottomSheet(
                    getSupportFragmentManager(),
                    gameCodes
            );

        }
    }

    /**
     * The banner image is loaded only when the promotion is active, the card type name matches its
     * payment type ignoring case, and the cart total reaches the minimum. For example, with a
     * minimum of 200 and payment type "visa", a "VISA" card and a total of 250 load the image,
     * while a total of 150 hides it. This reads the live cart price, so it must run before
     * clearCheckoutState.
     */
    private void loadPromotionBanner() {
        final PaymentPromotion paymentPromotion = CountryConfigManager.getPaymentPromotion();
        final String imageUrl = CountryConfigManager.getPaymentPromoImageUrl();
        final CartData cartData = cartViewModel.getCartPrice().getValue();
        double cartTotalPrice = 0.0d;

        if (cartData != null && cartData.getTotalPrice() != null) {
            cartTotalPrice = cartData.getTotalPrice().getValue();
        }

        // A missing request body or card type gives an empty name, which fails the payment type
        // match.
        final String paymentMethodName =
                (submitOrderRequestBody != null && submitOrderRequestBody.getPaymentInfo() != null &&
                        submitOrderRequestBody.getPaymentInfo().getCardType() != null &&
                        submitOrderRequestBody.getPaymentInfo().getCardType().getName() != null) ?
                        submitOrderRequestBody.getPaymentInfo().getCardType().getName() : "";

        if (imageUrl != null && paymentPromotion != null && paymentPromotion.isPromotionActive()
                && paymentMethodName.equalsIgnoreCase(paymentPromotion.getPaymentType()) && cartData != null
                && cartTotalPrice >= paymentPromotion.getMinPromotionValue()) {
            // Only the failing branch changes rightIcon's visibility; the loading branch leaves it
            // as set in the layout.
            Glide.with(CheckoutOrderActivity.this).load(imageUrl).into(binding.rightIcon);
        } else {
            binding.rightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Non-null consent fills the packaging title and charge; null consent hides noteSix and
     * promoCard; a null cart leaves all of them untouched.
     */
    private void bindSustainabilityText() {
        final CartData cartData = cartViewModel.getCartPrice().getValue();
        if (cartData != null) {
            final Boolean sustainabilityConsent = cartData.getSustainabilityConsent();
            if (sustainabilityConsent != null) {
                // The suffix and the value both depend on the consent flag and the packing
                // charges; the value is formatted in the selected currency.
                final String packingChargesText = PriceFormatter.Companion.formatItemCountSuffix(sustainabilityConsent, cartData.getPackingCharges());
                final String packingChargesValue = PriceFormatter.Companion.formatPackingCharges(this, sustainabilityConsent,
                        cartData.getPackingCharges(), CountryConfigManager.getSelectedCurrency2());

                binding.noteFive.setText(LocalizedStringsKt.getContextString(this, com.teldatec.features.cart.R.string.packaging_title)
                        .concat(packingChargesText));
                binding.noteFour.setText(packingChargesValue);
            } else {
                binding.noteSix.setVisibility(View.GONE);
                binding.promoCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same rule as the text rows: a null consent hides binding.composeFooter, and a null cart leaves it
     * untouched.
     */
    private void bindSustainabilityIcon() {
        final CartData cartData = cartViewModel.getCartPrice().getValue();
        if (cartData != null) {
            final Boolean sustainabilityConsent = cartData.getSustainabilityConsent();
            if (sustainabilityConsent != null) {
                DradeRexComposeBinder.INSTANCE.setDradeRexContent(binding.composeFooter, sustainabilityConsent, cartData.getPackingCharges());
            } else {
                binding.composeFooter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resends the extras' order number and request body with the "/error" path; onCreate calls
     * this only after deviceId has been read.
     */
    private void sendErrorEvent() {
        placeOrderViewModel.submitOrder(sessionHelper.getAppId(),
                sessionHelper.getAppVersion(),
                deviceId,
                sessionHelper.getCustomerId(), sessionHelper.getLanguage(), orderNumber,
                cartViewModel.getCartId(), sessionHelper.getSessionId(), submitOrderRequestBody,
                "/error");
    }

    /**
     * For a pending split payment, shows the content layout and hides the success animation and
     * both delivery labels that bindDeliveryDates filled.
     */
    private void showSplitPaymentPending() {
        if (splitPaymentPending) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.successAnimation.setVisibility(View.GONE);
            binding.labelTwo.setVisibility(View.GONE);
            binding.labelOne.setVisibility(View.GONE);
        }
    }

    /**
     * Both ad toggles must be on, or the banner container binding.composeHeader is hidden. Only the first ad
     * entry is used, and an empty list passes null.
     */
    public void observeCriteoLiveData() {

        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("criteo_ad_enabled") && FeatureToggleHelperImp.INSTANCE.isFeatureSupported("orderconfirmation.adtech_banner.enabled")) {
            adtechViewModel.getCriteoLiveData().observe(CheckoutOrderActivity.this, new Observer<CriteoResponse>() {
                @Override
                public void onChanged(CriteoResponse criteoResponse) {
                    // A null response leaves the banner as it was.
                    if (criteoResponse != null) {

                        binding.composeHeader.setVisibility(View.VISIBLE);
                        List<CriteoData> criteoList = criteoResponse.getData();
                        // The list is not checked for null, only for emptiness.
                        criteoLiveData.setValue(criteoList.isEmpty() ? null : CriteoDataKt.toCriteo((criteoList.get(0))));
                        CheckoutOrderActivity.this.showCriteoBanner();
                    }
                }
            });
        } else {
            binding.composeHeader.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    /**
     * Hides the loyalty header and summary card when both the my_club and cashback features are
     * unsupported; it reads binding, so it runs after binding is set.
     */
    protected void setupViews() {
        if (FeatureToggleHelperImp.INSTANCE.isFeatureNotSupported("my_club") && FeatureToggleHelperImp.INSTANCE.isFeatureNotSupported("cashback")) {
            binding.lineTwo.setVisibility(View.GONE);
            binding.summaryCard.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView textView) {

    }

    @Override
    public boolean isToolbarCollapsible() {
        return false;
    }

    /**
     * The title depends on splitPaymentPending, which is only read from the extras in onCreate.
     */
    @Override
    public void setupContent() {
        applySearchState(false, false, false, true, false);
        // the title goes to the search bar's tv_title: this layout has no toolbar of BaseActivity's
        setToolbarTitle(null, LocalizedStringsKt.getContextString(CheckoutOrderActivity.this,
                splitPaymentPending ? com.teldatec.features.cart.R.string.processing_your_order_title : R.string.checkout_order_activity_title));
    }

    /**
     * The tracking v2 toggle chooses between the event handler and the older screen tracker.
     */
    @Override
    public void logScreenOpenEvent() {
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("analytics.tracking_v2.enabled")) {
            analyticsEventLogger.handleOpenScreenEvent(new OpenScreenEvent(ScreenType.ORDER_CONFIRMATION));
        } else {
            AnalyticsTracker.INSTANCE.trackScreen(this, "order_confirmation", false);
        }
    }

    /**
     * Back leaves the same way as the home buttons.
     */
    @Override
    public void onBackPressedDelegate() {
        navigateToHome();
    }



    /**
     * The order matters: inject, bind, read the order and extras, fill the views, track, hand off
     * to rating or survey, bind the cart-dependent sections, register back handling, clear cart
     * state, then observe ads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any injected field is touched.
        CarrefourApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_checkout_order);
        // The layout is placed inside the base activity's root view, so the binding is made from
        // that root's first child.
        binding = DataBindingUtil.bind(((ViewGroup) getBaseRootView()).getChildAt(0));
        initBaseViews();
        setupViews();
        appRatingHelper = new ReviewLauncherFactory().createLauncher(this);
        // Read once; the ad, gamification and shipment code all use this field.
        placeOrderData = cartViewModel.getPlaceOrderData();
        pointsEarned = loyaltyViewModel.getLoyaltyPointData().getPointsEarned();
        hideScanLayout();

        // Without extras, codFee stays 0.0, the request body and order number stay null, and
        // splitPaymentPending stays false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            codFee = bundle.getDouble("codFeeBundle");
            submitOrderRequestBody = (SubmitOrderRequestBody) bundle.getSerializable("BUNDLE_KEY_SUBMIT_ORDER_REQUEST_BODY");
            orderNumber = bundle.getString("BUNDLE_KEY_ORDER_NUMBER");
            splitPaymentPending = bundle.getBoolean("BUNDLE_KEY_SPLIT_PAYMENT_PENDING");
        }

        addressViewModel = AppComponentHolder.getComponent().addressViewModel();
        // On load it fires view tracking. On a slot tap it fires click tracking and opens the URL,
        // with a null URL passed as empty.
        criteoListener = new CriteoCallbacks() {
            @Override
            public void onCriteoLoaded(Criteo criteoUrlResponse) {
                if (criteoUrlResponse != null) {
                    CriteoTrackingExtensions.fireViewTracking(criteoUrlResponse);
                }
            }

            @Override
            public void onCriteoSlotLoaded(String url, Criteo dynamicSlotResponse) {
                //Fire Click event which indicates that customer clicked on Criteo product
                if (dynamicSlotResponse != null) {
                    CriteoTrackingExtensions.fireClickTracking(dynamicSlotResponse);
                }
                DeepLinkNavigator.Companion.navigate((url == null? "" : url),true,true,"");
            }
        };


        // A configured remote animation URL is loaded with failures logged; otherwise the
        // animation view shows a static default image.
        LottieFilesHelperImp lottieConfig = LottieFilesHelperImp.INSTANCE;
        if (lottieConfig.getCartViewConfigData() != null && lottieConfig.getCartViewConfigData().getOrderConfirmed() != null) {
            binding.successAnimation.setFailureListener(error -> {
                Logger2.error(error);
            });
            binding.successAnimation.setAnimationFromUrl(lottieConfig.getCartViewConfigData().getOrderConfirmed());
        } else {
            binding.successAnimation.setImageResource(com.cysanex.base.R.drawable.img_default_state);
        }

        if (lottieConfig.getPaymentViewConfigData() != null && lottieConfig.getPaymentViewConfigData().getProcessingInProgress() != null) {
            binding.infoAnimation.setFailureListener(error -> {
                Logger2.error(error);
            });
            binding.infoAnimation.setAnimationFromUrl(lottieConfig.getPaymentViewConfigData().getProcessingInProgress());
        } else {
            binding.infoAnimation.setImageResource(com.cysanex.base.R.drawable.img_default_state);
        }

        binding.detailFour.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.carrefour_copyright_symbol)
                + " " + DateUtils.getCurrentYear() + " " + LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.carrefour_rights_more_screen));
        binding.detailTwo.setOnClickListener(this::openTermsAndConditions);
        binding.optionValue.setOnClickListener(this::openPrivacyPolicy);
        binding.secondaryButton.setOnClickListener(this::onGamificationClick);

        // Must be set before sendErrorEvent, which is reached later in this method.
        deviceId = NetworkUtils.getDeviceId(this);

        // Both rows need the first voucher's values; hasLoyaltyVoucher guarantees that voucher is
        // not null here.
        if (hasLoyaltyVoucher()) {
            VoucherValue voucher = getLoyaltyVoucherValue();
            binding.detailSeven.setText(String.format(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.cashback_format), voucher.value, voucher.getCurrencyName()));
            binding.detailSix.setText(String.format(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.order_confirmation_redemption_points_formatter),
                    placeOrderData.getLoyaltyVouchers().get(0).getVoucherValue().value));
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bottomPanel.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.dividerBottom.setVisibility(View.VISIBLE);
        }
        // The wallet row appears only for a positive applied wallet amount.
        final double walletAmount = getWalletAmount();
        if (walletAmount > 0.0d) {
            binding.headerPanel.setVisibility(View.VISIBLE);
        }

        // Modes are compared ignoring case, and only the first match is applied. The
        // cash-on-delivery check through the card type code "cod" runs only when no named mode
        // matched.
        if (placeOrderData != null && placeOrderData.getPaymentMode() != null) {
            if (placeOrderData.getPaymentMode().equalsIgnoreCase("debitcard")) {
                showDebitCard(binding.optionIcon, binding.optionSubtitle);
            } else if (placeOrderData.getPaymentMode().equalsIgnoreCase("mobilewallet")) {
                showMobileWallet(binding.optionIcon, binding.optionSubtitle);
            } else if (placeOrderData.getPaymentMode().equalsIgnoreCase("tabby")) {
                showBadgePayment(com.cysanex.base.R.drawable.tabby_badge, LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.cysanex.base.R.string.tabby));
            } else if (placeOrderData.getPaymentMode().equalsIgnoreCase("tamara")) {
                showBadgePayment(com.cysanex.base.R.drawable.tamara, LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.cysanex.base.R.string.tamara));
            } else if (placeOrderData.getPaymentMode().equalsIgnoreCase("BNPL_VALU")) {
                showBadgePayment(com.cysanex.base.R.drawable.ic_valu_payment, LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.cysanex.base.R.string.valu));
            } else if (placeOrderData.getPaymentMode().equalsIgnoreCase("mwstc")) {
                showStcPay(binding.optionIcon, binding.optionSubtitle);
            } else if (placeOrderData.getPaymentMode().equalsIgnoreCase("cardondelivery")) {
                showCardOnDelivery(binding.optionIcon, binding.optionSubtitle);
            } else if (placeOrderData != null && placeOrderData.getPaymentInfo() != null &&
                    placeOrderData.getPaymentInfo().getCardType() != null &&
                    placeOrderData.getPaymentInfo().getCardType().getCode() != null &&
                    placeOrderData.getPaymentInfo().getCardType().getCode().equalsIgnoreCase("cod")) {
                showCashOnDelivery(binding.optionIcon,  binding.optionSubtitle, binding.detailThree);
            }
        }
        // This runs after the payment-mode branch above and writes to the same binding.optionIcon and
        // binding.optionSubtitle. A card type or masked number taken from the submit request therefore replaces
        // what the mode branch showed.
        if (submitOrderRequestBody != null && submitOrderRequestBody.getPaymentInfo() != null) {
            // Card types showCardType does not recognise still make the bottom container visible.
            if (submitOrderRequestBody.getPaymentInfo().getCardType() != null &&
                    submitOrderRequestBody.getPaymentInfo().getCardType().getName() != null) {
                showCardType(submitOrderRequestBody.getPaymentInfo().getCardType().getName(), binding.optionIcon);
            }
            // Shows only the last four characters; for example, "1234567890123456" is formatted
            // with "3456". Numbers shorter than four characters are skipped.
            if (submitOrderRequestBody.getPaymentInfo().getCardNumber() != null &&
                    submitOrderRequestBody.getPaymentInfo().getCardNumber().length() >= 4) {
                binding.bottomContainer.setVisibility(View.VISIBLE);
                binding.optionSubtitle.setText(String.format(Locale.getDefault(), getString(com.jalladex.carrefouruae.landeria.R.string.masked_credit_card_formatter),
                        submitOrderRequestBody.getPaymentInfo().getCardNumber().substring(submitOrderRequestBody.getPaymentInfo().getCardNumber().length() - 4)));
            }
            // The resend happens only when the order asks for it and the payment types value is
            // not exactly "mpgsSimpleOrder"; this comparison is case-sensitive, unlike the mode
            // checks above.
            if (placeOrderData != null && placeOrderData.getTriggerSubmitOrder()) {
                if(!CountryConfigManager.getPaymentTypes().equals("mpgsSimpleOrder")){
                    sendErrorEvent();
                }
            }

        }

        // The cashback branch groups digits when the selected currency equals the cashback
        // currency string: 12345.0 becomes "12,345" in an English locale, while other currencies
        // show Double.toString, as in "12345.0".
        if(FeatureToggleHelperImp.INSTANCE.isFeatureSupported("cashback")) {
            binding.lineTwo.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.cashback_header_order_confirmation));

            DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
            String pointsEarnedFormatted;
            if (CountryConfigManager.getSelectedCurrency2().equalsIgnoreCase(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.cashback_currency))) {
                pointsEarnedFormatted = decimalFormat.format(Double.parseDouble(pointsEarned.toString().isEmpty() ? "0.0" : pointsEarned.toString()));
            } else {
                pointsEarnedFormatted = pointsEarned.toString();
            }
            if (placeOrderData != null && placeOrderData.getTotalPrice() != null) {
                binding.lineThree.setText(String.format(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.cashback_format), pointsEarnedFormatted, placeOrderData.getTotalPrice().getCurrencyName()));
            }
        } else if(FeatureToggleHelperImp.INSTANCE.isShareSupported()){
            binding.lineThree.setText(String.format(java.util.Locale.ENGLISH, LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.teldatec.common.checkout.R.string.generic_product_price_formatter_ar), pointsEarned, getString(com.jalladex.carrefouruae.landeria.R.string.share_points)));
            binding.lineThree.setTextColor(ContextCompat.getColor(this, R.color.textColorShare));
            binding.detailFive.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.share_redeemed));
            binding.lineTwo.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.share_card_points_text));
            binding.noteOne.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.teldatec.features.cart.R.string.share_discount_payment_type));
            binding.alertIcon.setImageResource(com.cysanex.base.R.drawable.ic_share_points);
        } else {
            binding.lineThree.setText(String.format(java.util.Locale.ENGLISH, LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, com.teldatec.common.checkout.R.string.generic_product_price_formatter_ar), pointsEarned, LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.myclub_points)));
            binding.lineThree.setTextColor(ContextCompat.getColor(this, com.jalladex.carrefouruae.landeria.R.color.color_8A1516));
            binding.detailFive.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.myclub_redeemed));
            binding.lineTwo.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.myclub_card_points_text));
            binding.noteOne.setText(LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.my_club_discount_payment_type));
            binding.alertIcon.setImageResource(R.drawable.ic_myclub_redemption_grey);
        }

        // Sent before the order-dependent views are filled, and does not depend on placeOrderData
        // being non-null.
        trackPurchaseAnalytics();

        // Everything in this block needs the placed order; without it the item, total, address and
        // confirmation analytics are skipped.
        if (null != placeOrderData) {
            if (null != placeOrderData.getOrderEntryList()) {
                binding.alertText.setText(String.format(Locale.getDefault(), "%s (%d)", LocalizedStringsKt.getContextString(CheckoutOrderActivity.this, R.string.Items_in_your_order), placeOrderData.getOrderEntryList().size()));
            }
            binding.noteTwo.setText(formatTotalPrice());
            binding.labelFour.setText(placeOrderData.getOrderNumber());
            binding.caption.setText(placeOrderData.getUserEmail());
            if (placeOrderData.getDeliveryAddress() != null) {
                String deliveryAddress = CartUtils.Companion.buildAddressLine(placeOrderData.getDeliveryAddress());
                binding.totalLabel.setText(deliveryAddress);
            }
            if (placeOrderData.getOrderEntryList() != null) {
                // Disabling the list's own vertical scrolling makes it lay out all entries inside
                // the surrounding screen.
                binding.optionList.setAdapter(new CheckoutEntryAdapter(this, placeOrderData.getOrderEntryList()));
                binding.optionList.setLayoutManager(new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            }

            // The voucher value is read before placeOrderData is replaced below.
            final VoucherValue voucher = getLoyaltyVoucherValue();
            final String voucherValue = voucher != null ? voucher.value : null;
            final CartData cartData = cartViewModel.getCartPrice().getValue();
            if (cartData != null) {
                List<Shipment> shipmentList = cartData.getShipments();
                if (shipmentList != null) {
                    // The returned order replaces the field, so the confirmation event and the
                    // later trackCheckoutEvents use the version with shipment details.
                    placeOrderData = shipmentViewModel.applyShipmentDetailsToOrder(shipmentList, placeOrderData);
                }
            }

            checkoutAnalytics.trackOrderConfirmation(placeOrderData, "order_confirmation", cartViewModel.getCartPrice().getValue(), AppComponentHolder.getComponent().baseSharedPreferences().getLanguage(), pointsEarned.toString(), this, cartViewModel.getCartId(), voucherValue, analyticsEventLogger);

            // Purchase recommendation tracking needs a non-blank API key and an entry list.
            if (!StringUtils.isBlankString(CountryConfigManager.getRichRelevanceApiKey()) && null != placeOrderData.getOrderEntryList()) {
                RecommendationTracker.getInstance().trackPurchase(CartAnalytics.Companion.toPurchaseItems(placeOrderData.getOrderEntryList()), placeOrderData.getOrderNumber(), this);
            }

            if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("sponsored_direct_order_reporting")) {
                placeOrderViewModel.trackSponsorOrder(this, placeOrderData);
            }
        }

        ((Button) findViewById(R.id.keep_shopping_button_two)).setOnClickListener(this::onKeepShoppingClick);
        // Both exit buttons lead home; only keep shopping sends the continue-shopping event.
        findViewById(R.id.btn_keep_shopping).setOnClickListener(this::onHomeClick);

        // Three-way choice: the app-rating prompt when enabled and the stored version number is
        // lower than the current version code (stored "120" and current "121" prompt), otherwise
        // the Qualtrics survey, otherwise progress is hidden at once. Each path hides the progress
        // indicator itself or through its callbacks.
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("app_rating") &&
                Integer.parseInt(sessionHelper.getStoredAppVersion()) <
                        Integer.parseInt(DimensionUtils.getAppVersionCode(CheckoutOrderActivity.this))) {

            showAppRating();

        } else if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("is_qualtrics_survey_supported")) {

            startQualtricsSurvey();

        } else {
            hideProgress();
        }

        // These binders and checkout events read the live cart price and must stay ahead of
        // clearCheckoutState.
        bindDeliveryDates();
        bindShipmentList();
        clearAppliedVoucherIfMatch();
        trackCheckoutEvents(placeOrderData);

        // Runs after bindDeliveryDates so it can hide the labels that method filled.
        showSplitPaymentPending();
        bindSustainabilityIcon();
        bindSustainabilityText();

        loadPromotionBanner();
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this,backPressedCallback3);
        // Clears the cart only after every section above has read it.
        clearCheckoutState();
        // Ad observers come last and use only adtechViewModel and placeOrderData, not the cleared
        // cart.
        observeCriteoLiveData();
        observeCriteoBanner();
        showGamificationPopup();
    }

    /**
     * Called with the result of evaluateTargetingLogic. Progress is hidden either way, and only a
     * passing result records the NPS-loaded event and shows the intercept.
     */
    @Override
    public void run(TargetingResult targetingResult) {

        this.hideProgress();
        if (targetingResult.passed()) {
            checkoutAnalytics.trackNpsLoaded();
            Qualtrics.instance().display(CheckoutOrderActivity.this);
        }
    }

    /**
     * Created enabled when the activity is constructed; onCreate registers it, and back then goes
     * through onBackPressedDelegate to navigateToHome.
     */
    OnBackPressedCallback backPressedCallback3 = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressedDelegate();
        }
    };


}
