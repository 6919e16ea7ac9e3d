/*
 * Checks which screen flag and bundle DeepLinkNavigator publishes for a link, under different
 * login and loyalty states. Each test feeds a link to navigate and reads the AppNavigatorObject
 * that arrives through AppNavigatorController's subject or observer, both collected into one list.
 * Preferences are written between links so one test can compare states.
 */
package destinations

import com.cysanex.base.helper.core.AppNavigatorController
import com.cysanex.base.helper.core.AppNavigatorController.AppNavigatorObject
import com.cysanex.base.utils.BaseSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The deep link type (IntentRouter's screen number) that DeepLinkNavigator picks for a link
 * given to the app, with the user's state it depends on.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkNavigatorTest {

    private val site = "https://www.shop-ae.example/mafuae/en"
    /**
     * Filled by both listeners set in collect; open clears it first, so each check sees only one
     * link's output.
     */
    private val published = ArrayList<AppNavigatorObject>()
    private lateinit var preferences: BaseSharedPreferences

    @Before
    fun collect() {
        preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        // Both the subject and the observer are collected, and open requires exactly one object
        // between them, so a link published on both would fail.
        AppNavigatorController.appNavigatorPublishSubject.subscribe { published.add(it) }
        AppNavigatorController.setObserver { published.add(it) }
    }

    private fun open(link: String): AppNavigatorObject {
        published.clear()
        // single() throws if nothing or more than one object was published for this link.
        DeepLinkNavigator.navigate(link, noWebFallback = true)
        return published.single()
    }

    @Test
    fun accountLinksSendALoggedOutUserToLogin() {
        // Logged out, all three account paths give the same flag, 12.
        assertEquals(12, open("$site/wishlist").flag)
        assertEquals(12, open("$site/myclub").flag)
        assertEquals(12, open("$site/wallet").flag)

        preferences.setLoggedIn(true)
        // Once logged in, the paths split: 27 for wishlist and 31 for wallet, while myclub also
        // depends on the loyalty flag set below.
        assertEquals(27, open("$site/wishlist").flag)
        assertEquals(31, open("$site/wallet").flag)
        // a logged-in user without a club card is offered to link one; a member sees the card
        assertEquals(13, open("$site/myclub").flag)
        preferences.setLoyaltyLinked(true)
        assertEquals(14, open("$site/myclub").flag)
    }

    @Test
    fun aMallLinkOpensTheMallOrTheStoreItNames() {
        val store = open("$site/mall-store/city-centre")
        assertEquals(15, store.flag)
        // The type string separates one store (MALL_STORE, with its slug under mallStore) from the
        // list of stores (MALL, for mall-stores).
        assertEquals("MALL_STORE", store.bundle?.getString("type"))
        assertEquals("city-centre", store.bundle?.getString("mallStore"))
        // a campaign's query is not part of the store's name
        assertEquals("city-centre", open("$site/mall-store/city-centre?utm_source=push").bundle?.getString("mallStore"))

        assertEquals("MALL", open("$site/mall-stores").bundle?.getString("type"))
    }

    @Test
    fun aProductAndACategoryCarryTheirIdsToTheirScreens() {
        val product = open("$site/fresh-milk/p/123")
        assertEquals(9, product.flag)
        // The id after /p/ travels under product_id; the code after /c/ travels under categoryId.
        assertEquals("123", product.bundle?.getString("product_id"))

        val category = open("$site/c/F1600000")
        assertEquals(11, category.flag)
        assertEquals("F1600000", category.bundle?.getString("categoryId"))
        // sort and price come from the link's query
        val sorted = open("$site/c/F1600000?sortBy=price-asc&minPrice=5").bundle
        assertEquals("price-asc", sorted?.getString("sortBy"))
        assertEquals("5", sorted?.getString("minPrice"))
    }

    @Test
    fun anEmptyLinkOpensNothingAndAWebLinkOpensTheWebScreen() {
        published.clear()
        // An empty link publishes nothing, so this test reads the list directly instead of calling
        // open, whose single() would throw.
        DeepLinkNavigator.navigate("")
        assertTrue(published.isEmpty())

        published.clear()
        // Without noWebFallback, the unmatched link is published with flag 10 and its full URL
        // under banner_link_url.
        DeepLinkNavigator.navigate("https://www.shop-ae.example/about")
        val web = published.single()
        assertEquals(10, web.flag)
        assertEquals("https://www.shop-ae.example/about", web.bundle?.getString("banner_link_url"))
    }
}
