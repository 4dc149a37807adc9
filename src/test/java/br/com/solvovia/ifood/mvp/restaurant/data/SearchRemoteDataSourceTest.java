/*
 * Calls SearchDataSource and AppFilterOptionsDao directly, with no screen, and checks what they
 * return for several locations and what they sent, read through service.lastRequest(). describe()
 * reduces each SearchResult to one comparable string. keep() writes account JSON into the app's
 * account preferences so the next request carries it. An unknown location and a stopped service
 * are both expected to throw FilterParseException.
 */
package br.com.solvovia.ifood.mvp.restaurant.data;

import android.content.Context;

import br.com.solvovia.ifood.AppTestSupport;
import br.com.solvovia.ifood.IfoodApplication;
import br.com.solvovia.ifood.mvp.error.FilterParseException;
import br.com.solvovia.ifood.mvp.filter.data.AppFilterOptionsDao;
import br.com.solvovia.ifood.mvp.filter.data.FilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.FilterOption;
import br.com.solvovia.ifood.mvp.injection.DataComponentLocator;

import com.ifood.webservice.model.search.SearchResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * The web service client as the data sources use it, against the stand-in web service.
 */
public class SearchRemoteDataSourceTest extends AppTestSupport {

    private static List<String> describe(List<SearchResult> results) {
        List<String> described = new ArrayList<>();
        for (SearchResult result : results) {
            // A dish reads "DISH Pizza margherita @ Pizzaria Bella Napoli"; a restaurant reads
            // "RESTAURANT Forno Paulista".
            described.add(result.getType() + " " + (result.getType() == SearchResult.Type.DISH
                    ? result.getItemMenu().getDescription() + " @ " : "") + result.getRestaurant().getName());
        }
        return described;
    }

    @Test
    public void searchReturnsTheRestaurantsAndDishesOfTheLocationThatHoldTheQuery() throws Exception {
        // The source comes from DataComponentLocator, as for the app's screens.
        SearchDataSource source = DataComponentLocator.getRestaurantDataComponent();
        // Each restaurant match comes before its dishes, and a dish can list a restaurant that did
        // not match by itself, as Cantina da Nonna does here.
        assertEquals(Arrays.asList("RESTAURANT Pizzaria Bella Napoli", "DISH Pizza margherita @ Pizzaria Bella Napoli",
                        "DISH Pizza calabresa @ Pizzaria Bella Napoli", "RESTAURANT Forno Paulista",
                        "DISH Pizza portuguesa @ Forno Paulista", "DISH Pizza frita @ Cantina da Nonna"),
                describe(source.searchRestaurants(1, "Pizza")));
        // Lowercase "japonesa" still finds Sushi Kazu, whose name does not contain it.
        assertEquals(Arrays.asList("RESTAURANT Sushi Kazu"), describe(source.searchRestaurants(1, "japonesa")));
        assertEquals(Arrays.asList("RESTAURANT Pizza Carioca", "DISH Pizza de camarão @ Pizza Carioca"),
                describe(source.searchRestaurants(2, "pizza")));
        // Location 3 gives an empty list rather than an exception, unlike location 99 below.
        assertEquals(Arrays.asList(), source.searchRestaurants(3, "pizza"));
        // lastRequest is the most recent call, location 3's, and it carries the query as typed.
        assertEquals("pizza", service.lastRequest().getAsJsonObject("filter").get("queryString").getAsString());
        // With no kept account, the request has no account member at all.
        assertNull("logged out: no account is sent", service.lastRequest().get("account"));
    }

    @Test
    public void aKeptAccountIsCarriedAndOneWithoutEmailGivesWayToTheFallback() throws Exception {
        keep(IfoodApplication.KEY_ACCOUNT, "{\"email\":\"ana@example.com\"}");
        new SearchRemoteDataSource(RuntimeEnvironment.getApplication()).searchRestaurants(1, "sushi");
        assertEquals("ana@example.com", service.lastRequest().getAsJsonObject("account").get("email").getAsString());

        // A kept account with no email gives way to KEY_FALLBACK_ACCOUNT, and the filter DAO sends
        // the account just as the search source does.
        keep(IfoodApplication.KEY_ACCOUNT, "{}");
        keep(IfoodApplication.KEY_FALLBACK_ACCOUNT, "{\"email\":\"bia@example.com\"}");
        new AppFilterOptionsDao(RuntimeEnvironment.getApplication()).fetchCuisineOptionsCategoriesForLocationId(1L);
        assertEquals("bia@example.com", service.lastRequest().getAsJsonObject("account").get("email").getAsString());
    }

    /**
     * commit() writes synchronously, so the next request made in the test can already read the
     * value.
     */
    private static void keep(String key, String accountJson) {
        RuntimeEnvironment.getApplication().getSharedPreferences(IfoodApplication.PREFERENCES_ACCOUNTS,
                Context.MODE_PRIVATE).edit().putString(key, accountJson).commit();
    }

    @Test
    public void anUnknownLocationOrAnUnreachableServiceIsAParseFailure() {
        SearchDataSource source = new SearchRemoteDataSource(RuntimeEnvironment.getApplication());
        // 99 is a location the service does not know.
        assertSearchFails(source, 99);
        stopWebService();
        assertSearchFails(source, 1);
    }

    /**
     * Passes only on FilterParseException; any other exception propagates, and a normal return
     * reaches fail.
     */
    private static void assertSearchFails(SearchDataSource source, long locationId) {
        try {
            source.searchRestaurants(locationId, "pizza");
            fail("expected FilterParseException");
        } catch (FilterParseException expected) {
        }
    }

    @Test
    public void paymentAndCuisineCategoriesComeFromTheService() {
        AppFilterOptionsDao dao = new AppFilterOptionsDao(RuntimeEnvironment.getApplication());
        List<String> payment = new ArrayList<>();
        for (FilterOption option : dao.fetchPaymentOptionsCategoryForLocationId(1L).options()) {
            // Each option reads as its concrete class, name and code, for example "Single Dinheiro
            // DIN".
            payment.add(option.getClass().getSimpleName() + " " + option.name() + " " + option.code());
        }
        // A type with one option is that option alone.
        assertEquals(Arrays.asList("Multiple Cartão de crédito CRE", "Single Dinheiro DIN", "Multiple Vale-refeição VRE"), payment);

        List<String> cuisines = new ArrayList<>();
        // Each cuisine group contributes its name, followed by its options prefixed with a space.
        for (FilterCategory group : dao.fetchCuisineOptionsCategoriesForLocationId(1L)) {
            cuisines.add(group.name());
            for (FilterOption option : group.options()) {
                cuisines.add(" " + option.name());
            }
        }
        assertEquals(Arrays.asList("Italiana", " Pizza", " Massas", "Oriental", " Japonesa"), cuisines);
        // Location 3 still has one cuisine category, although its search finds nothing.
        assertEquals(1, dao.fetchCuisineOptionsCategoriesForLocationId(3L).size());
    }
}
