package postorder

import android.content.Intent
import app.network.orders.ReturnsApi
import app.postorder.remote.ReturnCreationRepository
import backend.BackendServer
import com.teldatec.features.postorder.myorders.MultiReturnsFlutterActivity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import start.StartDriver
import start.signIn

/** The customer's returns, as the profile's returns route opens them, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReturnsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Before
    fun reset() = BackendServer.reset()

    @Test
    @Config(qualifiers = "h1000dp") // a row stacks its texts over its status and products: two rows need a tall screen
    fun theReturnsScreenListsTheCustomersReturns() {
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")

        val screen = driver.run(driver.activityIntent(ReturnOrderActivity::class.java.name), maxScreens = 1).single()

        // the two seeded returns of the 10 Dec order, newest first (a row shows its products as thumbnails)
        val rows = screen.texts.filter { it.startsWith("Return number") || it.startsWith("Order number") }
        assertEquals(screen.texts.toString(), listOf("Return number: RMA690011", "Order number: 300000187",
            "Return number: RMA690004", "Order number: 300000187"), rows)
    }

    /** The multi-item returns screen, as a delivered food shipment's return button opens it with the toggle on. */
    @Test
    fun theMultiItemReturnsScreenOpensOnTheShipment() {
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val intent = Intent(driver.app, MultiReturnsFlutterActivity::class.java)
            .putExtra("shipmentId", "300000187-A").putExtra("orderCode", "300000187")

        assertEquals(MultiReturnsFlutterActivity::class.java.name, driver.run(intent, maxScreens = 1).single().name)
    }

    /** A return's photos are uploaded under the customer's store and language, as the return's other calls are. */
    @Test
    fun returnImagesAreUploadedUnderTheStoreAndLanguage() {
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication()).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        var url: String? = null
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            url = chain.request().url.toString()
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{\"urls\":[\"photo.jpg\"]}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val api = Retrofit.Builder().baseUrl(Endpoints.V1_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ReturnsApi::class.java)
        val image = MultipartBody.Part.createFormData("images", "photo.jpg", "jpeg".toRequestBody("image/jpeg".toMediaType()))

        val response = runBlocking { ReturnCreationRepository(preferences, api).uploadReturnImages(mutableListOf(image), "RMA690011".toRequestBody()) }

        assertEquals(Endpoints.V1_URL + "orders/mafuae/en/returns/upload-return-image", url)
        assertEquals(listOf("photo.jpg"), response.body()?.imagesUrls)
    }
}
