/*
 * View model for a product detail page. It hands each network call to the inherited execute
 * together with a handler, and republishes each result on its own SingleLiveEvent2 for the UI to
 * observe. Request methods read the store, language, customer, card and location values from
 * BaseSharedPreferences. Most handlers use switchState to turn loading, success and error into new
 * DataWrapper objects; the flix, banner and share-offer handlers post with less mapping or none.
 * setProduct stores the product that startPromotionTimer reads to choose between a fixed end-date
 * text and a live CountDownTimer, which onCleared cancels.
 */
package productdetail.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import app.country.CountryConfigManager;
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpPriceUtil;
import app.remote.api.NotifyMeApi;
import app.remote.api.ProductServiceApi;
import app.remote.api.ProductUseCase;

import com.jalladex.carrefouruae.data.model.product.NotifyMeResponse;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.feature.pdp.domain.model.CardType;
import com.jalladex.carrefouruae.feature.pdp.domain.model.FlexDataResponse;
import com.jalladex.carrefouruae.feature.pdp.domain.model.ProductServiceResponse;
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBannerResponse;
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailResponse;
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferRequest;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.model.data.DataState;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.AndroidUtils;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DateUtils;
import com.cysanex.base.utils.SchedulerProvider;
import com.cysanex.base.viewmodel.DataViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateOrDeactivateShareCouponResponse;
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponActivateDeactivationRequest;

import network.api2.LoyaltyShareApi;

public class ProductDetailViewModel extends DataViewModel {

    /**
     * There is one event stream per call type; handlers post into them and the getters expose them
     * to observers.
     */
    private SingleLiveEvent2<DataWrapper<ProductContract>> productLiveData;
    private SingleLiveEvent2<DataWrapper<ActivateOrDeactivateShareCouponResponse>> shareCouponLiveData;
    private SingleLiveEvent2<DataWrapper<FlexDataResponse>> flexDataLiveData;
    private SingleLiveEvent2<DataWrapper<NotifyMeResponse>> notifyMeLiveData;
    private SingleLiveEvent2<DataWrapper<ShareOfferDetailResponse>> shareOfferDetailLiveData;
    private SingleLiveEvent2<DataWrapper<PromotionBannerResponse>> promotionBannerLiveData;
    private ProductUseCase productUseCase;
    private LoyaltyShareApi shareCouponUseCase;
    private ProductServiceApi flexDataUseCase;
    /**
     * This API object serves the coupon activation, the promotion banner and the share offer
     * calls.
     */
    private LoyaltyShareApi shareOfferUseCase;
    private NotifyMeApi notifyMeUseCase;
    /**
     * product and productId are assigned together, and only in setProduct.
     */
    private ProductContract product;
    private String productId;
    private BaseSharedPreferences appConfig;

    //timer
    private ObservableBoolean timerVisible = new ObservableBoolean(false);
    private final ObservableField<String> promotionTimerText = new ObservableField<>();
    private final ObservableField<Boolean> promotionTimerVisible = new ObservableField<>();
    private final ObservableField<Boolean> showNoNetwork = new ObservableField<>();
    /**
     * Holds at most one running timer, because startCountDown cancels the previous one before
     * starting another.
     */
    private CountDownTimer countDownTimer;


    public ProductDetailViewModel(Application application, SchedulerProvider schedulerProvider,
                                  ProductUseCase productUseCase,
                                  LoyaltyShareApi shareCouponUseCase,
                                  ProductServiceApi flexDataUseCase,
                                  NotifyMeApi notifyMeUseCase, BaseSharedPreferences appConfig, LoyaltyShareApi shareOfferUseCase) {
        super(application, schedulerProvider);

        productLiveData = new SingleLiveEvent2<>();
        shareCouponLiveData = new SingleLiveEvent2<>();
        flexDataLiveData = new SingleLiveEvent2<>();
        notifyMeLiveData = new SingleLiveEvent2<>();
        shareOfferDetailLiveData = new SingleLiveEvent2<>();
        promotionBannerLiveData= new SingleLiveEvent2<>();
        this.productUseCase = productUseCase;
        this.shareCouponUseCase = shareCouponUseCase;
        this.flexDataUseCase = flexDataUseCase;
        this.notifyMeUseCase = notifyMeUseCase;
        this.appConfig = appConfig;
        this.shareOfferUseCase = shareOfferUseCase;
    }

    /**
     * The card number and language come from preferences. The handler maps loading, success and
     * error onto shareCouponLiveData.
     */
    public void activateShareCoupon(ShareCouponActivateDeactivationRequest request) {
        execute(
                false,
                shareOfferUseCase.activateShareCoupon(appConfig.getLoyaltyCardNumber(), appConfig.getLanguageCode(),request),
                this::handleShareCouponState
        );


    }

    public void requestNotifyMe(String storeId, boolean enabled, String userId, String userRole, String pline) {
        execute(
                true,
                notifyMeUseCase.notifyMe(appConfig.getCustomerId(), appConfig.getLanguageCode(), storeId, "Android", userRole.replace("_", ""), !appConfig.isGuestUser(), enabled, AndroidUtils.buildLocationParams(getApplication(), appConfig.getStoreId(), appConfig.getLatitude(), appConfig.getLongitude(), true), appConfig.getStoreId(), pline, "Android"
                ),
                this::handleNotifyMeState
        );
    }

    public SingleLiveEvent2<DataWrapper<FlexDataResponse>> getFlexDataLiveData() {
        return flexDataLiveData;
    }

    public LiveData<DataWrapper<ActivateOrDeactivateShareCouponResponse>> getShareCouponLiveData() {
        return shareCouponLiveData;
    }

    public LiveData<DataWrapper<NotifyMeResponse>> getNotifyMeLiveData() {
        return notifyMeLiveData;
    }

    public final ObservableField<String> getPromotionTimerText() {
        return promotionTimerText;
    }
    public final ObservableBoolean getTimerVisible() {
        return timerVisible;
    }


    /**
     * The loading state goes to a no-op, so notifyMeLiveData only ever receives success or error
     * wrappers.
     */
    private void handleNotifyMeState(DataWrapper<NotifyMeResponse> result) throws Throwable{
        switchState(
                result,
                this::ignoreResponse,
                this::onNotifyMeSuccess,
                this::onNotifyMeError
        );
    }

    private void onNotifyMeError(DataWrapper<NotifyMeResponse> result) throws Throwable {
        // An error wrapper carries the error entity and a success wrapper carries the data.
        // postValue can be called from any thread.
        notifyMeLiveData.postValue(new DataWrapper<>(new DataState(DataState.State.ERROR),result.getErrorEntity()));
    }

    private void onNotifyMeSuccess(DataWrapper<NotifyMeResponse> result) throws Throwable {
        notifyMeLiveData.postValue(new DataWrapper<>(new DataState(DataState.State.SUCCESS),result.getData()));
    }


    private void onShareCouponSuccess(DataWrapper<ActivateOrDeactivateShareCouponResponse> result) throws Throwable {
        shareCouponLiveData.postValue(new DataWrapper<>(new DataState(DataState.State.SUCCESS), result.getData()));
    }

    private void onShareCouponError(DataWrapper<ActivateOrDeactivateShareCouponResponse> result) throws Throwable {
        shareCouponLiveData.postValue(new DataWrapper<>(new DataState(DataState.State.ERROR), result.getErrorEntity()));
    }

    private void onShareCouponLoading(DataWrapper<ActivateOrDeactivateShareCouponResponse> result) throws Throwable {
        // setValue delivers synchronously and must run on the main thread, unlike the postValue
        // calls in the other branches.
        shareCouponLiveData.setValue(getLoadingStateDataWrapper());
    }

    private void handleShareCouponState(DataWrapper<ActivateOrDeactivateShareCouponResponse> result) throws Throwable {
        switchState(
                result,
                this::onShareCouponLoading,
                this::onShareCouponSuccess,
                this::onShareCouponError);
    }

    /**
     * No-op callback for states that need no reaction, used here for the notify-me loading state.
     */
    private void ignoreResponse(DataWrapper<?> response) throws Throwable {
    }

    public LiveData<DataWrapper<ProductContract>> getProductLiveData() {
        return productLiveData;
    }

    /**
     * Results go to handleProductState, so they land in productLiveData, not flexDataLiveData.
     * cartBundlingEnabled was read from the feature toggle when this view model was created.
     */
    public void requestFlexData(String url) {
        execute(
                true,
                flexDataUseCase.getProductService(url, cartBundlingEnabled, AndroidUtils.buildLocationParams(getApplication(), appConfig.getStoreId(), appConfig.getLatitude(), appConfig.getLongitude(), false)), this::handleProductState);

    }

    public void requestFlixMedia(int version, String GTIN, String mpn) {
        String flixUrl = "https://media.flixcar.com/delivery/webcall/match/";
        // appendPath encodes each segment, so slashes or spaces in GTIN or mpn are escaped instead
        // of splitting the path.
        Uri.Builder builder = Uri.parse(flixUrl).buildUpon();
        builder.appendPath(String.valueOf(version));
        builder.appendPath(GTIN);
        builder.appendPath("ean");
        builder.appendPath(mpn);
        builder.appendPath("mpn");
        builder.appendPath(mpn);
        flixUrl = builder.build().toString();

        execute(
                true,
                productUseCase.getFlixMedia(flixUrl), this::handleFlexDataState
        );

    }

    private void handleFlexDataState(DataWrapper<FlexDataResponse> result) throws Throwable {
        // Success posts the wrapper unchanged, error posts null, and loading posts nothing.
        // Observers of flexDataLiveData must handle a null value.
        if (result.getStatus().getCurrentState() == DataState.State.SUCCESS) {
            flexDataLiveData.postValue(result);
        } else if (result.getStatus().getCurrentState() == DataState.State.ERROR) {
            flexDataLiveData.postValue(null);
        }
    }

    private void handleProductState(DataWrapper<ProductServiceResponse> result) throws Throwable {
        switchState(result,
                this::onProductLoading,
                this::onProductSuccess,
                this::onProductError);

    }

    private void onProductError(DataWrapper<ProductServiceResponse> result) throws Throwable {
        productLiveData.postValue(new DataWrapper<>(new DataState(DataState.State.ERROR), result.getErrorEntity()));
    }

    private void onProductSuccess(DataWrapper<ProductServiceResponse> result) throws Throwable {
        productLiveData.postValue(new DataWrapper<> (new DataState(DataState.State.SUCCESS), result.getData()));
    }

    private void onProductLoading(DataWrapper<ProductServiceResponse> result) throws Throwable {
        productLiveData.setValue(getLoadingStateDataWrapper());

    }

    public ProductContract getProduct() {
        return product;
    }

    /**
     * A null product throws at getProductId after product has already been set to null, which
     * leaves productId at its old value.
     */
    public void setProduct(ProductContract product) {
        this.product = product;
        this.productId = product.getProductId();
    }
    /**
     * Read once per view model, so a toggle change made later is not seen until a new instance is
     * created.
     */
    private final boolean cartBundlingEnabled = FeatureToggleHelperImp.INSTANCE.isFeatureSupported("common.cart_bundling.enabled");

    public void requestPromotionBanner(String productID,String pcode) {
        // pcode is passed first and productID second, the reverse of this method's own parameter
        // order.
        execute(false,shareOfferUseCase.getPromotionBanners(pcode,productID), this::onPromotionBannerState);
    }

    private void onPromotionBannerState(DataWrapper<PromotionBannerResponse> result) throws Throwable {
        // Every state, loading included, is posted exactly as received.
        promotionBannerLiveData.postValue(result);
        }

    public LiveData<DataWrapper<PromotionBannerResponse>> getPromotionBannerLiveData() {
        return promotionBannerLiveData;
    }



    public void requestShareOffer(String productId ,double price) {
        // The request uses the Share card type and the share id stored in preferences.
        ShareOfferRequest shareOfferRequest = new ShareOfferRequest(CardType.Share.INSTANCE.getType(), appConfig.getShareId(),productId,1 , price);
        execute(false,shareOfferUseCase.getShareOfferDetails(shareOfferRequest), this::onShareOfferDetailState);

    }

    private void onShareOfferDetailState(DataWrapper<ShareOfferDetailResponse> response) throws Throwable {
        shareOfferDetailLiveData.postValue(response);
    }

    public LiveData<DataWrapper<ShareOfferDetailResponse>> getShareOfferDetailLiveData() {
        return shareOfferDetailLiveData;
    }

    public void startPromotionTimer(String currencyIso) {
        // A missing product or price falls back to an empty string, and the timer only goes on
        // when the parsed value is nonzero.
        long promotionTime = DateUtils.parseToMillis(product != null && product.getPrice() != null ? product.getPrice().getFormattedPromotionEndDate():"", "MM/dd/yyyy, hh:mm:ss a");
        if (promotionTime != 0L) {
            // Converted to seconds. For example, an end time 30 hours away gives 108000 s, which
            // is within 172800, so the live countdown starts. An end time 3 days away gives 259200
            // s, which shows the fixed text instead, provided it is within the country limit.
            long timeRemaining = (promotionTime - DateUtils.getNowMillis()) / 1000L;
            if (timeRemaining > 0L && timeRemaining <= CountryConfigManager.getOfferEndTimeDayLimit()) {
                this.timerVisible.set(true);
                // live countdown only within the last two days (in seconds)
                if (timeRemaining <= 172800L) {
                    this.startCountDown(promotionTime, currencyIso);
                } else {
                    // The fixed text is computed once here and is not refreshed afterwards.
                    String offerEndText = PdpPriceUtil.Companion.getOfferEndDateString(promotionTime, currencyIso);
                    this.promotionTimerText.set(offerEndText);
                }
            }
        }


    }

    public ObservableField<Boolean> getPromotionTimerVisible() {
        return this.promotionTimerVisible;
    }

    /** Whether the page shows its no-network view (the PDP layout's binding observes it). */
    public ObservableField<Boolean> getShowNoNetwork() {
        return this.showNoNetwork;
    }


    public boolean isPromotionExpired(String line) {
        boolean expired;
        // A null line counts as expired. Otherwise the promotion is expired only once now is
        // strictly after the parsed UTC time, so the exact end millisecond still returns false.
        expired = line == null || DateUtils.getNowMillis() - DateUtils.parseUtcToMillis(line, "yyyy-MM-dd'T'HH:mm:ss.SSSZ") > 0L;
        return expired;
    }
    public void startCountDown(long offerEndDate, String currencyIso) {
        // Kept in countDownTimer so onCleared can cancel it. Runs until offerEndDate, ticking every
        // 1000 ms; onFinish hides the timer and clears the text. A running timer is cancelled first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The duration in milliseconds runs from now until offerEndDate, with a tick every second.
        countDownTimer = new CountDownTimer(offerEndDate - DateUtils.getNowMillis(), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The text is recomputed from the fixed end time on each tick, and
                // millisUntilFinished is not used.
                promotionTimerText.set(PdpPriceUtil.Companion.getOfferEndDateString(offerEndDate, currencyIso));
            }

            public void onFinish() {
                countDownTimer.cancel();
                timerVisible.set(false);
                promotionTimerText.set("");
            }
        }.start();
    }
    @Override
    protected void onCleared() {
        // Cancelling stops ticks from writing the observable fields after the view model is
        // cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onCleared();
    }

    public boolean isInStockFreshCut(ProductContract product) {
        boolean outofStock;
        boolean freshCut;
        try {
            // Any exception, such as a missing stock object or status, is caught below and yields
            // false.
            String stockLevel = product.getStock().getStockLevelStatus();
            outofStock = stockLevel.equalsIgnoreCase("outofstock") || stockLevel.equalsIgnoreCase("outOfStock");
            // Only a ProductServiceResponse can report fresh-cut. For example, status "InStock"
            // with isFreshCut true returns true, and any "outofstock" spelling returns false.
            if (product instanceof ProductServiceResponse) {
                freshCut = ((ProductServiceResponse)product).isFreshCut();
            } else {
                freshCut = false;
            }

            return !outofStock && freshCut;
        } catch (Exception e) {
            return false;
        }

    }

    public boolean isExpressDelivery(ProductContract product){
        String expressPromise = "EXPRESS";
        if(product != null && product.getMainOffer() != null && product.getMainOffer() instanceof OfferContract) {
            OfferContract offer = (OfferContract) product.getMainOffer();
            // Only a single delivery promise can make this true. Two promises return false even if
            // one of them is EXPRESS, and the type match ignores case.
            if (offer.getDeliveryInfo() != null && offer.getDeliveryInfo().getDeliveryPromises() != null && offer.getDeliveryInfo().getDeliveryPromises().size() == 1) {
                String type = offer.getDeliveryInfo().getDeliveryPromises().get(0).getType();
                return type.equalsIgnoreCase(expressPromise);
            }
        }
        return false;
    }



}
