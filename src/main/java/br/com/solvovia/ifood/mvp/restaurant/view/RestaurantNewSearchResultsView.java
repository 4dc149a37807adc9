package br.com.solvovia.ifood.mvp.restaurant.view;

/**
 * Receives the taps on the result lists' rows.
 */
public interface RestaurantNewSearchResultsView {

	void onRestaurantClicked(RestaurantClickParams params);
}
