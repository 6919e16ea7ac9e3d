/*
 * Tests AddressViewModel without any screen, wiring it to Retrofit services that point at the
 * local BackendServer. A password login through AuthRepository produces an access token, and an
 * OkHttp interceptor adds that token to every request. Without a token, the same calls go out
 * unauthenticated. Each helper observes one LiveData stream of the view model, starts a call,
 * waits until a result other than loading has been posted, and returns the last one. The cart's
 * delivery address is then read back through CartRxApi to check what the server stored.
 */
package address

import start.settle
import backend.BackendServer
import cart.api.CartRxApi
import com.cysanex.base.feature.address.analytics.AddressAnalyticsImpl
import com.cysanex.base.feature.address.remote.AddressApi
import com.cysanex.base.feature.address.remote.CheckPhoneNumberStatusAPI
import com.cysanex.base.feature.address.remote.LocationApi
import com.cysanex.base.feature.address.remote.LoyaltyApi
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProviderImpl
import com.cysanex.base.viewmodel.UiResult
import com.jalladex.persistence.data.address.AddressResponse
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The address list and the cart's delivery address through AddressViewModel (its calls and result states) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressListTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The server starts once per class, and reset() clears its data before each test.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = BaseSharedPreferences(app)

    @Before
    fun reset() = BackendServer.reset()

    /** As NetworkModule.createRetrofitRx builds it (V1, Rx and Gson), with the signed-in user's token header when given. */
    private fun retrofit(token: String? = null): Retrofit {
        // The header is added only when a token is given, so calling retrofit() with no argument
        // builds an unauthenticated client for the error test.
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
        // The login service is created on V2_URL from the same client settings, while the address
        // and cart services use V1_URL.
        val auth = AuthRepository(retrofit().newBuilder().baseUrl(Endpoints.V2_URL).build().create(AuthService::class.java))
        var user: UserAuth0? = null
        // runBlocking waits for the login use case to finish. The second callback receives the
        // user, and user!! fails the test if login never called it.
        runBlocking {
            PasswordLoginUseCase(auth, preferences, LoginModelsAdapter())("amal@example.com", "Secret#2024", {}, { user = it }, {})
        }
        return user!!.accessToken!!
    }

    private fun viewModel(retrofit: Retrofit) = AddressViewModel(
        app, DataSourceProviderImpl(), retrofit.create(AddressApi::class.java), retrofit.create(LocationApi::class.java),
        AddressAnalyticsImpl(app), preferences, retrofit.create(CheckPhoneNumberStatusAPI::class.java),
        retrofit.create(LoyaltyApi::class.java)
    )

    /** The last result the view model posts for the address screens after fetchAddress. */
    private fun fetched(viewModel: AddressViewModel): UiResult<AddressResponse> {
        val results = ArrayList<UiResult<AddressResponse>>()
        // Every posted value is kept, loading states included, so the last one can be returned
        // after the wait.
        viewModel.getAddressLiveData().observeForever { results.add(it) }
        viewModel.fetchAddress("mafuae", "en")
        // Waits until any value other than MessageLoading has been posted. Returning last()
        // assumes the view model posts nothing further after that.
        settle(null) { results.any { it !is UiResult.MessageLoading } }
        return results.last()
    }

    @Test
    fun fetchAddress_postsTheSignedInUsersAddresses() {
        val result = fetched(viewModel(retrofit(signIn())))

        assertTrue(result is UiResult.MessageSuccess)
        val addresses = (result as UiResult.MessageSuccess).data!!.addresses
        // Both addresses come back, in the order the server holds them.
        assertEquals(listOf("8800001", "8800002"), addresses.map { it.id })
    }

    /**
     * The delivery address chosen for the cart, set as CartActivity.updateAddressInCart sets it
     * (AddressViewModel.setAddressInCart); the last result it posts.
     */
    private fun setOnCart(viewModel: AddressViewModel, addressId: String): UiResult<Boolean> {
        val results = ArrayList<UiResult<Boolean>>()
        viewModel.getEventSetAddressInCartLiveData().observeForever { results.add(it) }
        viewModel.setAddressInCart("mafuae", "en", addressId, "current", true, isCartBundlingFeatureSupported = false)
        settle(null) { results.any { it !is UiResult.MessageLoading } }
        return results.last()
    }

    @Test
    fun setAddressInCart_makesTheChosenAddressTheCartsDeliveryAddress() {
        val retrofit = retrofit(signIn())
        val viewModel = viewModel(retrofit)
        // a harmless mistake: an address the user does not have is refused and the cart keeps the default one
        assertTrue(setOnCart(viewModel, "9999999") is UiResult.MessageError)
        val carts = retrofit.create(CartRxApi::class.java)
        // After the refusal, a fresh cart fetch still reports the first address as the delivery
        // address.
        assertEquals("8800001", carts.getCart("mafuae", "en", HashMap(), "").blockingFirst().deliveryAddress.id)

        // A successful set changes what a fresh getCart returns, including the address's town.
        assertTrue(setOnCart(viewModel, "8800002") is UiResult.MessageSuccess)
        val address = carts.getCart("mafuae", "en", HashMap(), "").blockingFirst().deliveryAddress
        assertEquals("8800002", address.id)
        assertEquals("Abu Dhabi", address.town)
    }

    @Test
    fun fetchAddress_withoutSignIn_postsAnError() {
        // Without a token header, the same fetch must end in MessageError rather than success.
        assertTrue(fetched(viewModel(retrofit())) is UiResult.MessageError)
    }
}
