/*
 * Exercises the product page's network and model code in a Robolectric JVM. A BackendServer is
 * started once for the class, and its URL is published as the system property "backend.url". A
 * Retrofit client for LoyaltyShareApi, built with the RxJava 3 call adapter and Gson, makes real
 * HTTP calls, and each test blocks on them with blockingFirst. The other tests need no network: a
 * selector theme's border colours, a Parcel round trip of an offer model, and inflating
 * ShowMoreView from an attribute set.
 */
package pdp

import android.os.Parcel
import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.ui.graphics.SolidColor
import app.payment.style.SelectorState
import app.payment.style.SelectorTheme
import backend.BackendServer
import com.google.gson.Gson
import com.jalladex.carrefouruae.data.model.productv3.MainOfferV3
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferRequest
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView
import f80.Endpoints
import network.api2.LoyaltyShareApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The product page's offers and banners through the app's LoyaltyShareApi and models, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductPageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The server's address is read back with url() after it starts, so the tests never
            // depend on a fixed port.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val api: LoyaltyShareApi = Retrofit.Builder()
        .baseUrl(Endpoints.V1_URL)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(LoyaltyShareApi::class.java)

    @Test
    fun productPage_showsItsBannersAndShareOfferWithPointsForThePrice() {
        // Banners are compared only by popupTitle, reached through the response's promoBannerData
        // wrapper; the empty first argument is sent as it stands.
        val banners = api.getPromotionBanners("", "100001").blockingFirst().promoBannerData.promotionBanners
        assertEquals(listOf("Apple week"), banners.map { it.popupTitle })

        // The request names product "100001", with the quantity 2 and price 7.5 as its last two
        // arguments; the response echoes the product id.
        val offers = api.getShareOfferDetails(ShareOfferRequest("share", "CARD-1", "100001", 2, 7.5)).blockingFirst()
        assertEquals("100001", offers.productId)
        // single() also asserts that exactly one offer comes back, and a delta of 0.0 demands the
        // exact points value.
        assertEquals(45.0, offers.offers.single().pointsRewarded, 0.0)
        // isActivated is a wrapper read through value; a freshly fetched offer comes back not
        // activated.
        assertFalse(offers.offers.single().isActivated.value)
    }

    @Test
    fun aProductWithoutBannersOrOffersShowsNone() {
        // A product with nothing to show yields empty lists, not an HTTP error.
        assertTrue(api.getPromotionBanners("", "100004").blockingFirst().promoBannerData.promotionBanners.isEmpty())
        assertTrue(api.getShareOfferDetails(ShareOfferRequest("share", "CARD-1", "100004", 1, 4.75)).blockingFirst().offers.isEmpty())
    }

    @Test
    fun shareOffersNeedAShareCard() {
        // If the call succeeds, the AssertionError below is not an HttpException, so it escapes
        // the catch and fails the test; an empty card argument must instead produce a 400.
        try {
            api.getShareOfferDetails(ShareOfferRequest("share", "", "100001", 1, 7.5)).blockingFirst()
            throw AssertionError("expected 400")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
    }

    @Test
    fun theDeliveryTypesSelectedAndUnselectedBoxesKeepTheirOwnBorderColours() {
        val selected = SelectorState.SelectedSelectorState(SelectorTheme())
        val unselected = SelectorState.UnselectedSelectorState(SelectorTheme())
        // Each state's stroke brush must be a SolidColor of that same state's borderColor, so the
        // two states cannot share one colour by mistake.
        assertEquals(SolidColor(selected.borderColor.color), selected.shape.borderStroke().brush)
        assertEquals(SolidColor(unselected.borderColor.color), unselected.shape.borderStroke().brush)
    }

    @Test
    fun anOfferKeepsItsQuantityAndPriceThroughAParcel() {
        // Gson fills only quantity and the nested price, leaving every other field of the model at
        // its default before the round trip.
        val offer = Gson().fromJson("{\"quantity\":3,\"price\":{\"currencyName\":\"AED\",\"formattedValue\":\"4.50\",\"price\":4.5}}", MainOfferV3::class.java)
        val parcel = Parcel.obtain()
        offer.writeToParcel(parcel, 0)
        // Writing leaves the read position at the end of the data, so it is rewound before
        // createFromParcel reads it back.
        parcel.setDataPosition(0)
        val back = MainOfferV3.createFromParcel(parcel)
        assertEquals(3, back.quantity)
        // price is nullable, hence the !!; a lost price fails here with an NPE rather than an
        // assertion.
        assertEquals(4.5, back.price!!.price, 0.0)
    }

    @Test
    fun aShowMoreViewDeclaredWithAGravityInflatesAndAlignsItsLabel() {
        // The XML attribute gravity="end" is supplied the way a layout would declare it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.gravity, "end").build()
        val showMore = ShowMoreView(RuntimeEnvironment.getApplication(), attrs)
        // The view's first child must be a LinearLayout, and masking with
        // RELATIVE_HORIZONTAL_GRAVITY_MASK drops vertical bits, so only END is compared.
        assertEquals(Gravity.END, (showMore.getChildAt(0) as LinearLayout).gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
    }
}
