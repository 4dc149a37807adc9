package br.com.solvovia.ifood.mvp.restaurant.view;

import com.ifood.webservice.model.menu.CategoryMenu;
import com.ifood.webservice.model.menu.ItemMenu;

import java.util.List;

/**
 * The menu search screen, as MenuSearchPresenter drives it.
 */
public interface MenuSearchView {

	void showResults(List<CategoryMenu> categories);

	void showNoResults();

	void clearResults();

	void openItem(ItemMenu itemMenu);
}
