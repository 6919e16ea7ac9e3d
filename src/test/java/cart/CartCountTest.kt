/*
 * Signs a user in with the password login use case to get an access token and builds
 * CheckoutCartViewModel over Retrofit services that send that token to BackendServer. It then
 * reads the CartData the view model posts to getCartPrice after fetchFreshCart. One test adds
 * units through CartRxApi and fetches again to see the count grow. The other picks a substitute
 * for the single out-of-stock entry and checks that the cart swaps them.
 */
package cart

import start.settle
import app.analytics4.AreaLocationParamsProvider
import app.cart.CheckoutCartViewModel
import app.cart.substitution.OosSubstitutionService
import com.jalladex.persistence.data.checkout.cart.OosItem
import com.jalladex.persistence.data.checkout.cart.OosShipment
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsRequest
import app.cart4.CartApi
import backend.BackendServer
import cart.api.CartQueryApi
import cart.api.CartRxApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProviderImpl
import com.jalladex.persistence.data.checkout.cart.CartData
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The cart count the home screen and the cart read, through CheckoutCartViewModel against the stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class CartCountTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = BaseSharedPreferences(app)

    /**
     * BackendServer is reset before each test so every test starts from the seeded cart. The store
     * and language match the "mafuae" and "en" path segments used in the requests.
     */
    @Before
    fun reset() {
        BackendServer.reset()
        preferences.setStoreId("mafuae")
        preferences.saveLanguageCode("en")
    }

    /** As NetworkModule.createRetrofitRx builds it (V1, Rx and Gson), with the signed-in user's token header. */
    private fun retrofit(token: String? = null): Retrofit {
        // The token header is added only when a token is given; the sign-in client sends none.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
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

    private fun signIn(): String {
        // Login goes to the V2 base URL on the same untokened client.
        val auth = AuthRepository(retrofit().newBuilder().baseUrl(Endpoints.V2_URL).build().create(AuthService::class.java))
        var user: UserAuth0? = null
        runBlocking {
            // The second callback receives the signed-in user. If it is never called, user stays
            // null and the next line throws.
            PasswordLoginUseCase(auth, preferences, LoginModelsAdapter())("amal@example.com", "Secret#2024", {}, { user = it }, {})
        }
        return user!!.accessToken!!
    }

    /** As CartModule2.provideCartPresenter builds it. */
    private fun viewModel(retrofit: Retrofit) = CheckoutCartViewModel(
        app, DataSourceProviderImpl(), retrofit.create(CartQueryApi::class.java), preferences,
        retrofit.create(CartRxApi::class.java), AreaLocationParamsProvider(), retrofit.create(CartApi::class.java),
        retrofit.create(OosSubstitutionService::class.java)
    )

    /** The cart the view model posts for its observers (the home screen's cart badge), after its fetch. */
    private fun fetchedCart(viewModel: CheckoutCartViewModel): CartData {
        // Clears the last posted cart so that the wait below only ends on a post from this fetch.
        viewModel.getCartPrice().value = null
        viewModel.fetchFreshCart(isNow = false)
        settle(null) { viewModel.getCartPrice().value != null }
        // The assertion gives a readable message before !! would throw.
        return viewModel.getCartPrice().value.also { assertNotNull("no cart posted", it) }!!
    }

    @Test
    fun cartCount_followsTheItemsAddedToTheStandInCart() {
        val retrofit = retrofit(signIn())
        val viewModel = viewModel(retrofit)

        val cart = fetchedCart(viewModel)
        assertEquals(listOf("100001", "100010"), cart.getEntries().map { it.product?.productCodeId })
        // The seeded cart holds two entries with 3 units between them.
        assertEquals(3, cart.totalUnitCount)

        // blockingFirst waits for the add to finish before the cart is fetched again.
        retrofit.create(CartRxApi::class.java).addToCart(
            "mafuae", "en", "100001", quantity = "2", queryMap = HashMap(), servicePlanCode = "",
            accidentPlanCode = "", isOfferAvailable = false, guid = "", offerId = ""
        ).blockingFirst()

        // 3 seeded units plus the 2 just added make 5.
        assertEquals(5, fetchedCart(viewModel).totalUnitCount)
    }

    /** The out-of-stock item picked for substitution is replaced in the stand-in's cart by the substitute offered for it. */
    @Test
    fun anOutOfStockItemIsReplacedByTheSubstitutePickedForIt() {
        val retrofit = retrofit(signIn())
        val viewModel = viewModel(retrofit)
        // single() requires exactly one out-of-stock entry across all shipments.
        val green = fetchedCart(viewModel).shipments!!.flatMap { it.oosEntries.orEmpty() }.single()
        val offered = retrofit.create(OosSubstitutionService::class.java).substituteProducts(
            "mafuae", "en", null, null, null, false,
            OosSubstitutionProductsRequest(listOf(OosShipment("STANDARD_FOOD", "", listOf(OosItem("", "100002")))))
        ).blockingFirst()
        // From the substitutes offered for 100002, takes the one with product code 100003.
        val gala = offered.shipment!!.single().eligibleItems!!.single()!!.substitutes!!.first { it?.product?.productCodeId == "100003" }!!

        viewModel.substituteOosItem("STANDARD_FOOD", green, gala)
        // Waits until the substitution status reaches state 1, then asserts it.
        settle(null) { viewModel.getOosSubstituitingLiveData().value?.status?.currentState == 1 }
        assertEquals(1, viewModel.getOosSubstituitingLiveData().value?.status?.currentState)
        val cart = fetchedCart(viewModel)
        // The substitute is listed after the existing entries, and no out-of-stock entry is left
        // in any shipment.
        assertEquals(listOf("100001", "100010", "100003"), cart.getEntries().map { it.product?.productCodeId })
        assertEquals(listOf<String>(), cart.shipments!!.flatMap { it.oosEntries.orEmpty() }.map { it.product?.productCodeId })
    }
}

