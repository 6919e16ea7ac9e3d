/*
 * Holds cart-screen state for loyalty cashback redemption. redeemCashback and redeemPoints call
 * the cashback API to add a redemption, and fetchOptimizedCart and loadCart call it to remove one
 * and reload the cart. Each response goes through switchState to a loading, success or error
 * handler, and those handlers publish DataWrapper<CartData> values on several SingleLiveEvent2
 * streams. The string totalAmount is the shared running balance: onAmountChanged sets it, a
 * successful redeem subtracts the voucher value, and the next successful cart reload adds back the
 * voucher held in voucherValueState. setCartData supplies the cart that onAmountChanged and
 * getVoucherValue2 read.
 */
package app.cart3;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import app.analytics4.AreaLocationSource;
import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.cart6.CheckoutAnalytics;
import app.remote.api.CashbackApi;

import com.jalladex.carrefouruae.api.model.cashback.CashbackBody;
import com.jalladex.persistence.data.checkout.cart.CartData;
import com.jalladex.persistence.data.checkout.voucher.VoucherValue;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.model.data.DataState;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.model.error.ErrorEntity;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import com.cysanex.base.viewmodel.DataViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;
import com.google.gson.Gson;
import com.teldatec.identity.domain.loyaltycard.cardsummary.HomeMyClubPoints;
import com.newrelic.agent.android.instrumentation.Instrumented;

import retrofit2.HttpException;

/**
 * Cart view model
 *
 */
@Instrumented
public class CartViewModel extends DataViewModel {


    /**
     * cartState and cartResult receive redeem outcomes, and cartResult also gets the redeem
     * loading state. cartUpdateState and cartLoadingState receive cart-reload outcomes.
     */
    private SingleLiveEvent2<DataWrapper<CartData>> cartState = new SingleLiveEvent2<>();
    private SingleLiveEvent2<DataWrapper<CartData>> cartUpdateState = new SingleLiveEvent2<>();
    private SingleLiveEvent2<DataWrapper<CartData>> cartResult = new SingleLiveEvent2<>();
    private SingleLiveEvent2<DataWrapper<CartData>> cartLoadingState = new SingleLiveEvent2<>();
    private SingleLiveEvent2<DataWrapper<HomeMyClubPoints>> myClubPointsState = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> redeemEnabled = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> redeemError = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> totalZero = new SingleLiveEvent2<>();

    private SingleLiveEvent2<Boolean> loadingFinished = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> hasLoyaltyVouchers = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> voucherApplied = new SingleLiveEvent2<>();
    private SingleLiveEvent2<String> errorMessage = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> processing = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> redemptionInProgress = new SingleLiveEvent2<>();
    /**
     * Holds the voucher from the last successful redeem or from setCartData. onCartSuccess
     * consumes it and clears it.
     */
    private SingleLiveEvent2<VoucherValue> voucherValueState = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> partialRedeemState = new SingleLiveEvent2<>();
    private SingleLiveEvent2<String> currencyName = new SingleLiveEvent2<>();
    /**
     * Set with postValue in setCartData, so reads on the same main-thread pass may still see the
     * previous cart.
     */
    private SingleLiveEvent2<CartData> cartDataState = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> loadingFlag = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> actionEnabled = new SingleLiveEvent2<>();
    /**
     * A decimal string, null until onAmountChanged runs or getTotalAmount fills in "0". Arithmetic
     * rewrites it as Double text such as "70.0".
     */
    public String totalAmount;
    private final String initialValue = "0";
    private final String emptyValue = "";

    private CashbackApi redeemService;
    private BaseSharedPreferences userSession;
    private Gson gson = new Gson();
    private CheckoutAnalytics cartRepository;
    private AreaLocationSource paymentUrlBuilder;

    public CartViewModel(Application application,
                         CashbackApi redeemService,
                         SchedulerProvider schedulerProvider,
                         BaseSharedPreferences userSession,
                         CheckoutAnalytics cartRepository,
                         AreaLocationSource paymentUrlBuilder) {
        super(application, schedulerProvider);
        this.redeemService = redeemService;
        this.userSession = userSession;
        this.cartRepository = cartRepository;

        // Both flags start true. The loading handlers clear them, and the result handlers set them
        // back to true.
        loadingFlag.setValue(true);
        actionEnabled.setValue(true);
        this.paymentUrlBuilder = paymentUrlBuilder;
    }

    /**
     * Continue redeem cashback.
     */
    private  void onRedeemSuccess(Boolean isFeatureSupported, boolean isPartialRedemption, DataWrapper result) throws Throwable {
        // Acts only when the response's first loyalty voucher returns a value for this flag. That
        // voucher is marked with the partial flag, its value is kept in voucherValueState for
        // later restoration, and its amount is subtracted: a total of "100" minus "30" gives
        // "70.0".
        if (((CartData) result.getData()).getLoyaltyVouchers() != null &&
                !((CartData) result.getData()).getLoyaltyVouchers().isEmpty() &&
                ((CartData) result.getData()).getLoyaltyVouchers().get(0).
                        getVoucherActualValue(isFeatureSupported) != null) {
            ((CartData) result.getData()).getLoyaltyVouchers().get(0).
                    setPartialRedemption(isPartialRedemption);
            VoucherValue voucherValue = ((CartData) result.getData()).getLoyaltyVouchers().get(0).
                    getVoucherActualValue(isFeatureSupported);
            voucherValueState.setValue(voucherValue);
            totalAmount = String.valueOf((parsePrice(totalAmount) -
                    parsePrice(voucherValue.getPriceStringValue())));
        }
        // The success wrapper carries the response's CartData whether or not a voucher was found.
        DataWrapper<CartData> wrapper =
                new DataWrapper<>(new DataState(1), result.getData());
        cartState.setValue(wrapper);
        cartResult.setValue(wrapper);
        redemptionInProgress.setValue(true);
        partialRedeemState.setValue(false);
        actionEnabled.setValue(true);
    }


    private void onRedeemError(DataWrapper result) throws Throwable {
        String message = result.getMessage();

        // For HTTP 400 the throwable is read as a retrofit HttpException, and its error body is
        // parsed as CartData. The first error message in that body replaces the generic message.
        if(result.getErrorEntity().getCode() == 400) {
            CartData cartData = gson.fromJson(((HttpException) result.getErrorEntity().
                    getThrowable()).response().errorBody().string(), CartData.class);
            if (cartData != null && cartData.getErrors() != null && !cartData.getErrors().isEmpty()
                    && cartData.getErrors().get(0) != null) {
                message = cartData.getErrors().get(0).getMessage();
            }
        }

        ErrorEntity error = new ErrorEntity(message);
        DataWrapper<CartData> wrapper = new DataWrapper<>(new DataState(2), error);

        cartState.setValue(wrapper);
        cartResult.setValue(wrapper);
        actionEnabled.setValue(true);
    }

    private void handleRedeemResult(Boolean isFeatureSupported, boolean isPartialRedemption,
                                    DataWrapper<CartData> result) throws Throwable {

        // switchState picks one of the three handlers from the wrapper's state. The success lambda
        // captures both flags so that onRedeemSuccess receives them.
        switchState(result, this::onRedeemLoading,
                data-> onRedeemSuccess(isFeatureSupported, isPartialRedemption, data),
                this::onRedeemError);
    }
    private void onCartLoading(DataWrapper result) throws Throwable {
        loadingFlag.setValue(false);
        cartLoadingState.setValue(getLoadingStateDataWrapper());
    }

    /**
     * Cart result is come here and handle the corresponding results.
     */
    private void onCartSuccess(DataWrapper result) throws Throwable {
        // Uses the voucher held in voucherValueState from the last redeem or setCartData, if any. The
        // value is added back and then cleared, so it is restored only once; "70.0" plus "30"
        // gives "100.0".
        if (voucherValueState.getValue() != null) {
            totalAmount = String.valueOf(parsePrice(voucherValueState.getValue().getPriceStringValue())
                    + parsePrice(totalAmount));
        }
        voucherValueState.setValue(null);
        DataWrapper<CartData> wrapper =
                new DataWrapper<>(new DataState(1),
                        result.getData());
        cartUpdateState.setValue(wrapper);
        cartLoadingState.setValue(wrapper);
        redemptionInProgress.setValue(false);
        partialRedeemState.setValue(false);
        loadingFlag.setValue(true);
    }

    private void onCartError(DataWrapper result) throws Throwable {
        // Passes the original error entity through unchanged, whereas onRedeemError rebuilds one
        // from a message.
        DataWrapper<CartData> wrapper = new DataWrapper<>(new DataState(2), result.getErrorEntity());
        cartUpdateState.setValue(wrapper);
        cartLoadingState.setValue(wrapper);
        loadingFlag.setValue(true);
    }

    private void handleCartResult(DataWrapper<CartData> result) throws Throwable {
        switchState(result, this::onCartLoading,
                this::onCartSuccess,
                this::onCartError);
    }

    /**
     * Null, empty and unparseable text all give 0, for example "abc" gives 0.0, so callers never
     * get a NumberFormatException from here.
     */
    private double parsePrice(String amount) {
        double price = 0;
        try {
            if (TextUtils.isEmpty(amount)) {
                return 0;
            }
            price = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
        }

        return price;
    }

    private boolean isTotalZero(CartData cartData) {
        // An exact double comparison with 0.0, so a total of 0.001 counts as non-zero.
        return cartData.getTotalPrice().getValue() == parsePrice(initialValue);
    }

    /**
     * Actions stay disabled until onRedeemSuccess or onRedeemError sets actionEnabled back to
     * true.
     */
    private void onRedeemLoading(DataWrapper result) throws Throwable {
        cartResult.setValue(getLoadingStateDataWrapper());
        actionEnabled.setValue(false);
        loadingFinished.setValue(true);
    }

    public void onAmountChanged(String amount) {
        // Stored before any check, so the balance updates even when the redeem state does not
        // change.
        totalAmount = amount;
        // The outer if has no braces, and the final else belongs to it. redeemEnabled becomes
        // false only when the amount is non-zero, at least the country minimum, a cart with a
        // total price is present, and total plus first voucher value exceeds that minimum. Every
        // other path sets true. With minimum 20, amount "50", total 80 and voucher 10, 90 > 20
        // gives false. A null amount skips parsing, but non-numeric text throws
        // NumberFormatException.
        if(amount != null
                && (!Double.valueOf(amount).equals(Double.valueOf(initialValue)))
                && (Double.parseDouble(totalAmount) >= CountryConfigManager.getMinLoyaltyRedeem())
                && cartDataState.getValue() != null)
            if(cartDataState.getValue().getTotalPrice() != null){
                double loyaltyVoucher = 0;
                if (cartDataState != null && cartDataState.getValue() != null &&
                        cartDataState.getValue().getLoyaltyVouchers() != null &&
                        !cartDataState.getValue().getLoyaltyVouchers().isEmpty()) {
                    loyaltyVoucher = Double.parseDouble(cartDataState.getValue().getLoyaltyVouchers().get(0).getVoucherValue().value);
                }
                if((cartDataState.getValue().getTotalPrice().getValue()+loyaltyVoucher) >
                        CountryConfigManager.getMinLoyaltyRedeem()) {
                    redeemEnabled.setValue(false);
                }else{
                    redeemEnabled.setValue(true);
                }
            }else{
                redeemEnabled.setValue(true);
            }
        else{
            redeemEnabled.setValue(true);
        }

    }

    public void fetchOptimizedCart(String userId, String tokenId, String customerGroupId, String origin, String cashbackUUID,boolean toShowProgressBar){

        // Calls deleteCashback for cashbackUUID, passing area location parameters built from the
        // group id, session language and store code. The refreshed cart goes to handleCartResult.
        execute(toShowProgressBar,redeemService.deleteCashback(userId,tokenId,cashbackUUID, origin,CountryConfigManager.isStoreCloseServicesEnabled(), paymentUrlBuilder.getAreaLocationParams(getApplication(),customerGroupId,userSession.getLanguage(),userSession.getStoreCode(),false)),result->handleCartResult(result));
    }

    public void refreshCart(String cartUUID, boolean toShowProgressBar) {
        // Reloads only when the flag is true, and the reload then never shows a progress bar.
        if(toShowProgressBar) {
            loadCart(cartUUID,false);
        }
    }
    public void loadCart(String cashbackUUID, boolean toShowProgressBar) {

       // Customer id and cart id come from the session, and the country code is passed as the
       // customer group id.
       fetchOptimizedCart(userSession.getCustomerId(), userSession.getCartId(),AppComponentHolder.getInstance().getComponent().getCountryCode(),"OPTIMIZEDCART",cashbackUUID,toShowProgressBar);

    }

    public void setCartData(CartData cartData, boolean isFeatureSupported) {
        // cartDataState updates even for null input; the other streams change only when both the
        // cart and its total price exist.
        cartDataState.postValue(cartData);
        if(cartData != null){
            if(cartData.getTotalPrice() != null) {
                currencyName.setValue(cartData.getTotalPrice().getCurrencyName());
                totalZero.setValue(isTotalZero(cartData));
                if(cartData.getLoyaltyVouchers()!=null && !cartData.getLoyaltyVouchers().isEmpty()){
                    hasLoyaltyVouchers.setValue(true);
                    // Stores the first voucher so that the next successful cart reload adds its
                    // value back to totalAmount.
                    voucherValueState.setValue(cartData.getLoyaltyVouchers().get(0).
                            getVoucherActualValue(isFeatureSupported));
                }else{
                    hasLoyaltyVouchers.setValue(false);
                }
            }
        }
    }

    public void redeemCashback(String userId, String tokenId, CashbackBody cashbackBody,
                               Boolean isFeatureSupported, String customerGroupId,
                               String origin, String cashbackUUID, boolean isPartialRedemption) {
        // Rejects a redemption larger than the current total without calling the API. Redeeming
        // "50" against "40" sets redeemError, and a null total counts as "0".
        if(parsePrice(cashbackBody.getRedeemedAmount()) > parsePrice(getTotalAmount())) {
            redeemError.setValue(true);
            return;
        }
        execute(true,redeemService.addCashback(userId,tokenId,cashbackUUID,origin,CountryConfigManager.isStoreCloseServicesEnabled(), paymentUrlBuilder.getAreaLocationParams(getApplication(),customerGroupId,userSession.getLanguage(),userSession.getStoreCode(),false),cashbackBody), result->handleRedeemResult(isFeatureSupported,isPartialRedemption,result));

    }

    public void redeemPointsDefault(String amount, String uuid, String referenceId){
        redeemPoints(amount, uuid, referenceId,false);
    }

    public void redeemPoints(String amount, String uuid, String referenceId, boolean isPartialRedemption){

        redeemCashback(userSession.getCustomerId(),
                userSession.getCartId(),
                new CashbackBody(amount),
                FeatureToggleHelperImp.INSTANCE.isFeatureSupported("my_club_redemption_v2"),
                AppComponentHolder.getInstance().getComponent().getCountryCode(),
                "OPTIMIZEDCART",
                uuid, isPartialRedemption);
    }

    public LiveData<DataWrapper<CartData>> getCartResult() {
        return cartResult;
    }

    public String getTotalAmount(){
        // Fills the field itself with "0", so later readers of totalAmount also see "0" instead of
        // null.
        if(totalAmount == null){
            totalAmount = initialValue;
        }
        return totalAmount;
    }

    public double getVoucherValue2() {
        double loyaltyVoucher = 0;
        if (cartDataState != null && cartDataState.getValue() != null &&
                cartDataState.getValue().getLoyaltyVouchers() != null &&
                !cartDataState.getValue().getLoyaltyVouchers().isEmpty()) {
            // Reads the first voucher's raw value field. Non-numeric text throws
            // NumberFormatException here, unlike parsePrice.
            loyaltyVoucher = Double.parseDouble(cartDataState.getValue().getLoyaltyVouchers().get(0).
                    getVoucherValue().value);
        }
        return loyaltyVoucher;
    }

    public LiveData<DataWrapper<CartData>> getCartLoadingState() {
        return cartLoadingState;
    }
}
