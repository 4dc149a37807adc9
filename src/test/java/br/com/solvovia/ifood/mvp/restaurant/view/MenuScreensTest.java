/*
 * Tests MenuSearchActivity and RestaurantMenuCategoryItemsActivity, both fed from the fixed menu
 * in MENU through intent extras and read through their RecyclerView rows. The pt-rBR qualifier
 * makes prices format as Brazilian reais, for example "R$ 39,90". Each test ends by clicking a row
 * and reading the ItemMenu from the finishing activity's result. The menu search test also checks
 * the analytics events logged for one query and one click.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import br.com.paparango.R;
import br.com.solvovia.ifood.AppTestSupport;

import com.ifood.webservice.model.menu.CategoryMenu;
import com.ifood.webservice.model.menu.ItemMenu;
import com.ifood.webservice.util.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "pt-rBR")
public class MenuScreensTest extends AppTestSupport {

    /**
     * Single quotes and unquoted names are accepted because Gson's fromJson(String) parses
     * leniently. Each of calabresa's two choices holds one garnish item containing "catupiry",
     * which sets up the duplicate case below.
     */
    private static final String MENU = "[{name: 'Pizzas', itens: ["
            + "{description: 'Pizza margherita', details: 'Tomate e manjericão', unitPrice: 39.9},"
            + "{description: 'Pizza calabresa', details: 'Calabresa e cebola', unitPrice: 42, choices: ["
            + "{garnishItens: [{description: 'Borda de catupiry'}]}, {garnishItens: [{description: 'Catupiry extra'}]}]}]},"
            + "{name: 'Bebidas', itens: [{description: 'Suco de laranja', details: 'Natural, 500 ml', unitPrice: 9.5}]}]";

    private static ArrayList<CategoryMenu> menu() {
        // Parsed again on every call, so each use gets its own objects.
        return new ArrayList<>(Arrays.asList(JsonUtils.fromJson(MENU, CategoryMenu[].class)));
    }

    /**
     * Each row's description and price.
     */
    private static List<String> rows(RecyclerView list) {
        // Only the children currently attached to the RecyclerView are read, so a row laid out off
        // screen would be missing.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.restaurant_menu_category_items_list_item_description)).getText()
                    + " " + ((TextView) row.findViewById(R.id.restaurant_menu_category_items_list_item_price)).getText());
        }
        return rows;
    }

    private static ItemMenu itemHandedBack(Activity activity) {
        // Throws NullPointerException when the activity is not finishing, because result() then
        // returns null.
        return (ItemMenu) result(activity).getSerializableExtra(MenuSearchActivity.EXTRA_ITEM_MENU);
    }

    @Test
    public void menuSearchListsTheMatchingItemsLogsAndHandsTheTappedOneBack() {
        MenuSearchActivity activity = Robolectric.buildActivity(MenuSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MenuSearchActivity.class)
                        .putExtra(MenuSearchActivity.EXTRA_CATEGORIES, menu())).setup().get();
        SearchView query = (SearchView) activity.findViewById(R.id.menu_search_query);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.menu_search_list);
        View noResults = activity.findViewById(R.id.menu_search_no_results);

        // Setting the query without submitting filters the list, and idle(10) runs the posted
        // filtering and layout; "manjericão" matches only the margherita's details.
        query.setQuery("manjericão", false);
        idle(10);
        assertEquals(Arrays.asList("Pizza margherita R$\u00a039,90"), rows(list));
        // Found in a garnish item of each of its two garnishes: listed once.
        query.setQuery("catupiry", false);
        idle(10);
        assertEquals(Arrays.asList("Pizza calabresa R$\u00a042,00"), rows(list));
        // A query with no match shows the no-results view, while an empty query shows neither rows
        // nor that view.
        query.setQuery("xyz", false);
        idle(10);
        assertEquals(0, list.getChildCount());
        assertTrue(noResults.isShown());
        query.setQuery("", false);
        idle(10);
        assertEquals(0, list.getChildCount());
        assertFalse(noResults.isShown());

        // Clears the log so that only the events of the next query are compared.
        ShadowLog.clear();
        query.setQuery("a", false);
        // "a" and then "ar" are set within one idle, and the logged events name only "ar". "ar"
        // matches margherita and laranja but no calabresa text.
        query.setQuery("ar", false);
        idle(10);
        assertEquals(Arrays.asList("Pizza margherita R$\u00a039,90", "Suco de laranja R$\u00a09,50"), rows(list));
        // Child 1 is Suco de laranja.
        list.getChildAt(1).performClick();
        assertEquals("Suco de laranja", itemHandedBack(activity).getDescription());
        // The view event's label is the result count, 2, and the click event's label is the
        // clicked position, 1.
        assertEquals(Arrays.asList("event category=SearchRestaurantMenuView action=ar label=2",
                "event category=SearchRestaurantMenuClick action=ar label=1"), analytics());
    }

    @Test
    public void categoryScreenListsItsItemsRetryShowsThemAgainAndATappedItemIsHandedBack() {
        // Only the first category, Pizzas, is passed, and its name becomes the toolbar title.
        RestaurantMenuCategoryItemsActivity activity = Robolectric.buildActivity(RestaurantMenuCategoryItemsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestaurantMenuCategoryItemsActivity.class)
                        .putExtra(RestaurantMenuCategoryItemsActivity.EXTRA_CATEGORY, menu().get(0))).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.restaurant_menu_category_items_list);
        assertEquals("Pizzas", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        List<String> items = Arrays.asList("Pizza margherita R$\u00a039,90", "Pizza calabresa R$\u00a042,00");
        assertEquals(items, rows(list));

        // Removing the adapter empties the list, so the rows return only if the retry click
        // rebuilds it.
        list.setAdapter(null);
        activity.findViewById(R.id.restaurant_menu_category_items_retry).performClick();
        idle(10);
        assertEquals(items, rows(list));
        // Child 1 is Pizza calabresa.
        list.getChildAt(1).performClick();
        assertEquals("Pizza calabresa", itemHandedBack(activity).getDescription());
    }
}
