/*
 * Calls the app's Retrofit services, PageComponentsApi and MallShopsApi, directly against
 * BackendServer and checks the parsed CMS pages. The checks cover the home page's component order
 * and fields, Arabic text, the category, landing and deals pages, components fetched by id, a 404
 * for an unknown page, and mall categories and shops. The server starts once for the class and its
 * URL is set as the backend.url property. One Retrofit instance is built on Endpoints.V1_URL with
 * the RxJava 3 call adapter and Gson. Each test blocks on the first emission of a call.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.mall.network.MallShopsApi;
import backend.BackendServer;
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Component;
import com.jalladex.carrefouruae.feature.landingpages.mall.models.MallsShopCategoriesResponse;
import com.jalladex.carrefouruae.feature.landingpages.mall.models.Shop;
import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse;
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsByIdResponse;
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsResponseData;
import com.jalladex.persistence.data.cms.basecms.PageChildComponent;
import com.jalladex.persistence.data.cms.basecms.PageComponent;
import f80.Endpoints;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import network.api.PageComponentsApi;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The CMS pages of the home screen, landing pages and the mall, as the app's services read them from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeCmsPagesTest {

    /**
     * One immutable empty map, passed as the headers argument of every page call.
     */
    private static final Map<String, String> NO_HEADERS = Collections.emptyMap();

    /**
     * Both services are built once in startServer and shared by all tests.
     */
    private static PageComponentsApi pages;
    private static MallShopsApi mall;

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.start(0);
        System.setProperty("backend.url", BackendServer.url());
        // backend.url is set before Endpoints.V1_URL is read in the builder below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Endpoints.V1_URL)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        pages = retrofit.create(PageComponentsApi.class);
        mall = retrofit.create(MallShopsApi.class);
    }

    @Test
    public void homePageHasItsComponentsInOrderWithTheEmptyOneKept() {
        // Asks for language en and page 0; blockingFirst waits for the first response, and getData
        // unwraps the page from it.
        PageComponentsResponseData home = pages.getHomePageComponents("en", 0, NO_HEADERS).blockingFirst().getData();

        List<String> types = new ArrayList<>();
        for (PageComponent component : home.getComponents()) types.add(component.getType());
        assertEquals(List.of("hero-banner_component.banner-component",
                "category-circle-manual_component.category-circle-manual",
                "manual-product-carousel_component.product-carousel-manual",
                "sponsored-carousel_component.sponsored-carousel",
                "brand-shelf_component.brand-shelf",
                "deals_component.deals-component",
                "product-listing_component.product-listing",
                "brands_component.brand-component",
                "in-store_component.in-store",
                "2-in-1_component.banner-component"), types);
        // Index 5 is the deals component. It comes back with an empty child list and is not
        // dropped from the page.
        PageComponent deals = home.getComponents().get(5);
        assertTrue(deals.getPageChildComponents().isEmpty());
        PageChildComponent timed = home.getComponents().get(0).getPageChildComponents().get(1);
        // The timer's start must order before its end under compareTo.
        assertTrue(timed.getTimeStartAt().compareTo(timed.getTimerEndAt()) < 0);
        // Media addresses point at the local server's URL.
        assertTrue(timed.getMedia().startsWith(BackendServer.url()));
        // In-app links stay paths for the deep-link parser; the outside link is a full URL.
        assertEquals("/mafuae/en/c/clp_FFOOD", home.getComponents().get(0).getPageChildComponents().get(0).getCtaUrlMobile());
        assertEquals(BackendServer.url() + "pages/partner-offer",
                home.getComponents().get(0).getPageChildComponents().get(2).getExternalLink().getLink());
        // Index 6 is the product-listing component, and its first child lists six product ids.
        assertEquals(6, home.getComponents().get(6).getPageChildComponents().get(0).getProductIds().size());
    }

    @Test
    public void pagesComeInTheAskedLanguage() {
        PageComponentsResponseData home = pages.getHomePageComponents("ar", 0, NO_HEADERS).blockingFirst().getData();
        // With language ar, the page name and the first component's title come back in Arabic.
        assertEquals("الرئيسية", home.getName());
        assertEquals("طازج هذا الأسبوع", home.getComponents().get(0).getTitle());
        // A text with no Arabic form stays as it is.
        assertEquals("Best sellers", home.getComponents().get(2).getPageChildComponents().get(0).getTitle());
    }

    @Test
    public void landingCategoryAndBrandPagesHaveSeveralComponents() {
        // Category FFOOD under categories, page 0, has four components, and its first metadata
        // entry gives the clp type food.
        PageComponentsResponseData clp = pages.getPageComponents("en", "categories", "FFOOD", 0, NO_HEADERS).blockingFirst().getData();
        assertEquals(4, clp.getComponents().size());
        assertEquals("food", clp.getMetaData().get(0).getClpType());
        // getContentPageVersion returns the page data directly, with no getData step.
        PageComponentsResponseData landing = pages.getContentPageVersion("en", "landing", "flash-sale", NO_HEADERS).blockingFirst();
        assertEquals("Flash sale", landing.getName());
        assertTrue(landing.getComponents().size() > 1);
        PageComponentsResponseData deals = pages.getDealsPageComponents("en", 0, NO_HEADERS).blockingFirst().getData();
        assertTrue(deals.getComponents().size() > 1);
    }

    @Test
    public void componentsByIdsKeepTheAskedOrderAndLeaveOutUnknownIds() {
        // The ids go in one comma-separated string. nope is unknown, so two of the three come
        // back, in the order they were asked for.
        PageComponentsByIdResponse response = pages.getPageComponentsByIds("en", "grid-home,nope,hero-fresh", NO_HEADERS).blockingFirst();
        assertEquals(2, response.getComponents().size());
        assertEquals("grid-home", response.getComponents().get(0).getId());
        assertEquals("hero-fresh", response.getComponents().get(1).getId());
    }

    @Test
    public void anUnknownPageIsANotFound() {
        try {
            pages.getPageComponents("en", "categories", "NOPE", 0, NO_HEADERS).blockingFirst();
            // Reaching this line means no error was thrown. AssertionError is not an
            // HttpException, so the catch below does not swallow it.
            throw new AssertionError("expected a 404");
        } catch (HttpException e) {
            // blockingFirst rethrows the HttpException, which carries the response's status code.
            assertEquals(404, e.code());
        }
    }

    @Test
    public void mallListsCategoriesWithShopCountsAndShopsOfACategory() {
        // Asks with the store id, en and an empty map of extra values.
        MallsShopCategoriesResponse categories = mall.getNorroNiaCategories("mafuae", "en", new HashMap<>()).blockingFirst();
        assertEquals("Shops in the mall", categories.getHeader());
        // The first category is fashion, and its description counts only its open shops.
        Component fashion = categories.getComponents().get(0);
        // The closed shop of the category is not counted.
        assertEquals("1 shop", fashion.getDescription());

        ShopsByTypeResponse dining = mall.getShopsByCategory("mafuae", "en", new HashMap<>(), "dining").blockingFirst();
        List<String> names = new ArrayList<>();
        for (Shop shop : dining.getShops()) names.add(shop.getShopName());
        // Dining's shops come back in this order.
        assertEquals(List.of("Green Café", "Spice Kitchen"), names);
        assertNotNull(dining.getBanner());
        // cinema has no shops, so the returned list's iterator has nothing.
        assertFalse(mall.getShopsByCategory("mafuae", "en", new HashMap<>(), "cinema").blockingFirst().getShops().iterator().hasNext());
    }
}
