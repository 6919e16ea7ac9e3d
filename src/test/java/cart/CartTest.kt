/*
 * Exercises the cart's network calls against the local BackendServer, which is started once per
 * class and reseeded before every test. Each call goes through a Retrofit client built like the
 * app's, on the V1 base URL with Rx and Gson, and is read synchronously with blockingFirst. Guest
 * tests use a client with no token header and identify their cart by a guid. Signed-in tests log
 * in through PasswordLoginUseCase, send the token header and pass an empty guid, so the server
 * finds the cart by the user.
 */
package cart

import app.cart.model.CartProductRequestModel
import app.cart.model.DeleteCartProductRequestModel
import app.cart.substitution.OosSubstitutionService
import app.tracking.api.AddToCartApi
import backend.BackendServer
import cart.api.CartRxApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.data.model.cartapigee.request.SubstituteProductEntryCartService
import com.jalladex.carrefouruae.data.model.cartapigee.request.SubstitutionRequestDataCartService
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.OosItem
import com.jalladex.persistence.data.checkout.cart.OosShipment
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsRequest
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The cart's jobs through the app's cart services and models, against the stand-in's cart per user and store. */
@RunWith(RobolectricTestRunner::class)
class CartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Started once for the class; its URL is stored in the backend.url system property
            // before any test runs.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * Reused as every call's query-map argument, so no extra query parameters are added.
     */
    private val noQuery = HashMap<String, String>()

    /**
     * Reseeding before each test keeps carts independent, so the fixed guest guid "guest-1" starts
     * empty again in every test.
     */
    @Before
    fun reset() = BackendServer.reset()

    /** As NetworkModule.createRetrofitRx builds it (V1, Rx and Gson), with the signed-in user's token header when given. */
    private fun retrofit(token: String? = null): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The header is added only for a signed-in client; a guest client sends the request
            // unchanged.
            if (token != null) request.header("token", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(Endpoints.V1_URL)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Pairs an unauthenticated API with the guid that names the guest cart, which each helper
     * passes on every call.
     */
    private fun guestCart(guid: String = "guest-1") = retrofit().create(CartRxApi::class.java) to guid

    private fun signIn(): String {
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        // The login goes to the V2 base URL; newBuilder keeps the converters and call adapter of
        // the V1 client.
        val auth = AuthRepository(retrofit().newBuilder().baseUrl(Endpoints.V2_URL).build().create(AuthService::class.java))
        var user: UserAuth0? = null
        // runBlocking waits for the suspending login; only the callback that receives the
        // UserAuth0 sets user.
        runBlocking {
            PasswordLoginUseCase(auth, preferences, LoginModelsAdapter())("amal@example.com", "Secret#2024", {}, { user = it }, {})
        }
        // If that callback never ran, user stays null and the double bang throws, failing the test
        // at sign-in.
        return user!!.accessToken!!
    }

    /**
     * The add call's own answer is discarded; the cart is read afterwards with a separate getCart,
     * so the result shows every entry.
     */
    private fun CartRxApi.add(guid: String, code: String, quantity: Int): CartData {
        addToCart(
            "mafuae", "en", code, quantity = quantity.toString(), queryMap = noQuery, servicePlanCode = "",
            accidentPlanCode = "", isOfferAvailable = false, guid = guid, offerId = ""
        ).blockingFirst()
        return getCart("mafuae", "en", noQuery, guid).blockingFirst()
    }

    /**
     * Unlike add, this returns the cart straight from the update call's response.
     */
    private fun CartRxApi.setQuantity(guid: String, code: String, quantity: Int): CartData =
        updateCartEntryOffer("mafuae", "en", code, true, quantity.toString(), noQuery, guid, "").blockingFirst()

    @Test
    fun viewCart_signedInUserSeesTheirCartWithTotals() {
        val cart = retrofit(signIn()).create(CartRxApi::class.java).getCart("mafuae", "en", noQuery, "").blockingFirst()

        // The seeded cart: 100001 once and 100010 twice, so 1 + 2 = 3 units, a 24.50 subtotal,
        // 10.00 delivery and a 34.50 total.
        assertEquals(listOf("100001", "100010"), cart.getEntries().map { it.product?.productCodeId })
        assertEquals(24.5, cart.subTotal!!.value, 0.001)
        assertEquals(10.0, cart.deliveryCost!!.value, 0.001)
        assertEquals(34.5, cart.totalPrice!!.value, 0.001)
        assertEquals(3, cart.totalUnitCount)
    }

    @Test
    fun changeQuantity_updatesTheEntryAndTheTotals() {
        val (api, guid) = guestCart()
        api.add(guid, "100004", 2)

        val cart = api.setQuantity(guid, "100004", 5)

        assertEquals(5.0, cart.getEntries().single().quantity, 0.0)
        // Five units of 100004 at 4.75 each give 23.75; adding the 10.00 delivery gives 33.75.
        assertEquals(23.75, cart.subTotal!!.value, 0.001)
        assertEquals(33.75, cart.totalPrice!!.value, 0.001)
    }

    @Test
    fun removeItem_leavesTheRestOfTheCart() {
        val (api, guid) = guestCart()
        api.add(guid, "100004", 2)
        api.add(guid, "100016", 1)

        val cart = api.removeCartEntryForCart(
            "mafuae", "en", DeleteCartProductRequestModel(listOf(CartProductRequestModel("100016", ""))), true, noQuery, guid
        ).blockingFirst()

        assertEquals(listOf("100004"), cart.getEntries().map { it.product?.productCodeId })
        // Only the two units of 100004 remain: 2 x 4.75 = 9.50.
        assertEquals(9.5, cart.subTotal!!.value, 0.001)
    }

    @Test
    fun outOfStock_isReportedAndSubstitutesOfferedAndChosen() {
        val token = signIn()
        val api = retrofit(token).create(CartRxApi::class.java)
        val cart = api.getCart("mafuae", "en", noQuery, "").blockingFirst()
        // The seeded cart has exactly one out-of-stock item, and validateCart reports it with a
        // single noStock modification.
        assertEquals(1, cart.getOOSItemsCountForSubstituteEligibleShipments(false))
        val modifications = api.validateCart("mafuae", "en", noQuery).blockingFirst().cartModifications
        assertEquals(listOf("noStock"), modifications.map { it.statusCode })

        // The request names 100002 as the out-of-stock item in the STANDARD_FOOD shipment; the
        // server answers with its three substitutes in a fixed order.
        val oos = retrofit(token).create(OosSubstitutionService::class.java).substituteProducts(
            "mafuae", "en", null, null, null, null,
            OosSubstitutionProductsRequest(listOf(OosShipment("STANDARD_FOOD", "", listOf(OosItem("", "100002")))))
        ).blockingFirst()
        val offered = oos.getSubstitutedShipment("STANDARD_FOOD")!!.eligibleItems!!.single()!!
        assertEquals("100002", offered.originalProduct?.product?.productCodeId)
        assertEquals(listOf("100001", "100003", "100017"), offered.substitutes!!.map { it?.product?.productCodeId })

        val result = api.substituteCart(
            "mafuae", "en", noQuery,
            SubstitutionRequestDataCartService(listOf(SubstituteProductEntryCartService("100002", "", false))), ""
        ).blockingFirst()
        assertEquals("SUCCESS", result.result)
        val after = api.getCart("mafuae", "en", noQuery, "").blockingFirst()
        // The out-of-stock entry stays in oosEntries after the call, and its isSubstituted flag
        // reads false.
        assertFalse(after.shipments!!.single().oosEntries!!.single().isSubstituted)
    }

    @Test
    fun checkout_validatesACartInStockWithoutModifications() {
        val (api, guid) = guestCart()
        api.add(guid, "100011", 2)

        // Two units of an in-stock product validate with no modifications.
        assertTrue(api.validateCart("mafuae", "en", noQuery, guid).blockingFirst().cartModifications.isEmpty())
    }

    /** The add-to-cart tracking call completes when the tracker answers 200 with an empty body. */
    @Test
    fun addToCartTracking_completesOnAnEmptyAnswer() {
        // The interceptor answers every request itself with a 200 and an empty body, so nothing
        // reaches the server.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody(null)).build()
        }.build()
        // newBuilder keeps the base URL, converter and call adapter and swaps only the client.
        val api = retrofit().newBuilder().client(client).build().create(AddToCartApi::class.java)

        // await blocks until the stream ends; the test then checks that it completed without an
        // error.
        api.addToCartRx("key", "params").test().await().assertNoErrors().assertComplete()
    }
}
