/*
 * Calls the app's Retrofit address, location and delivery-area interfaces directly against the
 * local BackendServer, without any screen. retrofit builds the V1 client and adds a token header
 * when one is given. signIn runs the password login use case on the V2 base URL and returns the
 * access token passed to its success callback. api combines the two, so each call signs in afresh.
 * The server is reset before each test, so counts such as the user's two addresses hold. The tests
 * cover listing, adding, editing, deleting, city and area lists for two countries, location
 * support and refused forms.
 */
package address

import backend.BackendServer
import com.cysanex.base.feature.address.remote.AddressApi
import com.cysanex.base.feature.address.remote.LocationApi
import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar
import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi
import com.cysanex.base.utils.BaseSharedPreferences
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
import org.junit.Assert.assertFalse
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

/** The address jobs through the app's address services and models, against the stand-in's addresses per user. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Runs once for the class; the property is set after start so it carries the URL the
            // started server reports.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * Adds and deletes change the server's data, so each test starts from the initial addresses.
     */
    @Before
    fun reset() = BackendServer.reset()

    /** As NetworkModule.createRetrofitRx builds it (V1, Rx and Gson), with the signed-in user's token header when given. */
    private fun retrofit(token: String? = null): Retrofit {
        // Every request gets the token header with a Bearer prefix; with no token, requests go out
        // without it, as sign-in and the area and location calls do.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token != null) request.header("token", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        // The Rx adapter serves interfaces that return streams read with blockingFirst; Gson
        // decodes the JSON bodies.
        return Retrofit.Builder()
            .baseUrl(Endpoints.V1_URL)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun signIn(email: String = "amal@example.com", password: String = "Secret#2024"): String {
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        // Reuses the client without a token and moves it to the V2 base URL for the auth service.
        val auth = AuthRepository(retrofit().newBuilder().baseUrl(Endpoints.V2_URL).build().create(AuthService::class.java))
        var user: UserAuth0? = null
        // Only the fourth argument is used, to capture the signed-in user; if login fails, user
        // stays null and the !! throws.
        runBlocking { PasswordLoginUseCase(auth, preferences, LoginModelsAdapter())(email, password, {}, { user = it }, {}) }
        return user!!.accessToken!!
    }

    /**
     * The default is evaluated on every call, so api() signs in each time; another user's token
     * can be passed instead, as in the listing test.
     */
    private fun api(token: String = signIn()) = retrofit(token).create(AddressApi::class.java)

    /**
     * The flags match the address book's request; a response without a body throws at the !!.
     */
    private fun AddressApi.list(): AddressResponse = runBlocking { getAddress("mafuae", "en", true, false).body()!! }

    /** The form of AddressViewModel.prepareAddressRequest. */
    private fun form(street: String = "Sheikh Zayed Road", phone: String = "+971507654321", default: Boolean = false) = mapOf(
        "firstName" to "Amal Haddad", "titleCode" to "mr", "shippingAddress" to "true", "billingAddress" to "true",
        "defaultAddress" to default.toString(), "appartment" to "Floor#2|Flat#21", "landmark" to "", "streetName" to street,
        "phone" to phone, "longitude" to "55.27", "latitude" to "25.2", "country.isocode" to "AE",
        "deliveryInstructions" to "", "town" to "Dubai", "building" to "Sky Tower", "addressLabel" to "Home"
    )

    @Test
    fun myAddresses_listsTheSignedInUsersAddressesOfTheStoresCountry() {
        val addresses = api().list()

        // After reset the user has exactly these two addresses, and the first is the default.
        assertEquals(listOf("8800001", "8800002"), addresses.addresses.map { it.id })
        assertEquals("8800001", addresses.defaultAddress?.id)
        // A second account gets an empty list, so addresses are kept per user.
        assertTrue(api(signIn("omar@example.com", "Desert!77")).list().addresses.isEmpty())
    }

    @Test
    fun addAddress_savesItAndMakesItTheOnlyDefault() {
        val api = api()
        val added = runBlocking { api.addAddress("mafuae", "en", form(default = true)) }

        assertTrue(added.isSuccessful)
        val addresses = api.list()
        assertEquals(3, addresses.addresses.size)
        assertEquals(added.body()!!.id, addresses.defaultAddress?.id)
        // Adding a default address leaves exactly one default, so the earlier default loses its
        // flag.
        assertEquals(1, addresses.addresses.count { it.defaultAddress })
        assertEquals("Sheikh Zayed Road", addresses.defaultAddress?.streetName)
    }

    @Test
    fun editAddress_changesTheFields() {
        val api = api()
        assertTrue(runBlocking { api.editAddress("mafuae", "en", "8800002", form(street = "Hamdan Street")) }.isSuccessful)

        // Only the edited address is checked; it is picked by id with single, which throws if the
        // id is missing or repeated.
        assertEquals("Hamdan Street", api.list().addresses.single { it.id == "8800002" }.streetName)
    }

    @Test
    fun deleteAddress_removesItFromTheList() {
        val api = api()
        assertTrue(runBlocking { api.deleteAddress("mafuae", "en", "8800002") }.isSuccessful)

        // Deleting the second address leaves only the first, in its original position.
        assertEquals(listOf("8800001"), api.list().addresses.map { it.id })
    }

    @Test
    fun pickCityAndArea_offersTheCountrysCitiesWithTheirAreas() {
        val cities = retrofit().create(DeliveryAreaApi::class.java).getDeliveryAreas("mafuae", "en").blockingFirst().data

        assertEquals(listOf("Dubai", "Abu Dhabi"), cities.map { it.name })
        assertEquals(listOf("Dubai Marina", "Jumeirah Lake Towers", "Deira"), cities[0].areas!!.map { it.name })
        // The other country's interface takes a country code and store, and returns cities with
        // zones rather than areas.
        val qatar = retrofit().create(DeliverAreaApiQatar::class.java).getDeliverAreasQatar("QA", "mafqat").blockingFirst()
        assertEquals(listOf("Doha", "Al Wakrah"), qatar.data.cities!!.map { it.cityNameEN })
        assertEquals(listOf("5", "66"), qatar.data.cities!![0].zones!!.map { it.zoneNo })
    }

    @Test
    fun pickOnMap_onlyLocationsInADeliveryZoneAreSupported() {
        val location = retrofit().create(LocationApi::class.java)

        // The coordinates used in the form are reported as supported, while the second pair is
        // not.
        assertTrue(runBlocking { location.getIsLocationSupported("mafuae", "en", 55.27, 25.2) }.body()!!.isSupported)
        assertFalse(runBlocking { location.getIsLocationSupported("mafuae", "en", 46.67, 24.71) }.body()!!.isSupported)
    }

    // Rules of the address service the form relies on.

    @Test
    fun anAddressBreakingTheFormRulesIsRefused() {
        val api = api()

        // An empty street, this phone number and a landmark with angle brackets are each refused
        // with 400.
        assertEquals(400, runBlocking { api.addAddress("mafuae", "en", form(street = "")) }.code())
        assertEquals(400, runBlocking { api.addAddress("mafuae", "en", form(phone = "+971401234567")) }.code())
        assertEquals(400, runBlocking { api.editAddress("mafuae", "en", "8800001", form() + ("landmark" to "<park>")) }.code())
        // None of the refused calls changed the data: the list still holds the two initial
        // addresses.
        assertEquals(2, api.list().addresses.size)
    }
}
