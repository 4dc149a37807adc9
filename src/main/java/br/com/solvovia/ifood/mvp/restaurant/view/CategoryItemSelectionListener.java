package br.com.solvovia.ifood.mvp.restaurant.view;

import com.ifood.webservice.model.menu.CategoryMenu;

/**
 * The menu category screen, as CategoryMenuPresenter drives it.
 */
public interface CategoryItemSelectionListener {

	void showCategory(CategoryMenu category);

	void openCategory(CategoryMenu category);
}
