/*
 * Returns slot-name lists and sends relevance reports. The static slot methods each build a new
 * list of strings prefixed with a page type, and a few pick their content from a Boolean flag, a
 * feature toggle or caller input. The singleton holds a reporting API, shared preferences and a
 * data source provider taken from the app component. Each track method builds one
 * fetchRelevanceReport request from the stored key, user id and location, plus a page type, an
 * identifier and a map of extra values, and passes it with clientConfig to
 * RxErrorHandler.subscribeOnIoWithLog.
 */
package session;

import android.content.Context;
import android.text.TextUtils;

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.utils.AndroidUtils;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.RxErrorHandler;
import com.cysanex.base.utils.DataSourceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.RelevanceReportingApi;
import app.base.AppComponentHolder;
import app.di3.RetrofitServiceModule;
import app.logging.Logger2;
import personalization.PersonalizationProduct;

public class RecommendationTracker {

    private static RecommendationTracker instance;

    BaseSharedPreferences settings ;
    RelevanceReportingApi eventTracker ;
    DataSourceProvider clientConfig;

    /**
     * Everything is read from AppComponentHolder, so the app component must be ready before
     * getInstance() is first called; the three collaborators then stay fixed for the life of the
     * singleton.
     */
    RecommendationTracker(){
        eventTracker = new RetrofitServiceModule().provideRelevanceReportingService(
                AppComponentHolder.getInstance().getAppComponent().rxRetrofit());

        settings = AppComponentHolder.getInstance().getSharedPreferences();
        clientConfig = AppComponentHolder.getInstance().getAppComponent().dataSourceProvider();
    }

    public static List<String> getBestSellersSlots(Boolean isCategoryPage){
        List<String> slots = new ArrayList<>();
        // isCategoryPage is a boxed Boolean, so passing null throws NullPointerException on
        // unboxing; true selects the category slot and false the generic one.
        if (isCategoryPage){
            slots.add("category_page.best-sellers");
        }else {
            slots.add("generic_page.all_best_sellers");
        }
        return slots;
    }

    public static List<String> getCartSlots(){
        List<String> slots = new ArrayList<>();
        // With the toggle on, only the first rank slot is returned; otherwise all three ranks are
        // returned: cart_page.app_rank1, cart_page.app_rank2, cart_page.app_rank3.
        if (FeatureToggleHelperImp.INSTANCE.isNewCarrefourNowJourneySupported()) {
            slots.add("cart_page.app_rank1");
        }else{
            slots.add("cart_page.app_rank1");
            slots.add("cart_page.app_rank2");
            slots.add("cart_page.app_rank3");
        }
        return slots;
    }

    public static List<String> getEmptyCartSlots(){
        List<String> slots = new ArrayList<>();
        slots.add("cart_page.empty_cart_app_rank1");
        slots.add("cart_page.empty_cart_app_rank2");
        return slots;
    }

    /**
     * The first call runs the constructor and its AppComponentHolder lookups; later calls return
     * the same object.
     */
    public static RecommendationTracker getInstance(){
        if(instance == null){
            instance = new RecommendationTracker();
        }
        return instance;
    }

    public static List<String> getNewArrivalsSlots(Boolean isCategoryPage){
        List<String> slots = new ArrayList<>();
        // Same rule as getBestSellersSlots: a null flag throws on unboxing.
        if (isCategoryPage){
            slots.add("category_page.new-arrivals");
        }else {
            slots.add("generic_page.all_new_arrivals");
        }
        return slots;
    }

    public static List<String> getPersonalSlots(){
        List<String> slots = new ArrayList<>();
        slots.add("personal_page.echo_seed");
        slots.add("personal_page.buy_again_alternatives");
        return slots;
    }

    public static List<String> getBuyAgainSlots(){
        List<String> slots = new ArrayList<>();
        slots.add("personal_page.buy_again_slp_plp");
        return slots;
    }

    public static List<String> getCategorySlots(){
        List<String> slots = new ArrayList<>();
        slots.add("category_page.app_rank1");
        return slots;
    }

    public static List<String> getItemSlots(){
        List<String> slots = new ArrayList<>();
        slots.add("item_page.frequently_bought_together_app");
        slots.add("item_page.echo_seed");
        slots.add("item_page.sponsored_products");

        return slots;
    }

    /**
     * Returns an empty list for null or empty input; a null element would throw at the contains
     * check.
     */
    public static List<String> getHomeSlots(List<String> slotnames){
        List<String> slots = new ArrayList<>();
        if(slotnames != null && !slotnames.isEmpty()){
            for (int indx =0; indx  < slotnames.size(); indx ++){
                String slotName = slotnames.get(indx)  ;
                // Entries with a comma are split and each piece is trimmed, while other entries
                // are prefixed untrimmed. For example, ["a, b", "c"] gives home_page.a,
                // home_page.b, home_page.c. An entry "a," gives only home_page.a because split
                // drops trailing empty pieces, while ",a" gives home_page. and home_page.a.
                if(slotName.contains(",")){
                    String[] arr = slotName.split(",");
                    for(int i =0; i<arr.length; i++){
                        slots.add("home_page."+arr[i].trim());
                    }
                }else {
                    slots.add("home_page." + slotnames.get(indx));
                }
            }
        }
        return slots;
    }

    public static List<String> getLeafletSlots(){
        List<String> slots = new ArrayList<>();
        slots.add("generic_page.app_leaflet");
        return slots;
    }

    public static List<String> getBuyAgainEmptySlots(){
        List<String> slots = new ArrayList<>();
        slots.add("personal_page.buyagain_empty_app_rank1");
        slots.add("personal_page.buyagain_empty_app_rank2");
        return slots;
    }

    public static List<String> getSearchZeroResultSlots() {
        List<String> slots = new ArrayList<>();
        slots.add("search_page.ZeroResult_app_rank1");
        slots.add("search_page.ZeroResult_app_rank2");
        return slots;
    }

    public static List<String> getItemPageSlots() {
        List<String> slots = new ArrayList<>();
        slots.add("item_page.app_rank1-top");
        slots.add("item_page.app_rank2-bottom");
        slots.add("item_page.app_history-line");
        return slots;
    }

    public static List<String> getAddToCartPdpSlots() {
        List<String> slots = new ArrayList<>();
        slots.add("add_to_cart_page.app_from-pdp");
        return slots;
    }

    public static List<String> getAddToCartListSlots() {
        List<String> slots = new ArrayList<>();
        slots.add("add_to_cart_page.app_from-list");
        return slots;
    }

    public static List<String> getQuickReorderSlots(){
        List<String> slots = new ArrayList<>();
        slots.add("personal_page.quickreorder");
        return slots;
    }

    /**
     * Reports an add-to-cart event under the add_to_cart_page type, sending atcId both as the
     * identifier and as the atcid extra value.
     */
    public void trackAddToCart(String atcId, Context context) {

        // Location parameters are built from the stored country code, latitude and longitude.
        RxErrorHandler.subscribeOnIoWithLog(this.clientConfig,this.eventTracker.fetchRelevanceReport(settings.getRelevanceApiKey(), settings.getRelevanceUserId(),
                AndroidUtils.buildLocationParams(context, settings.getCountryCode(), settings.getLatitude(), settings.getLongitude(), true),
                "add_to_cart_page", atcId, new HashMap<String, String>() {{ put("atcid", atcId); }}));
    }

    /**
     * Flattens products into three parallel pipe-joined strings in the same order: ids become the
     * identifier, prices go under pp and quantities under q, with orderId under o. For example,
     * products (A, 2.5, 1) and (B, 10.0, 3) give A|B, 2.5|10.0 and 1|3. Any exception thrown while
     * building or starting the request, such as from a null products list, is logged and
     * swallowed.
     */
    public void trackPurchase(List<PersonalizationProduct> products,String orderId,Context context) {

        try {
            List<String> SKUs = new ArrayList<>();
            List<String> prices = new ArrayList<>();
            List<String> qtyList = new ArrayList<>();


            for (PersonalizationProduct product : products) {
                SKUs.add(product.getId());
                prices.add(Double.toString(product.getPrice()));
                qtyList.add(Integer.toString(product.getQuantity()));
            }

            RxErrorHandler.subscribeOnIoWithLog(this.clientConfig,this.eventTracker.fetchRelevanceReport(settings.getRelevanceApiKey(), settings.getRelevanceUserId(),
                    AndroidUtils.buildLocationParams(context, settings.getCountryCode(), settings.getLatitude(), settings.getLongitude(), true),
                    "purchase_complete_page", TextUtils.join("|", SKUs), new HashMap<String, String>() {{
                        put("o", orderId);
                        put("pp", TextUtils.join("|", prices));
                        put("q", TextUtils.join("|", qtyList));
                    }}));
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Reports a search under the search_page type, with keyword as the identifier and searchTerm
     * under the searchTerm extra key; unlike trackPurchase, exceptions here are not caught.
     */
    public void trackSearch(String keyword, String searchTerm, Context context) {
        RxErrorHandler.subscribeOnIoWithLog(clientConfig,this.eventTracker.fetchRelevanceReport(settings.getRelevanceApiKey(), settings.getRelevanceUserId(),
                AndroidUtils.buildLocationParams(context, settings.getCountryCode(), settings.getLatitude(), settings.getLongitude(), true),
                "search_page", keyword, new HashMap<String, String>() {{ put("searchTerm", searchTerm); }}));
    }
}
