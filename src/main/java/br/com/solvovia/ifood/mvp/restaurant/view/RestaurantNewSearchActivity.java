/*
 * Restaurant and dish search at one location, driven by RestaurantSearchPresenter.
 * onPresenterReady wires the search field, four state panels, and a tabbed pager backed by a
 * restaurant adapter and a dish adapter. Each show method leaves just one panel visible. Results
 * are split by type between the two adapters, and tab titles are refreshed in place. Row taps
 * reach the presenter through onRestaurantClicked. The presenter then either reports a closed
 * restaurant or calls openRestaurant, which finishes with the choice.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Toast;

import br.com.solvovia.ifood.mvp.restaurant.presenter.RestaurantSearchPresenter;
import br.com.solvovia.ifood.mvp.view.BaseActivity2;
import br.com.paparango.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ifood.webservice.model.menu.ItemMenu;
import com.ifood.webservice.model.restaurant.Restaurant;
import com.ifood.webservice.model.search.DishSearchResult;
import com.ifood.webservice.model.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Restaurant and dish search at a location (extra EXTRA_LOCATION_ID). The chosen restaurant, and
 * the dish where there is one, go back to the opener as the result (EXTRA_RESTAURANT,
 * EXTRA_ITEM_MENU).
 */
public class RestaurantNewSearchActivity extends BaseActivity2<RestaurantSearchPresenter>
		implements RestaurantNewSearchView, RestaurantNewSearchResultsView {

	public static final String EXTRA_LOCATION_ID = "locationId";
	public static final String EXTRA_RESTAURANT = "restaurant";
	public static final String EXTRA_ITEM_MENU = "itemMenu";

	SearchView searchView;
	private View initialState;
	private View loading;
	private View error;
	private View results;
	private TabLayout tabLayout;
	private TabPagerAdapter pagerAdapter;
	private RestaurantResultsAdapter restaurantAdapter;
	private DishSearchResultsAdapter dishAdapter;

	@Override
	protected RestaurantSearchPresenter createPresenter(Activity activity) {
		// A missing location extra reads as 0.
		return RestaurantSearchPresenter.create(this, activity,
				getIntent().getLongExtra(EXTRA_LOCATION_ID, 0), false);
	}

	/**
	 * The search field stands where the title would.
	 */
	@Override
	protected void configureActionBar(ActionBar actionBar) {
		actionBar.setDisplayShowTitleEnabled(false);
	}

	@Override
	protected void onPresenterReady(Bundle savedInstanceState) {
		setContentView(R.layout.restaurant_new_search_activity);
		searchView = (SearchView) findViewById(R.id.restaurant_new_search_query);
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		initialState = findViewById(R.id.restaurant_new_search_initial_state);
		loading = findViewById(R.id.restaurant_new_search_loading);
		error = findViewById(R.id.restaurant_new_search_error);
		results = findViewById(R.id.restaurant_new_search_results);

		restaurantAdapter = new RestaurantResultsAdapter(this);
		dishAdapter = new DishSearchResultsAdapter(this);
		pagerAdapter = new TabPagerAdapter(this, restaurantAdapter, dishAdapter);
		ViewPager viewPager = (ViewPager) findViewById(R.id.restaurant_new_search_pager);
		viewPager.setAdapter(pagerAdapter);
		tabLayout = (TabLayout) findViewById(R.id.restaurant_new_search_tabs);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.addOnTabSelectedListener(new TabPageChangeListener(this, viewPager));
	}

	/**
	 * Matches by identity, so a view other than the four panels hides all of them.
	 */
	private void showOnly(View state) {
		for (View view : new View[]{initialState, loading, error, results}) {
			view.setVisibility(view == state ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void showInitialState() {
		showOnly(initialState);
	}

	@Override
	public boolean isInitialStateShown() {
		// True only while the initial panel is the visible one.
		return initialState.getVisibility() == View.VISIBLE;
	}

	@Override
	public void showLoading() {
		showOnly(loading);
	}

	@Override
	public void showError() {
		showOnly(error);
	}

	@Override
	public void showResults(List<SearchResult> searchResults, String query) {
		List<Restaurant> restaurants = new ArrayList<Restaurant>();
		List<DishSearchResult> dishes = new ArrayList<DishSearchResult>();
		// Each hit goes to one list by type, and a null type matches neither branch and is
		// dropped. Each dish keeps its restaurant. For example, [RESTAURANT A, DISH x of B] gives
		// restaurants [A] and dishes [(B, x)].
		for (SearchResult result : searchResults) {
			if (result.getType() == SearchResult.Type.RESTAURANT) {
				restaurants.add(result.getRestaurant());
			} else if (result.getType() == SearchResult.Type.DISH) {
				dishes.add(new DishSearchResult(result.getRestaurant(), result.getItemMenu()));
			}
		}
		showTabs(restaurants, dishes, query);
	}

	@Override
	public void showNoResults(String query) {
		// Even with no hits, the results panel is shown, with both lists emptied and the query
		// passed to them.
		showTabs(new ArrayList<Restaurant>(), new ArrayList<DishSearchResult>(), query);
	}

	private void showTabs(List<Restaurant> restaurants, List<DishSearchResult> dishes, String query) {
		restaurantAdapter.setRestaurants(restaurants, query);
		dishAdapter.setDishes(dishes, query);
		// The titles are set in place: repopulating the tabs would select one and report a tap.
		for (int position = 0; position < tabLayout.getTabCount(); position++) {
			tabLayout.getTabAt(position).setText(pagerAdapter.getPageTitle(position));
		}
		showOnly(results);
	}

	@Override
	public void onRestaurantClicked(RestaurantClickParams params) {
		// Only the restaurant and its position go on to the presenter; the row's view is not used.
		presenter.onRestaurantClicked(params.restaurant, params.position);
	}

	@Override
	public void showRestaurantClosed(Restaurant restaurant) {
		// Only a positive button is set. Its action belongs to RestaurantChoiceCallback, which
		// gets this activity and the restaurant.
		new MaterialDialog.Builder(this)
				.content(R.string.restaurant_new_search_activity_closed_restaurant_message, restaurant.getName())
				.positiveText(R.string.restaurant_new_search_activity_closed_restaurant_see_menu)
				.onPositive(new RestaurantChoiceCallback(this, restaurant))
				.show();
	}

	@Override
	public void showDishRestaurantClosed() {
		Toast.makeText(this, R.string.restaurant_new_search_activity_closed_dish_message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void openRestaurant(Restaurant restaurant, ItemMenu itemMenu) {
		openRestaurantDetails(restaurant, itemMenu);
	}

	/**
	 * The restaurant's own screen is the opener's: it gets the restaurant, and the dish, back.
	 */
	void openRestaurantDetails(Restaurant restaurant, ItemMenu itemMenu) {
		// Both keys are always put, even when itemMenu is null, and then the screen finishes with
		// RESULT_OK.
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESTAURANT, restaurant).putExtra(EXTRA_ITEM_MENU, itemMenu));
		finish();
	}
}
