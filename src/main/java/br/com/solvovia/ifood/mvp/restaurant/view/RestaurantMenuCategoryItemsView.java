package br.com.solvovia.ifood.mvp.restaurant.view;

import com.ifood.webservice.model.menu.ItemMenu;

/**
 * Receives the taps on MenuItemsAdapter's rows.
 */
public interface RestaurantMenuCategoryItemsView {

	void onItemClicked(ItemMenu itemMenu, int position);
}
