/*
 * Drives RestaurantNewSearchActivity for location 1 by typing queries into its search view and
 * reading the restaurant and dish tabs of its ViewPager. type() advances the main looper 700 ms
 * after each query, and background work runs inline as set up by AppTestSupport, so results are
 * shown when it returns. list() finds a tab's RecyclerView by its adapter class rather than by
 * position. The tests cover tab counts, closed headers, row details, dropped stale results, empty,
 * initial and error states, the minimum query, timed analytics and what a tap hands back.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.paparango.R;
import br.com.solvovia.ifood.AppTestSupport;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ifood.webservice.model.restaurant.Restaurant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h1600dp")
public class RestaurantNewSearchActivityTest extends AppTestSupport {

    /**
     * Built fresh before each test; tests reach its searchView and presenter fields directly.
     */
    private RestaurantNewSearchActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(RestaurantNewSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestaurantNewSearchActivity.class)
                        .putExtra(RestaurantNewSearchActivity.EXTRA_LOCATION_ID, 1L)).setup().get();
    }

    /**
     * Sets the query without submitting and advances 700 ms, so any search posted with a delay
     * after typing has run.
     */
    private void type(String query) {
        activity.searchView.setQuery(query, false);
        idle(700);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false, and ancestors are not checked.
     */
    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private TabLayout tabs() {
        return (TabLayout) activity.findViewById(R.id.restaurant_new_search_tabs);
    }

    private RecyclerView list(Class<?> adapterType) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.restaurant_new_search_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(i);
            // isInstance also matches subclasses of the adapter type.
            if (adapterType.isInstance(list.getAdapter())) {
                return list;
            }
        }
        throw new AssertionError("no list of " + adapterType);
    }

    /**
     * Each row's title, or a header's text.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View title = row.findViewById(R.id.restaurant_new_search_item_title);
            // An item row yields its title, and a row that is itself a TextView, such as a closed
            // header or an empty message, yields its text; any other child is skipped.
            if (title != null || row instanceof TextView) {
                rows.add(((TextView) (title != null ? title : row)).getText().toString());
            }
        }
        return rows;
    }

    private void tap(Class<?> adapterType, int row) {
        RecyclerView list = list(adapterType);
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.restaurant_new_search_item_title);
            // row counts only titled rows, so headers are skipped: with restaurants, row 1 is
            // Forno Paulista, past the "Fechados agora (1)" header. A row beyond the list clicks
            // nothing.
            if (title != null && row-- == 0) {
                list.getChildAt(i).performClick();
                return;
            }
        }
    }

    private Restaurant restaurantHandedBack() {
        // Throws NullPointerException if the activity is not finishing.
        return (Restaurant) result(activity).getSerializableExtra(RestaurantNewSearchActivity.EXTRA_RESTAURANT);
    }

    @Test
    public void typingAQueryShowsItsRestaurantsAndDishesInTheirTabs() {
        assertTrue(activity.isInitialStateShown());
        type("pizza");
        assertTrue(shown(R.id.restaurant_new_search_results));
        assertFalse(activity.isInitialStateShown());
        // The tab labels carry the counts, 2 restaurants and 4 dishes; the closed header rows are
        // not counted.
        assertEquals("Restaurantes (2)", tabs().getTabAt(0).getText().toString());
        assertEquals("Pratos (4)", tabs().getTabAt(1).getText().toString());
        // Closed results follow a "Fechados agora (n)" header, here 1 restaurant and 2 dishes.
        assertEquals(Arrays.asList("Pizzaria Bella Napoli", "Fechados agora (1)", "Forno Paulista"),
                rows(list(RestaurantResultsAdapter.class)));
        assertEquals(Arrays.asList("Pizza margherita", "Pizza calabresa", "Fechados agora (2)", "Pizza portuguesa",
                "Pizza frita"), rows(list(DishSearchResultsAdapter.class)));

        // More dishes than restaurants: the dish count is reported two seconds after the results.
        idle(1000);
        // 1000 ms after the results nothing is logged yet; the following 1100 ms carries past the
        // two-second mark.
        assertEquals(Arrays.asList(), analytics());
        idle(1100);
        assertEquals(Arrays.asList("event category=SearchDishView action=pizza label=4"), analytics());
        // Selecting tab 1 and then tab 0 logs one click each, labelled with the tab name without
        // its count.
        tabs().getTabAt(1).select();
        tabs().getTabAt(0).select();
        assertEquals(Arrays.asList("event category=SearchDishView action=pizza label=4",
                "event category=SearchTabClick action=pizza label=Pratos",
                "event category=SearchTabClick action=pizza label=Restaurantes"), analytics());
    }

    private static String texts(View row, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            View view = row.findViewById(id);
            // A view that is not VISIBLE contributes "-", so the hidden new badge reads "|-|"
            // inside the string.
            texts.append(view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() : "-").append('|');
        }
        return texts.toString();
    }

    @Test
    public void rowsShowTheirRestaurantsAndDishesDetails() {
        type("pizza");
        RecyclerView restaurants = list(RestaurantResultsAdapter.class);
        // Child indices count every attached child, and child 0 adds no line to rows(), so child 1
        // is the open Pizzaria Bella Napoli and child 3, after the closed header, is Forno
        // Paulista.
        assertEquals("Pizza|4.6|-|35-50 min|1.2Km|$$$|$$|Entrega grátis|", texts(restaurants.getChildAt(1),
                R.id.restaurant_new_search_item_subtitle, R.id.restaurant_new_search_item_rating,
                R.id.restaurant_new_search_item_new_badge, R.id.restaurant_new_search_item_delivery_time,
                R.id.restaurant_new_search_item_distance, R.id.restaurant_new_search_item_price_rating_left,
                R.id.restaurant_new_search_item_price_rating_right, R.id.restaurant_new_search_item_free_delivery));
        // The mask is INVISIBLE on the open row and VISIBLE on the closed one.
        assertEquals(View.INVISIBLE, restaurants.getChildAt(1).findViewById(R.id.restaurant_new_search_item_closed_mask).getVisibility());
        assertEquals(View.VISIBLE, restaurants.getChildAt(3).findViewById(R.id.restaurant_new_search_item_closed_mask).getVisibility());

        // A promotion strikes the original price through; a minimum above the price starts "a partir de".
        RecyclerView dishes = list(DishSearchResultsAdapter.class);
        int[] price = {R.id.restaurant_new_search_item_subtitle, R.id.restaurant_new_search_item_price_prefix,
                R.id.restaurant_new_search_item_price};
        assertEquals("Pizzaria Bella Napoli|R$\u00a045,00|R$\u00a039,90|", texts(dishes.getChildAt(1), price));
        TextView prefix = (TextView) dishes.getChildAt(1).findViewById(R.id.restaurant_new_search_item_price_prefix);
        // The strike-through is a paint flag on the prefix view, tested by mask.
        assertTrue((prefix.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Pizzaria Bella Napoli|a partir de|R$\u00a048,00|", texts(dishes.getChildAt(2), price));
        prefix = (TextView) dishes.getChildAt(2).findViewById(R.id.restaurant_new_search_item_price_prefix);
        // The "a partir de" prefix has no strike flag, so only a promotion's old price is struck.
        assertEquals(0, prefix.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void resultsOfAQueryNoLongerCurrentAreDropped() {
        // Replaces the inline executor so both searches queue. runAll then completes the "pizza"
        // search as well, and only "sushi", the current query, may be shown.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        type("pizza");
        type("sushi");
        background.runAll();
        idle(10);
        assertEquals(Arrays.asList("Sushi Kazu"), rows(list(RestaurantResultsAdapter.class)));
        // More restaurants than dishes: the restaurant count is reported.
        idle(2100);
        assertEquals(Arrays.asList("event category=SearchRestaurantView action=sushi label=1"), analytics());
    }

    @Test
    public void aQueryWithNoMatchShowsBothEmptyMessagesAndClearingItBringsBackTheInitialState() {
        // "feijoada" matches nothing, so each tab holds one message row quoting the query, and the
        // counts are 0.
        type("feijoada");
        assertEquals("Restaurantes (0)", tabs().getTabAt(0).getText().toString());
        assertEquals(Arrays.asList("Nenhum restaurante encontrado para \"feijoada\""),
                rows(list(RestaurantResultsAdapter.class)));
        assertEquals(Arrays.asList("Nenhum prato encontrado para \"feijoada\""),
                rows(list(DishSearchResultsAdapter.class)));
        // Clearing the query brings back the initial state and hides the results.
        type("");
        assertTrue(activity.isInitialStateShown());
        assertFalse(shown(R.id.restaurant_new_search_results));
    }

    @Test
    public void aTypedLetterSearchesNothingWhileASubmittedOneDoes() {
        // One typed letter keeps the initial state and sends no request, so lastRequest is still
        // null.
        type("s");
        assertTrue(activity.isInitialStateShown());
        assertNull(service.lastRequest());
        // Calling the presenter's query-change path directly with one letter also sends nothing.
        activity.presenter.onQueryChanged("s");
        idle(700);
        assertNull(service.lastRequest());
        // Submitting searches even a single letter.
        activity.searchView.setQuery("s", true);
        idle(700);
        assertEquals("s", service.lastRequest().getAsJsonObject("filter").get("queryString").getAsString());
        assertTrue(shown(R.id.restaurant_new_search_results));
    }

    @Test
    public void withTheServiceDownTheErrorStateShows() {
        // With the service stopped first, the search fails, showing the error view and hiding the
        // results.
        stopWebService();
        type("pizza");
        assertTrue(shown(R.id.restaurant_new_search_error));
        assertFalse(shown(R.id.restaurant_new_search_results));
    }

    @Test
    public void tappingAnOpenRestaurantHandsItBack() {
        type("pizza");
        // Row 0, Pizzaria Bella Napoli, is open, so it is handed back at once; the click's label
        // is 0, and 1 for Forno Paulista below, matching its place among the restaurant rows.
        tap(RestaurantResultsAdapter.class, 0);
        assertEquals("Pizzaria Bella Napoli", restaurantHandedBack().getName());
        assertEquals(Arrays.asList("event category=SearchRestaurantClick action=pizza label=0"), analytics());
    }

    @Test
    public void tappingAClosedRestaurantShowsADialogWhoseButtonHandsItBack() {
        type("pizza");
        // Forno Paulista is closed, so the screen stays open and shows a dialog; only its positive
        // button hands the restaurant back.
        tap(RestaurantResultsAdapter.class, 1);
        assertFalse(activity.isFinishing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().startsWith("Forno Paulista está fechado"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Runs what the button click posted before the result is read.
        idle(10);
        assertEquals("Forno Paulista", restaurantHandedBack().getName());
        assertEquals(Arrays.asList("event category=SearchRestaurantClick action=pizza label=1"), analytics());
    }

    @Test
    public void tappingADishOpensItsRestaurant() {
        type("pizza");
        // Dish row 1 is Pizza calabresa, and the tap hands back its restaurant, Pizzaria Bella
        // Napoli.
        tap(DishSearchResultsAdapter.class, 1);
        assertEquals("Pizzaria Bella Napoli", restaurantHandedBack().getName());
    }
}
