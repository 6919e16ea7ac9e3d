/*
 * Pins how DeepLinkParser turns a link into a Bundle and reads it back. Each test parses a string
 * with Uri.parse, builds the bundle with or without the push flag, and checks what the getters
 * return. Push changes the result for a product id with a query and for a wrapped adurl link.
 */
package deeplink

import android.net.Uri
import deeplink.DeepLinkParser.Companion.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {

    /**
     * push defaults to false, so a plain call tests an ordinary link; each call builds a new
     * bundle.
     */
    private fun parse(link: String, push: Boolean = false) = DeepLinkParser.buildBundle(Uri.parse(link), push)

    private fun type(link: String) = DeepLinkParser.getLinkType(parse(link))

    @Test
    fun pathsPickTheLinkTypeInTheParsersOrder() {
        // A base with a store segment (mafuae) and a language segment (en); only the last link
        // drops them, and it falls through to WEB.
        val site = "https://www.shop-ae.example/mafuae/en"
        assertEquals(LinkType.PRODUCT, type("$site/fresh-milk/p/123"))
        // The same c segment splits on what follows: n/c/clp_ gives N_CLP, c/clp_ gives CLP,
        // c/F1600000 gives CATEGORY.
        assertEquals(LinkType.N_CLP, type("$site/n/c/clp_fresh"))
        assertEquals(LinkType.CLP, type("$site/c/clp_fresh"))
        assertEquals(LinkType.CATEGORY, type("$site/c/F1600000"))
        assertEquals(LinkType.INSTORE_PROMOTIONS, type("$site/instorecompanion"))
        assertEquals(LinkType.INSTORE, type("$site/instore"))
        assertEquals(LinkType.CARREFOUR_CITY_PLUS, type("$site/carrefourcityplus"))
        assertEquals(LinkType.SCAN_AND_GO, type("$site/fendemex"))
        assertEquals(LinkType.TAB, type("$site/page/deals"))
        assertEquals(LinkType.WEB, type("https://www.shop-ae.example/about"))
    }

    @Test
    fun aProductLinkCarriesStoreLanguageTitleAndId() {
        val bundle = parse("https://www.shop-ae.example/mafuae/en/fresh-milk/p/123")

        assertEquals("mafuae", DeepLinkParser.getStore(bundle))
        assertEquals("en", DeepLinkParser.getLang(bundle))
        assertEquals("fresh-milk", DeepLinkParser.getTitle(bundle))
        assertEquals("123", DeepLinkParser.getId(bundle))
        // a push link keeps the query with the id
        assertEquals("123?offer=1", DeepLinkParser.getId(parse("https://www.shop-ae.example/mafuae/en/fresh-milk/p/123?offer=1", push = true)))
    }

    @Test
    fun queryParametersAreDecoded() {
        // Query values are returned decoded: %3A becomes a colon, full+fat becomes full fat, and
        // express stays the string true.
        val category = parse("https://www.shop-ae.example/mafuae/en/c/F1600000?filter=brand%3Aalmarai&keyword=full+fat&express=true")
        assertEquals("brand:almarai", DeepLinkParser.getFilter(category))
        assertEquals("full fat", DeepLinkParser.getSearch(category))
        assertEquals("true", DeepLinkParser.getExpressEnabled(category))

        // The brackets around navId's value are dropped, so [42] gives 42; without navId the id is
        // an empty string, not null.
        assertEquals("42", DeepLinkParser.getId(parse("shopapp://x/mafuae/en/new-arrivals?navId=[42]")))
        assertEquals("", DeepLinkParser.getId(parse("shopapp://x/mafuae/en/best-sellers")))
    }

    @Test
    fun anUnknownLinkOpensHomeAndAnEmptyBundleHasNoType() {
        assertEquals(LinkType.HOME, type("shopapp://home"))
        assertEquals(LinkType.HOME, type("shopapp://x/mafuae/en/nothing-known"))
        // Only a bundle the parser never filled yields a null type; an unmatched shopapp path
        // still gives HOME.
        assertNull(DeepLinkParser.getLinkType(android.os.Bundle()))
    }

    @Test
    fun aPushedAdLinkOpensTheLinkItWraps() {
        val link = "https://ad.example/click?adurl=https://www.shop-ae.example/mafuae/en/offers"

        // With push, the banner URL is the adurl value; without it, the whole ad link is kept.
        assertEquals("https://www.shop-ae.example/mafuae/en/offers", parse(link, push = true).getString("banner_link_url"))
        assertEquals(link, parse(link).getString("banner_link_url"))
    }
}
