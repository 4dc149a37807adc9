/*
 * Calls the search presenter makes on its screen: panel switches, results with their query,
 * closed-restaurant notices and finishing with a choice.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import com.ifood.webservice.model.menu.ItemMenu;
import com.ifood.webservice.model.restaurant.Restaurant;
import com.ifood.webservice.model.search.SearchResult;

import java.util.List;

/**
 * The restaurant and dish search screen, as its presenter drives it.
 */
public interface RestaurantNewSearchView {

	void showInitialState();

	/**
	 * The panel state is read back from the screen.
	 */
	boolean isInitialStateShown();

	void showLoading();

	void showError();

	void showResults(List<SearchResult> results, String query);

	void showNoResults(String query);

	void showRestaurantClosed(Restaurant restaurant);

	void showDishRestaurantClosed();

	void openRestaurant(Restaurant restaurant, ItemMenu itemMenu);
}
