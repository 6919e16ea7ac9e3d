/*
 * Checks CategoryApi's category facets endpoint over real HTTP against a local BackendServer.
 * startServer runs once for the class: it starts the server, publishes its URL as "backend.url",
 * and only then builds the Retrofit client, which it stores in a static field that both tests
 * reuse. Responses are read synchronously with blockingFirst, and HTTP error statuses surface as
 * HttpException.
 */
package plp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.jalladex.carrefouruae.api.model.product.CategoriesFilterResponse;
import com.jalladex.carrefouruae.api.model.product.CategoriesFiltersResponseWrapper;
import f80.Endpoints;
import java.util.ArrayList;
import java.util.List;
import network.api2.CategoryApi;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Opening a category: its sub-categories as the category filter reads them from the server. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListingTest {

    private static CategoryApi categories;

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.start(0);
        System.setProperty("backend.url", BackendServer.url());
        // As the app's plain V4 Retrofit (NetworkModule.createRetrofitPlain) builds it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Endpoints.V4_URL)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        categories = retrofit.create(CategoryApi.class);
    }

    @Test
    public void categoryFacetsListItsSubCategoriesWithTheirOwn() {
        // Arguments are the store, the language and the parent category "FFOOD".
        CategoriesFiltersResponseWrapper wrapper = categories.getCategoryFacets("mafuae", "en", "FFOOD").blockingFirst();

        List<String> ids = new ArrayList<>();
        // Ids are collected in response order, so the equality check below also fixes their order.
        for (CategoriesFilterResponse facet : wrapper.getFacets()) ids.add(facet.getId());
        assertEquals(List.of("FFOOD1", "FFOOD2"), ids);
        CategoriesFilterResponse fruits = wrapper.getFacets().get(0);
        // getName holds a list of name entries; the first one's text is compared.
        assertEquals("Fruits", fruits.getName().get(0).getText());
        assertTrue(fruits.getHasChildren());
        // The first facet's sub-categories come nested in the same response, not from a second
        // call.
        assertEquals("FFOOD11", fruits.getSubCategories().get(0).getId());
        assertFalse(wrapper.getFacets().get(1).getHasChildren());
    }

    @Test
    public void aLeafCategoryHasNoFacetsAndAnUnknownOneIsNotFound() {
        // A leaf category returns an empty facet list rather than an error.
        assertTrue(categories.getCategoryFacets("mafuae", "en", "FFOOD11").blockingFirst().getFacets().isEmpty());
        try {
            // A success here reaches the AssertionError, which the HttpException catch does not
            // intercept, so the test fails.
            categories.getCategoryFacets("mafuae", "en", "NOPE").blockingFirst();
            throw new AssertionError("expected 404");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
