package checkout

import backend.BackendServer
import cart.api.CartRxApi
import app.deliveryslot.DeliverySlotApi
import checkout.api.VoucherApi
import com.jalladex.carrefouruae.api.model.promocode.PromoCodeBody
import com.jalladex.persistence.data.checkout.cart.CartData
import f80.Endpoints
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Checkout's promo codes through the app's voucher service and cart models, against the stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * The same guid goes to addToCart, to getCart and, through guestQuery, to every voucher call,
     * so all of them act on the same guest cart.
     */
    private val guid = "guest-checkout"

    @Before
    fun reset() = BackendServer.reset()

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Endpoints.V1_URL)
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun guestQuery() = hashMapOf("guid" to guid)

    /**
     * This adds [quantity] of product [code] and then reads the cart back. The returned cart
     * carries the code that the voucher calls need.
     */
    private fun cartWith(code: String, quantity: Int): CartData {
        val carts = retrofit.create(CartRxApi::class.java)
        carts.addToCart(
            "mafuae", "en", code, quantity = quantity.toString(), queryMap = HashMap(), servicePlanCode = "",
            accidentPlanCode = "", isOfferAvailable = false, guid = guid, offerId = ""
        ).blockingFirst()
        return carts.getCart("mafuae", "en", HashMap(), guid).blockingFirst()
    }

    private fun VoucherApi.apply(cart: CartData, code: String): CartData =
        applyVoucher("mafuae", "en", cart.code!!, "FULL", "", false, guestQuery(), PromoCodeBody(code)).blockingFirst()

    /**
     * This returns the HTTP status of a refused call. A call that succeeds throws an
     * AssertionError, which is not caught here, so the test fails.
     */
    private fun refused(call: () -> Unit): Int = try {
        call()
        throw AssertionError("expected the call to be refused")
    } catch (e: HttpException) {
        e.code()
    }

    @Test
    fun deliveryType_storeOffersHomeDeliveryAndCollectWithTheNextFreeSlot() {
        val info = retrofit.create(DeliverySlotApi::class.java).getDeliverySlotInfoRx("mafuae", "en", HashMap()).blockingFirst()

        // The services come back as one comma-separated string: home delivery and collect.
        assertEquals("STANDARD,CNC", info.availableServices)
        assertEquals("2026-12-15", info.mStandardSlot!!.deliveryDate)
        assertEquals("09:00", info.mStandardSlot!!.beginTime)
    }

    @Test
    fun promoCode_appliedLowersTheTotalAndRemovedRestoresIt() {
        val cart = cartWith("100014", 1)
        val vouchers = retrofit.create(VoucherApi::class.java)

        // The code is sent as "save10" and comes back as "SAVE10". On a 199.0 cart, 19.9 off
        // leaves 179.1.
        val discounted = vouchers.apply(cart, "save10")
        assertEquals(listOf("SAVE10"), discounted.appliedVouchers.map { it.code })
        assertEquals(19.9, discounted.totalDiscounts!!.value, 0.001)
        assertEquals(179.1, discounted.totalPrice!!.value, 0.001)

        val restored = vouchers.removeVoucher(
            "mafuae", "en", cart.code!!, "FULL", false, guestQuery(), PromoCodeBody("SAVE10")
        ).blockingFirst()
        assertTrue(restored.appliedVouchers.isEmpty())
        // Removing the voucher brings the total back to the undiscounted 199.0.
        assertEquals(199.0, restored.totalPrice!!.value, 0.001)
    }

    @Test
    fun anInvalidPromoCodeIsRefused() {
        val cart = cartWith("100014", 1)

        // An unknown code is refused with status 400.
        assertEquals(400, refused { retrofit.create(VoucherApi::class.java).apply(cart, "NOSUCHCODE") })
    }
}
