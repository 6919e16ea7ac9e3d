/*
 * Builds product-page contracts from listing models and derives the ids and tags used by the cart
 * service and analytics. The two converters write a model to JSON with Gson (through the New Relic
 * wrapper), read it back as a new object, and set the given main offer on that result. The id,
 * offer-code and tag helpers accept any object but only act on CommonProductContract or
 * CartProduct; any other input gives an empty string. The cart id becomes the offer code whenever
 * the product is an offer. The age-disclaimer and marketplace checks read their flags only from
 * specific concrete types.
 */
package app.cart2;

import android.text.TextUtils;

import com.jalladex.carrefouruae.data.model.productv3.ProductV3;
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.feature.pdp.domain.model.ProductServiceResponse;
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct;
import com.jalladex.persistence.data.checkout.product.CartProduct;
import com.jalladex.persistence.data.product.contract.CommonProductContract;
import com.jalladex.persistence.data.product.contract.MainOfferContract;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.analytics8.AnalyticsUtils;

@Instrumented
public class ProductContractUtils {

    public static ProductContract toProductContract(Product product, MainOfferContract mainOffer) {

        // The JSON round trip gives a separate object holding only what Gson serializes, so
        // setMainOffer below changes that object and not the input product.
        Gson gson = new Gson();
        String productJson = GsonInstrumentation.toJson(gson, product, Product.class);

        ProductContract productContract = GsonInstrumentation.fromJson(gson, productJson, Product.class);
        productContract.setMainOffer(mainOffer);
        return productContract;
    }

    public static ProductContract toProductV3Contract(ProductV3 productV3, MainOfferContract mainOffer) {
        Gson gson = new Gson();
        String productJson = GsonInstrumentation.toJson(gson, productV3, ProductV3.class);

        // Parsing back as ProductV3 means the result keeps ProductV3's own fields and methods.
        ProductContract productContract = GsonInstrumentation.fromJson(gson, productJson, ProductV3.class);
        productContract.setMainOffer(mainOffer);
        return productContract;
    }

    /**
     * The analytics id wins whenever it is non-null. Only if it is null and the product is an
     * up-sell is the up-sell id used. A null product gives "".
     */
    public static String getAnalyticsProductId(CommonProductContract productContract) {
        if (productContract != null && productContract.getProductIdForAnalytics() != null) {
            return productContract.getProductIdForAnalytics();
        } else if ((productContract != null && productContract.getIsUpSell()) ) {
            return productContract.getUpSellProductId();
        } else return "";
    }
    /**
     * Starts from the type's cart-service id and swaps in getOfferCode for offers. For example, an
     * offer with code "ABC" and no shop name yields "ABC" rather than the plain product id. Other
     * types keep "".
     */
    public static <T> String getCartServiceProductId(T product) {
        String productId = "";
        if (product instanceof CommonProductContract) {
            CommonProductContract productContract = (CommonProductContract) product;
            productId = productContract.getProductIdForCartService();
            if (productContract.isOffer()) {
                productId = getOfferCode(product);
            }
        } else if (product instanceof CartProduct) {
            CartProduct cartProduct = (CartProduct) product;
            productId = cartProduct.getProductIdForCartService();
            if (cartProduct.isOffer()) {
                productId = getOfferCode(product);
            }
        }
        return productId;
    }

    /**
     * Joins the main offer's code and the snake-cased shop name with "|". Each part is added only
     * when non-empty, so a missing code with a shop name gives a string that starts with "|", and
     * a missing main offer gives "".
     */
    public static <T> String getOfferCode(T product) {
        String offerCode = "";
        if (product instanceof CommonProductContract) {
            CommonProductContract productContract = (CommonProductContract) product;
            if (productContract.getMainOffer() != null && !TextUtils.isEmpty(productContract.getMainOffer().getCode()))
                offerCode = productContract.getMainOffer().getCode();
            if (productContract.getMainOffer() != null && !TextUtils.isEmpty(productContract.getMainOffer().getShopName()))
                offerCode += "|" + AnalyticsUtils.toSnakeCase(productContract.getMainOffer().getShopName());

        } else if (product instanceof CartProduct) {
            CartProduct cartProduct = (CartProduct) product;
            if (cartProduct.getMMainOffer() != null && !TextUtils.isEmpty(cartProduct.getMMainOffer().getCode()))
                offerCode = cartProduct.getMMainOffer().getCode();
            if (cartProduct.getMMainOffer() != null && !TextUtils.isEmpty(cartProduct.getMMainOffer().getMShopName()))
                offerCode += "|" + AnalyticsUtils.toSnakeCase(cartProduct.getMMainOffer().getMShopName());

        }
        return offerCode;
    }

    /**
     * Builds "now=<express>_spon=<sponsored>_end". For example, an express, unsponsored product
     * gives "now=true_spon=false_end". CartProduct always reports spon=false, and other types give
     * "".
     */
    public static <T> String getExpressSponsoredTag(T product) {
        String tag = "";
        if (product instanceof CommonProductContract) {
            CommonProductContract productContract = (CommonProductContract) product;
            tag = productContract.isCarrfourExpress() ? tag + "now=true" : tag + "now=false";
            tag = productContract.isSponsored() ? tag + "_spon=true" : tag + "_spon=false";
            if (!tag.isEmpty()) tag = tag + "_end";
        } else if (product instanceof CartProduct) {
            CartProduct cartProduct = (CartProduct) product;
            tag = cartProduct.isExpressProduct() ? tag + "now=true" : tag + "now=false";
            tag += "_spon=false";
            if (!tag.isEmpty()) tag = tag + "_end";
        }
        return tag;
    }

    /**
     * Only the three types below (listing products and the product page's) carry the flag. Every
     * other type, and null, gives false.
     */
    public static boolean hasAgeDisclaimer(CommonProductContract product) {
        boolean ageDisclaimer = false;
        if (product instanceof ProductV3)
            ageDisclaimer = ((ProductV3) product).getAgeDisclaimer();
        else if (product instanceof SingleSourceProduct)
            ageDisclaimer = ((SingleSourceProduct) product).getAgeDisclaimer();
        else if (product instanceof ProductServiceResponse)
            ageDisclaimer = ((ProductServiceResponse) product).getAgeDisclaimer();
        return (product != null && ageDisclaimer);
    }

    /**
     * Only ProductV3 and SingleSourceProduct carry the flag here; ProductServiceResponse, any
     * other type and null all give false.
     */
    public static boolean isMarketPlace(CommonProductContract product) {
        if (product instanceof ProductV3)
            return ((ProductV3) product).getIsMarketPlace();
        else if (product instanceof SingleSourceProduct)
            return ((SingleSourceProduct) product).getIsMarketPlace();
        else
            return false;
    }
}
