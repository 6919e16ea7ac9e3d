/*
 * Hosts the product detail screen. onCreate injects dependencies, reads the launch extras into
 * fields, and either shows a ProductDetailFragment for the resolved product id or opens the home
 * intent and finishes. The static intent builders write the same extra keys that readLaunchParams
 * and readBundleArgs read back, including a serializable tracking-URL object. Later events from
 * fragments and callbacks (share offer, expanded product view, adding a card, activity results)
 * are routed to the attached fragments, and the cart-update and product-update flags of the
 * injected CartViewModel refresh cart state.
 */
package com.jalladex.carrefouruae.feature.productdetails;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.analytics.FirebaseEvents;
import app.cart7.CartViewModel;
import app.deeplink.AppUtils;
import app.deeplink.IntentRouter;
import app.pdp.callback.ClickListener;
import app.pdp.callback.ShareOfferCallbacks;
import app.pdp.customview.ComposeViewManager;
import app.pdp.customview.ShareOfferDetailBottomSheet;
import app.country.CountryConfigManager;
import product.pdp.expanded.PdpExpandedFragment;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.BaseViewModel;
import com.jalladex.carrefouruae.app.base.SearchBaseActivity;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData;
import com.jalladex.carrefouruae.feature.productdetails.buynow.paymentHelper.AddNewCardActivity;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment;
import com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeNSaveAddAddressPaymentFragment;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.feature.featuretoggle.model.DynamicPageStructureKt;
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponActivateDeactivationRequest;

import javax.inject.Inject;

public class ProductDetailActivity extends SearchBaseActivity implements ClickListener, ShareOfferCallbacks {
    /**
     * Launch values filled in by readLaunchParams and readBundleArgs; productId stays null when
     * neither finds one, which sends onCreate to the home branch.
     */
    String productParam, productId, store, searchQueryId;
    String categoryId = "";
    String serviceId = "";
    String offerId = "";
    String listName = "";
    Boolean liked = false;
    /**
     * Defaults to Bundle.EMPTY, so liked reads false when no personalization bundle was passed.
     */
    Bundle personalizationData = Bundle.EMPTY;
    TrackingUrlsContract trackingUrls = null;
    @Inject
    CartViewModel pdpViewModel;
    private Bundle intentExtras = null;
    private BaseViewModel baseViewModel;

    /**
     * Reads the deep-link shape of the launch. "product" falls back to "screenType"; with the
     * "applink" flag the id comes from "product_id", otherwise, when a product param and an intent
     * data path both exist, the id is that path passed through AppUtils.removeSlashes. A null
     * bundle leaves every field untouched.
     */
    private void readLaunchParams(Bundle bundle) {
        if (bundle != null) {
            boolean fromApplink = bundle.getBoolean("applink");
            productParam = bundle.getString("product");
            store = bundle.getString("store");
            if (productParam == null) {
                productParam = bundle.getString("screenType");
            }
            if (fromApplink) {
                productId = bundle.getString("product_id");
            } else if (productParam != null && getIntent().getData() != null && getIntent().getData().getPath() != null) {
                String path = getIntent().getData().getPath();
                productId = AppUtils.removeSlashes(path);
            }
        }
    }

    /**
     * Runs after readLaunchParams and replaces productId with the "product_id" extra when present.
     * Absent optional keys become empty strings rather than null.
     */
    private void readBundleArgs(Bundle bundle) {
        if (bundle.containsKey("product_id")) {
            productId = bundle.getString("product_id");
        }
        serviceId = bundle.containsKey("service_id") ? bundle.getString("service_id") : "";
        offerId = bundle.containsKey("offer_id") ? bundle.getString("offer_id") : "";
        categoryId = bundle.containsKey("category_id") ? bundle.getString("category_id") : "";
        if (bundle.containsKey("search_query_id")) {
            searchQueryId = bundle.getString("search_query_id");
        }
        // Null when the key is missing or its value cannot be read as a TrackingUrlsContract.
        trackingUrls = extractTrackingUrls(bundle);
        listName = bundle.containsKey("list") ? bundle.getString("list") : "";
        personalizationData = bundle.containsKey("personalization_data") ? bundle.getBundle("personalization_data") : Bundle.EMPTY;
        // Reads the same "is_liked" key that buildProductBundle writes into the personalization
        // bundle.
        liked = personalizationData.getBoolean("is_liked");
    }

    /**
     * Returns the first ProductDetailFragment that is currently visible, or null, so every caller
     * has to handle the no-fragment case.
     */
    private ProductDetailFragment findVisibleProductFragment() {
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProductDetailFragment && fragment.isVisible()) {
                return (ProductDetailFragment) fragment;
            }
        }
        return null;
    }


    /**
     * Builds the bundle meant for the "personalization_data" extra; its "is_liked" entry is what
     * readBundleArgs turns into liked.
     */
    public static Bundle buildProductBundle(SingleSourceContract product) {
        Bundle productBundle = new Bundle();
        productBundle.putBoolean("is_recommended", product.isRecommendedProduct());
        productBundle.putString("rcs", product.getTrackingRcs());
        productBundle.putBoolean("is_liked", product.isInMyList());
        return productBundle;
    }

    /**
     * Both observers ignore the emitted Boolean, so a false value still triggers onCartUpdated.
     */
    private void onLikeChanged(Boolean isLiked) {
        onCartUpdated();
    }

    private void onDataChanged(Boolean isSuccess) {
        onCartUpdated();
    }

    /**
     * Only "product_id" is set, so the fragment opens with empty category, service, offer and list
     * values and no tracking URLs.
     */
    public static Intent createIntent(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        return intent;
    }

    /**
     * The "SOURCE" extra is passed on to the fragment and also makes onResume apply the slide-in
     * transition.
     */
    public static Intent createIntentWithSource(Context context, String productId, String source) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("SOURCE", source);
        return intent;
    }

    /**
     * Tracking URLs passed here are put into the intent under the "tracking_urls" key that
     * extractTrackingUrls reads.
     */
    public static Intent createIntentWithPersonalization(Context context, String productId, String categoryId, String listId,
                                                         Bundle personalizationData, String searchQueryId, String offerId,
                                                         TrackingUrlsContract forContract) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        return intent.putExtra("product_id", productId).putExtra("category_id", categoryId)
                .putExtra("list", listId)
                .putExtra("personalization_data", personalizationData)
                .putExtra("search_query_id", searchQueryId)
                .putExtra("offer_id", offerId)
                .putExtra("tracking_urls", forContract);
    }

    /**
     * Carries service and offer ids; readBundleArgs turns them into serviceId and offerId, which
     * showProductFragment forwards.
     */
    public static Intent createServiceIntent(Context context, String productId, String serviceId, String offerId, TrackingUrlsContract trackingContract) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("service_id", serviceId);
        intent.putExtra("offer_id", offerId);
        intent.putExtra("tracking_urls", trackingContract);
        return intent;
    }

    /**
     * Reads serviceId, listName, offerId, liked, searchQueryId and trackingUrls from the fields,
     * so readBundleArgs must already have run; source is empty unless the launch extras carry
     * "SOURCE", and the fragment goes into content_container.
     */
    private void showProductFragment(String productId, String categoryId) {
        String source = "";
        if (intentExtras != null && intentExtras.containsKey("SOURCE")) {
            source = intentExtras.getString("SOURCE");
        }
        ProductDetailFragment.Companion.show(this.getSupportFragmentManager(), productId, categoryId, serviceId, R.id.content_container, listName, offerId, source, liked, searchQueryId, trackingUrls);
    }

    /**
     * Returns null for a null bundle, a missing key or any exception while reading. From API 33
     * the typed getSerializable is used; older versions cast the untyped result, so a value of
     * another type raises ClassCastException, which is caught and also ends as null.
     */
    public static TrackingUrlsContract extractTrackingUrls(Bundle bundle) {
        if (bundle == null || !bundle.containsKey("tracking_urls")) {
            return null;
        }
        try {
            return Build.VERSION.SDK_INT >= 33
                    ? bundle.getSerializable("tracking_urls", TrackingUrlsContract.class)
                    : (TrackingUrlsContract) bundle.getSerializable("tracking_urls");
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Writes under the same "tracking_urls" key that extractTrackingUrls reads.
     */
    public static void putTrackingUrls(Bundle bundle, TrackingUrlsContract trackingUrls) {
        bundle.putSerializable("tracking_urls", trackingUrls);
    }

    public void refreshDeliveryVisibility() {
        // Dynamic page structure support wins and hides both the delivery slot and the address
        // bar; only without it does the "delivery_slot" toggle show the slot. When neither
        // applies, visibility is left as it was.
        if (DynamicPageStructureKt.isSupported(FeatureToggleHelperImp.INSTANCE.getDynamicPageStructure())) {
            setGone(deliverySlotLayout);
            setGone(addressBarViewLayout);
        } else if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("delivery_slot")) {
            setVisible(deliverySlotLayout);
        }
    }

    @Override
    public void onShareOffer(ShareOfferDetailData shareOfferData) {
        ProductDetailFragment fragment = findVisibleProductFragment();
        // Does nothing when no product fragment is visible; the offer id must be a decimal string,
        // since Long.parseLong throws NumberFormatException on anything else.
        if (fragment != null) {
            ShareCouponActivateDeactivationRequest shareCouponRequest = new ShareCouponActivateDeactivationRequest(shareOfferData.isActivated().getValue(), Long.parseLong(shareOfferData.getId()));
            fragment.productDetailViewModel.activateShareCoupon(shareCouponRequest);

        }
    }

    @Override
    protected int getActionItemId() {
        return R.id.new_home_action_item;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView titleTextView) {
        resetToolbar();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return false;
    }

    public void addNewCard(View view) {
        Intent i = new Intent(this, AddNewCardActivity.class);
        // Request code is 13; the result arrives in onActivityResult, which forwards it to every
        // attached fragment.
        startActivityForResult(i, 5 + 8);
    }

    /**
     * setup content
     */
    @Override
    public void setupContent() {
        applySearchState(false, true, true, false, false);

    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * log screen event
     */
    @Override
    public void logScreenOpenEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every attached fragment receives the result. A subscribe sheet listener first gets
        // onComplete and then onCancel, but only when the result is OK, data is non-null and it
        // carries "sns_add_address_payment_done".
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SubscribeNSaveAddAddressPaymentFragment.SubscribeSheetListener && resultCode == RESULT_OK && data != null) {
                if (data.hasExtra("sns_add_address_payment_done")) {
                    ((SubscribeNSaveAddAddressPaymentFragment.SubscribeSheetListener) fragment).onComplete();
                    ((SubscribeNSaveAddAddressPaymentFragment.SubscribeSheetListener) fragment).onCancel();
                }
            }
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so pdpViewModel is already set when the base
        // class's onCreate runs and when the observers below are registered.
        CarrefourApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        setContentView(R.layout.product_detail_activity);
        intentExtras = getIntent().getExtras();
        // readLaunchParams runs first so that a "product_id" extra read later by readBundleArgs
        // takes precedence over an id taken from the data path.
        readLaunchParams(getIntent().getExtras());
        if (intentExtras != null) {
            readBundleArgs(intentExtras);
        }
        // Any non-null productId opens the product fragment, whether or not store matches the
        // selected store id; a null productId starts the home intent and finishes this activity.
        if (productId != null && store != null && CountryConfigManager.getSelectedStoreId().equalsIgnoreCase(store)) {
            showProductFragment(productId, categoryId);

        } else if (productId != null) {
            showProductFragment(productId, categoryId);

        } else {
            startActivity(IntentRouter.INSTANCE.homeIntent(this));
            this.finish();
        }
        // The observers follow this activity's lifecycle and are registered even on the path that
        // has just called finish.
        pdpViewModel.getProductUpdateFlag().observe(this, this::onLikeChanged);
        pdpViewModel.getMainCartUpdated().observe(this, this::onDataChanged);
        showScanLayout();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen-loaded event fires on every resume, not only the first one.
        AnalyticsTracker.getInstance(this).trackEvent(FirebaseEvents.screenLoadedEvent("product_details", "product"));
        if (intentExtras != null && intentExtras.containsKey("SOURCE"))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick() {
        // Refreshes both cart state and toolbar state whenever a fragment reports a click through
        // ClickListener.
        onCartUpdated();
        refreshToolbarState();
    }

    public void showProductContract(ProductContract product, String source) {
        // Search focus is cleared before the expanded product fragment is shown in
        // content_container.
        searchViewWidget.clearFocus();
        PdpExpandedFragment.Companion.show(this.getSupportFragmentManager(),product,source,R.id.content_container);

    }

    public void showMessage(String message) {
        AppUtils.showShortToast(this, message);
    }

    public void showShareOfferView(ShareOfferDetailData data) {

        // Each call adds a new ComposeView holding the share-offer bottom sheet to the "container"
        // layout; if that layout is missing nothing is added, yet the overlay flag on the base
        // view model is still set to true.
        ViewGroup parentContainer = findViewById(R.id.container);
        ShareOfferDetailBottomSheet shareOfferDetailBottomSheet = new ShareOfferDetailBottomSheet();
        ProductDetailFragment productDetailFragment = findVisibleProductFragment();

        if (parentContainer != null) {
            ComposeView composeView = new ComposeView(parentContainer.getContext());
            ComposeViewManager.INSTANCE.setComposableContent(composeView, shareOfferDetailBottomSheet, data, this);
            parentContainer.addView(composeView);
        }
        baseViewModel.setOverlayVisible(true);
    }

}
